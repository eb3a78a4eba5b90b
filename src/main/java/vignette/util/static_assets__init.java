package vignette.util;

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
 * Loads the vignette.util.static-assets namespace when this class is initialized, and defines its
 * var materialize-static-asset-url.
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
	public static AFn const__11;

	static {
		try {
			// Constants must be filled before load() reads them.
			static_assets__init.__init0();
			clojure.lang.Compiler.pushNSandLoader(Class.forName("vignette.util.static_assets__init")
					.getClassLoader());
			// pushNSandLoader pushes thread bindings, so the pop sits in finally and still runs if
			// load() throws.
			try {
				static_assets__init.load();
			} finally {
				Var.popThreadBindings();
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * in-ns runs first so that the var bound below belongs to this namespace.
	 */
	public static void load() throws Exception {
		((IFn) static_assets__init.const__0.getRawRoot()).invoke(static_assets__init.const__1);
		((IFn) new vignette.util.static_assets$loading__4910__auto__()).invoke();
		if (!((Symbol) static_assets__init.const__1).equals(static_assets__init.const__2)) {
			LockingTransaction.runInTransaction((Callable) new vignette.util.static_assets$fn__11843());
		}
		// Metadata is set before the root is bound, so the var carries its arglists ([oid]), file,
		// line 5 and column 1.
		Var materializeVar = static_assets__init.const__3;
		materializeVar.setMeta((IPersistentMap) static_assets__init.const__11);
		materializeVar.bindRoot(new vignette.util.static_assets$materialize_static_asset_url());
	}

	public static void __init0() {
		const__0 = ((Var) RT.var("clojure.core", "in-ns"));
		const__1 = ((AFn) Symbol.intern(null, "vignette.util.static-assets"));
		const__2 = ((AFn) Symbol.intern(null, "clojure.core"));
		const__3 = ((Var) RT.var("vignette.util.static-assets", "materialize-static-asset-url"));
		const__4 = ((Keyword) RT.keyword(null, "file"));
		const__5 = ((Keyword) RT.keyword(null, "column"));
		const__6 = 1;
		const__7 = ((Keyword) RT.keyword(null, "line"));
		const__8 = 5;
		const__9 = ((Keyword) RT.keyword(null, "arglists"));
		const__10 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(
				new Object[] { Symbol.intern(null, "oid") }) }));
		const__11 = ((AFn) RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList
				.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "oid") }) })),
				RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 5, RT.keyword(null,
						"file"), "vignette/util/static_assets.clj" }));
	}

	/**
	 * The generic cast lets a checked Throwable leave the static initializer unwrapped, and the
	 * return type lets callers write "throw".
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
