package cafebabe;

/**
 * A listener of the device event bus, registered for the events of one id; the bus hands it each
 * DeviceEvent posted under that id.
 */
public abstract class DeviceEventListener {
    public final int eventId;

    public DeviceEventListener(int eventId) {
        this.eventId = eventId;
    }

    public abstract void handlerEvent(DeviceEvent event);
}
