package vignette;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form of vignette.system: refers clojure.core, then requires the protocol it implements,
 * the HTTP server and the routes, with this class's loader bound as Compiler/LOADER.
 */
public final class system$loading__4910__auto__ extends AFunction {
    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final Var requireVar = RT.var("clojure.core", "require");
    public static final Object clojureCoreSymbol = Symbol.intern(null, "clojure.core");
    public static final Object protocolsSymbol = Symbol.intern(null, "vignette.protocols");
    public static final Object httpServerSymbol = Symbol.intern(null, "org.httpkit.server");
    public static final Object setupSymbol = Symbol.intern(null, "vignette.setup");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) referVar.getRawRoot()).invoke(clojureCoreSymbol);
            return ((IFn) requireVar.getRawRoot()).invoke(protocolsSymbol, httpServerSymbol, setupSymbol);
        } finally {
            Var.popThreadBindings();
        }
    }
}
