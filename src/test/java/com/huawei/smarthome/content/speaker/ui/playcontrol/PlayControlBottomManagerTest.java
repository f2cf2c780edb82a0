/*
 * Feeds setMetaDataInfo a JSON metadata string whose LengthMilliseconds is the text 245000 and
 * expects the shared playing info to report a length of 245 seconds.
 */
package com.huawei.smarthome.content.speaker.ui.playcontrol;

import static org.junit.Assert.assertEquals;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.content.speaker.bean.PlayingMusicInfo;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class PlayControlBottomManagerTest {
    @Test
    public void lengthInMillisecondsIsShownInSeconds() throws JSONException {
        // Both fields are static, so they are reset first to keep values from earlier tests out.
        PlayControlBottomManager.sPlayingMusicInfo = new PlayingMusicInfo();
        PlayControlBottomManager.sCurrentMusicLength = 0;
        PlayControlBottomManager.setMetaDataInfo("{\"LengthMilliseconds\":\"245000\"}");
        assertEquals(245, PlayControlBottomManager.sPlayingMusicInfo.getLength());
    }
}
