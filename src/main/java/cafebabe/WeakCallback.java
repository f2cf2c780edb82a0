/*
 * Forwards add-device callbacks to a target held only through a weak reference. Each callback
 * looks the target up and passes it to the matching abstract notify method. Once the target has
 * been collected, the event is logged at debug level and dropped, and a pending callback does not
 * keep the target alive.
 */
package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.lang.ref.WeakReference;

public abstract class WeakCallback<T> implements AddDeviceCallback {
    public WeakReference<T> ref;

    public WeakCallback(T target) {
        this.ref = new WeakReference<>(target);
    }

    @Override
    public void onSuccess(Object result) {
        T target = this.ref.get();
        if (target == null) {
            Log.debug(true, "a", new Object[]{"onSuccess: return obj == null"});
        } else {
            notifySuccess(target, result);
        }
    }

    @Override
    public void onFailure(Object error) {
        T target = this.ref.get();
        if (target == null) {
            Log.debug(true, "a", new Object[]{"onFailure: return obj == null"});
        } else {
            notifyFailure(target, error);
        }
    }

    @Override
    public void onStatus(int status) {
        T target = this.ref.get();
        if (target == null) {
            Log.debug(true, "a", new Object[]{"onStatus: return obj == null"});
        } else {
            notifyStatus(target, status);
        }
    }

    /**
     * Subclasses always receive a non-null target here.
     */
    public abstract void notifySuccess(T target, Object result);

    public abstract void notifyFailure(T target, Object error);

    public abstract void notifyStatus(T target, int status);
}
