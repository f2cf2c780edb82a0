package cafebabe;

import java.io.File;
import java.util.Comparator;

/**
 * 按文件最后一次修改时间从新到旧排序的比较器
 *
 */
public final class FileModifiedComparator implements Comparator {
    /**
     * Newer files sort first. A null first argument always sorts before the other; a null second
     * argument sorts after.
     */
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        File file = (File) obj;
        File file2 = (File) obj2;
        if (file == null) {
            return -1;
        }
        if (file2 == null || file.lastModified() < file2.lastModified()) {
            return 1;
        }
        return file.lastModified() == file2.lastModified() ? 0 : -1;
    }
}
