package vignette.storage;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.regex.Pattern;

/**
 * (defn- parse-content-disp [header]): the filename of a Content-Disposition header such as
 * inline; filename="a.png", or nil when there is no header or no filename in it.
 */
public final class static_assets$parse_content_disp extends AFunction {
    public static final Var reFindVar = RT.var("clojure.core", "re-find");
    public static final Object filenamePattern = Pattern.compile("filename=\"?([^\";]+)");

    public Object invoke(Object header) {
        if (header == null) {
            return null;
        }
        return RT.second(((IFn) reFindVar.getRawRoot()).invoke(filenamePattern, header));
    }
}
