package com.huawei.fgc.report;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.huawei.fgc.content.Common;
import com.huawei.fgc.content.Functions;
import com.huawei.fgc.util.ApplicationHolder;

/**
 * Hands the lite engine's scenario states to the scenario backend: execute states go out as they
 * are built, a cloud push message goes out as a cloud state carrying the message. Both are local
 * broadcasts, which the backend service listens to.
 */
public final class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();

    private ReportManager() {
    }

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void report(Intent intent) {
        LocalBroadcastManager.getInstance(ApplicationHolder.getApplication()).sendBroadcast(intent);
    }

    public void report(String message) {
        Intent intent = new Intent(Common.FGC_ACTION_CLOUD_STATE);
        intent.putExtra(Functions.FGC_PARAM_MESSAGE, message);
        report(intent);
    }
}
