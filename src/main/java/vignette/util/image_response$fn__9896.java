package vignette.util;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IRef;
import clojure.lang.Keyword;
import clojure.lang.MultiFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defmulti error-image :request-type): the error image of a request, by the image-map's
 * :request-type, default :default. Like defmulti, keeps a MultiFn the var already holds.
 */
public final class image_response$fn__9896 extends AFunction {
    public static final Var errorImageVar = RT.var("vignette.util.image-response", "error-image");
    public static final Var globalHierarchyVar = RT.var("clojure.core", "global-hierarchy");
    public static final Keyword requestTypeKeyword = RT.keyword(null, "request-type");
    public static final Keyword defaultKeyword = RT.keyword(null, "default");

    public Object invoke() {
        if (errorImageVar.hasRoot() && errorImageVar.getRawRoot() instanceof MultiFn) {
            return null;
        }
        errorImageVar.bindRoot(new MultiFn("error-image", (IFn) requestTypeKeyword, defaultKeyword, (IRef) globalHierarchyVar));
        return errorImageVar;
    }
}
