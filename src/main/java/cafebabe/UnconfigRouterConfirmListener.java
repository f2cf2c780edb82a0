/*
 * Logs the confirm with the router type under tag "t05" and closes the owner's common dialog. It
 * then hands the stored AddDeviceInfo to the owner's device controller to start the router scan.
 * Only the owner and info decide what happens on click.
 */
package cafebabe;

import android.content.DialogInterface;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;

/**
 * "Add/configure now" button of the unconfigured/new router dialog: closes the dialog and sends
 * the router to the scan screen.
 */
public class UnconfigRouterConfirmListener implements DialogInterface.OnClickListener {
    public final AuthorizingState owner;

    public final String editSsidEntrance;

    public final int type;

    public final String ssid;

    public final AddDeviceInfo info;

    public UnconfigRouterConfirmListener(AuthorizingState owner, String editSsidEntrance, int type, String ssid,
        AddDeviceInfo info) {
        this.owner = owner;
        this.editSsidEntrance = editSsidEntrance;
        this.type = type;
        this.ssid = ssid;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LogUtil.info(true, "t05", "showUnconfigRouterDialog: confirm, type ", type);
        // The dialog is dismissed before the scan check, so it closes even when no controller is
        // set.
        owner.dismissCommDialog();
        // Without a controller the dialog only closes: no scan starts and no error is reported.
        if (owner.deviceController != null) {
            owner.deviceController.startRouterDeviceScan(info);
        }
    }
}
