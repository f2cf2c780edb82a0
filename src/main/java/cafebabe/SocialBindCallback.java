package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.dbtable.operationtable.SocialBindManager;

import java.util.Iterator;
import java.util.List;

/**
 * Request callback for query social binding list.
 */
public class SocialBindCallback extends BaseRequestTask {
    public String requestUrl;
    public int requestType;

    public SocialBindCallback(String str, int i, ResultCallback2 resultCallback2, int i2) {
        super(resultCallback2, i2);
        this.requestUrl = str;
        this.requestType = i;
    }

    @Override // cafebabe.BaseRequestTask
    public void onRequestFailure(int i, Object obj) {
        // A code of 0 is treated the same as -2. Only -2 is retried while retries remain; every
        // other code goes straight to the callback.
        if (i == 0) {
            i = -2;
        }
        if (i != -2) {
            notifyResult(i, obj != null ? obj.toString() : "");
        } else if (this.retryCount > 0) {
            RequestRetryHelper.retryRequest(this.requestUrl, this.requestType, this.callback, this.retryCount);
        } else {
            notifyResult(i, obj != null ? obj.toString() : "");
        }
    }

    @Override // cafebabe.BaseRequestTask
    public void onRequestSuccess(int i, Object obj) {
        ResultCallback2 resultCallback2 = this.callback;
        if (resultCallback2 == null) {
            Logger3.logWarn(true, "zq5", "mCallback == null");
        } else if (i != 200 || !(obj instanceof String)) {
            Logger3.logWarn(true, "zq5", "fail statusCode= ", Integer.valueOf(i));
            // Non-200 codes and non-string bodies are passed through with their original status
            // code.
            resultCallback2.onResult(i, "Error", obj);
        } else {
            List parseList = JsonUtil3.parseList((String) obj, SocialAccount.class);
            boolean z = false;
            // A list with no "wechat" entry, whether empty, missing or without a match, clears the
            // stored WeChat profile before the bind table is replaced.
            if (parseList == null || parseList.isEmpty()) {
                WeChatAccountHelper.clearWeChatProfile();
            } else {
                Iterator it = parseList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    SocialAccount account = (SocialAccount) it.next();
                    if (account != null && TextUtils.equals(account.socialType, "wechat")) {
                        z = true;
                        break;
                    }
                }
                if (!z) {
                    WeChatAccountHelper.clearWeChatProfile();
                }
            }
            // This runs even when the parsed list is null or empty, so the stored table always
            // reflects the latest response.
            SocialBindManager.setTableList(WeChatAccountHelper.toSocialBindTables(parseList));
            resultCallback2.onResult(0, "OK", obj);
        }
    }
}
