/*
 * Runs the ns setup of vignette.util.image-response. Compiler/LOADER is bound to this class's
 * loader while the namespace refers clojure.core and requires clojure.java.io and
 * vignette.util.thumbnail, and the binding is popped afterwards.
 */
package vignette.util;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form of vignette.util.image-response: refers clojure.core, then requires clojure.java.io
 * and vignette.util.thumbnail, with this class's loader bound as Compiler/LOADER while they load.
 */
public final class image_response$loading__4910__auto__ extends AFunction {
    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final Var requireVar = RT.var("clojure.core", "require");
    public static final Object clojureCoreSymbol = Symbol.intern(null, "clojure.core");
    public static final Object ioSymbol = Symbol.intern(null, "clojure.java.io");
    public static final Object thumbnailSymbol = Symbol.intern(null, "vignette.util.thumbnail");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) referVar.getRawRoot()).invoke(clojureCoreSymbol);
            // Loads the file-IO namespace and the thumbnail namespace that the :thumbnail error
            // image calls.
            return ((IFn) requireVar.getRawRoot()).invoke(ioSymbol, thumbnailSymbol);
        } finally {
            // Popped in finally so the loader binding does not outlive this call even when a
            // require throws.
            Var.popThreadBindings();
        }
    }
}
