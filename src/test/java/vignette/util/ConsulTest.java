/*
 * Tests the Consul helpers against two stub agents from consul.agent, each on a free port. One
 * agent registers two services and the other registers none. Each agent is wrapped in a ConnConsul
 * that points at it. The tests check how a catalog entry becomes an address map, lookup by name
 * and tag, and the static-asset URL built from the service found. Stop functions are collected
 * while the agents start and are all invoked after the tests.
 */
package vignette.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.Var;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import vignette.util.consul.ConnConsul;

class ConsulTest {
    /**
     * Holds one stop function per agent started, in start order.
     */
    static final List<IFn> stops = new ArrayList<>();
    static ConnConsul consul, emptyConsul;

    static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * The services string lists comma-separated entries of the form name=address:port:tag;
     * "static-assets=:9001:prod" leaves the address empty.
     */
    static ConnConsul startAgent(int port, String services) {
        stops.add((IFn) Clojure.var("consul.agent", "start").invoke(port, services));
        // The connection map uses Ring-style request keys for the agent's scheme, host and port.
        return new ConnConsul(Clojure.read("{:scheme :http :server-name \"127.0.0.1\" :server-port " + port + "}"));
    }

    @BeforeAll
    static void start() throws Exception {
        IFn require = Clojure.var("clojure.core", "require");
        require.invoke(Clojure.read("consul.agent"));
        require.invoke(Clojure.read("vignette.util.static-assets"));
        consul = startAgent(freePort(), "static-assets=:9001:prod,other=10.0.0.1:80:prod");
        emptyConsul = startAgent(freePort(), "");
    }

    @AfterAll
    static void stop() {
        stops.forEach(IFn::invoke);
    }

    @Test
    void responseToAddressTakesServiceAddressElseAddress() {
        IFn responseToAddress = Clojure.var("vignette.util.consul", "response->address");
        // A non-empty ServiceAddress wins over Address, and ServicePort becomes :port.
        assertEquals(Clojure.read("{:address \"10.0.0.1\" :port 80}"), responseToAddress.invoke(
                Clojure.read("{\"Address\" \"10.0.0.2\" \"ServiceAddress\" \"10.0.0.1\" \"ServicePort\" 80}")));
        // An empty ServiceAddress falls back to the node Address.
        assertEquals(Clojure.read("{:address \"10.0.0.2\" :port 80}"), responseToAddress.invoke(
                Clojure.read("{\"Address\" \"10.0.0.2\" \"ServiceAddress\" \"\" \"ServicePort\" 80}")));
    }

    @Test
    void findServiceAsksTheAgentByNameAndTag() {
        IFn findService = Clojure.var("vignette.util.consul", "find-service");
        // A lookup with no tag finds the service registered with tag prod. Asking for tag dev
        // returns nil, and so does any lookup on the agent with no services.
        assertEquals(Clojure.read("{:address \"10.0.0.1\" :port 80}"), findService.invoke(consul, "other"));
        assertNull(findService.invoke(consul, "other", "dev"));
        assertNull(findService.invoke(emptyConsul, "other"));
    }

    @Test
    void materializeStaticAssetUrlOnTheServiceConsulNames() {
        Var createConsul = (Var) Clojure.var("vignette.util.consul", "create-consul");
        IFn materialize = Clojure.var("vignette.util.static-assets", "materialize-static-asset-url");
        // bindRoot changes create-consul for every thread, so the raw root is saved here and
        // restored in finally for the other tests.
        Object original = createConsul.getRawRoot();
        try {
            createConsul.bindRoot(consul);
            assertEquals("http://127.0.0.1:9001/abc", materialize.invoke("abc"));
            createConsul.bindRoot(emptyConsul);
            assertNull(materialize.invoke("abc"));
        } finally {
            createConsul.bindRoot(original);
        }
    }
}
