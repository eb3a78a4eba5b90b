package vignette;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import vignette.system.VignetteSystem;

/**
 * (defn create-system [stores]): a system over the stores, not yet started.
 */
public final class system$create_system extends AFunction {
    public Object invoke(Object stores) {
        return new VignetteSystem(stores, new Atom(null));
    }
}
