package com.huawei.hiscenario.common.network;

/**
 * Refreshes the account token the cloud requests are signed with.
 */
public interface AuthRefresher {
    void refresh();
}
