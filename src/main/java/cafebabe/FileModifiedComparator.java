/*
 * Comparator that puts the most recently modified file first, with null files ordered by the
 * checks below.
 */
package cafebabe;

import java.io.File;
import java.util.Comparator;

/**
 * 按文件最后一次修改时间从新到旧排序的比较器
 *
 */
public final class FileModifiedComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        File firstFile = (File) first;
        File secondFile = (File) second;
        // A null first file returns -1 even when the second is null too; a null second file
        // returns 1. For example, times 200 and 100 give -1, so the newer file sorts first.
        if (firstFile == null) {
            return -1;
        }
        if (secondFile == null || firstFile.lastModified() < secondFile.lastModified()) {
            return 1;
        }
        return firstFile.lastModified() == secondFile.lastModified() ? 0 : -1;
    }
}
