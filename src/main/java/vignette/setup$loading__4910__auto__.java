/*
 * Runs the namespace's ns form. It makes the core vars referrable, then loads the five namespaces
 * whose vars the setup functions read, so those vars have roots before any setup function calls
 * them.
 */
package vignette;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form of vignette.setup: refers clojure.core, then requires the namespaces whose vars
 * setup calls, with this class's loader bound as Compiler/LOADER while they load.
 */
public final class setup$loading__4910__auto__ extends AFunction {
    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final Var requireVar = RT.var("clojure.core", "require");
    public static final Object clojureCoreSymbol = Symbol.intern(null, "clojure.core");
    public static final Object localStorageSymbol = Symbol.intern(null, "vignette.storage.local");
    public static final Object imageStorageSymbol = Symbol.intern(null, "vignette.storage.core");
    public static final Object staticStorageSymbol = Symbol.intern(null, "vignette.storage.static-assets");
    public static final Object staticAssetsSymbol = Symbol.intern(null, "vignette.util.static-assets");
    public static final Object routesSymbol = Symbol.intern(null, "vignette.http.routes");

    public Object invoke() {
        // While this binding holds, classes loaded during the requires resolve through this
        // class's loader. The binding is thread-local.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) referVar.getRawRoot()).invoke(clojureCoreSymbol);
            // require loads the namespaces in the listed order and skips any that are already in
            // *loaded-libs*.
            return ((IFn) requireVar.getRawRoot()).invoke(localStorageSymbol, imageStorageSymbol, staticStorageSymbol, staticAssetsSymbol, routesSymbol);
        } finally {
            // Popping in finally removes the binding even when a required namespace fails to load.
            Var.popThreadBindings();
        }
    }
}
