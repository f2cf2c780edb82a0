/*
 * Per-caller behaviour for the ongoing-notification service. Each state update is moved to a
 * shared thread pool, where the scenario id from the intent is turned into a title, first from the
 * cache and then from the backend. The title is attached as an extra, and the intent is posted to
 * the service's handler, which runs onStateNotifyImpl. Notifications are cleared after a short
 * delay, and the stop action is an ordinary service PendingIntent.
 */
package com.huawei.wisescenario.aidl.strategy;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.huawei.hiscenario.HiScenario;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.wisescenario.aidl.OnGoingNotifyService;
import com.huawei.wisescenario.aidl.network.LiteFragmentHelper;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Implements the Strategy from this package, not the Strategy interface of the same name in the
 * inf package.
 */
public class SmartHomeStrategy implements Strategy {
    public static final String KEY_SCENARIO_NAME = "scenarioCardName";
    public static final String KEY_SCENARIO_ID = "scenarioCardId";
    public final OnGoingNotifyService onGoingNotifyService;
    /**
     * This cache is a ConcurrentHashMap written from pool threads. Empty titles are never stored, so a
     * failed lookup is retried next time.
     */
    public Map<String, String> mScenarioIdAndTitle = new ConcurrentHashMap<>();

    public SmartHomeStrategy(OnGoingNotifyService onGoingNotifyService) {
        this.onGoingNotifyService = onGoingNotifyService;
    }

    private void attachScenarioName(SafeIntent groundAppIntent) {
        String scenarioId = groundAppIntent.getStringExtra(KEY_SCENARIO_ID);
        // An intent with no scenario id is dropped here and never reaches onStateNotifyImpl.
        if (TextUtils.isEmpty(scenarioId)) {
            return;
        }
        String title = mScenarioIdAndTitle.get(scenarioId);
        if (TextUtils.isEmpty(title)) {
            title = LiteFragmentHelper.getScenarioTitle(scenarioId);
        }
        if (TextUtils.isEmpty(title)) {
            // The "unknown" fallback is never cached, so a later update for the same id tries the
            // backend again.
            title = "unknown";
        } else {
            mScenarioIdAndTitle.put(scenarioId, title);
        }
        groundAppIntent.putExtra(KEY_SCENARIO_NAME, title);
        // The extras are set on the pool thread, and the handler then delivers the same intent on
        // its own thread.
        onGoingNotifyService.getHandler().post(() -> dispatchStateNotify(groundAppIntent));
    }

    private void dispatchStateNotify(SafeIntent groundAppIntent) {
        onGoingNotifyService.onStateNotifyImpl(groundAppIntent);
    }

    @Override
    public void delayedClearNotification(String transactionId) {
        // 1000 * 5L gives 5000 as a long, a much shorter delay than VassistantStrategy's 300000.
        onGoingNotifyService.delayedClearMessage(transactionId, 1000 * 5L);
    }

    @Override
    public Locale getLocale() {
        return HiScenario.INSTANCE.getLocale();
    }

    @Override
    public void onStateNotify(SafeIntent groundAppIntent) {
        // Moves the blocking title lookup off the calling thread.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> attachScenarioName(groundAppIntent));
    }

    @Override
    public PendingIntent stopPendingIntent(Context context, String transactionId, int stepIndex) {
        Intent stopIntent = onGoingNotifyService.stopIntent(transactionId, stepIndex);
        // The notify id for the transaction is the request code, and FLAG_UPDATE_CURRENT replaces
        // the extras of an existing matching PendingIntent, so the stop intent carries the latest
        // stepIndex.
        return PendingIntent.getService(context, onGoingNotifyService.getNotifyId(transactionId), stopIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
