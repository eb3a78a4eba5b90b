package vignette.util;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defmethod error-image :default [image-map]): the error image file as it is.
 */
public final class image_response$fn__9905 extends AFunction {
    public static final Var errorImageFileVar = RT.var("vignette.util.image-response", "error-image-file");

    public Object invoke(Object imageMap) {
        return errorImageFileVar.getRawRoot();
    }
}
