/*
 * Checks that GsonRequestConverter writes an object through the given Gson into a RequestBody. The
 * body carries the content type application/json; charset=UTF-8 and holds UTF-8 bytes. Non-ASCII
 * text is used so a wrong charset would show.
 */
package com.huawei.hiscenario;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.huawei.hms.framework.network.restclient.hwhttp.RequestBody;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

public class GsonRequestConverterTest {
    @Test
    public void aRequestIsSentAsUtf8JsonUnderTheJsonMediaType() {
        GsonRequestConverter<Object> converter = new GsonRequestConverter<>(new Gson());

        RequestBody body = (RequestBody) converter.convert(Collections.singletonMap("title", "客厅"));

        assertEquals("application/json; charset=UTF-8", body.contentType());
        // Decoding the bytes as UTF-8 must give back the exact JSON, including the Chinese title.
        assertEquals("{\"title\":\"客厅\"}", new String(body.body(), StandardCharsets.UTF_8));
    }
}
