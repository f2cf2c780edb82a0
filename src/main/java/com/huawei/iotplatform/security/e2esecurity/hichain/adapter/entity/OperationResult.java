/*
 * Wraps one ErrorInfo as an operation's result, storing the given reference unchanged in both the
 * constructor and the setter.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.adapter.entity;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.ErrorInfo;

public class OperationResult {
    public ErrorInfo mResult;

    public OperationResult(@NonNull ErrorInfo result) {
        mResult = result;
    }

    public ErrorInfo getResult() {
        return mResult;
    }

    public void setResult(@NonNull ErrorInfo result) {
        mResult = result;
    }
}
