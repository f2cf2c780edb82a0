/*
 * Carries the settings for a prompt dialog as public mutable fields: title, message or custom
 * content, button texts, colours, weights and visibility, listeners, size ratios and gravity.
 * Callers fill it through the constructors, by direct assignment or through the small setters,
 * some of which also turn a button's visibility on.
 */
package cafebabe;

import android.text.TextUtils;
import android.view.View;

import com.huawei.smarthome.common.ui.dialog.PromptDialogFragment;

public class PromptDialogParams {
    public CancelListener cancelListener;
    public boolean cancelable = false;
    public ButtonClickListener confirmListener;
    public View contentView;
    public String contentText;
    public PromptDialogFragment.ContentInfo contentInfo;
    public PromptDialogFragment.CustomViewCallback customViewCallback;
    /**
     * gravity and buttonStyle start at -1, and both size ratios start at 1.0, unless a caller
     * assigns them.
     */
    public int gravity = -1;
    public float heightRatio = 1.0f;
    public String hint = "";
    public int buttonStyle = -1;
    public String message;
    public boolean showPositive = true;
    public boolean showNegative = true;
    public String title;
    public String titleText;
    public float widthRatio = 1.0f;

    /**
     * Read by PromptDialogFragment: the buttons show okText and, when showNegative, cancelText.
     */
    public String okText;
    public String cancelText;
    public int okTextColor;
    public int cancelTextColor;

    /**
     * The button weights apply only while the system language is this one.
     */
    public String language;
    public float okWeight = 1.0f;
    public float cancelWeight = 1.0f;

    /**
     * Set by pages that show contentView or add a third, extra link.
     */
    public boolean isContentVisible;
    public ButtonClickListener extendViewListener;

    public interface ButtonClickListener {
        void onButtonClick(View view);
    }

    public interface CancelListener {
        void onCancelButtonClick(View view);
    }

    /**
     * Delegates with a null title and an empty message, so titleText stays null.
     */
    public PromptDialogParams() {
        this(null, "");
    }

    /**
     * Also sets showPositive, even if a caller had turned it off.
     */
    public void setMessage(String message) {
        this.showPositive = true;
        this.message = message;
    }

    /**
     * Shows the cancel button with this text.
     */
    public void setCancelText(String text) {
        this.cancelText = text;
        this.showNegative = true;
    }

    /**
     * This setter and the next three are aliases that all go through setCancelText.
     */
    public void setNegativeText(String text) {
        setCancelText(text);
    }

    public void setNegativeButtonText(String text) {
        setCancelText(text);
    }

    public void setNegativeButton(String text) {
        setCancelText(text);
    }

    public void setLeftButtonText(String text) {
        setCancelText(text);
    }

    public PromptDialogParams(String titleText, String message) {
        // A null or empty title leaves titleText null; the message is stored as given.
        if (!TextUtils.isEmpty(titleText)) {
            this.titleText = titleText;
        }
        this.message = message;
    }

    /**
     * This form leaves message null.
     */
    public PromptDialogParams(String titleText, PromptDialogFragment.ContentInfo contentInfo) {
        this.titleText = titleText;
        this.contentInfo = contentInfo;
    }
}
