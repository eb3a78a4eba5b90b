/*
 * Tests thumbnail generation and the HTTP response maps built for images. Thumbnails are made from
 * a blank 400x200 PNG written to a JUnit temp directory. Each result is read back with ImageIO to
 * check its format and pixel size. The response tests call image-response functions with EDN image
 * maps and a stub StoredObjectProtocol, and read headers through the get helper. The error image
 * is read from public/brokenImage.jpg relative to the working directory.
 */
package vignette.util;

import static org.junit.jupiter.api.Assertions.*;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import vignette.storage.protocols.StoredObjectProtocol;

/** vignette.util.image-response and vignette.util.thumbnail; run from the repo root (error image path). */
class ImageResponseTest {
    /**
     * The surrogate-key test derives a thumbnail map from this text by string replacement, so
     * ":request-type :original" and the single closing brace must stay as written.
     */
    static final String ORIGINAL = "{:request-type :original :wikia \"muppet\" :image-type \"images\" :top-dir \"4\""
            + " :middle-dir \"40\" :original \"Kermit.jpg\" :revision \"latest\"}";

    @BeforeAll
    static void load() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("vignette.util.image-response"));
    }

    static IFn fn(String name) {
        return Clojure.var("vignette.util.image-response", name);
    }

    static Object get(Object map, String key) {
        // Keys starting with ':' are read as keywords, such as :status and :headers; other keys
        // stay plain strings, such as header names.
        return ((Map<?, ?>) map).get(key.startsWith(":") ? Clojure.read(key) : key);
    }

    static Object thumb(Object in, String imageMap) {
        // The source may be a File or an InputStream; both are passed below.
        return Clojure.var("vignette.util.thumbnail", "original->thumbnail").invoke(in, Clojure.read(imageMap));
    }

    static void assertImage(Object file, int width, int height, String format) throws Exception {
        // Byte arrays are wrapped in a stream because createImageInputStream takes a File or
        // stream. next() throws if no reader recognises the data.
        try (ImageInputStream iis = ImageIO.createImageInputStream(file instanceof byte[] ? new java.io.ByteArrayInputStream((byte[]) file) : file)) {
            ImageReader reader = ImageIO.getImageReaders(iis).next();
            reader.setInput(iis);
            assertEquals(format, reader.getFormatName().toLowerCase());
            assertEquals(width, reader.getWidth(0));
            assertEquals(height, reader.getHeight(0));
        }
    }

    @Test
    void thumbnailModesGiveTheSizeAndFormat(@TempDir Path dir) throws Exception {
        File src = dir.resolve("wide.png").toFile();
        ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_ARGB), "png", src);
        // Width alone keeps the aspect ratio: 400x200 at width 100 gives 100x50.
        assertImage(thumb(src, "{:width 100}"), 100, 50, "png");
        // Fitting into a 100x100 box is limited by width, so the result is again 100x50.
        assertImage(thumb(src, "{:width 100 :height 100}"), 100, 50, "png");
        // The crop window is 100x50 (x 150 to 250, y 50 to 100). At width 50 it becomes 50x25, so
        // the height of 999 does not enlarge it.
        assertImage(thumb(src, "{:width 50 :height 999 :x-offset 150 :x-end 250 :y-offset 50 :y-end 100}"), 50, 25, "png");
        try (InputStream in = new FileInputStream(src)) {
            // The format option switches the output to JPEG, which ImageIO names "jpeg"; width 120
            // of 400x200 gives 120x60.
            assertImage(thumb(in, "{:width 120 :options {:format \"jpg\"}}"), 120, 60, "jpeg");
        }
        File text = Files.writeString(dir.resolve("text.png"), "not an image").toFile();
        // Input that is not an image yields nil, not an exception.
        assertNull(thumb(text, "{:width 100}"));
    }

    @Test
    void errorResponseAnswersTheErrorImage() throws Exception {
        // For a thumbnail request sized 50x40, the error image is expected back as a 40x40 JPEG.
        Object resp = fn("error-response").invoke(404L, Clojure.read("{:request-type :thumbnail :width 50 :height 40}"));
        assertEquals(404L, get(resp, ":status"));
        assertEquals("image/jpeg", get(get(resp, ":headers"), "Content-Type"));
        byte[] body = (byte[]) get(resp, ":body");
        // Content-Length is the byte length of the body as a string.
        assertEquals(String.valueOf(body.length), get(get(resp, ":headers"), "Content-Length"));
        assertImage(body, 40, 40, "jpeg");
        // For an original request, the body is the error image File itself, not bytes.
        assertEquals(new File("public/brokenImage.jpg"), get(fn("error-response").invoke(404L, Clojure.read(ORIGINAL)), ":body"));
        // With no image map, the response holds only the status.
        assertEquals(Clojure.read("{:status 404}"), fn("error-response").invoke(404L));
    }

    @Test
    void imageResponseHeaders() {
        // Only the response object, filename, content type and length return values. The null etag
        // means no ETag header is expected.
        StoredObjectProtocol image = new StoredObjectProtocol() {
            public Object __GT_response_object() { return "bytes"; }
            public Object transfer_BANG_(Object out) { return null; }
            public Object etag() { return null; }
            public Object filename() { return "200px-Kermit.jpg"; }
            public Object content_type() { return "image/jpeg"; }
            public Object content_length() { return 5L; }
            public Object file_stream() { return null; }
        };
        Object resp = fn("create-image-response").invoke(image, Clojure.read(ORIGINAL));
        Object headers = get(resp, ":headers");
        assertEquals(200L, get(resp, ":status"));
        assertEquals("bytes", get(resp, ":body"));
        assertEquals("image/jpeg", get(headers, "Content-Type"));
        assertEquals("5", get(headers, "Content-Length"));
        assertFalse(((Map<?, ?>) headers).containsKey("ETag"));
        assertEquals("inline; filename=\"200px-Kermit.jpg\"", get(headers, "Content-Disposition"));
        assertEquals(fn("surrogate-key").invoke(Clojure.read(ORIGINAL)), get(headers, "Surrogate-Key"));
        // The HEAD response takes its filename from :original, not from a stored object.
        Object head = get(fn("create-head-response").invoke(Clojure.read(ORIGINAL)), ":headers");
        assertEquals("inline; filename=\"Kermit.jpg\"", get(head, "Content-Disposition"));
    }

    @Test
    void surrogateKeyIsSharedByAnOriginalAndItsThumbnails() {
        Object key = fn("surrogate-key").invoke(Clojure.read(ORIGINAL));
        // The map is turned into a thumbnail request of the same original, which must share the
        // original's key; a different filename must not.
        String thumb = ORIGINAL.replace(":request-type :original", ":request-type :thumbnail")
                .replace("}", " :thumbname \"200px-Kermit.jpg\" :width 200 :height nil :options {}}");
        assertEquals(key, fn("surrogate-key").invoke(Clojure.read(thumb)));
        assertNotEquals(key, fn("surrogate-key").invoke(Clojure.read(ORIGINAL.replace("Kermit.jpg", "Gonzo.jpg"))));
    }
}
