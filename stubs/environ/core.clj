;; Stand-in for the environ library (not served by Maven Central): only `env`, the one member
;; that this service reads. The environment variables and the JVM system properties, the latter
;; winning, keyed by lower-case keywords with `_` and `.` turned to `-`.
(ns environ.core
  (:require [clojure.string :as str]))

(defn- keywordize [k]
  (keyword (-> (str/lower-case k) (str/replace "_" "-") (str/replace "." "-"))))

(defonce ^{:doc "The settings of this process: env vars and system properties."}
  env
  (into {} (for [[k v] (concat (System/getenv) (System/getProperties))]
             [(keywordize k) v])))
