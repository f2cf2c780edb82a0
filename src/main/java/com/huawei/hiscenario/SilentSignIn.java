/*
 * Runs a silent account sign-in with scopes listed in a JSON config that is read from a raw
 * resource. The config is parsed once into the shared initConfig and reused on later calls. If it
 * cannot be loaded, no sign-in starts and only a warning is logged. Results reach the given
 * callback through the task's listeners.
 */
package com.huawei.hiscenario;

import android.text.TextUtils;

import cafebabe.FailureListener;
import cafebabe.HmsTask;
import cafebabe.SuccessListener;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.FileUtils;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hms.support.api.entity.auth.Scope;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

import java.util.ArrayList;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SilentSignIn {
    public static final Logger LOG = LoggerFactory.getLogger(SilentSignIn.class);
    /**
     * volatile, so a config parsed on one thread is seen by other threads without locking.
     */
    public static volatile JsonObject initConfig;

    public static void startSilentSignIn(SignInCallback signInCallback) {
        ArrayList scopeList = new ArrayList();
        // Short-circuits, so the resource is read only while initConfig is still null.
        if (initConfig != null || loadInitConfig()) {
            // The config must hold a "scope" array of strings; Gson returns null for an absent
            // key, and this call then throws.
            JsonArray scopes = initConfig.get("scope").getAsJsonArray();
            if (scopes != null && scopes.size() >= 0) {
                Iterator iterator = scopes.iterator();
                while (iterator.hasNext()) {
                    scopeList.add(new Scope(((JsonElement) iterator.next()).getAsString()));
                }
            }
            // Requests an authorization code, an ID token, a UID and an access token in addition
            // to the configured scopes.
            HuaweiIdAuthParams params = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM).setScopeList(scopeList).setAuthorizationCode().setIdToken().setUid().setAccessToken().createParams();
            HuaweiIdAuthService service = HuaweiIdAuthManager.getService(AppContext.getContext(), params);
            HmsTask task = service.silentSignIn();
            if (task == null) {
                LOG.warn("silentSignIn task is null");
                return;
            }
            task.addOnSuccessListener((SuccessListener<AuthHuaweiId>) signInCallback::onSignInSuccess);
            // The failure path casts the callback, so callers must pass a SilentSignInCallback, or
            // a ClassCastException is thrown in the listener.
            task.addOnFailureListener((FailureListener) exc -> {
                LOG.warn("silentSignIn failed!");
                ((SilentSignInCallback) signInCallback).onSignInFailed(service, exc);
            });
            return;
        }
        LOG.warn("silentSignIn config not init yet!");
    }

    public static boolean loadInitConfig() {
        if (initConfig != null) {
            return true;
        }
        String configText = FileUtils.readInputStream(AppContext.getContext().getResources().openRawResource(R.raw.hiscenario_init_conf));
        // Empty resource text leaves initConfig null, so the next call tries again.
        if (TextUtils.isEmpty(configText)) {
            return false;
        }
        try {
            initConfig = GsonUtils.fromJson(configText, JsonObject.class);
            return true;
        } catch (ScenarioException unused) {
            LOG.error("json init failed from init config");
            return false;
        }
    }
}
