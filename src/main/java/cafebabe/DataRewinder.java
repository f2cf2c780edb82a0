package cafebabe;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Resets a data source to its start so it can be read again; a Factory builds one for its data class.
 */
public interface DataRewinder {
    @NonNull
    Object rewindAndGet() throws IOException;

    void cleanup();

    interface Factory {
        @NonNull
        DataRewinder build(Object data);

        @NonNull
        Class<?> getDataClass();
    }
}
