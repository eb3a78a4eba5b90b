package vignette.storage;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.RT;
import vignette.storage.static_assets.AsyncResponseStoredObject;

/**
 * (defrecord AsyncResponseStoredObject [response] StoredObjectProtocol ...): the record is the Java
 * class AsyncResponseStoredObject; this imports it into the current namespace and returns it.
 */
public final class static_assets$fn__11962 extends AFunction {
    public Object invoke() {
        ((Namespace) RT.CURRENT_NS.deref()).importClass(AsyncResponseStoredObject.class);
        return AsyncResponseStoredObject.class;
    }
}
