package com.huawei.hiscenario;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

/**
 * Handler that passes messages on to handleMessageSafely only while its host is alive; a host
 * that is gone marks it dead so late messages are dropped.
 */
public abstract class BaseHostFragment extends Handler {
    public boolean mIsHostAlive = true;

    /**
     * Posted runnables run as usual; messages go to handleMessageSafely. handleMessage is left as
     * Handler's own, so a subclass calling super.handleMessage does not loop back here.
     */
    @Override
    public void dispatchMessage(@NonNull Message msg) {
        if (!mIsHostAlive) {
            return;
        }
        if (msg.getCallback() != null) {
            super.dispatchMessage(msg);
        } else {
            handleMessageSafely(msg);
        }
    }

    public abstract void handleMessageSafely(@NonNull Message msg);
}
