package cafebabe;

import android.net.Uri;
import android.os.Bundle;

/**
 * Receives a deep link with its extras.
 */
public interface DeepLinkListener {
    void onDeepLink(Uri uri, Bundle bundle);
}
