/*
 * Hooks the ongoing-notification service asks of each caller type: when to clear a notification,
 * which locale to use, how to deliver a state update, and how to build the stop action.
 */
package com.huawei.wisescenario.aidl.strategy;

import android.app.PendingIntent;
import android.content.Context;

import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.Locale;

public interface Strategy {

    void delayedClearNotification(String transactionId);

    Locale getLocale();

    void onStateNotify(SafeIntent groundAppIntent);

    /**
     * stepIndex is passed through to the service's stop intent along with the transaction id.
     */
    PendingIntent stopPendingIntent(Context context, String transactionId, int stepIndex);
}
