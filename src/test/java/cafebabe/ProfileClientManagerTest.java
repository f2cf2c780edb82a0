/*
 * Checks ProfileClientManager's reference-counted connection to a ProfileClient. Repeated connect
 * calls share one client connection, and the client is disconnected only when the count falls back
 * to zero. It also checks executeWithConnection: it tries to connect twice, runs the task with the
 * outcome, and releases only a connection it obtained. AnsweringClient replaces the real client
 * and answers connect at once, so no service binding is involved.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Binder;

import org.robolectric.RuntimeEnvironment;

import com.huawei.profile.client.profile.ProfileClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ProfileClientManagerTest {
    /** A client whose service answers at once, accepting or refusing the connection. */
    private static final class AnsweringClient extends ProfileClient {
        /**
         * Whether connect reports success to its listener.
         */
        final boolean accept;
        /**
         * How many times the manager asked the client to connect; it shows whether a connection
         * was reused or retried.
         */
        int connectCalls;

        AnsweringClient(Context context, boolean accept) {
            super(context);
            this.accept = accept;
        }

        /**
         * Answers on the caller's thread before returning, so the manager has the result as soon
         * as its own connect call returns.
         */
        @Override
        public void connect(cafebabe.ProfileConnectListener listener) {
            connectCalls++;
            if (accept) {
                k = new Binder();
            }
            listener.onConnectResult(accept);
        }
    }

    private static ProfileClientManager managerWith(AnsweringClient client) {
        ProfileClientManager manager = new ProfileClientManager(RuntimeEnvironment.getApplication());
        // Replaces the manager's client so each test decides how connect answers.
        manager.client = client;
        return manager;
    }

    @Test
    public void theConnectionStaysUntilTheLastUserReleasesIt() {
        AnsweringClient client = new AnsweringClient(RuntimeEnvironment.getApplication(), true);
        ProfileClientManager manager = managerWith(client);
        assertTrue(manager.connect());
        // The second connect reuses the open connection: the client is asked only once, and only
        // the count rises, to 2.
        assertTrue(manager.connect());
        assertEquals(1, client.connectCalls);
        assertEquals(2, manager.refCount);
        manager.release();
        // One release leaves one user, so the client stays connected.
        assertTrue(client.isConnected());
        manager.release();
        // The count reaches zero and the client is disconnected.
        assertFalse(client.isConnected());
        // An extra release keeps the count at 0 instead of going negative.
        manager.release();
        assertEquals(0, manager.refCount);
    }

    @Test
    public void executeWithConnectionTriesTwiceThenRunsWithFalseAndReleasesOnlyWhatItTook() {
        AnsweringClient refusing = new AnsweringClient(RuntimeEnvironment.getApplication(), false);
        ProfileClientManager refused = managerWith(refusing);
        List<Boolean> seen = new ArrayList<>();
        Optional<String> result = refused.executeWithConnection(connected -> {
            seen.add(connected);
            return connected ? "data" : null;
        });
        // Two attempts, both refused, then the task runs once with false.
        assertEquals(2, refusing.connectCalls);
        assertEquals(List.of(false), seen);
        // A null task result becomes an empty Optional.
        assertFalse(result.isPresent());
        // No connection was taken, so none is released and the count stays at 0.
        assertEquals(0, refused.refCount);

        AnsweringClient accepting = new AnsweringClient(RuntimeEnvironment.getApplication(), true);
        ProfileClientManager accepted = managerWith(accepting);
        assertEquals("data", accepted.executeWithConnection(connected -> connected ? "data" : null).get());
        // The first attempt succeeds, so there is no retry. The connection taken for the task is
        // released afterwards, leaving the count at 0 and the client disconnected.
        assertEquals(1, accepting.connectCalls);
        assertEquals(0, accepted.refCount);
        assertFalse(accepting.isConnected());
    }
}
