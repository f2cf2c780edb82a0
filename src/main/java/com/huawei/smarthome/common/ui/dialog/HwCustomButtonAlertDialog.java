/*
 * Shows a modal dialog with a title, a message and up to three text buttons whose labels come from
 * a list. The labeled constructor only stores strings. onCreate inflates the layout, looks up the
 * five views, fills them through refreshViews and attaches one click listener per button, each
 * given this dialog. show() calls refreshViews again, so string fields changed after creation
 * appear on the next show. A button with an empty label is hidden, so a list of two labels yields
 * two visible buttons.
 */
package com.huawei.smarthome.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cafebabe.DeviceLayoutUtils;
import cafebabe.FirstButtonClickListener;
import cafebabe.Logger;
import cafebabe.SecondButtonClickListener;
import cafebabe.ThirdButtonClickListener;

import com.huawei.smarthome.common.ui.R;

import java.util.List;

public class HwCustomButtonAlertDialog extends Dialog {
    public static final String TAG = HwCustomButtonAlertDialog.class.getSimpleName();
    public final Context context;
    public TextView messageView;
    public String message;
    public TextView firstButton;
    public String firstButtonText;
    public TextView secondButton;
    public String secondButtonText;
    public TextView thirdButton;
    public String thirdButtonText;
    public TextView titleView;
    public String title;
    /**
     * Receiver for the three button callbacks declared by ButtonActionListener, in button order.
     */
    public ButtonActionListener buttonListener;

    public HwCustomButtonAlertDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    /**
     * Labels are taken by position: index 0 for the first button, 1 for the second and 2 for the
     * third. Extra entries are ignored, and a null or short list leaves the remaining labels null,
     * which refreshViews turns into hidden buttons. For example ["OK", "Cancel"] has size 2, so
     * only the first two labels are set.
     */
    public HwCustomButtonAlertDialog(@NonNull Context context, @NonNull String str,
        @NonNull String str2, List<String> list) {
        this(context);
        this.title = str;
        this.message = str2;
        if (list != null) {
            int size = list.size();
            if (size > 0) {
                this.firstButtonText = list.get(0);
            }
            if (size > 1) {
                this.secondButtonText = list.get(1);
            }
            if (size > 2) {
                this.thirdButtonText = list.get(2);
            }
        }
    }

    /**
     * Copies the string fields into the views, so it must run after onCreate has looked the views
     * up. An empty title or message leaves that view's current text in place. An empty button
     * label sets the button GONE (8) instead of VISIBLE (0).
     */
    public final void refreshViews() {
        boolean isEmpty = TextUtils.isEmpty(this.message);
        if (!isEmpty) {
            this.messageView.setText(this.message);
        }
        if (!TextUtils.isEmpty(this.title)) {
            this.titleView.setText(this.title);
        }
        if (!TextUtils.isEmpty(this.message)) {
            this.messageView.setText(this.message);
        }
        if (!TextUtils.isEmpty(this.firstButtonText)) {
            this.firstButton.setText(this.firstButtonText);
            this.firstButton.setVisibility(0);
        } else {
            this.firstButton.setVisibility(8);
        }
        if (!TextUtils.isEmpty(this.secondButtonText)) {
            this.secondButton.setText(this.secondButtonText);
            this.secondButton.setVisibility(0);
        } else {
            this.secondButton.setVisibility(8);
        }
        if (!TextUtils.isEmpty(this.thirdButtonText)) {
            this.thirdButton.setText(this.thirdButtonText);
            this.thirdButton.setVisibility(0);
        } else {
            this.thirdButton.setVisibility(8);
        }
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.custom_button_alert_dialog);
        Window window = getWindow();
        if (window != null) {
            // Window layout is applied only when the dialog has a window.
            DeviceLayoutUtils.setWindowLayout(window, this.context, 2);
        }
        // A tap outside the dialog does not cancel it.
        setCanceledOnTouchOutside(false);
        this.titleView = (TextView) findViewById(R.id.custom_button_alert_dialog_title);
        this.messageView = (TextView) findViewById(R.id.custom_button_alert_dialog_message);
        this.firstButton = (TextView) findViewById(R.id.custom_button_alert_dialog_first_button);
        this.secondButton = (TextView) findViewById(R.id.custom_button_alert_dialog_second_button);
        this.thirdButton = (TextView) findViewById(R.id.custom_button_alert_dialog_third_button);
        // Fills the views before the listeners are attached; the lookups above must come first
        // because refreshViews dereferences every view field.
        refreshViews();
        this.firstButton.setOnClickListener(new FirstButtonClickListener(this));
        this.secondButton.setOnClickListener(new SecondButtonClickListener(this));
        this.thirdButton.setOnClickListener(new ThirdButtonClickListener(this));
    }

    @Override // android.app.Dialog
    public void show() {
        // Failures of super.show(), such as a window token that is no longer valid, are logged
        // instead of thrown. The method then still lays out the window and refreshes the views.
        try {
            super.show();
        } catch (IllegalArgumentException unused) {
            Logger.error(true, TAG, "dialog show error illegalArgumentException");
        } catch (WindowManager.BadTokenException unused2) {
            Logger.error(true, TAG, "dialog show error badTokenException");
        }
        Window window = getWindow();
        if (window != null) {
            DeviceLayoutUtils.setWindowLayout(window, this.context, 2);
        }
        // On the first call super.show() runs onCreate, so the views exist here when show
        // succeeds; later calls pick up changed fields.
        refreshViews();
    }

    public interface ButtonActionListener {
        void onFirstButtonClick();

        void onSecondButtonClick();

        void onThirdButtonClick();
    }
}
