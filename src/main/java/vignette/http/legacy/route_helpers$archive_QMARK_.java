package vignette.http.legacy;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * (defn archive? [map]): true when the route has the archive segment (:archive set), else false.
 */
public final class route_helpers$archive_QMARK_ extends AFunction {
    public static final Keyword archiveKeyword = RT.keyword(null, "archive");

    public Object invoke(Object map) {
        return archiveKeyword.invoke(map) != null ? Boolean.TRUE : Boolean.FALSE;
    }
}
