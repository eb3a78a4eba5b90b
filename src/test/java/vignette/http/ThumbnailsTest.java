/*
 * Writes originals of known sizes into one shared storage folder and checks thumbnail URLs against
 * them: each size form gives the expected width, height and type, a generated thumbnail is stored
 * and reused, escaping paths neither read nor write outside the folder, and a missing original
 * gives an error image sized to the request.
 */
package vignette.http;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static vignette.TestSupport.body;
import static vignette.TestSupport.header;
import static vignette.TestSupport.image;
import static vignette.TestSupport.keyword;
import static vignette.TestSupport.request;
import static vignette.TestSupport.writeImage;

import clojure.lang.IFn;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import vignette.TestSupport;

class ThumbnailsTest {
    static Path storage;
    static IFn handler;

    @BeforeAll
    static void setUp() throws Exception {
        storage = Files.createTempDirectory("vignette");
        handler = TestSupport.handler(storage);
        // Sizes are chosen so scaled results are whole numbers; the 400 by 200 original at width
        // 100 is 100 by 50.
        writeImage(storage.resolve("muppet/images/4/40/Kermit.jpg"), 400, 200);
        writeImage(storage.resolve("muppet/images/archive/4/40/20101010120000!Kermit.jpg"), 300, 300);
        writeImage(storage.resolve("intmap_tile_set_3/Tile.png"), 256, 128);
        writeImage(storage.resolve("muppet/images/b/b0/Beaker.bmp"), 200, 100);
    }

    static void assertThumbnail(String uri, int width, int height, String contentType) throws Exception {
        Map<Object, Object> response = request(handler, "get", uri);
        assertEquals(200L, response.get(keyword("status")), uri);
        assertEquals(contentType, header(response, "Content-Type"), uri);
        BufferedImage thumbnail = image(response);
        assertEquals(width, thumbnail.getWidth(), uri);
        assertEquals(height, thumbnail.getHeight(), uri);
    }

    @Test
    void everyThumbnailFormHasTheRequestedSizeAndFormat() throws Exception {
        // Both 100px and 100x100px give 100 by 50, because 400 by 200 fits a 100 box at that size;
        // the 0,200,0,200 window is a 200 by 200 square, so 50px gives 50 by 50.
        assertThumbnail("/muppet/images/thumb/4/40/Kermit.jpg/100px-Kermit.jpg", 100, 50, "image/jpeg");
        assertThumbnail("/muppet/images/thumb/4/40/Kermit.jpg/100x100px-Kermit.jpg", 100, 50, "image/jpeg");
        assertThumbnail("/muppet/images/thumb/4/40/Kermit.jpg/50px-0,200,0,200-Kermit.jpg", 50, 50, "image/jpeg");
        // A second extension, .png, makes a PNG from the JPEG original.
        assertThumbnail("/muppet/images/thumb/4/40/Kermit.jpg/80px-Kermit.jpg.png", 80, 40, "image/png");
        assertThumbnail("/muppet/images/thumb/archive/4/40/20101010120000!Kermit.jpg/60px-Kermit.jpg", 60, 60, "image/jpeg");
        // A path with no images segment also takes a thumb part: 256 by 128 becomes 64 by 32.
        assertThumbnail("/intmap_tile_set_3/thumb/Tile.png/64px-Tile.png", 64, 32, "image/png");
        assertThumbnail("/muppet/images/thumb/b/b0/Beaker.bmp/50px-Beaker.bmp", 50, 25, "image/bmp");
    }

    @Test
    void thumbnailIsSavedUnderItsPathAndServedFromTheStoreAfterwards() throws Exception {
        writeImage(storage.resolve("muppet/images/f/f0/Fozzie.png"), 200, 100);
        String uri = "/muppet/images/thumb/f/f0/Fozzie.png/20px-Fozzie.png";
        byte[] first = body(request(handler, "get", uri));
        Path saved = storage.resolve("muppet/images/thumb/f/f0/Fozzie.png/20px-Fozzie.png");
        // The thumbnail is stored under its URL path; once the original is deleted, only that file
        // can answer the second request, with identical bytes.
        assertTrue(Files.isRegularFile(saved));
        Files.delete(storage.resolve("muppet/images/f/f0/Fozzie.png"));
        Map<Object, Object> second = request(handler, "get", uri);
        assertEquals(200L, second.get(keyword("status")));
        assertArrayEquals(first, body(second));
    }

    @Test
    void pathsThatLeadOutOfTheStorageFolderAreNeitherReadNorWritten() throws Exception {
        String outside = "outside-" + storage.getFileName() + ".jpg";
        writeImage(storage.resolveSibling(outside), 40, 20);
        // The original sits four folders deep, so five encoded ../ steps reach the parent of
        // storage, where the outside file lies; 404 shows it was not read.
        assertEquals(404L, request(handler, "get", "/muppet/images/4/40/..%2F..%2F..%2F..%2F..%2F" + outside).get(keyword("status")));
        // Deleting the file lets the last check catch a write; the real thumbnail request creates
        // thumb/4/40/Kermit.jpg, and seven ../ steps from there reach the same outside spot.
        Files.delete(storage.resolveSibling(outside));
        request(handler, "get", "/muppet/images/thumb/4/40/Kermit.jpg/10px-Kermit.jpg");
        request(handler, "get", "/muppet/images/thumb/4/40/Kermit.jpg/..%2F..%2F..%2F..%2F..%2F..%2F..%2F" + outside);
        assertFalse(Files.exists(storage.resolveSibling(outside)));
    }

    @Test
    void thumbnailOfMissingOriginalGives404WithErrorImageOfThatSize() throws Exception {
        Map<Object, Object> response = request(handler, "get", "/muppet/images/thumb/1/12/Missing.jpg/120x90px-Missing.jpg");
        assertEquals(404L, response.get(keyword("status")));
        BufferedImage error = image(response);
        // The error image keeps its shape inside the 120 by 90 box, so it fits both bounds and
        // fills at least one.
        assertTrue(error.getWidth() <= 120 && error.getHeight() <= 90);
        assertTrue(error.getWidth() == 120 || error.getHeight() == 90);
    }
}
