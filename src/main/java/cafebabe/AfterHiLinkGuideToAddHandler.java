package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApi;

/**
 * setAfterHiLinkGuideToAdd: the router plugin tells the host whether a device add follows the
 * HiLink guide ("true"); it is stored where AddDeviceHandler and SmartConnectionManager read it, as
 * RouterGuidingHandler stores the guiding flag.
 */
public class AfterHiLinkGuideToAddHandler implements ApiHandler {
    private static final String AFTER_GUIDE_TO_ADD = "setAfterHiLinkGuideToAdd";

    @Override
    public void handle(String action, String paramJsonString, RemoteCallback callback) {
        if (TextUtils.isEmpty(paramJsonString)) {
            Logger2.warn(true, "paramJsonString is empty");
            return;
        }
        String result = OperationNotifier.getCloudConfigString(paramJsonString, AFTER_GUIDE_TO_ADD);
        DataBaseApi.setInternalStorage(DataBaseApi.IS_AFTER_HILINK_GUIDE_TO_ADD, result);
        Logger2.info(true, "SetAfterGuideToAdd", "setAfterHiLinkGuideToAdd=", result);
        HmsAuthHelper.notifyOperationSuccess(callback, null);
    }
}
