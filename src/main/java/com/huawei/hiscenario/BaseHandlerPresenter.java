/*
 * Base for presenters that keep their context only through a weak reference and hold a handler for
 * posting work back to the screen.
 */
package com.huawei.hiscenario;

import android.content.Context;
import android.os.Handler;

import java.lang.ref.WeakReference;

public abstract class BaseHandlerPresenter implements SceneMarker {
    public WeakReference<Context> mContext;
    public Handler mHandler;

    public BaseHandlerPresenter(Context context, Handler handler) {
        mContext = new WeakReference<>(context);
        mHandler = handler;
        // Runs while a subclass constructor is still inside super(), so subclass fields are not
        // yet assigned when an override of init executes.
        init();
    }

    public void init() {
    }
}
