package cafebabe;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Answer of the router plugin's automatic sign-in for a new router (HiLinkGuideManager, type
 * "061"): the waiting dialog closes; once signed in, the router guide opens from the clicked view;
 * otherwise the guide ends with its "not finished" notice.
 */
public class AutoLoginCallback implements BaseResultCallback {
    private static final String TAG = "AutoLoginCallback";

    public final HiLinkGuideManager manager;

    public final View anchorView;

    public AutoLoginCallback(HiLinkGuideManager manager, View anchorView) {
        this.manager = manager;
        this.anchorView = anchorView;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        Activity activity = manager == null ? null : manager.activity;
        if (activity == null || activity.isFinishing()) {
            AppLogger.warn(true, TAG, "guide page gone, result ", errorCode);
            return;
        }
        activity.runOnUiThread(() -> {
            if (manager.loadingDialog != null && manager.loadingDialog.isShowing()) {
                manager.loadingDialog.dismiss();
            }
            if (errorCode != 0) {
                AppLogger.warn(true, TAG, "router auto login failed: ", errorCode);
                manager.showNotFinishDialog(false);
                return;
            }
            Intent intent = ActivityLauncher.createRouterIntent("router_guide");
            intent.putExtra("is_from_hilinkguideaddmanager", true);
            ActivityLauncher.startActivity(activity, intent, anchorView);
        });
    }
}
