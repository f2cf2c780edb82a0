package cafebabe;

/**
 * The cancel button of a confirm dialog under the name its page uses: it closes the dialog, as
 * DialogCancelListener does.
 */
public class ChoiceSharedMemberCancelListener extends DialogCancelListener {
    public ChoiceSharedMemberCancelListener(Object owner) {
        super(owner);
    }
}
