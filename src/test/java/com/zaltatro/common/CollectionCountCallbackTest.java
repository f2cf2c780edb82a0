/*
 * Checks that CollectionCountCallback and FileIdCallback pass failures on to the caller's onFail.
 * The three cases are a success answer carrying only status 1 and error_code 0, a failed request,
 * and a failed page fetch made through a FileIdCallback that wraps a counter.
 */
package com.zaltatro.common;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import com.zaltatro.kgmusicsdk.IKGMusicHttpResp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class CollectionCountCallbackTest {
    /**
     * failures records each onFail message in order. A new list is made for each test.
     */
    private final List<String> failures = new ArrayList<>();

    private final IKGMusicHttpResp caller = new IKGMusicHttpResp() {
        @Override
        public void onSuccess(JSONObject jsonObject) {
        }

        @Override
        public void onFail(String error) {
            failures.add(error);
        }
    };

    @Test
    public void anUnreadableOrFailedCollectionListAnswersTheCaller() throws Exception {
        KugouSession session = new KugouSession("app", "key", "uuid", "user", "token");
        CollectionCountCallback counter = new CollectionCountCallback(session, "ab", caller);

        // The answer holds no list, so the counter is expected to report it through onFail; it is
        // the first of the two entries.
        counter.onSuccess(new JSONObject("{\"status\":1,\"error_code\":0}"));
        counter.onFail("Response{code=500}");

        assertEquals(2, failures.size());
        // onFail hands the message on unchanged, as the second entry shows.
        assertEquals("Response{code=500}", failures.get(1));
    }

    @Test
    public void aFailedPageFetchAnswersTheCaller() {
        KugouSession session = new KugouSession("app", "key", "uuid", "user", "token");
        // FileIdCallback wraps a counter, with 45 as its second argument. Its failure reaches the
        // caller held by that counter.
        FileIdCallback page = new FileIdCallback(new CollectionCountCallback(session, "ab", caller), 45);

        page.onFail("Response{code=503}");

        assertEquals("Response{code=503}", failures.get(0));
    }
}
