/*
 * Styled dialog whose show and dismiss log and swallow IllegalArgumentException and
 * BadTokenException from the window manager instead of throwing. A nested Builder holds the name,
 * phone, location and address inputs, their dividers, the current values and the input and click
 * listeners, and validates phone numbers.
 */
package com.huawei.smarthome.lottery.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cafebabe.AppLogger;
import cafebabe.StringUtils2;

import com.huawei.smarthome.operation.R;

/**
 * 中奖自定义弹窗
 *
 */
public class CustomLotteryDialog extends Dialog {
    public static final String TAG = CustomLotteryDialog.class.getSimpleName();

    public CustomLotteryDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    public void dismiss() {
        // On either exception the failure is logged with a distinct message and the call returns
        // normally, so callers never see it.
        try {
            super.dismiss();
        } catch (IllegalArgumentException e) {
            AppLogger.error(true, TAG, "dismiss error 1");
        } catch (WindowManager.BadTokenException e) {
            AppLogger.error(true, TAG, "dismiss error 2");
        }
    }

    @Override
    public void show() {
        try {
            // Showing fails the same way as dismissing, logged and swallowed, so the dialog simply
            // does not appear.
            super.show();
        } catch (IllegalArgumentException e) {
            AppLogger.error(true, TAG, "show error 1");
        } catch (WindowManager.BadTokenException e) {
            AppLogger.error(true, TAG, "show error 2");
        }
    }

    /**
     * Declares no methods and is used only as the type of the Builder's onDismissListener.
     */
    public interface CustomDialogCallback {
    }

    /**
     * input listener
     */
    public interface CustomDialogInputListener {
        /**
         * On input
         *
         * @param input - content
         */
        void onInput(String input);
    }

    /**
     * Builder
     */
    public static class Builder {
        public Context context;
        public TextView locationText;
        public TextView addressTip;
        public EditText nameEdit;
        public EditText phoneEdit;
        public EditText addressEdit;
        public View nameDivider;
        public View phoneDivider;
        public View locationDivider;
        public View addressDivider;
        public String exchangedUserName;
        public String exchangePhoneNumber;
        public String exchangedUserLocation;
        public String exchangedUserAddress;
        public CustomLotteryDialog dialog;
        public Window window;
        /**
         * Told the text of the name, phone and address boxes (in that order) as it changes.
         */
        public CustomDialogInputListener firstInputListener;
        public CustomDialogInputListener secondInputListener;
        public CustomDialogInputListener thirdInputListener;
        public DialogInterface.OnClickListener orderDismissListener;
        public DialogInterface.OnClickListener negativeListener;
        /**
         * Whether the contact dialog may be cancelled with back.
         */
        public boolean isFirst;
        public CustomDialogCallback onDismissListener;

        /**
         * Builder Constructor
         *
         * @param context context
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * A null or empty number is false. Otherwise the whole string must be an allowed
         * three-character prefix followed by exactly 8 digits, 11 characters in all. For example,
         * "13812345678" passes (13, then 8, then 8 digits) and "16612345678" passes through the
         * 166 prefix. "14412345678" fails because 14 needs 5–9 next, "15412345678" fails because
         * the 15 class excludes 4, and a 12-digit string fails on the anchored end.
         */
        public final boolean isValidPhoneNumber(String phoneNumber) {
            if (TextUtils.isEmpty(phoneNumber)) {
                return false;
            } else {
                // 13(0~9),14(5~9),15(非4字头),166,17(0~8),18(数字),19(8到9开头)
                return StringUtils2.regexMatches(
                        "^((13[0-9])|(14[5-9])|(15[^4,\\D])|(166)|(17[0-8])|(18[0-9])|(19[8-9]))\\d{8}$",
                        phoneNumber);
            }
        }
    }
}
