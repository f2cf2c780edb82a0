/*
 * Checks that the banner adapter makes a new item view on every onCreateViewHolder call for the
 * BANNER type. A Robolectric activity is the context, and BaseUtil is given that activity before
 * the adapter is built.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.adapter.main;

import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.widget.FrameLayout;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.content.speaker.utils.BaseUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class SkillBannerRecyclerAdapterTest {
    @Test
    public void eachBannerViewGetsItsOwnHolder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseUtil.initContext(activity);
        SkillBannerRecyclerAdapter adapter = new SkillBannerRecyclerAdapter(activity);
        FrameLayout parent = new FrameLayout(activity);
        int banner = SkillBannerRecyclerAdapter.BANNER;
        // Both calls use the same parent and type, so a shared view would give both holders one
        // itemView.
        assertNotSame(adapter.onCreateViewHolder(parent, banner).itemView,
            adapter.onCreateViewHolder(parent, banner).itemView);
    }
}
