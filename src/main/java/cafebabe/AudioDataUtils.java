package cafebabe;

/**
 * The recorder's last step on the voice clips of the security gateway pages. The clips stay
 * 8000 Hz mono 16-bit little-endian PCM, the form VoicePlayer plays; a further encoding for the
 * gateway's horn is not in the sources, so the bytes are kept as given.
 */
public final class AudioDataUtils {
    private AudioDataUtils() {
    }

    /**
     * The clip's bytes as they are written to the record and pcm files: a copy of the given ones,
     * or an empty array for none.
     */
    public static byte[] convert(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        return data.clone();
    }
}
