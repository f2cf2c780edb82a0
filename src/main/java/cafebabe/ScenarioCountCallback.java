package cafebabe;

import android.os.Message;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.DeviceHomeActivity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.callbacks.QueryScenarioCountWithDeviceIdResult;
import com.huawei.hiscenario.message.dto.HiLinkDeviceInfo;
import com.huawei.hiscenario.message.dto.JumpSource;
import com.huawei.hiscenario.message.dto.JumperInfo;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * Scene count of a device, for two callers:
 * <ul>
 * <li>the security gateway home page's count of the alarm scenes using the gateway: the count goes
 * to the page's handler as message 3 (arg1 = count), which refreshes the scene grid item, as the
 * "auto_scene_type" broadcast does;</li>
 * <li>the sport-health deep link ("gotosleep"/"wakeup", IftttSkipHelper): a device without scenes
 * goes to the scene creation of the keyword (IftttSkipHelper.addIftttScene, as jumpToIftttPage);
 * a device with scenes opens its scene page.</li>
 * </ul>
 */
public class ScenarioCountCallback implements QueryScenarioCountWithDeviceIdResult {
    private static final String TAG = "ScenarioCountCallback";

    public final DeviceHomeActivity activity;

    public final AiLifeDeviceEntity entity;

    public final String keyword;

    public final String deviceId;

    public ScenarioCountCallback(DeviceHomeActivity activity) {
        this.activity = activity;
        this.entity = null;
        this.keyword = null;
        this.deviceId = null;
    }

    public ScenarioCountCallback(AiLifeDeviceEntity entity, String keyword, String deviceId) {
        this.activity = null;
        this.entity = entity;
        this.keyword = keyword;
        this.deviceId = deviceId;
    }

    @Override
    public void onSuccess(int scenarioCount) {
        if (activity == null) {
            openDeviceScenes(scenarioCount);
            return;
        }
        if (activity.handler != null) {
            Message message = Message.obtain(activity.handler, 3);
            message.arg1 = scenarioCount;
            activity.handler.sendMessage(message);
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        AppLogger.w(true, TAG, "query scenario count failed ", errorCode);
    }

    private void openDeviceScenes(int scenarioCount) {
        if (scenarioCount <= 0) {
            IftttSkipHelper.addIftttScene(keyword, deviceId);
            return;
        }
        HiLinkDeviceInfo info = new HiLinkDeviceInfo();
        HiLinkDeviceEntity linkDeviceEntity =
            DeviceConverter.toHiLinkDeviceEntity(DataBaseApiBase.getSingleDevice(deviceId));
        if (linkDeviceEntity != null) {
            info.setProductId(linkDeviceEntity.getDeviceInfo().getProductId());
            info.setDeviceName(linkDeviceEntity.getDeviceName());
            info.setEntity(linkDeviceEntity);
        } else {
            info.setDeviceName(entity == null ? "" : entity.getDeviceName());
        }
        info.setDeviceId(deviceId);
        info.setKeyWord(keyword);
        HiScenario.INSTANCE.jumpDeviceScenePage(AppContext2.getAppContext(),
            new JumperInfo<>(JumpSource.DEEP_LINK, info));
    }
}
