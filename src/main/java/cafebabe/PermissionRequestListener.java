package cafebabe;

import android.app.Activity;
import android.view.View;

/**
 * "Allow" of a permission reason dialog: the permissions are requested with the page's request
 * code, and the answer comes back to the page's onRequestPermissionsResult.
 */
public class PermissionRequestListener implements PromptDialogParams.ButtonClickListener {
    public final Activity activity;
    public final String[] permissions;
    public final int requestCode;

    public PermissionRequestListener(Activity activity, String[] permissions, int requestCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    @Override
    public void onButtonClick(View view) {
        FileUtils2.requestPermissions(activity, permissions, requestCode);
    }
}
