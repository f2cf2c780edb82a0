/*
 * Builds an authenticate request holding one StsTask. client selects the side for both
 * RequestStatus and StsParams, and userType goes to StsParams. The base class receives a fixed
 * 15000.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.request;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.e2esecurity.hichain.impl.sdk.OperationCode;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.RequestBase;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.status.RequestStatus;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.task.StsTask;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.OperationParams;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.StsParams;

/**
 * 认证请求管理
 *
 * <p>
 * 任务列表：发起身份校验任务（发起认证请求）
 *
 * <p>
 * 任务列表：发起身份校验任务（接收认证请求）
 */
public class AuthRequest extends RequestBase {
    /**
     * 构造请求
     * @param operationParams 请求参数
     * @param callerPkgName   调用者包名
     * @param handler         主线程处理器
     * @param client          是否为客户端
     * @param userType        用户类型
     */
    public AuthRequest(@NonNull OperationParams operationParams, @NonNull String callerPkgName,
        @NonNull Handler handler, boolean client, int userType) {
        super(operationParams, callerPkgName, handler, 15000L);
        mRequestOperation = OperationCode.AUTHENTICATE;
        mRequestStatus = new RequestStatus(client);
        // Both sides use this one constructor; unlike the add and remove auth-info requests there
        // is no UserInfo and no follow-up task.
        StsTask stsTask =
            new StsTask(packSessionInfo(), mCallbackHandler, this, mRequestOperation, new StsParams(client, userType));
        mTaskList.add(stsTask);
    }
}
