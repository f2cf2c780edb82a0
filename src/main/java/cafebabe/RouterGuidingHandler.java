/*
 * Stores the setHiLinkGuiding value read from the JSON parameters under is_hilink_guiding in
 * internal storage, then reports success. The action name is not checked.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApi;

/**
 * 用来更新是否启动hilink版本引导
 *
 */
public class RouterGuidingHandler implements ApiHandler {
    private static final String HILINK_GUIDING = "setHiLinkGuiding";
    private static final String HILINK_GUIDING_STATUS = "is_hilink_guiding";

    @Override
    public void handle(String action, String paramJsonString, RemoteCallback callback) {
        // An empty parameter string returns without calling the callback, so the caller gets no
        // reply.
        if (TextUtils.isEmpty(paramJsonString)) {
            Logger2.warn(true, "paramJsonString is empty");
            return;
        }
        String result = OperationNotifier.getCloudConfigString(paramJsonString, HILINK_GUIDING);
        DataBaseApi.setInternalStorage(HILINK_GUIDING_STATUS, result);
        Logger2.info(true, "SetRouterGuiding", "setHiLinkGuiding=", result);
        HmsAuthHelper.notifyOperationSuccess(callback, null);
    }
}
