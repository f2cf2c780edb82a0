/*
 * Holds one shared network-timeout dialog, reached through SingletonHolder.INSTANCE because the
 * constructor is private. Callers assign dialog; dismissTimeoutDialog acts only while it is
 * showing, closing it, clearing the boot action and showing the timeout toast.
 */
package cafebabe;

import com.huawei.app.login.R;
import com.huawei.smarthome.common.entity.startup.BootAction;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

/**
 * 处理联网超时弹窗
 *
 */
public class NetworkTimeoutDialog {
    public CustomDialog dialog;

    private NetworkTimeoutDialog() {
    }

    /**
     * 关闭超时弹窗
     */
    public void dismissTimeoutDialog() {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        dialog.dismiss();
        BootAction.clear();
        ToastUtil.showToast(R.string.IDS_plugin_skytone_network_timeout);
    }

    /**
     * 类似单例
     */
    public static class SingletonHolder {
        public static final NetworkTimeoutDialog INSTANCE = new NetworkTimeoutDialog();
    }
}
