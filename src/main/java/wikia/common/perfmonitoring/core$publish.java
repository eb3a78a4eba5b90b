package wikia.common.perfmonitoring;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defn publish ([series-name point] ...) ([point] ...)): sends point, a map of field keyword ->
 * number, to the series named as given (e.g. "wikia_metrics"), or to (get-series-name):
 * (send-data (format-content (assoc point :series series-name))).
 */
public final class core$publish extends AFunction {
    public static final Var sendDataVar = RT.var("wikia.common.perfmonitoring.core", "send-data");
    public static final Var formatContentVar = RT.var("wikia.common.perfmonitoring.core", "format-content");
    public static final Var getSeriesNameVar = RT.var("wikia.common.perfmonitoring.core", "get-series-name");
    public static final Var publishVar = RT.var("wikia.common.perfmonitoring.core", "publish");
    public static final Keyword seriesKeyword = RT.keyword(null, "series");

    public Object invoke(Object seriesName, Object point) {
        return ((IFn) sendDataVar.getRawRoot()).invoke(
                ((IFn) formatContentVar.getRawRoot()).invoke(RT.assoc(point, seriesKeyword, seriesName)));
    }

    public Object invoke(Object point) {
        return ((IFn) publishVar.getRawRoot()).invoke(((IFn) getSeriesNameVar.getRawRoot()).invoke(), point);
    }
}
