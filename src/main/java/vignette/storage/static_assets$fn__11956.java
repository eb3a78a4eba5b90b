package vignette.storage;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * Run in a transaction by load(): adds vignette.storage.static-assets to clojure.core/*loaded-libs*,
 * so a later require does not load it again.
 */
public final class static_assets$fn__11956 extends AFunction {
    public static final Var commuteVar = RT.var("clojure.core", "commute");
    public static final Var loadedLibsVar = RT.var("clojure.core", "*loaded-libs*");
    public static final Var conjVar = RT.var("clojure.core", "conj");
    public static final Object staticAssetsNsSymbol = Symbol.intern(null, "vignette.storage.static-assets");

    public Object invoke() {
        return ((IFn) commuteVar.getRawRoot()).invoke(loadedLibsVar.get(), conjVar.getRawRoot(), staticAssetsNsSymbol);
    }
}
