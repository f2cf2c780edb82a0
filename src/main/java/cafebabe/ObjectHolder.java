package cafebabe;

/**
 * Holder for a marker type.
 */
public class ObjectHolder {
    /**
     * Empty marker class with no state.
     */
    public static class Marker2 {
    }

    /**
     * One file entry of a printer launch (ShortCutExecActivity builds one per shared file URI).
     */
    public static class FileInfo {
    }
}
