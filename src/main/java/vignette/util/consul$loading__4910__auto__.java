package vignette.util;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form of vignette.util.consul: refers clojure.core, then requires the namespaces whose vars
 * consul calls, with this class's loader bound as Compiler/LOADER while they load.
 */
public final class consul$loading__4910__auto__ extends AFunction {
    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final Var requireVar = RT.var("clojure.core", "require");
    public static final Object clojureCoreSymbol = Symbol.intern(null, "clojure.core");
    public static final Object stringSymbol = Symbol.intern(null, "clojure.string");
    public static final Object jsonSymbol = Symbol.intern(null, "clojure.data.json");
    public static final Object environSymbol = Symbol.intern(null, "environ.core");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) referVar.getRawRoot()).invoke(clojureCoreSymbol);
            return ((IFn) requireVar.getRawRoot()).invoke(stringSymbol, jsonSymbol, environSymbol);
        } finally {
            Var.popThreadBindings();
        }
    }
}
