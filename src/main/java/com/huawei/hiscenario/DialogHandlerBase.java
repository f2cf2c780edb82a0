package com.huawei.hiscenario;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * Main-thread handler of a dialog that holds the dialog weakly, so a delayed message does not keep
 * a closed dialog alive.
 *
 * @param <T> the dialog type
 */
public class DialogHandlerBase<T> extends Handler {
    public final WeakReference<T> target;

    public DialogHandlerBase(T target) {
        super(Looper.getMainLooper());
        this.target = new WeakReference<>(target);
    }
}
