package cafebabe;

import android.view.View;

/**
 * Dialog parameters under the name some callers use; they are those of PromptDialogParams.
 */
public class DialogParams extends PromptDialogParams {
    public DialogParams() {
        super();
    }

    public DialogParams(String title, String content) {
        super(title, content);
    }

    /**
     * Whether the dialog shows a check box above its buttons.
     */
    public boolean hasCheckButton;

    public void setContentView(View view) {
        contentView = view;
    }

    public void setCheckButton(boolean isShow) {
        hasCheckButton = isShow;
    }

    public void setPositiveString(String text) {
        okText = text;
    }

    public void setNegativeString(String text) {
        cancelText = text;
    }

    public void setPosButtonListener(ButtonClickListener listener) {
        confirmListener = listener;
    }

    public void setNegButtonListener(CancelListener listener) {
        cancelListener = listener;
    }
}
