package cafebabe;

import android.content.DialogInterface;

import com.huawei.smarthome.login.ui.PermissionActivity;

/**
 * "Exit" button of the permission dialog: closes the page, reporting the permission as refused.
 */
public class LogoutClickListener implements DialogInterface.OnClickListener {
    public final PermissionActivity activity;

    public LogoutClickListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.setResult(PermissionActivity.RESPONSE_PERMISSION_ERROR_CODE);
        activity.finish();
    }
}
