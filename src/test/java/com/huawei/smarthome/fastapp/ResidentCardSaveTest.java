package com.huawei.smarthome.fastapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.huawei.smarthome.R;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.fastapp.activity.ResidentCardEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Saving the resident device cards: the card service is in no source, so the save hands the page
 * its failed state, as the load does, and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ResidentCardSaveTest {
    @Test
    public void aSaveShowsTheFailedState() {
        // as the deep link from the card screen starts it
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(),
            "com.huawei.smarthome.fastapp.activity.ResidentCardEditActivity");
        ResidentCardEditActivity page = Robolectric.buildActivity(ResidentCardEditActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HwAppBar appBar = page.findViewById(R.id.resident_card_edit_app_bar);
        appBar.getRightImageView().performClick();
        assertEquals(View.GONE, page.findViewById(R.id.resident_card_loading_start).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.resident_card_loading_failed).getVisibility());
        assertTrue(page.isFinishing());
    }
}
