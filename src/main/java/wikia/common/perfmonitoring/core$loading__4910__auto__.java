/*
 * Sets up the perfmonitoring namespace when it loads, making sure environ.core has been loaded
 * before the rest of the namespace is evaluated.
 */
package wikia.common.perfmonitoring;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form of wikia.common.perfmonitoring.core: refers clojure.core, then requires environ.core,
 * with this class's loader bound as Compiler/LOADER while it loads.
 */
public final class core$loading__4910__auto__ extends AFunction {
    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final Var requireVar = RT.var("clojure.core", "require");
    public static final Object clojureCoreSymbol = Symbol.intern(null, "clojure.core");
    public static final Object environSymbol = Symbol.intern(null, "environ.core");

    public Object invoke() {
        // The loader binding covers only this thread and only the refer and require calls; the
        // finally pops it even when require throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) referVar.getRawRoot()).invoke(clojureCoreSymbol);
            return ((IFn) requireVar.getRawRoot()).invoke(environSymbol);
        } finally {
            Var.popThreadBindings();
        }
    }
}
