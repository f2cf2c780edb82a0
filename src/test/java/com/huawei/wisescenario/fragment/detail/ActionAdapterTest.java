/*
 * Checks that shortening the device list inside an action's description also shifts the indexes of
 * the bubbles after it. The text holds three devices joined by the localized comma, followed by a
 * music bubble at the end. After refreshDeviceBubbles rewrites the text, the music bubble must
 * still cover exactly the word Music.
 */
package com.huawei.wisescenario.fragment.detail;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.recyclerview.ActionItem;
import com.huawei.hiscenario.ui.bean.recyclerview.BubbleBean;
import com.huawei.hiscenario.ui.bean.recyclerview.ShowData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActionAdapterTest {
    @Test
    public void aLaterBubbleStillCoversItsTextAfterAShortenedDeviceList() {
        Context context = RuntimeEnvironment.getApplication();
        // The devices are joined with the localized comma resource.
        String comma = context.getString(R.string.hiscenario_comma);
        String devices = "Lamp" + comma + "Fan" + comma + "Heater";
        String text = "Turn on " + devices + " then play Music";
        ActionItem actionItem = new ActionItem();
        actionItem.setNameDescription(text);
        ShowData showData = new ShowData(0, actionItem);
        BubbleBean deviceBubble = new BubbleBean();
        deviceBubble.setBubbleName("ui.huawei.selectIoTDeviceList");
        // "Turn on " is 8 characters, so the device bubble starts at index 8 and ends after the
        // joined names.
        deviceBubble.setUIStartIndex(8);
        deviceBubble.setUIEndIndex(8 + devices.length());
        BubbleBean musicBubble = new BubbleBean();
        musicBubble.setBubbleName("ui.huawei.selectMusic");
        musicBubble.setUIStartIndex(text.indexOf("Music"));
        musicBubble.setUIEndIndex(text.length());
        ActionAdapter adapter = new ActionAdapter(new ArrayList<>(), null, null);
        // Sets the context field by hand, because the adapter is never attached to a list.
        adapter.context = context;
        List<BubbleBean> bubbles = Arrays.asList(deviceBubble, musicBubble);
        adapter.refreshDeviceBubbles(showData, bubbles);
        String newText = actionItem.getNameDescription();
        // Cutting the updated span out of the new text must give Music, which shows the later
        // bubble moved back by the amount the text shrank.
        assertEquals("Music", newText.substring(musicBubble.getUIStartIndex(), musicBubble.getUIEndIndex()));
    }
}
