package com.huawei.hiscenario;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Ties a page's handler to the page's lifecycle: when the page is destroyed, the messages and
 * callbacks still queued on the handler are dropped.
 */
public class HandlerBinder implements DefaultLifecycleObserver {
    public final Handler handler;

    public HandlerBinder(Fragment fragment, Handler handler) {
        this.handler = handler;
        fragment.getLifecycle().addObserver(this);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        handler.removeCallbacksAndMessages(null);
        owner.getLifecycle().removeObserver(this);
    }
}
