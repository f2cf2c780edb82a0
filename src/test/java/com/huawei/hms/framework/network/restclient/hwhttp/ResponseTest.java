/*
 * Checks how Response carries an okhttp answer's status, headers, url and body, and when a
 * response counts as having a body or being successful. The answer helper builds responses from a
 * status code plus alternating header names and values.
 */
package com.huawei.hms.framework.network.restclient.hwhttp;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.huawei.hms.framework.network.restclient.Headers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ResponseTest {
    /**
     * namesAndValues must hold name, value pairs; an odd count would read past the end of the
     * array.
     */
    private static Response answer(int code, String... namesAndValues) {
        Headers.Builder headers = new Headers.Builder();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            headers.addLenient(namesAndValues[i], namesAndValues[i + 1]);
        }
        return new Response.Builder().code(code).headers(headers.build()).build();
    }

    @Test
    public void anOkHttpAnswerKeepsItsStatusHeadersUrlAndBody() throws Exception {
        okhttp3.Response ok = new okhttp3.Response.Builder()
            .request(new Request.Builder().url("https://example.org/upload?id=1").build())
            .protocol(Protocol.HTTP_1_1).code(201).message("Created")
            .header("Content-Type", "application/json; charset=utf-8")
            .addHeader("Set-Cookie", "a=1").addHeader("Set-Cookie", "b=2")
            .body(okhttp3.ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"ok\":1}"))
            .build();

        Response response = new Response.Builder().okResponse(ok).build();

        assertEquals(201, response.getCode());
        assertEquals("Created", response.getMessage());
        assertEquals("https://example.org/upload?id=1", response.getUrl().toString());
        // Content-Type and both Set-Cookie lines are kept, giving 3; lookup ignores case and
        // returns the later cookie, b=2.
        assertEquals(3, response.getHeaders().size());
        assertEquals("b=2", response.getHeaders().get("set-cookie"));
        // contentType yields only the main type, "application", without subtype or charset; 8 is
        // the byte count of {"ok":1}.
        assertEquals("application", response.getBody().contentType());
        assertEquals(8, response.getBody().contentLength());
        assertEquals("{\"ok\":1}", response.getBody().string());
        assertTrue(response.isSuccessful());
        // 201 counts as successful but not as OK, so isOK is narrower than isSuccessful.
        assertFalse(response.isOK());
    }

    @Test
    public void onlyAnswersThatMayCarryContentCountAsHavingABody() {
        assertTrue(Response.hasBody(answer(200)));
        // 204 and 304 have no body unless a header says otherwise: a parseable Content-Length,
        // even 0, or chunked transfer encoding matched regardless of case; an unparseable length
        // such as "many" does not count.
        assertFalse(Response.hasBody(answer(204)));
        assertFalse(Response.hasBody(answer(304)));
        assertTrue(Response.hasBody(answer(304, "Content-Length", "0")));
        assertFalse(Response.hasBody(answer(304, "Content-Length", "many")));
        assertTrue(Response.hasBody(answer(100, "Transfer-Encoding", "Chunked")));

        // Success spans 200 through 299 inclusive.
        assertTrue(answer(299).isSuccessful());
        assertFalse(answer(300).isSuccessful());
        assertFalse(answer(199).isSuccessful());
        // stringToLong gives -1 for null and parses a decimal string.
        assertEquals(-1, Response.stringToLong(null));
        assertEquals(42, Response.stringToLong("42"));
    }
}
