/*
 * Contract for a fetch that can report whether it is running and be cancelled, with a nested
 * callback that reports a ready result, a failure or a retry.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;

public interface CancellableFetch {
    interface FetchCallback {
        void onFetchFailed(Key key, Exception exception, DataFetcher<?> dataFetcher, DataSource dataSource);

        void onFetchReady(Key key, @Nullable Object data, DataFetcher<?> dataFetcher, DataSource dataSource, Key attemptedKey);

        void onRetry();
    }

    boolean isRunning();

    void cancel();
}
