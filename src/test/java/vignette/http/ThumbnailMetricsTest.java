/*
 * Points the metrics sender at a loopback UDP listener, fetches one thumbnail through the handler,
 * and checks that datagrams report the time spent fetching the original and generating the
 * thumbnail.
 */
package vignette.http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static vignette.TestSupport.fn;
import static vignette.TestSupport.keyword;
import static vignette.TestSupport.request;
import static vignette.TestSupport.writeImage;

import clojure.lang.IFn;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import vignette.TestSupport;

/** Fetching a thumbnail sends its timings to the metrics listener (a loopback UDP socket here). */
class ThumbnailMetricsTest {
    @Test
    void fetchingAThumbnailPublishesItsTimings() throws Exception {
        // Port 0 picks a free port; the 2000 ms timeout makes receive throw instead of blocking
        // forever if a datagram never comes.
        try (DatagramSocket listener = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            listener.setSoTimeout(2000);
            // The properties are set before the perfmonitoring namespace is first required and
            // init runs; without a host, init leaves config nil and send-data sends nothing.
            System.setProperty("perfmonitoring.host", "127.0.0.1");
            System.setProperty("perfmonitoring.port", String.valueOf(listener.getLocalPort()));
            fn("wikia.common.perfmonitoring.core", "init").invoke();
            Path storage = Files.createTempDirectory("vignette");
            writeImage(storage.resolve("muppet/images/4/40/Kermit.jpg"), 100, 100);
            IFn handler = TestSupport.handler(storage);
            assertEquals(200L, request(handler, "get", "/muppet/images/thumb/4/40/Kermit.jpg/10px-Kermit.jpg").get(keyword("status")));
            StringBuilder received = new StringBuilder();
            // Two datagrams are read and joined with newlines, and each (?s) pattern searches the
            // whole text, so the checks do not depend on which one arrives first.
            for (int i = 0; i < 2; i++) {
                DatagramPacket packet = new DatagramPacket(new byte[1024], 1024);
                listener.receive(packet);
                received.append(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8)).append('\n');
            }
            assertTrue(received.toString().matches("(?s).*wikia_metrics fetch-original=\\d+.*"), received.toString());
            assertTrue(received.toString().matches("(?s).*wikia_metrics generate-thumbnail=\\d+.*"), received.toString());
        }
    }
}
