/*
 * Builds a thumbnail request by merging four maps from left to right, so a later map's key
 * replaces an earlier one's. It starts from route->original-map, whose :request-type :original is
 * overwritten with :thumbnail. It then adds the width and height, any crop window and the format
 * options, each computed from the same route params.
 */
package vignette.http.legacy;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defn route->thumb-map [route-params]): the original's map (route->original-map: :revision,
 * :original without its "<timestamp>!") with :request-type :thumbnail, merged with
 * route->dimensions, route->offset and {:options (route->options route-params)}.
 */
public final class route_helpers$route__GT_thumb_map extends AFunction {
    public static final Var assocVar = RT.var("clojure.core", "assoc");
    public static final Var mergeVar = RT.var("clojure.core", "merge");
    public static final Var routeToOriginalMapVar = RT.var("vignette.http.legacy.route-helpers", "route->original-map");
    public static final Var routeToDimensionsVar = RT.var("vignette.http.legacy.route-helpers", "route->dimensions");
    public static final Var routeToOffsetVar = RT.var("vignette.http.legacy.route-helpers", "route->offset");
    public static final Var routeToOptionsVar = RT.var("vignette.http.legacy.route-helpers", "route->options");
    public static final Keyword requestTypeKeyword = RT.keyword(null, "request-type");
    public static final Keyword thumbnailKeyword = RT.keyword(null, "thumbnail");
    public static final Keyword optionsKeyword = RT.keyword(null, "options");

    public Object invoke(Object routeParams) {
        // route->dimensions always yields :width and :height, so those keys from the route params
        // never survive. route->offset adds keys only for a window-crop thumbname. :options is
        // always present, as {} when the format is unchanged.
        return ((IFn) mergeVar.getRawRoot()).invoke(
                ((IFn) assocVar.getRawRoot()).invoke(((IFn) routeToOriginalMapVar.getRawRoot()).invoke(routeParams),
                        requestTypeKeyword, thumbnailKeyword),
                ((IFn) routeToDimensionsVar.getRawRoot()).invoke(routeParams),
                ((IFn) routeToOffsetVar.getRawRoot()).invoke(routeParams),
                RT.mapUniqueKeys(optionsKeyword, ((IFn) routeToOptionsVar.getRawRoot()).invoke(routeParams)));
    }
}
