package cafebabe;

import java.lang.ref.WeakReference;

/**
 * Scan callback handed to the auto scan service. It holds its target weakly, and the service
 * passes the target back on each event, so a collected target gets no more events.
 */
public abstract class DeviceCommand {
    public final WeakReference<Object> targetRef;

    public DeviceCommand(Object target) {
        this.targetRef = new WeakReference<>(target);
    }

    /**
     * 扫描结束回调
     */
    public abstract void onFinish(Object target);

    /**
     * 扫描结果回调
     */
    public abstract void onResult(Object target, Object deviceInfo);

    /**
     * 发现新路由回调
     */
    public abstract void onDiscoverRouter(Object target, Object deviceInfo);
}
