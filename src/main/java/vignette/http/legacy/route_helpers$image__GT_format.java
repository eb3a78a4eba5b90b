package vignette.http.legacy;

import clojure.lang.AFunction;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * (defn image->format [file]): the lower-cased extension of a file name, nil when it has none.
 */
public final class route_helpers$image__GT_format extends AFunction {
    public static final Pattern extensionPattern = Pattern.compile("\\.([^.]+)$");

    public Object invoke(Object file) {
        if (file == null) {
            return null;
        }
        Matcher matcher = extensionPattern.matcher((String) file);
        return matcher.find() ? matcher.group(1).toLowerCase() : null;
    }
}
