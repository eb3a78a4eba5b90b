package vignette.util;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defn- response->address [response]): one catalog entry as {:address :port}, the address being
 * ServiceAddress, or the node's Address when ServiceAddress is blank.
 */
public final class consul$response__GT_address extends AFunction {
    public static final Var blankVar = RT.var("clojure.string", "blank?");
    public static final Keyword addressKeyword = RT.keyword(null, "address");
    public static final Keyword portKeyword = RT.keyword(null, "port");

    public Object invoke(Object response) {
        Object serviceAddress = RT.get(response, "ServiceAddress");
        return RT.mapUniqueKeys(
                addressKeyword, RT.booleanCast(((IFn) blankVar.getRawRoot()).invoke(serviceAddress)) ? RT.get(response, "Address") : serviceAddress,
                portKeyword, RT.get(response, "ServicePort"));
    }
}
