package cafebabe;

/**
 * One row of a list dialog: its text and whether it is checked.
 */
public class ListItem2 {
    public String text;

    public boolean isChecked;

    public ListItem2(String text, boolean isChecked) {
        this.text = text;
        this.isChecked = isChecked;
    }
}
