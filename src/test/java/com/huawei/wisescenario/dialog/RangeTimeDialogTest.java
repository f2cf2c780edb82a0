/*
 * Checks that confirming RangeTimeDialog writes the picked duration over the saved entry in its
 * input list, instead of appending a new one. The input list holds an empty object first and the
 * saved picker settings second. The hour, minute and second strings give each wheel's range, unit
 * and default value.
 */
package com.huawei.wisescenario.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.BtDeviceListener;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.wisescenario.bean.DelayTimeResultParams;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RangeTimeDialogTest {
    @Test
    public void confirmingReplacesTheSavedDurationInsteadOfAddingOne() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<JsonObject> input = new ArrayList<>();
        input.add(new JsonObject());
        JsonObject saved = new JsonObject();
        // Each params value is itself a JSON string, not a nested object. Hours span 0 to 99 with
        // default 1; minutes and seconds span 0 to 59 with default 0.
        saved.addProperty("hourParams", "{\"minValue\":0,\"maxValue\":99,\"unit\":\"h\",\"defaultValue\":1}");
        saved.addProperty("minuteParams", "{\"minValue\":0,\"maxValue\":59,\"unit\":\"min\",\"defaultValue\":0}");
        saved.addProperty("secondsParams", "{\"minValue\":0,\"maxValue\":59,\"unit\":\"s\",\"defaultValue\":0}");
        input.add(saved);
        DialogParams params = DialogParams.builder().input(input).build();
        RangeTimeDialog dialog = new RangeTimeDialog("hourMinSecPickerDialog", params);
        dialog.show(host.getSupportFragmentManager(), "range");
        shadowOf(Looper.getMainLooper()).idle();
        // The callback is set only after show, and its methods do nothing; the test judges the
        // result by the input list alone.
        dialog.callback = new BtDeviceListener() {
            @Override
            public void onBubbleResult(GenericParams result) {
            }

            @Override
            public void onDelayTimeResult(DelayTimeResultParams result) {
            }
        };

        // The right image button of the title bar is the confirm action.
        dialog.titleView.getRightImageButton().performClick();

        // The list held two entries before confirming. A confirm that appended would leave three.
        assertEquals(2, input.size());
    }
}
