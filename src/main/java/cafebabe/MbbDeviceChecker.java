package cafebabe;

import android.text.TextUtils;

import com.huawei.app.devicecontrol.utils.PluginUtil;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.devicecontrolh5.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import com.huawei.smarthome.common.lib.utils.ToastUtil;

/**
 * Keeps the plugin download state of each device (the last PluginDownloadState the download reported, by
 * device id) and the devices waiting on each download url, so that the device list and the plugin
 * flows can tell a running or paused download apart.
 */
public final class MbbDeviceChecker {
    private static final String TAG = "MbbDeviceChecker";
    private static final int CODE_START = 1001;
    private static final int CODE_PAUSE = 1003;
    private static final int CODE_PROGRESS = 1007;
    private static final Map<String, PluginDownloadState> STATES = new ConcurrentHashMap<>();
    private static final Map<String, List<AiLifeDeviceEntity>> DOWNLOADS = new ConcurrentHashMap<>();

    private MbbDeviceChecker() {
    }

    public static PluginDownloadState getPluginInfo(AiLifeDeviceEntity entity) {
        if (entity == null || entity.getDeviceId() == null) {
            return null;
        }
        return STATES.get(entity.getDeviceId());
    }

    public static void updateDownloadState(AiLifeDeviceEntity entity, PluginDownloadState pluginInfo) {
        if (entity == null || entity.getDeviceId() == null || pluginInfo == null) {
            return;
        }
        if (pluginInfo.pluginId == null) {
            pluginInfo.pluginId = entity.getProdId();
        }
        STATES.put(entity.getDeviceId(), pluginInfo);
    }

    /**
     * Gives the device the state of the newest download of the plugin and redraws its card.
     */
    public static void updateDownloadState(String pluginId, AiLifeDeviceEntity entity) {
        if (entity == null || entity.getDeviceId() == null) {
            return;
        }
        for (PluginDownloadState info : STATES.values()) {
            if (TextUtils.equals(info.pluginId, pluginId)) {
                STATES.put(entity.getDeviceId(), info);
                break;
            }
        }
        PluginUtil.notifyDeviceList(entity);
    }

    public static boolean isPluginDownloading(AiLifeDeviceEntity entity) {
        return isRunning(getPluginInfo(entity));
    }

    public static boolean isDownloading(AiLifeDeviceEntity entity) {
        return isPluginDownloading(entity);
    }

    /**
     * Whether a download of the plugin (by plugin id or package name) is running.
     */
    public static boolean isDownloading(String pluginId) {
        for (PluginDownloadState info : STATES.values()) {
            if ((TextUtils.equals(info.pluginId, pluginId) || TextUtils.equals(info.packageName, pluginId))
                    && isRunning(info)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The plugin ids of the downloads that are running now (each once).
     */
    public static Set<String> getDownloadingPluginIds() {
        Set<String> pluginIds = new HashSet<>();
        for (PluginDownloadState info : STATES.values()) {
            if (info.pluginId != null && isRunning(info)) {
                pluginIds.add(info.pluginId);
            }
        }
        return pluginIds;
    }

    public static boolean isDownloadPaused(AiLifeDeviceEntity entity) {
        PluginDownloadState info = getPluginInfo(entity);
        return info != null && info.code == CODE_PAUSE;
    }

    /**
     * A download already runs for the device: tell the user and show its progress on the card again.
     */
    public static void resumeDownload(AiLifeDeviceEntity entity) {
        AppLogger.info(true, TAG, "download is running, show its state");
        ToastUtil.show(AppContextHelper.getAppContext(),
                R.string.IDS_device_control_replugin_is_downloading);
        PluginUtil.notifyDeviceList(entity);
    }

    public static void recordDownload(String url, AiLifeDeviceEntity entity) {
        if (url == null || entity == null) {
            return;
        }
        List<AiLifeDeviceEntity> devices = DOWNLOADS.computeIfAbsent(url, key -> new ArrayList<>());
        synchronized (devices) {
            for (AiLifeDeviceEntity device : devices) {
                if (TextUtils.equals(device.getDeviceId(), entity.getDeviceId())) {
                    return;
                }
            }
            devices.add(entity);
        }
    }

    /**
     * The devices waiting on the download of the reported url (the given device at least), each
     * given the reported state.
     */
    public static List<AiLifeDeviceEntity> getDownloadingDevices(AiLifeDeviceEntity entity, PluginDownloadState pluginInfo) {
        List<AiLifeDeviceEntity> result = new ArrayList<>();
        List<AiLifeDeviceEntity> devices = pluginInfo == null || pluginInfo.url == null
                ? null : DOWNLOADS.get(pluginInfo.url);
        if (devices != null) {
            synchronized (devices) {
                result.addAll(devices);
            }
        }
        if (entity != null && !result.contains(entity)) {
            result.add(entity);
        }
        for (AiLifeDeviceEntity device : result) {
            updateDownloadState(device, pluginInfo);
        }
        return result;
    }

    private static boolean isRunning(PluginDownloadState info) {
        return info != null && (info.code == CODE_START || info.code == CODE_PROGRESS);
    }
}
