package vignette.util;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.MethodImplCache;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import vignette.util.consul.Consul;

/**
 * The method builder of query-service [this service tag]: takes the protocol's MethodImplCache and
 * returns the function that dispatches on the target: the Consul interface when it implements it,
 * else the fn that the cache or clojure.core/-cache-protocol-fn finds for its class.
 */
public final class consul$fn__11808 extends AFunction {
    public static final Var cacheProtocolFnVar = RT.var("clojure.core", "-cache-protocol-fn");

    public Object invoke(Object cache) {
        AFunction queryService = new AFunction() {
            public Object invoke(Object target, Object service, Object tag) {
                if (target instanceof Consul) {
                    return ((Consul) target).query_service(service, tag);
                }
                IFn f = (IFn) __methodImplCache.fnFor(Util.classOf(target));
                if (f == null) {
                    f = (IFn) ((IFn) cacheProtocolFnVar.getRawRoot()).invoke(this, target, Consul.class, this);
                }
                return f.invoke(target, service, tag);
            }
        };
        queryService.__methodImplCache = (MethodImplCache) cache;
        return queryService;
    }
}
