package cafebabe;

/**
 * A single choice dialog: its title, the names of the choices and their values (callers pass the
 * names again), the choice selected when it opens and the listener told of the chosen one.
 */
public class ChoiceDialogParams {
    public final String title;
    public final String[] names;
    public final String[] values;
    public final int selectedIndex;
    public ChoiceListener choiceButtonClickListener;

    public ChoiceDialogParams(String title, String[] names, String[] values, int selectedIndex) {
        this.title = title;
        this.names = names == null ? new String[0] : names;
        this.values = values;
        this.selectedIndex = selectedIndex;
    }

    /**
     * Told of the chosen position and its name.
     */
    public interface ChoiceListener {
        void onResult(int index, String name);
    }
}
