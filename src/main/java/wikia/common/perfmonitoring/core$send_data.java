package wikia.common.perfmonitoring;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

/**
 * (defn send-data [content]): sends content, UTF-8, as one UDP datagram to host:port over the
 * socket in config; does nothing while config is nil (no host set or init not run).
 */
public final class core$send_data extends AFunction {
    public static final Var configVar = RT.var("wikia.common.perfmonitoring.core", "config");
    public static final Var derefVar = RT.var("clojure.core", "deref");
    public static final Var portVar = RT.var("wikia.common.perfmonitoring.core", "port");
    public static final Keyword socketKeyword = RT.keyword(null, "socket");
    public static final Keyword addressKeyword = RT.keyword(null, "address");

    public Object invoke(Object content) {
        Object config = ((IFn) derefVar.getRawRoot()).invoke(configVar.getRawRoot());
        if (config == null) {
            return null;
        }
        byte[] bytes = ((String) content).getBytes(StandardCharsets.UTF_8);
        try {
            ((DatagramSocket) socketKeyword.invoke(config)).send(new DatagramPacket(bytes, bytes.length,
                    (InetAddress) addressKeyword.invoke(config), ((Number) portVar.getRawRoot()).intValue()));
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
        return null;
    }
}
