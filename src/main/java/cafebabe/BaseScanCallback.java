package cafebabe;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;

import java.lang.ref.WeakReference;
import java.util.List;
import com.huawei.hilink.framework.kit.callback.deviceadd.DeviceScanCallback;

/**
 * A device scan callback that holds its owner (page, presenter or service) weakly and hands it to
 * each hook, so a scan still running cannot keep a closed page alive; after the owner is gone the
 * hooks get null.
 *
 * @param <T> the owner
 */
public abstract class BaseScanCallback<T> implements DeviceScanCallback {
    private final WeakReference<T> ownerRef;

    protected BaseScanCallback(T owner) {
        ownerRef = new WeakReference<>(owner);
    }

    public abstract void onDeviceDiscovered(T owner, List list);

    /**
     * Called with the scan's session id when the scan started.
     */
    public void onSuccess(T owner, String sessionId) {
    }

    public void onMessage(T owner, String message) {
    }

    public void onScanTypeChanged(T owner, String scanSourceType) {
    }

    public void onDeviceDiscoveryFinished(T owner) {
        onDiscoveryFinished(owner);
    }

    public void onDiscoveryFinished(T owner) {
    }

    public void onFailure(T owner, Object error) {
        onDeviceDiscoveryFailure(owner, error);
    }

    public void onDeviceDiscoveryFailure(T owner, Object error) {
    }

    @Override
    public void onSessionCreated(String sessionId) {
        onSuccess(ownerRef.get(), sessionId);
    }

    @Override
    public void onDeviceDiscovered(List<AddDeviceInfo> devices) {
        onDeviceDiscovered(ownerRef.get(), devices);
    }

    @Override
    public void onDeviceDiscoveryFinished() {
        onDeviceDiscoveryFinished(ownerRef.get());
    }

    @Override
    public void onFailure(int errorCode) {
        onFailure(ownerRef.get(), errorCode);
    }
}
