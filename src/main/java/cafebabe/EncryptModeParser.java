package cafebabe;

/**
 * The encrypt mode a HiLink device announces in one character of its SSID (the fifth group of
 * the SSID pattern), read as a hexadecimal digit; -1 when the character is missing or no digit.
 */
public class EncryptModeParser {
    public final int encryptMode;

    public EncryptModeParser(String modeText) {
        int mode = -1;
        if (modeText != null && modeText.length() == 1) {
            mode = Character.digit(modeText.charAt(0), 16);
        }
        this.encryptMode = mode;
    }
}
