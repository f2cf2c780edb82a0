/*
 * Success listener that reports a QR-code sign-in to a BaseCallback as code 0 with the message
 * "sync success" and an empty result string; no failure path is handled here.
 */
package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;

/**
 * 扫码登录成功回调
 *
 */
public final class SignInByQrCodeCallback implements SuccessListener<Void> {
    public final BaseCallback callback;

    public SignInByQrCodeCallback(BaseCallback baseCallback) {
        this.callback = baseCallback;
    }

    @Override // cafebabe.SuccessListener
    public void onSuccess(Void obj) {
        Logger2.info(true, "k94", new Object[]{"signInByQrCode success."});
        this.callback.onResult(0, "sync success", "");
    }
}
