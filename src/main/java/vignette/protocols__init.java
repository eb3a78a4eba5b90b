/*
 * Registers the vignette.protocols namespace and its SystemAPI protocol with the Clojure runtime
 * when the class is initialized. The static initializer fills the static fields through __init0,
 * pushes namespace and loader bindings, runs load, then pops the bindings. load switches into the
 * namespace and checks the SystemAPI var. It then merges a description of three methods into the
 * var's root map: stop, start (which also takes a port) and stores. Last, it hands that map to
 * clojure.core to rebuild method dispatch. load reads every field, so all of them must be set
 * before it starts.
 */
package vignette;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * The fields are public static and are filled by __init0 before load reads them, so none of the
 * ones load uses may be null when load begins.
 */
public class protocols__init {
    public static Var inNsVar;
    public static AFn protocolsNsSymbol;
    public static AFn clojureCoreSymbol;
    public static Var alterMetaVar;
    public static Var systemApiVar;
    public static Var assocVar;
    public static Keyword docKeyword;
    public static Var assertSameProtocolVar;
    /**
     * Holds three method symbols in the order stop, start, stores, each with :arglists and a nil
     * :doc in its metadata; load passes this list, together with the SystemAPI var, to
     * assert-same-protocol.
     */
    public static ISeq methodSignatures;
    public static Var alterVarRootVar;
    public static Var mergeVar;
    public static Keyword onKeyword;
    public static AFn systemApiOnSymbol;
    public static Keyword onInterfaceKeyword;
    public static Object systemApiInterface;
    /**
     * Base protocol description with :on set to the fully qualified interface symbol and
     * :on-interface set to the loaded interface class; load assoc's the remaining keys onto this
     * map before merging it.
     */
    public static AFn protocolMap;
    public static Keyword sigsKeyword;
    /**
     * Has one entry per method, keyed by :stop, :start and :stores, each holding a nil :doc, its
     * :arglists and the method symbol as :name; start alone has two parameters, this and port.
     */
    public static AFn sigsMap;
    public static Keyword varKeyword;
    public static Keyword methodMapKeyword;
    public static Keyword startKeyword;
    public static Keyword storesKeyword;
    public static Keyword stopKeyword;
    /**
     * Maps each method keyword to itself, e.g. :start to :start, and becomes the :method-map entry
     * of the protocol map.
     */
    public static AFn methodMapValue;
    public static Keyword methodBuildersKeyword;
    public static Var internVar;
    public static Var nsVar;
    public static Var withMetaVar;
    public static AFn storesSymbolWithMeta;
    /**
     * In load this is merged with {:protocol SystemAPI-var} to form the metadata of the interned
     * stores var; stopSig and startSig do the same for stop and start.
     */
    public static AFn storesSig;
    public static Keyword protocolKeyword;
    public static AFn stopSymbolWithMeta;
    public static AFn stopSig;
    public static AFn startSymbolWithMeta;
    public static AFn startSig;
    public static Var resetMethodsVar;
    public static AFn systemApiSymbol;

    /**
     * Needs a thread binding for *ns*, because in-ns sets *ns* and a var can only be set while it
     * has a thread binding; the static initializer pushes that binding before calling this.
     */
    public static void load() throws Exception {
        ((IFn)inNsVar.getRawRoot()).invoke(protocolsNsSymbol);
        ((IFn)(new protocols$loading__4910__auto__())).invoke();
        // The two symbols are fixed and differ, so the callable always runs, inside an STM
        // transaction that retries it on conflict.
        if (!((Symbol)protocolsNsSymbol).equals(clojureCoreSymbol)) LockingTransaction.runInTransaction((Callable)(new protocols$fn__220()));
        ((IFn)(new protocols$fn__228())).invoke();
        ((IFn)alterMetaVar.getRawRoot()).invoke(systemApiVar, assocVar.getRawRoot(), docKeyword, null);
        ((IFn)assertSameProtocolVar).invoke(systemApiVar, methodSignatures);
        ((IFn)alterVarRootVar.getRawRoot()).invoke(systemApiVar, mergeVar.getRawRoot(), ((IFn)assocVar.getRawRoot()).invoke(protocolMap, sigsKeyword, sigsMap, varKeyword, systemApiVar, methodMapKeyword, methodMapValue, methodBuildersKeyword, RT.map(new Object[] { ((IFn)internVar.getRawRoot()).invoke(nsVar.get(), ((IFn)withMetaVar.getRawRoot()).invoke(storesSymbolWithMeta, ((IFn)mergeVar.getRawRoot()).invoke(storesSig, RT.mapUniqueKeys(new Object[] { protocolKeyword, systemApiVar })))), (new protocols$fn__231()), ((IFn)internVar.getRawRoot()).invoke(nsVar.get(), ((IFn)withMetaVar.getRawRoot()).invoke(stopSymbolWithMeta, ((IFn)mergeVar.getRawRoot()).invoke(stopSig, RT.mapUniqueKeys(new Object[] { protocolKeyword, systemApiVar })))), (new protocols$fn__242()), ((IFn)internVar.getRawRoot()).invoke(nsVar.get(), ((IFn)withMetaVar.getRawRoot()).invoke(startSymbolWithMeta, ((IFn)mergeVar.getRawRoot()).invoke(startSig, RT.mapUniqueKeys(new Object[] { protocolKeyword, systemApiVar })))), (new protocols$fn__253()) })));
        ((IFn)resetMethodsVar.getRawRoot()).invoke(systemApiVar.getRawRoot());
    }

    static {
        // Order matters: fields first because load reads them, then the bindings load needs, then
        // load itself.
        try {
            __init0();
            // Pushes thread bindings for the namespace and class loader, using this class's own
            // loader; in-ns inside load then sets the pushed *ns* binding instead of failing.
            clojure.lang.Compiler.pushNSandLoader(Class.forName("vignette.protocols__init").getClassLoader());

            try {
                load();
            }
            finally {
                // Pops the frame pushed above even when load throws, so a failed load does not
                // leave those bindings on the current thread.
                Var.popThreadBindings();
            }

        }

        catch (Throwable undeclared$) {
            // Any failure, checked or not, leaves the static initializer unchanged; the JVM wraps
            // non-Error throwables in ExceptionInInitializerError, and the class cannot then be
            // used.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * RT.var looks up the named var and creates it, and its namespace, if absent, so vars such as
     * vignette.protocols/SystemAPI exist before load touches them.
     */
    public static void __init0() {
        try {
            protocols__init.inNsVar = (Var)RT.var("clojure.core", "in-ns");
            protocols__init.protocolsNsSymbol = (AFn)Symbol.intern((String)null, "vignette.protocols");
            protocols__init.clojureCoreSymbol = (AFn)Symbol.intern((String)null, "clojure.core");
            protocols__init.alterMetaVar = (Var)RT.var("clojure.core", "alter-meta!");
            protocols__init.systemApiVar = (Var)RT.var("vignette.protocols", "SystemAPI");
            protocols__init.assocVar = (Var)RT.var("clojure.core", "assoc");
            protocols__init.docKeyword = (Keyword)RT.keyword((String)null, "doc");
            protocols__init.assertSameProtocolVar = (Var)RT.var("clojure.core", "assert-same-protocol");
            protocols__init.methodSignatures = (ISeq)PersistentList.create(Arrays.asList(new Object[] { ((IObj)Symbol.intern((String)null, "stop")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "this") }) })), RT.keyword((String)null, "doc"), null })), ((IObj)Symbol.intern((String)null, "start")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "this"), Symbol.intern((String)null, "port") }) })), RT.keyword((String)null, "doc"), null })), ((IObj)Symbol.intern((String)null, "stores")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "this") }) })), RT.keyword((String)null, "doc"), null })) }));
            protocols__init.alterVarRootVar = (Var)RT.var("clojure.core", "alter-var-root");
            protocols__init.mergeVar = (Var)RT.var("clojure.core", "merge");
            protocols__init.onKeyword = (Keyword)RT.keyword((String)null, "on");
            protocols__init.systemApiOnSymbol = (AFn)Symbol.intern((String)null, "vignette.protocols.SystemAPI");
            protocols__init.onInterfaceKeyword = (Keyword)RT.keyword((String)null, "on-interface");
            // Loads the interface class by name; if it cannot be found, the ClassNotFoundException
            // reaches the catch below and class initialization fails.
            protocols__init.systemApiInterface = Class.forName("vignette.protocols.SystemAPI");
            protocols__init.protocolMap = (AFn)RT.map(new Object[] { RT.keyword((String)null, "on"), Symbol.intern((String)null, "vignette.protocols.SystemAPI"), RT.keyword((String)null, "on-interface"), Class.forName("vignette.protocols.SystemAPI") });
            protocols__init.sigsKeyword = (Keyword)RT.keyword((String)null, "sigs");
            protocols__init.sigsMap = (AFn)RT.map(new Object[] { RT.keyword((String)null, "stop"), RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "this") }) })), RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "stop")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "this") }) })), RT.keyword((String)null, "doc"), null })) }), RT.keyword((String)null, "start"), RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "this"), Symbol.intern((String)null, "port") }) })), RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "start")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "this"), Symbol.intern((String)null, "port") }) })), RT.keyword((String)null, "doc"), null })) }), RT.keyword((String)null, "stores"), RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "this") }) })), RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "stores")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "this") }) })), RT.keyword((String)null, "doc"), null })) }) });
            protocols__init.varKeyword = (Keyword)RT.keyword((String)null, "var");
            protocols__init.methodMapKeyword = (Keyword)RT.keyword((String)null, "method-map");
            protocols__init.startKeyword = (Keyword)RT.keyword((String)null, "start");
            protocols__init.storesKeyword = (Keyword)RT.keyword((String)null, "stores");
            protocols__init.stopKeyword = (Keyword)RT.keyword((String)null, "stop");
            protocols__init.methodMapValue = (AFn)RT.map(new Object[] { RT.keyword((String)null, "start"), RT.keyword((String)null, "start"), RT.keyword((String)null, "stores"), RT.keyword((String)null, "stores"), RT.keyword((String)null, "stop"), RT.keyword((String)null, "stop") });
            protocols__init.methodBuildersKeyword = (Keyword)RT.keyword((String)null, "method-builders");
            protocols__init.internVar = (Var)RT.var("clojure.core", "intern");
            protocols__init.nsVar = (Var)RT.var("clojure.core", "*ns*");
            protocols__init.withMetaVar = (Var)RT.var("clojure.core", "with-meta");
            protocols__init.storesSymbolWithMeta = (AFn)((IObj)Symbol.intern((String)null, "stores")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "this") }) })), RT.keyword((String)null, "doc"), null }));
            protocols__init.storesSig = (AFn)RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "this") }) })), RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "stores")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "this") }) })), RT.keyword((String)null, "doc"), null })) });
            protocols__init.protocolKeyword = (Keyword)RT.keyword((String)null, "protocol");
            protocols__init.stopSymbolWithMeta = (AFn)((IObj)Symbol.intern((String)null, "stop")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "this") }) })), RT.keyword((String)null, "doc"), null }));
            protocols__init.stopSig = (AFn)RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "this") }) })), RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "stop")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "this") }) })), RT.keyword((String)null, "doc"), null })) });
            protocols__init.startSymbolWithMeta = (AFn)((IObj)Symbol.intern((String)null, "start")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "this"), Symbol.intern((String)null, "port") }) })), RT.keyword((String)null, "doc"), null }));
            protocols__init.startSig = (AFn)RT.map(new Object[] { RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "this"), Symbol.intern((String)null, "port") }) })), RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "start")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "this"), Symbol.intern((String)null, "port") }) })), RT.keyword((String)null, "doc"), null })) });
            protocols__init.resetMethodsVar = (Var)RT.var("clojure.core", "-reset-methods");
            protocols__init.systemApiSymbol = (AFn)Symbol.intern((String)null, "SystemAPI");
        }

        catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // rethrows any Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is, without
        // wrapping or a throws clause; the RuntimeException return type only lets callers write
        // throw rethrow$(...).
        throw (T) thrown;
    }
}
