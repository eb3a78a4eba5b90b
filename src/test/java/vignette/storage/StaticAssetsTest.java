/*
 * Tests the static-asset image storage against a real static-assets service. The service runs on a
 * free loopback port and serves a temp directory that holds one five-byte file. Storage is built
 * with a URL function that points at that port, and the tests read the file back through the
 * storage protocols. The function that start returns is kept and called after all tests to stop
 * the service.
 */
package vignette.storage;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import clojure.java.api.Clojure;
import clojure.lang.AFn;
import clojure.lang.IFn;
import java.io.ByteArrayOutputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import vignette.storage.protocols.ImageStorageProtocol;
import vignette.storage.protocols.StoredObjectProtocol;

class StaticAssetsTest {
    /**
     * Contents of a.png. They are compared byte for byte after transfer, and their length gives
     * the expected content length of 5.
     */
    static final byte[] BYTES = {1, 2, 3, 4, 5};
    static IFn stopService;
    static ImageStorageProtocol storage;

    @BeforeAll
    static void start() throws Exception {
        IFn require = Clojure.var("clojure.core", "require");
        require.invoke(Clojure.read("static-assets.service"));
        require.invoke(Clojure.read("vignette.storage.static-assets"));
        Path directory = Files.createTempDirectory("static-assets");
        Files.write(directory.resolve("a.png"), BYTES);
        int port;
        // Binding port 0 gets a free port from the OS. The socket is closed before start so the
        // service can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // start returns a function that stops the service; it is kept for the AfterAll method.
        stopService = (IFn) Clojure.var("static-assets.service", "start").invoke(port, directory.toString());
        IFn createUrl = new AFn() {
            public Object invoke(Object oid) {
                return "http://127.0.0.1:" + port + "/" + oid;
            }
        };
        storage = (ImageStorageProtocol) Clojure.var("vignette.storage.static-assets", "create-static-image-storage").invoke(createUrl);
    }

    @AfterAll
    static void stop() {
        stopService.invoke();
    }

    @Test
    void parseContentDispTakesTheFilename() {
        IFn parse = Clojure.var("vignette.storage.static-assets", "parse-content-disp");
        assertEquals("a.png", parse.invoke("inline; filename=\"a.png\""));
        // A header with no filename parameter, or a null header, gives nil.
        assertNull(parse.invoke("inline"));
        assertNull(parse.invoke(null));
    }

    @Test
    void getOriginalAnswersTheServedFile() {
        StoredObjectProtocol object = (StoredObjectProtocol) storage.get_original(Clojure.read("{:oid \"a.png\"}"));
        // The content type comes from the served file; for a.png it is image/png.
        assertEquals("image/png", object.content_type());
        assertEquals("a.png", object.filename());
        assertEquals(5L, object.content_length());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        object.transfer_BANG_(out);
        assertArrayEquals(BYTES, out.toByteArray());
        assertEquals(true, storage.original_exists_QMARK_(Clojure.read("{:oid \"a.png\"}")));
    }

    @Test
    void getOriginalIsNilWhenTheServiceAnswers404() {
        // The service has no b.png, so get_original returns nil and original_exists? returns
        // false.
        assertNull(storage.get_original(Clojure.read("{:oid \"b.png\"}")));
        assertEquals(false, storage.original_exists_QMARK_(Clojure.read("{:oid \"b.png\"}")));
    }
}
