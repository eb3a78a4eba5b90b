/*
 * Starts the whole server on a free port over an empty temporary storage folder, checks that it
 * answers HTTP with a 404 for a path naming no image, then stops it and checks that the port no
 * longer accepts connections.
 */
package vignette;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import clojure.lang.RT;

import java.net.ConnectException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class SystemTest {
    @Test
    void startServesHttpOnThePortAndStopClosesIt() throws Exception {
        int port = TestSupport.freePort();
        Object stores = TestSupport.fn("vignette.setup", "create-stores")
                .invoke(RT.map(TestSupport.keyword("storage-directory"), Files.createTempDirectory("vignette").toString()));
        Object system = TestSupport.fn("vignette.system", "create-system").invoke(stores);
        TestSupport.fn("vignette.protocols", "start").invoke(system, port);
        HttpClient client = HttpClient.newHttpClient();
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + "/no/such/image")).build();
        // Stopping inside finally releases the port even when the status check fails.
        try {
            assertEquals(404L, client.send(request, HttpResponse.BodyHandlers.discarding()).statusCode());
        } finally {
            TestSupport.fn("vignette.protocols", "stop").invoke(system);
        }
        // With nothing listening after stop, a new client's connection is refused, so send throws
        // ConnectException.
        assertThrows(ConnectException.class,
                () -> HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.discarding()));
    }
}
