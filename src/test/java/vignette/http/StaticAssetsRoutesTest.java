/*
 * Starts the agent from consul.agent and a static-assets server on free ports, points the program
 * at the agent through system properties, and checks that the /static-assets/image routes return,
 * resize or 404 through them.
 */
package vignette.http;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static vignette.TestSupport.body;
import static vignette.TestSupport.fn;
import static vignette.TestSupport.freePort;
import static vignette.TestSupport.header;
import static vignette.TestSupport.image;
import static vignette.TestSupport.keyword;
import static vignette.TestSupport.request;
import static vignette.TestSupport.writeImage;

import clojure.lang.IFn;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import vignette.TestSupport;

/** The static-assets routes, with the Consul agent and static-assets service stand-ins. */
class StaticAssetsRoutesTest {
    static final List<IFn> stops = new ArrayList<>();
    static byte[] logo;
    static IFn handler;

    @BeforeAll
    static void setUp() throws Exception {
        int consulPort = freePort();
        int assetsPort = freePort();
        // The properties are set before any program namespace is required in this class.
        System.setProperty("consul.hostname", "127.0.0.1");
        System.setProperty("consul.http.port", String.valueOf(consulPort));
        Path assets = Files.createTempDirectory("assets");
        logo = writeImage(assets.resolve("logo.png"), 200, 100);
        stops.add((IFn) fn("consul.agent", "start").invoke(consulPort, "static-assets=127.0.0.1:" + assetsPort + ":prod"));
        stops.add((IFn) fn("static-assets.service", "start").invoke(assetsPort, assets.toString()));
        // The handler gets its own empty storage folder, separate from the assets folder.
        handler = TestSupport.handler(Files.createTempDirectory("vignette"));
    }

    @AfterAll
    static void tearDown() {
        stops.forEach(IFn::invoke);
    }

    @Test
    void staticAssetComesBackWithItsHeaders() throws Exception {
        Map<Object, Object> response = request(handler, "get", "/static-assets/image/logo.png");
        assertEquals(200L, response.get(keyword("status")));
        assertEquals("image/png", header(response, "Content-Type"));
        assertEquals("inline; filename=\"logo.png\"", header(response, "Content-Disposition"));
        assertArrayEquals(logo, body(response));
    }

    @Test
    void staticAssetThumbnailHasTheRequestedSize() throws Exception {
        // Asked for 50 by 40, the 200 by 100 logo scales by 50/200 = 0.25 to 50 by 25, the largest
        // size inside both bounds that keeps its shape.
        BufferedImage thumbnail = image(request(handler, "get", "/static-assets/image/logo.png/thumbnail/width/50/height/40"));
        assertEquals(50, thumbnail.getWidth());
        assertEquals(25, thumbnail.getHeight());
    }

    @Test
    void unknownOidGives404() {
        // nothing.png was never written to the assets folder, and the route answers 404.
        assertEquals(404L, request(handler, "get", "/static-assets/image/nothing.png").get(keyword("status")));
    }
}
