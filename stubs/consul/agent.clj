;; Stand-in for a Consul agent (not packaged here): only its catalog query
;; GET /v1/catalog/service/<name>[?tag=<tag>], answered from the service definitions in
;; CONSUL_SERVICES, "name=host:port[:tag],..." (an empty host leaves ServiceAddress blank), on the
;; port CONSUL_HTTP_PORT (8500 by default).
(ns consul.agent
  (:require [clojure.data.json :as json]
            [clojure.string :as str]
            [environ.core :refer [env]]
            [org.httpkit.server :refer [run-server]]))

(defn- catalog [services]
  (for [definition (str/split (or services "") #",")
        :let [[_ service host port tag] (re-matches #"([^=]+)=([^:]*):(\d+)(?::(.+))?" definition)]
        :when service]
    {"Node" "stand-in" "Address" "127.0.0.1" "ServiceName" service "ServiceAddress" host
     "ServicePort" (Long/parseLong port) "ServiceTags" (if tag [tag] [])}))

(defn start
  "Serves the catalog of the definitions in services on port; returns the function that stops it."
  [port services]
  (let [entries (catalog services)]
    (run-server
     (fn [{:keys [request-method uri query-string]}]
       (if-let [[_ service] (and (= :get request-method) (re-matches #"/v1/catalog/service/([^/]+)" uri))]
         (let [tag (second (re-find #"(?:^|&)tag=([^&]*)" (or query-string "")))]
           {:status 200
            :headers {"Content-Type" "application/json"}
            :body (json/write-str (filter #(and (= service (% "ServiceName"))
                                                (or (nil? tag) (some #{tag} (% "ServiceTags"))))
                                          entries))})
         {:status 404 :body "not found"}))
     {:port port})))

(defn -main [& _]
  (start (Integer/parseInt (env :consul-http-port "8500")) (env :consul-services))
  @(promise))
