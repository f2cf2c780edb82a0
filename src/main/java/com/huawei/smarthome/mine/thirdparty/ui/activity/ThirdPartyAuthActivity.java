/*
 * Hosts the authorization web page of one third party and turns the redirect to that party's
 * redirect host into an activity result. initData resolves the party from the intent's
 * thirdPartyId, derives expectedHost from its stored redirect URL and reads the expected state;
 * any failure makes it return false. handleUrl compares each URL's host with expectedHost, and on
 * a match it returns code and state with RESULT_OK and finishes.
 */
package com.huawei.smarthome.mine.thirdparty.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cafebabe.AppLogger;
import cafebabe.NetworkStateHelper;
import cafebabe.SharedHelpers;
import cafebabe.ThirdPartyInfo;
import cafebabe.ThirdPartyManager;

import com.huawei.smarthome.common.db.dbtable.othertable.ThirdPartyInfoTable;
import com.huawei.smarthome.common.lib.utils.SafeIntent;

/**
 * 第三方授权页面
 */
public class ThirdPartyAuthActivity extends ThirdBaseWebActivity {
    public static final String TAG = ThirdPartyAuthActivity.class.getSimpleName();

    /**
     * Resolved in initData; also supplies the page title through getTitleString.
     */
    public ThirdPartyInfo thirdPartyInfo;

    /**
     * Trimmed host of the party's redirect URL; initData only returns true when it is non-empty.
     */
    public String expectedHost;

    /**
     * 发起授权时传入的state，用于校验回调
     */
    public String expectedState;

    @Override
    public boolean initData() {
        Intent intent = getIntent();
        if (intent == null) {
            AppLogger.logWarning(true, TAG, new Object[] {"intent is null, finish"});
            return false;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        thirdPartyInfo = ThirdPartyManager.getThirdPartyInfo(
            safeIntent.getStringExtra("thirdPartyId"));
        if (thirdPartyInfo == null) {
            AppLogger.logWarning(true, TAG, new Object[] {"ThirdPartyInfo is null, finish"});
            return false;
        }
        ThirdPartyInfoTable table = thirdPartyInfo.infoTable;
        // A missing info table gives an empty URL, which gives an empty host, and initData then
        // returns false.
        String redirectUrl = (table == null) ? "" : table.getRedirectUrl();
        String host = "";
        if (TextUtils.isEmpty(redirectUrl)) {
            AppLogger.logWarning(true, TAG, new Object[] {"getHost url is empty"});
        } else {
            host = getHost(Uri.parse(redirectUrl));
        }
        expectedHost = host;
        if (TextUtils.isEmpty(expectedHost)) {
            AppLogger.logWarning(true, TAG, new Object[] {"invalid redirectHost"});
            return false;
        }
        expectedState = safeIntent.getStringExtra("state");
        if (TextUtils.isEmpty(expectedState)) {
            AppLogger.logWarning(true, TAG, new Object[] {"invalid mState"});
            return false;
        }
        return true;
    }

    @Override
    public boolean isSecureScreen() {
        return true;
    }

    @Override
    public boolean handleUrl(Uri uri) {
        // Null or opaque URIs, such as mailto:x, have no host to check; they return true without
        // setting a result.
        if (uri == null || uri.isOpaque()) {
            AppLogger.logWarning(true, TAG, new Object[] {"shouldOverrideUrlLoading invalid override uri"});
            return true;
        }
        // URLs on any other host return false and set no result.
        if (!TextUtils.equals(getHost(uri), expectedHost)) {
            AppLogger.logWarning(true, TAG, new Object[] {"shouldOverrideUrlLoading not target host"});
            return false;
        }
        String code = NetworkStateHelper.getQueryParameterSafe(uri, "code");
        String stateExtra = NetworkStateHelper.getQueryParameterSafe(uri, "state");
        if (TextUtils.isEmpty(stateExtra)) {
            AppLogger.logInfo(true, TAG, new Object[] {"shouldOverrideUrlLoading state is empty"});
            stateExtra = "";
        }
        // A missing code or state becomes an empty string, so the result extras are never null.
        if (TextUtils.isEmpty(code)) {
            AppLogger.logInfo(true, TAG, new Object[] {"shouldOverrideUrlLoading code is empty"});
            code = "";
        }
        // A state mismatch blanks the code but still returns RESULT_OK with the received state.
        // Example: expected "abc" and received "xyz" give code "" and state "xyz".
        if (!TextUtils.equals(stateExtra, expectedState)) {
            AppLogger.logInfo(true, TAG, new Object[] {"shouldOverrideUrlLoading state no match"});
            code = "";
        }
        Intent resultIntent = SharedHelpers.intentWithTwoExtras("code",
            code, "state", stateExtra);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
        return true;
    }

    /**
     * Returns "" for a null URI or one without a host, otherwise the host with surrounding
     * whitespace trimmed.
     */
    public final String getHost(Uri uri) {
        if (uri == null) {
            AppLogger.logWarning(true, TAG, new Object[] {"getHost invalid uri"});
            return "";
        }
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            AppLogger.logWarning(true, TAG, new Object[] {"getHost invalid uri host"});
            return "";
        }
        return host.trim();
    }

    @Override
    public String getTitleString() {
        if (thirdPartyInfo == null) {
            AppLogger.logWarning(true, TAG, new Object[] {"getTitleString mThirdPartyInfo is null"});
            return "";
        }
        return thirdPartyInfo.getName();
    }

    @Override
    public String getSupportRegion() {
        return "ZH";
    }
}
