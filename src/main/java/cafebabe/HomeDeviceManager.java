package cafebabe;

import java.util.List;

/**
 * The devices of the homes as the main page and the room management page use them: loading a
 * home's devices again (see DeviceCacheApiImpl) and moving devices to a room of another home
 * (see BackgroundWorker).
 */
public class HomeDeviceManager {
    public static final HomeDeviceManager INSTANCE = new HomeDeviceManager();

    public static HomeDeviceManager getInstance() {
        return INSTANCE;
    }

    public void loadHomeDevices(String homeId, BaseResultCallback callback, boolean isFirstLogin) {
        DeviceCacheApiImpl.INSTANCE.loadHomeDevices(homeId, callback, isFirstLogin);
    }

    public void transferDevices(String fromHomeId, String toHomeId, List<String> deviceIds, String roomId,
        BaseResultCallback callback) {
        BackgroundWorker.getInstance().transferDevice(fromHomeId, toHomeId, deviceIds, roomId, callback);
    }
}
