/*
 * Two shared executors: one queues work on the main thread, one runs it at once on the caller's
 * thread.
 */
package cafebabe;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class ThreadExecutors {
    public static final Executor mainThreadExecutor;
    public static final Executor directExecutor;

    static {
        mainThreadExecutor = new Executor() {
            public final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void execute(@NonNull Runnable command) {
                // Posts even when already on the main thread, so the command runs later, never
                // inside execute.
                handler.post(command);
            }
        };
        directExecutor = new Executor() {
            @Override
            public void execute(@NonNull Runnable command) {
                // Runs synchronously; exceptions from the command propagate to the caller of
                // execute.
                command.run();
            }
        };
    }
}
