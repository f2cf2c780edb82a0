/*
 * Builds an unbind request whose task list depends on the side. Both sides start with an StsTask.
 * The client side then adds a RemoveAuthInfoTask for its own identity and an UnbindTask, while the
 * server side adds only a receiving RemoveAuthInfoTask. The base class receives a fixed 15000.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.request;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.e2esecurity.hichain.impl.sdk.OperationCode;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.RequestBase;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.status.RequestStatus;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.task.RemoveAuthInfoTask;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.task.StsTask;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.task.UnbindTask;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.OperationParams;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.StsParams;

/**
 * 解绑请求管理
 *
 * <p>
 * 任务列表：发起身份校验任务（发起解绑请求）,发起删除认证信息任务（发起解绑请求）,解绑任务（发起解绑请求）。
 * <p>
 * 任务列表：发起身份校验任务（接收解绑请求）,删除认证信息任务（接收解绑请求）。
 */
public class UnbindRequest extends RequestBase {
    /**
     * 构造请求
     * @param operationParams 请求参数
     * @param callerPkgName   调用者包名
     * @param handler         主线程处理器
     * @param client          是否为客户端
     */
    public UnbindRequest(@NonNull OperationParams operationParams, @NonNull String callerPkgName,
        @NonNull Handler handler, boolean client) {
        super(operationParams, callerPkgName, handler, 15000L);
        mRequestOperation = OperationCode.UNBIND;
        mRequestStatus = new RequestStatus(client);
        // StsParams gets 0 in the slot where the other requests pass a user type.
        StsTask stsTask =
            new StsTask(packSessionInfo(), mCallbackHandler, this, mRequestOperation, new StsParams(client, 0));
        mTaskList.add(stsTask);
        if (client) {
            // The client removes auth info for itself, taking the type and ID from the self fields
            // of operationParams rather than from a UserInfo.
            RemoveAuthInfoTask removeAuthInfoTask = new RemoveAuthInfoTask(packSessionInfo(), mCallbackHandler, this,
                operationParams.getSelfType(), operationParams.getSelfId());
            mTaskList.add(removeAuthInfoTask);
            // UnbindTask is appended last, after RemoveAuthInfoTask, and the server side has no
            // counterpart to it.
            UnbindTask unbindTask = new UnbindTask(packSessionInfo(), mCallbackHandler, this);
            mTaskList.add(unbindTask);
        } else {
            RemoveAuthInfoTask removeAuthInfoTask = new RemoveAuthInfoTask(packSessionInfo(), mCallbackHandler, this);
            mTaskList.add(removeAuthInfoTask);
        }
    }
}
