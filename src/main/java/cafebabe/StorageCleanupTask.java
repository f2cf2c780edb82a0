/*
 * Handles the given path, then up to four more taken from PendingPathProvider. It stops at the
 * first path that fails or when no more are pending.
 */
package cafebabe;

import android.content.Context;
import android.text.TextUtils;

public final class StorageCleanupTask implements Runnable {
    public final String path;
    public final Context context;

    public StorageCleanupTask(String path, Context context) {
        this.path = path;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public void run() {
        // An empty starting path is skipped, not treated as a failure, so the loop still runs. For
        // example, if the start path succeeds and the fourth poll returns empty, four paths are
        // handled.
        if (!TextUtils.isEmpty(this.path) && !PathProcessor.Worker.handle(this.context, this.path)) {
            return;
        }
        for (int i = 0; i < 4; i++) {
            String nextPath = PendingPathProvider.poll(this.context);
            if (TextUtils.isEmpty(nextPath) || !PathProcessor.Worker.handle(this.context, nextPath)) {
                return;
            }
        }
    }
}
