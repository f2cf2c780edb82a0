package com.huawei.smarthome.laboratory.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The laboratory page, opened as the Mine tab's laboratory row opens it, shows its function list
 * under the icon, and a tap on the family care row opens that function.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class LaboratoryMainListTest {
    @Test
    public void theFamilyCareRowIsShownAndOpensFamilyCare() {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(),
            "com.huawei.smarthome.laboratory.activity.LaboratoryMainActivity");
        LaboratoryMainActivity page = Robolectric.buildActivity(LaboratoryMainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = page.mFunctionItems;
        assertTrue("list height " + list.getHeight(), list.getHeight() > 0);
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();
        assertEquals(FamilyCareHomePageActivity.class.getName(),
            shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
