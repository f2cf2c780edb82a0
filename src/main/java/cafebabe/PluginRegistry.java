package cafebabe;

import com.huawei.smarthome.common.db.dbmanager.PluginInfoTableManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The installed plugins and the plugin downloads in progress: each download is kept by its key
 * (the plugin's product id) with the callbacks that follow it.
 */
public final class PluginRegistry {
    private static final PluginRegistry INSTANCE = new PluginRegistry();

    /**
     * The downloads by key.
     */
    public final Map<String, DownloadTask> taskMap = new ConcurrentHashMap<>();

    private PluginRegistry() {
    }

    public static PluginRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * 插件是否已安装
     *
     * @param productId 插件的产品Id
     * @return true：已安装
     */
    public boolean isInstalled(String productId) {
        return PluginInfoTableManager.getInstance().getInstalledInfo(productId) != null;
    }

    public boolean isPluginInstalled(String productId) {
        return isInstalled(productId);
    }

    /**
     * Adds a callback that is told the results and progress of the download of the key.
     */
    public void addCallback(String key, BaseResultCallback callback) {
        taskMap.computeIfAbsent(key, DownloadTask::new).callbacks.add(callback);
    }

    /**
     * Downloads and installs the plugin; the callback and those added for its key are told each
     * result.
     */
    public void downloadPluginAsync(String productId, BaseResultCallback callback) {
        DownloadTask task = taskMap.computeIfAbsent(productId, DownloadTask::new);
        task.started = true;
        AppPluginManager.getInstance().downloadPluginVersion2(productId, (code, msg, data) -> {
            if (callback != null) {
                callback.onResult(code, msg, data);
            }
            for (BaseResultCallback taskCallback : task.callbacks) {
                taskCallback.onResult(code, msg, data);
            }
        });
    }

    /**
     * One plugin download.
     */
    public static class DownloadTask {
        public final String key;
        public final List<BaseResultCallback> callbacks = new CopyOnWriteArrayList<>();

        /**
         * Whether the download was asked for.
         */
        public volatile boolean started;

        public DownloadTask(String key) {
            this.key = key;
        }
    }
}
