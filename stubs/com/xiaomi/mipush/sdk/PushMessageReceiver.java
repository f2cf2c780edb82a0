// Stand-in for the Xiaomi push SDK (not served as a jar): only what this app calls.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;

/**
 * The receiver an app extends to get push messages; the app checks its manifest for one.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
}
