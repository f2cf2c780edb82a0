package com.huawei.hiscenario.ui.view.seekbarview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.huawei.hiscenario.core.R;
import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class SeekBarViewTest {
    @Test
    public void aRangeWhoseEndsAreEqualIsLabelledOnce() {
        SeekBarView view = new SeekBarView(Robolectric.buildActivity(Activity.class).setup().get());
        view.setRangeLabels(20, 20, 1);
        assertEquals(Collections.singletonList("20"), ((ScaleTextView) view.findViewById(R.id.tv_scale_text)).texts);
    }
}
