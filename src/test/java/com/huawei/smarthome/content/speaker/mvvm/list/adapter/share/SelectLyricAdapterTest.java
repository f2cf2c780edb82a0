/*
 * Builds a thirty-line lyric as a JSON array of objects with txt and lyricTime fields. It then
 * clicks every line through the adapter's item listener and expects all thirty in the selection
 * list.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.adapter.share;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.huawei.smarthome.SmartHomeApp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class SelectLyricAdapterTest {
    @Test
    public void thirtyLinesCanBeSelectedWhenNoneIsPreselected() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JSONArray lyric = new JSONArray();
        for (int i = 0; i < 30; i++) {
            lyric.put(new JSONObject().put("txt", "line " + i).put("lyricTime", i * 1000));
        }
        SelectLyricAdapter adapter = new SelectLyricAdapter(activity, lyric, 0);
        for (int i = 0; i < 30; i++) {
            // A null view is passed, so the listener is driven by the position alone.
            adapter.mItemClickListener.onItemClick(null, i);
        }
        assertEquals(30, adapter.getSelectInfolist().size());
    }
}
