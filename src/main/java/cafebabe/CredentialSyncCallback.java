/*
 * Takes the result of a credential sync and forwards the credentials to the group manager as an
 * update request. When the sync succeeds, each parsed credential is rebuilt as a JSON object and
 * the array is sent to the agent with request type 2 and the "update_device_credential" operation.
 * The agent's reply, or -1 when there is none, goes to the listener stored on the agent. An empty
 * sync result reports -2, and a sync error is passed through unchanged.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.hichain.inner.common.utils.StringUtil;
import com.huawei.hichain.inner.lifecycle.LocalAuthLifeCycleService;
import com.huawei.hichain.openapi.fwk.HiChainFramework;

import hichain.lite.device.auth.group.manager.GroupManagerAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CredentialSyncCallback implements WiseDeviceSessionManager.SyncListener {
    public final GroupManagerAgent.Listener callback;
    public final LocalAuthLifeCycleService service;

    public CredentialSyncCallback(LocalAuthLifeCycleService localAuthLifeCycleService, GroupManagerAgent.Listener callback) {
        this.service = localAuthLifeCycleService;
        this.callback = callback;
    }

    @Override // cafebabe.WiseDeviceSessionManager.SyncListener
    public void onSyncResult(String str) {
        HiChainLog.info("LocalAuthLifeCycleService--boom", "syncCredentials: onResult");
        GroupManagerAgent agent = this.service.agent;
        GroupManagerAgent.Listener resultCallback = this.callback;
        // With no listener there is nothing to report to, so the result is only logged and
        // dropped.
        if (resultCallback == null) {
            HiChainLog.error("GroupManagerDispatcher--boom", "updateDeviceAuthInfo: The input is invalid!");
        } else if (TextUtils.isEmpty(str)) {
            HiChainLog.error("GroupManagerDispatcher--boom", "updateDeviceAuthInfo: The instance of GroupManager is null!");
            resultCallback.onError(-2);
        } else {
            // Stored on the agent because the replies further down are delivered through
            // agent.updateCallback, not through the local variable.
            agent.updateCallback = resultCallback;
            HiChainLog.error("CredentialDataParser--boom", "into addFlagCredentials");
            List<DeviceCredential> credentials = HiChainLog.parseCredentials(str);
            JSONArray array = new JSONArray();
            // Fields are copied one by one. A credential that fails to serialise is logged and
            // left out, so the array can hold fewer entries than were parsed.
            for (DeviceCredential credential : credentials) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("credentialType", credential.credentialType);
                    object.put("devId", credential.devId);
                    if (credential.udid != null) {
                        object.put("udid", credential.udid);
                    }
                    if (credential.authCodeInfo != null) {
                        // authCodeInfo is embedded as a nested JSON object, and text that is not
                        // valid JSON throws JSONException, which skips this credential. When it is
                        // null, put removes the key, so the field is absent rather than null.
                        object.put("authCodeInfo", new JSONObject(credential.authCodeInfo));
                    } else {
                        object.put("authCodeInfo", credential.authCodeInfo);
                    }
                    object.put("pkInfoSignature", credential.pkInfoSignature);
                    object.put("ownerUserId", credential.ownerUserId);
                    object.put("pkInfo", credential.pkInfo);
                    array.put(object);
                } catch (JSONException e) {
                    HiChainLog.error("CredentialDataParser--boom",
                            "addFlagCredentials: json object to deviceCredentialData failed!");
                }
            }
            String credentialsJson = array.toString();
            // The account id must be decimal digits that fit in a long, because a
            // NumberFormatException from parseLong is not caught here.
            Long accountId = Long.parseLong(HiChainFramework.getAccountHandle().getAccountId());
            List<DeviceCredential> allCredentials = HiChainLog.parseCredentials(str);
            String ownerHash = HiChainLog.formatHash(StringUtil.sha256(String.valueOf(accountId)));
            if (str.isEmpty()) {
                Collections.emptyList();
            } else {
                // Collects each distinct owner id that differs from the formatted hash of the
                // current account id, in first-seen order.
                ArrayList otherOwnerIds = new ArrayList<>();
                for (DeviceCredential credential : allCredentials) {
                    if (!ownerHash.equals(credential.ownerUserId) && !otherOwnerIds.contains(credential.ownerUserId)) {
                        otherOwnerIds.add(credential.ownerUserId);
                    }
                }
            }
            HiChainLog.info("GroupManagerDispatcher--boom", "create");
            if (!TextUtils.isEmpty(credentialsJson)) {
                HiChainLog.info("GroupManagerDispatcher--boom", "syncCredential");
                // buildRequest wraps the JSON array and the operation name. A null reply is
                // reported as error -1, and any other reply is passed to onSuccess unchanged.
                String result = agent.sendRequest(2, HiChainLog.buildRequest(credentialsJson, "update_device_credential"));
                if (result == null) {
                    agent.updateCallback.onError(-1);
                } else {
                    agent.updateCallback.onSuccess(result);
                }
            }
        }
    }

    @Override // cafebabe.WiseDeviceSessionManager.SyncListener
    public void onError(int i) {
        HiChainLog.error("LocalAuthLifeCycleService--boom", "getDeviceInfo: onError");
        // Passes the sync error code through unchanged to the listener given at construction.
        this.callback.onError(i);
    }
}
