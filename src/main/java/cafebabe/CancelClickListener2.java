package cafebabe;

/**
 * The cancel button of a confirm dialog under the name its page uses: it closes the dialog, as
 * DialogCancelListener does.
 */
public class CancelClickListener2 extends DialogCancelListener {
    public CancelClickListener2(Object owner) {
        super(owner);
    }
}
