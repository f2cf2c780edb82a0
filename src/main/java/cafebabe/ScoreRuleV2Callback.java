/*
 * Handles the "score_rule_v2" response the same way. On HTTP 200 with a body, it saves the body's
 * string under "score_rule_key" and reports 0 and "OK". A network failure (0 or -2) with retries
 * left re-requests through a new callback holding one fewer retry; anything else goes to the
 * caller with "Error".
 */
package cafebabe;

import com.huawei.smarthome.common.db.DataBaseApi;

public final class ScoreRuleV2Callback implements RequestCallback3 {
    public final BaseResultCallback callback;
    public final int retries;

    public ScoreRuleV2Callback(BaseResultCallback callback, int retries) {
        this.callback = callback;
        this.retries = retries;
    }

    @Override
    public void onRequestSuccess(int resultCode, Object response) {
        BaseResultCallback resultCallback = this.callback;
        Logger2.info(true, "no5", "getScoreRuleInfoSuccess, statusCode = ", Integer.valueOf(resultCode));
        if (resultCode != 200 || response == null) {
            Logger2.warn(true, "no5", "getScoreRuleInfoSuccess fail statusCode= ", Integer.valueOf(resultCode));
            resultCallback.onResult(resultCode, "Error", response);
            return;
        }
        DataBaseApi.setInternalStorage("score_rule_key", response.toString());
        resultCallback.onResult(0, "OK", response);
    }

    @Override
    public void onRequestFailure(int errorCode, Object obj) {
        if (errorCode == 0) {
            errorCode = -2;
        }
        // Example: with retries 1 and code 0, a new callback with 0 retries is sent. Its next
        // failure reports -2 to the caller.
        if (errorCode != -2 || this.retries <= 0) {
            this.callback.onResult(errorCode, "Error", obj);
            return;
        }
        final BaseResultCallback resultCallback = this.callback;
        final int remaining = this.retries -1;
        if (resultCallback != null) {
            ScoreRequestManager.getInstance().requestScoreRule(new ScoreRuleV2Callback(resultCallback, remaining), "score_rule_v2");
        }
    }
}
