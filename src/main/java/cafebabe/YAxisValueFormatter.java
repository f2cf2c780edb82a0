package cafebabe;

import com.github.mikephil.charting.components.AxisBase;
import com.huawei.smarthome.laboratory.adapter.WakeUpDetailPagerAdapter;

/**
 * Left y labels of the wake-up detail chart: none, the right axis carries the counts (as
 * MotionAxisFormatter does for the motion chart).
 */
public class YAxisValueFormatter extends AxisValueFormatter {
    public YAxisValueFormatter(WakeUpDetailPagerAdapter adapter) {
    }

    @Override
    public String formatValue(float value, AxisBase axis) {
        return "";
    }
}
