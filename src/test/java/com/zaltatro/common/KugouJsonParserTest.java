/*
 * Checks the static parse methods of the JSON parser against hand-built response strings. Each
 * test passes in a response text, reads the returned JSONObject, and asserts which fields were
 * kept, renamed, converted or defaulted, and which inputs give null. Most responses share an
 * envelope of status, error_code and data. The later tests build that envelope with the json and
 * ok helpers instead of escaped literals. The tests share no state, so they can run in any order.
 */
package com.zaltatro.common;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class KugouJsonParserTest {
    @Test
    public void fileListKeepsEachFilesFieldsAndDropsTheRest() throws Exception {
        // The info entry carries the file fields plus one unknown key, extra. Its absence in the
        // output shows that unknown keys are dropped rather than copied.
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
        // A failed status (0) keeps error_code in the result but omits data. Text that is not JSON
        // at all makes the parser return null instead of throwing.
        JSONObject parsed = KugouJsonParser.parseFileList("{\"status\":0,\"error_code\":20010}");
        assertEquals(20010, parsed.getInt("error_code"));
        assertFalse(parsed.has("data"));
        assertNull(KugouJsonParser.parseFileList("not json"));
    }

    @Test
    public void songListWithRemarkFillsDefaultsAndParsesAlbumId() throws Exception {
        // Three songs cover the cases: the first has every optional field, the second an empty
        // album_id string, and the third none of remark, album_id or sizable_cover.
        String response = "{\"status\":1,\"error_code\":0,\"data\":{\"song_list_size\":3,\"song_list\":["
            + "{\"file_size\":1,\"bitrate\":128,\"filename\":\"A\",\"extname\":\"mp3\",\"hash\":\"h1\",\"time_length\":9,"
            + "\"album_audio_remark\":\"live\",\"album_id\":\"123\",\"sizable_cover\":\"c.jpg\"},"
            + "{\"file_size\":2,\"bitrate\":320,\"filename\":\"B\",\"extname\":\"flac\",\"hash\":\"h2\",\"time_length\":8,"
            + "\"album_id\":\"\"},"
            + "{\"file_size\":3,\"bitrate\":96,\"filename\":\"C\",\"extname\":\"m4a\",\"hash\":\"h3\",\"time_length\":7}]}}";
        JSONObject data = KugouJsonParser.parseSongListWithRemark(response).getJSONObject("data");
        assertEquals(3, data.getInt("total"));
        JSONArray info = data.getJSONArray("info");
        JSONObject full = info.getJSONObject(0);
        assertEquals(1, full.getInt("filesize"));
        assertEquals(9, full.getInt("duration"));
        assertEquals("live", full.getString("remark"));
        // album_id arrives as the text "123" and must come out as the number 123; the empty text
        // in the second song gives 0.
        assertEquals(123, full.getInt("album_id"));
        assertEquals("c.jpg", full.getString("imgurl"));
        assertEquals(0, info.getJSONObject(1).getInt("album_id"));
        JSONObject bare = info.getJSONObject(2);
        // Missing optional fields are filled with defaults rather than left out: empty text for
        // remark and imgurl, and 0 for album_id.
        assertEquals("", bare.getString("remark"));
        assertEquals(0, bare.getInt("album_id"));
        assertEquals("", bare.getString("imgurl"));
    }

    @Test
    public void albumInfoTurnsNullDataIntoEmptyTextAndRenamesFields() throws Exception {
        // Data given as JSON null, or as the four-letter text null, is expected to become empty
        // text rather than a missing key.
        JSONObject empty = KugouJsonParser.parseAlbumInfo("{\"status\":1,\"error_code\":0,\"data\":null}");
        assertEquals("", empty.get("data"));
        JSONObject nullText = KugouJsonParser.parseAlbumInfo("{\"status\":1,\"error_code\":0,\"data\":\"null\"}");
        assertEquals("", nullText.get("data"));

        String response = "{\"status\":1,\"error_code\":0,\"data\":{\"albumid\":5,\"albumname\":\"Al\",\"singerid\":6,"
            + "\"singername\":\"Si\",\"sextype\":1,\"intro\":\"i\",\"imgurl\":\"u\",\"publishtime\":\"2020\","
            + "\"songcount\":12,\"collectcount\":34}}";
        // One-word source keys are renamed with underscores, for example albumname to album_name
        // and songcount to song_count, and their values are kept.
        JSONObject data = KugouJsonParser.parseAlbumInfo(response).getJSONObject("data");
        assertEquals("Al", data.getString("album_name"));
        assertEquals("Si", data.getString("singer_name"));
        assertEquals(1, data.getInt("sex_type"));
        assertEquals(12, data.getInt("song_count"));
        assertEquals(34, data.getInt("collect_count"));
    }

    @Test
    public void collectedSongsRenameSourceKeys() throws Exception {
        String response = "{\"status\":1,\"error_code\":0,\"data\":{\"userid\":1,\"listid\":2,\"list_ver\":3,"
            + "\"count\":1,\"page\":1,\"pagesize\":30,\"info\":[{\"fileid\":7,\"size\":100,\"bitrate\":128,"
            + "\"name\":\"N\",\"hash\":\"h\",\"timelen\":200,\"album_id\":9,\"sort\":1,\"collecttime\":555}]}}";
        // Collected songs use their own source names, which the parser maps to the common ones:
        // size to filesize, name to filename, timelen to duration and collecttime to collect_time.
        // pagesize keeps its name.
        JSONObject data = KugouJsonParser.parseCollectedSongs(response).getJSONObject("data");
        assertEquals(30, data.getInt("pagesize"));
        JSONObject song = data.getJSONArray("info").getJSONObject(0);
        assertEquals(100, song.getInt("filesize"));
        assertEquals("N", song.getString("filename"));
        assertEquals(200, song.getInt("duration"));
        assertEquals(555, song.getInt("collect_time"));
    }

    @Test
    public void rankListCopiesSongInfoOrElseAlbumInfo() throws Exception {
        String common = "\"ranktype\":1,\"intro\":\"i\",\"update_frequency\":\"d\",\"imgurl\":\"u\","
            + "\"bannerurl\":\"b\",\"rankname\":\"R\"";
        // Rank 1 has both songinfo and albuminfo, rank 2 only albuminfo, and rank 3 neither. The
        // assertions show that songinfo wins when present, albuminfo is the fallback, and with
        // neither no list key is written.
        String response = "{\"status\":1,\"error_code\":0,\"data\":{\"total\":3,\"timestamp\":99,\"info\":["
            + "{\"rankid\":1," + common + ",\"songinfo\":[\"s\"],\"albuminfo\":[\"a\"]},"
            + "{\"rankid\":2," + common + ",\"albuminfo\":[\"a2\"]},"
            + "{\"rankid\":3," + common + "}]}}";
        JSONObject data = KugouJsonParser.parseRankList(response).getJSONObject("data");
        assertEquals(99, data.getInt("timestamp"));
        JSONArray info = data.getJSONArray("info");
        assertEquals("s", info.getJSONObject(0).getJSONArray("songinfo").getString(0));
        assertFalse(info.getJSONObject(0).has("albuminfo"));
        assertEquals("a2", info.getJSONObject(1).getJSONArray("albuminfo").getString(0));
        assertFalse(info.getJSONObject(2).has("songinfo") || info.getJSONObject(2).has("albuminfo"));
    }

    @Test
    public void vipInfoReadsObjectTextAndGivesNothingOnFailedStatus() throws Exception {
        // Here data is not an object but a string holding escaped object JSON, which the parser
        // must parse a second time; the extra key x is again dropped.
        String response = "{\"status\":1,\"error_code\":0,"
            + "\"data\":\"{\\\"is_vip\\\":1,\\\"vip_begin_time\\\":\\\"b\\\",\\\"vip_end_time\\\":\\\"e\\\",\\\"x\\\":2}\"}";
        JSONObject data = KugouJsonParser.parseVipInfo(response).getJSONObject("data");
        assertEquals(1, data.getInt("is_vip"));
        assertEquals("e", data.getString("vip_end_time"));
        assertFalse(data.has("x"));
        // Unlike parseFileList, a failed status makes parseVipInfo return null instead of an
        // object carrying the error code.
        assertNull(KugouJsonParser.parseVipInfo("{\"status\":0,\"error_code\":1,\"data\":{}}"));
    }

    @Test
    public void lyricIsDecodedFromBase64AndMissingContentGivesNothing() throws Exception {
        // This response has no status envelope. data.content holds base64 text, and the asserted
        // lyric is its decoded text, non-ASCII character included. Without content the result is
        // null.
        JSONObject lyric = KugouJsonParser.parseLyric("{\"data\":{\"content\":\"W3RpXTrmrYw=\"}}");
        assertEquals("[ti]:\u6b4c", lyric.getString("lyric"));
        assertNull(KugouJsonParser.parseLyric("{\"data\":{}}"));
    }

    @Test
    public void searchParsersReadTheirOwnCapitalizedKeys() throws Exception {
        // Search responses use capitalized keys under data.lists, and both search parsers write
        // them back as lower-case fields under data.info.
        String item = "{\"FileSize\":1,\"BitRate\":128,\"FileName\":\"F\",\"ExtName\":\"mp3\",\"FileHash\":\"h\","
            + "\"TimeLength\":60,\"AlbumID\":\"4\"}";
        String response = "{\"status\":1,\"error_code\":0,\"data\":{\"total\":1,\"page\":1,\"pagesize\":20,"
            + "\"lists\":[" + item + "]}}";
        JSONObject file = KugouJsonParser.parseCapitalizedFileSearch(response)
            .getJSONObject("data").getJSONArray("info").getJSONObject(0);
        assertEquals(128, file.getInt("bitrate"));
        assertEquals(60, file.getInt("duration"));
        assertEquals("h", file.getString("hash"));
        // parseSongSearchResult expects Bitrate and Duration rather than BitRate and TimeLength.
        // The same response therefore gives null until the replace calls swap those two keys.
        assertNull(KugouJsonParser.parseSongSearchResult(response));
        JSONObject song = KugouJsonParser.parseSongSearchResult(response.replace("BitRate", "Bitrate")
            .replace("TimeLength", "Duration")).getJSONObject("data").getJSONArray("info").getJSONObject(0);
        assertEquals(60, song.getInt("duration"));
        assertTrue(song.has("album_id"));
    }

    @Test
    public void fmListTakesDataArrayTextAndOutputsAnArray() throws Exception {
        // data is the text of a JSON array holding one escaped FM object, and the result's data is
        // expected to be a real JSONArray.
        String fm = "{\\\"description\\\":\\\"d\\\",\\\"fmtype\\\":1,\\\"classid\\\":2,\\\"imgurl_size\\\":\\\"s\\\","
            + "\\\"banner\\\":\\\"b\\\",\\\"imgurl\\\":\\\"i\\\",\\\"fmid\\\":77,\\\"banner_size\\\":\\\"bs\\\","
            + "\\\"classname\\\":\\\"c\\\",\\\"fmname\\\":\\\"Fm\\\"}";
        JSONObject parsed = KugouJsonParser.parseFmList("{\"status\":1,\"error_code\":0,\"data\":\"[" + fm + "]\"}");
        JSONObject item = parsed.getJSONArray("data").getJSONObject(0);
        assertEquals(77, item.getInt("fmid"));
        assertEquals("Fm", item.getString("fmname"));
    }

    // an object from key, value pairs
    private static JSONObject json(Object... pairs) throws Exception {
        JSONObject object = new JSONObject();
        // Pairs are read two at a time, so an odd count throws ArrayIndexOutOfBoundsException and
        // a non-String key throws ClassCastException.
        for (int i = 0; i < pairs.length; i += 2) {
            object.put((String) pairs[i], pairs[i + 1]);
        }
        return object;
    }

    /**
     * Wraps data in a success envelope (status 1, error_code 0) and turns it into a string at
     * once, so later changes to the data object do not alter the returned text.
     */
    private static String ok(JSONObject data) throws Exception {
        return json("status", 1, "error_code", 0, "data", data).toString();
    }

    @Test
    public void oneFileListRequiresTheRemarkAndTheOtherDefaultsIt() throws Exception {
        // The file has album_id but no remark; remark is the field that separates the two parsers.
        JSONObject file = json("filesize", 1, "bitrate", 128, "filename", "F", "extname", "mp3", "hash", "h",
            "duration", 60, "album_id", 4);
        // "info" arrives as array text here
        String response = ok(json("total", 1, "info", new JSONArray().put(file).toString()));
        // With remark missing, parseFileListWithRemark gives null, while
        // parseFileListOptionalRemark fills remark with empty text and keeps album_id 4.
        assertNull(KugouJsonParser.parseFileListWithRemark(response));
        JSONObject item = KugouJsonParser.parseFileListOptionalRemark(response)
            .getJSONObject("data").getJSONArray("info").getJSONObject(0);
        assertEquals("", item.getString("remark"));
        assertEquals(4, item.getInt("album_id"));

        file.put("remark", "live");
        // This time info is a real array, not its text, so parseFileListWithRemark is expected to
        // accept both forms.
        item = KugouJsonParser.parseFileListWithRemark(ok(json("total", 1, "info", new JSONArray().put(file))))
            .getJSONObject("data").getJSONArray("info").getJSONObject(0);
        assertEquals("live", item.getString("remark"));
    }

    @Test
    public void userCollectionAlbumAndSpecialListsWriteItemsUnderTheCommonNames() throws Exception {
        // The list header alone is enough for parseUserListInfo. It is then reused, with info
        // added, for parseUserListSongs. Because ok() has already turned the header into text,
        // adding info does not change the first response.
        JSONObject header = json("userid", 1, "listid", 2, "list_ver", 3, "count", 1);
        JSONObject listInfo = KugouJsonParser.parseUserListInfo(ok(header)).getJSONObject("data");
        assertEquals(3, listInfo.getInt("list_ver"));
        header.put("info", new JSONArray().put(json("fileid", 5, "name", "N", "hash", "h", "album_id", 6,
            "sort", 1, "code", 7)));
        JSONObject song = KugouJsonParser.parseUserListSongs(ok(header))
            .getJSONObject("data").getJSONArray("info").getJSONObject(0);
        assertEquals("N", song.getString("filename"));

        // Collections, album lists and special searches each read their own list key (collections
        // or lists), and each is expected to write it as data.info.
        JSONObject collection = KugouJsonParser.parseCollections(ok(json("total", 1, "collections", new JSONArray().put(
            json("collection_id", 8, "collection_name", "C", "count", 2, "cover", "c", "type", 0, "publish_date", "d")))))
            .getJSONObject("data").getJSONArray("info").getJSONObject(0);
        assertEquals("C", collection.getString("collection_name"));

        // Album fields are renamed with underscores: albumid 11 becomes album_id, singerid 12
        // becomes singer_id, and songcount 13 becomes song_count.
        JSONObject album = KugouJsonParser.parseAlbumList(ok(json("total", 1, "page", 1, "pagesize", 9, "lists",
            new JSONArray().put(json("albumid", 11, "albumname", "A", "img", "i", "intro", "t", "publish_time", "p",
                "singerid", 12, "singer", "S", "language", "l", "songcount", 13)))))
            .getJSONObject("data").getJSONArray("info").getJSONObject(0);
        assertEquals(11, album.getInt("album_id"));
        assertEquals(12, album.getInt("singer_id"));
        assertEquals(13, album.getInt("song_count"));

        JSONObject special = KugouJsonParser.parseSpecialSearchResult(ok(json("total", 1, "page", 1, "pagesize", 9,
            "lists", new JSONArray().put(json("specialid", 14, "specialname", "P", "img", "i", "intro", "t",
                "publish_time", "p", "nickname", "n", "song_count", 1, "play_count", 2, "collect_count", 3,
                "total_play_count", 4)))))
            .getJSONObject("data").getJSONArray("info").getJSONObject(0);
        assertEquals(14, special.getInt("special_id"));
        assertEquals(4, special.getInt("total_play_count"));
    }
}
