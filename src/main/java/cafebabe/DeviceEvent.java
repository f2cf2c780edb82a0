package cafebabe;

/**
 * An event posted through the device event bus: its action name and the data that goes with it.
 */
public class DeviceEvent {
    public final String action;
    public final Object data;

    public DeviceEvent(String action, Object data) {
        this.action = action;
        this.data = data;
    }
}
