/*
 * CoapBaseBuilder.replaceBlank strips whitespace from response text; null and empty input both
 * give an empty string.
 */
package com.huawei.smarthome.coap.builder;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class CoapBaseBuilderTest {
    @Test
    public void everyBlankOfAPrettyPrintedAnswerIsRemovedAndEmptyInputGivesEmptyText() {
        // Newlines, tabs, CR-LF and spaces, even next to the colon and before the closing brace,
        // all disappear.
        assertEquals("{\"errcode\":0,\"seq\":12}",
            CoapBaseBuilder.replaceBlank("{\n\t\"errcode\" : 0,\r\n  \"seq\": 12 }"));
        assertEquals("", CoapBaseBuilder.replaceBlank(null));
        assertEquals("", CoapBaseBuilder.replaceBlank(""));
    }
}
