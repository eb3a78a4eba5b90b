(ns vignette.storage.local
  "Object storage on a local folder: a bucket is a sub-folder, a key a path relative to it."
  (:require [clojure.java.io :as io]
            [vignette.storage.protocols :refer :all])
  (:import [java.io File]
           [java.net URLConnection]
           [java.nio.file Files StandardCopyOption]
           [vignette.storage.local.proxy$java.io FileInputStream$0]))

(defrecord LocalStoredObject [^File file temporary?]
  StoredObjectProtocol
  (file-stream [this] (FileInputStream$0. file))
  (content-length [this] (.length file))
  (content-type [this] (or (URLConnection/guessContentTypeFromName (.getName file))
                           "application/octet-stream"))
  (filename [this] (.getName file))
  (etag [this] (format "\"%x-%x\"" (.lastModified file) (.length file)))
  (transfer! [this output-stream]
    (with-open [in (file-stream this)]
      (io/copy in output-stream)))
  (->response-object [this]
    (cond-> (file-stream this)
      temporary? (init-proxy {"close" (fn [stream]
                                        (update-proxy stream {"close" nil})
                                        (.close ^java.io.InputStream stream)
                                        (.delete file))}))))

(defn create-stored-object [file]
  (->LocalStoredObject (io/file file) false))

(defn create-temporary-stored-object
  "A stored object over a temporary file, deleted once its response stream is closed."
  [file]
  (->LocalStoredObject (io/file file) true))

(defn- object-file
  "The file of key in the bucket, or nil when the two lead out of the storage directory."
  [directory bucket-name key]
  (let [root (.normalize (.toAbsolutePath (.toPath (io/file directory))))
        path (.normalize (.toAbsolutePath (.toPath (io/file directory bucket-name key))))]
    (when (.startsWith path root)
      (.toFile path))))

(defrecord LocalStorageSystem [directory]
  StorageSystemProtocol
  (list-buckets [this]
    (sort (for [^File f (.listFiles (io/file directory)) :when (.isDirectory f)]
            (.getName f))))
  (list-objects [this bucket-name]
    (let [root (.toPath (io/file directory bucket-name))]
      (sort (for [^File f (file-seq (io/file directory bucket-name)) :when (.isFile f)]
              (str (.relativize root (.toPath f)))))))
  (object-exists? [this bucket-name key]
    (boolean (some-> (object-file directory bucket-name key) .isFile)))
  (put-object [this bucket-name key filestream]
    (when-let [file (object-file directory bucket-name key)]
      (io/make-parents file)
      ;; written beside it and moved in whole, so no reader finds the object half written
      (let [part (File/createTempFile "put" ".part" (.getParentFile file))]
        (with-open [in (io/input-stream filestream)]
          (io/copy in part))
        (Files/move (.toPath part) (.toPath file)
                    (into-array [StandardCopyOption/REPLACE_EXISTING StandardCopyOption/ATOMIC_MOVE])))
      (create-stored-object file)))
  (get-object [this bucket-name key]
    (when-let [file (object-file directory bucket-name key)]
      (when (.isFile file)
        (create-stored-object file))))
  (delete-object [this bucket-name key]
    (boolean (some-> (object-file directory bucket-name key) .delete))))

(defn create-local-storage-system [directory]
  (->LocalStorageSystem directory))
