/*
 * Builds a key-agreement request that holds a single PakeTask for the side chosen by client. The
 * task carries the PIN and key length from ConfirmParams. The base class receives the result of
 * RequestBase.getTimeout, which is called with the operation, the side, the peer type and 15000.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.request;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.e2esecurity.hichain.impl.sdk.OperationCode;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.ConfirmParams;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.RequestBase;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.status.RequestStatus;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.task.PakeTask;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.OperationParams;

/**
 * 认证密钥协商请求管理
 * <p>
 * 任务列表：PAKE协商密钥任务（发起认证密钥协商请求）
 * <p>
 * 任务列表：PAKE协商密钥任务（接收认证密钥协商请求）
 */
public class AuthKeyAgreeRequest extends RequestBase {
    /**
     * 构造请求
     *
     * @param operationParams 请求参数
     * @param callerPkgName 调用者包名
     * @param handler 主线程处理器
     * @param client 是否为客户端
     * @param confirmParams PIN及密钥等协商参数
     */
    public AuthKeyAgreeRequest(@NonNull OperationParams operationParams, @NonNull String callerPkgName,
        @NonNull Handler handler, boolean client, @NonNull ConfirmParams confirmParams) {
        // The result of getTimeout reaches the base class, not 15000 itself, which is only its
        // last argument.
        super(operationParams, callerPkgName, handler, RequestBase.getTimeout(OperationCode.AUTH_KEY_AGREEMENT, client,
            operationParams.getPeerType(), 15000));
        mRequestOperation = OperationCode.AUTH_KEY_AGREEMENT;
        mRequestStatus = new RequestStatus(client);
        PakeTask pakeTask =
            new PakeTask(packSessionInfo(), mCallbackHandler, this, client, mRequestOperation);
        // PIN and key length are set on the task before it is added to mTaskList.
        pakeTask.setPin(confirmParams.getPin());
        pakeTask.setKeyLen(confirmParams.getKeyLength());
        mTaskList.add(pakeTask);
    }
}
