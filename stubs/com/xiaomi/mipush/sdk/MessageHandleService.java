// Stand-in for the Xiaomi push SDK (not served as a jar): only what this app calls.
package com.xiaomi.mipush.sdk;

import android.app.Service;

/**
 * A push service the app checks its manifest for; it is only named, never started here.
 */
public abstract class MessageHandleService extends Service {
}
