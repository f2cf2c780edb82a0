/*
 * Strategy that hands each state update to the service directly on the calling thread. It keeps
 * notifications for five minutes before clearing them and takes the locale from the service,
 * falling back to the device default. The stop action is built as a foreground-service
 * PendingIntent where the platform supports it.
 */
package com.huawei.wisescenario.aidl.strategy;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.wisescenario.aidl.OnGoingNotifyService;

import java.util.Locale;

public class VassistantStrategy implements Strategy {
    public final OnGoingNotifyService onGoingNotifyService;

    public VassistantStrategy(OnGoingNotifyService onGoingNotifyService) {
        this.onGoingNotifyService = onGoingNotifyService;
    }

    @Override
    public void delayedClearNotification(String transactionId) {
        // 1000 * 60 * 5L gives 300000, which is sixty times SmartHomeStrategy's delay of 5000.
        onGoingNotifyService.delayedClearMessage(transactionId, 1000 * 60 * 5L);
    }

    @Override
    public Locale getLocale() {
        // The service may have no locale; in that case the device default locale is used.
        Locale locale = this.onGoingNotifyService.getLocale();
        if (locale != null) {
            return locale;
        }
        return Locale.getDefault();
    }

    @Override
    public void onStateNotify(SafeIntent groundAppIntent) {
        // Unlike SmartHomeStrategy, this adds no scenario title and does not switch threads.
        onGoingNotifyService.onStateNotifyImpl(groundAppIntent);
    }

    @Override
    public PendingIntent stopPendingIntent(Context context, String transactionId, int stepIndex) {
        Intent stopIntent = onGoingNotifyService.stopIntent(transactionId, stepIndex);
        // On API 26 and later the PendingIntent starts the service as a foreground service; on
        // older versions it starts it as a plain service. Both use the transaction's notify id and
        // FLAG_UPDATE_CURRENT.
        return Build.VERSION.SDK_INT >= 26
                ? PendingIntent.getForegroundService(context, onGoingNotifyService.getNotifyId(transactionId),
                stopIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                : PendingIntent.getService(context, onGoingNotifyService.getNotifyId(transactionId), stopIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
