/*
 * Callback contract through which an implementer receives an Intent via handleIntent.
 */
package com.huawei.hwidauth.callback;

import android.content.Intent;

public interface IntentCallback {
    void handleIntent(Intent intent);
}
