package cafebabe;

import androidx.annotation.NonNull;

/**
 * Loads one piece of data (a stream, a file descriptor...) for an image request and releases it
 * afterwards.
 *
 * @param <T> type of the data loaded
 */
public interface DataFetcher<T> {
    /**
     * Releases what the last load opened.
     */
    void cleanup();

    @NonNull
    Class<T> getDataClass();
}
