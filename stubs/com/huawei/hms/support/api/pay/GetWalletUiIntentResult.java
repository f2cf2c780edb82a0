// Stand-in for the HMS GetWalletUiIntentResult (not served as a jar): only what this app calls.
package com.huawei.hms.support.api.pay;

/**
 * The outcome of a wallet screen request: the screen to start.
 */
public class GetWalletUiIntentResult extends com.huawei.hms.support.api.client.Result {
    private android.app.PendingIntent pendingIntent;

    public android.app.PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public void setPendingIntent(android.app.PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
