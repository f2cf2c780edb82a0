/*
 * A bottom-anchored text-entry dialog that the user cannot dismiss with back or an outside tap.
 * newInstance stores its Params as JSON in the fragment arguments. onViewCreated parses them back,
 * looks up the views, installs a length filter and a text watcher, wires the buttons, and then
 * bindParams fills in the title, hint and text and schedules the soft keyboard. Confirm and cancel
 * taps hand the dialog to the DialogCallback, which can read getText and call the validation
 * methods. Errors swap the notice text and underline drawable; the view fields stay null until
 * onViewCreated.
 */
package com.huawei.wisescenario.dialog.smarthome;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.huawei.hiscenario.AppSignatureUtils;
import com.huawei.hiscenario.DialogCallback;
import com.huawei.hiscenario.EditDlgInputListener;
import com.huawei.hiscenario.EditDlgSceneNameListener;
import com.huawei.hiscenario.EditDlgTextWatcher;
import com.huawei.hiscenario.InputValidator;
import com.huawei.hiscenario.LengthLimitFilter;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.DensityUtils;
import com.huawei.hiscenario.multiscreen.ScreenType;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwedittext.widget.HwEditText;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EditDlg extends DialogFragment {
    public static final Logger LOG = LoggerFactory.getLogger(EditDlg.class);

    /**
     * Receives confirm and cancel taps; while it is null the buttons do nothing.
     */
    public DialogCallback listener;
    /**
     * Parsed from the "editParams" argument in onViewCreated, and null before that.
     */
    public Params mParams;

    public HwEditText editText;
    public HwTextView noticeText;
    public HwImageView errorLineImage;
    public HwImageView clearErrorButton;
    public HwImageView clearButton;
    public HwButton confirmButton;
    public HwButton cancelButton;
    public HwTextView mTitleView;

    /**
     * A missing Params or a maxLength of zero or less becomes Integer.MAX_VALUE, so the length
     * check in validateInput can then never fail.
     */
    public int mMaxLength;
    /**
     * Created in onCreateView only when the dialog window exists; onStart skips its resize while
     * this is null.
     */
    public AutoScreenColumn screenColumn;

    /**
     * Empties and hides the notice and restores the neutral underline; used by both clear buttons
     * and by showErrorNotice with a null message.
     */
    public void resetErrorLine() {
        noticeText.setText("");
        noticeText.setVisibility(View.GONE);
        errorLineImage.setBackground(getContext().getDrawable(R.drawable.hiscenario_bg_33000000));
    }

    /**
     * Set input context
     *
     * @param text input context
     */
    public void setEditorText(String text) {
        // Without bound views, or with null text, the field keeps its hint and gets no focus.
        if (editText == null || text == null) {
            return;
        }
        editText.setText(text);
        if (editText != null) {
            // The cursor goes to the end of text. If the field ends up with fewer characters, for
            // example because the installed input filter changed the text during setText, that
            // index is out of range and the cursor falls back to 0.
            try {
                editText.setSelection(text.length());
            } catch (IndexOutOfBoundsException e) {
                LOG.warn("cannot pass rangeCheck.");
                editText.setSelection(0);
            }
        }
        editText.requestFocus();
    }

    /**
     * Runs after a delay, so the fragment may already be detached; a null context then skips the
     * request.
     */
    private void showKeyboard() {
        if (getContext() == null) {
            return;
        }
        InputMethodManager inputMethodManager 
            = (InputMethodManager) FindBugs.cast(getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        if (inputMethodManager == null) {
            return;
        }
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Params are kept as a JSON string under "editParams", so the framework restores them with the
     * arguments when it recreates the fragment.
     */
    public static EditDlg newInstance(@NonNull Params params) {
        Bundle bundle = new Bundle();
        bundle.putString("editParams", GsonUtils.toJson(params));

        EditDlg editDlg = new EditDlg();
        editDlg.setArguments(bundle);
        return editDlg;
    }

    /**
     * Passes the dialog itself, so the callback can read getText, run validation or dismiss it.
     */
    private void onConfirmClicked(View view) {
        if (listener != null) {
            listener.onConfirm(this);
        }
    }

    private void onCancelClicked(View view) {
        if (listener != null) {
            listener.onCancel(this);
        }
    }

    /**
     * Unlike onClearClicked, this leaves the clear-error button visible.
     */
    private void onClearErrorClicked(View view) {
        resetErrorLine();
        editText.setText("");
    }

    private void onClearClicked(View view) {
        resetErrorLine();
        editText.setText("");
        clearErrorButton.setVisibility(View.GONE);
    }

    @Override
    public int getTheme() {
        return R.style.CustomBottomSheetDialogTheme;
    }

    /**
     * show error notice
     */
    public void showErrorRes(@StringRes int resId) {
        showErrorNotice(getString(resId));
    }

    public int getSpecialCharsErrorRes() {
        return R.string.hiscenario_can_not_contains_special_characters;
    }

    /**
     * return view id.
     * 
     * @return view id.
     */
    public int getViewId() {
        // Both layouts must contain every view id that onViewCreated looks up, because it
        // dereferences them without null checks.
        return AppSignatureUtils.isLargeFontScale() 
            ? R.layout.hiscenario_layout_dialog_editable_big : R.layout.hiscenario_layout_dialog_editable;
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper and throws when the thread has
     * none, hence the early return.
     */
    public void postShowKeyboard() {
        if (Looper.myLooper() == null) {
            return;
        }
        new Handler().postDelayed(this::showKeyboard, 200);
    }

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, EditDlg.class.getName());
    }

    /**
     * The checks run in order: empty, too long, special characters; only the first failure is
     * shown, and input must not be null. With enableCountChinese, a 5-character input for which
     * ScenarioUtils.countChineseCharacters returns 2 measures 7 and so fails a maxLength of 6.
     */
    public boolean validateInput(String input, int maxLength, boolean enableCountChinese) {
        int errorRes;
        if (input.isEmpty()) {
            errorRes = R.string.hiscenario_forbid_input_null;
        } else {
            int length = input.length();
            if (enableCountChinese) {
                length += ScenarioUtils.countChineseCharacters(input);
            }
            if (length > maxLength) {
                errorRes = R.string.hiscenario_rename_max_limit;
            } else if (InputValidator.hasSpecialChars(input)) {
                errorRes = R.string.hiscenario_cannot_contains_special_chars;
            } else {
                return true;
            }
        }

        showErrorRes(errorRes);
        return false;
    }

    public boolean hasSpecialChars(String input) {
        return InputValidator.hasSpecialChars(input);
    }

    public boolean validateWithMaxLength(String input, boolean enableCountChinese) {
        return validateInput(input, mMaxLength, enableCountChinese);
    }

    /**
     * A null message clears the error state instead of showing an empty notice.
     */
    public void showErrorNotice(String message) {
        if (message != null) {
            noticeText.setText(message);
            noticeText.setVisibility(View.VISIBLE);
            errorLineImage.setBackground(getContext().getDrawable(R.drawable.hiscenario_bg_fa2a2d));
        } else {
            resetErrorLine();
        }
    }

    /**
     * get current text
     *
     * @return current text
     */
    public String getText() {
        // The trimmed text is written back, so the field matches what is returned, and this
        // setText passes through the filter and watcher again. Returns an empty string while the
        // view is unbound.
        String text = "";
        if (editText != null) {
            text = editText.getText().toString().trim();
            editText.setText(text);
        }
        return text;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Any configuration change closes the dialog instead of re-laying it out.
        super.onConfigurationChanged(newConfig);
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps do not close the dialog.
        setCancelable(false);
        int mStyle = STYLE_NO_FRAME;
        int mTheme = 0;
        // A theme of 0 leaves the choice to the overridden getTheme.
        setStyle(mStyle, mTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, 
        @Nullable Bundle savedInstanceState) {
        // Window features must be requested before the dialog's content is set.
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = requireDialog().getWindow();
        if (window != null) {
            // The keyboard starts hidden and is opened by postShowKeyboard; panning moves the
            // window so the focused field stays visible instead of resizing it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // on non-normal screens the dialog width is derived from the screen columns
            screenColumn = new AutoScreenColumn(requireContext());
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (screenColumn.getScreenType() != ScreenType.SCREEN_NORMAL) {
                // With a gutter of 40 px and an interval of 12 px this gives 7 * 40 + 6 * 12 = 352
                // px; onStart later sets the width again.
                layoutParams.width = screenColumn.getCardGutter() * 7 + screenColumn.getCardInterval() * 6;
            }
            window.setGravity(Gravity.BOTTOM);
            // With bottom gravity, this lifts the dialog 48 dp above the bottom edge.
            layoutParams.y = ScenarioUtils.dpToPx(48.0F);
        } else {
            // The layout is still inflated, but screenColumn stays null and the window keeps its
            // default placement.
            LOG.error("The attached window is missing. revise your code please.");
        }
        return inflater.inflate(getViewId(), container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Runs on every start. On a 1080 px screen with a 48 px dialog margin the window becomes
        // 1032 px wide, with its height wrapping the content.
        if (dialog != null && dialog.getWindow() != null && screenColumn != null) {
            int windowWidth = DensityUtils.getActualScreenWidthPixel(requireContext());
            dialog.getWindow().setLayout(windowWidth - screenColumn.getDialogMargin(), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // A parse failure crashes with IllegalStateException instead of showing a dialog
            // without params.
            mParams = GsonUtils.fromJson(requireArguments().getString("editParams"), Params.class);
        } catch (ScenarioException e) {
            throw new IllegalStateException("parse mParams failed");
        }

        // A maxLength of 20 is kept as is; 0 or a negative value means no limit.
        mMaxLength = mParams == null || mParams.maxLength <= 0 ? Integer.MAX_VALUE : mParams.maxLength;
        confirmButton = view.findViewById(R.id.iv_confirm);
        cancelButton = view.findViewById(R.id.iv_cancel);
        clearButton = view.findViewById(R.id.iv_clear);
        errorLineImage = view.findViewById(R.id.image_error_line);
        noticeText = view.findViewById(R.id.tv_line_notice);
        clearErrorButton = view.findViewById(R.id.iv_clear_error);
        editText = view.findViewById(R.id.edit_text);
        mTitleView = view.findViewById(R.id.tv_title);
        HwTextView tipInfoView = view.findViewById(R.id.tv_tip_info);
        clearErrorButton.setOnClickListener(this::onClearErrorClicked);
        clearButton.setOnClickListener(this::onClearClicked);
        // setFilters replaces any filters declared in the layout, so this length filter is the
        // only one on the field.
        editText.setFilters(new InputFilter[] {new LengthLimitFilter(mMaxLength, 
            new EditDlgSceneNameListener(this), new EditDlgInputListener(this))});
        editText.addTextChangedListener(new EditDlgTextWatcher(this));
        confirmButton.setOnClickListener(this::onConfirmClicked);
        cancelButton.setOnClickListener(this::onCancelClicked);
        // Runs last, so the text set by setEditorText already goes through the filter and watcher
        // installed above.
        bindParams();
    }

    public void setOnBtnClickListener(DialogCallback listener) {
        this.listener = listener;
    }

    /**
     * bind params.
     */
    public void bindParams() {
        mTitleView.setText(mParams.title);
        editText.setHint(mParams.hint);
        setEditorText(mParams.text);
        postShowKeyboard();
    }

    /**
     * Serialized by newInstance and parsed back in onViewCreated, so its field names are the JSON
     * keys.
     */
    @EqualsAndHashCode
    @ToString
    @NoArgsConstructor
    @AllArgsConstructor
    public static class Params {
        public String title;
        public String text;
        public String hint;
        public String tips;
        public int maxLength;
    }
}
