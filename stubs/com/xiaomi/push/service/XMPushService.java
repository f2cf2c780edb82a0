// Stand-in for the Xiaomi push SDK (not served as a jar): only what this app calls.
package com.xiaomi.push.service;

import android.app.Service;

import cafebabe.PushConnection;

public abstract class XMPushService extends Service {
    public PushConnection j;
}
