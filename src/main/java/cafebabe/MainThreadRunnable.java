package cafebabe;

import com.huawei.smarthome.common.lib.utils.ToastUtil;

/**
 * Shows a message (a string resource id) as a toast; posted to the main thread.
 */
public class MainThreadRunnable implements Runnable {
    public final int messageId;

    public MainThreadRunnable(int messageId) {
        this.messageId = messageId;
    }

    @Override
    public void run() {
        ToastUtil.showToast(AppContextHelper.getAppContext(), messageId);
    }
}
