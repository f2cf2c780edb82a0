/*
 * Pool task behind startAutoScan: it stops when the device ID already has a database row, looks up
 * the icon path, and unless the activity is destroyed, calls AuthorizingState.buildAutoScanDialog
 * on the UI thread. getIdentify names the task showAutoScanDialog.
 */
package cafebabe;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;

public class AutoScanDialogTask extends BaseTask2 {
    public final AuthorizingState owner;

    public final AddDeviceInfo info;

    public AutoScanDialogTask(AuthorizingState state, AddDeviceInfo info) {
        this.owner = state;
        this.info = info;
    }

    @Override
    public void doRun() {
        DeviceInfoTable deviceTable = DataBaseApiBase.getSingleDevice(info.getDeviceId());
        // A device already in the local table gets no prompt.
        if (deviceTable != null) {
            return;
        }
        String imageUrl = AddDeviceHelper.getDeviceIconPath(info);
        MainActivity activity = owner.activity;
        if (activity.isDestroyed()) {
            LogUtil.warn(true, "t05", new Object[]{"showAutoScanDialog: Activity has been destroy or finishing"});
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AuthorizingState.buildAutoScanDialog(owner, imageUrl, info);
            }
        });
    }

    @Override
    public String getIdentify() {
        return "showAutoScanDialog";
    }
}
