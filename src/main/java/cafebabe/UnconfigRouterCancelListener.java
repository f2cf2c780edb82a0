/*
 * Logs the cancel under tag "t05", then asks the owning AuthorizingState to close its common
 * dialog.
 */
package cafebabe;

import android.content.DialogInterface;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;

/**
 * "Not now" button of the unconfigured/new router dialog: closes the dialog.
 */
public class UnconfigRouterCancelListener implements DialogInterface.OnClickListener {
    public final AuthorizingState owner;

    public final AddDeviceInfo info;

    public final String editSsidEntrance;

    public UnconfigRouterCancelListener(AuthorizingState owner, AddDeviceInfo info, String editSsidEntrance) {
        this.owner = owner;
        this.info = info;
        this.editSsidEntrance = editSsidEntrance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LogUtil.info(true, "t05", "showUnconfigRouterDialog: cancel");
        // Unlike the confirm button, this path starts no router scan; the stored info and entrance
        // are kept but this click does not read them.
        owner.dismissCommDialog();
    }
}
