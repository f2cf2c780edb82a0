/*
 * Leaves a home in the background. It first clears stored auth info for the given devices under
 * the last signed-in user id and deletes the home's stored public key, then asks the server to
 * quit the home.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApi;

import java.util.List;

/**
 * 退出 异步任务
 */
public class QuitHomeTask implements Runnable {
    public final HomeMemberManager presenter;
    public final List deviceIds;
    public final String homeId;
    /**
     * 回调
     */
    public final BaseResultCallback callback;

    public QuitHomeTask(HomeMemberManager presenter, List deviceIds, String homeId, BaseResultCallback callback) {
        this.presenter = presenter;
        this.deviceIds = deviceIds;
        this.homeId = homeId;
        this.callback = callback;
    }

    @Override
    public void run() {
        SecurityGuardUtils.clearAuthInfo2(DataBaseApi.getInternalStorage("last_id"), deviceIds, false);

        String storageKey = DialogPresenter.getStorageKey(homeId);
        SecurityGuardUtils.deleteUserPublicKey2(storageKey);

        AppLogger.info(true, "id3", "quit from other home");
        // The local cleanup above runs even when homeId is empty or callback is null; only the
        // server request is skipped then.
        if (TextUtils.isEmpty(homeId)) {
            AppLogger.warn(true, "id3", "homeId is null");
        } else if (callback == null) {
            AppLogger.warn(true, "id3", "callback is null");
        } else {
            HomeRequestManager.getInstance().quitHome(true, homeId,
                new HomeMemberManager.QuitHomeCallback(homeId, callback, null), 3);
        }
    }
}
