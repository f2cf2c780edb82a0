// Stand-in for the hwidauth WebViewActivity (not served as a jar): only what this app calls.
// The account web pages are not part of this build: the screen reports that the operation
// ("key_oper") is not available to the callback kept in AuthUtils, and closes.
package com.huawei.hwidauth.ui;

import android.app.Activity;
import android.os.Bundle;

import com.huawei.hwidauth.api.ChkUserPasswordResult;
import com.huawei.hwidauth.api.OpenAuthAppListResult;
import com.huawei.hwidauth.api.QrAuthLoginResult;
import com.huawei.hwidauth.api.ResultCallBack;
import com.huawei.hwidauth.api.SignOutResult;
import com.huawei.hwidauth.api.Status;
import com.huawei.hwidauth.utils.AuthUtils;

public class WebViewActivity extends Activity {
    /**
     * Status code of an operation this build cannot carry out.
     */
    public static final int NOT_AVAILABLE = 404;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String oper = getIntent() == null ? null : getIntent().getStringExtra("key_oper");
        Status status = new Status(NOT_AVAILABLE, "account page not available: " + oper);
        status.setSuccessFlag(false);
        if ("verify_password".equals(oper)) {
            ResultCallBack<ChkUserPasswordResult> callback = AuthUtils.getChkPasswordCallback();
            if (callback != null) {
                callback.onResult(new ChkUserPasswordResult(null, status));
            }
        } else if ("from_open_center_mng".equals(oper)) {
            ResultCallBack<SignOutResult> callback = AuthUtils.getSignOutCallback();
            if (callback != null) {
                callback.onResult(new SignOutResult(status));
            }
        } else if ("open_personal_info".equals(oper)) {
            ResultCallBack<SignOutResult> callback = AuthUtils.getPersonalInfoCallback();
            if (callback != null) {
                callback.onResult(new SignOutResult(status));
            }
        } else if ("from_open_auth_app_list".equals(oper)) {
            ResultCallBack<OpenAuthAppListResult> callback = AuthUtils.getAuthAppListCallback();
            if (callback != null) {
                callback.onResult(new OpenAuthAppListResult(status));
            }
        } else if ("scan_code_login".equals(oper)) {
            ResultCallBack<QrAuthLoginResult> callback = AuthUtils.getQrAuthCallback();
            if (callback != null) {
                callback.onResult(new QrAuthLoginResult(status));
            }
        }
        finish();
    }
}
