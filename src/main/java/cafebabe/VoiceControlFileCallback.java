package cafebabe;

/**
 * Hands the answer of the download of a product's voice control file (voiceControl.json) to its
 * callback as {@link AppVersionCallback} does.
 */
public class VoiceControlFileCallback extends AppVersionCallback {
    public VoiceControlFileCallback(BaseResultCallback callback) {
        super(callback, "voice control file");
    }
}
