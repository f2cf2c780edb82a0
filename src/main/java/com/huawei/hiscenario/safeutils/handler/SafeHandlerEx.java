/*
 * Mirrors a LifecycleOwner's lifecycle into the inherited mIsHostAlive flag: the constructor
 * registers this object as an observer, then ON_CREATE sets the flag true and ON_DESTROY sets it
 * false.
 */
package com.huawei.hiscenario.safeutils.handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.huawei.hiscenario.BaseHostFragment;

public abstract class SafeHandlerEx extends BaseHostFragment implements LifecycleObserver {
    public SafeHandlerEx(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        mIsHostAlive = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        mIsHostAlive = false;
    }
}
