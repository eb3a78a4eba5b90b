;; Stand-in for the static-assets service (not packaged here): GET /<oid> answers the file <oid> of
;; the folder STATIC_ASSETS_DIRECTORY with Content-Type and Content-Disposition
;; `inline; filename="<oid>"`, else 404; on the port STATIC_ASSETS_PORT (9001 by default).
(ns static-assets.service
  (:require [clojure.java.io :as io]
            [environ.core :refer [env]]
            [org.httpkit.server :refer [run-server]])
  (:import [java.net URLConnection]))

(defn start
  "Serves the files of directory on port; returns the function that stops it."
  [port directory]
  (run-server
   (fn [{:keys [request-method uri]}]
     (let [file (io/file directory (subs uri 1))]
       (if (and (= :get request-method) (re-matches #"/[^/]+" uri) (.isFile file))
         {:status 200
          :headers {"Content-Type" (or (URLConnection/guessContentTypeFromName (.getName file))
                                       "application/octet-stream")
                    "Content-Disposition" (str "inline; filename=\"" (.getName file) "\"")}
          :body file}
         {:status 404 :body "not found"})))
   {:port port}))

(defn -main [& _]
  (start (Integer/parseInt (env :static-assets-port "9001")) (env :static-assets-directory "."))
  @(promise))
