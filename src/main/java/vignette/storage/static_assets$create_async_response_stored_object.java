package vignette.storage;

import clojure.lang.AFunction;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import vignette.storage.static_assets.AsyncResponseStoredObject;

/**
 * (defn create-async-response-stored-object [url]): starts GET url and answers the stored object
 * over the pending response.
 */
public final class static_assets$create_async_response_stored_object extends AFunction {
    public static final HttpClient client = HttpClient.newHttpClient();

    public Object invoke(Object url) {
        return new AsyncResponseStoredObject(client.sendAsync(HttpRequest.newBuilder(URI.create((String) url)).build(),
                HttpResponse.BodyHandlers.ofInputStream()));
    }
}
