package vignette;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defn- create-object-storage [opts]): the local object storage on the folder that opts names
 * under :storage-directory.
 */
public final class setup$create_object_storage extends AFunction {
    public static final Var createLocalStorageSystemVar = RT.var("vignette.storage.local", "create-local-storage-system");
    public static final Keyword storageDirectoryKeyword = RT.keyword(null, "storage-directory");

    public Object invoke(Object opts) {
        return ((IFn) createLocalStorageSystemVar.getRawRoot()).invoke(storageDirectoryKeyword.invoke(opts));
    }
}
