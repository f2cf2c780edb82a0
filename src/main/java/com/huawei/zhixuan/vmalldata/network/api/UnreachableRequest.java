package com.huawei.zhixuan.vmalldata.network.api;

import cafebabe.ErrorCallbackHolder;

import com.huawei.zhixuan.vmalldata.okhttp.Request;

import java.io.IOException;

/**
 * A store request whose endpoint is not in the tree: it answers its callback with an error and
 * no result, the failure path every store callback handles.
 */
public class UnreachableRequest<T> extends Request<T> {
    public UnreachableRequest(String name) {
        super(name);
    }

    @Override
    public void execute(ErrorCallbackHolder.ErrorCallback<T> callback) {
        // The store endpoint of this request is not in the tree.
        callback.onError(new IOException("store endpoint unavailable: " + url), null);
    }
}
