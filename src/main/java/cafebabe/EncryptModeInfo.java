package cafebabe;

/**
 * The SSID encrypt mode of {@link EncryptModeParser}, under the field name some callers read.
 */
public class EncryptModeInfo extends EncryptModeParser {
    public final int mEncryptMode;

    public EncryptModeInfo(String modeText) {
        super(modeText);
        this.mEncryptMode = encryptMode;
    }
}
