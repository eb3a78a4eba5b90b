package vignette.util.consul;

import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defrecord ConnConsul [conn] Consul ...): query-service GETs /v1/catalog/service/<service>?tag=<tag>
 * from the Consul agent at conn ({:scheme :server-name :server-port}) and answers the parsed JSON,
 * a vector of catalog entries with string keys.
 */
public final class ConnConsul implements Consul {
    public static final Var slurpVar = RT.var("clojure.core", "slurp");
    public static final Var readStrVar = RT.var("clojure.data.json", "read-str");
    public static final Keyword schemeKeyword = RT.keyword(null, "scheme");
    public static final Keyword serverNameKeyword = RT.keyword(null, "server-name");
    public static final Keyword serverPortKeyword = RT.keyword(null, "server-port");

    public final Object conn;

    public ConnConsul(Object conn) {
        this.conn = conn;
    }

    public Object query_service(Object service, Object tag) {
        String url = ((Keyword) schemeKeyword.invoke(conn)).getName() + "://" + serverNameKeyword.invoke(conn) + ":"
                + serverPortKeyword.invoke(conn) + "/v1/catalog/service/" + service + "?tag=" + tag;
        return ((IFn) readStrVar.getRawRoot()).invoke(((IFn) slurpVar.getRawRoot()).invoke(url));
    }
}
