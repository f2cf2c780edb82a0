/*
 * Static entry points for HMS account sign-in, each delegating to the HmsLoginManager singleton.
 * Every entry except onActivityResult3 returns at once in the global region, and installHmsCore,
 * login and querySignInResult also return when no network is available. initHms initializes the
 * manager and reports status -7 on EMUI devices when isHmsLoggedIn is true but isHuaweiIdLoggedIn
 * is false, then starts the login reporter. login sets the database login state to 2 and publishes
 * an account-state event in the opposite mismatch, then asks the manager to log in.
 * onActivityResult3 routes sign-in results for request codes 1003 and 2040 to the manager's
 * success or failure handlers.
 */
package cafebabe;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hilink.framework.kit.log.Log;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;

/**
 * HMS自动登录帮助类
 */
public class HmsLoginHelper {
    /**
     * 初始化HMS
     *
     * @param activity 页面
     */
    public static void initHms(Activity activity) {
        if (CustCommUtil.isGlobalRegion()) {
            return;
        }
        String tagName = "z94";
        Log.info(true, tagName, " HMS init");
        HmsLoginManager.getInstance().init(activity);
        // 登录状态不一致时通知登出
        if (AppContextHelper.isEmuiDevice() && !AccountLoginHelper.isHuaweiIdLoggedIn()
                && AccountLoginHelper.isHmsLoggedIn()) {
            Log.warn(true, tagName, "log out");
            LoginStatusNotifier.getInstance().notifyStatus(-7, true);
        }
        // Runs whether or not the mismatch was reported, with both flags false.
        LoginReporter.getInstance().startLogin(false, false);
    }

    /**
     * 自动安装hms
     */
    public static void installHmsCore() {
        if (CustCommUtil.isGlobalRegion()) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(AppContextHelper.getAppContext())) {
            Log.warn(true, "z94", "no network return!");
            return;
        }
        String tagName = "z94";
        Log.info(true, tagName, "installHmsCore");
        HmsLoginManager loginManager = HmsLoginManager.getInstance();
        AppLogger.info(true, "ka4", "installHmsCore access");
        // Reads the manager's field directly; when it is null, nothing is started and only an
        // error is logged.
        HuaweiIdAuthService hmsService = loginManager.hmsService;
        if (hmsService == null) {
            AppLogger.error(true, "ka4", "installHmsCore mHmsService is null");
        } else {
            // Any value returned by silentSignIn is ignored here, so its outcome is not handled in
            // this method.
            hmsService.silentSignIn();
        }
    }

    /**
     * 登陆请求
     *
     * @param isForceClear 是否强制
     */
    public static void login(boolean isForceClear) {
        if (CustCommUtil.isGlobalRegion()) {
            return;
        }
        String tagName = "z94";
        Log.info(true, tagName, "login access, isForce = ", isForceClear);
        if (!NetworkUtil.isNetworkAvailable(AppContextHelper.getAppContext())) {
            Log.warn(true, tagName, "no network return!");
            return;
        }
        // The state is set to 2 and the event is published before the manager login starts, so
        // listeners see the in-progress state first.
        if (AccountLoginHelper.isHuaweiIdLoggedIn() && !AccountLoginHelper.isHmsLoggedIn()) {
            Log.info(true, tagName, "login state changed, is logging in...");
            DataBaseApi.setHmsLoginState(2);
            EventBus.publish(new EventBus.Event2("hw_account_state_changed"));
        }
        Log.info(true, tagName, "login process hms connect begin");
        HmsLoginManager.getInstance().login(isForceClear);
    }

    /**
     * 要求HMS更新受控登录结果
     */
    public static void querySignInResult() {
        if (CustCommUtil.isGlobalRegion()) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(AppContextHelper.getAppContext())) {
            Log.warn(true, "z94", "no network return!");
            return;
        }
        String tagName = "z94";
        // Unlike login, this never changes the database state and always passes false to the
        // manager.
        if (AccountLoginHelper.isHuaweiIdLoggedIn()) {
            HmsLoginManager.getInstance().login(false);
        } else {
            Log.warn(true, tagName, "getSignInResultFromHms, hms not login");
        }
    }

    /**
     * HMS处理结果回调
     *
     * @param requestCode onActivityResult带回来的请求代码
     * @param resultCode  onActivityResult带回来的结果代码
     * @param data        onActivityResult带回来的意图
     */
    public static void onActivityResult3(int requestCode, int resultCode, Intent data) {
        // Runs without the region and network checks that the other entry points make.
        HmsLoginManager loginManager = HmsLoginManager.getInstance();
        AppLogger.info(true, "ka4", "onActivityResult() requestCode = ", Integer.valueOf(requestCode),
                ", resultCode = ", Integer.valueOf(resultCode));
        if (requestCode == 1003) {
            // -1 is Activity.RESULT_OK; the intent is parsed, and only a non-null successful task
            // reaches onSignInSuccess.
            if (resultCode == -1) {
                AuthResultTask<AuthHuaweiId> authResult = HuaweiIdAuthManager.parseAuthResultFromIntent(data);
                if (authResult != null && authResult.isSuccessful()) {
                    AppLogger.info(true, "ka4", "doRequestSignInAuth sign in auth success");
                    loginManager.onSignInSuccess(authResult.getResult());
                } else {
                    AppLogger.error(true, "ka4", "doRequestSignInAuth signIn failed: ",
                            Integer.valueOf(loginManager.getSignInErrorCode(authResult)));
                    // Failures of request 1003 use code -1 and false for the second flag; the
                    // third flag is true only when the user canceled.
                    loginManager.handleSignInFailure(-1, false, false);
                }
            } else if (resultCode == 0) {
                AppLogger.info(true, "ka4", "doRequestSignInAuth sign canceled");
                loginManager.handleSignInFailure(-1, false, true);
            } else {
                AppLogger.error(true, "ka4", "doRequestSignInAuth sign err solve fail");
                // Any result code other than OK or canceled reports status -7 instead of calling
                // the failure handler.
                LoginStatusNotifier.getInstance().notifyStatus(-7, true);
            }
        } else if (requestCode == 2040) {
            if (resultCode == -1) {
                AuthResultTask<AuthHuaweiId> authResult = HuaweiIdAuthManager.parseAuthResultFromIntent(data);
                if (authResult != null && authResult.isSuccessful()) {
                    AppLogger.info(true, "ka4", "doRequestUnderControl sign in auth success");
                    loginManager.onSignInSuccess(authResult.getResult());
                } else {
                    AppLogger.error(true, "ka4", "doRequestUnderControl signIn failed: ",
                            Integer.valueOf(loginManager.getSignInErrorCode(authResult)));
                    loginManager.handleSignInFailure(2007, true, false);
                }
            } else if (resultCode == 0) {
                AppLogger.info(true, "ka4", "doRequestUnderControl sign err canceled");
                loginManager.handleSignInFailure(2007, true, true);
            } else {
                AppLogger.error(true, "ka4", "doRequestUnderControl sign err solve fail");
                loginManager.handleSignInFailure(2007, true, false);
            }
        } else {
            // Any other request code is only logged.
            AppLogger.error(true, "ka4", "other requestCode");
        }
    }
}
