/*
 * Service connection that, once bound, turns the binder into an IAlixPay proxy, stores it on the
 * owner under owner.lock and wakes a waiting thread; on disconnect it clears that reference. Both
 * callbacks first record an event.
 */
package cafebabe;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alipay.android.app.IAlixPay;

/**
 * 服务连接
 *
 */
public class AlixServiceConnection implements ServiceConnection {
    public final PayServiceHelper owner;

    /**
     * 用于AlixServiceConnection
     *
     * @param owner PayServiceHelper
     */
    public AlixServiceConnection(PayServiceHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        EventRecorder.record(owner.eventContext, "biz", "srvCon");
        synchronized (owner.lock) {
            owner.alixPay = IAlixPay.Stub.asInterface(service);
            // notify wakes only one thread waiting on owner.lock, and must run while the lock is
            // held.
            owner.lock.notify();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        EventRecorder.record(owner.eventContext, "biz", "srvDis");
        owner.alixPay = null;
    }
}
