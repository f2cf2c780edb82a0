/*
 * Provides file-name extension lookup and wildcard matching. getExtension returns the text after
 * the last '.' unless a '/' or '\' follows it; on Windows it first rejects a ':' in the name part.
 * wildcardMatch splits the pattern into literal runs, "?" tokens and collapsed "*" tokens, then
 * walks the name token by token. It pushes later positions of a literal that follows a star onto a
 * stack and retries them when a pass fails. The static block sets OTHER_SEPARATOR to whichever
 * slash the platform separator is not.
 */
package cafebabe;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.apache.commons.io.IOCase;

public class FileNameUtils {
    public static char OTHER_SEPARATOR = 0;
    public static final char SEPARATOR_CHAR = File.separatorChar;
    public static final String[] EMPTY_STRING_ARRAY = new String[0];

    static {
        Character.toString('.');
        if (isWindows()) {
            OTHER_SEPARATOR = '/';
        } else {
            OTHER_SEPARATOR = '\\';
        }
        Pattern.compile("^(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})$");
        Pattern.compile("^[a-zA-Z0-9][a-zA-Z0-9-]*$");
    }

    /**
     * Windows is inferred from the platform separator, not from the OS name.
     */
    public static boolean isWindows() {
        return SEPARATOR_CHAR == '\\';
    }

    public static String getExtension(String fileName) throws IllegalArgumentException {
        if (fileName == null) {
            return null;
        }
        if (isWindows()) {
            // The name part starts after the later of the two separators, or at 0. Example:
            // "C:\dir/a.txt" has '\' at 2 and '/' at 6, so the search starts at 7 and the drive
            // colon passes, while "a.txt:s" would throw.
            int nameStart = fileName.lastIndexOf(SEPARATOR_CHAR);
            int otherSeparatorIndex = fileName.lastIndexOf(OTHER_SEPARATOR);
            if (nameStart == -1) {
                nameStart = otherSeparatorIndex == -1 ? 0 : otherSeparatorIndex + 1;
            } else {
                if (otherSeparatorIndex != -1) {
                    nameStart = Math.max(nameStart, otherSeparatorIndex);
                }
                nameStart++;
            }
            if (fileName.indexOf(58, nameStart) != -1) {
                throw new IllegalArgumentException("NTFS ADS separator (':') in file name is forbidden.");
            }
        }
        // Uses the codes of '.', '/' and '\'. Examples: "a.tar.gz" gives "gz", "file." gives "",
        // and "dir.v2/file" gives "" because the '/' at 6 is after the '.' at 3.
        int extensionIndex = fileName.lastIndexOf(46);
        if (Math.max(fileName.lastIndexOf(47), fileName.lastIndexOf(92)) > extensionIndex) {
            extensionIndex = -1;
        }
        return extensionIndex == -1 ? "" : fileName.substring(extensionIndex + 1);
    }

    public static boolean wildcardMatch(String fileName, String wildcard) {
        return wildcardMatch(fileName, wildcard, IOCase.SENSITIVE);
    }

    public static boolean wildcardMatch(String fileName, String wildcard, IOCase caseSensitivity) {
        // Two nulls match, one null does not, and a null IOCase means case-sensitive.
        if (fileName == null && wildcard == null) {
            return true;
        }
        if (fileName == null || wildcard == null) {
            return false;
        }
        if (caseSensitivity == null) {
            caseSensitivity = IOCase.SENSITIVE;
        }
        String[] tokens;
        // Checks for '?' and '*'. Without either, the whole pattern is one literal token that must
        // match the full name.
        if (wildcard.indexOf(63) != -1 || wildcard.indexOf(42) != -1) {
            // split the wildcard into text runs, "?" and single "*" tokens
            char[] chars = wildcard.toCharArray();
            ArrayList tokenList = new ArrayList();
            StringBuilder sb = new StringBuilder();
            char previous = 0;
            for (char current : chars) {
                if (current == '?' || current == '*') {
                    if (sb.length() != 0) {
                        tokenList.add(sb.toString());
                        sb.setLength(0);
                    }
                    if (current == '?') {
                        tokenList.add("?");
                    } else if (previous != '*') {
                        tokenList.add("*");
                    }
                } else {
                    sb.append(current);
                }
                previous = current;
            }
            if (sb.length() != 0) {
                tokenList.add(sb.toString());
            }
            tokens = (String[]) tokenList.toArray(EMPTY_STRING_ARRAY);
        } else {
            tokens = new String[]{wildcard};
        }
        // each entry holds a token index and a later text position to retry from
        ArrayDeque backtrack = new ArrayDeque(tokens.length);
        // A value of 1 means the previous token was a star, so the next literal is searched for
        // instead of matched in place.
        int afterStar = 0;
        int tokenIndex = 0;
        int textIndex = 0;
        while (true) {
            // A popped state resumes at the same literal token with afterStar set. Its search then
            // starts at the saved later position, finds it, and pushes the next occurrence, if
            // any.
            if (!backtrack.isEmpty()) {
                int[] state = (int[]) backtrack.pop();
                tokenIndex = state[0];
                textIndex = state[1];
                afterStar = 1;
            }
            while (tokenIndex < tokens.length) {
                if (tokens[tokenIndex].equals("?")) {
                    textIndex++;
                    // A "?" consumes one character and fails once it would pass the end of the
                    // name.
                    if (textIndex > fileName.length()) {
                        break;
                    }
                    afterStar = 0;
                } else {
                    if (tokens[tokenIndex].equals("*")) {
                        // Only a trailing star consumes the rest of the name; an inner star just
                        // sets afterStar.
                        if (tokenIndex == tokens.length - 1) {
                            textIndex = fileName.length();
                        }
                        afterStar = 1;
                    } else if (afterStar == 0) {
                        if (!caseSensitivity.checkRegionMatches(fileName, textIndex, tokens[tokenIndex])) {
                            break;
                        }
                        textIndex += tokens[tokenIndex].length();
                        afterStar = 0;
                    } else {
                        int matchIndex = caseSensitivity.checkIndexOf(fileName, textIndex, tokens[tokenIndex]);
                        if (matchIndex == -1) {
                            break;
                        }
                        // Example: name "abcbc" with pattern "*bc". The first search finds "bc" at
                        // 1 and stops at 3, which is not 5, so the pass fails. The stacked
                        // position 3 is retried and ends at 5, which matches.
                        int nextMatchIndex = caseSensitivity.checkIndexOf(fileName, matchIndex + 1, tokens[tokenIndex]);
                        if (nextMatchIndex >= 0) {
                            backtrack.push(new int[]{tokenIndex, nextMatchIndex});
                        }
                        textIndex = matchIndex + tokens[tokenIndex].length();
                        afterStar = 0;
                    }
                }
                tokenIndex++;
            }
            // A break leaves tokens unused, so success needs every token used and the whole name
            // consumed.
            if (tokenIndex == tokens.length && textIndex == fileName.length()) {
                return true;
            }
            if (backtrack.isEmpty()) {
                return false;
            }
        }
    }
}
