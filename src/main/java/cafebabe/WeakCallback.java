package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.lang.ref.WeakReference;

/**
 * Holds its target weakly so a pending add-device callback does not keep the target alive; each
 * event is dropped once the target is collected.
 */
public abstract class WeakCallback<T> implements AddDeviceCallback {
    public WeakReference<T> ref;

    public WeakCallback(T obj) {
        this.ref = new WeakReference<>(obj);
    }

    @Override
    public void onSuccess(Object obj) {
        // Read the reference once into a local so the target cannot be collected between the null
        // check and the dispatch.
        T t = this.ref.get();
        if (t == null) {
            Log.debug(true, "a", new Object[]{"onSuccess: return obj == null"});
        } else {
            notifySuccess(t, obj);
        }
    }

    @Override
    public void onFailure(Object obj) {
        T t = this.ref.get();
        if (t == null) {
            Log.debug(true, "a", new Object[]{"onFailure: return obj == null"});
        } else {
            notifyFailure(t, obj);
        }
    }

    @Override
    public void onStatus(int i) {
        T t = this.ref.get();
        if (t == null) {
            Log.debug(true, "a", new Object[]{"onStatus: return obj == null"});
        } else {
            notifyStatus(t, i);
        }
    }

    public abstract void notifySuccess(T t, Object obj);

    public abstract void notifyFailure(T t, Object obj);

    public abstract void notifyStatus(T t, int i);
}
