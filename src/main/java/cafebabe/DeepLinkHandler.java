/*
 * Reports a fixed analytics event for each deep link when a router was supplied; with a null
 * router, throw null raises a NullPointerException.
 */
package cafebabe;

import android.net.Uri;
import android.os.Bundle;

public final class DeepLinkHandler implements DeepLinkListener {

    private final DeepLinkRouter router;

    @Override
    public final void onDeepLink(Uri uri, Bundle bundle) {
        if (router != null) {
            AnalyticsReporter.report("gpy2l9ymu1r6z8cadye4");
            return;
        }
        throw null;
    }

    public DeepLinkHandler(DeepLinkRouter deepLinkRouter) {
        this.router = deepLinkRouter;
    }
}
