// Stand-in for the HMS REST client CronetRequestTaskFactory (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient.hwhttp.cronet;

import android.content.Context;

import com.huawei.hms.framework.network.restclient.hwhttp.RequestTask;

/**
 * Request tasks over Cronet. This build carries no Cronet transport, so there is no factory:
 * getInstance answers null and the client keeps its okhttp factory.
 */
public final class CronetRequestTaskFactory implements RequestTask.Factory {
    private CronetRequestTaskFactory() {
    }

    public static CronetRequestTaskFactory getInstance(Context context) {
        return null;
    }

    public boolean isAvailable() {
        return false;
    }

    @Override
    public RequestTask newTask() {
        throw new UnsupportedOperationException("no Cronet transport in this build");
    }
}
