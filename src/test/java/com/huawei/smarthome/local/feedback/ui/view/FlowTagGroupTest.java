package com.huawei.smarthome.local.feedback.ui.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The tag group is as tall as the rows it lays out: a hidden tag takes no room, and each row is as
 * tall as its tallest tag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class FlowTagGroupTest {
    @Test
    public void theGroupIsAsTallAsItsRows() {
        Context context = RuntimeEnvironment.getApplication();
        FlowTagGroup group = new FlowTagGroup(context);
        addTag(group, 100, 20).setVisibility(View.GONE);
        addTag(group, 100, 20);
        addTag(group, 100, 20);
        addTag(group, 50, 60);
        group.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        assertEquals(1, group.getMaxRowCount());
        assertEquals(60, group.getMeasuredHeight());
    }

    private static View addTag(FlowTagGroup group, int width, int height) {
        View tag = new View(group.getContext());
        group.addView(tag, new ViewGroup.MarginLayoutParams(width, height));
        return tag;
    }
}
