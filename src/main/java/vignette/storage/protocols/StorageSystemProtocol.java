/*
 * Declares bucket-level storage operations: listing buckets and their objects, and checking,
 * getting, putting or deleting an object by bucket name and key.
 */
package vignette.storage.protocols;

public interface StorageSystemProtocol {
    public Object list_objects(Object bucket_name);
    public Object list_buckets();
    public Object object_exists_QMARK_(Object bucket_name, Object key);
    public Object delete_object(Object bucket_name, Object key);
    public Object put_object(Object bucket_name, Object key, Object filestream);
    public Object get_object(Object bucket_name, Object key);
}
