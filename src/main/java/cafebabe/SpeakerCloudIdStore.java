package cafebabe;

/**
 * Keeps the cloud device id of the speaker being registered, looked up from its IoT device id by
 * SpeakerDeviceIdTask; the location report reads it back.
 */
public class SpeakerCloudIdStore {
    public volatile String deviceId;

    public static class SpeakerIdHolder {
        public static final SpeakerCloudIdStore instance = new SpeakerCloudIdStore();
    }
}
