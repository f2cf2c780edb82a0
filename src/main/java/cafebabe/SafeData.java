package cafebabe;

/**
 * Data of the whole-house safety banner: its title and, for water, gas and smoke sensors and the
 * gas valve, the state shown (water/gas/smoke: 1 safe, 2 abnormal, 3 offline; valve: 1 on, 2 off,
 * 3 offline, 4 partly on) with the device counts the offline and partly-on texts use.
 */
public class SafeData extends DeviceGroupBase {
    /**
     * Offline devices per entry: water, gas, smoke, valve.
     */
    public final int[] alarmCounts = new int[] {0, 0, 0, 0};

    public String title;

    /**
     * States of water, gas and smoke; 0 keeps the entry hidden.
     */
    public int[] states = new int[] {0, 0, 0};

    public int valveState;

    /**
     * Valves that are open when the valve state is "partly on".
     */
    public int valveCount;

    public SafeData() {
        super("safe");
    }

    public int[] getAlarmCounts() {
        return alarmCounts;
    }

    @Override
    public void refresh() {
        super.refresh();
        title = BannerUtil.getLocalizedBannerName(BannerUtil.getBannerByType(groupId));
    }
}
