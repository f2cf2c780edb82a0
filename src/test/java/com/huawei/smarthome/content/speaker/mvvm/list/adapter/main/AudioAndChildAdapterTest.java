/*
 * Makes two checks on the audio-and-children adapter. A column with column info but no item list
 * binds without throwing, and two banner holders never share an item view. In both tests BaseUtil
 * is initialised with the activity before the adapter is built.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.adapter.main;

import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.widget.FrameLayout;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.content.speaker.bean.AudioAndChildBean;
import com.huawei.smarthome.content.speaker.bean.ColumnInfoBean;
import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseViewHolder;
import com.huawei.smarthome.content.speaker.utils.BaseUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class AudioAndChildAdapterTest {
    @Test
    public void columnWithoutItemListBindsToTheGrid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseUtil.initContext(activity);
        ColumnInfoBean columnInfo = new ColumnInfoBean();
        columnInfo.setContentType(AudioAndChildAdapter.AUDIO_AND_CHILDREN_TYPE);
        AudioAndChildBean.DataInfoBean column = new AudioAndChildBean.DataInfoBean();
        column.setColumnInfo(columnInfo);
        AudioAndChildAdapter adapter = new AudioAndChildAdapter(activity,
            Collections.<IDataBean>singletonList(column), "tab", "tab");
        // The view type comes from getItemViewType for the column, so the test binds the holder
        // the adapter itself chooses for it.
        BaseViewHolder<IDataBean> holder = adapter.onCreateViewHolder(new FrameLayout(activity),
            adapter.getItemViewType(0));
        // No assertion follows: the test passes if binding a column whose item list was never set
        // completes.
        adapter.onBindViewHolder(holder, 0);
    }

    @Test
    public void eachBannerViewGetsItsOwnHolder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseUtil.initContext(activity);
        AudioAndChildAdapter adapter = new AudioAndChildAdapter(activity,
            Collections.<IDataBean>emptyList(), "tab", "tab");
        FrameLayout parent = new FrameLayout(activity);
        // A view can have only one parent, so each onCreateViewHolder call must inflate a new
        // banner view rather than hand back a shared one.
        assertNotSame(adapter.onCreateViewHolder(parent, AudioAndChildAdapter.BANNER).itemView,
            adapter.onCreateViewHolder(parent, AudioAndChildAdapter.BANNER).itemView);
    }
}
