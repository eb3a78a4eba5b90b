/*
 * Tests perf monitoring by pointing its host and port vars at a loopback UDP socket owned by the
 * test and reading the datagrams sent. Each test sets the vars, clears the config atom and runs
 * init again, so no test depends on another's setup. receive waits up to two seconds for one
 * datagram. The no-host case shortens that wait and expects nothing to arrive.
 */
package wikia.common.perfmonitoring;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.Var;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** wikia.common.perfmonitoring.core against a loopback UDP socket standing for InfluxDB's listener. */
class CoreTest {
    static final String NS = "wikia.common.perfmonitoring.core";
    /**
     * Bound to an ephemeral loopback port, which is written into the port var before each init.
     */
    static DatagramSocket listener;

    @BeforeAll
    static void load() throws Exception {
        Clojure.var("clojure.core", "require").invoke(Clojure.read(NS));
        listener = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        // Makes receive throw SocketTimeoutException after 2 seconds instead of blocking the run.
        listener.setSoTimeout(2000);
    }

    @AfterAll
    static void close() {
        // Dereferencing the config var gives an atom; resetting it to nil leaves no connection
        // config behind after the class.
        Clojure.var("clojure.core", "reset!").invoke(((Var) Clojure.var(NS, "config")).deref(), null);
        listener.close();
    }

    /** Sets the host var (port: the listener's), empties config, then runs init. */
    static void initWithHost(String host) {
        ((Var) Clojure.var(NS, "host")).bindRoot(host);
        ((Var) Clojure.var(NS, "port")).bindRoot(listener.getLocalPort());
        // Config is cleared before init so each init starts from nil rather than from the previous
        // test's state.
        Clojure.var("clojure.core", "reset!").invoke(((Var) Clojure.var(NS, "config")).deref(), null);
        Clojure.var(NS, "init").invoke();
    }

    static String receive() throws Exception {
        // The buffer is 1024 bytes; a longer datagram would be cut off.
        DatagramPacket packet = new DatagramPacket(new byte[1024], 1024);
        listener.receive(packet);
        // Only the received length is decoded, not the whole buffer.
        return new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
    }

    @Test
    void publishSendsOneLineProtocolDatagramToTheDefaultSeries() throws Exception {
        initWithHost("127.0.0.1");
        Clojure.var(NS, "publish").invoke(Clojure.read("{:hits 3}"));
        // One datagram in line protocol: the wikia_metrics series, then field=value.
        assertEquals("wikia_metrics hits=3", receive());
    }

    @Test
    void timingReturnsTheBodyValueAndPublishesItsDuration() throws Exception {
        initWithHost("127.0.0.1");
        IFn eval = Clojure.var("clojure.core", "eval");
        Object value = eval.invoke(Clojure.read(
                "(wikia.common.perfmonitoring.core/timing :render-time (Thread/sleep 5) (+ 40 2))"));
        assertEquals(42L, value);
        String line = receive();
        assertTrue(line.matches("wikia_metrics render-time=\\d+"), line);
        // The published duration must be at least 5, matching the 5 ms the body sleeps.
        assertTrue(Long.parseLong(line.substring(line.indexOf('=') + 1)) >= 5, line);
    }

    @Test
    void nothingIsSentWhenNoHostIsSet() throws Exception {
        initWithHost(null);
        // With a null host, init leaves the config atom nil.
        assertNull(Clojure.var("clojure.core", "deref").invoke(((Var) Clojure.var(NS, "config")).deref()));
        Clojure.var(NS, "publish").invoke(Clojure.read("{:hits 1}"));
        // A shorter timeout makes the expected silence end quickly; finally restores 2 seconds for
        // later tests.
        listener.setSoTimeout(300);
        try {
            assertThrows(SocketTimeoutException.class, CoreTest::receive);
        } finally {
            listener.setSoTimeout(2000);
        }
    }
}
