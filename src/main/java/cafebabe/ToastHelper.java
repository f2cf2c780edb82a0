package cafebabe;

import android.content.Context;

import com.huawei.smarthome.common.lib.utils.ToastUtil;

/**
 * Shows short toasts through ToastUtil.
 */
public class ToastHelper {
    public static final ToastHelper INSTANCE = new ToastHelper();

    public static ToastHelper getInstance() {
        return INSTANCE;
    }

    public void showToast(Context context, int resId) {
        ToastUtil.show(context, resId);
    }
}
