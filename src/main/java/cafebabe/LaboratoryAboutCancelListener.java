package cafebabe;

/**
 * The cancel button of a confirm dialog under the name its page uses: it closes the dialog, as
 * DialogCancelListener does.
 */
public class LaboratoryAboutCancelListener extends DialogCancelListener {
    public LaboratoryAboutCancelListener(Object owner) {
        super(owner);
    }
}
