package cafebabe;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An asynchronous call of the app host provider ("/async/..." paths): the handler answers later
 * through the call's own result channel, not through its return.
 */
public interface AsyncUriHandler {
    /**
     * Handles the call.
     *
     * @param uri the called path
     * @param extras the call's arguments
     */
    void handle(@NonNull Uri uri, @Nullable Bundle extras);
}
