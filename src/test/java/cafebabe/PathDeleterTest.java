/*
 * Checks that PathDeleter.deletePath removes a directory tree, a single file or a dangling
 * symbolic link, and returns PathCounters for what it removed. A path that is already gone yields
 * zero counts instead of an error. Plain JUnit with TemporaryFolder; no Android runtime is
 * involved.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.apache.commons.io.file.Counters.PathCounters;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;

public class PathDeleterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void deletesTreesAndFilesCountingWhatWentAndToleratesMissingPaths() throws Exception {
        // The tree is logs holding a.log (3 bytes) and the subfolder day1 holding b.log (5 bytes).
        Path root = folder.newFolder("logs").toPath();
        Path sub = Files.createDirectory(root.resolve("day1"));
        Files.write(root.resolve("a.log"), new byte[3]);
        Files.write(sub.resolve("b.log"), new byte[5]);

        PathCounters tree = PathDeleter.deletePath(root);
        assertFalse(Files.exists(root));
        // Two files with 3 + 5 = 8 bytes, and two directories: day1 and logs itself.
        assertEquals(2L, tree.getFileCounter().get());
        assertEquals(8L, tree.getByteCounter().get());
        assertEquals(2L, tree.getDirectoryCounter().get());

        Path file = folder.newFile("single.log").toPath();
        Files.write(file, new byte[4]);
        PathCounters one = PathDeleter.deletePath(file);
        assertFalse(Files.exists(file));
        assertEquals(1L, one.getFileCounter().get());
        assertEquals(4L, one.getByteCounter().get());

        // Deleting the same path again finds nothing and returns zero counts without throwing.
        PathCounters none = PathDeleter.deletePath(file);
        assertEquals(0L, none.getFileCounter().get());
        assertEquals(0L, none.getByteCounter().get());
    }

    @Test
    public void deletesADanglingLinkItself() throws Exception {
        Path link = folder.getRoot().toPath().resolve("old.log");
        // The link points at a file that was never created, so following it leads nowhere; the
        // link itself must still be removed.
        Files.createSymbolicLink(link, folder.getRoot().toPath().resolve("gone.log"));

        PathCounters counters = PathDeleter.deletePath(link);
        // NOFOLLOW_LINKS checks the link entry itself, since a plain Files.exists follows the
        // dangling link and would report false even if the link remained.
        assertFalse(Files.exists(link, LinkOption.NOFOLLOW_LINKS));
        // The removed link counts as one file.
        assertEquals(1L, counters.getFileCounter().get());
    }
}
