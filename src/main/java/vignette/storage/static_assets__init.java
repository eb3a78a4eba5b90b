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
import java.util.concurrent.Callable;

/**
 * Loading this class runs the static block, which fills the const fields and then binds the
 * namespace vars; the vars have no root value before that.
 */
public class static_assets__init {
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static Keyword const__4;
    public static Keyword const__5;
    public static Object const__6;
    public static Keyword const__7;
    public static Object const__8;
    public static Keyword const__9;
    public static Object const__10;
    public static Keyword const__11;
    public static AFn const__12;
    public static Var const__13;
    public static Object const__14;
    public static Object const__15;
    public static AFn const__16;
    public static Var const__17;
    public static Object const__18;
    public static Object const__19;
    public static AFn const__20;

    public static void load() throws Exception {
        ((IFn) const__0.getRawRoot()).invoke(const__1);
        new static_assets$loading__4910__auto__().invoke();
        // Skipped only when the namespace symbol equals clojure.core; the body runs inside an STM
        // transaction, so it may be retried on conflict.
        if (!const__1.equals(const__2)) {
            LockingTransaction.runInTransaction((Callable) (Object) new static_assets$fn__11956());
        }
        // Metadata goes on before the root is bound; it marks parse-content-disp as private,
        // taking one argument, at line 7, column 1.
        const__3.setMeta((IPersistentMap) const__12);
        const__3.bindRoot((Object) new static_assets$parse_content_disp());
        new static_assets$fn__11962().invoke();
        const__13.setMeta((IPersistentMap) const__16);
        const__13.bindRoot((Object) new static_assets$create_async_response_stored_object());
        new static_assets$fn__11983().invoke();
        const__17.setMeta((IPersistentMap) const__20);
        const__17.bindRoot((Object) new static_assets$create_static_image_storage());
    }

    /**
     * Must run before load(), because load() reads every const field and they stay null until set
     * here.
     */
    public static void __init0() {
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        const__1 = (AFn) Symbol.intern(null, "vignette.storage.static-assets");
        const__2 = (AFn) Symbol.intern(null, "clojure.core");
        const__3 = (Var) RT.var("vignette.storage.static-assets", "parse-content-disp");
        const__4 = (Keyword) RT.keyword(null, "file");
        const__5 = (Keyword) RT.keyword((String) null, "column");
        const__6 = Integer.valueOf(1);
        const__7 = (Keyword) RT.keyword((String) null, "line");
        const__8 = Integer.valueOf(7);
        const__9 = (Keyword) RT.keyword((String) null, "arglists");
        const__10 = PersistentList.create(Arrays.asList(RT.vector(new Object[] { Symbol.intern(null, "header") })));
        const__11 = (Keyword) RT.keyword((String) null, "private");
        const__12 = (AFn) RT.map((Object) RT.keyword(null, "arglists"), (Object) PersistentList.create(Arrays.asList(RT.vector(new Object[] { Symbol.intern(null, "header") }))), (Object) RT.keyword(null, "column"), (Object) Integer.valueOf(1), (Object) RT.keyword(null, "private"), (Object) Boolean.TRUE, (Object) RT.keyword(null, "line"), (Object) Integer.valueOf(7), (Object) RT.keyword(null, "file"), (Object) "vignette/storage/static_assets.clj");
        const__13 = (Var) RT.var("vignette.storage.static-assets", "create-async-response-stored-object");
        const__14 = Integer.valueOf(25);
        const__15 = PersistentList.create(Arrays.asList(RT.vector(new Object[] { Symbol.intern(null, "url") })));
        const__16 = (AFn) RT.map((Object) RT.keyword(null, "arglists"), (Object) PersistentList.create(Arrays.asList(RT.vector(new Object[] { Symbol.intern(null, "url") }))), (Object) RT.keyword(null, "column"), (Object) Integer.valueOf(1), (Object) RT.keyword(null, "line"), (Object) Integer.valueOf(25), (Object) RT.keyword(null, "file"), (Object) "vignette/storage/static_assets.clj");
        const__17 = (Var) RT.var("vignette.storage.static-assets", "create-static-image-storage");
        const__18 = Integer.valueOf(43);
        const__19 = PersistentList.create(Arrays.asList(RT.vector(new Object[] { Symbol.intern(null, "create-url") })));
        const__20 = (AFn) RT.map((Object) RT.keyword(null, "arglists"), (Object) PersistentList.create(Arrays.asList(RT.vector(new Object[] { Symbol.intern(null, "create-url") }))), (Object) RT.keyword(null, "column"), (Object) Integer.valueOf(1), (Object) RT.keyword(null, "line"), (Object) Integer.valueOf(43), (Object) RT.keyword(null, "file"), (Object) "vignette/storage/static_assets.clj");
    }

    static {
        try {
            __init0();
            // This pushes thread bindings, and the finally below always pops them, even when
            // load() throws.
            clojure.lang.Compiler.pushNSandLoader(Class.forName("vignette.storage.static_assets__init").getClassLoader());
            try {
                load();
            } finally {
                clojure.lang.Var.popThreadBindings();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The cast to T is erased, so the original Throwable, checked or not, is thrown unwrapped; the
     * return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
