// Stand-in for the HMS HuaweiApiClient (not served as a jar): only what this app calls.
// HMS Core is not part of this build: connecting always fails with SERVICE_MISSING.
package com.huawei.hms.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.support.api.entity.auth.Scope;

import java.util.ArrayList;
import java.util.List;

public class HuaweiApiClient {
    private final Context mContext;

    private final List<Api<?>> mApis;

    private final List<Scope> mScopes;

    private ConnectionCallbacks mConnectionCallbacks;

    private OnConnectionFailedListener mConnectionFailedListener;

    private boolean mIsConnected;

    private HuaweiApiClient(Builder builder) {
        mContext = builder.mContext;
        mApis = new ArrayList<>(builder.mApis);
        mScopes = new ArrayList<>(builder.mScopes);
        mConnectionCallbacks = builder.mConnectionCallbacks;
        mConnectionFailedListener = builder.mConnectionFailedListener;
    }

    /**
     * Told when the client connects or the connection is suspended.
     */
    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int cause);
    }

    /**
     * Told when connecting fails.
     */
    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public void setConnectionCallbacks(ConnectionCallbacks callbacks) {
        mConnectionCallbacks = callbacks;
    }

    public void setConnectionFailedListener(OnConnectionFailedListener listener) {
        mConnectionFailedListener = listener;
    }

    /**
     * Tries to connect to HMS Core; the failure listener is told on the main thread.
     */
    public void connect(Activity activity) {
        // The activity argument is ignored and nothing tries to reach HMS Core, so
        // ConnectionCallbacks.onConnected is never called. The HMS client, by contrast, binds to
        // the HMS Core service and calls onConnected when that succeeds.
        mIsConnected = false;
        OnConnectionFailedListener listener = mConnectionFailedListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onConnectionFailed(
                    new ConnectionResult(ConnectionResult.SERVICE_MISSING, "HMS Core is not available")));
        }
    }

    public static final class Builder {
        private final Context mContext;

        private final List<Api<?>> mApis = new ArrayList<>();

        private final List<Scope> mScopes = new ArrayList<>();

        private ConnectionCallbacks mConnectionCallbacks;

        private OnConnectionFailedListener mConnectionFailedListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder addApi(Api<?> api) {
            mApis.add(api);
            return this;
        }

        public Builder addScope(Scope scope) {
            mScopes.add(scope);
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            mConnectionCallbacks = callbacks;
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            mConnectionFailedListener = listener;
            return this;
        }

        public HuaweiApiClient build() {
            return new HuaweiApiClient(this);
        }
    }
}
