/*
 * Every accessor blocks on the same future, so only the first wait costs time. Headers, length,
 * type, filename and etag can be read any number of times, but the body is a single stream.
 */
package vignette.storage.static_assets;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.http.HttpResponse;
import java.util.OptionalLong;
import java.util.concurrent.CompletableFuture;
import vignette.storage.protocols.StoredObjectProtocol;

/**
 * (defrecord AsyncResponseStoredObject [response] StoredObjectProtocol ...): a stored object over a
 * pending HTTP response (a CompletableFuture of HttpResponse&lt;InputStream&gt;); each method waits
 * for the response. The body can be read once: file-stream, transfer! and ->response-object share it.
 */
public final class AsyncResponseStoredObject implements StoredObjectProtocol {
    public static final Var parseContentDispVar = RT.var("vignette.storage.static-assets", "parse-content-disp");

    public final Object response;

    public AsyncResponseStoredObject(Object response) {
        this.response = response;
    }

    public HttpResponse<InputStream> awaitResponse() {
        // join waits for the exchange to finish. A failed request surfaces as an unchecked
        // CompletionException around the cause.
        return (HttpResponse<InputStream>) ((CompletableFuture) response).join();
    }

    private Object header(String name) {
        // HttpHeaders matches names without regard to case. An absent header yields nil.
        return awaitResponse().headers().firstValue(name).orElse(null);
    }

    public Object file_stream() {
        return awaitResponse().body();
    }

    public Object content_length() {
        // An absent content-length yields nil. A non-numeric value makes firstValueAsLong throw
        // NumberFormatException.
        OptionalLong length = awaitResponse().headers().firstValueAsLong("content-length");
        return length.isPresent() ? (Object) length.getAsLong() : null;
    }

    public Object content_type() {
        return header("content-type");
    }

    public Object filename() {
        return ((IFn) parseContentDispVar.getRawRoot()).invoke(header("content-disposition"));
    }

    public Object etag() {
        return header("etag");
    }

    public Object transfer_BANG_(Object output_stream) {
        // try-with-resources closes the body after the copy, so file-stream and ->response-object
        // then return a closed stream.
        try (InputStream in = awaitResponse().body()) {
            in.transferTo((OutputStream) output_stream);
            return null;
        } catch (IOException e) {
            // sneakyThrow rethrows the IOException unwrapped, as this method declares no checked
            // exception.
            throw Util.sneakyThrow(e);
        }
    }

    /**
     * This is the same body stream that file-stream returns, so reading from one drains the other.
     */
    public Object __GT_response_object() {
        return awaitResponse().body();
    }
}
