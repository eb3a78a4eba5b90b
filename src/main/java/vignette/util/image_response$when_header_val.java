package vignette.util;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defn when-header-val [resp key val]): resp with the header key set to (str val), or resp
 * unchanged when val is nil.
 */
public final class image_response$when_header_val extends AFunction {
    public static final Var assocInVar = RT.var("clojure.core", "assoc-in");
    public static final Var strVar = RT.var("clojure.core", "str");
    public static final Keyword headersKeyword = RT.keyword(null, "headers");

    public Object invoke(Object resp, Object key, Object val) {
        if (val == null) {
            return resp;
        }
        return ((IFn) assocInVar.getRawRoot()).invoke(resp, RT.vector(headersKeyword, key), ((IFn) strVar.getRawRoot()).invoke(val));
    }
}
