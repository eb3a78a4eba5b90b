/*
 * Gives the series that one-argument publish sends to, by passing the series-name var's value
 * through format-series-name.
 */
package wikia.common.perfmonitoring;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defn get-series-name []): the default series, (format-series-name series-name), e.g.
 * "wikia_metrics".
 */
public final class core$get_series_name extends AFunction {
    public static final Var formatSeriesNameVar = RT.var("wikia.common.perfmonitoring.core", "format-series-name");
    public static final Var seriesNameVar = RT.var("wikia.common.perfmonitoring.core", "series-name");

    public Object invoke() {
        // Both vars are read through getRawRoot on each call, so redefining either one changes the
        // next result.
        return ((IFn) formatSeriesNameVar.getRawRoot()).invoke(seriesNameVar.getRawRoot());
    }
}
