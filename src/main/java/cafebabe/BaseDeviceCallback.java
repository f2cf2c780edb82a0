package cafebabe;

import java.lang.ref.WeakReference;

/**
 * A device task listener that passes its owner, held weakly, with each call; the owner is null
 * once it is gone.
 */
public abstract class BaseDeviceCallback implements BaseListener {
    private final WeakReference<Object> ownerRef;

    protected BaseDeviceCallback(Object owner) {
        this.ownerRef = new WeakReference<>(owner);
    }

    public abstract void onSuccess(Object owner, Object result);

    public abstract void onFailure(Object owner, Object error);

    public abstract void onProgress(Object owner, int value);

    @Override
    public void onSuccess(Object result) {
        onSuccess(ownerRef.get(), result);
    }

    @Override
    public void onFailure(Object error) {
        onFailure(ownerRef.get(), error);
    }

    @Override
    public void onStatus(int status) {
        onProgress(ownerRef.get(), status);
    }
}
