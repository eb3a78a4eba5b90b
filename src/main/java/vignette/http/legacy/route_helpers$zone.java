package vignette.http.legacy;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * (defn zone [map]): "temp" when the route has the temp segment, else nil.
 */
public final class route_helpers$zone extends AFunction {
    public static final Keyword zoneKeyword = RT.keyword(null, "zone");

    public Object invoke(Object map) {
        return "temp".equals(zoneKeyword.invoke(map)) ? "temp" : null;
    }
}
