package wikia.common.perfmonitoring;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defn format-content [point]): the InfluxDB line protocol of a point, a map of field keyword ->
 * number carrying its series under :series: {:series "wikia_metrics" :thumb-time 12} ->
 * "wikia_metrics thumb-time=12" (no timestamp: the server stamps it).
 */
public final class core$format_content extends AFunction {
    public static final Keyword seriesKeyword = RT.keyword(null, "series");
    public static final Var nameVar = RT.var("clojure.core", "name");

    public Object invoke(Object point) {
        StringBuilder line = new StringBuilder().append(seriesKeyword.invoke(point));
        String separator = " ";
        for (ISeq s = RT.seq(point); s != null; s = s.next()) {
            java.util.Map.Entry e = (java.util.Map.Entry) s.first();
            if (!seriesKeyword.equals(e.getKey())) {
                line.append(separator).append(((IFn) nameVar.getRawRoot()).invoke(e.getKey())).append('=').append(e.getValue());
                separator = ",";
            }
        }
        return line.toString();
    }
}
