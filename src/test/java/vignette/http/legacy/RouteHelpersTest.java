/*
 * Checks the legacy route helpers from Java. The class loads the Clojure namespace once, calls its
 * vars with maps read from EDN text, and reads the results through clojure.core/get. The thumb
 * helper builds a fixed thumbnail route, so each case changes only the thumbname string. The tests
 * cover plain widths, width-by-height boxes, crop windows, archived revisions, zones and output
 * format options.
 */
package vignette.http.legacy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import clojure.java.api.Clojure;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The rules of vignette.http.legacy.route-helpers, called through its vars. */
class RouteHelpersTest {
    /**
     * Used both as the symbol passed to require and as the namespace for every var lookup in call.
     */
    private static final String NS = "vignette.http.legacy.route-helpers";

    @BeforeAll
    static void load() {
        // The namespace must be required before any var in it is looked up and invoked, so it is
        // loaded once before all tests.
        Clojure.var("clojure.core", "require").invoke(Clojure.read(NS));
    }

    private static Object call(String name, String edn) {
        return Clojure.var(NS, name).invoke(Clojure.read(edn));
    }

    private static Object thumb(String thumbname) {
        // The thumbname is spliced into an EDN string literal without escaping, so it must not
        // contain a double quote.
        return call("route->thumb-map", "{:wikia \"muppet\" :image-type \"images\" :top-dir \"4\" :middle-dir \"40\""
                + " :original \"Kermit.jpg\" :thumbname \"" + thumbname + "\"}");
    }

    private static Object get(Object map, String key) {
        // clojure.core/get works on any Clojure map and returns null for a missing key instead of
        // throwing.
        return Clojure.var("clojure.core", "get").invoke(map, Clojure.read(key));
    }

    @Test
    void parsesEachThumbnameForm() {
        Object width = thumb("200px-Kermit.jpg");
        // Numbers parsed from the route come back as Long, hence 200L. A width-only name leaves
        // the height and offsets nil or absent.
        assertEquals(200L, get(width, ":width"));
        assertNull(get(width, ":height"));
        assertNull(get(width, ":x-offset"));

        Object box = thumb("120x80px-Kermit.jpg");
        assertEquals(120L, get(box, ":width"));
        assertEquals(80L, get(box, ":height"));

        Object window = thumb("150px-10,110,20,120-Kermit.jpg");
        assertEquals(150L, get(window, ":width"));
        // The four numbers in "10,110,20,120" map in order to x-offset, x-end, y-offset and y-end.
        assertEquals(Clojure.read("{:x-offset 10 :x-end 110 :y-offset 20 :y-end 120}"),
                call("route->offset", "{:thumbname \"150px-10,110,20,120-Kermit.jpg\"}"));
        assertEquals(10L, get(window, ":x-offset"));

        // With no size prefix in the thumbname, the expected result is width 200 and a nil height.
        assertEquals(Clojure.read("{:width 200 :height nil}"), call("route->dimensions", "{:thumbname \"Kermit.jpg\"}"));
        assertEquals(Clojure.read("{}"), call("route->offset", "{:thumbname \"200px-Kermit.jpg\"}"));
    }

    @Test
    void archivedRoutesGiveTheRevisionAndStripIt() {
        // The map is left unclosed so the same prefix can be finished with "}" for an original, or
        // with a thumbname for a thumbnail.
        String archived = "{:wikia \"muppet\" :image-type \"images\" :archive \"archive\" :top-dir \"4\""
                + " :middle-dir \"40\" :original \"20101010120000!Kermit.jpg\"";
        Object original = call("route->original-map", archived + "}");
        // "20101010120000!Kermit.jpg" splits at "!" into the revision and the bare filename.
        assertEquals("20101010120000", get(original, ":revision"));
        assertEquals("Kermit.jpg", get(original, ":original"));
        assertEquals(Clojure.read(":original"), get(original, ":request-type"));

        Object thumb = call("route->thumb-map", archived + " :thumbname \"200px-Kermit.jpg\"}");
        assertEquals("20101010120000", get(thumb, ":revision"));
        assertEquals("Kermit.jpg", get(thumb, ":original"));
        assertEquals(Clojure.read(":thumbnail"), get(thumb, ":request-type"));

        assertEquals("latest", get(thumb("200px-Kermit.jpg"), ":revision"));
        assertEquals(Boolean.FALSE, call("archive?", "{:original \"Kermit.jpg\"}"));
        // Without an :archive key, the revision stays "latest" even when the name has a "!"
        // prefix.
        assertEquals("latest", call("route->revision", "{:original \"20101010120000!Kermit.jpg\"}"));
    }

    @Test
    void zoneIsTempTimelineOrNil() {
        assertEquals("temp", get(call("route->original-map", "{:zone \"temp\" :original \"Kermit.jpg\"}"), ":zone"));
        assertNull(get(call("route->original-map", "{:original \"Kermit.jpg\"}"), ":zone"));
        // Zone values other than "temp" become nil; the timeline map sets "timeline" itself.
        assertNull(call("zone", "{:zone \"other\"}"));
        assertEquals("timeline", get(call("route->timeline-map", "{:original \"Kermit.png\"}"), ":zone"));
    }

    @Test
    void optionsGiveTheFormatOnlyWhenTheExtensionDiffers() {
        // A png thumbnail of a jpg original asks for format png. The JPG thumbnail gives empty
        // options, so the extension check ignores case.
        assertEquals(Clojure.read("{:format \"png\"}"), get(thumb("200px-Kermit.png"), ":options"));
        assertEquals(Clojure.read("{}"), get(thumb("200px-Kermit.JPG"), ":options"));
        assertEquals(Clojure.read("{:format \"webp\"}"), get(call("route->interactive-maps-thumbnail-map",
                "{:wikia \"intmap_tile_set_3\" :original \"tile.png\" :thumbname \"50px-tile.webp\"}"), ":options"));
        assertEquals("jpg", call("image->format", "\"Kermit.JPG\""));
        assertNull(call("image->format", "\"Kermit\""));
    }
}
