/*
 * Checks the handler over one temporary storage folder shared by its tests: originals come back
 * with their bytes and headers, HEAD answers without a body, missing images give 404 with the
 * error picture, and the local object store keeps objects in bucket folders and hides one until it
 * is fully written.
 */
package vignette.http;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static vignette.TestSupport.body;
import static vignette.TestSupport.fn;
import static vignette.TestSupport.header;
import static vignette.TestSupport.keyword;
import static vignette.TestSupport.request;
import static vignette.TestSupport.writeImage;

import clojure.lang.IFn;
import clojure.lang.RT;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import vignette.TestSupport;

class OriginalsTest {
    /**
     * Tests share this folder and handler and write under distinct paths, so their files do not
     * collide.
     */
    static Path storage;
    static IFn handler;

    @BeforeAll
    static void setUp() throws Exception {
        storage = Files.createTempDirectory("vignette");
        handler = TestSupport.handler(storage);
    }

    /** Each kind of original path: [url, stored file, file name]. */
    static final String[][] ORIGINALS = {
        {"/muppet/images/4/40/Kermit.jpg", "muppet/images/4/40/Kermit.jpg", "Kermit.jpg"},
        {"/muppet/images/temp/a/ab/Draft.png", "muppet/images/temp/a/ab/Draft.png", "Draft.png"},
        {"/muppet/images/archive/4/40/20101010120000!Kermit.jpg", "muppet/images/archive/4/40/20101010120000!Kermit.jpg", "20101010120000!Kermit.jpg"},
        {"/starwars/images/timeline/Era.png", "starwars/images/timeline/Era.png", "Era.png"},
        {"/intmap_tile_set_3/Tile%20one.png", "intmap_tile_set_3/Tile one.png", "Tile one.png"},
    };

    @Test
    void getAnswersEveryKindOfOriginalWithItsHeaders() throws Exception {
        for (String[] original : ORIGINALS) {
            byte[] bytes = writeImage(storage.resolve(original[1]), 40, 20);
            Map<Object, Object> response = request(handler, "get", original[0]);
            // assertEquals compares objects here, so the expected status is a Long to match the
            // number in the response map.
            assertEquals(200L, response.get(keyword("status")), original[0]);
            assertArrayEquals(bytes, body(response), original[0]);
            // Content-Length is a string equal to the byte count, "1234" for a 1234-byte file.
            assertEquals(String.valueOf(bytes.length), header(response, "Content-Length"));
            assertTrue(((String) header(response, "Content-Type")).startsWith("image/"));
            assertNotNull(header(response, "ETag"));
            // The file name is the decoded last path segment, so the %20 entry expects Tile
            // one.png with a space.
            assertEquals("inline; filename=\"" + original[2] + "\"", header(response, "Content-Disposition"));
            assertNotNull(header(response, "Surrogate-Key"));
        }
    }

    @Test
    void headAnswersHeadersWithoutBodyWhenTheOriginalExists() throws Exception {
        writeImage(storage.resolve("muppet/images/9/9a/Gonzo.png"), 10, 10);
        Map<Object, Object> response = request(handler, "head", "/muppet/images/9/9a/Gonzo.png");
        assertEquals(200L, response.get(keyword("status")));
        // HEAD keeps the status and the same Surrogate-Key that a GET of the path gets, but leaves
        // :body nil.
        assertNull(response.get(keyword("body")));
        assertEquals(header(request(handler, "get", "/muppet/images/9/9a/Gonzo.png"), "Surrogate-Key"),
                header(response, "Surrogate-Key"));
        // A HEAD for a file never written is a 404, as with GET.
        assertEquals(404L, request(handler, "head", "/muppet/images/9/9a/Nobody.png").get(keyword("status")));
    }

    @Test
    void missingImageGives404WithTheErrorImage() throws Exception {
        Map<Object, Object> response = request(handler, "get", "/muppet/images/1/12/Missing.jpg");
        assertEquals(404L, response.get(keyword("status")));
        // The expected bytes come from public/brokenImage.jpg, a path relative to the working
        // folder, so the test has to run from the project root.
        assertArrayEquals(Files.readAllBytes(Path.of("public/brokenImage.jpg")), body(response));
        // A path that matches no image route also gives 404.
        assertEquals(404L, request(handler, "get", "/not/an/image/path").get(keyword("status")));
    }

    @Test
    void localObjectStorageKeepsObjectsUnderBucketFolders() throws Exception {
        Object store = fn("vignette.storage.local", "create-local-storage-system").invoke(Files.createTempDirectory("objects").toString());
        fn("vignette.storage.protocols", "put-object").invoke(store, "muppet", "images/a/ab/A.txt", new ByteArrayInputStream("abc".getBytes()));
        // The single put gives one bucket and one key, with the key's slashes kept.
        assertEquals(List.of("muppet"), fn("vignette.storage.protocols", "list-buckets").invoke(store));
        assertEquals(List.of("images/a/ab/A.txt"), fn("vignette.storage.protocols", "list-objects").invoke(store, "muppet"));
        Object object = fn("vignette.storage.protocols", "get-object").invoke(store, "muppet", "images/a/ab/A.txt");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        fn("vignette.storage.protocols", "transfer!").invoke(object, out);
        assertEquals("abc", out.toString());
        // file-stream hands back a proxy subclass of FileInputStream, checked by its class name.
        assertEquals("vignette.storage.local.proxy$java.io.FileInputStream$0",
                fn("vignette.storage.protocols", "file-stream").invoke(object).getClass().getName());
        fn("vignette.storage.protocols", "delete-object").invoke(store, "muppet", "images/a/ab/A.txt");
        // After delete-object the object is gone both ways: object-exists? is false and get-object
        // is nil.
        assertFalse((Boolean) fn("vignette.storage.protocols", "object-exists?").invoke(store, "muppet", "images/a/ab/A.txt"));
        assertNull(fn("vignette.storage.protocols", "get-object").invoke(store, "muppet", "images/a/ab/A.txt"));
    }

    @Test
    void anObjectBeingWrittenIsNotFoundUntilItIsWhole() throws Exception {
        Path folder = Files.createTempDirectory("objects");
        Object store = fn("vignette.storage.local", "create-local-storage-system").invoke(folder.toString());
        // The pipe lets the test feed put-object in two parts; the first three bytes sit in the
        // pipe's buffer before the writing thread starts.
        PipedOutputStream writer = new PipedOutputStream();
        PipedInputStream reader = new PipedInputStream(writer);
        writer.write("abc".getBytes());
        Thread put = new Thread(() -> fn("vignette.storage.protocols", "put-object").invoke(store, "muppet", "B.txt", reader));
        put.start();
        // Waiting until the bucket folder exists and the pipe is drained shows put-object has
        // started and is blocked waiting for more input.
        while (!Files.isDirectory(folder.resolve("muppet")) || reader.available() > 0) {
            Thread.sleep(10);
        }
        // While the write is unfinished, the object is neither reported as existing nor returned.
        assertFalse((Boolean) fn("vignette.storage.protocols", "object-exists?").invoke(store, "muppet", "B.txt"));
        assertNull(fn("vignette.storage.protocols", "get-object").invoke(store, "muppet", "B.txt"));
        writer.write("def".getBytes());
        // Closing the writer ends the stream so put-object can finish; join waits for it before
        // the file is read.
        writer.close();
        put.join();
        assertEquals("abcdef", Files.readString(folder.resolve("muppet/B.txt")));
    }
}
