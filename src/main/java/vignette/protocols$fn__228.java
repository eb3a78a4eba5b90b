package vignette;

import clojure.lang.AFunction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defonce SystemAPI {}): the protocol map starts empty, once; load() then merges the
 * signatures and method builders into it.
 */
public final class protocols$fn__228 extends AFunction {
    public static final Var systemApiVar = RT.var("vignette.protocols", "SystemAPI");

    public Object invoke() {
        if (systemApiVar.hasRoot()) {
            return null;
        }
        systemApiVar.bindRoot(PersistentArrayMap.EMPTY);
        return systemApiVar;
    }
}
