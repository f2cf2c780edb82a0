/*
 * Handles the reply to a device-sharing request made from SharedDeviceSelectActivity. On success
 * it reports an OK result, shows any extra tips, refreshes devices and closes the activity; on
 * failure it shows a failure toast.
 */
package cafebabe;

import android.content.Intent;

import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.family.R;
import com.huawei.smarthome.family.activity.SharedDeviceSelectActivity;

import java.util.List;

public class ShareDeviceResultCallback implements BaseResultCallback {
    public final SharedDeviceSelectActivity activity;
    public final List devices;
    public final List members;

    public ShareDeviceResultCallback(SharedDeviceSelectActivity activity2, List devices, List members) {
        this.activity = activity2;
        this.devices = devices;
        this.members = members;
    }

    @Override // cafebabe.BaseResultCallback
    public void onResult(int errorCode, String message, Object data) {
        if (errorCode == 0) {
            Intent intent = new Intent();
            // -1 is Activity.RESULT_OK, returned to the activity that started this screen.
            this.activity.setResult(-1, intent);
            if (SharedDeviceSelectActivity.removeFailed) {
                ToastUtil.showToast(this.activity, R.string.share_ai_camera_tips);
            }
            // When a router is among the shared devices, an extra app-level toast is shown besides
            // the optional camera tip.
            if (ApScanSupport.hasRouterDevice(this.devices)) {
                ToastUtil.showAppToast(R.string.router_successful_share_tip);
            }
            HomeMemberManager.getInstance().refreshDevicesFromCloud();
            FamilyShareHelper.handleShareSuccess(this.activity.mGroupEntrance, this.devices, this.members);
            this.activity.finish();
            return;
        }
        // On any non-zero code nothing is refreshed and the activity stays open.
        ToastUtil.showToast(this.activity, R.string.IDS_plugin_share_share_failure);
    }
}
