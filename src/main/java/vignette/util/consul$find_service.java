package vignette.util;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defn find-service ([consul service]) ([consul service tag])): {:address :port} of one entry,
 * picked by pick-service-entry-fn, of those that consul lists for service and tag (by default
 * service-query-tag); nil when it lists none.
 */
public final class consul$find_service extends AFunction {
    public static final Var queryServiceVar = RT.var("vignette.util.consul", "query-service");
    public static final Var serviceQueryTagVar = RT.var("vignette.util.consul", "service-query-tag");
    public static final Var pickServiceEntryFnVar = RT.var("vignette.util.consul", "pick-service-entry-fn");
    public static final Var responseToAddressVar = RT.var("vignette.util.consul", "response->address");

    public Object invoke(Object consul, Object service) {
        return invoke(consul, service, serviceQueryTagVar.getRawRoot());
    }

    public Object invoke(Object consul, Object service, Object tag) {
        Object entries = ((IFn) queryServiceVar.getRawRoot()).invoke(consul, service, tag);
        if (RT.seq(entries) == null) {
            return null;
        }
        return ((IFn) responseToAddressVar.getRawRoot()).invoke(((IFn) pickServiceEntryFnVar.getRawRoot()).invoke(entries));
    }
}
