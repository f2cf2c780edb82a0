/*
 * Queries, on a background thread, the current user's terms state for
 * PrivacyDialogManager.termsType. The outcome goes to a TermsResultCallback, which turns it into
 * handler messages. It needs termsType set and a stored last_id, otherwise it stops early. When
 * the local flag is not "true" it queries signing info, else version state, and in both cases it
 * first arms a 3-second timeout message on the TermsManager handler.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.smarthome.common.db.DataBaseApi;

/**
 * 查询签署和版本
 *
 */
public class CheckTermsTask implements Runnable {
    public final PrivacyDialogManager manager;
    public final BaseCallback<String> callback;

    public CheckTermsTask(PrivacyDialogManager manager, BaseCallback<String> callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        TermsManager termsManager = TermsManager.INSTANCE;
        String termsType = PrivacyDialogManager.termsType;
        BaseResultCallback resultCallback = new TermsResultCallback(this);
        // An empty termsType returns before any callback is invoked, so the caller's callback gets
        // no answer on this path.
        if (TextUtils.isEmpty(termsType)) {
            Logger2.warn(true, "le4", new Object[]{"callback or termsFlagType is null"});
            return;
        }
        String userId = DataBaseApi.getInternalStorage("last_id");
        if (TextUtils.isEmpty(userId)) {
            Logger2.warn(true, "le4", new Object[]{"user is not login"});
            // Code -1 reaches the last branch of TermsResultCallback, which posts 10006, so the
            // caller's callback receives 0 and "enable".
            resultCallback.onResult(-1, "user id is null", "");
            return;
        }
        // Kept on the shared TermsManager singleton, so each run replaces the callback stored by
        // an earlier run.
        TermsManager.INSTANCE.resultCallback = resultCallback;
        // 本地标记不为true时查询签署信息，否则查询版本信息；两者都先设置超时消息
        if (!TextUtils.equals(TermsLocalStore.getFlag(termsType, userId), "true")) {
            // Removing before sending leaves at most one pending timeout of each kind.
            termsManager.handler.removeMessages(167);
            termsManager.handler.sendEmptyMessageDelayed(167, 3000L);
            PrivacySignHelper.queryTermsSign(termsType, new SignInfoCallback(termsManager, termsType, resultCallback));
        } else {
            termsManager.handler.removeMessages(166);
            termsManager.handler.sendEmptyMessageDelayed(166, 3000L);
            PrivacySignHelper.queryVersionState(termsType, new VersionInfoCallback(termsManager, resultCallback));
        }
    }
}
