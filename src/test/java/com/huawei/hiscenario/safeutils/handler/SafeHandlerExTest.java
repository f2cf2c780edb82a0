/*
 * Checks that SafeHandlerEx passes messages to handleMessageSafely only while its LifecycleOwner
 * is alive. One message is sent after ON_CREATE and another after ON_DESTROY; only the first is
 * expected to reach the handler.
 */
package com.huawei.hiscenario.safeutils.handler;

import static org.junit.Assert.assertEquals;

import android.os.Message;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SafeHandlerExTest {
    @Test
    public void messagesAreHandledWhileTheOwnerLivesAndDroppedAfterItIsDestroyed() {
        // A one-element array lets the lambda owner return a registry that is created after it,
        // since the registry's constructor needs the owner.
        LifecycleRegistry[] registry = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> registry[0];
        registry[0] = new LifecycleRegistry(owner);
        List<Integer> handled = new ArrayList<>();
        SafeHandlerEx handler = new SafeHandlerEx(owner) {
            @Override
            public void handleMessageSafely(@NonNull Message msg) {
                handled.add(msg.what);
            }
        };

        registry[0].handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        handler.sendEmptyMessage(1);
        // Robolectric's main looper is paused, so the queued message only runs when it is idled
        // here, before the lifecycle changes.
        ShadowLooper.idleMainLooper();
        registry[0].handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        handler.sendEmptyMessage(2);
        // Message 2 is delivered by the looper after ON_DESTROY, so it must be dropped rather than
        // added to the list.
        ShadowLooper.idleMainLooper();

        assertEquals(List.of(1), handled);
    }
}
