(ns vignette.http.routes
  "The route table: the legacy wiki image paths, the interactive-maps tiles and the static
  assets, each answering GET and HEAD."
  (:require [clojure.string :as str]
            [vignette.http.legacy.route-helpers :as route-helpers]
            [vignette.storage.local :refer [create-temporary-stored-object]]
            [vignette.storage.protocols :refer :all]
            [vignette.util.image-response :refer :all]
            [vignette.util.thumbnail :refer [original->thumbnail]]
            [wikia.common.perfmonitoring.core :refer [timing]])
  (:import [java.net URLDecoder]))

(defn- static-original-map [route-params]
  (assoc route-params :request-type :original))

(defn- static-thumbnail-map [route-params]
  (assoc route-params
         :request-type :thumbnail
         :width (Long/parseLong (:width route-params))
         :height (Long/parseLong (:height route-params))))

(def ^:private routes
  "[store, path pattern, names of its groups, the function that makes the image map]"
  [[:image-store #"/([\w-]+)/(images)/thumb/(?:(archive)/)?(\w)/(\w\w)/([^/]+)/([^/]+)"
    [:wikia :image-type :archive :top-dir :middle-dir :original :thumbname]
    route-helpers/route->thumb-map]
   [:image-store #"/([\w-]+)/(images)/timeline/([^/]+)"
    [:wikia :image-type :original]
    route-helpers/route->timeline-map]
   [:image-store #"/([\w-]+)/(images)/(?:(temp)/)?(?:(archive)/)?(\w)/(\w\w)/([^/]+)"
    [:wikia :image-type :zone :archive :top-dir :middle-dir :original]
    route-helpers/route->original-map]
   [:image-store #"/(intmap_tile_set_\d+)/thumb/([^/]+)/([^/]+)"
    [:wikia :original :thumbname]
    route-helpers/route->interactive-maps-thumbnail-map]
   [:image-store #"/(intmap_tile_set_\d+)/([^/]+)"
    [:wikia :original]
    route-helpers/route->interactive-maps-map]
   [:static-store #"/static-assets/image/([^/]+)/thumbnail/width/(\d+)/height/(\d+)"
    [:oid :width :height]
    static-thumbnail-map]
   [:static-store #"/static-assets/image/([^/]+)"
    [:oid]
    static-original-map]])

(defn- decode [part]
  (when part
    (URLDecoder/decode (str/replace part "+" "%2B") "UTF-8")))

(defn- match-route
  "[store-key image-map] of the first route that the path matches, or nil."
  [uri]
  (some (fn [[store-key pattern names ->image-map]]
          (when-let [[_ & parts] (re-matches pattern uri)]
            [store-key (->image-map (zipmap names (map decode parts)))]))
        routes))

(defn- create-thumbnail
  "Makes the thumbnail from the original, saves it and answers it; nil without an original."
  [store image-map]
  (when-let [original (timing :fetch-original (get-original store image-map))]
    (when-let [file (timing :generate-thumbnail
                            (with-open [^java.io.InputStream in (file-stream original)]
                              (original->thumbnail in image-map)))]
      (if-let [thumbnail (save-thumbnail store image-map file)]
        (do (.delete file) thumbnail)
        (create-temporary-stored-object file)))))

(defn- image-response [store image-map]
  (if-let [image (if (= :thumbnail (:request-type image-map))
                   (or (get-thumbnail store image-map) (create-thumbnail store image-map))
                   (timing :fetch-original (get-original store image-map)))]
    (create-image-response image image-map)
    (error-response 404 image-map)))

(defn all-routes
  "The Ring handler of every route over the stores {:image-store … :static-store …}."
  [stores]
  (fn [{:keys [request-method uri]}]
    (if-let [[store-key image-map] (when (#{:get :head} request-method) (match-route uri))]
      (let [store (get stores store-key)]
        (if (= :head request-method)
          (if (original-exists? store image-map)
            (create-head-response image-map)
            (error-response 404 image-map))
          (image-response store image-map)))
      (error-response 404))))
