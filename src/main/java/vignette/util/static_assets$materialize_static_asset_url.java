package vignette.util;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defn materialize-static-asset-url [oid]): the URL of oid on the static-assets service that
 * Consul (create-consul) names, or nil when Consul lists no such service.
 */
public final class static_assets$materialize_static_asset_url extends AFunction {
    public static final Var findServiceVar = RT.var("vignette.util.consul", "find-service");
    public static final Var createConsulVar = RT.var("vignette.util.consul", "create-consul");
    public static final Var uriVar = RT.var("vignette.util.consul", "->uri");

    public Object invoke(Object oid) {
        Object service = ((IFn) findServiceVar.getRawRoot()).invoke(createConsulVar.getRawRoot(), "static-assets");
        if (service == null) {
            return null;
        }
        return ((IFn) uriVar.getRawRoot()).invoke(service) + "/" + oid;
    }
}
