/*
 * Checks edge cases when an okhttp response is converted into this package's Response, and how
 * closing treats the body. An answer with no media type converts to an empty content type, one
 * with no body converts to a null body, and passing null to okResponse keeps fields already set on
 * the builder. Closing releases the body's stream once and detaches the body from that response
 * only.
 */
package com.huawei.hms.framework.network.restclient.hwhttp;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import okhttp3.Protocol;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ResponseOkConversionTest {
    /**
     * okhttp needs request, protocol, code and message before build, so only the code varies here.
     */
    private static okhttp3.Response.Builder ok(int code) {
        return new okhttp3.Response.Builder().request(new Request.Builder().url("https://example.org/a").build())
            .protocol(Protocol.HTTP_1_1).code(code).message("m");
    }

    @Test
    public void anOkHttpAnswerWithoutContentTypeOrBodyStillConvertsAndNullKeepsTheBuilder() throws Exception {
        Response typeless = new Response.Builder().okResponse(ok(200)
            .body(okhttp3.ResponseBody.create(null, "abc")).build()).build();
        assertEquals("", typeless.getBody().contentType());
        assertEquals("abc", typeless.getBody().string());

        Response empty = new Response.Builder().okResponse(ok(204).build()).build();
        assertEquals(204, empty.getCode());
        assertNull(empty.getBody());

        // The null answer is ignored, so the 418 set before it survives.
        assertEquals(418, new Response.Builder().code(418).okResponse(null).build().getCode());
    }

    @Test
    public void closingReleasesTheBodyOnceAndARebuiltResponseSharesIt() throws Exception {
        final boolean[] closed = new boolean[1];
        // Overriding close flags whether closing the body reaches its underlying stream.
        ResponseBody body = new ResponseBody.Builder().inputStream(new ByteArrayInputStream(new byte[1]) {
            @Override
            public void close() throws IOException {
                closed[0] = true;
            }
        }).build();
        Response response = new Response.Builder().code(200).body(body)
            .headers(new com.huawei.hms.framework.network.restclient.Headers.Builder().build()).build();
        // newBuilder carries over the same body instance, not a copy.
        Response copy = response.newBuilder().build();
        assertSame(body, copy.getBody());

        response.close();
        assertTrue(closed[0]);
        assertNull(response.getBody());
        // A second close must not throw, and the copy still holds the original body object.
        response.close();
        assertSame(body, copy.getBody());
    }
}
