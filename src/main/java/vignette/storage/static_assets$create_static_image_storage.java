package vignette.storage;

import clojure.lang.AFunction;
import vignette.storage.static_assets.StaticImageStorage;

/**
 * (defn create-static-image-storage [create-url]): the image storage whose originals are fetched
 * from (create-url oid).
 */
public final class static_assets$create_static_image_storage extends AFunction {
    public Object invoke(Object createUrl) {
        return new StaticImageStorage(createUrl);
    }
}
