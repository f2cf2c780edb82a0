package cafebabe;

/**
 * The cancel button of a confirm dialog: it closes the dialog and changes nothing, as
 * {@link DeleteCancelListener} does.
 */
public class DialogCancelListener extends DeleteCancelListener {
    public DialogCancelListener(Object owner) {
        super(owner);
    }
}
