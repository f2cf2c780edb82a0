package cafebabe;

import com.alibaba.fastjson.JSONObject;

/**
 * "getAgreementRecord": a plugin asks whether the user accepted the app's user agreement and
 * whether the cloud holds the signed record.
 */
public class AgreementRecordHandler implements ApiHandler {
    @Override
    public void handle(String action, String params, RemoteCallback callback) {
        JSONObject record = new JSONObject();
        record.put("isAgreed", AgreementPrefs.isAgreed());
        record.put("isAuthorized", AgreementPrefs.isAuthorized());
        HmsAuthHelper.notifyOperationSuccess(callback, record.toJSONString());
    }
}
