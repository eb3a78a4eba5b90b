/*
 * Loads the Clojure namespace vignette.storage.static-assets when this class is initialized. The
 * static block first calls __init0 to build the symbols, keywords, vars and metadata maps held in
 * the static fields. It then pushes namespace and class-loader thread bindings and runs load,
 * which enters the namespace, runs its setup functions and gives each of three vars its metadata
 * and root function. The bindings are popped whether or not load succeeds.
 */
package vignette.storage;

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

public class static_assets__init {
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static AFn clojureCoreSymbol;
    public static Var parseContentDispVar;
    public static Keyword fileKeyword;
    public static Keyword columnKeyword;
    /**
     * One column value is shared by all three metadata maps.
     */
    public static Object columnValue;
    public static Keyword lineKeyword;
    public static Object parseContentDispLine;
    public static Keyword arglistsKeyword;
    public static Object parseContentDispArglists;
    public static Keyword privateKeyword;
    public static AFn parseContentDispMeta;
    public static Var createAsyncResponseStoredObjectVar;
    public static Object createAsyncResponseStoredObjectLine;
    public static Object createAsyncResponseStoredObjectArglists;
    public static AFn createAsyncResponseStoredObjectMeta;
    public static Var createStaticImageStorageVar;
    public static Object createStaticImageStorageLine;
    public static Object createStaticImageStorageArglists;
    public static AFn createStaticImageStorageMeta;

    public static void load() throws Exception {
        ((IFn) inNsVar.getRawRoot()).invoke(nsSymbol);
        new static_assets$loading__4910__auto__().invoke();
        // After __init0, nsSymbol names vignette.storage.static-assets rather than clojure.core,
        // so this transaction runs.
        if (!nsSymbol.equals(clojureCoreSymbol)) {
            LockingTransaction.runInTransaction(new static_assets$fn__11956());
        }
        // For each of the three vars, metadata is set before the root function is bound, and the
        // setup functions run in between in this fixed order.
        parseContentDispVar.setMeta((IPersistentMap) parseContentDispMeta);
        parseContentDispVar.bindRoot(new static_assets$parse_content_disp());
        new static_assets$fn__11962().invoke();
        createAsyncResponseStoredObjectVar.setMeta((IPersistentMap) createAsyncResponseStoredObjectMeta);
        createAsyncResponseStoredObjectVar.bindRoot(new static_assets$create_async_response_stored_object());
        new static_assets$fn__11983().invoke();
        createStaticImageStorageVar.setMeta((IPersistentMap) createStaticImageStorageMeta);
        createStaticImageStorageVar.bindRoot(new static_assets$create_static_image_storage());
    }

    public static void __init0() {
        // RT.var returns the named var, interning it if absent, so these fields hold the same Var
        // objects the namespace uses.
        inNsVar = RT.var("clojure.core", "in-ns");
        nsSymbol = Symbol.intern(null, "vignette.storage.static-assets");
        clojureCoreSymbol = Symbol.intern(null, "clojure.core");
        parseContentDispVar = RT.var("vignette.storage.static-assets", "parse-content-disp");
        fileKeyword = RT.keyword(null, "file");
        columnKeyword = RT.keyword(null, "column");
        columnValue = 1;
        lineKeyword = RT.keyword(null, "line");
        parseContentDispLine = 7;
        arglistsKeyword = RT.keyword(null, "arglists");
        // The arglists value is a list holding one vector, [header], describing a single
        // one-argument form.
        parseContentDispArglists = PersistentList.create(Arrays.asList(RT.vector(new Object[] { Symbol.intern(null, "header") })));
        privateKeyword = RT.keyword(null, "private");
        // Only this map carries :private true; the other two vars stay public.
        parseContentDispMeta = (AFn) RT.map(arglistsKeyword, parseContentDispArglists, columnKeyword, columnValue, privateKeyword, Boolean.TRUE, lineKeyword, parseContentDispLine, fileKeyword, "vignette/storage/static_assets.clj");
        createAsyncResponseStoredObjectVar = RT.var("vignette.storage.static-assets", "create-async-response-stored-object");
        createAsyncResponseStoredObjectLine = 25;
        createAsyncResponseStoredObjectArglists = PersistentList.create(Arrays.asList(RT.vector(new Object[] { Symbol.intern(null, "url") })));
        createAsyncResponseStoredObjectMeta = (AFn) RT.map(arglistsKeyword, createAsyncResponseStoredObjectArglists, columnKeyword, columnValue, lineKeyword, createAsyncResponseStoredObjectLine, fileKeyword, "vignette/storage/static_assets.clj");
        createStaticImageStorageVar = RT.var("vignette.storage.static-assets", "create-static-image-storage");
        createStaticImageStorageLine = 43;
        createStaticImageStorageArglists = PersistentList.create(Arrays.asList(RT.vector(new Object[] { Symbol.intern(null, "create-url") })));
        createStaticImageStorageMeta = (AFn) RT.map(arglistsKeyword, createStaticImageStorageArglists, columnKeyword, columnValue, lineKeyword, createStaticImageStorageLine, fileKeyword, "vignette/storage/static_assets.clj");
    }

    static {
        try {
            // __init0 must run first because load reads every field it sets, and a null field
            // would make load fail.
            __init0();
            // pushNSandLoader pushes thread bindings, so the matching pop in finally runs even
            // when load throws and leaves the thread's bindings balanced.
            clojure.lang.Compiler.pushNSandLoader(Class.forName("vignette.storage.static_assets__init").getClassLoader());
            try {
                load();
            } finally {
                clojure.lang.Var.popThreadBindings();
            }
        } catch (Throwable t) {
            // Any failure, checked or not, escapes the static block unchanged, and the JVM reports
            // it as a failed class initialization.
            throw rethrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
