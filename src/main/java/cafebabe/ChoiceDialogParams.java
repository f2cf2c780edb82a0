package cafebabe;

/**
 * A single choice dialog: its title, the names of the choices with an optional subtitle each, the
 * choice selected when it opens and the listener told of the chosen one.
 */
public class ChoiceDialogParams {
    public final String title;
    public final String[] names;
    public final String[] subtitles;
    public final int selectedIndex;
    public ChoiceListener choiceButtonClickListener;

    public ChoiceDialogParams(String title, String[] names, String[] subtitles, int selectedIndex) {
        this.title = title;
        this.names = names == null ? new String[0] : names;
        this.subtitles = subtitles;
        this.selectedIndex = selectedIndex;
    }

    /**
     * Told of the chosen position and its name.
     */
    public interface ChoiceListener {
        void onResult(int index, String name);
    }
}
