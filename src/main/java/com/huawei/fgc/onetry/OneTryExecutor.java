package com.huawei.fgc.onetry;

import com.huawei.fgc.network.NetworkManager;
import com.huawei.fgc.util.FgcLog;

/**
 * Runs one action (its JSON content) once through the lite engine's cloud.
 */
public class OneTryExecutor {
    private static final String TAG = "FGC_Library";

    /**
     * The action endpoint is not in the tree and NetworkManager builds no client, so the try is
     * logged as failed, as the engine does for every call without a client.
     */
    public void execute(String content) {
        if (NetworkManager.getInstance().getRestClient() == null) {
            FgcLog.error(TAG, "illegal rest client, action not executed#" + (content == null ? 0 : content.length()));
        }
    }
}
