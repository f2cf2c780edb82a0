package cafebabe;

import com.huawei.smarthome.common.lib.constants.CommonLibConstants;

/**
 * syncOutdoorCpeParameters: after signing in at the outdoor CPE itself, the plugin hands the host
 * its "session" and "token"; they become the host's OutdoorCpeSession, which the host passes to the
 * plugin on its next start so that it can skip the sign-in.
 */
public class OutdoorCpeParametersSyncHandler implements ApiHandler {
    @Override
    public void handle(String action, String paramJsonString, RemoteCallback callback) {
        OutdoorCpeSession.session = OperationNotifier.getCloudConfigString(paramJsonString,
            CommonLibConstants.TRANSFER_OUTDOOR_CPE_SESSION_FLAG);
        OutdoorCpeSession.token = OperationNotifier.getCloudConfigString(paramJsonString,
            CommonLibConstants.TRANSFER_OUTDOOR_CPE_TOKEN_FLAG);
        Logger2.info(true, "OutdoorCpeParametersSync", "outdoor cpe session synced");
        HmsAuthHelper.notifyOperationSuccess(callback, null);
    }
}
