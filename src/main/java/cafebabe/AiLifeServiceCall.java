package cafebabe;

import android.os.RemoteException;

import com.huawei.ailife.service.aidl.IAiLifeOpenService;

public interface AiLifeServiceCall<R> {
    /**
     * 调用服务具体方法
     *
     * @param remoteProvider aidl对象
     * @return 执行结果，外部任意类型
     * @throws RemoteException aidl远端异常
     */
    R call(IAiLifeOpenService remoteProvider) throws RemoteException;
}
