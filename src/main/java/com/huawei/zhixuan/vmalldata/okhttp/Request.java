package com.huawei.zhixuan.vmalldata.okhttp;

import cafebabe.ErrorCallbackHolder;

import okhttp3.Call;

/**
 * One store request: its URL, the class its answer is read into and the OkHttp call that sends
 * it. Subclasses decide how the answer reaches the callback.
 */
public abstract class Request<T> {
    public String url;

    public Class<T> resultClass;

    public Call call;

    public Request(String url) {
        this.url = url;
    }

    public Call getCall() {
        return call;
    }

    public abstract void execute(ErrorCallbackHolder.ErrorCallback<T> callback);

    public void enqueue(ErrorCallbackHolder.ErrorCallback<T> callback) {
        execute(callback);
    }
}
