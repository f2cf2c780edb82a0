/*
 * Runs the main-help download as a task: doRun hands the caller's callback to
 * AiLifeDeviceApi.getMainHelp, so the list arrives through that callback rather than as a return
 * value.
 */
package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;

import java.util.List;

/**
 * Fetches the list of supported products (the white list) on the executor thread.
 */
public class DownloadMainHelpListTask extends BaseTask2 {
    public final BaseCallback<List<MainHelpEntity>> callback;

    /**
     * Returned unchanged by getIdentify, null included.
     */
    public final String identify;

    public DownloadMainHelpListTask(ConnectionModeManager manager, BaseCallback<List<MainHelpEntity>> callback,
        String identify) {
        this.callback = callback;
        this.identify = identify;
    }

    @Override
    public void doRun() {
        AiLifeDeviceApi.getMainHelp(callback);
    }

    @Override
    public String getIdentify() {
        return identify;
    }
}
