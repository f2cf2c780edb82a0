package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.callback.EventCallback;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.openapi.account.AccountInfo;

/**
 * Tells the account feature's listener (HomeManager.accountEventCallback, set by the clients that
 * asked for the account feature) that the signed-in account was refreshed: event "accountRefresh"
 * with the account's public details (uid, name, age range, region; no token). Runs on a pool
 * thread; the sign-in callback that starts it is not kept.
 */
public class AccountRefreshTask implements Runnable {
    private static final String TAG = "AccountRefreshTask";

    public final AccountInfo accountInfo;

    public AccountRefreshTask(BaseCallback<AccountInfo> loginCallback, AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    @Override
    public void run() {
        EventCallback<Object> eventCallback = HomeManager.InstanceHolder.INSTANCE.accountEventCallback;
        if (eventCallback == null || accountInfo == null) {
            AppLogger.info(true, TAG, "no account listener");
            return;
        }
        AccountInfo publicInfo = new AccountInfo();
        publicInfo.setUid(accountInfo.getUid());
        publicInfo.setDisplayName(accountInfo.getDisplayName());
        publicInfo.setAgeRange(accountInfo.getAgeRange());
        publicInfo.setRegion(accountInfo.getRegion());
        eventCallback.onResult("accountRefresh", JsonUtil.getJsonString(publicInfo), null);
    }
}
