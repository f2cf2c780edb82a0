// Stand-in for the hichain lite SDK's GroupManagerAgent (not served as a jar): only what this app
// calls. It runs group operations through GroupManagerNative (native code that must be present at
// run time) and routes the native callbacks to the listener of each request.
package hichain.lite.device.auth.group.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Base64;

import com.huawei.hichain.inner.authgroup.DeviceAuthCallback;
import com.huawei.hichain.inner.authgroup.GroupManagerNative;
import com.huawei.trustcircle.IResultCallback;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GroupManagerAgent {
    private static final int MSG_REQUEST_TIMEOUT = 2;

    private static final long REQUEST_TIMEOUT_MS = 10000L;

    private static final int ERROR_TIMEOUT = -4;

    private static final String KEY_REQUEST_ID = "requestId";

    /**
     * Pending requests by id, each with the client that waits for it.
     */
    public final Map<Long, IResultCallback> requestMap = new ConcurrentHashMap<>();

    public final Handler handler;

    /**
     * The native group manager instance, or null when the native code is missing.
     */
    public final Long groupManager;

    /**
     * Where the result of a credential update goes.
     */
    public Listener updateCallback;

    public final DeviceAuthCallback gmCallback = new DeviceAuthCallback() {
        @Override
        public boolean onTransmit(long requestId, byte[] data) {
            IResultCallback listener = requestMap.get(requestId);
            if (listener == null) {
                return false;
            }
            try {
                listener.onProgress(data);
                return true;
            } catch (RemoteException e) {
                return false;
            }
        }

        @Override
        public String onRequest(long requestId, int operationCode, String reqParams) {
            return reqParams;
        }

        @Override
        public void onSessionKeyReturned(long requestId, byte[] sessionKey) {
            finish(requestId, Base64.encodeToString(sessionKey, Base64.NO_WRAP));
        }

        @Override
        public void onFinish(long requestId, int operationCode, String returnData) {
            finish(requestId, returnData);
        }

        @Override
        public void onError(long requestId, int operationCode, int errorCode, String errorReturn) {
            fail(requestId, errorCode);
        }
    };

    private final SecureRandom random = new SecureRandom();

    /**
     * The result of an operation that ends later.
     */
    public interface Listener {
        void onSuccess(String result);

        void onError(int errorCode);
    }

    public GroupManagerAgent(Context context) {
        handler = new Handler(Looper.getMainLooper(), message -> {
            if (message.what == MSG_REQUEST_TIMEOUT) {
                fail(message.getData().getLong(KEY_REQUEST_ID), ERROR_TIMEOUT);
            }
            return true;
        });
        Long instance;
        try {
            instance = GroupManagerNative.getGmInstance();
        } catch (UnsatisfiedLinkError e) {
            instance = null;
        }
        groupManager = instance;
    }

    /**
     * Arms (again) the timeout of a request; a request not finished by then fails.
     */
    public void postRequestMessage(long requestId, int what, String key) {
        android.os.Message message = handler.obtainMessage(what);
        message.getData().putLong(key, requestId);
        handler.sendMessageDelayed(message, REQUEST_TIMEOUT_MS);
    }

    /**
     * Runs a credential operation (for example 3 to query, 2 to update) and returns its answer.
     */
    public String executeOperation(int operation, String request) {
        return GroupManagerNative.processCredentials(GroupManagerNative.getGmInstance(), operation, request);
    }

    public String sendRequest(int operation, String request) {
        return executeOperation(operation, request);
    }

    /**
     * Starts a key agreement with the peer the credential names; returns the request id, or -1
     * when it could not start.
     */
    public long startSession(String credential, String keyInfo, IResultCallback listener) {
        long requestId = random.nextLong() & Long.MAX_VALUE;
        requestMap.put(requestId, listener);
        postRequestMessage(requestId, MSG_REQUEST_TIMEOUT, KEY_REQUEST_ID);
        int result = GroupManagerNative.bindPeer(GroupManagerNative.getGmInstance(), requestId, credential, keyInfo);
        if (result != 0) {
            fail(requestId, result);
            return -1;
        }
        return requestId;
    }

    private void finish(long requestId, String result) {
        handler.removeMessages(MSG_REQUEST_TIMEOUT);
        IResultCallback listener = requestMap.remove(requestId);
        if (listener != null) {
            try {
                listener.onSuccess(result);
            } catch (RemoteException ignored) {
                // The client is gone.
            }
        }
    }

    private void fail(long requestId, int errorCode) {
        IResultCallback listener = requestMap.remove(requestId);
        if (listener != null) {
            try {
                listener.onError(errorCode);
            } catch (RemoteException ignored) {
                // The client is gone.
            }
        }
    }
}
