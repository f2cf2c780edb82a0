/*
 * Handles the button of a permission prompt: when needPermission is set it requests storage read
 * and write permissions, otherwise it asks PluginLauncher to request the overlay permission for
 * the activity.
 */
package cafebabe;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

/**
 * 权限申请弹框按钮事件监听器
 */
public class PermissionClickListener implements PromptDialogParams.ButtonClickListener {
    public final PluginLauncher helper;

    /**
     * 是否需要申请存储权限
     */
    public final boolean needPermission;

    public final Activity activity;

    /**
     * 构造函数
     *
     * @param helper          界面工具类
     * @param needPermission  是否需要申请存储权限
     * @param activity 当前界面
     */
    public PermissionClickListener(PluginLauncher helper,
        boolean needPermission, Activity activity) {
        this.helper = helper;
        this.needPermission = needPermission;
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View v) {
        // Request code 0 identifies this storage request when the activity receives the permission
        // result.
        if (needPermission) {
            // 申请读写存储权限
            ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        } else {
            PluginLauncher.requestOverlayPermission(helper, activity);
        }
    }
}
