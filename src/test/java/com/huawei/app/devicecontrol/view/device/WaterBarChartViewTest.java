/*
 * Checks that a tap on the water bar chart selects the bar under it and tells the selection
 * listener which chart and index.
 */
package com.huawei.app.devicecontrol.view.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.huawei.smarthome.SmartHomeApp;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class WaterBarChartViewTest {
    @Test
    public void tappingABarTellsTheSelectionListener() {
        WaterBarChartView chart = new WaterBarChartView(RuntimeEnvironment.getApplication());
        chart.setXAxisLableList(new ArrayList<>(Arrays.asList("1", "2", "3", "4", "5", "6", "7")));
        chart.setValueList(new ArrayList<>(Arrays.asList(1f, 2f, 3f, 4f, 5f, 6f, 7f)));
        chart.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Seven labels and values are measured at 700 px wide, laid out and drawn before the tap,
        // so the chart's left edge and column spacing are read after a full pass.
        chart.layout(0, 0, chart.getMeasuredWidth(), chart.getMeasuredHeight());
        chart.draw(new Canvas(Bitmap.createBitmap(700, chart.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));
        // An array lets the anonymous listener hand back what it was told.
        final Object[] told = new Object[2];
        chart.setOnSelectedDataChangedListener(new WaterChartView.OnSelectedDataChangedListener() {
            @Override
            public void onSelectedDataChanged(WaterChartView chartView, int selectedIndex) {
                told[0] = chartView;
                told[1] = selectedIndex;
            }
        });

        // chartLeft plus 2.5 column spacings is the middle of the third bar, so the tap selects
        // index 2.
        chart.handleTap(chart.chartLeft + chart.columnSpacing * 2.5f);

        assertEquals(2, chart.getSelectedIndex());
        assertSame(chart, told[0]);
        assertEquals(2, told[1]);
    }
}
