package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.entity.lottery.request.DoTaskRequest;
import com.huawei.smarthome.common.lib.constants.IotHostManager;

/**
 * Client of the score and lottery server: its addresses, the check before each request and the
 * requests of tasks and rules. Static score files lie under the operation root of the cloud, the
 * score interfaces under its opr-manager service.
 */
public class ScoreRequestManager {
    private static final String TAG = "ScoreRequestManager";

    private static final ScoreRequestManager INSTANCE = new ScoreRequestManager();

    protected ScoreRequestManager() {
    }

    public static ScoreRequestManager getInstance() {
        return INSTANCE;
    }

    /**
     * The cloud root ending in "/", under which the "operation/..." files lie.
     */
    public String getBaseUrl() {
        return IotHostManager.getInstance().getCloudUrlRootPath();
    }

    public String getOperationUrl() {
        return getBaseUrl();
    }

    /**
     * The cloud host without a trailing "/".
     */
    public String getServerUrl() {
        return IotHostManager.getInstance().getCloudUrl();
    }

    /**
     * The score interfaces, ending in "/".
     */
    public String getScoreUrl() {
        return getServerUrl() + "/opr-manager/v1/";
    }

    /**
     * Whether a request may go out: every parameter given must be set, the network must be up
     * and, when asked, the user signed in. A refused request is failed at once with -1.
     */
    public boolean checkRequest(NetworkRequestCallback callback, boolean isNeedLogin, String... params) {
        for (String param : params) {
            if (TextUtils.isEmpty(param)) {
                AppLogger.warn(true, TAG, "checkRequest: empty parameter");
                callback.onRequestFailure(-1, null);
                return false;
            }
        }
        if (!NetworkUtils.isNetworkAvailable(AppContextHelper.getAppContext())) {
            AppLogger.warn(true, TAG, "checkRequest: no network");
            callback.onRequestFailure(-1, null);
            return false;
        }
        if (isNeedLogin && !AccountLoginHelper.isLoggedIn()) {
            AppLogger.warn(true, TAG, "checkRequest: not logged in");
            callback.onRequestFailure(-1, null);
            return false;
        }
        return true;
    }

    public boolean checkRequestParams(NetworkRequestCallback callback, boolean isNeedLogin, String... params) {
        return checkRequest(callback, isNeedLogin, params);
    }

    /**
     * Reports a done task of the signed-in user.
     */
    public void doTask(DoTaskRequest request, NetworkRequestCallback callback) {
        if (checkRequest(callback, true)) {
            RestfulService.post(getScoreUrl() + "task/do", request, callback);
        }
    }

    /**
     * Fetches the score rule file of the given name.
     */
    public void requestScoreRule(NetworkRequestCallback callback, String ruleName) {
        if (checkRequest(callback, false)) {
            RestfulService.get(getBaseUrl() + "operation/score/" + ruleName + ".json", callback);
        }
    }
}
