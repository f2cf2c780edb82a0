/*
 * Single no-argument callback, onRefresh, with no data passed and no result.
 */
package com.huawei.hiscenario;

public interface MusicLightRefreshListener {
    void onRefresh();
}
