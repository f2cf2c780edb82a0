/*
 * Asks the router API for its route type and, when the callback yields a Boolean, stores it as the
 * text "true" or "false" in wanLanBridgeMode; any other result is ignored.
 */
package cafebabe;

import androidx.annotation.Nullable;

/**
 * 配置信息同步工具类
 */
public class ConfigSyncHelper {
    public static void syncDeviceConfig() {
        RouterApi.getRouteType(new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String errorMsg, @Nullable Object obj) {
                if (obj instanceof Boolean) {
                    String wanLanBridge = ((Boolean) obj).booleanValue() ? "true" : "false";
                    AddDeviceEventData.getInstance().wanLanBridgeMode = wanLanBridge;
                }
            }
        }, 1);
    }
}
