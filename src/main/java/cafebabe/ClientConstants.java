package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.ClientInfoEntity;

/**
 * The parts of the core service that the registered clients are handed to
 * (ClientManager.executeClient).
 */
public final class ClientConstants {
    /**
     * The device part: a client handed to it with status 1 starts the features its flag asks for
     * (HomeManager's client callback), which it skips while the privacy statement is not signed.
     */
    public static final BaseCallback<ClientInfoEntity> deviceClient =
        (status, msg, client) -> HomeManager.InstanceHolder.INSTANCE.clientChangeCallback.onResult(status, msg, client);

    private ClientConstants() {
    }
}
