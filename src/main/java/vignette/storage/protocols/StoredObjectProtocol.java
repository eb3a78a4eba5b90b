/*
 * Declares accessors a stored object exposes, such as its stream, etag, filename, content type and
 * length, plus transfer to a stream.
 */
package vignette.storage.protocols;

public interface StoredObjectProtocol {
    public Object __GT_response_object();
    public Object transfer_BANG_(Object output_stream);
    public Object etag();
    public Object filename();
    public Object content_type();
    public Object content_length();
    public Object file_stream();
}
