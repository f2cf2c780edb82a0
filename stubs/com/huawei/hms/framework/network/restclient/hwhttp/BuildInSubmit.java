// Stand-in for the HMS REST client BuildInSubmit (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient.hwhttp;

import com.huawei.hms.framework.network.restclient.hianalytics.RCEventListener;
import com.huawei.hms.framework.network.restclient.websocket.WebSocket;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a request through the client's interceptors and then its request task.
 */
public class BuildInSubmit implements Submit {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final HttpClient mClient;

    private final Request mRequest;

    private final WebSocket mWebSocket;

    private volatile RequestTask mTask;

    private volatile boolean mIsCanceled;

    public BuildInSubmit(HttpClient client, Request request, WebSocket webSocket) {
        mClient = client;
        mRequest = request;
        mWebSocket = webSocket;
    }

    @Override
    public Request request() {
        return mRequest;
    }

    @Override
    public Response execute() throws IOException {
        if (mIsCanceled) {
            throw new IOException("Canceled");
        }
        List<Interceptor> interceptors = new ArrayList<>(mClient.getInterceptors());
        interceptors.addAll(mClient.getNetworkInterceptors());
        RCEventListener listener = mClient.getEventListenerFactory().create(this);
        listener.callStart(this);
        try {
            Response response = new Chain(interceptors, 0, mRequest).proceed(mRequest);
            listener.callEnd(this, null);
            return response;
        } catch (IOException e) {
            listener.callEnd(this, e);
            throw e;
        }
    }

    @Override
    public void enqueue(Callback callback) {
        EXECUTOR.execute(() -> {
            Response response;
            try {
                response = execute();
            } catch (IOException | RuntimeException e) {
                callback.onFailure(this, e);
                return;
            }
            try {
                callback.onResponse(this, response);
            } catch (IOException e) {
                callback.onFailure(this, e);
            }
        });
    }

    @Override
    public void cancel() {
        mIsCanceled = true;
        RequestTask task = mTask;
        if (task != null) {
            task.cancel();
        }
    }

    @Override
    public boolean isCanceled() {
        return mIsCanceled;
    }

    private final class Chain implements Interceptor.Chain {
        private final List<Interceptor> mInterceptors;

        private final int mIndex;

        private final Request mChainRequest;

        Chain(List<Interceptor> interceptors, int index, Request request) {
            mInterceptors = interceptors;
            mIndex = index;
            mChainRequest = request;
        }

        @Override
        public Request request() {
            return mChainRequest;
        }

        @Override
        public Response proceed(Request request) throws IOException {
            if (mIndex < mInterceptors.size()) {
                return mInterceptors.get(mIndex).intercept(new Chain(mInterceptors, mIndex + 1, request));
            }
            RequestTask task = mClient.getFactory(request).newTask();
            mTask = task;
            if (mIsCanceled) {
                task.cancel();
            }
            return task.execute(request, mWebSocket);
        }
    }
}
