/*
 * Checks that the scenario-title lookup asks the REST client for a scenario's detail and returns
 * the title of its scenario card, or an empty string when any step fails. Each client is built
 * around an interceptor that answers locally, so no request leaves the process. The interceptor
 * also records every requested URL for the asserts.
 */
package com.huawei.hiscenario.backend.network;

import static org.junit.Assert.assertEquals;

import com.huawei.hiscenario.GsonConverterFactory;
import com.huawei.hms.framework.network.restclient.RestClient;
import com.huawei.hms.framework.network.restclient.hwhttp.HttpClient;
import com.huawei.hms.framework.network.restclient.hwhttp.Request;
import com.huawei.hms.framework.network.restclient.hwhttp.Response;
import com.huawei.hms.framework.network.restclient.hwhttp.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LiteFragmentHelperTest {
    /**
     * Filled by the interceptor; JUnit makes a new test instance for each test method, so every
     * test starts with an empty list.
     */
    private final List<String> requestedUrls = new ArrayList<>();

    /** A client whose every request is answered locally with the given code and JSON body. */
    private RestClient answering(int code, String json) {
        HttpClient http = new HttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            requestedUrls.add(String.valueOf(request.getUrl()));
            // A null body stands for a lost connection: the interceptor throws an IOException
            // instead of answering.
            if (json == null) {
                throw new IOException("offline");
            }
            byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
            return new Response.Builder().code(code).message("m")
                .body(new ResponseBody.Builder().inputStream(new ByteArrayInputStream(bytes))
                    .contentLength(bytes.length).contentType("application/json").build())
                .build();
        }).build();
        // The request path is joined to this base URL; the first test checks only that the
        // recorded URL ends with /scenarios/s-7.
        return new RestClient.Builder().baseUrl("https://scenario.example.com").httpClient(http)
            .addConverterFactory(GsonConverterFactory.create()).build();
    }

    @Test
    public void theTitleOfTheScenarioCardIsReadFromTheDetailResponse() {
        String title = LiteFragmentHelper.getScenarioTitle(
            answering(200, "{\"scenarioCard\":{\"title\":\"Good night\"}}"), "s-7");

        assertEquals("Good night", title);
        assertEquals(1, requestedUrls.size());
        assertEquals(true, requestedUrls.get(0).endsWith("/scenarios/s-7"));
    }

    @Test
    public void everyFailureOnTheWayGivesAnEmptyTitle() {
        // Five failure routes, each giving an empty title: no client, a 404 status, a body without
        // scenarioCard, a JSON null body, and an IOException from the interceptor.
        assertEquals("", LiteFragmentHelper.getScenarioTitle(null, "s-7"));
        assertEquals("", LiteFragmentHelper.getScenarioTitle(answering(404, "{}"), "s-7"));
        assertEquals("", LiteFragmentHelper.getScenarioTitle(answering(200, "{}"), "s-7"));
        assertEquals("", LiteFragmentHelper.getScenarioTitle(answering(200, "null"), "s-7"));
        assertEquals("", LiteFragmentHelper.getScenarioTitle(answering(200, null), "s-7"));
    }
}
