package com.huawei.hiscenario;

import android.content.Context;
import android.content.Intent;

import com.huawei.secure.android.common.intent.SafeBroadcastReceiver;

/**
 * Logs the scene module out when the account is removed from the phone.
 */
public final class LogoutReceiver extends SafeBroadcastReceiver {
    public final HiScenario hiScenario;

    public LogoutReceiver(HiScenario hiScenario) {
        this.hiScenario = hiScenario;
    }

    @Override
    public void onReceiveMsg(Context context, Intent intent) {
        if (intent != null && "com.huawei.hwid.ACTION_REMOVE_ACCOUNT".equals(intent.getAction())) {
            hiScenario.onLogout();
        }
    }
}
