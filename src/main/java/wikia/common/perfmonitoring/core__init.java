/*
 * Loads the Clojure namespace wikia.common.perfmonitoring.core into the runtime: the static
 * initializer first fills every static field with the namespace's symbols, keywords, vars and
 * metadata maps, then runs load() with the namespace and class loader pushed as thread bindings.
 * load() switches into the namespace and marks four vars as declared. It then binds private
 * settings read through environ's env (host, port, app name, series name), plus an empty config
 * atom. Finally it binds each public function var to its implementing class and flags timing as a
 * macro. Any failure at either stage escapes class initialization unwrapped.
 */
package wikia.common.perfmonitoring;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Reflector;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Holds no instance state; loading the class is what defines the namespace, and the public static
 * fields stay readable afterwards.
 */
public class core__init {
    public core__init() {
    }

    static {
        try {
            // Must run before load(), because load() reads only the static fields this call
            // assigns; reversing the order would dereference nulls.
            __init0();
            // Pushes thread bindings for the current namespace and loader so that code run during
            // load() resolves against this namespace and this class's loader.
            clojure.lang.Compiler.pushNSandLoader(Class.forName("wikia.common.perfmonitoring.core__init").getClassLoader());

            try {
                load();
            } finally {
                // Pops the bindings pushed just above even when load() throws, so a failed load
                // leaves no stale bindings on this thread.
                Var.popThreadBindings();
            }
        } catch (Throwable t) {
            // Passes the original throwable through unchanged, so a checked exception from loading
            // is not wrapped before it escapes the static block.
            throw rethrow(t);
        }
    }

    public static void load() {
        try {
            ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
            ((IFn)(new core$loading__4910__auto__())).invoke();
            // The transaction runs only when the namespace symbol differs from clojure.core; here
            // the two symbols are always different, so it always runs.
            if (!((Symbol)(Object)nsSymbol).equals(clojureCoreSymbol)) {
                LockingTransaction.runInTransaction(new core$fn__2132());
            }

            // These four vars get :declared metadata before any value is bound, so they can be
            // referenced before their definitions. Three of them get full metadata further down;
            // write-listener gets no root binding in this method.
            formatContentVar.setMeta((IPersistentMap)formatContentPlaceholderMeta);
            formatSeriesNameVar.setMeta((IPersistentMap)formatSeriesNamePlaceholderMeta);
            sendDataVar.setMeta((IPersistentMap)sendDataPlaceholderMeta);
            writeListenerVar.setMeta((IPersistentMap)writeListenerPlaceholderMeta);

            Var host = hostVar;
            host.setMeta((IPersistentMap)hostMeta);
            // Binds host to whatever env returns for :perfmonitoring-host. No default is supplied,
            // so an unset key leaves host nil.
            host.bindRoot(((IFn)envVar.getRawRoot()).invoke(perfmonitoringHostKey));

            Var port = portVar;
            port.setMeta((IPersistentMap)portMeta);
            // Reflector picks the Integer constructor that fits the runtime argument. A String
            // from the environment is parsed, and a non-numeric string makes the load fail. The
            // Long default of 5551 is narrowed through the int constructor.
            port.bindRoot(Reflector.invokeConstructor(Class.forName("java.lang.Integer"), new Object[]{((IFn)envVar.getRawRoot()).invoke(perfmonitoringPortKey, perfmonitoringPortDefault)}));

            Var app = appVar;
            app.setMeta((IPersistentMap)appMeta);
            // Falls back to "wikia" and lowercases the result, so an environment value like
            // "Wikia" becomes "wikia". toLowerCase is called reflectively, so the value must be a
            // String.
            app.bindRoot(Reflector.invokeNoArgInstanceMember(((IFn)envVar.getRawRoot()).invoke(perfmonitoringAppKey, "wikia"), "toLowerCase"));

            Var seriesName = seriesNameVar;
            seriesName.setMeta((IPersistentMap)seriesNameMeta);
            // Unlike app, the default here is the keyword :metrics, not a string, and no case
            // change is applied.
            seriesName.bindRoot(((IFn)envVar.getRawRoot()).invoke(perfmonitoringSeriesNameKey, metricsKey));

            Var config = configVar;
            config.setMeta((IPersistentMap)configMeta);
            // config starts as an atom holding nil; nothing in this method puts a value into it.
            config.bindRoot(((IFn)atomVar.getRawRoot()).invoke((Object)null));

            Var getSeriesName = getSeriesNameVar;
            getSeriesName.setMeta((IPersistentMap)getSeriesNameMeta);
            getSeriesName.bindRoot(new core$get_series_name());

            Var init = initVar;
            init.setMeta((IPersistentMap)initMeta);
            init.bindRoot(new core$init());

            Var formatSeriesName = formatSeriesNameVar;
            formatSeriesName.setMeta((IPersistentMap)formatSeriesNameMeta);
            formatSeriesName.bindRoot(new core$format_series_name());

            Var formatContent = formatContentVar;
            formatContent.setMeta((IPersistentMap)formatContentMeta);
            formatContent.bindRoot(new core$format_content());

            Var sendData = sendDataVar;
            sendData.setMeta((IPersistentMap)sendDataMeta);
            sendData.bindRoot(new core$send_data());

            Var publish = publishVar;
            publish.setMeta((IPersistentMap)publishMeta);
            publish.bindRoot(new core$publish());

            Var currentTime = currentTimeVar;
            currentTime.setMeta((IPersistentMap)currentTimeMeta);
            currentTime.bindRoot(new core$current_time());

            Var timing = timingVar;
            timing.setMeta((IPersistentMap)timingMeta);
            // The bound object is a function, but setMacro below makes calls to timing expand at
            // compile time, taking a metric and a body as the arglists metadata shows.
            timing.bindRoot(new core$timing());
            ((Var)timingVar).setMacro();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Assigns every static field in dependency order: keywords and the numbers in metadata maps
     * are created before the maps that contain them.
     */
    public static void __init0() {
        inNsVar = RT.var("clojure.core", "in-ns");
        // Interned symbols compare by value, so the equality test in load() works on this fresh
        // instance.
        nsSymbol = Symbol.intern(null, "wikia.common.perfmonitoring.core");
        clojureCoreSymbol = Symbol.intern(null, "clojure.core");
        formatContentVar = RT.var("wikia.common.perfmonitoring.core", "format-content");
        fileKey = RT.keyword(null, "file");
        columnKey = RT.keyword(null, "column");
        one = 1;
        lineKey = RT.keyword(null, "line");
        six = 6;
        declaredKey = RT.keyword(null, "declared");
        // Shared shape for the four declared-var maps: same column and position values and the
        // same file key, with :declared true in place of :arglists.
        formatContentPlaceholderMeta = (AFn)RT.map(new Object[]{columnKey, one, declaredKey, Boolean.TRUE, lineKey, six, fileKey, "wikia/common/perfmonitoring/core.clj"});
        formatSeriesNameVar = RT.var("wikia.common.perfmonitoring.core", "format-series-name");
        formatSeriesNamePlaceholderMeta = (AFn)RT.map(new Object[]{columnKey, one, declaredKey, Boolean.TRUE, lineKey, six, fileKey, "wikia/common/perfmonitoring/core.clj"});
        sendDataVar = RT.var("wikia.common.perfmonitoring.core", "send-data");
        sendDataPlaceholderMeta = (AFn)RT.map(new Object[]{columnKey, one, declaredKey, Boolean.TRUE, lineKey, six, fileKey, "wikia/common/perfmonitoring/core.clj"});
        writeListenerVar = RT.var("wikia.common.perfmonitoring.core", "write-listener");
        writeListenerPlaceholderMeta = (AFn)RT.map(new Object[]{columnKey, one, declaredKey, Boolean.TRUE, lineKey, six, fileKey, "wikia/common/perfmonitoring/core.clj"});
        hostVar = RT.var("wikia.common.perfmonitoring.core", "host");
        eleven = 11;
        privateKey = RT.keyword(null, "private");
        // Metadata for host, port, app, series-name and config carries :private true, so those
        // vars are not meant for use outside this namespace.
        hostMeta = (AFn)RT.map(new Object[]{columnKey, one, privateKey, Boolean.TRUE, lineKey, eleven, fileKey, "wikia/common/perfmonitoring/core.clj"});
        envVar = RT.var("environ.core", "env");
        perfmonitoringHostKey = RT.keyword(null, "perfmonitoring-host");
        portVar = RT.var("wikia.common.perfmonitoring.core", "port");
        twelve = 12;
        portMeta = (AFn)RT.map(new Object[]{columnKey, one, privateKey, Boolean.TRUE, lineKey, twelve, fileKey, "wikia/common/perfmonitoring/core.clj"});
        perfmonitoringPortKey = RT.keyword(null, "perfmonitoring-port");
        // A long literal, so the constructor call in load() receives a Long when the environment
        // lacks the key.
        perfmonitoringPortDefault = 5551L;
        appVar = RT.var("wikia.common.perfmonitoring.core", "app");
        thirteen = 13;
        appMeta = (AFn)RT.map(new Object[]{columnKey, one, privateKey, Boolean.TRUE, lineKey, thirteen, fileKey, "wikia/common/perfmonitoring/core.clj"});
        perfmonitoringAppKey = RT.keyword(null, "perfmonitoring-app");
        seriesNameVar = RT.var("wikia.common.perfmonitoring.core", "series-name");
        fourteen = 14;
        seriesNameMeta = (AFn)RT.map(new Object[]{columnKey, one, privateKey, Boolean.TRUE, lineKey, fourteen, fileKey, "wikia/common/perfmonitoring/core.clj"});
        perfmonitoringSeriesNameKey = RT.keyword(null, "perfmonitoring-series-name");
        metricsKey = RT.keyword(null, "metrics");
        configVar = RT.var("wikia.common.perfmonitoring.core", "config");
        fifteen = 15;
        configMeta = (AFn)RT.map(new Object[]{columnKey, one, privateKey, Boolean.TRUE, lineKey, fifteen, fileKey, "wikia/common/perfmonitoring/core.clj"});
        atomVar = RT.var("clojure.core", "atom");
        getSeriesNameVar = RT.var("wikia.common.perfmonitoring.core", "get-series-name");
        seventeen = 17;
        arglistsKey = RT.keyword(null, "arglists");
        // An arglists value is a list of parameter vectors, one per arity. An empty vector means
        // the function takes no arguments.
        noArgArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[0])}));
        getSeriesNameMeta = (AFn)RT.map(new Object[]{arglistsKey, noArgArglists, columnKey, one, lineKey, seventeen, fileKey, "wikia/common/perfmonitoring/core.clj"});
        initVar = RT.var("wikia.common.perfmonitoring.core", "init");
        twentyOne = 21;
        initArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[0])}));
        initMeta = (AFn)RT.map(new Object[]{arglistsKey, initArglists, columnKey, one, lineKey, twentyOne, fileKey, "wikia/common/perfmonitoring/core.clj"});
        twentySeven = 27;
        seriesNameArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "series-name")})}));
        formatSeriesNameMeta = (AFn)RT.map(new Object[]{arglistsKey, seriesNameArglists, columnKey, one, lineKey, twentySeven, fileKey, "wikia/common/perfmonitoring/core.clj"});
        thirtyThree = 33;
        pointArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "point")})}));
        formatContentMeta = (AFn)RT.map(new Object[]{arglistsKey, pointArglists, columnKey, one, lineKey, thirtyThree, fileKey, "wikia/common/perfmonitoring/core.clj"});
        fortyTwo = 42;
        contentArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "content")})}));
        sendDataMeta = (AFn)RT.map(new Object[]{arglistsKey, contentArglists, columnKey, one, lineKey, fortyTwo, fileKey, "wikia/common/perfmonitoring/core.clj"});
        publishVar = RT.var("wikia.common.perfmonitoring.core", "publish");
        fiftyFour = 54;
        // publish lists two arities, [series-name point] and [point]. The single-argument form
        // presumably falls back to a series name supplied elsewhere.
        publishArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "series-name"), Symbol.intern(null, "point")}), RT.vector(new Object[]{Symbol.intern(null, "point")})}));
        publishMeta = (AFn)RT.map(new Object[]{arglistsKey, publishArglists, columnKey, one, lineKey, fiftyFour, fileKey, "wikia/common/perfmonitoring/core.clj"});
        currentTimeVar = RT.var("wikia.common.perfmonitoring.core", "current-time");
        sixtyTwo = 62;
        currentTimeArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[0])}));
        currentTimeMeta = (AFn)RT.map(new Object[]{arglistsKey, currentTimeArglists, columnKey, one, lineKey, sixtyTwo, fileKey, "wikia/common/perfmonitoring/core.clj"});
        timingVar = RT.var("wikia.common.perfmonitoring.core", "timing");
        sixtySix = 66;
        // The & symbol in the vector marks body as variadic, so timing accepts any number of body
        // forms after metric.
        timingArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "metric"), Symbol.intern(null, "&"), Symbol.intern(null, "body")})}));
        timingMeta = (AFn)RT.map(new Object[]{arglistsKey, timingArglists, columnKey, one, lineKey, sixtySix, fileKey, "wikia/common/perfmonitoring/core.clj"});
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Fields filled once by __init0 during class initialization and read by load(). They are
     * public and mutable, so reassigning one after loading changes nothing already bound.
     */
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static AFn clojureCoreSymbol;
    public static Var formatContentVar;
    public static Keyword fileKey;
    public static Keyword columnKey;
    public static Object one;
    public static Keyword lineKey;
    public static Object six;
    public static Keyword declaredKey;
    public static AFn formatContentPlaceholderMeta;
    public static Var formatSeriesNameVar;
    public static AFn formatSeriesNamePlaceholderMeta;
    public static Var sendDataVar;
    public static AFn sendDataPlaceholderMeta;
    public static Var writeListenerVar;
    public static AFn writeListenerPlaceholderMeta;
    public static Var hostVar;
    public static Object eleven;
    public static Keyword privateKey;
    public static AFn hostMeta;
    public static Var envVar;
    public static Keyword perfmonitoringHostKey;
    public static Var portVar;
    public static Object twelve;
    public static AFn portMeta;
    public static Keyword perfmonitoringPortKey;
    /**
     * Typed Object because it holds a boxed Long, not an int.
     */
    public static Object perfmonitoringPortDefault;
    public static Var appVar;
    public static Object thirteen;
    public static AFn appMeta;
    public static Keyword perfmonitoringAppKey;
    public static Var seriesNameVar;
    public static Object fourteen;
    public static AFn seriesNameMeta;
    public static Keyword perfmonitoringSeriesNameKey;
    public static Keyword metricsKey;
    public static Var configVar;
    public static Object fifteen;
    public static AFn configMeta;
    public static Var atomVar;
    public static Var getSeriesNameVar;
    public static Object seventeen;
    public static Keyword arglistsKey;
    public static Object noArgArglists;
    public static AFn getSeriesNameMeta;
    public static Var initVar;
    public static Object twentyOne;
    public static Object initArglists;
    public static AFn initMeta;
    public static Object twentySeven;
    public static Object seriesNameArglists;
    public static AFn formatSeriesNameMeta;
    public static Object thirtyThree;
    public static Object pointArglists;
    public static AFn formatContentMeta;
    public static Object fortyTwo;
    public static Object contentArglists;
    public static AFn sendDataMeta;
    public static Var publishVar;
    public static Object fiftyFour;
    public static Object publishArglists;
    public static AFn publishMeta;
    public static Var currentTimeVar;
    public static Object sixtyTwo;
    public static Object currentTimeArglists;
    public static AFn currentTimeMeta;
    public static Var timingVar;
    public static Object sixtySix;
    public static Object timingArglists;
    /**
     * Last metadata map used by load(); its :arglists entry describes the macro's source form, not
     * the underlying function's signature.
     */
    public static AFn timingMeta;

}
