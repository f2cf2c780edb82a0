package cafebabe;

import com.huawei.smarthome.mine.HealthKitActivity;

/**
 * App bar of the health kit page; the same as {@link HealthKitBackListener} (back acts as the
 * back key).
 */
public class HealthKitAppBarListener extends HealthKitBackListener {
    public HealthKitAppBarListener(HealthKitActivity activity) {
        super(activity);
    }
}
