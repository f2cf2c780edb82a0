/*
 * Builds a bind request for either side with two tasks appended in order. The first is a PakeTask
 * set up with the PIN and key length from ConfirmParams, and the second is an ExchangeAuthInfoTask
 * for the same side. As in AuthKeyAgreeRequest, the base class receives the result of
 * RequestBase.getTimeout, here for BIND with the side and peer type.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.request;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.e2esecurity.hichain.impl.sdk.OperationCode;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.ConfirmParams;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.RequestBase;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.status.RequestStatus;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.task.ExchangeAuthInfoTask;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.task.PakeTask;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.OperationParams;

/**
 * 绑定请求管理
 *
 * <p>
 * 任务列表：PAKE协商密钥任务（发起绑定请求）,绑定身份交换任务（发起绑定请求）。
 *
 * <p>
 * 任务列表：PAKE协商密钥任务（接收绑定请求）,绑定身份交换任务（接收绑定请求）。
 */
public class BindRequest extends RequestBase {
    /**
     * 构造请求
     *
     * @param operationParams 请求参数
     * @param callerPkgName   调用者包名
     * @param handler         主线程处理器
     * @param client          是否为客户端
     * @param confirmParams   PIN及密钥等协商参数
     */
    public BindRequest(@NonNull OperationParams operationParams, @NonNull String callerPkgName,
        @NonNull Handler handler, boolean client, @NonNull ConfirmParams confirmParams) {
        super(operationParams, callerPkgName, handler, RequestBase.getTimeout(OperationCode.BIND,
            client, operationParams.getPeerType(), 15000));
        mRequestOperation = OperationCode.BIND;
        mRequestStatus = new RequestStatus(client);
        // Apart from the operation code, this PakeTask is set up exactly as in
        // AuthKeyAgreeRequest; the ExchangeAuthInfoTask added after it is what BIND adds.
        PakeTask pakeTask =
            new PakeTask(packSessionInfo(), mCallbackHandler, this, client, mRequestOperation);
        pakeTask.setPin(confirmParams.getPin());
        pakeTask.setKeyLen(confirmParams.getKeyLength());
        mTaskList.add(pakeTask);
        // This task also gets client, so both tasks act for the same side.
        ExchangeAuthInfoTask edTask = new ExchangeAuthInfoTask(packSessionInfo(), mCallbackHandler, this, client);
        mTaskList.add(edTask);
    }
}
