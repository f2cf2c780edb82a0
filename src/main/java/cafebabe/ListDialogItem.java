package cafebabe;

/**
 * One row of a list dialog: its text and whether it is checked.
 */
public class ListDialogItem {
    public String text;

    public boolean isChecked;

    public ListDialogItem(String text, boolean isChecked) {
        this.text = text;
        this.isChecked = isChecked;
    }
}
