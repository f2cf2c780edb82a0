package cafebabe;

import java.util.Locale;

/**
 * One row of an OptionDialog: a value shown through a format string, with an optional
 * description under it.
 */
public class OptionItem {
    public final String format;
    public final int value;
    public final String description;

    public OptionItem(String format, int value, String description) {
        this.format = format;
        this.value = value;
        this.description = description;
    }

    /**
     * The value written into the format, e.g. "%d" with 35 gives "35".
     */
    public String getText() {
        return format == null ? String.valueOf(value) : String.format(Locale.ROOT, format, value);
    }
}
