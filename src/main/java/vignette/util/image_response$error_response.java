package vignette.util;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;

/**
 * (defn error-response ([code map]) ([code])): status code with the error image of map as body
 * (Content-Type, and Content-Length of a file or bytes), or the status alone.
 */
public final class image_response$error_response extends AFunction {
    public static final Var errorImageVar = RT.var("vignette.util.image-response", "error-image");
    public static final Var whenHeaderValVar = RT.var("vignette.util.image-response", "when-header-val");
    public static final Keyword statusKeyword = RT.keyword(null, "status");
    public static final Keyword headersKeyword = RT.keyword(null, "headers");
    public static final Keyword bodyKeyword = RT.keyword(null, "body");

    public Object invoke(Object code, Object map) {
        Object image = ((IFn) errorImageVar.getRawRoot()).invoke(map);
        Object response = RT.mapUniqueKeys(statusKeyword, code, headersKeyword, RT.mapUniqueKeys("Content-Type", "image/jpeg"),
                bodyKeyword, image);
        return ((IFn) whenHeaderValVar.getRawRoot()).invoke(response, "Content-Length",
                image instanceof File ? (Object) ((File) image).length() : image instanceof byte[] ? (Object) ((byte[]) image).length : null);
    }

    public Object invoke(Object code) {
        return RT.mapUniqueKeys(statusKeyword, code);
    }
}
