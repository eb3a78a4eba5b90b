;; Stand-in for http-kit's server (not served by Maven Central): only `run-server`, over the
;; JDK's com.sun.net.httpserver. Ring requests in, Ring responses out; `:thread` worker threads
;; with a queue of `:queue-size` requests. Returns a function that stops the server.
(ns org.httpkit.server
  (:require [clojure.java.io :as io]
            [clojure.string :as str])
  (:import [com.sun.net.httpserver HttpExchange HttpHandler HttpServer]
           [java.net InetSocketAddress]
           [java.util.concurrent ArrayBlockingQueue ThreadPoolExecutor TimeUnit]))

(defn- ->request [^HttpExchange exchange]
  (let [uri (.getRequestURI exchange)
        local (.getLocalAddress exchange)]
    {:server-port (.getPort local)
     :server-name (.getHostString local)
     :remote-addr (.getHostString (.getRemoteAddress exchange))
     :uri (.getRawPath uri)
     :query-string (.getRawQuery uri)
     :scheme :http
     :request-method (keyword (str/lower-case (.getRequestMethod exchange)))
     :headers (into {} (for [[k vs] (.getRequestHeaders exchange)]
                         [(str/lower-case k) (str/join "," vs)]))
     :body (.getRequestBody exchange)}))

(defn- send-response [^HttpExchange exchange {:keys [status headers body]}]
  (let [out-headers (.getResponseHeaders exchange)
        head? (= "HEAD" (.getRequestMethod exchange))
        bytes (when (string? body) (.getBytes ^String body "UTF-8"))
        length (cond head? -1
                     bytes (alength bytes)
                     (instance? java.io.File body) (.length ^java.io.File body)
                     (nil? body) -1
                     :else (if-let [n (some (fn [[k v]] (when (= "content-length" (str/lower-case (name k))) v))
                                            headers)]
                             (Long/parseLong (str n))
                             0))]
    (doseq [[k v] headers]
      (.set out-headers (name k) (str v)))
    (.sendResponseHeaders exchange (int (or status 200)) (long length))
    (with-open [out (.getResponseBody exchange)]
      (when-not (or head? (nil? body))
        (if bytes
          (.write out ^bytes bytes)
          (with-open [in (io/input-stream body)]
            (io/copy in out)))))))

(defn run-server
  "Serves `handler` on (:port opts); returns a function that stops the server."
  [handler {:keys [port thread queue-size] :or {thread 4 queue-size 20480}}]
  (let [server (HttpServer/create (InetSocketAddress. (int port)) 0)
        pool (ThreadPoolExecutor. (int thread) (int thread) 0 TimeUnit/MILLISECONDS
                                  (ArrayBlockingQueue. (int queue-size)))]
    (.createContext server "/"
                    (reify HttpHandler
                      (handle [_ exchange]
                        (send-response exchange
                                       (try (handler (->request exchange))
                                            (catch Throwable t
                                              (.printStackTrace t)
                                              {:status 500}))))))
    (.setExecutor server pool)
    (.start server)
    (fn stop-server [& _]
      (.stop server 0)
      (.shutdown pool))))
