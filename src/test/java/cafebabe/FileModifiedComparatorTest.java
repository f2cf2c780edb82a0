/*
 * Checks that the comparator orders files by last-modified time, newest first. It also checks that
 * two File objects naming the same path compare as 0, and that a null sorts before a non-null file
 * on either side of the call.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileModifiedComparatorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void newestFilesSortFirstAndNullsFollowTheArgumentOrder() throws IOException {
        File old = folder.newFile("old.log");
        File mid = folder.newFile("mid.log");
        File recent = folder.newFile("recent.log");
        // The times are set far apart, and each assertion confirms the file system accepted the
        // time, so the order rests on these values and not on creation order.
        assertTrue(old.setLastModified(1_000_000L));
        assertTrue(mid.setLastModified(2_000_000L));
        assertTrue(recent.setLastModified(3_000_000L));
        // Starting in mid, old, recent order means the sort must move every element.
        List<File> files = new ArrayList<>(Arrays.asList(mid, old, recent));

        files.sort(new FileModifiedComparator());

        assertEquals(Arrays.asList(recent, mid, old), files);
        FileModifiedComparator comparator = new FileModifiedComparator();
        assertEquals(0, comparator.compare(mid, new File(mid.getPath())));
        assertEquals(-1, comparator.compare(null, old));
        assertEquals(1, comparator.compare(old, null));
    }
}
