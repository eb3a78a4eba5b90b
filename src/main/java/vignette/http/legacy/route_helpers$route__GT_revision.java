/*
 * Gives the archive timestamp of a route's original only when the route is marked as an archive
 * and the name carries the prefix, falling back to "latest".
 */
package vignette.http.legacy;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * (defn route->revision [map]): the timestamp of an archived original ("<timestamp>!<file>"),
 * else "latest".
 */
public final class route_helpers$route__GT_revision extends AFunction {
    /**
     * matches() must cover the whole name: "123!a.png" gives "123", while "123!" and "a.png" do
     * not match.
     */
    public static final Pattern revisionPattern = Pattern.compile("^(\\d+)!.+$");
    public static final Var archivePredVar = RT.var("vignette.http.legacy.route-helpers", "archive?");
    public static final Keyword originalKeyword = RT.keyword(null, "original");

    public Object invoke(Object map) {
        if (RT.booleanCast(((IFn) archivePredVar.getRawRoot()).invoke(map))) {
            Matcher matcher = revisionPattern.matcher((String) originalKeyword.invoke(map));
            // An archive route whose original lacks the prefix still gets "latest".
            if (matcher.matches()) {
                return matcher.group(1);
            }
        }
        return "latest";
    }
}
