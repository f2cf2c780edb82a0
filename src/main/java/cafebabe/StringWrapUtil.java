package cafebabe;

/**
 * Reads the text of the configuration files the cloud serves (client apps, device filters).
 */
public class StringWrapUtil {
    /**
     * The configuration text inside the file, "" for none.
     */
    public static String unwrap(String text) {
        // No wrapping of these files is in the sources: the text is kept as given (plain JSON, as
        // the ability help file beside them is read).
        return text == null ? "" : text;
    }
}
