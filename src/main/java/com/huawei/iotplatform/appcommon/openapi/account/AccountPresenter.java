/*
 * Pluggable login backend handed to AiLifeCoreManager.init; its login methods are called on a pool
 * thread, while getCountryCode is called synchronously.
 */
package com.huawei.iotplatform.appcommon.openapi.account;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;

public interface AccountPresenter {
    void getLoginResult(int account, final BaseCallback<AccountInfo> callback);

    void refreshLoginInfo(int account, final BaseCallback<AccountInfo> callback);

    String getCountryCode();
}
