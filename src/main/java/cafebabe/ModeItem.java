package cafebabe;

/**
 * One mode of the reading lamp's mode list: its icon, its name, the mode value sent to the lamp
 * and whether it is the active one (state 1).
 */
public class ModeItem {
    public final int icon;
    public final String title;
    public final int mode;

    /**
     * 1 for the active mode, 0 otherwise.
     */
    public int state;

    public ModeItem(int icon, String title, int mode) {
        this.icon = icon;
        this.title = title;
        this.mode = mode;
    }
}
