package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;

/**
 * Fetches the survey (NPS) configuration file on the executor thread; the callback gets its text.
 */
public class DownloadNpsConfigTask extends BaseTask2 {
    public final BaseCallback<String> callback;

    public final String identify;

    public DownloadNpsConfigTask(ConnectionModeManager manager, BaseCallback<String> callback, String identify) {
        this.callback = callback;
        this.identify = identify;
    }

    @Override
    public void doRun() {
        AiLifeDeviceApi.getNpsConfig(callback);
    }

    @Override
    public String getIdentify() {
        return identify;
    }
}
