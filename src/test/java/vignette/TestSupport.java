/*
 * Lets tests reach program functions by namespace and name, build minimal request maps for the
 * handler, read its responses, and write small images whose bytes can be compared with what comes
 * back.
 */
package vignette;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import javax.imageio.ImageIO;

/** Calls into the namespaces the way the program joins them, and makes test images. */
public final class TestSupport {
    public static IFn fn(String ns, String name) {
        // require skips namespaces that are already loaded, so repeated calls load each one once;
        // it runs before the lookup so the var is bound.
        Clojure.var("clojure.core", "require").invoke(Clojure.read(ns));
        return Clojure.var(ns, name);
    }

    public static int freePort() throws IOException {
        // Port 0 lets the system choose an unused port; the socket closes before returning so a
        // server can bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    public static Object keyword(String name) {
        return Keyword.intern(name);
    }

    /** The Ring handler that vignette.setup/image-routes makes over create-stores on the folder. */
    public static IFn handler(Path storage) {
        Object stores = fn("vignette.setup", "create-stores").invoke(RT.map(keyword("storage-directory"), storage.toString()));
        return (IFn) fn("vignette.setup", "image-routes").invoke(stores);
    }

    @SuppressWarnings("unchecked")
    public static Map<Object, Object> request(IFn handler, String method, String uri) {
        // The request holds only :request-method and :uri, with no headers, query or body.
        return (Map<Object, Object>) handler.invoke(RT.map(keyword("request-method"), keyword(method), keyword("uri"), uri));
    }

    public static Object header(Map<Object, Object> response, String name) {
        return ((Map<?, ?>) response.get(keyword("headers"))).get(name);
    }

    public static byte[] body(Map<Object, Object> response) throws IOException {
        // A body may be a byte array, a File or a stream; a stream is closed after reading.
        Object body = response.get(keyword("body"));
        if (body instanceof byte[]) {
            return (byte[]) body;
        }
        if (body instanceof File) {
            return Files.readAllBytes(((File) body).toPath());
        }
        try (InputStream in = (InputStream) body) {
            return in.readAllBytes();
        }
    }

    public static BufferedImage image(Map<Object, Object> response) throws IOException {
        return ImageIO.read(new ByteArrayInputStream(body(response)));
    }

    /** Writes a width x height image in the format of the file's extension, making its folders. */
    public static byte[] writeImage(Path file, int width, int height) throws IOException {
        Files.createDirectories(file.getParent());
        String name = file.getFileName().toString();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // Only the top-left quarter is painted, 20 by 10 of a 40 by 20 image, so the picture is
        // not one flat colour.
        image.getGraphics().fillRect(0, 0, width / 2, height / 2);
        // The format is the text after the last dot, so Kermit.jpg is written as jpg; the bytes
        // are read back for comparison.
        ImageIO.write(image, name.substring(name.lastIndexOf('.') + 1), file.toFile());
        return Files.readAllBytes(file);
    }
}
