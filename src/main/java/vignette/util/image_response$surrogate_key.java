/*
 * Hashes an image's identity into a hex cache key.
 */
package vignette.util;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

/**
 * (defn surrogate-key [image-map]): SHA-1 hex of :oid for a static asset, else of
 * :wikia/:image-type/:top-dir/:middle-dir/:original, so an original and all its thumbnails share
 * one key.
 */
public final class image_response$surrogate_key extends AFunction {
    public static final Keyword oidKeyword = RT.keyword(null, "oid");
    public static final Keyword[] originalKeywords = {RT.keyword(null, "wikia"), RT.keyword(null, "image-type"),
            RT.keyword(null, "top-dir"), RT.keyword(null, "middle-dir"), RT.keyword(null, "original")};

    public Object invoke(Object imageMap) {
        Object oid = oidKeyword.invoke(imageMap);
        StringBuilder source = new StringBuilder();
        // A non-nil :oid decides the key alone; the path parts are ignored then.
        if (oid != null) {
            source.append(oid);
        } else {
            // Parts are joined in fixed order with a leading slash each and nil as empty, so w,
            // images, a, ab, x.png give "/w/images/a/ab/x.png"; no size enters, so thumbnails
            // share the key.
            for (Keyword k : originalKeywords) {
                Object part = k.invoke(imageMap);
                source.append('/').append(part == null ? "" : part);
            }
        }
        try {
            // Hashes the UTF-8 bytes and formats the 20-byte digest as 40 lowercase hex
            // characters.
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(source.toString().getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(digest);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this only turns the checked exception
            // into an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
