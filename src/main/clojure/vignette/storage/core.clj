(ns vignette.storage.core
  "Originals and thumbnails over an object storage, under the keys that their URL paths give:
  the wiki is the bucket, the rest of the path the key."
  (:require [clojure.string :as str]
            [vignette.http.legacy.route-helpers :refer [archive?]]
            [vignette.storage.protocols :refer :all]))

(defn- ->key [& parts]
  (str/join "/" (remove nil? parts)))

(defn- stored-filename [image-map]
  (if (archive? image-map)
    (str (:revision image-map) "!" (:original image-map))
    (:original image-map)))

(defn- original-key [{:keys [image-type zone top-dir middle-dir] :as image-map}]
  (->key image-type zone (when (archive? image-map) "archive") top-dir middle-dir
         (stored-filename image-map)))

(defn- thumbnail-key [{:keys [image-type top-dir middle-dir thumbname] :as image-map}]
  (->key image-type "thumb" (when (archive? image-map) "archive") top-dir middle-dir
         (stored-filename image-map) thumbname))

(defrecord ImageStorage [store]
  ImageStorageProtocol
  (original-exists? [this image-map]
    (object-exists? store (:wikia image-map) (original-key image-map)))
  (get-original [this image-map]
    (get-object store (:wikia image-map) (original-key image-map)))
  (save-original [this image-map filestream]
    (put-object store (:wikia image-map) (original-key image-map) filestream))
  (get-thumbnail [this image-map]
    (get-object store (:wikia image-map) (thumbnail-key image-map)))
  (save-thumbnail [this image-map file-stream]
    (put-object store (:wikia image-map) (thumbnail-key image-map) file-stream)))

(defn create-image-storage [store]
  (->ImageStorage store))
