package cafebabe;

import com.huawei.iotplatform.appcommon.securitycontrol.ui.DialogOwnerActivity;

/**
 * The owner refused this phone's authorization request: the session ends, the request's caller is
 * told it failed, and the refuse dialog is shown.
 */
public class RefuseDialogTask implements Runnable {
    private final SecurityShareManager manager;

    public RefuseDialogTask(SecurityShareManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.resetData();
        if (manager.authorizationCallback != null) {
            manager.authorizationCallback.onResult(-1, "Error", "");
        }
        DialogOwnerActivity.showRefuseDialog(null);
    }
}
