/*
 * Static entry points for account operations: sign-in, sign-out, password check, account and
 * personal-info pages, authorized-app list, QR-code login, device UDID lookup and JSON encryption.
 * The web-page methods share one pattern. They validate their arguments, store the caller's
 * callback through an AuthUtils setter, and start WebViewActivity inside the caller's own package.
 * The Intent carries the token, the app id and a "key_oper" string naming the flow. getUDID and
 * signOut instead finish on the calling thread and report through the report* helpers, which pair
 * code 200 with a true success flag and 404 with false.
 */
package com.huawei.hwidauth.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.huawei.hwidauth.sitelist.SiteListStore;
import com.huawei.hwidauth.ui.WebViewActivity;
import com.huawei.hwidauth.utils.AuthUtils;
import com.huawei.hwidauth.utils.DeviceUtils2;
import com.huawei.hwidauth.utils.EncryptAtHelper;
import com.huawei.hwidauth.utils.LogUtils;

import org.json.JSONObject;

public class HuaweiIdOAuthService
{
  public static final String TAG = "HuaweiIdOAuthService";

  /**
   * Sends a ClearAccountResult whose Status has code 404 and success flag false; the callback is
   * dereferenced, so callers must pass a non-null one (signOut checks this first).
   */
  public static void reportSignOutFailure(ResultCallBack<ClearAccountResult> paramResultCallBack) {
    LogUtils.i("HuaweiIdOAuthService", "setErrorResultCallBack start.", true);
    Status localStatus = new Status(404, "Sign Out Fail");
    localStatus.setSuccessFlag(false);
    paramResultCallBack.onResult(new ClearAccountResult(localStatus));
  }

  public static void reportSignOutSuccess(ResultCallBack<ClearAccountResult> paramResultCallBack) {
    LogUtils.i("HuaweiIdOAuthService", "setSuccessResultCallBack start.", true);
    Status localStatus = new Status(200, "Sign Out Success");
    localStatus.setSuccessFlag(true);
    paramResultCallBack.onResult(new ClearAccountResult(localStatus));
  }

  /**
   * The failure result carries an empty string as the UDID, so callers should check isSuccess
   * rather than testing the UDID for null.
   */
  public static void reportUdidFailure(ResultCallBack<GetUDIDResult> paramResultCallBack) {
    LogUtils.i("HuaweiIdOAuthService", "setErrorResultCallBack start.", true);
    Status localStatus = new Status(404, "Get UDID Fail");
    localStatus.setSuccessFlag(false);
    paramResultCallBack.onResult(new GetUDIDResult(localStatus, ""));
  }

  /**
   * Passes the UDID through exactly as obtained, with code 200 and success flag true.
   */
  public static void reportUdidSuccess(ResultCallBack<GetUDIDResult> paramResultCallBack, String paramString) {
    LogUtils.i("HuaweiIdOAuthService", "setErrorResultCallBack start.", true);
    Status localStatus = new Status(200, "Get UDID Success");
    localStatus.setSuccessFlag(true);
    paramResultCallBack.onResult(new GetUDIDResult(localStatus, paramString));
  }

  /**
   * Arguments are access token, app id, check type, serial number and IMEI. Token, app id and
   * callback are required, and at least one of serial number or IMEI must be non-empty; the check
   * type may be empty. On invalid input it only logs, and the callback is never invoked.
   */
  public static void chkUserPassword(Activity paramActivity, String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, ResultCallBack<ChkUserPasswordResult> paramResultCallBack)
  {
    if ((!AuthUtils.isActivityValid(paramActivity)) || (TextUtils.isEmpty(paramString1)) || (TextUtils.isEmpty(paramString2)) || (paramResultCallBack == null) || ((TextUtils.isEmpty(paramString4)) && (TextUtils.isEmpty(paramString5))))
    {
      LogUtils.e("HuaweiIdOAuthService", "chkUserPassword param error", true);
    } else {
      try {
        // The callback is registered before startActivity; if the launch throws, it stays
        // registered, and this method reports nothing.
        AuthUtils.setChkPasswordCallback(paramResultCallBack);
        Intent localIntent = new Intent(paramActivity, WebViewActivity.class);
        localIntent.putExtra("key_access_token", paramString1);
        localIntent.putExtra("key_app_id", paramString2);
        localIntent.putExtra("key_check_password_type", paramString3);
        // Empty device ids are left out of the Intent rather than stored as empty strings.
        if (!TextUtils.isEmpty(paramString4)) {
          localIntent.putExtra("key_sn", paramString4);
        }
        if (!TextUtils.isEmpty(paramString5)) {
          localIntent.putExtra("key_imei", paramString5);
        }
        // Each launcher in this class uses a distinct key_oper value: "verify_password",
        // "from_open_center_mng", "from_open_auth_app_list", "open_personal_info" or
        // "scan_code_login".
        localIntent.putExtra("key_oper", "verify_password");
        if (paramActivity != null) {
          // Limits the Intent to the caller's own package.
          localIntent.setPackage(paramActivity.getPackageName());
          paramActivity.startActivity(localIntent);
        }
      } catch (RuntimeException localRuntimeException) {
        LogUtils.e("HuaweiIdOAuthService", "RuntimeException", true);
      } catch (Exception localException) {
        LogUtils.e("HuaweiIdOAuthService", "Exception", true);
      }
    }
  }

  /**
   * Unlike the launchers, this method throws on bad input instead of logging. An empty new
   * JSONObject() prints as "{}", which is not empty, so it passes the second check. Only a null
   * object fails that check here.
   */
  public static void encrypt(Context paramContext, JSONObject paramJSONObject, ResultCallBack<EncryptResult> paramResultCallBack)
    throws ParmaInvalidException
  {
    if (paramContext == null) {
      throw new ParmaInvalidException("context is null");
    }
    if ((paramJSONObject == null) || (TextUtils.isEmpty(paramJSONObject.toString()))) {
      throw new ParmaInvalidException("jsonObject is null");
    }
    if (paramResultCallBack == null) {
      throw new ParmaInvalidException("resultCallBack is null");
    }
    // Any result is delivered through the callback by EncryptAtHelper.
    EncryptAtHelper.fetchGrsUrls(paramContext, paramJSONObject, paramResultCallBack);
  }

  /**
   * Builds a client with only the app id set; scopes, redirect URI and callback are left to the
   * caller.
   */
  public static HuaWeiIdSignInClient getClient(Activity paramActivity, String paramString)
  {
    return new HuaWeiIdSignInClient.Builder(paramActivity).setAppId(paramString).build();
  }

  /**
   * A null callback ends the call after a log entry. A null context makes getApplicationContext
   * throw a NullPointerException, which is caught as a RuntimeException and reported as a failure
   * result.
   */
  public static void getUDID(Context paramContext, ResultCallBack<GetUDIDResult> paramResultCallBack)
  {
    LogUtils.i("HuaweiIdOAuthService", "getUDID start.", true);
    if (paramResultCallBack == null) {
      LogUtils.e("HuaweiIdOAuthService", "resultResultCallBack is null.", true);

      return;
    }
    try {
      // Uses the application context rather than the one passed in.
      String str = DeviceUtils2.getUdid(paramContext.getApplicationContext());
      reportUdidSuccess(paramResultCallBack, str);
    } catch (RuntimeException localRuntimeException) {
      LogUtils.e("HuaweiIdOAuthService", "RuntimeException", true);
      reportUdidFailure(paramResultCallBack);
    } catch (Exception localException) {
      LogUtils.e("HuaweiIdOAuthService", "Exception", true);
      reportUdidFailure(paramResultCallBack);
    }
  }

  /**
   * Requires only access token, app id and callback; unlike chkUserPassword, both serial number
   * and IMEI may be empty.
   */
  public static void openAccountManager(Activity paramActivity, String paramString1, String paramString2, String paramString3, String paramString4, ResultCallBack<SignOutResult> paramResultCallBack)
  {
    if ((!AuthUtils.isActivityValid(paramActivity)) || (TextUtils.isEmpty(paramString1)) || (TextUtils.isEmpty(paramString2)) || (paramResultCallBack == null)) {
      LogUtils.e("HuaweiIdOAuthService", "openAccountManager param error", true);
    } else {
      try {
        AuthUtils.setSignOutCallback(paramResultCallBack);
        Intent localIntent = new Intent(paramActivity, WebViewActivity.class);
        localIntent.putExtra("key_access_token", paramString1);
        localIntent.putExtra("key_app_id", paramString2);
        if (!TextUtils.isEmpty(paramString3)) {
          localIntent.putExtra("key_sn", paramString3);
        }
        if (!TextUtils.isEmpty(paramString4)) {
          localIntent.putExtra("key_imei", paramString4);
        }
        localIntent.putExtra("key_oper", "from_open_center_mng");
        if (paramActivity != null) {
          localIntent.setPackage(paramActivity.getPackageName());
          paramActivity.startActivity(localIntent);
        }
      } catch (RuntimeException localRuntimeException) {
        LogUtils.e("HuaweiIdOAuthService", "RuntimeException", true);
      } catch (Exception localException) {
        LogUtils.e("HuaweiIdOAuthService", "Exception", true);
      }
    }
  }

  /**
   * Sends no device identifiers; only token, app id and the operation reach the page.
   */
  public static void openAuthAppList(Activity paramActivity, String paramString1, String paramString2, ResultCallBack<OpenAuthAppListResult> paramResultCallBack) {
    LogUtils.i("HuaweiIdOAuthService", "openAuthAppList", true);
    if ((!AuthUtils.isActivityValid(paramActivity)) || (TextUtils.isEmpty(paramString1)) || (TextUtils.isEmpty(paramString2)) || (paramResultCallBack == null)) {
      LogUtils.e("HuaweiIdOAuthService", "openAuthAppList param error", true);
    } else {
      try {
        AuthUtils.setAuthAppListCallback(paramResultCallBack);
        Intent localIntent = new Intent(paramActivity, WebViewActivity.class);
        localIntent.putExtra("key_access_token", paramString1);
        localIntent.putExtra("key_app_id", paramString2);
        localIntent.putExtra("key_oper", "from_open_auth_app_list");
        localIntent.setPackage(paramActivity.getPackageName());
        paramActivity.startActivity(localIntent);
      } catch (RuntimeException localRuntimeException) {
        LogUtils.e("HuaweiIdOAuthService", "RuntimeException", true);
      } catch (Exception localException) {
        LogUtils.e("HuaweiIdOAuthService", "Exception", true);
      }
    }
  }

  /**
   * Device type and device id are added only as a pair. For example, type 2 with an empty id adds
   * neither, and type -1 with any id also adds neither.
   */
  public static void openPersonalInfo(Activity paramActivity, String paramString1, String paramString2, int paramInt, String paramString3, ResultCallBack<SignOutResult> paramResultCallBack) {
    if ((!AuthUtils.isActivityValid(paramActivity)) || (TextUtils.isEmpty(paramString1)) || (TextUtils.isEmpty(paramString2)) || (paramResultCallBack == null)) {
      LogUtils.e("HuaweiIdOAuthService", "openPersonalInfo param error", true);
    } else {
      try {
        AuthUtils.setPersonalInfoCallback(paramResultCallBack);
        Intent localIntent = new Intent(paramActivity, WebViewActivity.class);
        localIntent.putExtra("key_access_token", paramString1);
        localIntent.putExtra("key_app_id", paramString2);
        localIntent.putExtra("key_oper", "open_personal_info");
        if ((-1 != paramInt) && (!TextUtils.isEmpty(paramString3))) {
          localIntent.putExtra("key_device_type", paramInt);
          localIntent.putExtra("key_device_id", paramString3);
        }
        if (paramActivity != null) {
          localIntent.setPackage(paramActivity.getPackageName());
          paramActivity.startActivity(localIntent);
        }
      } catch (RuntimeException localRuntimeException) {
        LogUtils.e("HuaweiIdOAuthService", "RuntimeException", true);
      } catch (Exception localException) {
        LogUtils.e("HuaweiIdOAuthService", "Exception", true);
      }
    }
  }

  /**
   * Argument order differs from the other launchers: the first string is the app id and the second
   * is the access token. The site id must be positive, so 0 or -1 is rejected along with empty
   * strings.
   */
  public static void qrCodeAuthLogin(Activity paramActivity, String paramString1, String paramString2, String paramString3, int paramInt, ResultCallBack<QrAuthLoginResult> paramResultCallBack) {
    if ((!AuthUtils.isActivityValid(paramActivity)) || (TextUtils.isEmpty(paramString2)) || (TextUtils.isEmpty(paramString1)) || (TextUtils.isEmpty(paramString3)) || (paramResultCallBack == null) || (paramInt <= 0)) {
      LogUtils.e("HuaweiIdOAuthService", "openAccountManager param error", true);
    } else {
      try {
        AuthUtils.setQrAuthCallback(paramResultCallBack);
        Intent localIntent = new Intent(paramActivity, WebViewActivity.class);
        // paramString2 is the token here, matching the validation order above.
        localIntent.putExtra("key_access_token", paramString2);
        localIntent.putExtra("key_app_id", paramString1);
        localIntent.putExtra("key_oper", "scan_code_login");
        localIntent.putExtra("key_qr_code", paramString3);
        localIntent.putExtra("key_qr_siteid", paramInt);
        if (paramActivity != null) {
          localIntent.setPackage(paramActivity.getPackageName());
          paramActivity.startActivity(localIntent);
        }
      } catch (RuntimeException localRuntimeException) {
        LogUtils.e("HuaweiIdOAuthService", "RuntimeException", true);
      } catch (Exception localException) {
        LogUtils.e("HuaweiIdOAuthService", "Exception", true);
      }
    }
  }

  /**
   * Arguments are app id, scopes, redirect URI, serial number, IMEI, then a fifth string. If that
   * string is non-empty, signIn receives it with the boolean. Otherwise the no-argument signIn
   * runs and the boolean is ignored.
   */
  public static void signOAuth(Activity paramActivity, String paramString1, String[] paramArrayOfString, String paramString2, String paramString3, String paramString4, String paramString5, boolean paramBoolean, ResultCallBack<SignInResult> paramResultCallBack) throws ParmaInvalidException {
    HuaWeiIdSignInClient localHuaWeiIdSignInClient = new HuaWeiIdSignInClient.Builder(paramActivity).setAppId(paramString1).setScopes(paramArrayOfString).setRedirectUri(paramString2).setSN(paramString3).setImei(paramString4).requestAuthCode(paramResultCallBack).build();
    if (!TextUtils.isEmpty(paramString5)) {
      localHuaWeiIdSignInClient.signIn(paramString5, paramBoolean);
    } else
      localHuaWeiIdSignInClient.signIn();
  }

  /**
   * Same flow as the overload above, with paramString6 passed to setExtendsParam. The string that
   * selects the signIn variant is still the fifth string, which comes before the extends
   * parameter.
   */
  public static void signOAuth(Activity paramActivity, String paramString1, String[] paramArrayOfString, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, boolean paramBoolean, ResultCallBack<SignInResult> paramResultCallBack) throws ParmaInvalidException
  {
    HuaWeiIdSignInClient localHuaWeiIdSignInClient = new HuaWeiIdSignInClient.Builder(paramActivity).setAppId(paramString1).setScopes(paramArrayOfString).setRedirectUri(paramString2).setSN(paramString3).setImei(paramString4).setExtendsParam(paramString6).requestAuthCode(paramResultCallBack).build();
    if (!TextUtils.isEmpty(paramString5)) {
      localHuaWeiIdSignInClient.signIn(paramString5, paramBoolean);
    } else
      localHuaWeiIdSignInClient.signIn();
  }

  /**
   * Clears web cookies and the stored site list. Success is reported only if every step finishes;
   * any exception along the way reports the 404 failure result instead. With a null callback it
   * only logs and clears nothing.
   */
  public static void signOut(Context paramContext, ResultCallBack<ClearAccountResult> paramResultCallBack)
  {
    LogUtils.i("HuaweiIdOAuthService", "signOut start.", true);
    if (paramResultCallBack == null) {
      LogUtils.e("HuaweiIdOAuthService", "resultResultCallBack is null.", true);
    }
    else
      try {
        CookieManager localCookieManager = CookieManager.getInstance();
        // Cookie acceptance stays on for later web sessions; session cookies are removed first,
        // then all cookies.
        localCookieManager.setAcceptCookie(true);
        localCookieManager.removeSessionCookie();
        localCookieManager.removeAllCookie();
        // The "siteID" entry is removed by key before the whole store is cleared.
        SiteListStore.getInstance(paramContext).remove("siteID");
        SiteListStore.getInstance(paramContext).clear();
        LogUtils.i("HuaweiIdOAuthService", "signOut success.", true);
        reportSignOutSuccess(paramResultCallBack);
      } catch (RuntimeException localRuntimeException) {
        LogUtils.e("HuaweiIdOAuthService", "RuntimeException", true);
        reportSignOutFailure(paramResultCallBack);
      } catch (Exception localException) {
        LogUtils.e("HuaweiIdOAuthService", "Exception", true);
        reportSignOutFailure(paramResultCallBack);
      }
  }
}
