/*
 * Builds an add-auth-info request for either side. Each constructor sets the operation code, a
 * RequestStatus for its side and two tasks, an StsTask followed by an AddAuthInfoTask, appended to
 * mTaskList in that order. The constructor taking a UserInfo builds the initiating side (true) and
 * gives AddAuthInfoTask the auth ID and user type from it. The other constructor builds the
 * receiving side (false), and its AddAuthInfoTask gets no user data.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.request;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.e2esecurity.hichain.impl.sdk.OperationCode;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.UserInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.RequestBase;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.status.RequestStatus;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.task.AddAuthInfoTask;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.task.StsTask;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.OperationParams;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.StsParams;

/**
 * 征求登记认证信息请求管理 <p> 任务列表：发起身份校验任务（发起登记认证信息请求）,发起登记认证信息任务（发起登记认证信息请求）。
 * <p> 任务列表：发起身份校验任务（接收登记认证信息请求）,登记认证信息任务（接收登记认证信息请求）。
 */
public class AddAuthInfoRequest extends RequestBase {
    /**
     * 构造请求
     * @param operationParams 请求参数
     * @param callerPkgName   调用者包名
     * @param handler         主线程处理器
     * @param userType        用户类型
     * @param user            用户信息
     */
    public AddAuthInfoRequest(@NonNull OperationParams operationParams, @NonNull String callerPkgName,
        @NonNull Handler handler, int userType, @NonNull UserInfo user) {
        // A fixed 15000 is passed to the base class, not a value from RequestBase.getTimeout as in
        // the bind and key-agreement requests.
        super(operationParams, callerPkgName, handler, 15000L);
        mRequestOperation = OperationCode.ADD_AUTH_INFO;
        mRequestStatus = new RequestStatus(true);
        // StsTask gets the userType argument, while AddAuthInfoTask below gets the user type
        // stored in the UserInfo; these are separate inputs and need not match.
        StsTask stsTask =
            new StsTask(packSessionInfo(), mCallbackHandler, this, mRequestOperation, new StsParams(true, userType));
        byte[] authId = user.getAuthId();
        int userTypeValue = user.getUserType();
        AddAuthInfoTask addAuthInfoTask =
            new AddAuthInfoTask(packSessionInfo(), mCallbackHandler, this, userTypeValue, authId);
        mTaskList.add(stsTask);
        mTaskList.add(addAuthInfoTask);
    }

    /**
     * 构造请求
     *
     * @param operationParams 请求参数
     * @param callerPkgName   调用者包名
     * @param handler         主线程处理器
     * @param userType        用户类型
     */
    public AddAuthInfoRequest(@NonNull OperationParams operationParams, @NonNull String callerPkgName,
        @NonNull Handler handler, int userType) {
        super(operationParams, callerPkgName, handler, 15000L);
        mRequestOperation = OperationCode.ADD_AUTH_INFO;
        mRequestStatus = new RequestStatus(false);
        StsTask stsTask =
            new StsTask(packSessionInfo(), mCallbackHandler, this, mRequestOperation, new StsParams(false, userType));
        // The receiving side's AddAuthInfoTask is given only the session, the callbacks and this
        // request.
        AddAuthInfoTask addAuthInfoTask = new AddAuthInfoTask(packSessionInfo(), mCallbackHandler, this);
        mTaskList.add(stsTask);
        mTaskList.add(addAuthInfoTask);
    }
}
