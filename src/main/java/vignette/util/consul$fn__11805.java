package vignette.util;

import clojure.lang.AFunction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defonce Consul {}), the start of defprotocol Consul: binds the protocol var to {} unless it
 * already has a root.
 */
public final class consul$fn__11805 extends AFunction {
    public static final Var consulVar = RT.var("vignette.util.consul", "Consul");

    public Object invoke() {
        if (consulVar.hasRoot()) {
            return null;
        }
        consulVar.bindRoot(PersistentArrayMap.EMPTY);
        return consulVar;
    }
}
