package com.zaltatro.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;

public class KugouJsonParserTest {
    @Test
    public void fileListKeepsEachFilesFieldsAndDropsTheRest() throws Exception {
        String response = "{\"status\":1,\"error_code\":0,\"data\":{\"total\":1,\"info\":[{\"filesize\":10,"
            + "\"bitrate\":128,\"filename\":\"Song\",\"extname\":\"mp3\",\"hash\":\"ab\",\"duration\":200,\"extra\":1}]}}";
        JSONObject parsed = KugouJsonParser.parseFileList(response);
        JSONObject file = parsed.getJSONObject("data").getJSONArray("info").getJSONObject(0);
        assertEquals("Song", file.getString("filename"));
        assertEquals(200, file.getInt("duration"));
        assertFalse(file.has("extra"));
    }

    @Test
    public void failedStatusCarriesNoDataAndBrokenTextGivesNothing() throws Exception {
        JSONObject parsed = KugouJsonParser.parseFileList("{\"status\":0,\"error_code\":20010}");
        assertEquals(20010, parsed.getInt("error_code"));
        assertFalse(parsed.has("data"));
        assertNull(KugouJsonParser.parseFileList("not json"));
    }
}
