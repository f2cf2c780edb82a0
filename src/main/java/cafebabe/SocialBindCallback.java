/*
 * Handles the reply to a social-binding list request. A failure is retried through
 * RequestRetryHelper when its status is -2 (or 0, treated as -2) and retryCount is above zero;
 * otherwise it is passed on with the response text. A successful reply is parsed into
 * SocialAccount entries, which are handed to SocialBindManager, and the callback gets 0 with the
 * raw response.
 */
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

    public SocialBindCallback(String requestUrl, int requestType, BaseResultCallback resultCallback2, int retryCount) {
        super(resultCallback2, retryCount);
        this.requestUrl = requestUrl;
        this.requestType = requestType;
    }

    @Override // cafebabe.BaseRequestTask
    public void onRequestFailure(int statusCode, Object response) {
        if (statusCode == 0) {
            statusCode = -2;
        }
        if (statusCode != -2) {
            // A null response is reported as an empty string.
            notifyResult(statusCode, response != null ? response.toString() : "");
        } else if (this.retryCount > 0) {
            // The retry gets the same URL, type, callback and current retryCount.
            RequestRetryHelper.retryRequest(this.requestUrl, this.requestType, this.callback, this.retryCount);
        } else {
            notifyResult(statusCode, response != null ? response.toString() : "");
        }
    }

    @Override // cafebabe.BaseRequestTask
    public void onRequestSuccess(int statusCode, Object response) {
        BaseResultCallback resultCallback2 = this.callback;
        // With no callback nothing is parsed or stored; the reply is only logged.
        if (resultCallback2 == null) {
            AppLogger.logWarn(true, "zq5", "mCallback == null");
        } else if (statusCode != 200 || !(response instanceof String)) {
            AppLogger.logWarn(true, "zq5", "fail statusCode= ", Integer.valueOf(statusCode));
            resultCallback2.onResult(statusCode, "Error", response);
        } else {
            List accounts = JsonUtil3.parseList((String) response, SocialAccount.class);
            boolean hasWechat = false;
            // The stored profile is cleared when no account has the social type "wechat",
            // including when the list is empty or null.
            if (accounts == null || accounts.isEmpty()) {
                WeChatAccountHelper.clearWeChatProfile();
            } else {
                Iterator it = accounts.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    SocialAccount account = (SocialAccount) it.next();
                    if (account != null && TextUtils.equals(account.socialType, "wechat")) {
                        hasWechat = true;
                        break;
                    }
                }
                if (!hasWechat) {
                    WeChatAccountHelper.clearWeChatProfile();
                }
            }
            // setTableList is called even when the list is empty or null.
            SocialBindManager.setTableList(WeChatAccountHelper.toSocialBindTables(accounts));
            resultCallback2.onResult(0, "OK", response);
        }
    }
}
