/*
 * Sets Content-Disposition from a file name when one is found and leaves the response as it is
 * otherwise.
 */
package vignette.util;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defn add-content-disposition-header ([response-map image-map image-object])
 * ([response-map image-map])): Content-Disposition `inline; filename="<base-filename>"`, when
 * there is a name.
 */
public final class image_response$add_content_disposition_header extends AFunction {
    public static final Var baseFilenameVar = RT.var("vignette.util.image-response", "base-filename");
    public static final Var whenHeaderValVar = RT.var("vignette.util.image-response", "when-header-val");

    public Object invoke(Object responseMap, Object imageMap, Object imageObject) {
        // The stored object's file name wins over the image map's :original.
        Object filename = ((IFn) baseFilenameVar.getRawRoot()).invoke(imageMap, imageObject);
        // With a name such as a.png the value is inline; filename="a.png"; a nil value makes
        // when-header-val return the response unchanged.
        return ((IFn) whenHeaderValVar.getRawRoot()).invoke(responseMap, "Content-Disposition",
                filename == null ? null : "inline; filename=\"" + filename + "\"");
    }

    public Object invoke(Object responseMap, Object imageMap) {
        // Without an object, the name can come only from :original.
        return invoke(responseMap, imageMap, null);
    }
}
