/*
 * Supplies the text-entry body of the verification-code dialog and keeps the shared inputText in
 * step with what is typed. Either button then hands the trimmed code to the listener, and OK stays
 * disabled while that code is empty.
 */
package com.huawei.iotplatform.appcommon.securitycontrol.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.iotplatform.appcommon.securitycontrol.R;

/**
 * Dialog in which the user types the verification code shown on the owner's phone; OK is enabled
 * once something is typed and hands the typed code to the listener.
 */
public class VerifyCodeInputDialog extends VerifyCodeDialog {
    public View inputView;

    public TextView subTitleView;

    public EditText codeEditText;

    public VerifyCodeInputDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Inflated without a parent so that the base onCreate can add it to its container. It
        // exists only once super has returned, which is why the base attaches it later in
        // onCreate.
        inputView = LayoutInflater.from(this.context).inflate(R.layout.verify_code_input_view, null);
        subTitleView = (TextView) inputView.findViewById(R.id.tv_sub_title);
        codeEditText = (EditText) inputView.findViewById(R.id.et_verify_code);
    }

    public static VerifyCodeInputDialog newDialog(Context context) {
        return new VerifyCodeInputDialog(context, R.style.CustomDialog);
    }

    @Override
    public View getContentView() {
        return inputView;
    }

    @Override
    public void initView() {
        // OK starts disabled because nothing has been typed yet.
        setOkButtonEnabled(false);
        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming makes whitespace-only input count as empty. For example, "  " leaves OK
                // disabled, while " 1234 " enables it and hands "1234" to the listener.
                inputText = editable == null ? "" : editable.toString().trim();
                setOkButtonEnabled(!inputText.isEmpty());
            }
        });
    }

    public void setSubTitle(String subTitle) {
        subTitleView.setText(subTitle);
    }
}
