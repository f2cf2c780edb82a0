package cafebabe;

/**
 * feature switch
 *
 */
public final class FeatureSwitch {
    /**
     * Mutable and unsynchronized, so a change on one thread may not be seen at once by others.
     */
    public static boolean enabled = true;
}
