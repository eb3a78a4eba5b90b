/*
 * Tags route params as a request for an original, adding the revision that route->revision
 * derives. Unlike route->original-map, it keeps any "<timestamp>!" prefix on :original and leaves
 * :zone untouched.
 */
package vignette.http.legacy;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defn route->interactive-maps-map [route-params]): the params of an interactive-maps original
 * with :request-type :original and :revision.
 */
public final class route_helpers$route__GT_interactive_maps_map extends AFunction {
    public static final Var assocVar = RT.var("clojure.core", "assoc");
    public static final Var routeToRevisionVar = RT.var("vignette.http.legacy.route-helpers", "route->revision");
    public static final Keyword requestTypeKeyword = RT.keyword(null, "request-type");
    public static final Keyword originalKeyword = RT.keyword(null, "original");
    public static final Keyword revisionKeyword = RT.keyword(null, "revision");

    public Object invoke(Object routeParams) {
        // assoc replaces any :request-type or :revision already in the params. The revision is
        // "latest" unless the route is an archive one.
        return ((IFn) assocVar.getRawRoot()).invoke(routeParams, requestTypeKeyword, originalKeyword,
                revisionKeyword, ((IFn) routeToRevisionVar.getRawRoot()).invoke(routeParams));
    }
}
