/*
 * Asks the remote open service whether the caller is authorized, passing null as the argument,
 * through one shared stateless instance that returns the service's answer.
 */
package cafebabe;

import android.os.RemoteException;

import com.huawei.ailife.service.aidl.IAiLifeOpenService;

public final class AiLifeAuthChecker implements AiLifeServiceCall {
    public static final AiLifeAuthChecker INSTANCE = new AiLifeAuthChecker();

    private AiLifeAuthChecker() {
    }

    @Override
    public final Object call(IAiLifeOpenService iAiLifeOpenService) throws RemoteException {
        return iAiLifeOpenService.isAuthorized(null);
    }
}
