package cafebabe;

import java.util.Locale;

/**
 * The locale of the device.
 */
public class LocaleUtils {
    public static Locale getDefaultLocale() {
        return Locale.getDefault();
    }
}
