/*
 * Calls the private initCollectMusicImageView through reflection with the flag true and a one-item
 * fastjson array whose item has a url but no status. The test passes if no exception is thrown.
 */
package com.huawei.smarthome.content.speaker.ui.activity;

import com.alibaba.fastjson.JSONArray;
import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class MusicSetActivityTest {
    @Test
    public void aFilteredCollectedItemWithoutStatusIsSkipped() throws Exception {
        Method show = MusicSetActivity.class.getDeclaredMethod("initCollectMusicImageView", JSONArray.class,
            boolean.class);
        show.setAccessible(true);
        // Only create runs, so the activity is never started or resumed.
        MusicSetActivity activity = Robolectric.buildActivity(MusicSetActivity.class).create().get();
        show.invoke(activity, JSONArray.parseArray("[{\"url\":\"https://img/1.png\"}]"), true);
    }
}
