/*
 * On every result, whatever the code, logs a success line and posts the device-change event
 * through SharedHelpers.
 */
package cafebabe;

import androidx.annotation.Nullable;

/**
 * RouterCardResultListener
 */
public class RouterCardResultListener implements BaseResultCallback {
    /**
     * 构造函数
     *
     * @param dep OverseaMainPresenter
     */
    public RouterCardResultListener(OverseaMainPresenter dep) {
    }

    @Override
    public void onResult(int errCode, String errMsg, @Nullable Object result) {
        Object[] objArr = new Object[1];
        objArr[0] = "tryToCreateRouterCardInfo success";
        SharedHelpers.logAndPostEvent(true, "qi2", objArr, "oversea_Device_Change");
    }
}
