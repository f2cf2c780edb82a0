/*
 * Builds a bottom-anchored prompt dialog with an optional title, up to two buttons and an optional
 * custom view, and can close it on its own after a delay. Builder collects texts, listeners,
 * style, timeout and cancelability, and create() inflates a layout for the style, wires the
 * buttons and sets up the window. Every button click goes through one shared View listener. It
 * sends a copy of a prebuilt Message that carries the button's DialogInterface listener to a
 * DialogHandler, which calls that listener with the button code. Unless keepDialogOpen is set, the
 * click also sends what=1, and the handler then dismisses the dialog. show() starts a Timer when
 * dismissDelay is positive, and dismiss() cancels it.
 */
package com.huawei.app.devicecontrol.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.Logger2;
import cafebabe.ImageViewUtils;
import cafebabe.DeviceImageLoader;
import cafebabe.WindowUtils;
import cafebabe.AppContext2;

import com.huawei.smarthome.devicecontrolh5.R;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 与device提示dialog统一风格
 */
public class DevicePromptGeneralDialog extends Dialog {
    public static final String TAG = DevicePromptGeneralDialog.class.getSimpleName();

    /**
     * Created by show() only when dismissDelay is positive; its task runs on the Timer's own
     * thread, not the UI thread.
     */
    public Timer dismissTimer;
    /**
     * Delay in milliseconds before the automatic dismiss; values of zero or less mean no timer.
     * Builder.create() sets it from timeoutMillis.
     */
    public int dismissDelay = -1;

    public DevicePromptGeneralDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    public void dismiss() {
        // The timer is cancelled before closing so a pending auto-dismiss task does not fire after
        // a manual dismiss.
        try {
            if (dismissTimer != null) {
                dismissTimer.cancel();
            }
            super.dismiss();
        } catch (IllegalArgumentException iae) {
            // Window errors are logged instead of thrown, so dismissing a dialog whose window is
            // already gone does not crash the caller.
            Logger2.error(true, TAG, new Object[]{"IllegalArgumentException"});
        } catch (WindowManager.BadTokenException e) {
            Logger2.error(true, TAG, new Object[]{"BadTokenException"});
        }
    }

    @Override
    public void show() {
        try {
            // A failed show is logged and swallowed; the timer below is still scheduled either
            // way.
            super.show();
        } catch (IllegalArgumentException e) {
            Logger2.error(true, TAG, new Object[]{"dialog show error illegalArgumentException"});
        } catch (WindowManager.BadTokenException e2) {
            Logger2.error(true, TAG, new Object[]{"dialog show error badTokenException"});
        }
        if (dismissDelay > 0) {
            dismissTimer = new Timer();
            final DevicePromptGeneralDialog dialog = this;
            dismissTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (dismissTimer != null) {
                        dialog.dismiss();
                    }
                }
            }, (long) dismissDelay);
        }
    }

    /**
     * Left empty, so focus changes cause no extra handling here.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    /**
     * Runs button callbacks and the auto-close request on the handler's thread. It holds the
     * dialog only weakly, so queued messages do not keep a discarded dialog alive; once the dialog
     * is collected, messages are ignored.
     */
    public static final class DialogHandler extends Handler {
        public WeakReference<DialogInterface> dialogRef;

        public DialogHandler(DialogInterface dialog) {
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null && dialogRef.get() != null) {
                int what = msg.what;
                // -3, -2 and -1 are the values of DialogInterface.BUTTON_NEUTRAL, BUTTON_NEGATIVE
                // and BUTTON_POSITIVE; msg.obj is the listener that create() stored with the
                // message.
                if (what == -3 || what == -2 || what == -1) {
                    Object payload = msg.obj;
                    if (payload instanceof DialogInterface.OnClickListener) {
                        DialogInterface.OnClickListener onClickListener = (DialogInterface.OnClickListener) payload;
                        onClickListener.onClick(dialogRef.get(), msg.what);
                    }
                } else if (what != 1) {
                    Logger2.warn(true, DevicePromptGeneralDialog.TAG, new Object[]{"handleMessage msg.what = ", Integer.valueOf(what)});
                } else {
                    DialogInterface dialogInterface = dialogRef.get();
                    if (dialogInterface instanceof DevicePromptGeneralDialog) {
                        DevicePromptGeneralDialog pgd = (DevicePromptGeneralDialog) dialogInterface;
                        if (pgd.isShowing()) {
                            pgd.dismiss();
                        }
                    }
                    // Drops any further queued close requests, for example from a quick double
                    // tap, since the dialog is already closed.
                    if (hasMessages(1)) {
                        removeMessages(1);
                    }
                }
            }
        }
    }

    public static class Builder {
        public Handler clickHandler;
        /**
         * positiveMessage and negativeMessage are set only in create(), and only for buttons that
         * have a listener, and this listener is attached only to those buttons.
         * Message.obtain(copy) sends a fresh copy each time, because sendToTarget consumes the
         * message it sends and the template must stay reusable for later clicks.
         */
        public View.OnClickListener buttonClickListener = (v) -> {
            if (v != null) {
                Message m = null;
                if (v.getId() == R.id.positive_btn) {
                    m = Message.obtain(this.positiveMessage);
                } else if (v.getId() == R.id.negative_btn) {
                    m = Message.obtain(this.negativeMessage);
                } else {
                    Logger2.warn(true, TAG, new Object[]{"other view"});
                }
                if (m != null) {
                    m.sendToTarget();
                }
                // Sends what=1 so DialogHandler dismisses the dialog after the button's message.
                // Both messages go to the same handler, so the listener runs before the dismiss.
                if (!this.keepDialogOpen && clickHandler != null) {
                    clickHandler.obtainMessage(1).sendToTarget();
                    // Detaches the custom view from its container and drops the reference.
                    if (this.customView != null && (this.customView.getParent() instanceof LinearLayout)) {
                        ((LinearLayout) (this.customView.getParent())).removeAllViews();
                        customView = null;
                    }
                }
            }
        };
        public String negativeText;
        public DialogInterface.OnClickListener negativeListener;
        public String positiveText;
        public DialogInterface.OnClickListener positiveListener;
        public Message positiveMessage;
        public Message negativeMessage;
        public String title;
        public Window window;
        public Context context;
        /**
         * When true, a button click runs its listener but leaves the dialog open.
         */
        public boolean keepDialogOpen = false;
        //对话框样式
        public DialogStyle style;
        //超时时间，默认不超时
        public int timeoutMillis = -1;
        public boolean cancelable;
        public View customView;

        /**
         * With a null context, style and cancelable keep their Java defaults and create() returns
         * null.
         */
        public Builder(Context context) {
            if (context == null) {
                return;
            }
            this.context = context;
            style = DialogStyle.NORMAL;
            cancelable = true;
        }

        /**
         * Empty text keeps any earlier negativeText, but the listener is always replaced,
         * including by null.
         */
        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            if (!TextUtils.isEmpty(text)) {
                negativeText = text.toString();
            }
            negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            if (!TextUtils.isEmpty(text)) {
                positiveText = text.toString();
            }
            positiveListener = listener;
            return this;
        }

        /**
         * Returns null when the Builder has no context, and returns a dialog with no content view
         * when no LayoutInflater is available. Each call makes a new dialog and a new handler, and
         * overwrites clickHandler, window and the message templates.
         */
        public DevicePromptGeneralDialog create() {
            if (context == null) {
                return null;
            }
            DevicePromptGeneralDialog dialog = new DevicePromptGeneralDialog(context);
            clickHandler = new DialogHandler(dialog);
            Object service = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (!(service instanceof LayoutInflater)) {
                return dialog;
            }
            LayoutInflater inflater = (LayoutInflater) service;
            View contentView = null;
            // Non-NORMAL styles get only the wait layout; no title, buttons or custom view are
            // wired for them.
            if (style != DialogStyle.NORMAL) {
                contentView = inflater.inflate(context.getResources().getLayout(R.layout.wait_dialog),
                        null);
                if (!TextUtils.isEmpty(null)) {
                    ((TextView) contentView.findViewById(R.id.wating_dialog_msg)).setText(null);
                }
            }
            if (style == DialogStyle.NORMAL) {
                contentView = inflater.inflate(context.getResources().getLayout(R.layout.custom_dialog2), null);
                TextView titleView = contentView.findViewById(R.id.dialog_title);
                ImageView titleDivider = contentView.findViewById(R.id.title_divider);
                ImageView deviceImg = contentView.findViewById(R.id.dialog_device_title);
                TextView message = contentView.findViewById(R.id.dialog_message);
                // Without a title, the title and its divider are hidden and the message gets 8dp
                // padding above and below to make up for the missing header.
                if (TextUtils.isEmpty(title)) {
                    titleView.setVisibility(View.GONE);
                    titleDivider.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(null)) {
                        message.setPadding(0, 0, 0, WindowUtils.dpToPxWithContext(context,8));
                    } else {
                        message.setPadding(0, WindowUtils.dpToPxWithContext(context,8), 0,
                            WindowUtils.dpToPxWithContext(context,8));
                    }
                } else {
                    titleView.setVisibility(View.VISIBLE);
                    titleDivider.setVisibility(View.VISIBLE);
                    titleView.setText(title);
                    titleView.setTextColor(ContextCompat.getColor(context, R.color.color_dialog_title));
                    message.setPadding(0, 0, 0, 0);
                }
                LinearLayout dialogContent = contentView.findViewById(R.id.dialog_content);

                if (!TextUtils.isEmpty(null)) {
                    deviceImg.setVisibility(View.VISIBLE);
                    dialogContent.setPadding(WindowUtils.dpToPxWithContext(context,16), 0,
                            WindowUtils.dpToPxWithContext(context,16), 0);
                    DeviceImageLoader.setBackgroundWithCallback(deviceImg,null,
                            DeviceImageLoader.defaultIconResId);
                } else {
                    deviceImg.setVisibility(View.GONE);
                }

                Button positive = contentView.findViewById(R.id.positive_btn);
                Button negative = contentView.findViewById(R.id.negative_btn);
                // A button with text but no listener is shown but gets no click listener, so
                // tapping it neither calls back nor closes the dialog.
                if (!TextUtils.isEmpty(positiveText)) {
                    positive.setVisibility(View.VISIBLE);
                    positive.setText(positiveText);

                    if (positiveListener != null && clickHandler != null) {
                        positiveMessage = clickHandler.obtainMessage(DialogInterface.BUTTON_POSITIVE,
                                positiveListener);
                        positive.setOnClickListener(buttonClickListener);
                    }
                } else {
                    positive.setVisibility(View.GONE);
                    ImageViewUtils.setButtonBackground(negative, R.drawable.selector_btn_big_bg, 16);
                }

                if (!TextUtils.isEmpty(negativeText)) {
                    negative.setVisibility(View.VISIBLE);
                    negative.setText(negativeText);

                    if (negativeListener != null && clickHandler != null) {
                        negativeMessage = clickHandler.obtainMessage(DialogInterface.BUTTON_NEGATIVE,
                                negativeListener);
                        negative.setOnClickListener(buttonClickListener);
                    }
                } else {
                    negative.setVisibility(View.GONE);
                    ImageViewUtils.setButtonBackground(positive, R.drawable.selector_btn_big_bg, 16);
                }
                CheckBox checkBox = contentView.findViewById(R.id.dialog_checkbox);
                checkBox.setVisibility(View.GONE);

                if (message != null && dialogContent != null) {
                    // Long messages are capped at 12 visible lines and scroll inside the TextView.
                    message.setMaxLines(12);
                    message.setMovementMethod(ScrollingMovementMethod.getInstance());
                    if (customView != null) {
                        // A View can have only one parent, and addView throws
                        // IllegalStateException otherwise, so customView is removed from any
                        // earlier container before it replaces the default content.
                        dialogContent.removeAllViews();
                        if (customView.getParent() instanceof ViewGroup) {
                            ViewGroup parent = (ViewGroup) customView.getParent();
                            parent.removeAllViews();
                        }
                        dialogContent.addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                    } else if (!TextUtils.isEmpty(null)) {
                        message.setText(null);
                        int width = (int) context.getResources()
                                .getDimension(R.dimen.custom_dialog_min_width);
                        dialogContent.setMinimumWidth(width);
                    } else {
                        // Without a custom view, the message and the four extra text views are
                        // hidden, and the content gets 16dp padding on the left, top and right.
                        message.setVisibility(View.GONE);
                        TextView dialogMsgKeyGuard =
                                dialogContent.findViewById(R.id.dialog_message_key_guard);
                        TextView dialogMsgDualAuth =
                                dialogContent.findViewById(R.id.dialog_message_dual_auth);
                        TextView dialogAgreeMessage = dialogContent.findViewById(R.id.dialog_agreemessage);
                        TextView dialogMsgROOT = dialogContent.findViewById(R.id.dialog_message_root);
                        dialogContent.setPadding(WindowUtils.dpToPxWithContext(AppContext2.getAppContext(), 16),
                                WindowUtils.dpToPxWithContext(AppContext2.getAppContext(), 16),
                                WindowUtils.dpToPxWithContext(AppContext2.getAppContext(), 16),
                                WindowUtils.dpToPxWithContext(AppContext2.getAppContext(), 0));
                        if (!TextUtils.isEmpty(null)) {
                            dialogAgreeMessage.setVisibility(View.VISIBLE);
                            dialogAgreeMessage.setText(null);
                            dialogAgreeMessage.setMovementMethod(LinkMovementMethod.getInstance());
                        } else {
                            dialogAgreeMessage.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            dialogMsgKeyGuard.setVisibility(View.VISIBLE);
                            dialogMsgKeyGuard.setText(null);
                        } else {
                            dialogMsgKeyGuard.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            dialogMsgDualAuth.setVisibility(View.VISIBLE);
                            dialogMsgDualAuth.setText(null);
                        } else {
                            dialogMsgDualAuth.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            dialogMsgROOT.setVisibility(View.VISIBLE);
                            dialogMsgROOT.setText(null);
                        } else {
                            dialogMsgROOT.setVisibility(View.GONE);
                        }
                    }
                }
            }
            dialog.addContentView(contentView, new WindowManager
                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            dialog.setOnCancelListener(null);
            // Pins the dialog to the bottom at full width, 8dp above the edge. The offset rounds
            // to the nearest pixel: at density 3.0, 8*3+0.5 = 24.5, which truncates to 24px; at
            // 2.75, 22.5 gives 22px.
            window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams params = window.getAttributes();
                if (params != null) {
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    float density = context.getResources().getDisplayMetrics().density;
                    params.y = (int) (8 * density + 0.5f);
                    window.setAttributes(params);
                }
            }
            // Only a positive timeout is copied, so the default -1 leaves dismissDelay at -1 and
            // show() starts no timer.
            if (timeoutMillis > 0) {
                dialog.dismissDelay = timeoutMillis;
            }

            return dialog;
        }
    }

    //这里只定义几种不同样式，具体样子可以自己修改
    public enum DialogStyle {
        //老样子
        NORMAL(0),
        //统一loading的样式
        LOADING(1),
        //带进度的样式
        PROGRESS(2);

        /**
         * Integer code of the style: 0, 1 or 2 in declaration order.
         */
        public final int mDialogStyle;

        DialogStyle(int dialogStyle) {
            mDialogStyle = dialogStyle;
        }

        public int getDialogStyle() {
            return mDialogStyle;
        }
    }
}
