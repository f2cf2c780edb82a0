package cafebabe;

/**
 * Receives the cloud device id of a speaker looked up by its IoT device id; the register flow
 * only hands one over.
 */
public interface SpeakerDeviceIdCallback {
}
