/*
 * Binds a single detail message that has only an id and a timestamp through the message detail
 * adapter, then checks which row views are shown. The row is created against a bare FrameLayout
 * parent and bound at position 0, the only item in the list.
 */
package com.huawei.smarthome.message.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.message.bean.MessageCenterDetailInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class MessageCenterDetailAdapterTest {
    @Test
    public void aMessageWithoutBodyShowsOnlyItsTime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Every other field keeps its default, so the bind sees only the id and the time.
        MessageCenterDetailInfoBean message = new MessageCenterDetailInfoBean();
        message.setMsgId(7L);
        message.setTimestamp(1700000000000L);
        MessageCenterDetailAdapter adapter =
            new MessageCenterDetailAdapter(activity, Collections.singletonList(message));
        MessageCenterDetailAdapter.ItemViewHolder row =
            (MessageCenterDetailAdapter.ItemViewHolder) adapter.onCreateViewHolder(new FrameLayout(activity), 0);

        adapter.onBindViewHolder(row, 0);

        // Of the four views checked, only this first one stays visible for such a message.
        assertEquals(View.VISIBLE, row.b.getVisibility());
        // no title, no description, no accept/reject pair
        assertEquals(View.GONE, row.c.getVisibility());
        assertEquals(View.GONE, row.d.getVisibility());
        assertEquals(View.GONE, row.k.getVisibility());
    }
}
