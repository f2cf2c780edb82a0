// Stand-in for the HMS BaseHmsClient (not served as a jar): only what this app calls.
// HMS Core is not part of this build, so a client never becomes connected.
package com.huawei.hms.common.internal;

import android.content.Context;

/**
 * A client of one HMS Core API, tied to a context.
 */
public class BaseHmsClient implements AnyClient {
    private final Context mContext;

    public BaseHmsClient(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public boolean isConnected() {
        return false;
    }
}
