/*
 * Builds a full series name from the app var's root value, an underscore and the name part of the
 * argument, which may be a keyword or a string.
 */
package wikia.common.perfmonitoring;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defn format-series-name [series-name]): (str app "_" (name series-name)), e.g. :metrics ->
 * "wikia_metrics".
 */
public final class core$format_series_name extends AFunction {
    public static final Var appVar = RT.var("wikia.common.perfmonitoring.core", "app");
    public static final Var nameVar = RT.var("clojure.core", "name");

    public Object invoke(Object seriesName) {
        // name drops any keyword namespace, so an app of "app" with :metrics or :x/metrics gives
        // "app_metrics".
        return appVar.getRawRoot() + "_" + ((IFn) nameVar.getRawRoot()).invoke(seriesName);
    }
}
