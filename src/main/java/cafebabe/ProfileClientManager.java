/*
 * Shares one ProfileClient per process and counts how many callers are using its connection.
 * connect reuses a live connection or starts one and waits up to 10 seconds for the callback,
 * raising refCount on success; release lowers the count and disconnects at zero.
 * executeWithConnection places a function between connect and release, retrying the connect once,
 * and tells the function whether it is connected. executeAsync runs that sequence on the common
 * ForkJoinPool and waits up to another 10 seconds.
 */
package cafebabe;

import android.content.Context;

import com.huawei.profile.client.profile.ProfileClient;

import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Consumer;
import java.util.function.Function;

public final class ProfileClientManager {
    /**
     * Created once by create, and Context arguments passed after that are ignored.
     */
    public static ProfileClientManager instance;
    /**
     * Counts successful connect calls that have not yet been released.
     */
    public int refCount;
    public ProfileClient client;

    public static class ProfileConnectCallback implements ProfileConnectListener {
        public CompletableFuture<Boolean> future;

        public ProfileConnectCallback(CompletableFuture<Boolean> completableFuture) {
            this.future = completableFuture;
        }

        @Override
        public void onConnectResult(boolean isConnected) {
            future.complete(isConnected);
        }
    }

    public ProfileClientManager(Context context) {
        this.client = new ProfileClient(context);
    }

    /**
     * The static synchronized method and the inner block use the same class lock, which is
     * reentrant.
     */
    public static synchronized ProfileClientManager create(Context context) {
        ProfileClientManager profileClientManager;
        synchronized (ProfileClientManager.class) {
            if (instance == null) {
                instance = new ProfileClientManager(context);
            }
            profileClientManager = instance;
        }
        return profileClientManager;
    }

    public final <T> Optional<T> executeWithConnection(Function<Boolean, T> function) {
        // The second connect is a single retry. release runs only on this branch, matching the
        // refCount increment made by the connect that succeeded.
        if (connect() || connect()) {
            try {
                return Optional.ofNullable(function.apply(true));
            } finally {
                release();
            }
        } else {
            // The function still runs when both attempts fail, and it receives false.
            return Optional.ofNullable(function.apply(false));
        }
    }

    public static Optional acceptClient(Consumer consumer, ProfileClient profileClient) {
        consumer.accept(profileClient);
        return Optional.empty();
    }

    public final <T> Optional<T> awaitFuture(Future<T> future, int i, Runnable runnable) {
        try {
            // Waits at most i milliseconds. A timeout, an interruption or a failure runs the
            // fallback, when there is one, and returns empty.
            return Optional.ofNullable(future.get((long) i, TimeUnit.MILLISECONDS));
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            if (runnable != null) {
                runnable.run();
            }
            return Optional.empty();
        }
    }

    public Optional applyWhenConnected(Function function, Boolean bool) {
        // Returns null, not Optional.empty(), when bool is false.
        return bool.booleanValue() ? (Optional) function.apply(this.client) : null;
    }

    public void connect(Function function) {
        executeWithConnection(function);
    }

    public synchronized void release() {
        // An extra release takes the count from 0 to -1, which still disconnects and then resets
        // the count to 0.
        int i = this.refCount - 1;
        this.refCount = i;
        if (i <= 0) {
            this.client.disconnect();
            this.refCount = 0;
        }
    }

    public synchronized boolean connect() {
        if (this.client.isConnected()) {
            this.refCount++;
            return true;
        }
        CompletableFuture completableFuture = new CompletableFuture();
        this.client.connect(new ProfileConnectCallback(completableFuture));
        // connect keeps the lock while it waits, so other connect and release calls block for up
        // to 10 seconds. On timeout the client is disconnected, so a late connection is not left
        // open without being counted.
        boolean booleanValue = ((Boolean) awaitFuture(completableFuture, 10000, new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                ProfileClientManager.this.client.disconnect();
            }
        }).orElse(Boolean.FALSE)).booleanValue();
        if (booleanValue) {
            this.refCount++;
        }
        return booleanValue;
    }

    public synchronized <T> Optional<T> apply(Function<ProfileClient, T> function) {
        return Optional.ofNullable(function.apply(this.client));
    }

    @Deprecated
    public <T> Optional<T> executeAsync(final Function<ProfileClient, T> function) {
        ForkJoinPool pool = ForkJoinPool.commonPool();
        // When the client is not connected the function yields null, so the result is empty.
        Function connectedFunction = (Function<Boolean, Object>) connected -> connected.booleanValue() ? function.apply(this.client) : null;
        // The outer 10-second wait can expire while the inner connect is still waiting. Empty is
        // then returned, but the pool task keeps running and still releases the connection.
        return (Optional<T>) awaitFuture(CompletableFuture.supplyAsync(() -> executeWithConnection(connectedFunction), pool), 10000, null)
                .orElse(Optional.empty());
    }
}
