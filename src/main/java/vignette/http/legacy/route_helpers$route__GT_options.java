/*
 * Chooses an output format only when the thumbnail asks for a different extension than the
 * original's, comparing the two values image->format extracts.
 */
package vignette.http.legacy;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defn route->options [map]): {:format f} when the thumbname's extension f differs from the
 * original's, else {}.
 */
public final class route_helpers$route__GT_options extends AFunction {
    public static final Var imageToFormatVar = RT.var("vignette.http.legacy.route-helpers", "image->format");
    public static final Keyword thumbnameKeyword = RT.keyword(null, "thumbname");
    public static final Keyword originalKeyword = RT.keyword(null, "original");
    public static final Keyword formatKeyword = RT.keyword(null, "format");

    public Object invoke(Object map) {
        IFn imageToFormat = (IFn) imageToFormatVar.getRawRoot();
        Object thumbFormat = imageToFormat.invoke(thumbnameKeyword.invoke(map));
        Object originalFormat = imageToFormat.invoke(originalKeyword.invoke(map));
        // Both extensions are lower-cased, so "a.PNG" and "200px-a.png" count as equal and give
        // {}. "200px-a.png.webp" against "a.png" compares "webp" with "png" and gives {:format
        // "webp"}. A thumbname without an extension always gives {}.
        if (thumbFormat != null && !thumbFormat.equals(originalFormat)) {
            return RT.mapUniqueKeys(formatKeyword, thumbFormat);
        }
        return PersistentArrayMap.EMPTY;
    }
}
