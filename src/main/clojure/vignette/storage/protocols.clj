(ns vignette.storage.protocols
  "The storage protocols, over the interfaces that src/main/java/vignette/storage/protocols holds.")

(defmacro ^:private defprotocol-on-interface
  "defprotocol, less the gen-interface step: the interface of that name is already on the class
  path, and the Java records implement that one."
  [& body]
  (remove #(and (seq? %) (= `gen-interface (first %)))
          (macroexpand-1 `(defprotocol ~@body))))

(defprotocol-on-interface StorageSystemProtocol
  (list-buckets [this])
  (list-objects [this bucket-name])
  (object-exists? [this bucket-name key])
  (put-object [this bucket-name key filestream])
  (get-object [this bucket-name key])
  (delete-object [this bucket-name key]))

(defprotocol-on-interface StoredObjectProtocol
  (file-stream [this])
  (content-length [this])
  (content-type [this])
  (filename [this])
  (etag [this])
  (transfer! [this output-stream])
  (->response-object [this]))

(defprotocol-on-interface ImageStorageProtocol
  (original-exists? [this product-id])
  (get-original [this product-id])
  (save-original [this product-id filestream])
  (get-thumbnail [this thumb-id])
  (save-thumbnail [this thumb-id file-stream]))
