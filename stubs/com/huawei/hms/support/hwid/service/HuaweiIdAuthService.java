// Stand-in for the HMS HuaweiIdAuthService (not served as a jar): only what this app calls.
package com.huawei.hms.support.hwid.service;

import android.content.Intent;

import cafebabe.HmsTask;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

/**
 * Signs the app's user in with the account service.
 */
public interface HuaweiIdAuthService {
    HmsTask<AuthHuaweiId> silentSignIn();

    HmsTask<Void> signOut();

    Intent getSignInIntent();

    void setSubAppId(String subAppId) throws ApiException;
}
