package cafebabe;

import java.util.regex.Pattern;

/**
 * The form of the second path segment of a domains file address: letters, digits, "_" and "-"
 * only, like the first segment, so it cannot climb or add folders.
 */
public class SecondSegmentRule {
    public static final Pattern PATTERN = Pattern.compile("[A-Za-z0-9_-]+");
}
