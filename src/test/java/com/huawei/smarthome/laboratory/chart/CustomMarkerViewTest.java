/*
 * Checks the text the chart marker shows. For an entry, the text is the x value cut to a whole
 * hour, then the y value cut to a whole count, then the times label. A null entry leaves the
 * previous text in place.
 */
package com.huawei.smarthome.laboratory.chart;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.github.mikephil.charting.data.Entry;
import com.huawei.smarthome.laboratory.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class CustomMarkerViewTest {
    @Test
    public void theMarkerShowsTheHourAndTheCountOfThePointAndKeepsItForNoPoint() {
        Context context = RuntimeEnvironment.getApplication();
        CustomMarkerView marker = new CustomMarkerView(context, R.layout.layout_custom_marker);

        // x 7.6 is cut to 7 and shown as "7:00", and y 3.9 is cut to 3, so truncation, not
        // rounding, is expected. The second argument is passed as null.
        marker.a(new Entry(7.6f, 3.9f), null);
        String shown = "7:00 3" + context.getString(R.string.dialog_times);
        assertEquals(shown, marker.valueText.getText().toString());

        // With no entry the earlier text stays, so a null point does not blank the marker.
        marker.a(null, null);
        assertEquals(shown, marker.valueText.getText().toString());
    }
}
