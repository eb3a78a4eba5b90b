/*
 * Runs the image routes over an HTTP server and tracks it through the running atom, which holds
 * the server's stop function while it runs and nil otherwise. start builds the handler from
 * stores, runs the server with the port and the default thread and queue limits, and stores what
 * run-server returns. stop calls that function and clears the atom.
 */
package vignette.system;

import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import vignette.protocols.SystemAPI;

/**
 * (defrecord VignetteSystem [stores running] SystemAPI ...): start serves (image-routes stores)
 * over HTTP on the port and keeps the function that stops the server in the running atom; stop
 * calls it.
 */
public final class VignetteSystem implements SystemAPI {
    public static final Var runServerVar = RT.var("org.httpkit.server", "run-server");
    public static final Var imageRoutesVar = RT.var("vignette.setup", "image-routes");
    public static final Var defaultMaxThreadsVar = RT.var("vignette.system", "default-max-threads");
    public static final Var defaultQueueSizeVar = RT.var("vignette.system", "default-queue-size");
    public static final Keyword portKeyword = RT.keyword(null, "port");
    public static final Keyword threadKeyword = RT.keyword(null, "thread");
    public static final Keyword queueSizeKeyword = RT.keyword(null, "queue-size");

    public final Object stores;
    public final Atom running;

    public VignetteSystem(Object stores, Atom running) {
        this.stores = stores;
        this.running = running;
    }

    public Object stores() {
        return stores;
    }

    public Object start(Object port) {
        // The handler is built at each start from the record's stores.
        Object handler = ((IFn) imageRoutesVar.getRawRoot()).invoke(stores);
        // Thread count and queue size are read from their vars at start, so a changed root applies
        // to the next start.
        running.reset(((IFn) runServerVar.getRawRoot()).invoke(handler, RT.mapUniqueKeys(
                portKeyword, port,
                threadKeyword, defaultMaxThreadsVar.getRawRoot(),
                queueSizeKeyword, defaultQueueSizeVar.getRawRoot())));
        return this;
    }

    public Object stop() {
        Object stopServer = running.deref();
        // Nil means never started or already stopped, so a second stop does nothing.
        if (stopServer != null) {
            ((IFn) stopServer).invoke();
            running.reset(null);
        }
        return this;
    }
}
