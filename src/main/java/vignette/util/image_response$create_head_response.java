/*
 * Builds the HEAD answer for an image without touching storage.
 */
package vignette.util;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defn create-head-response [image-map]): 200 with the headers that need no stored object,
 * Content-Disposition (from :original) and Surrogate-Key.
 */
public final class image_response$create_head_response extends AFunction {
    public static final Var addContentDispositionHeaderVar = RT.var("vignette.util.image-response", "add-content-disposition-header");
    public static final Var addSurrogateHeaderVar = RT.var("vignette.util.image-response", "add-surrogate-header");
    public static final Keyword statusKeyword = RT.keyword(null, "status");
    public static final Keyword headersKeyword = RT.keyword(null, "headers");

    public Object invoke(Object imageMap) {
        // Headers start as an empty map so the later assoc-in calls have a map to extend.
        Object response = RT.mapUniqueKeys(statusKeyword, 200L, headersKeyword, PersistentArrayMap.EMPTY);
        // The two-argument form has no object, so the file name comes from :original alone.
        response = ((IFn) addContentDispositionHeaderVar.getRawRoot()).invoke(response, imageMap);
        return ((IFn) addSurrogateHeaderVar.getRawRoot()).invoke(response, imageMap);
    }
}
