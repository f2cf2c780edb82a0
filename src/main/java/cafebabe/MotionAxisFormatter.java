/*
 * Chart axis formatter that turns every axis value into an empty label, so that axis shows no tick
 * text.
 */
package cafebabe;

import com.github.mikephil.charting.components.AxisBase;
import com.huawei.smarthome.laboratory.adapter.MotionDetailPagerAdapter;

public class MotionAxisFormatter extends AxisValueFormatter {

    public MotionAxisFormatter(MotionDetailPagerAdapter motionDetailPagerAdapter) {
    }

    @Override
    public String formatValue(float value, AxisBase axis) {
        return "";
    }
}
