package cafebabe;

/**
 * feature switch
 *
 */
public final class FeatureSwitch {
    /**
     * Whether a device page may still show the upgrade tip in this run of the app; the water
     * heater page clears it once it has considered the tip. Mutable and unsynchronized, so a
     * change on one thread may not be seen at once by others.
     */
    public static boolean upgradeTipEnabled = true;
}
