/*
 * Tests extension extraction and wildcard matching of file names. In a pattern, ? stands for
 * exactly one character and * for any run, including an empty one, and the pattern must cover the
 * whole name. Case handling comes from an IOCase value.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.apache.commons.io.IOCase;
import org.junit.Test;

public class FileNameUtilsTest {
    @Test
    public void extensionIsTakenAfterTheLastDotOfTheNameOnly() {
        assertNull(FileNameUtils.getExtension(null));
        assertEquals("txt", FileNameUtils.getExtension("a/b.txt"));
        assertEquals("gz", FileNameUtils.getExtension("logs/archive.tar.gz"));
        // The dot sits in a directory part before the separator, so the name c has no extension;
        // the backslash line shows that both separators count.
        assertEquals("", FileNameUtils.getExtension("a.b/c"));
        assertEquals("", FileNameUtils.getExtension("a.b\\c"));
        assertEquals("", FileNameUtils.getExtension("noext"));
        // A trailing dot gives an empty extension, not null; only the null path gives null.
        assertEquals("", FileNameUtils.getExtension("trailing."));
    }

    @Test
    public void wildcardsMatchOneOrAnyCharactersAndTheWholeName() {
        assertTrue(FileNameUtils.wildcardMatch("abc", "a?c"));
        assertFalse(FileNameUtils.wildcardMatch("ac", "a?c"));
        assertFalse(FileNameUtils.wildcardMatch("ab", "ab?"));
        assertTrue(FileNameUtils.wildcardMatch("abc", "a**c"));
        assertTrue(FileNameUtils.wildcardMatch("", "*"));
        assertTrue(FileNameUtils.wildcardMatch("abc", "abc"));
        assertFalse(FileNameUtils.wildcardMatch("abcd", "abc"));
        assertFalse(FileNameUtils.wildcardMatch("xabc", "abc*"));
        // Two nulls match, but a null on just one side does not.
        assertTrue(FileNameUtils.wildcardMatch(null, null));
        assertFalse(FileNameUtils.wildcardMatch("a", null));
        assertFalse(FileNameUtils.wildcardMatch(null, "*"));
    }

    @Test
    public void starRetriesLaterOccurrencesOfTheFollowingText() {
        // The first .txt is not at the end, so * must stretch past it and match the later
        // occurrence.
        assertTrue(FileNameUtils.wildcardMatch("a.txt.txt", "*.txt"));
        assertTrue(FileNameUtils.wildcardMatch("aXbXc", "*X?"));
        assertTrue(FileNameUtils.wildcardMatch("log_1_2.bak", "log*_2*"));
        assertFalse(FileNameUtils.wildcardMatch("a.txt.bak", "*.txt"));
    }

    @Test
    public void caseModeIsHonouredAndNullMeansSensitive() {
        assertFalse(FileNameUtils.wildcardMatch("PHOTO.JPG", "*.jpg"));
        // A null case mode behaves like the two-argument form, which is case-sensitive.
        assertFalse(FileNameUtils.wildcardMatch("PHOTO.JPG", "*.jpg", null));
        assertTrue(FileNameUtils.wildcardMatch("PHOTO.JPG", "*.jpg", IOCase.INSENSITIVE));
        assertTrue(FileNameUtils.wildcardMatch("PHOTO.JPG", "photo.?pg", IOCase.INSENSITIVE));
    }
}
