/*
 * Turns the HTTP reply of a GDPR version query into a single callback result. A non-200 status
 * reports -1 with an empty payload. An unparsable body or a nonzero error code reports -1 with the
 * raw body. A result with sign info reports 0 with the parsed PrivacySignResult.
 */
package cafebabe;

import com.huawei.smarthome.common.entity.entity.model.cloud.PrivacySignInfo;
import com.huawei.smarthome.common.entity.entity.model.cloud.PrivacySignResult;

import java.util.List;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public final class GdprResponseHandler implements HttpResponseListener {
    public final BaseResultCallback callback;

    public GdprResponseHandler(BaseResultCallback resultCallback2) {
        this.callback = resultCallback2;
    }

    @Override // cafebabe.HttpResponseListener
    public void response(int i, Headers headers, String str) {
        LogMasker.maskSensitive(str);
        if (i != 200) {
            this.callback.onResult(-1, "getGdprVersion fail", "");
            return;
        }
        PrivacySignResult privacySignResult = JsonUtils.parseObject(str, PrivacySignResult.class);
        if (privacySignResult == null || privacySignResult.getErrorCode() != 0) {
            this.callback.onResult(-1, "getGdprVersion fail", str);
            return;
        }
        List<PrivacySignInfo.PrivacySignInfoItem> signInfo = privacySignResult.getSignInfo();
        BaseResultCallback resultCallback2 = this.callback;
        if (resultCallback2 != null) {
            if (signInfo != null) {
                resultCallback2.onResult(0, "getGdprVersion success", privacySignResult);
                return;
            }
            // Without sign info, a body carrying an "error" key reports -1. Any other body reports
            // 0 with an empty payload, and so does a body that fails to parse as JSON, after
            // logging the exception.
            try {
                if (new JSONObject(str).has("error")) {
                    Logger2.warn(true, "z24", new Object[]{"dealGdprResponse response error"});
                    resultCallback2.onResult(-1, "getGdprVersion fail", "");
                    return;
                }
            } catch (JSONException unused) {
                Logger2.error(true, "z24", new Object[]{"dealGdprResponse JSONException"});
            }
            resultCallback2.onResult(0, "getGdprVersion success", "");
        }
    }
}
