package cafebabe;

import com.huawei.smarthome.about.AboutActivity;

import java.io.File;

/**
 * The installed plugin of a higher version was uninstalled: the local plugin apk from external
 * storage is installed now.
 */
public class PluginUninstalledTask implements Runnable {
    public final AboutActivity activity;

    public PluginUninstalledTask(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        File file = new File(StoragePathUtils.getExternalStoragePath(), "smarthome-plugin.apk");
        TaskExecutor.execute(() -> activity.installPlugin(file));
    }
}
