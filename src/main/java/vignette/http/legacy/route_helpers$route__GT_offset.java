/*
 * Parses a crop window out of a thumbname and returns it as four Long values, or an empty map when
 * the thumbname has no window.
 */
package vignette.http.legacy;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * (defn route->offset [map]): {:x-offset :x-end :y-offset :y-end} from a window-crop thumbname
 * "<W>px-<x1>,<x2>,<y1>,<y2>-…", else {}.
 */
public final class route_helpers$route__GT_offset extends AFunction {
    /**
     * "200px-10,20,30,40-a.png" gives 10, 20, 30 and 40 in that order. A thumbname with a height,
     * such as "200x100px-…", or with fewer than four numbers does not match.
     */
    public static final Pattern offsetPattern = Pattern.compile("^\\d+px-(\\d+),(\\d+),(\\d+),(\\d+)-");
    public static final Keyword thumbnameKeyword = RT.keyword(null, "thumbname");
    public static final Keyword xOffsetKeyword = RT.keyword(null, "x-offset");
    public static final Keyword xEndKeyword = RT.keyword(null, "x-end");
    public static final Keyword yOffsetKeyword = RT.keyword(null, "y-offset");
    public static final Keyword yEndKeyword = RT.keyword(null, "y-end");

    public Object invoke(Object map) {
        Object thumbname = thumbnameKeyword.invoke(map);
        // A null thumbname is matched as "", which yields {}.
        Matcher matcher = offsetPattern.matcher(thumbname == null ? "" : (String) thumbname);
        if (!matcher.find()) {
            return PersistentArrayMap.EMPTY;
        }
        // A number past long range makes Long.valueOf throw NumberFormatException.
        return RT.mapUniqueKeys(xOffsetKeyword, Long.valueOf(matcher.group(1)), xEndKeyword, Long.valueOf(matcher.group(2)),
                yOffsetKeyword, Long.valueOf(matcher.group(3)), yEndKeyword, Long.valueOf(matcher.group(4)));
    }
}
