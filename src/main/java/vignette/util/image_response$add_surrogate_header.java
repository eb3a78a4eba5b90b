/*
 * Tags the response with the image map's surrogate key.
 */
package vignette.util;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defn add-surrogate-header [response-map image-map]): the Surrogate-Key header, the
 * surrogate-key of image-map.
 */
public final class image_response$add_surrogate_header extends AFunction {
    public static final Var surrogateKeyVar = RT.var("vignette.util.image-response", "surrogate-key");
    public static final Var whenHeaderValVar = RT.var("vignette.util.image-response", "when-header-val");

    public Object invoke(Object responseMap, Object imageMap) {
        // The surrogate-key shown here always yields a hex string, so this header is always set.
        return ((IFn) whenHeaderValVar.getRawRoot()).invoke(responseMap, "Surrogate-Key",
                ((IFn) surrogateKeyVar.getRawRoot()).invoke(imageMap));
    }
}
