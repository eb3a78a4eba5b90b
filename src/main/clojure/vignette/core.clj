(ns vignette.core
  (:require [environ.core :refer [env]]
            [vignette.protocols :refer [start]]
            [vignette.setup :refer [create-stores]]
            [vignette.system :refer [create-system]]
            [wikia.common.perfmonitoring.core :as perfmonitoring]))

(def default-port 8080)

(defn -main
  "Serves the images of the folder STORAGE_DIRECTORY on the port that the first argument gives."
  [& args]
  (let [port (if-let [port (first args)] (Integer/parseInt port) default-port)
        opts {:storage-directory (env :storage-directory "/tmp/vignette")}]
    (perfmonitoring/init)
    (start (create-system (create-stores opts)) port)
    (println "vignette: serving" (:storage-directory opts) "on port" port)))
