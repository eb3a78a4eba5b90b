/*
 * Defines the Clojure namespace vignette.http.legacy.route-helpers when this class is initialized.
 * __init0 first fills the static fields with interned vars, symbols, keywords, literal values and
 * metadata maps. The static block then pushes namespace and class-loader bindings, runs load(),
 * and pops those bindings. load() switches to the namespace and sets up the default-width value.
 * It first marks ten route vars as declared, then gives the helpers their final metadata and
 * function objects in a set order.
 */
package vignette.http.legacy;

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

public class route_helpers__init {
    /**
     * Throws any Throwable, checked or not, without wrapping it: the unchecked cast to T is
     * erased, so the original exception object reaches the caller unchanged. The declared
     * RuntimeException return type only lets callers write "throw rethrow(t)" so the compiler sees
     * the branch end; the method never actually returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Static state shared by __init0 and load(): __init0 writes every field once, and load() only
     * reads them. So __init0 must run before load().
     */
    public static Var inNsVar;
    public static AFn routeHelpersNs;
    public static AFn coreNs;
    public static Var defaultWidthVar;
    public static Keyword fileKey;
    public static Keyword columnKey;
    public static Object columnOne;
    public static Keyword lineKey;
    public static Object defaultWidthLine;
    public static AFn defaultWidthMeta;
    /**
     * Root value for default-width, assigned in __init0 as the long 200.
     */
    public static Object defaultWidthValue;
    public static Var routeToRevisionVar;
    public static Object routeToRevisionLine;
    public static Keyword declaredKey;
    public static AFn routeToRevisionMeta;
    public static Var routeToDimensionsVar;
    public static AFn routeToDimensionsMeta;
    public static Var routeToOffsetVar;
    public static AFn routeToOffsetMeta;
    public static Var routeToThumbModeVar;
    public static AFn routeToThumbModeMeta;
    public static Var routeToOptionsVar;
    public static AFn routeToOptionsMeta;
    public static Var routeToThumbMapVar;
    public static AFn routeToThumbMapMeta;
    public static Var routeToOriginalMapVar;
    public static AFn routeToOriginalMapMeta;
    public static Var routeToInteractiveMapsMapVar;
    public static AFn routeToInteractiveMapsMapMeta;
    public static Var routeToInteractiveMapsThumbnailMapVar;
    public static AFn routeToInteractiveMapsThumbnailMapMeta;
    public static Var routeToTimelineMapVar;
    public static AFn routeToTimelineMapMeta;
    public static Var archivePredVar;
    public static Object archiveLine;
    public static Keyword arglistsKey;
    public static Object archiveArglists;
    public static AFn archiveMeta;
    public static Var zoneVar;
    public static Object zoneLine;
    public static Object zoneArglists;
    public static AFn zoneMeta;
    public static Object thumbMapLine;
    public static Object thumbMapArglists;
    public static AFn thumbMapArgsMeta;
    public static Object originalMapLine;
    public static Object originalMapArglists;
    public static AFn originalMapArgsMeta;
    public static Object timelineLine;
    public static Object timelineArglists;
    public static AFn timelineMapArgsMeta;
    public static Object interactiveMapsLine;
    public static Object interactiveMapsArglists;
    public static AFn interactiveMapsArgsMeta;
    public static Object thumbnailLine;
    public static Object thumbnailArglists;
    public static AFn thumbnailArgsMeta;
    public static Object revisionLine;
    public static Object revisionArglists;
    public static AFn revisionArgsMeta;
    public static Var imageToFormatVar;
    public static Object imageToFormatLine;
    public static Object imageToFormatArglists;
    public static AFn imageToFormatMeta;
    public static Object optionsLine;
    public static Object optionsArglists;
    public static AFn optionsArgsMeta;
    public static Object dimensionsLine;
    public static Object dimensionsArglists;
    public static AFn dimensionsArgsMeta;
    public static Object offsetLine;
    public static Object offsetArglists;
    public static AFn offsetArgsMeta;

    public static void __init0() {
        // Resolves clojure.core/in-ns so load() can switch the current namespace before defining
        // anything.
        inNsVar = ((Var) (RT.var("clojure.core", "in-ns")));
        // Namespace name symbol used twice: as the in-ns argument, and in the comparison against
        // clojure.core in load().
        routeHelpersNs = ((AFn) (Symbol.intern(null, "vignette.http.legacy.route-helpers")));
        coreNs = ((AFn) (Symbol.intern(null, "clojure.core")));
        // RT.var interns the var in the named namespace at once, so every var referenced later
        // exists before load() touches it.
        defaultWidthVar = ((Var) (RT.var("vignette.http.legacy.route-helpers", "default-width")));
        fileKey = ((Keyword) (RT.keyword(null, "file")));
        columnKey = ((Keyword) (RT.keyword(null, "column")));
        columnOne = 1;
        lineKey = ((Keyword) (RT.keyword(null, "line")));
        defaultWidthLine = 8;
        defaultWidthMeta = ((AFn) (RT.map(new Object[]{RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 8, RT.keyword(null, "file"), "vignette/http/legacy/route_helpers.clj"})));
        // Boxed as a Long, so default-width holds 200L, not an Integer.
        defaultWidthValue = 200L;
        routeToRevisionVar = ((Var) (RT.var("vignette.http.legacy.route-helpers", "route->revision")));
        routeToRevisionLine = 10;
        declaredKey = ((Keyword) (RT.keyword(null, "declared")));
        routeToRevisionMeta = ((AFn) (RT.map(new Object[]{RT.keyword(null, "column"), 1, RT.keyword(null, "declared"), Boolean.TRUE, RT.keyword(null, "line"), 10, RT.keyword(null, "file"), "vignette/http/legacy/route_helpers.clj"})));
        routeToDimensionsVar = ((Var) (RT.var("vignette.http.legacy.route-helpers", "route->dimensions")));
        routeToDimensionsMeta = ((AFn) (RT.map(new Object[]{RT.keyword(null, "column"), 1, RT.keyword(null, "declared"), Boolean.TRUE, RT.keyword(null, "line"), 10, RT.keyword(null, "file"), "vignette/http/legacy/route_helpers.clj"})));
        routeToOffsetVar = ((Var) (RT.var("vignette.http.legacy.route-helpers", "route->offset")));
        routeToOffsetMeta = ((AFn) (RT.map(new Object[]{RT.keyword(null, "column"), 1, RT.keyword(null, "declared"), Boolean.TRUE, RT.keyword(null, "line"), 10, RT.keyword(null, "file"), "vignette/http/legacy/route_helpers.clj"})));
        routeToThumbModeVar = ((Var) (RT.var("vignette.http.legacy.route-helpers", "route->thumb-mode")));
        routeToThumbModeMeta = ((AFn) (RT.map(new Object[]{RT.keyword(null, "column"), 1, RT.keyword(null, "declared"), Boolean.TRUE, RT.keyword(null, "line"), 10, RT.keyword(null, "file"), "vignette/http/legacy/route_helpers.clj"})));
        routeToOptionsVar = ((Var) (RT.var("vignette.http.legacy.route-helpers", "route->options")));
        routeToOptionsMeta = ((AFn) (RT.map(new Object[]{RT.keyword(null, "column"), 1, RT.keyword(null, "declared"), Boolean.TRUE, RT.keyword(null, "line"), 10, RT.keyword(null, "file"), "vignette/http/legacy/route_helpers.clj"})));
        routeToThumbMapVar = ((Var) (RT.var("vignette.http.legacy.route-helpers", "route->thumb-map")));
        routeToThumbMapMeta = ((AFn) (RT.map(new Object[]{RT.keyword(null, "column"), 1, RT.keyword(null, "declared"), Boolean.TRUE, RT.keyword(null, "line"), 10, RT.keyword(null, "file"), "vignette/http/legacy/route_helpers.clj"})));
        routeToOriginalMapVar = ((Var) (RT.var("vignette.http.legacy.route-helpers", "route->original-map")));
        routeToOriginalMapMeta = ((AFn) (RT.map(new Object[]{RT.keyword(null, "column"), 1, RT.keyword(null, "declared"), Boolean.TRUE, RT.keyword(null, "line"), 10, RT.keyword(null, "file"), "vignette/http/legacy/route_helpers.clj"})));
        routeToInteractiveMapsMapVar = ((Var) (RT.var("vignette.http.legacy.route-helpers", "route->interactive-maps-map")));
        routeToInteractiveMapsMapMeta = ((AFn) (RT.map(new Object[]{RT.keyword(null, "column"), 1, RT.keyword(null, "declared"), Boolean.TRUE, RT.keyword(null, "line"), 10, RT.keyword(null, "file"), "vignette/http/legacy/route_helpers.clj"})));
        routeToInteractiveMapsThumbnailMapVar = ((Var) (RT.var("vignette.http.legacy.route-helpers", "route->interactive-maps-thumbnail-map")));
        routeToInteractiveMapsThumbnailMapMeta = ((AFn) (RT.map(new Object[]{RT.keyword(null, "column"), 1, RT.keyword(null, "declared"), Boolean.TRUE, RT.keyword(null, "line"), 10, RT.keyword(null, "file"), "vignette/http/legacy/route_helpers.clj"})));
        routeToTimelineMapVar = ((Var) (RT.var("vignette.http.legacy.route-helpers", "route->timeline-map")));
        routeToTimelineMapMeta = ((AFn) (RT.map(new Object[]{RT.keyword(null, "column"), 1, RT.keyword(null, "declared"), Boolean.TRUE, RT.keyword(null, "line"), 10, RT.keyword(null, "file"), "vignette/http/legacy/route_helpers.clj"})));
        archivePredVar = ((Var) (RT.var("vignette.http.legacy.route-helpers", "archive?")));
        archiveLine = 21;
        arglistsKey = ((Keyword) (RT.keyword(null, "arglists")));
        // Arglists for archive? is a list holding one vector [map], i.e. a single arity taking one
        // argument named map.
        archiveArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "map"))));
        archiveMeta = ((AFn) (RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "map")))), RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 21, RT.keyword(null, "file"), "vignette/http/legacy/route_helpers.clj"})));
        zoneVar = ((Var) (RT.var("vignette.http.legacy.route-helpers", "zone")));
        zoneLine = 24;
        zoneArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "map"))));
        zoneMeta = ((AFn) (RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "map")))), RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 24, RT.keyword(null, "file"), "vignette/http/legacy/route_helpers.clj"})));
        thumbMapLine = 32;
        // The route->... map builders (thumb, original, timeline, interactive maps, interactive
        // maps thumbnail) each take one argument named route-params. The remaining helpers take
        // map, and image->format takes file.
        thumbMapArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "route-params"))));
        thumbMapArgsMeta = ((AFn) (RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "route-params")))), RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 32, RT.keyword(null, "file"), "vignette/http/legacy/route_helpers.clj"})));
        originalMapLine = 44;
        originalMapArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "route-params"))));
        originalMapArgsMeta = ((AFn) (RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "route-params")))), RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 44, RT.keyword(null, "file"), "vignette/http/legacy/route_helpers.clj"})));
        timelineLine = 52;
        timelineArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "route-params"))));
        timelineMapArgsMeta = ((AFn) (RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "route-params")))), RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 52, RT.keyword(null, "file"), "vignette/http/legacy/route_helpers.clj"})));
        interactiveMapsLine = 59;
        interactiveMapsArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "route-params"))));
        interactiveMapsArgsMeta = ((AFn) (RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "route-params")))), RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 59, RT.keyword(null, "file"), "vignette/http/legacy/route_helpers.clj"})));
        thumbnailLine = 66;
        thumbnailArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "route-params"))));
        thumbnailArgsMeta = ((AFn) (RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "route-params")))), RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 66, RT.keyword(null, "file"), "vignette/http/legacy/route_helpers.clj"})));
        revisionLine = 76;
        revisionArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "map"))));
        revisionArgsMeta = ((AFn) (RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "map")))), RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 76, RT.keyword(null, "file"), "vignette/http/legacy/route_helpers.clj"})));
        // image->format is not among the ten forward-declared vars, so it receives only this one
        // metadata map.
        imageToFormatVar = ((Var) (RT.var("vignette.http.legacy.route-helpers", "image->format")));
        imageToFormatLine = 87;
        imageToFormatArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "file"))));
        imageToFormatMeta = ((AFn) (RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "file")))), RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 87, RT.keyword(null, "file"), "vignette/http/legacy/route_helpers.clj"})));
        optionsLine = 93;
        optionsArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "map"))));
        optionsArgsMeta = ((AFn) (RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "map")))), RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 93, RT.keyword(null, "file"), "vignette/http/legacy/route_helpers.clj"})));
        dimensionsLine = 107;
        dimensionsArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "map"))));
        dimensionsArgsMeta = ((AFn) (RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "map")))), RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 107, RT.keyword(null, "file"), "vignette/http/legacy/route_helpers.clj"})));
        offsetLine = 128;
        offsetArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "map"))));
        offsetArgsMeta = ((AFn) (RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "map")))), RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 128, RT.keyword(null, "file"), "vignette/http/legacy/route_helpers.clj"})));
    }

    static {
        // Any failure in __init0 or load() escapes through rethrow, so class initialization fails
        // with the original exception.
        try {
            __init0();
            // Looks up this class by name to get its own class loader, then pushes thread bindings
            // for the namespace and that loader. The namespace definitions in load() run under
            // those bindings.
            clojure.lang.Compiler.pushNSandLoader(Class.forName("vignette.http.legacy.route_helpers__init").getClassLoader());
            try {
                load();
            } finally {
                // Pops the bindings pushed just above. Being in finally, it runs even when load()
                // throws, so the thread's binding stack stays balanced.
                Var.popThreadBindings();
            }

        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Order matters here: switch namespace, run the loading step, then set metadata and roots.
     * Forward-declared vars get their final metadata only in the later block, at their bindRoot.
     */
    public static void load() throws Exception {
        ((IFn) (inNsVar.getRawRoot())).invoke(routeHelpersNs);
        // Runs with *ns* already switched by the in-ns call above, so whatever it defines or
        // refers lands in route-helpers.
        new route_helpers$loading__4910__auto__().invoke();
        // Compares the namespace symbol against clojure.core. For this namespace the names differ,
        // so the transaction below always runs.
        if (!routeHelpersNs.equals(coreNs)) {
            // runInTransaction executes the function inside a ref transaction and retries it on
            // conflict, so its body must be safe to repeat.
            LockingTransaction.runInTransaction(new route_helpers$fn__11181());
        }
        // Metadata is set before bindRoot, so the var already carries its location when its value
        // appears.
        defaultWidthVar.setMeta(((IPersistentMap) (defaultWidthMeta)));
        defaultWidthVar.bindRoot(defaultWidthValue);
        // Ten vars are marked as declared here without binding a root. This lets them exist as
        // named, metadata-bearing vars before any function object is bound.
        routeToRevisionVar.setMeta(((IPersistentMap) (routeToRevisionMeta)));
        routeToDimensionsVar.setMeta(((IPersistentMap) (routeToDimensionsMeta)));
        routeToOffsetVar.setMeta(((IPersistentMap) (routeToOffsetMeta)));
        routeToThumbModeVar.setMeta(((IPersistentMap) (routeToThumbModeMeta)));
        routeToOptionsVar.setMeta(((IPersistentMap) (routeToOptionsMeta)));
        routeToThumbMapVar.setMeta(((IPersistentMap) (routeToThumbMapMeta)));
        routeToOriginalMapVar.setMeta(((IPersistentMap) (routeToOriginalMapMeta)));
        routeToInteractiveMapsMapVar.setMeta(((IPersistentMap) (routeToInteractiveMapsMapMeta)));
        routeToInteractiveMapsThumbnailMapVar.setMeta(((IPersistentMap) (routeToInteractiveMapsThumbnailMapMeta)));
        routeToTimelineMapVar.setMeta(((IPersistentMap) (routeToTimelineMapMeta)));
        archivePredVar.setMeta(((IPersistentMap) (archiveMeta)));
        // archive? and zone get their metadata and roots in one step each, as they are not among
        // the ten declared vars.
        archivePredVar.bindRoot(new route_helpers$archive_QMARK_());
        zoneVar.setMeta(((IPersistentMap) (zoneMeta)));
        zoneVar.bindRoot(new route_helpers$zone());
        routeToThumbMapVar.setMeta(((IPersistentMap) (thumbMapArgsMeta)));
        routeToThumbMapVar.bindRoot(new route_helpers$route__GT_thumb_map());
        routeToOriginalMapVar.setMeta(((IPersistentMap) (originalMapArgsMeta)));
        routeToOriginalMapVar.bindRoot(new route_helpers$route__GT_original_map());
        routeToTimelineMapVar.setMeta(((IPersistentMap) (timelineMapArgsMeta)));
        routeToTimelineMapVar.bindRoot(new route_helpers$route__GT_timeline_map());
        routeToInteractiveMapsMapVar.setMeta(((IPersistentMap) (interactiveMapsArgsMeta)));
        routeToInteractiveMapsMapVar.bindRoot(new route_helpers$route__GT_interactive_maps_map());
        routeToInteractiveMapsThumbnailMapVar.setMeta(((IPersistentMap) (thumbnailArgsMeta)));
        routeToInteractiveMapsThumbnailMapVar.bindRoot(new route_helpers$route__GT_interactive_maps_thumbnail_map());
        // route->revision is bound only after the map builders above, and route->options,
        // route->dimensions and route->offset follow it. Any of these called before its bindRoot
        // line would find no bound root.
        routeToRevisionVar.setMeta(((IPersistentMap) (revisionArgsMeta)));
        routeToRevisionVar.bindRoot(new route_helpers$route__GT_revision());
        imageToFormatVar.setMeta(((IPersistentMap) (imageToFormatMeta)));
        // image->format goes straight to its final metadata and function, with no earlier declared
        // step.
        imageToFormatVar.bindRoot(new route_helpers$image__GT_format());
        routeToOptionsVar.setMeta(((IPersistentMap) (optionsArgsMeta)));
        routeToOptionsVar.bindRoot(new route_helpers$route__GT_options());
        routeToDimensionsVar.setMeta(((IPersistentMap) (dimensionsArgsMeta)));
        routeToDimensionsVar.bindRoot(new route_helpers$route__GT_dimensions());
        routeToOffsetVar.setMeta(((IPersistentMap) (offsetArgsMeta)));
        routeToOffsetVar.bindRoot(new route_helpers$route__GT_offset());
    }


}
