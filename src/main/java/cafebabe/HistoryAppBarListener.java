package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.purifier.HistoryDataActivity;

/**
 * The purifier history page's app bar: its back button goes back, as AppBarBackListener does.
 */
public class HistoryAppBarListener extends AppBarBackListener {
    public HistoryAppBarListener(HistoryDataActivity activity) {
        super(activity);
    }
}
