package cafebabe;

import android.os.RemoteException;

import com.huawei.ailife.service.aidl.IAiLifeOpenService;

/**
 * Runs calls on the bound AI Life open service. Without a bound service, or when the call fails
 * remotely, a call gives its default value and an action is dropped; both are logged.
 */
public final class ServiceHelper {
    private static final String TAG = "ServiceHelper";

    private ServiceHelper() {
    }

    /**
     * A call of the service of type S that gives an R.
     */
    public interface OnServiceRequest<S, R> extends AiLifeServiceCall<R> {
    }

    /**
     * Work on the service whose result is not needed.
     */
    public interface ServiceAction {
        void run(IAiLifeOpenService service) throws RemoteException;
    }

    public static <R> R callService(AiLifeServiceCall<R> call, R defaultValue) {
        IAiLifeOpenService service = AiLifeOpenServiceClient.instance.service;
        if (service == null || call == null) {
            Logger2.warn(true, TAG, "callService: service not bound");
            return defaultValue;
        }
        try {
            R result = call.call(service);
            return result == null ? defaultValue : result;
        } catch (RemoteException e) {
            Logger2.error(true, TAG, "callService RemoteException");
            return defaultValue;
        }
    }

    public static void callService(ServiceAction action) {
        runWithService(action);
    }

    public static <R> R callWithService(AiLifeServiceCall<R> call, R defaultValue) {
        return callService(call, defaultValue);
    }

    public static void runWithService(ServiceAction action) {
        IAiLifeOpenService service = AiLifeOpenServiceClient.instance.service;
        if (service == null || action == null) {
            Logger2.warn(true, TAG, "runWithService: service not bound");
            return;
        }
        try {
            action.run(service);
        } catch (RemoteException e) {
            Logger2.error(true, TAG, "runWithService RemoteException");
        }
    }

    public static void runOnService(ServiceAction action) {
        runWithService(action);
    }
}
