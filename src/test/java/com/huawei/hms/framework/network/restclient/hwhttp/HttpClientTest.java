/*
 * Exercises the HTTP client against a real loopback server and checks how the builder hands
 * interceptors to the shared client. The first test starts an embedded server and sends two
 * requests through a client whose interceptor records each request's client configuration. A
 * request without its own configuration must inherit the client's connect timeout, while one with
 * its own keeps it. The second test checks that plugin interceptors, and no others, reach the
 * shared global client, and that the same plugin is added there once.
 */
package com.huawei.hms.framework.network.restclient.hwhttp;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.huawei.hms.framework.network.restclient.hwhttp.plugin.PluginInterceptor;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class HttpClientTest {
    @Test
    public void aRequestReachesTheServerWithTheClientsTimeoutsUnlessItCarriesItsOwn() throws Exception {
        // Port 0 lets the system pick a free port, which is read back later through getAddress;
        // backlog 0 asks for the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> paths = new ArrayList<>();
        // Records each request path and answers every request with the 4-byte "pong" body; the
        // length given to sendResponseHeaders must match the bytes written.
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            byte[] bytes = "pong".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        List<ClientConfiguration> seen = new ArrayList<>();
        // The interceptor runs before the request goes on, so seen.get(i) holds the configuration
        // of the i-th request in call order.
        HttpClient client = new HttpClient.Builder().connectTimeout(4321).addInterceptor(chain -> {
            seen.add(chain.request().getClientConfiguration());
            return chain.proceed(chain.request());
        }).build();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ping";
        try {
            Response plain = client.newSubmit(new Request.Builder().url(url).build()).execute();
            assertEquals(200, plain.getCode());
            assertEquals("pong", plain.getBody().string());
            // The plain request set no configuration, yet the interceptor saw one carrying the
            // client's 4321 ms, so the client attaches its own before interceptors run.
            assertEquals(4321, seen.get(0).getConnectTimeout());

            Request own = new Request.Builder().url(url)
                .clientConfiguration(new ClientConfiguration.Builder().connectTimeout(1111).build()).build();
            assertEquals(200, client.newSubmit(own).execute().getCode());
            // A configuration set on the request wins over the client's timeout.
            assertEquals(1111, seen.get(1).getConnectTimeout());
            assertEquals(2, paths.size());
            assertEquals("/ping", paths.get(1));
        } finally {
            // Stopping in finally frees the port even when an assertion fails; delay 0 stops at
            // once.
            server.stop(0);
        }
    }

    @Test
    public void onlyANewPluginInterceptorIsPassedOnToTheSharedClient() {
        // init must run before getHttpClient; the baseline count absorbs interceptors that init or
        // earlier tests already placed on the shared client.
        HttpClientGlobalInstance.getInstance().init(null);
        HttpClient shared = HttpClientGlobalInstance.getInstance().getHttpClient();
        int before = shared.getInterceptors().size();
        PluginInterceptor plugin = new PluginInterceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                return chain.proceed(chain.request());
            }
        };
        Interceptor plain = chain -> chain.proceed(chain.request());

        HttpClient.Builder builder = new HttpClient.Builder().addInterceptor(plugin).addInterceptor(plugin)
            .addInterceptor(plain).addNetworkInterceptor(plugin).addNetworkInterceptor(plain);

        // The builder keeps all three application interceptors, the plugin twice, but the shared
        // client gains the plugin only once and never the plain lambda.
        assertEquals(3, builder.interceptors.size());
        assertEquals(before + 1, shared.getInterceptors().size());
        assertTrue(shared.getInterceptors().contains(plugin));
        assertFalse(shared.getInterceptors().contains(plain));
        // Network interceptors follow the same rule: the plugin is passed on, the plain lambda is
        // not.
        assertTrue(shared.getNetworkInterceptors().contains(plugin));
        assertFalse(shared.getNetworkInterceptors().contains(plain));
    }
}
