(ns vignette.util.thumbnail
  "Thumbnails of images with javax.imageio and java.awt (headless)."
  (:import (java.awt Color Graphics2D RenderingHints)
           (java.awt.image BufferedImage)
           (java.io File)
           (javax.imageio IIOException ImageIO ImageReader)
           (javax.imageio.stream ImageInputStream)))

(defn- read-image
  "[image format] of in (a File or an InputStream), or nil when it holds no readable image."
  [in]
  (when-let [^ImageInputStream iis (ImageIO/createImageInputStream in)]
    (try
      (when-let [^ImageReader reader (first (iterator-seq (ImageIO/getImageReaders iis)))]
        (try
          (.setInput reader iis)
          [(.read reader 0) (.toLowerCase (.getFormatName reader))]
          (finally (.dispose reader))))
      (catch IIOException _ nil)
      (finally (.close iis)))))

(defn- source-rect
  "[x1 y1 x2 y2] of the part of the image the thumbnail shows: the window, else all of it."
  [^BufferedImage image {:keys [x-offset x-end y-offset y-end]}]
  (if x-offset
    [x-offset y-offset x-end y-end]
    [0 0 (.getWidth image) (.getHeight image)]))

(defn- target-size
  "[width height] of a thumbnail of a src-w x src-h part: fit inside width x height when a
  height is given, else width wide with the height in ratio."
  [src-w src-h {:keys [width height x-offset]}]
  (let [size (fn [^double scale] [(max 1 (Math/round (* scale src-w))) (max 1 (Math/round (* scale src-h)))])]
    (if (and height (not x-offset))
      (size (min (/ (double width) src-w) (/ (double height) src-h)))
      (size (/ (double width) src-w)))))

(defn original->thumbnail
  "A temp File holding the thumbnail of in (File or InputStream) that image-map asks for, or nil
  when in holds no readable image. Format: [:options :format], else the original's."
  [in image-map]
  (when-let [[^BufferedImage image original-format] (read-image in)]
    (let [fmt (.toLowerCase (str (or (get-in image-map [:options :format]) original-format)))
          rgb? (contains? #{"jpeg" "jpg" "bmp"} fmt)
          [x1 y1 x2 y2] (map int (source-rect image image-map))
          [w h] (map int (target-size (- x2 x1) (- y2 y1) image-map))
          thumb (BufferedImage. w h (if rgb? BufferedImage/TYPE_INT_RGB BufferedImage/TYPE_INT_ARGB))
          ^Graphics2D g (.createGraphics thumb)
          out (File/createTempFile "thumbnail" (str "." fmt))]
      (when rgb?
        (.setColor g Color/WHITE)
        (.fillRect g 0 0 w h))
      (.setRenderingHint g RenderingHints/KEY_INTERPOLATION RenderingHints/VALUE_INTERPOLATION_BILINEAR)
      (.drawImage g image 0 0 w h x1 y1 x2 y2 nil)
      (.dispose g)
      (if (ImageIO/write thumb fmt out)
        out
        (do (.delete out) nil)))))
