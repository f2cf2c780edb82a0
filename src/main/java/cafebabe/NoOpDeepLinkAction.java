package cafebabe;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

/**
 * The deep link handler of the scene links the app accepts but has nothing to open for (the scene
 * recommendation links): the link is only logged.
 */
public final class NoOpDeepLinkAction {
    private NoOpDeepLinkAction() {
    }

    public static void handle(Context context, Uri uri, Bundle hints) {
        AppLogger.info(true, "NoOpDeepLinkAction", "deep link needs no action");
    }
}
