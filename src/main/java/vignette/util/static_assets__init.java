/*
 * Loads the Clojure namespace vignette.util.static-assets when this class is initialized. The
 * static block fills the shared static fields in __init0, pushes namespace and class-loader
 * bindings, then runs load. load switches to the namespace and runs its loading function. It then
 * gives materialize-static-asset-url its metadata and root function, so __init0 must run before
 * load.
 */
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

public class static_assets__init {
	public static Var inNsVar;
	public static AFn nsSymbol;
	public static AFn clojureCoreSymbol;
	public static Var materializeStaticAssetUrlVar;
	public static Keyword fileKeyword;
	public static Keyword columnKeyword;
	public static Object columnValue;
	public static Keyword lineKeyword;
	public static Object materializeStaticAssetUrlLine;
	public static Keyword arglistsKeyword;
	public static Object materializeStaticAssetUrlArglists;
	public static AFn materializeStaticAssetUrlMeta;

	static {
		try {
			static_assets__init.__init0();
			// The bindings pushed here are popped in the finally below, so the thread's bindings
			// stay balanced even when load throws.
			clojure.lang.Compiler.pushNSandLoader(Class.forName("vignette.util.static_assets__init")
					.getClassLoader());
			try {
				static_assets__init.load();
			} finally {
				Var.popThreadBindings();
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public static void load() throws Exception {
		((IFn) inNsVar.getRawRoot()).invoke(nsSymbol);
		((IFn) new vignette.util.static_assets$loading__4910__auto__()).invoke();
		// The transaction is skipped only when the namespace is clojure.core itself; the two
		// symbols set in __init0 differ, so here it always runs.
		if (!nsSymbol.equals(clojureCoreSymbol)) {
			LockingTransaction.runInTransaction(new vignette.util.static_assets$fn__11843());
		}
		// Metadata is set before the root binding, so the var already carries its arglists, line
		// and file when it first holds a function.
		materializeStaticAssetUrlVar.setMeta((IPersistentMap) materializeStaticAssetUrlMeta);
		materializeStaticAssetUrlVar.bindRoot(new vignette.util.static_assets$materialize_static_asset_url());
	}

	public static void __init0() {
		inNsVar = RT.var("clojure.core", "in-ns");
		nsSymbol = Symbol.intern(null, "vignette.util.static-assets");
		clojureCoreSymbol = Symbol.intern(null, "clojure.core");
		materializeStaticAssetUrlVar = RT.var("vignette.util.static-assets", "materialize-static-asset-url");
		fileKeyword = RT.keyword(null, "file");
		columnKeyword = RT.keyword(null, "column");
		columnValue = 1;
		lineKeyword = RT.keyword(null, "line");
		materializeStaticAssetUrlLine = 5;
		arglistsKeyword = RT.keyword(null, "arglists");
		materializeStaticAssetUrlArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(
				new Object[] { Symbol.intern(null, "oid") }) }));
		materializeStaticAssetUrlMeta = (AFn) RT.map(arglistsKeyword, materializeStaticAssetUrlArglists, columnKeyword, columnValue, lineKeyword, materializeStaticAssetUrlLine, fileKeyword, "vignette/util/static_assets.clj");
	}

	/**
	 * Throws any Throwable, checked or not, unwrapped, because the cast to T is unchecked; the
	 * RuntimeException return type only lets callers write throw rethrow(t).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
