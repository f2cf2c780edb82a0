package cafebabe;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * Tells the video call plugin's call service about a smart speaker just bound to the home; it
 * runs a moment after the bind of the service was started, so that the connection is up.
 */
public class MeeTimeBindTask implements Runnable {
    public final MeeTimeBinder binder;

    public final AiLifeDeviceEntity entity;

    public MeeTimeBindTask(MeeTimeBinder binder, AiLifeDeviceEntity entity) {
        this.binder = binder;
        this.entity = entity;
    }

    @Override
    public void run() {
        binder.sendRequest(binder.buildRequest("addMeeTimeDevice", entity), binder.requestCallback);
    }
}
