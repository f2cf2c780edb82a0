package com.huawei.hms.framework.network.download.internal.core;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Test server on the loopback address: serves files by path and answers "Range: bytes=a-b" (or "a-")
 * with 206, recording "path range" for every request. Unknown paths get 404.
 */
public class RangeServer implements AutoCloseable {
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    /** Paths whose next answer announces the whole range but drops the connection halfway. */
    public final Set<String> dropOnce = ConcurrentHashMap.newKeySet();

    /** Paths that answer every range with only its first half. */
    public final Set<String> halfRanges = ConcurrentHashMap.newKeySet();

    private final HttpServer server;

    public RangeServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String range = exchange.getRequestHeaders().getFirst("Range");
        requests.add(path + " " + range);
        byte[] body = files.get(path);
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String[] bounds = range.substring("bytes=".length()).split("-", -1);
        int from = Integer.parseInt(bounds[0]);
        int to = bounds[1].isEmpty() ? body.length - 1 : Math.min(Integer.parseInt(bounds[1]), body.length - 1);
        int length = to - from + 1;
        boolean drop = dropOnce.remove(path);
        int sent = drop || halfRanges.contains(path) ? length / 2 : length;
        exchange.sendResponseHeaders(206, drop ? length : sent);
        OutputStream out = exchange.getResponseBody();
        out.write(body, from, sent);
        out.flush();
        if (drop) {
            // an exception out of the handler makes the server drop the connection
            throw new IOException("dropped");
        }
        exchange.close();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static byte[] content(int size) {
        byte[] data = new byte[size];
        for (int i = 0; i < size; i++) {
            data[i] = (byte) (i * 31 + i / 251);
        }
        return data;
    }
}
