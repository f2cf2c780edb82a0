/*
 * Declares the account sign-in service contract, which adds silent sign-in to the general auth
 * service.
 */
package com.huawei.hms.support.account.service;

import cafebabe.HmsTask;

import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.feature.service.AuthService;

public interface AccountAuthService extends AuthService {
    HmsTask<AuthAccount> silentSignIn();
}
