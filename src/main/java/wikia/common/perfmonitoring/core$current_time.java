/*
 * Returns wall-clock milliseconds, which the timing macro subtracts to get elapsed time.
 */
package wikia.common.perfmonitoring;

import clojure.lang.AFunction;

/**
 * (defn current-time []): (System/currentTimeMillis).
 */
public final class core$current_time extends AFunction {
    public Object invoke() {
        return System.currentTimeMillis();
    }
}
