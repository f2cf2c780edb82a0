/*
 * Deletes a file or a whole directory tree and returns counts of the files and bytes removed,
 * using commons-io counters. Links are never followed, so a symlink to a directory is deleted as a
 * link, not walked. setReadOnly changes the read-only state through the DOS attribute view when
 * present, otherwise through POSIX permissions.
 */
package cafebabe;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.DosFileAttributeView;
import java.nio.file.attribute.PosixFileAttributeView;
import java.nio.file.attribute.PosixFilePermission;
import java.util.Set;

import org.apache.commons.io.file.Counters;
import org.apache.commons.io.file.Counters.PathCounters;
import org.apache.commons.io.file.CountingPathVisitor;
import org.apache.commons.io.file.DeleteOption;
import org.apache.commons.io.file.DeletingPathVisitor;
import org.apache.commons.io.file.StandardDeleteOption;

public final class PathDeleter {
    public static final DeleteOption[] EMPTY_DELETE_OPTION_ARRAY = new DeleteOption[0];

    public static PathCounters deletePath(Path path) throws IOException {
        if (Files.isDirectory(path, LinkOption.NOFOLLOW_LINKS)) {
            // Runs walkFileTree with a DeletingPathVisitor that has no options; it deletes entries
            // as they are visited and counts them.
            CountingPathVisitor pathDeleteVisitor = new DeletingPathVisitor(Counters.longPathCounters(), EMPTY_DELETE_OPTION_ARRAY);
            Files.walkFileTree(path, pathDeleteVisitor);
            return pathDeleteVisitor.getPathCounters();
        } else if (!Files.isDirectory(path, LinkOption.NOFOLLOW_LINKS)) {
            // Anything that is not a directory, including a missing path, goes to deleteFile.
            return deleteFile(path, EMPTY_DELETE_OPTION_ARRAY);
        } else {
            throw new NoSuchFileException(path.toString());
        }
    }

    private static PathCounters deleteFile(Path path, DeleteOption... deleteOptions) throws IOException {
        PathCounters pathCounters = Counters.longPathCounters();
        boolean exists = Files.exists(path, LinkOption.NOFOLLOW_LINKS);
        // Size must be read before deletion; a missing path counts as 0 bytes.
        long size = exists ? Files.readAttributes(path, BasicFileAttributes.class, LinkOption.NOFOLLOW_LINKS).size() : 0;
        boolean overrideReadOnly = false;
        int length = deleteOptions.length;
        int i = 0;
        // Scans the options for OVERRIDE_READ_ONLY. When none are given, as from deletePath, the
        // flag stays false.
        while (true) {
            if (i >= length) {
                break;
            } else if (deleteOptions[i] == StandardDeleteOption.OVERRIDE_READ_ONLY) {
                overrideReadOnly = true;
                break;
            } else {
                i++;
            }
        }
        // Read-only is cleared first only when asked and only when the path exists.
        if (overrideReadOnly && exists) {
            setReadOnly(path, false, LinkOption.NOFOLLOW_LINKS);
        }
        // Counters change only when something was actually deleted, so a missing path returns
        // zeros instead of throwing. A 1,024-byte file gives 1 file and 1,024 bytes.
        if (Files.deleteIfExists(path)) {
            pathCounters.getFileCounter().increment();
            pathCounters.getByteCounter().add(size);
        }
        return pathCounters;
    }

    public static Path setReadOnly(Path path, boolean readOnly, LinkOption... linkOptions) throws IOException {
        // The DOS view is tried first; POSIX is used only when DOS is unavailable.
        DosFileAttributeView fileAttributeView = Files.getFileAttributeView(path, DosFileAttributeView.class, linkOptions);
        if (fileAttributeView != null) {
            fileAttributeView.setReadOnly(readOnly);
            return path;
        }
        PosixFileAttributeView posixFileAttributeView = Files.getFileAttributeView(path, PosixFileAttributeView.class, linkOptions);
        if (posixFileAttributeView != null) {
            Set<PosixFilePermission> permissions = posixFileAttributeView.readAttributes().permissions();
            // Removes write permission for owner, group and others when read-only is requested,
            // otherwise grants owner write, and keeps every other permission bit.
            if (readOnly) {
                permissions.remove(PosixFilePermission.OWNER_WRITE);
                permissions.remove(PosixFilePermission.GROUP_WRITE);
                permissions.remove(PosixFilePermission.OTHERS_WRITE);
            } else {
                permissions.add(PosixFilePermission.OWNER_WRITE);
            }
            return Files.setPosixFilePermissions(path, permissions);
        }
        // With neither view available, the state cannot be changed, so an IOException is thrown.
        throw new IOException("No DosFileAttributeView or PosixFileAttributeView for " + path);
    }
}
