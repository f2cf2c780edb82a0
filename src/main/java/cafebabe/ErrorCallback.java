package cafebabe;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * The bind state read again after a failed or canceled WeChat auth: the account counts as
 * authorized only when its WeChat entry is still subscribed; a failed query leaves the state as
 * it was.
 */
public class ErrorCallback implements BaseResultCallback {
    private final WeChatAuthManager manager;

    public ErrorCallback(WeChatAuthManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        AppLogger.info(true, "uq5", new Object[]{"recheck bind state errorCode = ", Integer.valueOf(errorCode)});
        if (errorCode != 0 || !(data instanceof String)) {
            return;
        }
        manager.mHasCheckedBindState = true;
        boolean isSubscribed = false;
        List<SocialAccount> list = JsonUtil3.parseArray((String) data, SocialAccount.class);
        if (list != null) {
            for (SocialAccount account : list) {
                if (account != null && TextUtils.equals(account.socialType, "wechat")) {
                    isSubscribed = WeChatAccountHelper.isSubscribed(account, "wechat", 1);
                    break;
                }
            }
        }
        manager.mIsAuthorized = isSubscribed;
    }
}
