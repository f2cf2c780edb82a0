package cafebabe;

import java.util.regex.Pattern;

/**
 * The form of the first path segment of a domains file address: letters, digits, "_" and "-"
 * only, so it cannot climb or add folders.
 */
public class FirstSegmentRule {
    public static final Pattern PATTERN = Pattern.compile("[A-Za-z0-9_-]+");
}
