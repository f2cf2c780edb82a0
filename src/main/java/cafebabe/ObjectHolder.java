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
}
