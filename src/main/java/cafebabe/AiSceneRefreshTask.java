/*
 * Refreshes the AI scene data for one device group. It reloads the group's devices, resolves the
 * group's banner name, picks one eligible device and, if that device is online, asks HiLink for
 * its plugin list. Every outcome ends in onResult, which stores the scene list in results and
 * hands this task to the caller's callback, so the caller reads device, bannerName and results
 * from the task itself.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.hilink.entity.entity.builder.json.aiscene.PluginListBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AiSceneRefreshTask extends DeviceGroupBase implements BaseCallback {
    public BaseCallback<DeviceGroupBase> callback;
    public AiLifeDeviceEntity device;
    public String bannerName;
    /**
     * Starts empty so a reader sees an empty list before any refresh; onResult replaces it with
     * whatever list it is given.
     */
    public List<AiSceneInfo> results = new ArrayList(10);

    @Override
    public boolean isSameTask(DeviceGroupBase deviceGroupBase) {
        return false;
    }

    public AiSceneRefreshTask(String groupId) {
        super(groupId);
    }

    @Override
    public void refreshAiSceneData(BaseCallback<DeviceGroupBase> baseCallback) {
        AiLifeDeviceEntity aiLifeDeviceEntity;
        super.updateDevices();
        // The group id doubles as the banner type, so the name comes from the banner configured
        // for that type and is empty when no such banner exists.
        bannerName = BannerUtil.getLocalizedBannerName(BannerUtil.getBannerByType(groupId));
        List<AiLifeDeviceEntity> list = this.devices;
        // Pick the first device that is not an MBB or infrared device.
        if (list == null || list.isEmpty()) {
            aiLifeDeviceEntity = null;
        } else {
            Iterator<AiLifeDeviceEntity> iterator = this.devices.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    AiLifeDeviceEntity candidate = iterator.next();
                    if (candidate != null && !DeviceCache.isHomeMbbOrInfrared(candidate.getDeviceId())) {
                        aiLifeDeviceEntity = candidate;
                        break;
                    }
                } else {
                    aiLifeDeviceEntity = null;
                    break;
                }
            }
        }
        this.device = aiLifeDeviceEntity;
        // Stored before any branch below, because both early-failure branches call onResult
        // synchronously and onResult drops the result while callback is still null.
        this.callback = baseCallback;
        AiSceneManager aiSceneManager = AiSceneManager.getInstance();
        AiLifeDeviceEntity currentDevice = this.device;
        Logger2.info(true, "cafebabe.if3", new Object[]{"refreshAiSceneData"});
        // There are two local failure codes: 0 with an empty list when the device exists but its
        // status is not exactly "online", and -1 when no device or no device id was found.
        if (currentDevice != null && !TextUtils.isEmpty(currentDevice.getDeviceId())) {
            if (!"online".equals(currentDevice.getStatus())) {
                Logger2.info(true, "cafebabe.if3", new Object[]{"device status", currentDevice.getStatus()});
                onResult(0, "not online", ListUtil.newEmptyList());
            } else {
                String deviceId = currentDevice.getDeviceId();
                Logger2.info(true, "cafebabe.if3", new Object[]{"device getPluginInfo", SecurityHelper.maskSensitive(deviceId)});
                // The plugin callback receives this task along with the manager and device, so the
                // asynchronous reply has a reference back to it.
                PluginInfoCallback pluginInfoCallback = new PluginInfoCallback(aiSceneManager, deviceId, currentDevice, this);
                PluginListBuilder builder = new PluginListBuilder();
                HiLinkClient.instance.hilinkGet(builder, pluginInfoCallback, deviceId);
            }
        } else {
            Logger2.info(true, "cafebabe.if3", new Object[]{"no ai scene device"});
            onResult(-1, "no ai scene device", ListUtil.newEmptyList());
        }
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        // The cast expects a List or null; both local failure paths pass an empty list.
        List resultList = (List) data;
        Logger2.info(true, "cafebabe.gf3", new Object[]{"refreshAiSceneData result:", msg, Integer.valueOf(errorCode)});
        this.results = resultList;
        BaseCallback<DeviceGroupBase> baseCallback = this.callback;
        if (baseCallback != null) {
            // Passes this task, not the list, so the caller reads the list from resultList.
            baseCallback.onResult(errorCode, msg, this);
        }
    }
}
