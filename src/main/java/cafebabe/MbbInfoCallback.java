package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.app.devicecontrol.utils.PluginUtil;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.PushPluginEntity;
import com.huawei.smarthome.commoversea.ui.adapter.RecycleViewAdapter;
import com.huawei.smarthome.localplugin.utils.LocalPluginUtil;

/**
 * The device info of an unconfigured router card (home MBB or outdoor CPE), fetched before its
 * plugin opens: with the entity the plugin starts from the main card, as for a configured card.
 */
public class MbbInfoCallback implements BaseResultCallback {
    private static final String TAG = "MbbInfoCallback";

    public final RecycleViewAdapter adapter;

    public MbbInfoCallback(RecycleViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        if (errorCode != 0 || !(data instanceof AiLifeDeviceEntity)) {
            AppLogger.warn(true, TAG, "mbb device info failed ", errorCode, " ", message);
            return;
        }
        AiLifeDeviceEntity entity = (AiLifeDeviceEntity) data;
        PushPluginEntity pushEntity = new PushPluginEntity();
        pushEntity.setIsFromMainCard(true);
        LocalPluginUtil.initDefaultPluginInfo(entity.getProdId());
        AppLogger.info(true, TAG, "start plugin of unconfigured device ", entity.getProdId());
        PluginUtil.initPlugin(entity, pushEntity);
    }
}
