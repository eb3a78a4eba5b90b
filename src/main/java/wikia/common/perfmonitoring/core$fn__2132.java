package wikia.common.perfmonitoring;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * Run in a transaction by load(): adds wikia.common.perfmonitoring.core to
 * clojure.core/*loaded-libs*, so a later require does not load it again.
 */
public final class core$fn__2132 extends AFunction {
    public static final Var commuteVar = RT.var("clojure.core", "commute");
    public static final Var loadedLibsVar = RT.var("clojure.core", "*loaded-libs*");
    public static final Var conjVar = RT.var("clojure.core", "conj");
    public static final Object coreNsSymbol = Symbol.intern(null, "wikia.common.perfmonitoring.core");

    public Object invoke() {
        return ((IFn) commuteVar.getRawRoot()).invoke(loadedLibsVar.get(), conjVar.getRawRoot(), coreNsSymbol);
    }
}
