/*
 * Declares five operations for checking, fetching and saving originals keyed by product id and
 * thumbnails keyed by thumb id, all untyped.
 */
package vignette.storage.protocols;

public interface ImageStorageProtocol {
    public Object original_exists_QMARK_(Object product_id);
    public Object get_original(Object product_id);
    public Object save_original(Object product_id, Object filestream);
    public Object get_thumbnail(Object thumb_id);
    public Object save_thumbnail(Object thumb_id, Object file_stream);
}
