package vignette.util;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.RT;
import vignette.util.consul.ConnConsul;

/**
 * (defrecord ConnConsul [conn] Consul ...): the record is the Java class ConnConsul; this imports it
 * into the current namespace and returns it.
 */
public final class consul$fn__11824 extends AFunction {
    public Object invoke() {
        ((Namespace) RT.CURRENT_NS.deref()).importClass(ConnConsul.class);
        return ConnConsul.class;
    }
}
