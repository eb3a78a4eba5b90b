/*
 * Builds the dispatching function for the stores protocol method and installs the given method
 * cache on it.
 */
package vignette;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.MethodImplCache;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import vignette.protocols.SystemAPI;

/**
 * Method builder of SystemAPI's stores [this]: given the method cache, returns the function that
 * -reset-methods binds to the var stores.
 */
public final class protocols$fn__231 extends AFunction {
    public static final Var cacheProtocolFnVar = RT.var("clojure.core", "-cache-protocol-fn");

    public Object invoke(Object cache) {
        AFunction method = new AFunction() {
            public Object invoke(Object target) {
                // This fast path serves types that implement the SystemAPI interface directly and
                // skips the cache.
                if (target instanceof SystemAPI) {
                    return ((SystemAPI) target).stores();
                }
                // Other types are looked up by class in the cache. On a miss, -cache-protocol-fn
                // resolves the implementation for the target's class and stores it, and the
                // function it returns is then called with the target.
                Object f = __methodImplCache.fnFor(Util.classOf(target));
                if (f == null) {
                    f = ((IFn) cacheProtocolFnVar.getRawRoot()).invoke(this, target, SystemAPI.class, this);
                }
                return ((IFn) f).invoke(target);
            }
        };
        // The cache is set before returning, so even the first call dispatches through it.
        method.__methodImplCache = (MethodImplCache) cache;
        return method;
    }
}
