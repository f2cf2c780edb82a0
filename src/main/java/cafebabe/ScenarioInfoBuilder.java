package cafebabe;

import android.os.Bundle;

import com.huawei.hiscenario.ScenarioInfoNotify;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.HashMap;

/**
 * Binds an NFC tag to a scene: when the scenario editor reports the scene saved for the tag, the
 * scene (deviceId, sceneId, name, extInfo, and type "5" for a scene) is written to the tag's
 * "business" service, which the NFC pages read back. One tag is bound at a time.
 */
public class ScenarioInfoBuilder implements ScenarioInfoNotify {
    private static final String TAG = "ScenarioInfoBuilder";

    /** The NFC tag being bound. */
    public static AiLifeDeviceEntity nfcEntity;

    /** Told the result of writing the binding; may be null. */
    public static BaseResultCallback resultCallback;

    /** The binding the NFC open-device page chose (nfcId, deviceId, name, type). */
    public Bundle sceneInfo;

    public static class Holder {
        public static final ScenarioInfoBuilder INSTANCE = new ScenarioInfoBuilder();
    }

    public static ScenarioInfoBuilder getInstance(AiLifeDeviceEntity entity) {
        nfcEntity = entity;
        return Holder.INSTANCE;
    }

    public static ScenarioInfoNotify buildScenarioInfo(AiLifeDeviceEntity entity) {
        nfcEntity = entity;
        resultCallback = null;
        return Holder.INSTANCE;
    }

    public void setSceneInfo(Bundle bundle) {
        this.sceneInfo = bundle;
    }

    @Override
    public void onNotifyScenarioInfo(Bundle bundle) {
        AiLifeDeviceEntity entity = nfcEntity;
        if (bundle == null || entity == null) {
            AppLogger.warn(true, TAG, "onNotifyScenarioInfo no tag or info");
            return;
        }
        HashMap<String, Object> business = new HashMap<>(5);
        business.put("type", "5");
        business.put("deviceId", bundle.getString("deviceId"));
        business.put("sceneId", bundle.getString("sceneId"));
        business.put("name", bundle.getString("name"));
        business.put("extInfo", bundle.getString("extInfo"));
        final BaseResultCallback callback = resultCallback;
        DeviceController.getInstance().modifyDeviceProperty2(entity, "business", business, (errorCode, msg, data) -> {
            AppLogger.info(true, TAG, "bind scene errorCode = ", errorCode);
            if (callback != null) {
                callback.onResult(errorCode, msg, data);
            }
        });
    }
}
