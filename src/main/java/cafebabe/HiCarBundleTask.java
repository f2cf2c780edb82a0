/*
 * Sends one command id and its Bundle to the HiCar service through the connector held in
 * HiCarCryptoUtils.serviceConnector. release does nothing, so the task holds nothing beyond its
 * two fields.
 */
package cafebabe;

import android.os.Bundle;
import android.os.RemoteException;

import com.huawei.hicarsdk.connect.HiCarConnector;
import hicar.aidl.service.HiCarService.Stub.HiCarServiceBinder;

/**
 * 向HiCar发送Bundle的任务
 *
 */
public final class HiCarBundleTask extends HiCarTask {
    public final int commandId;
    public final Bundle extras;

    public HiCarBundleTask(int commandId, Bundle extras) {
        this.commandId = commandId;
        this.extras = extras;
    }

    @Override
    public void sendBundleToHiCar() {
        HiCarConnector connector = HiCarCryptoUtils.serviceConnector;
        // Sending is skipped silently when extras is null, when the connector's b is null, or when
        // a() is false. A RemoteException is swallowed, so no failure reaches the caller.
        if (extras != null && connector.b != null && connector.a()) {
            try {
                ((HiCarServiceBinder) connector.b).sendBundle(commandId, extras);
            } catch (RemoteException e) {
                // 发送失败时忽略
            }
        }
    }

    @Override
    public void release() {
    }
}
