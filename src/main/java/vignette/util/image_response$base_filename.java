package vignette.util;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import vignette.storage.protocols.StoredObjectProtocol;

/**
 * (defn- base-filename [image-map object]): the stored object's file name, else the image-map's
 * :original.
 */
public final class image_response$base_filename extends AFunction {
    public static final Keyword originalKeyword = RT.keyword(null, "original");

    public Object invoke(Object imageMap, Object object) {
        Object filename = object == null ? null : ((StoredObjectProtocol) object).filename();
        return filename != null ? filename : originalKeyword.invoke(imageMap);
    }
}
