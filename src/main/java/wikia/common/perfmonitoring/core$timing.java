package wikia.common.perfmonitoring;

import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;

/**
 * (defmacro timing [metric & body]): expands to
 * (let [start (current-time) result (do body...)] (publish {metric (- (current-time) start)}) result),
 * every var fully qualified so the expansion works in any namespace.
 */
public final class core$timing extends RestFn {
    public static final Symbol letSymbol = Symbol.intern("clojure.core", "let");
    public static final Symbol doSymbol = Symbol.intern(null, "do");
    public static final Symbol minusSymbol = Symbol.intern("clojure.core", "-");
    public static final Symbol currentTimeSymbol = Symbol.intern("wikia.common.perfmonitoring.core", "current-time");
    public static final Symbol publishSymbol = Symbol.intern("wikia.common.perfmonitoring.core", "publish");

    public int getRequiredArity() {
        return 3;
    }

    protected Object doInvoke(Object form, Object env, Object metric, Object body) {
        Symbol start = Symbol.intern(null, "start__" + RT.nextID() + "__auto__");
        Symbol result = Symbol.intern(null, "result__" + RT.nextID() + "__auto__");
        return RT.list(letSymbol,
                RT.vector(start, RT.list(currentTimeSymbol), result, RT.cons(doSymbol, (ISeq) body)),
                RT.list(publishSymbol, RT.map(metric, RT.list(minusSymbol, RT.list(currentTimeSymbol), start))),
                result);
    }
}
