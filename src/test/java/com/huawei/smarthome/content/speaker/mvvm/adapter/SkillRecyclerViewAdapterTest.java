/*
 * Binds one holder to a hot-skill entry, then rebinds it to a recommended-skill entry. The badge
 * image shown for the first must be hidden for the second, and so must the badge text.
 */
package com.huawei.smarthome.content.speaker.mvvm.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.content.speaker.bean.HotBean;
import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.bean.RecommendBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class SkillRecyclerViewAdapterTest {
    @Test
    public void recommendRowReusingARankedHolderShowsNoBadge() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SkillRecyclerViewAdapter adapter = new SkillRecyclerViewAdapter(activity);
        adapter.updateData(Arrays.<IDataBean>asList(new HotBean.SkillsEntity(), new RecommendBean.SkillsEntity()));
        // One holder is created with view type 0 and reused for both positions, as a recycled
        // holder would be.
        SkillRecyclerViewAdapter.SkillHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.mImgSkillSign.getVisibility());
        // The recommend bind must reset the badge views itself, because the holder still carries
        // the state left by position 0.
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.mImgSkillSign.getVisibility());
        assertEquals(View.GONE, holder.mTvSkillSign.getVisibility());
    }
}
