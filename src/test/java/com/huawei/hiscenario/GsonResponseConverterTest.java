/*
 * Checks that GsonResponseConverter reads one JSON value through the given type adapter. It fails
 * when anything follows that value, and it closes the body's stream on both success and failure.
 * TrackedStream records the close so the test can observe it.
 */
package com.huawei.hiscenario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.huawei.hms.framework.network.restclient.hwhttp.ResponseBody;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class GsonResponseConverterTest {
    static final class Card {
        String title;
        int count;
    }

    /**
     * The close override only sets a flag, so the stream's bytes stay readable after close.
     */
    private static final class TrackedStream extends ByteArrayInputStream {
        boolean closed;

        TrackedStream(String text) {
            super(text.getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public void close() {
            closed = true;
        }
    }

    private static ResponseBody body(TrackedStream stream) {
        return new ResponseBody.Builder().inputStream(stream).charSet(StandardCharsets.UTF_8).build();
    }

    @Test
    public void oneJsonValueIsReadAndTrailingContentFailsTheWholeResponseClosingItEitherWay() throws Exception {
        Gson gson = new Gson();
        GsonResponseConverter<Card> converter = new GsonResponseConverter<>(gson, gson.getAdapter(Card.class));

        TrackedStream good = new TrackedStream("{\"title\":\"Night\",\"count\":3}");
        // The title and count fields are filled from the matching JSON keys.
        Card card = (Card) converter.convert(body(good));
        assertEquals("Night", card.title);
        assertEquals(3, card.count);
        assertTrue(good.closed);

        // The first object alone would parse, so the failure must come from checking for the end
        // of the document after reading it.
        TrackedStream trailing = new TrackedStream("{\"title\":\"A\"} {\"title\":\"B\"}");
        try {
            converter.convert(body(trailing));
            fail("trailing content must be rejected");
        } catch (IOException | JsonIOException expected) {
            // The stream is closed even though conversion failed.
            assertTrue(trailing.closed);
        }
    }
}
