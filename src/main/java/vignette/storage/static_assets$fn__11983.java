package vignette.storage;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.RT;
import vignette.storage.static_assets.StaticImageStorage;

/**
 * (defrecord StaticImageStorage [create-url] ImageStorageProtocol ...): the record is the Java class
 * StaticImageStorage; this imports it into the current namespace and returns it.
 */
public final class static_assets$fn__11983 extends AFunction {
    public Object invoke() {
        ((Namespace) RT.CURRENT_NS.deref()).importClass(StaticImageStorage.class);
        return StaticImageStorage.class;
    }
}
