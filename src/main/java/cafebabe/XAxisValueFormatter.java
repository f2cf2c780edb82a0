package cafebabe;

import com.huawei.smarthome.laboratory.adapter.MotionDetailPagerAdapter;
import com.huawei.smarthome.laboratory.adapter.WakeUpDetailPagerAdapter;

/**
 * X labels of the family-care detail charts: bar x is the hour of the day, shown as "H:00" as the
 * chart's marker (CustomMarkerView) reads it.
 */
public class XAxisValueFormatter extends AxisValueFormatter {
    public XAxisValueFormatter(MotionDetailPagerAdapter adapter) {
    }

    public XAxisValueFormatter(WakeUpDetailPagerAdapter adapter) {
    }

    @Override
    public String formatValue(float value) {
        return ((int) value) + ":00";
    }
}
