(ns vignette.storage.local
  "Object storage on a local folder: a bucket is a sub-folder, a key a path relative to it."
  (:require [clojure.java.io :as io]
            [vignette.storage.protocols :refer :all])
  (:import [java.io File]
           [java.net URLConnection]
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
    (.isFile (io/file directory bucket-name key)))
  (put-object [this bucket-name key filestream]
    (let [file (io/file directory bucket-name key)]
      (io/make-parents file)
      (with-open [in (io/input-stream filestream)]
        (io/copy in file))
      (create-stored-object file)))
  (get-object [this bucket-name key]
    (let [file (io/file directory bucket-name key)]
      (when (.isFile file)
        (create-stored-object file))))
  (delete-object [this bucket-name key]
    (.delete (io/file directory bucket-name key))))

(defn create-local-storage-system [directory]
  (->LocalStorageSystem directory))
