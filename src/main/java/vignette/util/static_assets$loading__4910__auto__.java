/*
 * Sets up the static-assets namespace when it loads, so the consul functions that
 * materialize-static-asset-url looks up by var are defined before that function first runs.
 */
package vignette.util;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form of vignette.util.static-assets: refers clojure.core, then requires
 * vignette.util.consul, with this class's loader bound as Compiler/LOADER while it loads.
 */
public final class static_assets$loading__4910__auto__ extends AFunction {
    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final Var requireVar = RT.var("clojure.core", "require");
    public static final Object clojureCoreSymbol = Symbol.intern(null, "clojure.core");
    public static final Object consulSymbol = Symbol.intern(null, "vignette.util.consul");

    public Object invoke() {
        // Binding the loader for this thread makes classes that require loads come from this
        // namespace's loader; the finally pops the binding even when require throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) referVar.getRawRoot()).invoke(clojureCoreSymbol);
            return ((IFn) requireVar.getRawRoot()).invoke(consulSymbol);
        } finally {
            Var.popThreadBindings();
        }
    }
}
