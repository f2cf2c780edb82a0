package cafebabe;

/**
 * The advertising id that the phone's advertising id service answered, with whether the user
 * limited ad tracking.
 */
public class AdvertisingIdInfo {
    public final String id;

    public final boolean limitAdTracking;

    public AdvertisingIdInfo(String id, boolean limitAdTracking) {
        this.id = id;
        this.limitAdTracking = limitAdTracking;
    }
}
