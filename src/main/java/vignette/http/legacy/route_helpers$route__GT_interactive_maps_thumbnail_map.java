package vignette.http.legacy;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defn route->interactive-maps-thumbnail-map [route-params]): the thumbnail map of an
 * interactive-maps tile, made as route->thumb-map makes the legacy ones.
 */
public final class route_helpers$route__GT_interactive_maps_thumbnail_map extends AFunction {
    public static final Var routeToThumbMapVar = RT.var("vignette.http.legacy.route-helpers", "route->thumb-map");

    public Object invoke(Object routeParams) {
        return ((IFn) routeToThumbMapVar.getRawRoot()).invoke(routeParams);
    }
}
