/*
 * Shared frame of the verification-code dialogs: the constructor builds the title, container and
 * button row, and sends both button taps to one listener. Each subclass supplies the middle view.
 * That view is attached and set up in onCreate, which runs when the dialog is first shown, after
 * any subclass constructor has finished.
 */
package com.huawei.iotplatform.appcommon.securitycontrol.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.iotplatform.appcommon.securitycontrol.R;

/**
 * Frame of the verification-code dialogs: title, a content view given by the subclass and the
 * cancel and OK buttons, whose taps go to the button listener with the code typed or shown.
 */
public abstract class VerifyCodeDialog extends Dialog {
    public Context context;

    public TextView titleView;

    public ViewGroup container;

    public View buttonLayout;

    public Button okButton;

    public Button cancelButton;

    /**
     * Code handed to the listener on either tap. It stays empty unless a subclass writes it, as
     * the input dialog does while the user types.
     */
    public String inputText = "";

    /**
     * The one listener for both buttons, despite its name. With none set, taps do nothing.
     */
    public OnButtonClickListener positiveListener;

    public VerifyCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setContentView(R.layout.verify_code_dialog);
        titleView = (TextView) findViewById(R.id.verify_code_title);
        container = (ViewGroup) findViewById(R.id.verify_code_dialog_container);
        buttonLayout = findViewById(R.id.verify_code_dialog_btn_rl);
        okButton = (Button) findViewById(R.id.verify_code_dialog_btn_ok);
        cancelButton = (Button) findViewById(R.id.verify_code_dialog_btn_cancel);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPositiveClick();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNegativeClick();
            }
        });
    }

    /**
     * The view shown between the title and the buttons.
     */
    public abstract View getContentView();

    /**
     * Sets up the content view once it is in the dialog.
     */
    public abstract void initView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view is attached here rather than in the constructor because a subclass builds its
        // content view in its own constructor, which runs after this class's constructor, so the
        // view would still be null there.
        super.onCreate(savedInstanceState);
        View contentView = getContentView();
        // The parent check keeps a repeated onCreate from adding the same view twice, which
        // Android rejects with an exception. A null view is skipped, but initView still runs.
        if (contentView != null && contentView.getParent() == null) {
            container.addView(contentView);
        }
        initView();
    }

    public void onPositiveClick() {
        if (positiveListener != null) {
            positiveListener.onPositiveClick(this, okButton, inputText);
        }
    }

    public void onNegativeClick() {
        if (positiveListener != null) {
            positiveListener.onNegativeClick(this, cancelButton, inputText);
        }
    }

    public void setButtonClickListener(OnButtonClickListener listener) {
        positiveListener = listener;
    }

    /**
     * Writes into the layout's own title view instead of the window title that Dialog would set.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setOkText(String text) {
        okButton.setText(text);
    }

    public void setCancelText(String text) {
        cancelButton.setText(text);
    }

    public void setOkButtonColor(int color) {
        okButton.setTextColor(color);
    }

    public void setCancelButtonColor(int color) {
        cancelButton.setTextColor(color);
    }

    public void setOkButtonEnabled(boolean isEnabled) {
        okButton.setEnabled(isEnabled);
    }

    /**
     * Space in pixels above the button row.
     */
    public void setButtonMarginTop(int marginTop) {
        ViewGroup.LayoutParams params = buttonLayout.getLayoutParams();
        // Layouts whose params carry no margins are left unchanged. Passing the params back
        // through setLayoutParams makes the new margin take effect in the next layout.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = marginTop;
            buttonLayout.setLayoutParams(params);
        }
    }

    /**
     * Taps on the dialog's buttons, with the button and the code.
     */
    public interface OnButtonClickListener {
        /**
         * anchor is the tapped button and completeCode is the dialog's inputText at the moment of
         * the tap.
         */
        void onNegativeClick(VerifyCodeDialog dialog, View anchor, String completeCode);

        void onPositiveClick(VerifyCodeDialog dialog, View anchor, String completeCode);
    }
}
