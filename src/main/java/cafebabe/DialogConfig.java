package cafebabe;

/**
 * The parameters of a prompt dialog (PromptDialogParams) plus those of the text input dialog that
 * DialogHelper2.showEditDialog shows: the text to start with, the hint and the tip shown under
 * the input when the text holds characters a name may not have.
 */
public class DialogConfig extends PromptDialogParams {
    public String inputText;

    public String hintText;

    public boolean isShowHint;

    public String errorTip;

    public String positiveText;

    public String confirmText;

    public DialogConfig(String title, String message) {
        super(title, message);
    }

    public void setErrorTip(String tip) {
        this.errorTip = tip;
    }

    public void setTipText(String tip) {
        setErrorTip(tip);
    }
}
