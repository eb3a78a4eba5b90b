/*
 * Reads only :thumbname and always returns both :width and :height, so callers can rely on both
 * keys. A null thumbname is matched as "" and takes the default branch.
 */
package vignette.http.legacy;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * (defn route->dimensions [map]): {:width W :height H-or-nil} from a thumbname "<W>px-…" or
 * "<W>x<H>px-…"; {:width default-width :height nil} when it names no width.
 */
public final class route_helpers$route__GT_dimensions extends AFunction {
    /**
     * The pattern is anchored at the start: "200x100px-a.png" gives groups "200" and "100",
     * "200px-a.png" gives "200" with no second group, and "a.png" does not match.
     */
    public static final Pattern dimensionsPattern = Pattern.compile("^(\\d+)(?:x(\\d+))?px-");
    public static final Var defaultWidthVar = RT.var("vignette.http.legacy.route-helpers", "default-width");
    public static final Keyword thumbnameKeyword = RT.keyword(null, "thumbname");
    public static final Keyword widthKeyword = RT.keyword(null, "width");
    public static final Keyword heightKeyword = RT.keyword(null, "height");

    public Object invoke(Object map) {
        Object thumbname = thumbnameKeyword.invoke(map);
        Matcher matcher = dimensionsPattern.matcher(thumbname == null ? "" : (String) thumbname);
        if (!matcher.find()) {
            // default-width is read from its var at call time, not at class load.
            return RT.mapUniqueKeys(widthKeyword, defaultWidthVar.getRawRoot(), heightKeyword, null);
        }
        String height = matcher.group(2);
        // A digit run beyond long range makes Long.valueOf throw NumberFormatException.
        return RT.mapUniqueKeys(widthKeyword, Long.valueOf(matcher.group(1)),
                heightKeyword, height == null ? null : Long.valueOf(height));
    }
}
