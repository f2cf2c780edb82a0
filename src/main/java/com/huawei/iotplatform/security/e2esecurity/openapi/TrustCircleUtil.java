/*
 * Static facade that forwards each trust-circle query and the open request to the
 * TrustCircleAdapter singleton and adds no checks of its own; the int constants give names to
 * result codes, with success as 1 and the other outcomes as negative or other positive values.
 */
package com.huawei.iotplatform.security.e2esecurity.openapi;

import android.content.Context;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.e2esecurity.openapi.callback.TrustCircleCallback;
import com.huawei.iotplatform.security.e2esecurity.trustcircle.TrustCircleAdapter;

/**
 * 可信圈检查
 *
 */
public final class TrustCircleUtil {

    /**
     * 错误码-没有信任环
     */
    public static final int ERROR_CODE_NO_TRUST_CIRCLE = -1;

    /**
     * 错误码-信任环正在创建
     */
    public static final int ERROR_CODE_OPENING = -2;

    /**
     * 错误码-成功
     */
    public static final int ERROR_CODE_OK = 1;

    /**
     * 错误码-设备数量超限
     */
    public static final int ERROR_CODE_DEVICE_NUM_LIMIT = 22;

    /**
     * 错误码-已取消
     */
    public static final int ERROR_CODE_CANCELED = 14;

    /**
     * 判断信任环是否支持
     *
     * @return boolean 是否支持
     */
    public static boolean isTrustCircleSupported() {
        return TrustCircleAdapter.getInstance().isTrustCircleSupported();
    }

    /**
     * 判断信任环是否已经开通
     *
     * @param sync 是否同步
     * @return boolean 是否开通
     */
    public static boolean isTrustCircleOpened(boolean sync) {
        // The sync flag is passed through unchanged; how it affects the answer is decided inside
        // the adapter.
        return TrustCircleAdapter.getInstance().isTrustCircleOpened(sync);
    }

    /**
     * 开通信任环
     *
     * @param context             上下文
     * @param trustCircleCallback 结果回调
     */
    public static void openTrustCircle(@NonNull Context context, @NonNull TrustCircleCallback trustCircleCallback) {
        // Returns nothing; the outcome arrives through trustCircleCallback, and the NonNull
        // annotations are not enforced here at run time.
        TrustCircleAdapter.getInstance().openTrustCircle(context, trustCircleCallback);
    }
}
