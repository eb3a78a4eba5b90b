/*
 * Defines three functions in the vignette.setup namespace when the class is initialized:
 * create-object-storage and create-stores, each taking opts, and image-routes, taking stores. The
 * static initializer runs __init0 to create the vars and their metadata maps, pushes namespace and
 * loader bindings, runs load and pops the bindings. load switches into the namespace and then, for
 * each of the three vars in turn, replaces its metadata and binds a new function object as its
 * root.
 */
package vignette;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

public class setup__init {
    public static Var inNsVar;
    public static AFn setupNsSymbol;
    public static AFn clojureCoreSymbol;
    public static Var createObjectStorageVar;
    public static Keyword fileKeyword;
    public static Keyword columnKeyword;
    public static Object columnValue;
    public static Keyword lineKeyword;
    public static Object objectStorageLine;
    public static Keyword arglistsKeyword;
    public static Object createObjectStorageArglists;
    public static Keyword privateKeyword;
    public static AFn createObjectStorageMeta;
    public static Var createStoresVar;
    public static Object storesLine;
    public static Object createStoresArglists;
    public static AFn createStoresMeta;
    public static Var imageRoutesVar;
    public static Object imageRoutesLine;
    public static Object imageRoutesArglists;
    public static AFn imageRoutesMeta;

    public static void load() throws Exception {
        ((IFn)inNsVar.getRawRoot()).invoke(setupNsSymbol);
        ((IFn)(new setup$loading__4910__auto__())).invoke();
        // The two symbols are fixed and differ, so the callable always runs inside an STM
        // transaction.
        if (!((Symbol)setupNsSymbol).equals(clojureCoreSymbol)) LockingTransaction.runInTransaction((Callable)(new setup$fn__12003()));
        // Only create-object-storage's metadata carries :private true, so refer and use from other
        // namespaces skip it, while create-stores and image-routes stay visible.
        createObjectStorageVar.setMeta((IPersistentMap)createObjectStorageMeta);
        // Callers that reach the function through the var see this new instance from now on, since
        // a var call reads the current root.
        createObjectStorageVar.bindRoot(new setup$create_object_storage());
        createStoresVar.setMeta((IPersistentMap)createStoresMeta);
        createStoresVar.bindRoot(new setup$create_stores());
        imageRoutesVar.setMeta((IPersistentMap)imageRoutesMeta);
        imageRoutesVar.bindRoot(new setup$image_routes());
    }

    static {
        try {
            __init0();
            // Pushes namespace and loader thread bindings so that in-ns inside load can set *ns*.
            clojure.lang.Compiler.pushNSandLoader(Class.forName("vignette.setup__init").getClassLoader());

            try {
                load();
            }
            finally {
                // Runs even when load throws, so the pushed frame never stays on the thread.
                Var.popThreadBindings();
            }

        }

        catch (Throwable undeclared$) {
            // Lets any Throwable, checked or not, leave the static initializer, which makes class
            // initialization fail.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Has no try block of its own; a runtime failure here still reaches the static initializer's
     * catch. RT.var creates each vignette.setup var if it is absent.
     */
    public static void __init0() {
        setup__init.inNsVar = (Var)RT.var("clojure.core", "in-ns");
        setup__init.setupNsSymbol = (AFn)Symbol.intern((String)null, "vignette.setup");
        setup__init.clojureCoreSymbol = (AFn)Symbol.intern((String)null, "clojure.core");
        setup__init.createObjectStorageVar = (Var)RT.var("vignette.setup", "create-object-storage");
        setup__init.fileKeyword = (Keyword)RT.keyword((String)null, "file");
        setup__init.columnKeyword = (Keyword)RT.keyword((String)null, "column");
        setup__init.columnValue = 1;
        setup__init.lineKeyword = (Keyword)RT.keyword((String)null, "line");
        setup__init.objectStorageLine = 13;
        setup__init.arglistsKeyword = (Keyword)RT.keyword((String)null, "arglists");
        setup__init.createObjectStorageArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "opts") }) }));
        setup__init.privateKeyword = (Keyword)RT.keyword((String)null, "private");
        // This map, with :arglists, :column, :private, :line and :file, is what setMeta installs
        // on create-object-storage in load; the other two Meta maps follow the same shape without
        // :private.
        setup__init.createObjectStorageMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "opts") }) })), RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "line"), 13, RT.keyword((String)null, "file"), "vignette/setup.clj" });
        setup__init.createStoresVar = (Var)RT.var("vignette.setup", "create-stores");
        setup__init.storesLine = 20;
        setup__init.createStoresArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "opts") }) }));
        setup__init.createStoresMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "opts") }) })), RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "line"), 20, RT.keyword((String)null, "file"), "vignette/setup.clj" });
        setup__init.imageRoutesVar = (Var)RT.var("vignette.setup", "image-routes");
        setup__init.imageRoutesLine = 25;
        setup__init.imageRoutesArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "stores") }) }));
        setup__init.imageRoutesMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "stores") }) })), RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "line"), 25, RT.keyword((String)null, "file"), "vignette/setup.clj" });
    }

    // rethrows any Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so the original Throwable is rethrown unchanged.
        throw (T) thrown;
    }
}
