/*
 * Sets up the vignette.system namespace when the class is initialized: two default settings bound
 * to Long values and a create-system function taking stores. __init0 prepares the vars and
 * metadata maps, and the static initializer pushes namespace and loader bindings around load. load
 * switches into the namespace and binds default-max-threads to 150 and default-queue-size to 9000.
 * It then invokes one more function object and, last, binds create-system.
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

public class system__init {
    public static Var inNsVar;
    public static AFn systemNsSymbol;
    public static AFn clojureCoreSymbol;
    public static Var defaultMaxThreadsVar;
    public static Keyword fileKeyword;
    public static Keyword columnKeyword;
    public static Object columnValue;
    public static Keyword lineKeyword;
    public static Object defaultMaxThreadsLine;
    public static AFn defaultMaxThreadsMeta;
    public static Object defaultMaxThreadsValue;
    public static Var defaultQueueSizeVar;
    public static Object defaultQueueSizeLine;
    public static AFn defaultQueueSizeMeta;
    public static Object defaultQueueSizeValue;
    public static Var createSystemVar;
    public static Object createSystemLine;
    public static Keyword arglistsKeyword;
    public static Object createSystemArglists;
    public static AFn createSystemMeta;

    public static void load() throws Exception {
        ((IFn)inNsVar.getRawRoot()).invoke(systemNsSymbol);
        ((IFn)(new system$loading__4910__auto__())).invoke();
        // The symbols are fixed and differ, so this transaction always runs.
        if (!((Symbol)systemNsSymbol).equals(clojureCoreSymbol)) LockingTransaction.runInTransaction((Callable)(new system$fn__12430()));
        defaultMaxThreadsVar.setMeta((IPersistentMap)defaultMaxThreadsMeta);
        // 150L autoboxes to a Long, the same type a Clojure integer literal has, so Clojure code
        // reading this var gets that type.
        defaultMaxThreadsVar.bindRoot(defaultMaxThreadsValue);
        defaultQueueSizeVar.setMeta((IPersistentMap)defaultQueueSizeMeta);
        defaultQueueSizeVar.bindRoot(defaultQueueSizeValue);
        ((IFn)(new system$fn__12433())).invoke();
        // Bound only after the call just above, so during that call create-system has not yet been
        // given its root here, while both defaults already have theirs.
        createSystemVar.setMeta((IPersistentMap)createSystemMeta);
        createSystemVar.bindRoot(new system$create_system());
    }

    static {
        try {
            __init0();
            // Pushes the namespace and loader bindings that in-ns in load needs in order to set
            // *ns*.
            clojure.lang.Compiler.pushNSandLoader(Class.forName("vignette.system__init").getClassLoader());

            try {
                load();
            }
            finally {
                // Pops the frame even if load throws.
                Var.popThreadBindings();
            }

        }

        catch (Throwable undeclared$) {
            // Any failure propagates and leaves the class uninitialized.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * RT.var creates each vignette.system var if absent; the Long and Integer values here come
     * from autoboxing.
     */
    public static void __init0() {
        system__init.inNsVar = (Var)RT.var("clojure.core", "in-ns");
        system__init.systemNsSymbol = (AFn)Symbol.intern((String)null, "vignette.system");
        system__init.clojureCoreSymbol = (AFn)Symbol.intern((String)null, "clojure.core");
        system__init.defaultMaxThreadsVar = (Var)RT.var("vignette.system", "default-max-threads");
        system__init.fileKeyword = (Keyword)RT.keyword((String)null, "file");
        system__init.columnKeyword = (Keyword)RT.keyword((String)null, "column");
        system__init.columnValue = 1;
        system__init.lineKeyword = (Keyword)RT.keyword((String)null, "line");
        system__init.defaultMaxThreadsLine = 11;
        system__init.defaultMaxThreadsMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "line"), 11, RT.keyword((String)null, "file"), "vignette/system.clj" });
        system__init.defaultMaxThreadsValue = 150L;
        system__init.defaultQueueSizeVar = (Var)RT.var("vignette.system", "default-queue-size");
        system__init.defaultQueueSizeLine = 12;
        system__init.defaultQueueSizeMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "line"), 12, RT.keyword((String)null, "file"), "vignette/system.clj" });
        system__init.defaultQueueSizeValue = 9000L;
        system__init.createSystemVar = (Var)RT.var("vignette.system", "create-system");
        system__init.createSystemLine = 41;
        system__init.arglistsKeyword = (Keyword)RT.keyword((String)null, "arglists");
        system__init.createSystemArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "stores") }) }));
        system__init.createSystemMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "stores") }) })), RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "line"), 41, RT.keyword((String)null, "file"), "vignette/system.clj" });
    }

    // rethrows any Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased cast rethrows the original Throwable without wrapping it.
        throw (T) thrown;
    }
}
