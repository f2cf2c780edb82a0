package cafebabe;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.lib.constants.CommonLibConstants;

/**
 * updateOutdoorCpeDomain: the outdoor CPE plugin hands the host the CPE's domain ("domain"); it is
 * stored as the outdoor CPE domain the host passes to the plugin on its next start.
 */
public class OutdoorCpeDomainUpdateHandler implements ApiHandler {
    @Override
    public void handle(String action, String paramJsonString, RemoteCallback callback) {
        String domain = OperationNotifier.getCloudConfigString(paramJsonString,
            CommonLibConstants.TRANSFER_OUTDOOR_CPE_DOMAIN_FLAG);
        DataBaseApi.setOutdoorCpeDomain(domain);
        Logger2.info(true, "OutdoorCpeDomainUpdate", "outdoor cpe domain updated");
        HmsAuthHelper.notifyOperationSuccess(callback, null);
    }
}
