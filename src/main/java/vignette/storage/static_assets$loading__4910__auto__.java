package vignette.storage;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form of vignette.storage.static-assets: refers clojure.core; the records implement the
 * storage protocol interfaces directly, so no other namespace is required.
 */
public final class static_assets$loading__4910__auto__ extends AFunction {
    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final Object clojureCoreSymbol = Symbol.intern(null, "clojure.core");

    public Object invoke() {
        return ((IFn) referVar.getRawRoot()).invoke(clojureCoreSymbol);
    }
}
