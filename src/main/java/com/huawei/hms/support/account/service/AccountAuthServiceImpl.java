/*
 * Implements the account authorization client on top of HuaweiApi. It builds the sign-in intent
 * and sends silent sign-in, sign-out and revoke-access requests as asynchronous tasks. Each
 * request method picks an interface name from mAppTouchFlag ("account." names when it is 2,
 * "hwid." names otherwise) and serializes a request object to JSON. It then records an analytics
 * entry to obtain a transaction id and hands name, JSON and id to doWrite. In silentSignIn and
 * cancelAuthorization, a JSONException is returned as an already failed task instead of being
 * thrown.
 */
package com.huawei.hms.support.account.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cafebabe.HmsTask;
import cafebabe.HmsTaskCompletionSource;

import com.huawei.hms.account.internal.b.b;
import com.huawei.hms.account.internal.e.a_2;
import com.huawei.hms.account.internal.e.c;
import com.huawei.hms.account.internal.e.d;
import com.huawei.hms.account.internal.e.e;
import com.huawei.hms.api.Api;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.HuaweiApi;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.api.account.AccountGetTokenOptions;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.account.AccountSignInRequest;
import com.huawei.hms.support.api.entity.account.AccountSignOutReq;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.log.HMSLog;

import org.json.JSONException;

public class AccountAuthServiceImpl extends HuaweiApi<AccountAuthParams> implements AccountAuthService {
    public static final String TAG = "[ACCOUNT]AccountAuthServiceImpl";
    /**
     * One shared API descriptor goes into every constructor's super call, so all instances report
     * the same API identity.
     */
    public static final Api<AccountAuthParams> ACCOUNT_AUTH_API = new Api<>("AuthAccount.API");
    /**
     * Used only for token requests; it stays null when an instance is built through a constructor
     * without an accountName.
     */
    public String mAccountName;
    /**
     * The value 2 selects the "account." interface names and any other value, such as 0 or 1,
     * selects "hwid."; it is also passed to b at construction.
     */
    public int mAppTouchFlag;
    /**
     * True only for instances built with an accountName; silentSignIn then attaches token options
     * and sends through c instead of d.
     */
    public boolean mFromRequestToken;

    @Override
    public int getApiLevel() {
        return 1;
    }

    /**
     * Without an account name, mFromRequestToken stays false, so silentSignIn does a plain sign-in
     * without token options.
     */
    public AccountAuthServiceImpl(Context activity, AccountAuthParams api, int connectMode, int appTouchFlag) {
        super(activity, ACCOUNT_AUTH_API, api, new b(appTouchFlag), connectMode);
        this.mAppTouchFlag = appTouchFlag;
    }

    /**
     * Marks this instance as a token request for the given account name.
     */
    public AccountAuthServiceImpl(Context activity, AccountAuthParams api, String accountName, int connectMode, int appTouchFlag) {
        super(activity, ACCOUNT_AUTH_API, api, new b(appTouchFlag), connectMode);
        this.mAccountName = accountName;
        this.mFromRequestToken = true;
        this.mAppTouchFlag = appTouchFlag;
    }

    public AccountAuthServiceImpl(Activity activity, AccountAuthParams api, int connectMode, int appTouchFlag) {
        super(activity, ACCOUNT_AUTH_API, api, new b(appTouchFlag), connectMode);
        this.mAppTouchFlag = appTouchFlag;
    }

    public AccountAuthServiceImpl(Activity activity, AccountAuthParams api, String accountName, int connectMode, int appTouchFlag) {
        super(activity, ACCOUNT_AUTH_API, api, new b(appTouchFlag), connectMode);
        this.mAccountName = accountName;
        this.mFromRequestToken = true;
        this.mAppTouchFlag = appTouchFlag;
    }

    @Override
    public Intent getSignInIntent() {
        // The intent is derived from the context, the AccountAuthParams option, the sub-app id and
        // the touch flag.
        return com.huawei.hms.account.internal.c.a_2.a(getContext(), getOption(), getSubAppID(), this.mAppTouchFlag);
    }

    @Override
    public HmsTask<Void> signOut() {
        com.huawei.hms.account.internal.c.a_2.a();
        String interfaceName = "hwid.signout";
        if (2 == this.mAppTouchFlag) {
            interfaceName = "account.signout";
        }
        AccountSignOutReq signOutReq = new AccountSignOutReq();
        String json = signOutReq.toJson();
        String transId = HiAnalyticsClient.reportEntry(getContext(), "hwid.signout", 50000300);
        // The JSON carries only an empty AccountSignOutReq.
        return doWrite(new e(interfaceName, json, transId));
    }

    @Override
    public HmsTask<AuthAccount> silentSignIn() {
        HMSLog.i(TAG, "silentSignIn");
        AccountSignInRequest accountSignInRequest = new AccountSignInRequest();
        accountSignInRequest.setAccountAuthParams(getOption());
        if (this.mFromRequestToken) {
            // Only token-request instances add the stored account name and flag to the request
            // body.
            accountSignInRequest.setAccountGetTokenOptions(new AccountGetTokenOptions(this.mAccountName, this.mFromRequestToken));
        }
        // App touch flag 2 selects the "account." interfaces instead of the "hwid." ones
        String interfaceName = "hwid.silentSignIn";
        if (2 == this.mAppTouchFlag) {
            interfaceName = "account.silentSignIn";
        }
        try {
            String json = accountSignInRequest.toJson();
            String transId = HiAnalyticsClient.reportEntry(getContext(), interfaceName, 50000300);
            // Both branches receive the same interface name, JSON and transaction id and differ
            // only in the class wrapping them.
            if (this.mFromRequestToken) {
                return doWrite(new c(interfaceName, json, transId));
            }
            return doWrite(new d(interfaceName, json, transId));
        } catch (JSONException e) {
            HMSLog.e(TAG, 2015L, "JSONException");
            // The failure is returned as an already failed task carrying ApiException with status
            // 2015, so callers handle it through the task's failure path like any service error.
            HmsTaskCompletionSource<AuthAccount> tcs = new HmsTaskCompletionSource<>();
            Status status = new Status(2015);
            tcs.setException(new ApiException(status));
            return tcs;
        }
    }

    @Override
    public HmsTask<Void> cancelAuthorization() {
        AccountSignInRequest accountSignInRequest = new AccountSignInRequest();
        accountSignInRequest.setAccountAuthParams(getOption());
        try {
            String interfaceName = "hwid.revokeAccess";
            if (2 == this.mAppTouchFlag) {
                interfaceName = "account.revokeAccess";
            }
            String json = accountSignInRequest.toJson();
            String transId = HiAnalyticsClient.reportEntry(getContext(), interfaceName, 50000300);
            // Revocation sends the same AccountSignInRequest shape as sign-in, with only the auth
            // params set.
            return doWrite(new a_2(interfaceName, json, transId));
        } catch (JSONException e) {
            HMSLog.e(TAG, 2015L, "JSONException");
            HmsTaskCompletionSource<Void> tcs = new HmsTaskCompletionSource<>();
            Status status = new Status(2015);
            tcs.setException(new ApiException(status));
            return tcs;
        }
    }
}
