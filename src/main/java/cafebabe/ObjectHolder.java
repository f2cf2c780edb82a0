package cafebabe;

import java.util.ArrayList;
import java.util.List;

/**
 * What a printer launch hands the printer's page: the shared files and whether the first is an image.
 */
public class ObjectHolder {
    public boolean isImage;
    public List<FileInfo> fileList = new ArrayList<>();

    /**
     * Empty marker class with no state.
     */
    public static class Marker2 {
    }

    /**
     * One file entry of a printer launch (ShortCutExecActivity builds one per shared file URI).
     */
    public static class FileInfo {
        public String uri;
    }
}
