/*
 * Runs a one-shot HTTP server on a free loopback port in a background thread, sends a GET through
 * the OkhttpUtils singleton, and waits on a latch for whichever callback fires. The server
 * announces a Content-Length of 100 but sends only five body bytes before the socket closes, so
 * the client reaches end of stream early. The test expects exactly one callback, the failure one.
 */
package com.huawei.perrier.ota.base.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A version check whose answer breaks off while its body is read is answered as a failure.
 */
public class OkhttpUtilsTest {
    @Test
    public void aCheckAnswerCutOffInItsBodyIsReportedAsAFailure() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 1 is enough for the single
        // request.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The 5 s accept timeout stops the server thread from blocking forever if no request
            // comes; it then leaves through the catch.
            server.setSoTimeout(5000);
            Thread answer = new Thread(() -> {
                try (Socket socket = server.accept()) {
                    BufferedReader in = new BufferedReader(
                        new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII));
                    String line;
                    // Reading stops at the blank line that ends the request head, or at end of
                    // stream.
                    while ((line = in.readLine()) != null && !line.isEmpty()) {
                        // the request head is read whole before the answer goes out
                    }
                    OutputStream out = socket.getOutputStream();
                    // 100 bytes are announced, 5 are sent, then the connection drops
                    out.write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\nshort"
                        .getBytes(StandardCharsets.US_ASCII));
                    // The socket is closed right after this when the try-with-resources ends,
                    // which cuts the body off after five of the hundred bytes.
                    out.flush();
                } catch (Exception e) {
                    // the test below fails on its own when no answer arrives
                }
            });
            answer.start();

            // The callbacks may run on another thread; countDown and await make the entry added
            // there visible here.
            List<String> results = new ArrayList<>();
            CountDownLatch done = new CountDownLatch(1);
            OkhttpUtils.getInstance().sendGetRequest("http://127.0.0.1:" + server.getLocalPort() + "/check", null,
                new OkhttpUtils.RequestCallback() {
                    @Override
                    public void onSuccess(String body) {
                        results.add("success");
                        done.countDown();
                    }

                    @Override
                    public void onFailure(String reason) {
                        results.add("failure");
                        done.countDown();
                    }
                });
            // A false result means neither callback ran within 5 s.
            assertTrue(done.await(5, TimeUnit.SECONDS));
            // A single "failure" entry means success was not also reported before this point.
            assertEquals(List.of("failure"), results);
            // Waits for the server thread to end before the server socket is closed by
            // try-with-resources.
            answer.join(5000);
        }
    }
}
