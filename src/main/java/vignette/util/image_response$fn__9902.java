package vignette.util;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * (defmethod error-image :thumbnail [image-map]): the error image scaled to the :width and
 * :height asked for (through thumbnail/original->thumbnail), read into memory so that its temp
 * file can go at once.
 */
public final class image_response$fn__9902 extends AFunction {
    public static final Var originalToThumbnailVar = RT.var("vignette.util.thumbnail", "original->thumbnail");
    public static final Var errorImageFileVar = RT.var("vignette.util.image-response", "error-image-file");
    public static final Var selectKeysVar = RT.var("clojure.core", "select-keys");
    public static final Keyword widthKeyword = RT.keyword(null, "width");
    public static final Keyword heightKeyword = RT.keyword(null, "height");

    public Object invoke(Object imageMap) {
        File thumbnail = (File) ((IFn) originalToThumbnailVar.getRawRoot()).invoke(errorImageFileVar.getRawRoot(),
                ((IFn) selectKeysVar.getRawRoot()).invoke(imageMap, RT.vector(widthKeyword, heightKeyword)));
        try {
            return Files.readAllBytes(thumbnail.toPath());
        } catch (IOException e) {
            throw Util.sneakyThrow(e);
        } finally {
            thumbnail.delete();
        }
    }
}
