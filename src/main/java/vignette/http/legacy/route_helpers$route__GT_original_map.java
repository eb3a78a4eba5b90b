/*
 * Turns route params into a request for an original. The revision is computed first, the original
 * name is cut to follow it, and the zone is normalised; assoc then overwrites those four keys in
 * the params.
 */
package vignette.http.legacy;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defn route->original-map [route-params]): the params with :request-type :original, :revision,
 * :original without its "<timestamp>!" and :zone "temp" or nil.
 */
public final class route_helpers$route__GT_original_map extends AFunction {
    public static final Var assocVar = RT.var("clojure.core", "assoc");
    public static final Var routeToRevisionVar = RT.var("vignette.http.legacy.route-helpers", "route->revision");
    public static final Var zoneVar = RT.var("vignette.http.legacy.route-helpers", "zone");
    public static final Keyword requestTypeKeyword = RT.keyword(null, "request-type");
    public static final Keyword originalKeyword = RT.keyword(null, "original");
    public static final Keyword revisionKeyword = RT.keyword(null, "revision");
    public static final Keyword zoneKeyword = RT.keyword(null, "zone");

    public Object invoke(Object routeParams) {
        Object revision = ((IFn) routeToRevisionVar.getRawRoot()).invoke(routeParams);
        Object original = originalKeyword.invoke(routeParams);
        // route->revision returns something other than "latest" only when :original fully matched
        // "<digits>!<rest>", so the name starts with the revision and a "!". For "123!a.png" the
        // revision "123" has length 3, and substring(4) gives "a.png".
        if (!"latest".equals(revision)) {
            original = ((String) original).substring(((String) revision).length() + 1);
        }
        // :zone is always set, to nil unless it was "temp", which replaces any other :zone value
        // in the params.
        return ((IFn) assocVar.getRawRoot()).invoke(routeParams, requestTypeKeyword, originalKeyword,
                revisionKeyword, revision, originalKeyword, original,
                zoneKeyword, ((IFn) zoneVar.getRawRoot()).invoke(routeParams));
    }
}
