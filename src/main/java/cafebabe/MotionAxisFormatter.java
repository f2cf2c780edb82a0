package cafebabe;

import com.huawei.smarthome.laboratory.adapter.MotionDetailPagerAdapter;

public class MotionAxisFormatter extends AxisValueFormatter {

    public MotionAxisFormatter(MotionDetailPagerAdapter motionDetailPagerAdapter) {
    }

    @Override
    public String formatValue(float value, ChartEntry entry) {
        return "";
    }
}
