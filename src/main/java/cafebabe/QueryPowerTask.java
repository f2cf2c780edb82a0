package cafebabe;

import com.huawei.perrier.goer.CompGoerApi;

/**
 * Answer of the earphones to the battery query that AccessoryBluetoothManager.queryDevicePower sends while SPP is
 * connected: handled as {@link PendingPowerTask} handles the pending query.
 */
public class QueryPowerTask extends PendingPowerTask {
    public QueryPowerTask(CompGoerApi api) {
        super(api);
    }
}
