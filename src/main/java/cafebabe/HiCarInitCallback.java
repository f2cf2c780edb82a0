/*
 * Continues a car-screen plugin launch once the HiCar SDK init reports back. It asks the
 * PluginLauncher to process the car screen for the stored plugin table and device. It then records
 * the outcome in the extras bundle and calls fillParamsAndStart with the values captured at
 * construction.
 */
package cafebabe;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.PushPluginEntity;

/**
 * 处理首次连接时初始化 hicar sdk 结果的回调
 */
public class HiCarInitCallback implements BaseResultCallback {
    public final PluginLauncher carService;
    public final PluginInfoTable pluginTable;
    public final AiLifeDeviceEntity deviceEntity;
    public final Bundle extras;
    public final PushPluginEntity pushPluginEntity;
    public final Intent intent;

    public HiCarInitCallback(PluginLauncher launcher, PluginInfoTable table, AiLifeDeviceEntity entity, Bundle bundle, PushPluginEntity pushPluginEntity, Intent intent) {
        this.carService = launcher;
        this.pluginTable = table;
        this.deviceEntity = entity;
        this.extras = bundle;
        this.pushPluginEntity = pushPluginEntity;
        this.intent = intent;
    }

    @Override
    public void onResult(int errorCode, String errorDesc, @Nullable Object obj) {
        // The init errorCode is only logged, and the car-screen step runs whether init succeeded
        // or not.
        AppLogger.info(true, "hc0", new Object[]{ "processDingDingPaiCarData initHiCar errorCode = ", Integer.valueOf(errorCode) });

        this.carService.processDingDingPaiCarScreen(this.pluginTable, this.deviceEntity, new BaseResultCallback(){

            @Override
            public void onResult(int errorCode, String errorDesc, @Nullable Object obj) {
                AppLogger.info(true, PluginLauncher.getLogTag(), new Object[]{ "processDingDingPaiCarScreen onResult errorCode = ", Integer.valueOf(errorCode) });
                Bundle bundle = HiCarInitCallback.this.extras;
                // Without an extras bundle there is nowhere to store hiCarStatus, so the plugin is
                // not started at all.
                if (bundle == null) {
                    return;
                }
                // hiCarStatus is 0 when the car-screen step returned 0, and 1 for any other code;
                // for example, -1 gives 1.
                if (errorCode == 0) {
                    bundle.putInt("hiCarStatus", 0);
                } else {
                    bundle.putInt("hiCarStatus", 1);
                }
                HiCarInitCallback.this.carService.fillParamsAndStart(HiCarInitCallback.this.pluginTable, HiCarInitCallback.this.deviceEntity, HiCarInitCallback.this.pushPluginEntity, HiCarInitCallback.this.intent, HiCarInitCallback.this.extras);
            }
        });
    }
}
