// Stand-in for the HMS HuaweiApi (not served as a jar): only what this app calls.
// HMS Core is not part of this build: a call written to it fails at once with SERVICE_MISSING.
package com.huawei.hms.common;

import android.app.Activity;
import android.content.Context;

import cafebabe.HmsTask;
import cafebabe.HmsTaskCompletionSource;

import com.huawei.hms.api.Api;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.common.internal.AnyClient;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.support.api.client.Status;

/**
 * The base of an app's handle on one HMS Core API: its context, options and sub app id.
 */
public class HuaweiApi<TOption> {
    private final Context mContext;

    private final Api<TOption> mApi;

    private final TOption mOption;

    private final Object mClientBuilder;

    private final int mConnectMode;

    private String mSubAppId;

    public HuaweiApi(Context context, Api<TOption> api, TOption option, Object clientBuilder, int connectMode) {
        mContext = context;
        mApi = api;
        mOption = option;
        mClientBuilder = clientBuilder;
        mConnectMode = connectMode;
    }

    public HuaweiApi(Activity activity, Api<TOption> api, TOption option, Object clientBuilder, int connectMode) {
        this((Context) activity, api, option, clientBuilder, connectMode);
    }

    public Context getContext() {
        return mContext;
    }

    public TOption getOption() {
        return mOption;
    }

    public String getSubAppID() {
        return mSubAppId;
    }

    /**
     * The API level the calls need of HMS Core.
     */
    public int getApiLevel() {
        return 1;
    }

    /**
     * Sends a call to HMS Core; the task fails as HMS Core is missing.
     */
    public <TResult, TClient extends AnyClient> HmsTask<TResult> doWrite(TaskApiCall<TClient, TResult> call) {
        HmsTaskCompletionSource<TResult> task = new HmsTaskCompletionSource<>();
        task.setException(new ApiException(new Status(ConnectionResult.SERVICE_MISSING,
                "HMS Core is not available for " + (call == null ? mApi.getApiName() : call.getUri()))));
        return task;
    }
}
