// Stand-in for the HMS TaskApiCall (not served as a jar): only what this app calls.
package com.huawei.hms.common.internal;

import cafebabe.Callback2;

/**
 * One call to an HMS Core API: its URI, JSON request and transaction id, and how its answer is
 * turned into the result of the task.
 */
public abstract class TaskApiCall<ClientT extends AnyClient, ResultT> {
    /**
     * The HMS Core version a call needs unless it says otherwise.
     */
    public static final int DEFAULT_MIN_APK_VERSION = 30000000;

    private final String mUri;

    private final String mRequestJson;

    private final String mTransactionId;

    protected TaskApiCall(String uri, String requestJson) {
        this(uri, requestJson, null);
    }

    protected TaskApiCall(String uri, String requestJson, String transactionId) {
        mUri = uri;
        mRequestJson = requestJson;
        mTransactionId = transactionId;
    }

    public String getUri() {
        return mUri;
    }

    public String getTransactionId() {
        return mTransactionId;
    }

    public int getMinApkVersion() {
        return DEFAULT_MIN_APK_VERSION;
    }

    /**
     * Turns HMS Core's answer (its header and JSON body) into the result or failure of the task.
     */
    protected abstract void doExecute(ClientT client, ResponseErrorCode responseErrorCode, String json,
            Callback2<ResultT> callback);
}
