/*
 * Tags route params as a timeline original: :request-type :original, the revision from
 * route->revision, and the fixed zone "timeline".
 */
package vignette.http.legacy;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defn route->timeline-map [route-params]): the params with :request-type :original, :revision
 * and :zone "timeline".
 */
public final class route_helpers$route__GT_timeline_map extends AFunction {
    public static final Var assocVar = RT.var("clojure.core", "assoc");
    public static final Var routeToRevisionVar = RT.var("vignette.http.legacy.route-helpers", "route->revision");
    public static final Keyword requestTypeKeyword = RT.keyword(null, "request-type");
    public static final Keyword originalKeyword = RT.keyword(null, "original");
    public static final Keyword revisionKeyword = RT.keyword(null, "revision");
    public static final Keyword zoneKeyword = RT.keyword(null, "zone");

    public Object invoke(Object routeParams) {
        // Unlike route->original-map, :original keeps any "<timestamp>!" prefix, and assoc
        // replaces whatever :zone the params had with "timeline".
        return ((IFn) assocVar.getRawRoot()).invoke(routeParams, requestTypeKeyword, originalKeyword,
                revisionKeyword, ((IFn) routeToRevisionVar.getRawRoot()).invoke(routeParams),
                zoneKeyword, "timeline");
    }
}
