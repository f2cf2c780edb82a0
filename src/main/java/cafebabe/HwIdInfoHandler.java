package cafebabe;

import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.HmsLoginInfoTable;

/**
 * "getHwIdInfo": a plugin asks for the account signed in to the app: its ids, name, photo and
 * service country as JSON (no tokens); -1 when no account is signed in.
 */
public class HwIdInfoHandler implements ApiHandler {
    @Override
    public void handle(String action, String params, RemoteCallback callback) {
        HmsLoginInfoTable loginInfo = DataBaseApi.getHmsLoginInfo();
        if (loginInfo == null || DataBaseApi.getHmsLoginState() != 1) {
            Logger2.warn(true, "HwIdInfoHandler", "no account signed in");
            HmsAuthHelper.callbackError(callback, -1, "not login");
            return;
        }
        JSONObject info = new JSONObject();
        info.put("uid", loginInfo.getUid());
        info.put("openId", loginInfo.getOpenId());
        info.put("unionId", loginInfo.getUnionId());
        info.put("displayName", loginInfo.getDisplayName());
        info.put("photoUrl", loginInfo.getPhotoUrl());
        info.put("serviceCountryCode", loginInfo.getServiceCountryCode());
        HmsAuthHelper.notifyOperationSuccess(callback, info.toJSONString());
    }
}
