/*
 * Task that syncs a list of devices and reports the outcome to the given callback. It carries a
 * string identity that getIdentify returns, and the HomeCloudManager argument is not stored.
 */
package cafebabe;

import java.util.ArrayList;

public class IdentifiedTask extends BaseTask2 {
    public final BaseResultCallback handler;
    public final ArrayList items;
    public final String identity;

    public IdentifiedTask(HomeCloudManager homeManager2, ArrayList arrayList, BaseResultCallback resultCallback2, String str) {
        this.items = arrayList;
        this.handler = resultCallback2;
        this.identity = str;
    }

    @Override // cafebabe.BaseTask2
    public void doRun() {
        DeviceSyncManager2.syncDevices(this.items, this.handler);
    }

    @Override // cafebabe.BaseTask2
    public String getIdentify() {
        return this.identity;
    }
}
