/*
 * Turns a stored object into a 200 ring response.
 */
package vignette.util;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;
import vignette.storage.protocols.StoredObjectProtocol;

/**
 * (defn create-image-response ([image image-map]) ([image])): 200 with the stored object as
 * body and its Content-Type, Content-Length and ETag; with image-map also Content-Disposition
 * and Surrogate-Key.
 */
public final class image_response$create_image_response extends AFunction {
    public static final Var createImageResponseVar = RT.var("vignette.util.image-response", "create-image-response");
    public static final Var whenHeaderValVar = RT.var("vignette.util.image-response", "when-header-val");
    public static final Var addContentDispositionHeaderVar = RT.var("vignette.util.image-response", "add-content-disposition-header");
    public static final Var addSurrogateHeaderVar = RT.var("vignette.util.image-response", "add-surrogate-header");
    public static final Keyword statusKeyword = RT.keyword(null, "status");
    public static final Keyword headersKeyword = RT.keyword(null, "headers");
    public static final Keyword bodyKeyword = RT.keyword(null, "body");

    public Object invoke(Object image, Object imageMap) {
        // Goes through the var, so a rebound create-image-response is used for the base map.
        Object response = ((IFn) createImageResponseVar.getRawRoot()).invoke(image);
        // Passing the image lets its stored file name win over :original.
        response = ((IFn) addContentDispositionHeaderVar.getRawRoot()).invoke(response, imageMap, image);
        return ((IFn) addSurrogateHeaderVar.getRawRoot()).invoke(response, imageMap);
    }

    public Object invoke(Object image) {
        StoredObjectProtocol object = (StoredObjectProtocol) image;
        IFn whenHeaderVal = (IFn) whenHeaderValVar.getRawRoot();
        // The body is whatever the object's ->response-object gives.
        Object response = RT.mapUniqueKeys(statusKeyword, 200L, headersKeyword, PersistentArrayMap.EMPTY,
                bodyKeyword, object.__GT_response_object());
        // Each header is skipped when its value is nil; a length of 1024 becomes the string "1024"
        // through str.
        response = whenHeaderVal.invoke(response, "Content-Type", object.content_type());
        response = whenHeaderVal.invoke(response, "Content-Length", object.content_length());
        return whenHeaderVal.invoke(response, "ETag", object.etag());
    }
}
