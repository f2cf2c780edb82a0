package cafebabe;

/**
 * Opens the computer assistant's page of a computer device (to control it, or to delete it there).
 * The assistant app's page (package and action) is not in the sources, so no page is started; the
 * device product checks that lead here (DeviceNameHelper.isPcDevice) match no device either.
 */
public final class PcAssistantJumper {
    private static final String TAG = "PcAssistantJumper";

    private PcAssistantJumper() {
    }

    public static void jumpToPcAssistant(String deviceId, boolean isDelete) {
        AppLogger.warn(true, TAG, "jumpToPcAssistant: assistant page not available, delete = ", isDelete,
            ", device = ", SecurityHelper.maskSensitive(deviceId));
    }
}
