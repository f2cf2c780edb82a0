package cafebabe;

/**
 * Events of the device setting pages.
 */
public final class DeviceSettingHelper {
    private DeviceSettingHelper() {
    }

    /**
     * A device setting changed without the changed settings attached; the main page refreshes its
     * devices on it.
     */
    public static class SettingChangeEvent extends EventBus.Event2 {
        public SettingChangeEvent(String name) {
            super(name);
        }
    }
}
