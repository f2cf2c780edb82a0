package cafebabe;

/**
 * Device control under the name most callers use. Its one instance is the one BackgroundWorker
 * keeps, so both names reach the same listeners and state.
 */
public class DeviceController extends BackgroundWorker {
    public static DeviceController getInstance() {
        return (DeviceController) BackgroundWorker.getInstance();
    }
}
