package vignette;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.RT;
import vignette.system.VignetteSystem;

/**
 * The (defrecord VignetteSystem ...) form: the record is the Java class
 * vignette.system.VignetteSystem; this imports it into the namespace.
 */
public final class system$fn__12433 extends AFunction {
    public Object invoke() {
        return ((Namespace) RT.CURRENT_NS.deref()).importClass(VignetteSystem.class);
    }
}
