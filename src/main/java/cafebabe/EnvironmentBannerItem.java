package cafebabe;

/**
 * One room card of the whole-house environment banner: the room name and the states of its air
 * conditioner and fresh-air devices.
 */
public class EnvironmentBannerItem {
    public String groupName;

    /**
     * Switch state of the room's air conditioner, empty without one.
     */
    public String airCondition;

    /**
     * Mode of the room's air conditioner, empty without one.
     */
    public String acMode;

    /**
     * Switch state of the room's fresh-air device, empty without one.
     */
    public String freshAir;

    /**
     * Position of the room in the banner.
     */
    public int sortIndex;

    /**
     * Whether every device of the room is offline.
     */
    public boolean offline;

    public boolean isOffline() {
        return offline;
    }
}
