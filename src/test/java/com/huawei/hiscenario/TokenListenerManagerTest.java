/*
 * Checks how TokenListenerManager delivers notifications and which listeners stay registered. A
 * canceled listener, or one that throws from its callback, receives the current notification and
 * is then dropped. Removed listeners hear nothing, and the remaining listener hears every
 * notification.
 */
package com.huawei.hiscenario;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class TokenListenerManagerTest {
    /**
     * An empty subclass that fixes the manager's type argument to String so the test can create
     * one.
     */
    private static final class Manager extends TokenListenerManager<String> {
    }

    /**
     * Records every token it receives, so the test can see exactly which notifications reached it.
     */
    private static final class Listener implements DataCallback2<String> {
        final List<String> got = new ArrayList<>();
        boolean canceled;
        boolean fails;

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public void onSuccess(String token) {
            got.add(token);
            if (fails) {
                // The throw comes after the token is recorded. The test expects notifyListeners
                // not to pass the exception on, and expects this listener to be dropped.
                throw new IllegalStateException("boom");
            }
        }
    }

    @Test
    public void canceledOrFailingListenersAreDroppedAfterOneNotificationOthersHearAgain() {
        Manager manager = new Manager();
        Listener keeps = new Listener();
        Listener cancels = new Listener();
        // A canceled listener is still expected to receive the first notification before it is
        // removed.
        cancels.canceled = true;
        Listener fails = new Listener();
        fails.fails = true;
        Listener removed = new Listener();
        manager.addListener(keeps);
        manager.addListener(cancels);
        manager.addListener(fails);
        manager.addListener(removed);
        manager.removeListener(removed);

        manager.notifyListeners(listener -> listener.onSuccess("t1"));
        manager.notifyListeners(listener -> listener.onSuccess("t2"));

        // Only the ordinary listener hears both tokens; cancels and fails stop after t1.
        assertEquals(List.of("t1", "t2"), keeps.got);
        assertEquals(List.of("t1"), cancels.got);
        assertEquals(List.of("t1"), fails.got);
        assertEquals(List.of(), removed.got);
    }

    @Test
    public void listenerRemovedAfterANotificationHearsNoMore() {
        Manager manager = new Manager();
        Listener listener = new Listener();
        manager.addListener(listener);
        manager.notifyListeners(l -> l.onSuccess("t1"));
        // A removal made between notifications applies to the next one, so t2 never arrives.
        manager.removeListener(listener);

        manager.notifyListeners(l -> l.onSuccess("t2"));

        assertEquals(List.of("t1"), listener.got);
    }
}
