/*
 * Adapts OkHttp's Callback to HttpCallback and delivers each result on the thread a ThreadMode
 * picks. MAIN posts to the main looper, CURRENT posts to the looper of the thread that built this
 * object, and BACKGROUND calls straight through on OkHttp's worker thread. Failures reach onFail
 * with code -1, and responses are turned into an HttpResponse by HttpResponseFormatter before
 * delivery. A null mode or callback means nothing is delivered.
 */
package com.huawei.vmall.network.core;

import android.os.Handler;
import android.os.Looper;

import cafebabe.AppLogger;

import com.huawei.vmall.network.HttpCallback;
import com.huawei.vmall.network.HttpResponse;
import com.huawei.vmall.network.ThreadMode;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * ThreadModeCallback
 */
public class ThreadModeCallback implements Callback {
    public static final String TAG = ThreadModeCallback.class.getSimpleName();

    public Handler mHandler;

    public ThreadMode mMode;

    public HttpCallback mCallback;

    public ThreadModeCallback(ThreadMode mode, HttpCallback callback) {
        this.mMode = mode;
        this.mCallback = callback;

        // If the constructing thread has no Looper yet, Looper.prepare creates one so that a
        // Handler can be bound to this thread.
        if (mode == ThreadMode.CURRENT) {
            Looper looper = Looper.myLooper();
            if (looper == null) {
                Looper.prepare();
                looper = Looper.myLooper();
            }
            mHandler = new Handler(looper);
        } else if (mode == ThreadMode.MAIN) {
            Looper looper = Looper.getMainLooper();
            mHandler = new Handler(looper);
        } else {
            // BACKGROUND, and any other mode, leaves mHandler null because results are delivered
            // without posting.
            AppLogger.info(false, TAG, "skip");
        }
    }

    @Override
    public void onFailure(final Call call, final IOException exception) {
        if (mMode == null || mCallback == null) {
            return;
        }
        switch (mMode) {
            case MAIN:
            case CURRENT:
                if (mHandler == null) {
                    break;
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // -1 stands in for a status code, since a transport failure has no HTTP
                        // response.
                        mCallback.onFail(-1, exception);
                    }
                });
                break;
            case BACKGROUND:
                mCallback.onFail(-1, exception);
                break;
            default:
        }
    }

    @Override
    public void onResponse(Call call, final Response response) throws IOException {
        if (mMode == null || mCallback == null) {
            return;
        }
        switch (mMode) {
            case MAIN:
            case CURRENT:
                if (mHandler != null) {
                    // Formatting happens here on the OkHttp thread, so the blocking body read
                    // stays off the target thread and only the finished HttpResponse is posted.
                    final HttpResponse httpResponse = HttpResponseFormatter.formatter(response);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mCallback.onSuccess(httpResponse);
                        }
                    });
                }
                break;
            case BACKGROUND:
                // In BACKGROUND mode the caller's onSuccess runs on the dispatcher's worker thread
                // and must not touch UI directly.
                mCallback.onSuccess(HttpResponseFormatter.formatter(response));
                break;
            default:
        }
    }
}
