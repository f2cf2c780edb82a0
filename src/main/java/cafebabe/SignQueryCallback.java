/*
 * Turns the result of a privacy agreement version query into a sign dialog decision for the
 * wrapped callback, dropping results that arrive after the presenter's timeout has fired.
 */
package cafebabe;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.db.DataBaseApi;

/**
 * 签署版本查询回调
 */
public class SignQueryCallback implements BaseResultCallback {
    public final TermsManager presenter;
    public final BaseResultCallback callback;
    public final String extra;

    /**
     * 构造函数
     *
     * @param presenter 协议管理
     * @param extra     扩展参数
     * @param callback  回调引用
     */
    public SignQueryCallback(TermsManager presenter, String extra, BaseResultCallback callback) {
        this.presenter = presenter;
        this.extra = extra;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String result, @Nullable Object data) {
        // 超时消息仍在队列中说明查询尚未超时
        if (presenter.handler.hasMessages(167)) {
            // Removing the pending message stops the timeout from also firing for this query.
            presenter.handler.removeMessages(167);
        } else {
            AppLogger.info(true, "le4", "query privacy agreement has timed out");
            return;
        }

        // A valid version gives -1 (no dialog); an invalid combined, privacy or agreement version
        // gives 2, 4 or 3 with the data as a string.
        if (code == 0 && TextUtils.equals(result, "sign_version_valid")) {
            String uid = DataBaseApi.getInternalStorage("last_id");
            SecurityHelper.maskSensitive(SecurityHelper.sha256OfHexString(uid));
            System.currentTimeMillis();
            callback.onResult(-1, "do not show sign dialog", "");
        } else if (code == 0 && TextUtils.equals(result, "sign_version_invalid")) {
            callback.onResult(2, "show sign dialog", String.valueOf(data));
        } else if (code == 0 && TextUtils.equals(result, "sign_privacy_version_invalid")) {
            callback.onResult(4, "show sign dialog",
                String.valueOf(data));
        } else if (code == 0 && TextUtils.equals(result, "sign_agreement_version_invalid")) {
            callback.onResult(3, "show sign dialog",
                String.valueOf(data));
        } else {
            // Any other outcome, including a non-zero code, asks for the dialog with code 0 and an
            // empty payload; callback is called without a null check in every branch.
            callback.onResult(0, "show sign dialog", "");
        }
    }
}
