/*
 * Pool task behind showUnconfigRouterDialog: it resolves the device icon path, using "default_url"
 * when that path is empty, then, unless the activity is marked destroyed, calls
 * AuthorizingState.buildUnconfigRouterDialog on the UI thread with the dialog type unchanged.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.activity.MainActivity;

public class UnconfigRouterDialogTask implements Runnable {

    public final AuthorizingState owner;

    public final AddDeviceInfo info;

    public final int dialogType;

    public UnconfigRouterDialogTask(AuthorizingState state, AddDeviceInfo info, int dialogType) {
        this.owner = state;
        this.info = info;
        this.dialogType = dialogType;
    }

    @Override
    public void run() {
        String imageUrl = AddDeviceHelper.getDeviceIconPath(info);
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = "default_url";
        }

        // Copied into a final local so the inner Runnable can capture the value after the fallback
        // assignment.
        final String finalImageUrl = imageUrl;
        MainActivity activity = owner.activity;
        if (activity.hasDestroyed) {
            LogUtil.warn(true, "t05", new Object[]{"showUnconfigRouterDialog: Activity has been destroy or finishing"});
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AuthorizingState.buildUnconfigRouterDialog(
                    owner, dialogType, finalImageUrl, info);
            }
        });
    }
}
