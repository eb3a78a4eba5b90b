package wikia.common.perfmonitoring;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * (defn init []): when host is set, resets config to {:socket (DatagramSocket.) :address
 * (InetAddress/getByName host)}; with no host, config stays as it is (nil) and nothing is sent.
 */
public final class core$init extends AFunction {
    public static final Var hostVar = RT.var("wikia.common.perfmonitoring.core", "host");
    public static final Var configVar = RT.var("wikia.common.perfmonitoring.core", "config");
    public static final Var resetVar = RT.var("clojure.core", "reset!");
    public static final Keyword socketKeyword = RT.keyword(null, "socket");
    public static final Keyword addressKeyword = RT.keyword(null, "address");

    public Object invoke() {
        Object host = hostVar.getRawRoot();
        if (host == null) {
            return null;
        }
        try {
            return ((IFn) resetVar.getRawRoot()).invoke(configVar.getRawRoot(), RT.mapUniqueKeys(
                    socketKeyword, new DatagramSocket(),
                    addressKeyword, InetAddress.getByName((String) host)));
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
