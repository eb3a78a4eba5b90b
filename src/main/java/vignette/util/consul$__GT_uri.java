/*
 * Builds a plain HTTP base URI from a service map's :address and :port.
 */
package vignette.util;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * (defn ->uri [service]): "http://<address>:<port>" of a service that find-service found.
 */
public final class consul$__GT_uri extends AFunction {
    public static final Keyword addressKeyword = RT.keyword(null, "address");
    public static final Keyword portKeyword = RT.keyword(null, "port");

    public Object invoke(Object service) {
        return "http://" + addressKeyword.invoke(service) + ":" + portKeyword.invoke(service);
    }
}
