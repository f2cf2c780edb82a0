/*
 * Builds and shows styled dialogs. A Builder collects text, listeners, colours and a STYLE, then
 * create() inflates that style's layout, wires the buttons and returns a CustomDialog whose window
 * is sized by a helper. Button taps go through one shared View.OnClickListener. It sends a
 * prebuilt Message carrying the caller's listener to a ButtonHandler, then a what == 1 message
 * that dismisses the dialog. show() can arm a Timer that dismisses after timeout milliseconds, and
 * dismiss() cancels it. Layout fields are read only while create() runs.
 */
package com.huawei.perrier.support.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.AppContextHolder;
import cafebabe.AppUtils;

import com.huawei.perrier.R;
import com.huawei.perrier.support.widget.HwButton;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import cafebabe.WindowUtils;

/**
 * 重新定义对话框
 *
 */
public class CustomDialog extends Dialog {
    /**
     * 对话框样式
     */
    public enum STYLE {
        /**
         * 普通样式
         */
        NORMAL("NORMAL", 0),
        /**
         * 等待对话框样式
         */
        LOADING("LOADING", 1),
        /**
         * 进度条样式
         */
        PROGRESS("PROGRESS", 2),
        /**
         * item项选择样式
         */
        ITEMS("ITEMS", 3),
        /**
         * 新普通样式
         */
        NORMAL_NEW("NORMAL_NEW", 4),
        /**
         * 重新规范普通样式
         */
        NORMAL_RENEW("NORMAL_RENEW", 5),
        /**
         * 普通样式无标题
         */
        NORMAL_NEW_NO_TITLE("NORMAL_NEW_NO_TITLE", 6),
        /**
         * 进度条画圆样式
         */
        CIRCLE("CIRCLE", 7),
        /**
         * 是否打开蓝牙对话框样式
         */
        BLE_DIALOG("BLE_DIALOG", 8),
        /**
         * 无效用户
         */
        USER_NONENTITY("USER_NONENTITY", 9),
        /**
         * 带title信息按钮
         */
        TITLE_MESSAGE_BUTTON("TITLE_MESSAGE_BUTTON", 10),
        /**
         * 带title选择项按钮
         */
        TITLE_ITEM_PICKER_BUTTON("TITLE_ITEM_PICKER_BUTTON", 11);

        /**
         * 临时值
         */
        public String temp;

        /**
         * value
         */
        public Integer value;

        /**
         * Stores the label and the numeric code. The codes follow declaration order, from 0 for
         * NORMAL to 11 for TITLE_ITEM_PICKER_BUTTON.
         */
        STYLE(String temp, Integer value) {
            this.temp = temp;
            this.value = value;
        }
    }

    /**
     * Auto-dismiss delay in milliseconds, passed straight to Timer.schedule. Any value of 0 or
     * less means no timer. Builder.create() copies only positive values here.
     */
    public int timeout = -1;

    /**
     * Created anew by each show() that has a positive timeout, and cancelled by dismiss().
     * Cancelling does not reset it to null.
     */
    public Timer timer;

    /**
     * resource is the theme style id handed to Dialog; Builder passes its own dialog style.
     */
    public CustomDialog(Context context, int resource) {
        super(context, resource);
    }

    /**
     * Focus changes are deliberately ignored: the body is empty and does not call super.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    /**
     * dismiss
     */
    @Override
    public void dismiss() {
        // The timer is cancelled before the window is removed, so a pending timeout task cannot
        // fire after a manual dismiss. IllegalArgumentException and BadTokenException are
        // swallowed, so dismissing a dialog whose window is already detached or whose token is
        // invalid does nothing instead of crashing.
        try {
            if (timer != null) {
                timer.cancel();
            }
            super.dismiss();
        } catch (IllegalArgumentException | WindowManager.BadTokenException exception) {
        }
    }

    /**
     * show
     */
    @Override
    public void show() {
        // If super.show() throws, the exception is swallowed and no timer is armed. With timeout
        // 3000, the dialog closes about 3 s after showing unless it is dismissed first, which
        // cancels the task.
        try {
            super.show();
            if (timeout > 0) {
                timer = new Timer();
                // The TimerTask runs on the Timer's own thread, not the UI thread, and calls this
                // dialog's dismiss() from there.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // 超时后自动关闭对话框
                        if (timer != null) {
                            dismiss();
                        }
                    }
                }, timeout);
            }
        } catch (IllegalArgumentException | WindowManager.BadTokenException exception) {
        }
    }

    /**
     * button handler
     *
     */
    public static final class ButtonHandler extends Handler {
        /**
         * Held weakly so that messages still queued in this handler do not keep a closed dialog
         * alive.
         */
        public WeakReference<DialogInterface> dialogRef;

        public ButtonHandler(DialogInterface dialog) {
            this.dialogRef = new WeakReference<>(dialog);
        }

        /**
         * The button cases use DialogInterface codes (-1 positive, -2 negative, -3 neutral) and
         * call the listener carried in msg.obj with the dialog and that code. Code 1 is the
         * dismiss request, which cannot clash with the negative button codes.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once the dialog has been garbage-collected, every message, button or dismiss, is
            // dropped.
            if (dialogRef.get() == null) {
                return;
            }
            switch (msg.what) {
                case DialogInterface.BUTTON_POSITIVE:
                case DialogInterface.BUTTON_NEGATIVE:
                case DialogInterface.BUTTON_NEUTRAL:
                    // A message whose obj is missing or is not an OnClickListener is ignored
                    // silently.
                    if (msg.obj != null && (msg.obj instanceof DialogInterface.OnClickListener)) {
                        ((DialogInterface.OnClickListener) msg.obj).onClick(dialogRef.get(), msg.what);
                    }
                    break;
                // Sent by Builder.buttonClickListener right after the button message. Because both
                // go to the same handler queue, the caller's listener runs before the dialog
                // closes.
                case 1:
                    // dismiss the dialog and drop pending dismiss messages.
                    if (dialogRef.get() instanceof CustomDialog) {
                        CustomDialog customDialog = (CustomDialog) dialogRef.get();
                        if (customDialog != null && customDialog.isShowing()) {
                            try {
                                customDialog.dismiss();
                            } catch (IllegalArgumentException | WindowManager.BadTokenException exception) {
                            }
                        }
                    }
                    // Drops any further queued dismiss requests, such as from a quick double tap,
                    // so they are not handled again on an already closed dialog.
                    if (hasMessages(1)) {
                        removeMessages(1);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * builder
     *
     */
    public static class Builder {
        /**
         * Used for inflation, string and colour lookups, and pixel conversions throughout create()
         * and bindViews().
         */
        public Context context;

        /**
         * Selects which layout create() inflates and how bindViews() pads and colours it. It
         * defaults to NORMAL.
         */
        public STYLE style;

        /**
         * Filled only by the CIRCLE branch of create(), together with loadingAnimation. create()
         * does not start the animation on it.
         */
        public ImageView deviceImage = null;

        public Animation loadingAnimation;

        public String title;

        public String message;

        public String positiveText;

        public String negativeText;

        public DialogInterface.OnClickListener positiveListener;

        public DialogInterface.OnClickListener negativeListener;

        /**
         * Template built by bindViews() from the handler. The click listener copies it with
         * Message.obtain on each tap, so the template itself is never consumed and can be sent
         * again.
         */
        public Message positiveMessage;

        /**
         * Applied to the checkbox only in the non-new styles, just before that checkbox is hidden.
         */
        public boolean checked = true;

        public Message negativeMessage;

        public View customView;

        /**
         * The dialog from the most recent create(). The same instance is returned to the caller.
         */
        public CustomDialog dialog;

        public boolean cancelable;

        /**
         * When true, gives a title-less message a 24 dp top padding and keeps the layout's own
         * positive text colour in the new styles.
         */
        public boolean compact;

        /**
         * Milliseconds. It is copied to the dialog only when positive.
         */
        public int timeout = -1;

        /**
         * -1 keeps the gravity the layout defines; any other value goes straight to
         * TextView.setGravity.
         */
        public int messageGravity = -1;

        /**
         * Null until create() runs. The click listener and bindViews() both need it, so
         * bindViews() must not run before create() sets it.
         */
        public Handler handler = null;

        public Window window;

        /**
         * A colour int. 0 means keep the layout's colour, so fully transparent black cannot be
         * chosen here.
         */
        public int messageColor = 0;

        /**
         * These defaults match TextView's own, so bindViews() calls setLineSpacing only when one
         * of the two is changed.
         */
        public float lineSpacingExtra = 0.0F;

        public float lineSpacingMultiplier = 1.0F;

        /**
         * Colour resource ids resolved through ContextCompat.getColor, not colour ints. -1 means
         * leave the layout's colour.
         */
        public int negativeTextColor = -1;

        public int positiveTextColor = -1;

        /**
         * Used only by the styles that use HwButton buttons. When it is -1, the default qa_color
         * resource applies.
         */
        public int positiveTextColorNew = -1;

        /**
         * A colour int applied directly, unlike the button colours. 0 means keep the layout's
         * colour, and it is applied only when a title is shown.
         */
        public int titleTextColor = 0;

        /**
         * Listener
         */
        public View.OnClickListener buttonClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // This listener is attached only to a button whose template was just built, so the
                // template matching the tapped id is non-null. A click on a view with any other id
                // leaves m null and sends nothing.
                Message m = null;
                int id = view.getId();
                if (id == R.id.positive_btn) {
                    m = Message.obtain(positiveMessage);
                } else if (id == R.id.negative_btn) {
                    m = Message.obtain(negativeMessage);
                }
                if (m != null) {
                    // The copy goes to the ButtonHandler, which runs the caller's listener. Then a
                    // what == 1 message queued behind it dismisses the dialog.
                    m.sendToTarget();
                    handler.obtainMessage(1).sendToTarget();
                }
                // 将自定义视图从父容器中移除，避免复用时仍挂在旧的父容器上
                if (customView != null) {
                    // The parent must be a LinearLayout or the cast throws ClassCastException.
                    // removeAllViews clears every child of that container, not only customView.
                    LinearLayout parent = (LinearLayout) customView.getParent();
                    if (parent != null) {
                        parent.removeAllViews();
                    }
                }
            }
        };

        /**
         * STYLE normal
         *
         * @param context
         *            context
         */
        public Builder(Context context) {
            // Defaults: NORMAL style, cancelable, not compact. Every other field keeps its
            // declared default.
            this.context = context;
            style = STYLE.NORMAL;
            this.cancelable = true;
            this.compact = false;
        }

        /**
         * message
         *
         * @param messageId
         *            the message
         * @return the Builder
         */
        public Builder setMessage(int messageId) {
            // Resolves through the application-wide context instead of this builder's context. If
            // that context is null, message becomes "", which bindViews() treats as no message and
            // hides the text view.
            Context appContext = AppContextHolder.appContext;
            this.message = appContext != null ? appContext.getString(messageId) : "";
            return this;
        }

        /**
         * Set the Dialog title from String
         *
         * @param title
         *            the title
         * @return this
         */
        public Builder setTitle(int title) {
            // Resolved with the builder's context. An unknown id throws
            // Resources.NotFoundException.
            this.title = context.getString(title);
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         *
         * @param positiveButtonText
         *            the positive string
         * @param listener
         *            the listener
         * @return this
         */
        public Builder setPositiveButton(int positiveButtonText,
                DialogInterface.OnClickListener listener) {
            // getText returns a CharSequence, so the resource must be plain text for the String
            // cast to succeed. The text is upper-cased with the device locale, so under Turkish
            // "confirm" becomes "CONFİRM" with a dotted capital I.
            this.positiveText = (String) context.getText(positiveButtonText);
            if (!TextUtils.isEmpty(this.positiveText)) {
                this.positiveText = this.positiveText.toUpperCase(Locale.getDefault());
            }
            this.positiveListener = listener;
            return this;
        }

        /**
         * Set the negative button resource and it's listener
         *
         * @param negativeButtonText
         *            the negative string
         * @param listener
         *            the listener
         * @return this
         */
        public Builder setNegativeButton(int negativeButtonText,
                DialogInterface.OnClickListener listener) {
            this.negativeText = (String) context.getText(negativeButtonText);
            if (!TextUtils.isEmpty(this.negativeText)) {
                // Unlike the positive label, this one is upper-cased with Locale.ENGLISH, so the
                // same Turkish text becomes "CONFIRM".
                this.negativeText = this.negativeText.toUpperCase(Locale.ENGLISH);
            }
            this.negativeListener = listener;
            return this;
        }

        /**
         * Creates the dialog with the configured style and content.
         *
         * @return the dialog
         */
        public CustomDialog create() {
            // Every build makes a fresh dialog and a fresh handler. Messages prepared by
            // bindViews() always target the dialog being built.
            dialog = new CustomDialog(context, R.style.perrier_CustomDialog);
            handler = new CustomDialog.ButtonHandler(dialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            View layout = null;
            // ITEMS inflates its layout but binds no text or buttons.
            if (style == STYLE.ITEMS) {
                layout = inflater.inflate(context.getResources()
                        .getLayout(R.layout.perrier_custom_dialog_item), null);
            } else if (style == STYLE.NORMAL) {
                layout = inflater.inflate(context.getResources()
                        .getLayout(R.layout.perrier_custom_dialog), null);
                bindViews(layout);
            } else if (STYLE.NORMAL_NEW == style || STYLE.NORMAL_NEW_NO_TITLE == style) {
                layout = inflater.inflate(context.getResources()
                        .getLayout(R.layout.perrier_custom_dialog_new), null);
                bindViews(layout);
            } else if (STYLE.NORMAL_RENEW == style) {
                layout = inflater.inflate(context.getResources()
                        .getLayout(R.layout.perrier_custom_dialog_new), null);
                // The language comes from the system resources, so it follows the device locale,
                // not any app override. From API 24 the first entry of the locale list is used.
                if (layout != null) {
                    Locale locale;
                    if (Build.VERSION.SDK_INT >= 24) {
                        locale = Resources.getSystem().getConfiguration().getLocales().get(0);
                    } else {
                        locale = Resources.getSystem().getConfiguration().locale;
                    }
                    String language = locale.getLanguage();

                    TextView positiveBtn = layout.findViewById(R.id.positive_btn);
                    TextView negativeBtn = layout.findViewById(R.id.negative_btn);
                    LinearLayout.LayoutParams positiveParams;
                    LinearLayout.LayoutParams negativeParams;
                    // 藏语下按钮宽度按 4:6 分配，其余语言平分
                    if (TextUtils.equals(language, "bo")) {
                        // Width 0 with a weight lets the two buttons split the row's free width.
                        // In Tibetan that is 40% positive and 60% negative; every other language
                        // gets 50% each. Height is fixed at 36 dp.
                        positiveParams = new LinearLayout.LayoutParams(0,
                                AppUtils.dpToPx(36.0F),
                                0.4F);
                        negativeParams = new LinearLayout.LayoutParams(0,
                                AppUtils.dpToPx(36.0F),
                                0.6F);
                    } else {
                        positiveParams = new LinearLayout.LayoutParams(0,
                                AppUtils.dpToPx(36.0F),
                                0.5F);
                        negativeParams = new LinearLayout.LayoutParams(0,
                                AppUtils.dpToPx(36.0F),
                                0.5F);
                    }
                    // The layout must contain both button ids, or findViewById returns null and
                    // these calls throw.
                    positiveBtn.setLayoutParams(positiveParams);
                    negativeBtn.setLayoutParams(negativeParams);
                }

                bindViews(layout);
            } else if (style == STYLE.CIRCLE) {
                layout = inflater.inflate(context.getResources()
                        .getLayout(R.layout.perrier_dialog_add_device_binding), null);
                // CIRCLE shows only the message text and the image; no buttons are wired, so this
                // dialog closes by timeout, cancel or a direct dismiss().
                TextView progressTitle = (TextView) layout.findViewById(
                        R.id.dialog_add_device_binding_text);
                if (!TextUtils.isEmpty(message)) {
                    progressTitle.setText(message);
                }
                deviceImage = (ImageView) layout.findViewById(R.id.dialog_add_device_binding_image);

                loadingAnimation = AnimationUtils.loadAnimation(context,
                        R.anim.perrier_add_subclass_device_loading);
                // The linear interpolator makes the loaded animation run at a constant rate.
                LinearInterpolator lir = new LinearInterpolator();
                loadingAnimation.setInterpolator(lir);
            } else if (STYLE.BLE_DIALOG == style) {
                layout = inflater.inflate(context.getResources()
                        .getLayout(R.layout.perrier_custom_whether_open_ble_dialog), null);
                bindViews(layout);
            } else if (STYLE.USER_NONENTITY == style) {
                layout = inflater.inflate(context.getResources()
                        .getLayout(R.layout.perrier_custom_dialog_user_nonentity), null);
                // USER_NONENTITY binds only the title and the negative button, without
                // bindViews(). Its negative button gets the click listener only when both the text
                // and the listener are set.
                TextView tvTitle = (TextView) layout.findViewById(R.id.dialog_title);
                if (!TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }

                TextView negativeBtn = (TextView) layout.findViewById(R.id.negative_btn);
                if (!TextUtils.isEmpty(negativeText)) {
                    negativeBtn.setText(negativeText);
                    if (negativeListener != null) {
                        negativeMessage = handler.obtainMessage(
                                DialogInterface.BUTTON_NEGATIVE, negativeListener);
                        negativeBtn.setOnClickListener(buttonClickListener);
                    }
                }
            } else if (style == STYLE.LOADING) {
                // LOADING shows only the message. If message is empty, the layout's own text
                // stays.
                layout = inflater.inflate(context.getResources()
                        .getLayout(R.layout.perrier_wait_dialog), null);
                TextView progressTitle = (TextView) layout.findViewById(
                        R.id.wating_dialog_msg);
                if (!TextUtils.isEmpty(message)) {
                    progressTitle.setText(message);
                }
            }

            dialog.addContentView(layout, new WindowManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            // Cancelable follows the builder flag, and any cancel listener is cleared. Back-press
            // cancel therefore closes the dialog without calling any button listener.
            dialog.setCancelable(this.cancelable);
            dialog.setOnCancelListener(null);
            window = dialog.getWindow();
            // Window size is set by a helper from the dialog window and the builder context.
            AppUtils.setDialogWindowSize(window, context);
            // Copied only when positive so that show() knows whether to arm its timer.
            if (timeout > 0) {
                dialog.timeout = timeout;
            }
            return dialog;
        }

        /**
         * Bind the content views.
         *
         * @param layout
         *            the dialog content view.
         */
        public final void bindViews(View layout) {
            // Fills the title, message, buttons and optional custom view of an inflated layout,
            // choosing paddings and colours by style. The layout must contain dialog_title,
            // title_divider, dialog_device_title, dialog_message, dialog_content, both buttons and
            // dialog_checkbox, because each lookup is used without a null check.
            TextView tvTitle = (TextView) layout.findViewById(R.id.dialog_title);

            ImageView titleDivider = layout.findViewById(R.id.title_divider);
            ImageView deviceTitleDivider = layout.findViewById(R.id.dialog_device_title);
            TextView tvMessage = (TextView) layout.findViewById(R.id.dialog_message);
            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
                titleDivider.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(null)) {
                    tvMessage.setPadding(WindowUtils.dpToPxWithContext(context, 8.0F),
                            0,
                            0, WindowUtils.dpToPxWithContext(context, 8.0F));
                } else {
                    // Without a title, the message gets top padding 24 dp for NORMAL_RENEW or
                    // compact, otherwise 8 dp, and 8 dp at the bottom. For example, compact NORMAL
                    // gives padding (0, 24 dp, 0, 8 dp).
                    tvMessage.setPadding(0,
                            style == STYLE.NORMAL_RENEW || compact
                            ? WindowUtils.dpToPxWithContext(context, 24.0F)
                            : WindowUtils.dpToPxWithContext(context, 8.0F), 0,
                            WindowUtils.dpToPxWithContext(context, 8.0F));
                }
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                // The newer styles never show the divider under the title, even when a title is
                // set.
                if (STYLE.NORMAL_NEW == style || STYLE.NORMAL_RENEW == style
                        || STYLE.NORMAL_NEW_NO_TITLE == style) {
                    titleDivider.setVisibility(View.GONE);
                } else {
                    titleDivider.setVisibility(View.VISIBLE);
                }
                tvTitle.setText(title);
                // With a title, all message padding is cleared. A later single-line check can
                // still set it back to 8 dp.
                tvMessage.setPadding(0, 0,
                        0, 0);
                if (titleTextColor != 0) {
                    tvTitle.setTextColor(titleTextColor);
                }
            }

            LinearLayout dialog_content = (LinearLayout) layout.findViewById(R.id.dialog_content);
            if (TextUtils.isEmpty(null)) {
                deviceTitleDivider.setVisibility(View.GONE);
                // NORMAL_NEW_NO_TITLE gets 24 dp of content padding on the left, top and right,
                // and none at the bottom.
                if (STYLE.NORMAL_NEW_NO_TITLE == style) {
                    dialog_content.setPadding(WindowUtils.dpToPxWithContext(context, 24.0F),
                            WindowUtils.dpToPxWithContext(context, 24.0F),
                            WindowUtils.dpToPxWithContext(context, 24.0F),
                            WindowUtils.dpToPxWithContext(context, 0.0F));
                }
            }

            // These four styles treat their buttons as plain TextViews. Every other style casts
            // them to HwButton, so its layout must really use HwButton for both ids.
            boolean isNewDialog = STYLE.NORMAL_NEW == style
                    || STYLE.NORMAL_RENEW == style
                    || STYLE.NORMAL_NEW_NO_TITLE == style
                    || STYLE.BLE_DIALOG == style;
            if (isNewDialog) {
                TextView positiveBtn = (TextView) layout.findViewById(R.id.positive_btn);
                TextView negativeBtn = (TextView) layout.findViewById(R.id.negative_btn);
                View divider = layout.findViewById(R.id.divider);
                CheckBox checkBox = (CheckBox) layout.findViewById(R.id.dialog_checkbox);
                if (!TextUtils.isEmpty(positiveText)) {
                    // Colour precedence: an explicit resource id wins, otherwise qa_color applies
                    // unless compact is set, in which case the layout colour stays.
                    if (positiveTextColor != -1) {
                        positiveBtn.setTextColor(ContextCompat.getColor(context, positiveTextColor));
                    } else if (!compact) {
                        positiveBtn.setTextColor(ContextCompat.getColor(context,
                                com.huawei.perrier.R.color.qa_color));
                    }
                    positiveBtn.setVisibility(View.VISIBLE);
                    positiveBtn.setText(positiveText);

                    if (positiveListener != null) {
                        positiveMessage = handler.obtainMessage(
                                DialogInterface.BUTTON_POSITIVE, positiveListener);
                        positiveBtn.setOnClickListener(buttonClickListener);
                    }
                } else {
                    // The divider between the buttons is hidden as soon as either button is
                    // missing.
                    positiveBtn.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(negativeText)) {
                    negativeBtn.setVisibility(View.VISIBLE);
                    negativeBtn.setText(negativeText);
                    if (negativeTextColor != -1) {
                        negativeBtn.setTextColor(ContextCompat.getColor(context, negativeTextColor));
                    }
                    if (negativeListener != null) {
                        negativeMessage = handler.obtainMessage(DialogInterface.BUTTON_NEGATIVE, negativeListener);
                        negativeBtn.setOnClickListener(buttonClickListener);
                    }
                } else {
                    negativeBtn.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                    // A lone positive button has its margins cleared so it spans the row without
                    // the gap meant for the pair.
                    if (positiveBtn.getVisibility() == View.VISIBLE) {
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) positiveBtn.getLayoutParams();
                        linearParams.setMargins(0, 0, 0, 0);
                        positiveBtn.setLayoutParams(linearParams);
                    }
                }
                // 不显示多选框
                checkBox.setVisibility(View.GONE);
            } else {
                HwButton positiveBtn = (HwButton) layout.findViewById(R.id.positive_btn);
                HwButton negativeBtn = (HwButton) layout.findViewById(R.id.negative_btn);
                CheckBox checkBox = (CheckBox) layout.findViewById(R.id.dialog_checkbox);
                checkBox.setChecked(checked);
                // The positive colour is applied whether or not the button ends up visible. When
                // it is -1, qa_color is used.
                if (positiveTextColorNew != -1) {
                    positiveBtn.setTextColor(ContextCompat.getColor(context, positiveTextColorNew));
                } else {
                    positiveBtn.setTextColor(ContextCompat.getColor(context,
                            com.huawei.perrier.R.color.qa_color));
                }
                if (negativeTextColor != -1) {
                    negativeBtn.setTextColor(ContextCompat.getColor(context, negativeTextColor));
                }
                if (!TextUtils.isEmpty(positiveText)) {
                    positiveBtn.setVisibility(View.VISIBLE);
                    positiveBtn.setText(positiveText);

                    if (positiveListener != null) {
                        positiveMessage = handler.obtainMessage(
                                DialogInterface.BUTTON_POSITIVE, positiveListener);
                        positiveBtn.setOnClickListener(buttonClickListener);
                    }
                } else {
                    positiveBtn.setVisibility(View.GONE);
                    // With only one of the two buttons shown, the remaining button gets the
                    // single-button click background.
                    negativeBtn.setBackgroundResource(R.drawable.perrier_common_dialog_button_click_bg);
                }

                if (!TextUtils.isEmpty(negativeText)) {
                    negativeBtn.setVisibility(View.VISIBLE);
                    negativeBtn.setText(negativeText);

                    if (negativeListener != null) {
                        negativeMessage = handler.obtainMessage(
                                DialogInterface.BUTTON_NEGATIVE, negativeListener);
                        negativeBtn.setOnClickListener(buttonClickListener);
                    }
                } else {
                    negativeBtn.setVisibility(View.GONE);
                    positiveBtn.setBackgroundResource(R.drawable.perrier_common_dialog_button_click_bg);
                    if (positiveBtn.getVisibility() == View.VISIBLE) {
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) positiveBtn.getLayoutParams();
                        linearParams.setMargins(0, 0, 0, 0);
                        positiveBtn.setLayoutParams(linearParams);
                    }
                }
                // 不显示多选框
                checkBox.setVisibility(View.GONE);
            }
            // At most 12 lines are shown; with the scrolling movement method, longer messages
            // scroll inside the text view.
            tvMessage.setMaxLines(12);
            if (messageGravity != -1) {
                tvMessage.setGravity(messageGravity);
            }
            tvMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
            // setLineSpacing is called only when a value differs from the view's current spacing,
            // so a layout-defined spacing survives the default builder values.
            if (lineSpacingMultiplier != tvMessage.getLineSpacingMultiplier()
                    || lineSpacingExtra != tvMessage.getLineSpacingExtra()) {
                tvMessage.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);
            }
            // 判断是否有定制的customView
            if (customView != null) {
                // A custom view replaces all content, including the message. It is detached from
                // any earlier parent first, because a View with a parent cannot be added again and
                // addView would throw IllegalStateException.
                dialog_content.removeAllViews();
                ViewGroup contentOld = (ViewGroup) customView.getParent();
                if (contentOld != null) {
                    contentOld.removeAllViews();
                }
                dialog_content.addView(customView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                if (!TextUtils.isEmpty(message)) {
                    tvMessage.setText(message);
                    if (messageColor != 0) {
                        tvMessage.setTextColor(messageColor);
                    }
                    // The minimum content width comes from a dimension resource and applies only
                    // when a message is shown.
                    dialog_content.setMinimumWidth((int) context.getResources()
                            .getDimension(R.dimen.perrier_custom_dialog_min_width));
                    // 如果信息只有一行，四周留出8dp并水平居中
                    tvMessage.post(new Runnable() {

                        @Override
                        public void run() {
                            // Posted so it runs after layout, when getLineCount is meaningful. A
                            // single-line message then gets 8 dp on every side and horizontal
                            // centring, which replaces the padding and gravity set earlier.
                            if (tvMessage.getLineCount() == 1) {
                                int paddings = WindowUtils.dpToPxWithContext(context, 8.0F);
                                tvMessage.setPadding(paddings,
                                        paddings,
                                        paddings,
                                        paddings);
                                tvMessage.setGravity(Gravity.CENTER_HORIZONTAL);
                            }
                        }
                    });
                } else {
                    // With no message and no custom view, the message view is hidden and the
                    // content padding is set to 12 dp left, top and right with none at the bottom,
                    // using the application context for the conversion.
                    tvMessage.setVisibility(View.GONE);

                    TextView keyGuardTextView = (TextView) dialog_content
                            .findViewById(R.id.dialog_message_key_guard);
                    TextView dualAuthLockTextView = (TextView) dialog_content
                            .findViewById(R.id.dialog_message_dual_auth);
                    TextView agreeMessageTextView = (TextView) dialog_content
                            .findViewById(R.id.dialog_agreemessage);
                    TextView rootLockView = (TextView) dialog_content
                            .findViewById(R.id.dialog_message_root);

                    dialog_content.setPadding(WindowUtils.dpToPxWithContext(AppContextHolder.appContext,
                            12.0F),
                            WindowUtils.dpToPxWithContext(AppContextHolder.appContext,
                                    12.0F),
                            WindowUtils.dpToPxWithContext(AppContextHolder.appContext,
                                    12.0F),
                            WindowUtils.dpToPxWithContext(AppContextHolder.appContext, 0.0F));

                    if (!TextUtils.isEmpty(null)) {
                        agreeMessageTextView.setVisibility(View.VISIBLE);
                        agreeMessageTextView.setText(null);
                        agreeMessageTextView.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        agreeMessageTextView.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        keyGuardTextView.setVisibility(View.VISIBLE);
                        keyGuardTextView.setText(null);
                    } else {
                        keyGuardTextView.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        dualAuthLockTextView.setVisibility(View.VISIBLE);
                        dualAuthLockTextView.setText(null);
                    } else {
                        dualAuthLockTextView.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        rootLockView.setVisibility(View.VISIBLE);
                        rootLockView.setText(null);
                    } else {
                        rootLockView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
