/*
 * Builds a remove-auth-info request with an StsTask followed by a RemoveAuthInfoTask, appended to
 * mTaskList in that order. The constructor taking a UserInfo builds the initiating side (true) and
 * passes the auth ID and its user type to RemoveAuthInfoTask. The other constructor builds the
 * receiving side (false), whose RemoveAuthInfoTask gets no user data. Both constructors hand the
 * base class a fixed 15000.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.request;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.e2esecurity.hichain.impl.sdk.OperationCode;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.UserInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.RequestBase;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.status.RequestStatus;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.task.RemoveAuthInfoTask;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.task.StsTask;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.OperationParams;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.StsParams;

/**
 * 征求删除认证信息请求管理
 *
 * <p>
 * 任务列表：发起身份校验任务（发起删除请求）,发起删除认证信息任务（发起删除请求）。
 *
 * <p>
 * 任务列表：发起身份校验任务（接收删除请求）,删除认证信息任务（接收删除请求）。
 */
public class RemoveAuthInfoRequest extends RequestBase {
    /**
     * 构造请求
     *
     * @param operationParams 请求参数
     * @param callerPkgName   调用者包名
     * @param handler         主线程处理器
     * @param userType        用户类型
     * @param user            用户信息
     */
    public RemoveAuthInfoRequest(@NonNull OperationParams operationParams, @NonNull String callerPkgName,
        @NonNull Handler handler, int userType, @NonNull UserInfo user) {
        super(operationParams, callerPkgName, handler, 15000L);
        mRequestOperation = OperationCode.REMOVE_AUTH_INFO;
        mRequestStatus = new RequestStatus(true);
        // StsParams takes the userType argument while RemoveAuthInfoTask takes user.getUserType();
        // these are separate inputs and need not match.
        StsTask stsTask =
            new StsTask(packSessionInfo(), mCallbackHandler, this, mRequestOperation, new StsParams(true, userType));
        byte[] authId = user.getAuthId();
        int userTypeValue = user.getUserType();
        // The client side of UnbindRequest uses this same five-argument RemoveAuthInfoTask
        // constructor, but there it passes the request's own self type and ID.
        RemoveAuthInfoTask removeAuthInfoTask =
            new RemoveAuthInfoTask(packSessionInfo(), mCallbackHandler, this, userTypeValue, authId);
        mTaskList.add(stsTask);
        mTaskList.add(removeAuthInfoTask);
    }

    /**
     * 构造请求
     *
     * @param operationParams 请求参数
     * @param callerPkgName   调用者包名
     * @param handler         主线程处理器
     * @param userType        用户类型
     */
    public RemoveAuthInfoRequest(@NonNull OperationParams operationParams, @NonNull String callerPkgName,
        @NonNull Handler handler, int userType) {
        super(operationParams, callerPkgName, handler, 15000L);
        mRequestOperation = OperationCode.REMOVE_AUTH_INFO;
        mRequestStatus = new RequestStatus(false);
        StsTask stsTask =
            new StsTask(packSessionInfo(), mCallbackHandler, this, mRequestOperation, new StsParams(false, userType));
        // The receiving side gets only the session, the callbacks and this request, the same form
        // the server side of UnbindRequest uses.
        RemoveAuthInfoTask removeAuthInfoTask = new RemoveAuthInfoTask(packSessionInfo(), mCallbackHandler, this);
        mTaskList.add(stsTask);
        mTaskList.add(removeAuthInfoTask);
    }
}
