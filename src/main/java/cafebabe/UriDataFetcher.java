package cafebabe;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Data fetcher for a content URI: subclasses open the URI through the content resolver in their
 * own form (file descriptor, stream...) and close it; the opened data is kept until cleanup.
 *
 * @param <T> type of the data opened
 */
public abstract class UriDataFetcher<T> implements DataFetcher<T> {
    private static final String TAG = "UriDataFetcher";

    public final ContentResolver contentResolver;

    public final Uri uri;

    public T data;

    public UriDataFetcher(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    /**
     * Opens the URI and keeps the result so cleanup can close it.
     */
    public T loadData() throws FileNotFoundException {
        data = openDescriptor(uri, contentResolver);
        return data;
    }

    @Override
    public void cleanup() {
        if (data == null) {
            return;
        }
        try {
            closeData(data);
        } catch (IOException e) {
            Log.w(TAG, "failed to close data");
        }
        data = null;
    }

    public abstract T openDescriptor(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    public abstract void closeData(T data) throws IOException;

    @NonNull
    @Override
    public abstract Class<T> getDataClass();
}
