package cafebabe;

import com.huawei.perrier.goer.CompGoerApi;
import com.huawei.perrier.ota.spp.entity.BatteryInfo;

/**
 * Answer of the earphones to the battery query (the query kept pending until SPP is connected): the level (the lower of
 * the left and right levels) goes to the api's battery result callback c; a failure hands it the
 * reason with no level.
 */
public class PendingPowerTask implements RequestCallback2 {
    public final CompGoerApi api;

    public PendingPowerTask(CompGoerApi api) {
        this.api = api;
    }

    @Override
    public void onSuccess(Object data) {
        if (api.c == null) {
            return;
        }
        if (!(data instanceof BatteryInfo)) {
            api.c.onResult(-1, "battery data invalid", null);
            return;
        }
        BatteryInfo info = (BatteryInfo) data;
        api.c.onResult(0, "success", Math.min(info.getLeft_battery(), info.getRight_battery()));
    }

    @Override
    public void onFailed(int reason) {
        if (api.c != null) {
            api.c.onResult(reason, "get battery failed", null);
        }
    }
}
