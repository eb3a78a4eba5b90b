package vignette;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defn image-routes [stores]): the Ring handler of every route, the legacy wiki paths and the
 * static assets, over the stores that create-stores made.
 */
public final class setup$image_routes extends AFunction {
    public static final Var allRoutesVar = RT.var("vignette.http.routes", "all-routes");

    public Object invoke(Object stores) {
        return ((IFn) allRoutesVar.getRawRoot()).invoke(stores);
    }
}
