package com.huawei.hiscenario;

import android.net.Uri;
import android.os.Bundle;

/**
 * Deep link jump (intent type 1004) whose params are the query parameters of a Uri, each put in
 * the bundle as a string, e.g. "?type=scenario&from=x" gives type and from.
 */
public class UriJumpIntent extends JumpIntent<Uri, Bundle> {
    public static final long serialVersionUID = -2871950475093218843L;

    public UriJumpIntent(Uri uri) {
        super(uri);
    }

    @Override
    public int extractIntentType(Uri uri) {
        return 1004;
    }

    @Override
    public Bundle extractParams(Uri uri) {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", 1004);
        if (uri != null && uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                bundle.putString(name, uri.getQueryParameter(name));
            }
        }
        return bundle;
    }
}
