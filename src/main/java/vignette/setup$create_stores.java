/*
 * Builds the two stores the routes read from: an image store over local object storage in the
 * directory that opts names, and a static-asset store. Each call creates new storage objects.
 */
package vignette;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defn create-stores [opts]): {:image-store, originals and thumbnails over the local object
 * storage, :static-store, static assets at the URLs that materialize-static-asset-url gives}.
 */
public final class setup$create_stores extends AFunction {
    public static final Keyword imageStoreKeyword = RT.keyword(null, "image-store");
    public static final Keyword staticStoreKeyword = RT.keyword(null, "static-store");
    public static final Var createImageStorageVar = RT.var("vignette.storage.core", "create-image-storage");
    public static final Var createObjectStorageVar = RT.var("vignette.setup", "create-object-storage");
    public static final Var createStaticImageStorageVar = RT.var("vignette.storage.static-assets", "create-static-image-storage");
    public static final Var materializeStaticAssetUrlVar = RT.var("vignette.util.static-assets", "materialize-static-asset-url");

    public Object invoke(Object opts) {
        // The static store receives materialize-static-asset-url itself as a function, taken from
        // the var's root now and called per asset later. A later redefinition of that var
        // therefore does not reach a store already made.
        return RT.mapUniqueKeys(
                imageStoreKeyword, ((IFn) createImageStorageVar.getRawRoot()).invoke(((IFn) createObjectStorageVar.getRawRoot()).invoke(opts)),
                staticStoreKeyword, ((IFn) createStaticImageStorageVar.getRawRoot()).invoke(materializeStaticAssetUrlVar.getRawRoot()));
    }
}
