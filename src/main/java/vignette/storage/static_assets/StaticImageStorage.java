/*
 * Serves static-asset originals fetched over HTTP from a URL that create-url builds from the
 * image's :oid; it saves nothing and keeps no thumbnails. get_original builds an async stored
 * object through a Clojure var, blocks on its response and keeps the object only on status 200.
 * original_exists_QMARK_ reuses get_original and closes the body itself, because the check needs
 * only the status.
 */
package vignette.storage.static_assets;

import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import java.io.IOException;
import java.io.InputStream;
import java.net.http.HttpResponse;
import vignette.storage.protocols.ImageStorageProtocol;

/**
 * (defrecord StaticImageStorage [create-url] ImageStorageProtocol ...): originals are fetched from
 * (create-url (:oid image-map)); nothing is stored, and there are no stored thumbnails.
 */
public final class StaticImageStorage implements ImageStorageProtocol {
    public static final Var createAsyncResponseStoredObjectVar = RT.var("vignette.storage.static-assets", "create-async-response-stored-object");
    public static final Keyword oidKeyword = RT.keyword(null, "oid");

    public final Object create_url;

    public StaticImageStorage(Object create_url) {
        this.create_url = create_url;
    }

    /** The stored object when the service answers 200, else nil (also when create-url gives no URL). */
    public Object get_original(Object image_map) {
        // create_url must be callable; it gets the :oid of image_map and may answer nil.
        Object url = ((IFn) create_url).invoke(oidKeyword.invoke(image_map));
        if (url == null) {
            return null;
        }
        // The var's root is read on every call, so a rebound root takes effect at once.
        AsyncResponseStoredObject object = (AsyncResponseStoredObject) ((IFn) createAsyncResponseStoredObjectVar.getRawRoot()).invoke(url);
        // Blocks until the response has arrived.
        HttpResponse<InputStream> response = object.awaitResponse();
        if (response.statusCode() == 200) {
            return object;
        }
        // The object is dropped here, so its body is closed first; an IOException escapes
        // unchecked through sneakyThrow.
        close(response.body());
        return null;
    }

    public Object original_exists_QMARK_(Object image_map) {
        Object object = get_original(image_map);
        if (object == null) {
            return false;
        }
        // Asks the found object for its response again and closes that body.
        close(((AsyncResponseStoredObject) object).awaitResponse().body());
        return true;
    }

    /**
     * This method and the two save methods do nothing and return nil.
     */
    public Object get_thumbnail(Object thumb_id) {
        return null;
    }

    public Object save_original(Object image_map, Object filestream) {
        return null;
    }

    public Object save_thumbnail(Object thumb_id, Object file_stream) {
        return null;
    }

    private static void close(InputStream in) {
        try {
            in.close();
        } catch (IOException e) {
            throw Util.sneakyThrow(e);
        }
    }
}
