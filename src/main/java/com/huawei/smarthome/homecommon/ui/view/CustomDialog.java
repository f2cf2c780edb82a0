/*
 * Builds and shows a styled Android dialog. Callers fill a Builder through its setters and public
 * fields, then call create(), which inflates one layout chosen by Style, binds title, message,
 * image, checkbox and buttons, and then sets the cancel, dismiss and key listeners and the window
 * settings. Most button clicks go through buttonClickListener, which sends copies of prepared
 * Messages to a ButtonHandler tied to the dialog; the handler calls the
 * DialogInterface.OnClickListener and, for what code 1, dismisses the dialog. A positive timeout
 * copied into the dialog makes show() start a Timer that dismisses it later, and dismiss() cancels
 * that Timer.
 */
package com.huawei.smarthome.homecommon.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cafebabe.AdjustTextRunnable;
import cafebabe.HostItemClickListener;
import cafebabe.ItemCheckedChangeListener;
import cafebabe.ItemNegativeClickListener;
import cafebabe.ListItemClickListener;
import cafebabe.Logger;
import cafebabe.BlurOutlineHelper;
import cafebabe.DeviceImageLoader;
import cafebabe.PromptLinkSpan;
import cafebabe.WindowUtils;
import cafebabe.AppContext2;
import cafebabe.NegativeClickListener;
import cafebabe.PositiveClickListener;

import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.homecommon.R;
import com.huawei.smarthome.homecommon.ui.adapter.DialogListViewAdapter;
import com.huawei.smarthome.homecommon.ui.adapter.IotHostListAdapter;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 对话框
 *
 */
public class CustomDialog extends Dialog {
    public static final String TAG = CustomDialog.class.getSimpleName();
    public String title;
    public String message;
    /**
     * Created by show() only when timeout is positive; dismiss() cancels it, so a dialog closed
     * early does not run its pending task.
     */
    public Timer timer;
    public String subtitle;
    /**
     * Delay in milliseconds before show() dismisses the dialog by itself; zero or negative,
     * including the default -1, starts no timer. Builder.create() copies the builder's value here
     * only when it is positive.
     */
    public int timeout = -1;

    /**
     * Uses R.style.CustomDialog, the same theme the two-argument constructor picks when
     * transparent is false.
     */
    public CustomDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
    }

    public CustomDialog(@NonNull Context context, boolean transparent) {
        super(context, transparent ? R.style.CustomDialogAllTransparent : R.style.CustomDialog);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    /**
     * 按钮点击及自动关闭的消息处理
     */
    public static final class ButtonHandler extends Handler {
        /**
         * Held weakly so that messages still queued on this handler do not keep the dialog
         * reachable; handleMessage drops any message once the reference is cleared.
         */
        public WeakReference<DialogInterface> dialogRef;

        /**
         * The implicit super() is Handler's no-argument constructor, so messages are handled on
         * the Looper of the thread that calls Builder.create().
         */
        public ButtonHandler(DialogInterface dialog) {
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // A cleared reference means the dialog is gone, so the message is dropped without
            // calling any listener or dismissing.
            if (dialogRef.get() == null) {
                return;
            }
            // The three button codes are DialogInterface's negative constants (-1, -2, -3), so
            // they cannot collide with the code 1 used for the auto-dismiss request.
            switch (message.what) {
                case DialogInterface.BUTTON_POSITIVE:
                case DialogInterface.BUTTON_NEGATIVE:
                case DialogInterface.BUTTON_NEUTRAL:
                    // obj carries the listener placed by handler.obtainMessage(code, listener) in
                    // the Builder; any other payload is ignored. The listener receives the dialog
                    // and the same button code.
                    Object traObj = message.obj;
                    if (traObj != null && (traObj instanceof DialogInterface.OnClickListener)) {
                        ((DialogInterface.OnClickListener) traObj).onClick(dialogRef.get(), message.what);
                    }
                    break;
                // Code 1 is the auto-dismiss request that buttonClickListener sends when
                // autoDismiss is true.
                case 1:
                    DialogInterface traDialog = dialogRef.get();
                    if (traDialog instanceof CustomDialog) {
                        CustomDialog dialog = (CustomDialog) traDialog;
                        // 进行自动销毁Dialog
                        if(dialog.isShowing()) {
                            // This calls CustomDialog's own dismiss(), which also cancels the
                            // timeout Timer and logs the window errors it catches.
                            try {
                                dialog.dismiss();
                            } catch (IllegalArgumentException exception) {
                                String tag = TAG;
                            } catch (WindowManager.BadTokenException exception) {
                                Logger.error(false, TAG, "CustomDialog--ButtonHandler--WindowManager.BadTokenException");
                            }
                        }
                    }
                    // Drops further queued dismiss requests, for example from a second quick tap,
                    // because the dialog has already been closed.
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
     * 风格
     *
     */
    public enum Style {
        /**
         * NORMAL uses custom_dialog through initNormalView; LOADING and PROGRESS share wait_dialog
         * and show only the message; ITEMS is a single-choice list with its own buttons; ITEMS_NEW
         * is a list whose row flags come from checkedItems.
         */
        NORMAL, LOADING, PROGRESS, ITEMS, ITEMS_NEW,
        /**
         * 设备弹窗风格
         */
        NORMAL_DEVICE,
        /**
         * 设备弹窗风格用于子设备分组
         */
        DEVICE_GROUP_GUIDE,
        /**
         * 新风格自定义弹窗
         */
        NORMAL_NEW,
        /**
         * Same layout as NORMAL_NEW, but create() replaces the button params with 36dp-high,
         * weight-split buttons, and initNormalView gives a title-less message 24dp top padding.
         */
        NORMAL_RENEW,
        /**
         * 不带标题风格
         */
        NORMAL_NEW_NO_TITLE,
        /**
         * Shows dialog_add_device_binding with only the message text and no buttons wired.
         */
        CIRCLE,
        /**
         * 蓝牙弹窗
         */
        BLE_DIALOG,
        /**
         * 用户非实体控制器弹窗
         */
        USER_NONENTITY,
        /**
         * 标题、信息、button的布局
         */
        TITLE_MESSAGE_BUTTON
    }

    /**
     * Cancels the timeout Timer before closing. Errors raised while the window is removed are
     * logged and swallowed, so callers never see them from this method.
     */
    @Override
    public void dismiss() {
        try {
            if (timer != null) {
                timer.cancel();
            }
            super.dismiss();
        } catch (IllegalArgumentException exception) {
            Logger.error(true, TAG, "CustomDialog--dismiss--IllegalArgumentException");
        } catch (WindowManager.BadTokenException exception) {
            Logger.error(true, TAG, "CustomDialog--dismiss--WindowManager.BadTokenException");
        } catch (IllegalStateException exception) {
            Logger.error(true, TAG, "CustomDialog--dismiss--IllegalStateException");
        }
    }

    @Override
    public void show() {
        try {
            super.show();
            // The timer starts only after super.show() returns without throwing, so a failed show
            // leaves no pending dismissal. Example: timeout 3000 closes the dialog about three
            // seconds after it appears.
            if (timeout > 0) {
                timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        // The TimerTask runs on the Timer's own background thread, not on the
                        // thread that called show().
                        if (timer != null) {
                            CustomDialog.this.dismiss();
                        }
                    }
                };
                timer.schedule(task, timeout);
            }
        } catch (IllegalArgumentException exception) {
            Logger.error(true, TAG, "CustomDialog--show--IllegalArgumentException");
        } catch (WindowManager.BadTokenException exception) {
            Logger.error(true, TAG, "CustomDialog--show--WindowManager.BadTokenException");
        } catch (IllegalStateException exception) {
            Logger.error(true, TAG, "CustomDialog--show--IllegalStateException");
        }
    }

    /**
     * 建造器
     *
     */
    public static class Builder {
        /**
         * Used to inflate layouts and resolve strings, colors and dimensions; create() checks it
         * with isContextInvalid() before inflating anything.
         */
        public Context context;
        public boolean cancelable;
        /**
         * When true, create() forces the dialog cancelable and turns off cancel on outside touch,
         * overriding the cancelable value.
         */
        public boolean canceledOnTouchOutside;
        /**
         * Chooses the CustomDialogAllTransparent theme in the dialog constructor.
         */
        public boolean transparent;
        /**
         * Replaced by a ButtonHandler for the new dialog on each create(); the button Messages
         * below are obtained from it, so they target that dialog.
         */
        public Handler handler = null;
        /**
         * Reset to the new dialog's window near the end of create(); before that, the device
         * styles use it only when dialog is null.
         */
        public Window window;
        public String title;
        /**
         * The setters store button labels upper-cased in the current locale; a null label blanks
         * or hides the button, depending on the style.
         */
        public String positiveText;
        public String negativeText;
        public String message;
        /**
         * Read only by TITLE_MESSAGE_BUTTON, and only when message is non-null.
         */
        public String subMessage;
        /**
         * Zero leaves the layout's gravity. It is applied only when message text is shown, after
         * gravity, so it overrides gravity there.
         */
        public int messageGravity = 0;
        /**
         * A color int passed straight to setTextColor, not a resource id; zero means unset, so
         * fully transparent black cannot be chosen.
         */
        public int messageColor = 0;
        /**
         * Color resource ids resolved with ContextCompat.getColor; -1 means the default or layout
         * color. positiveColor applies only to the NORMAL HwButton layout, while positiveTextColor
         * applies to the NORMAL_NEW group and the device styles.
         */
        public int positiveColor = -1;
        public int negativeColor = -1;
        /**
         * A color int, not a resource id; zero leaves the layout color.
         */
        public int titleColor = 0;
        public View customView;
        /**
         * Besides the top padding of a title-less message, this flag also sets the ITEMS adapter's
         * last-item remark and, in the NORMAL_NEW group, skips the default blue positive color.
         */
        public boolean showTopPadding;
        /**
         * When set, the image is loaded into the dialog's image view and the message and content
         * padding change in initNormalView.
         */
        public String imagePath;
        /**
         * Milliseconds; create() copies it to the dialog only when it is positive.
         */
        public int timeout = -1;
        /**
         * Drawable resource set on the image view after the imagePath load has been requested;
         * zero means unset.
         */
        public int imageResId = 0;
        /**
         * Initial checked state of the checkbox in the NORMAL HwButton layout.
         */
        public boolean checkedByDefault = true;
        /**
         * Gravity for the message in NORMAL_DEVICE and the initNormalView styles; -1 keeps the
         * layout's gravity.
         */
        public int gravity = -1;
        /**
         * setLineSpacing is called only when either value differs from what the message view
         * already has.
         */
        public float lineSpacingExtra = 0;
        public float lineSpacingMultiplier = 1.0f;
        public String checkBoxText;
        /**
         * Shown in the extra message rows only when neither customView nor message is set. When
         * both this and rootMessage are shown, the key guard text gets an 8dp top margin below the
         * root text.
         */
        public String keyGuardMessage;
        public String rootMessage;
        public OnClickListener positiveListener;
        public OnClickListener negativeListener;
        public OnCancelListener cancelListener;
        public OnDismissListener dismissListener;
        public OnKeyListener keyListener;
        public AdapterView.OnItemClickListener itemClickListener;
        /**
         * Handed to the list adapters as is, not copied; null becomes a new empty list.
         */
        public List<String> items;
        /**
         * Cloned before it goes to the ITEMS_NEW adapter, so the adapter and the builder hold
         * separate arrays.
         */
        public boolean[] checkedItems;
        /**
         * Templates built during create(). Each click sends a copy, because a Message that has
         * been sent is recycled and cannot be sent again.
         */
        public Message positiveMessage;
        public Message negativeMessage;
        /**
         * The dialog from the latest create(); a second create() replaces it and its handler.
         */
        public CustomDialog dialog;
        public Style style;
        /**
         * When true, TITLE_MESSAGE_BUTTON keeps the middle layout's margins even without a title.
         */
        public boolean skipMargins;
        public TextView bindingText;
        /**
         * Button text length that decides stacked buttons in NORMAL_NEW and NORMAL_NEW_NO_TITLE;
         * each unit counts as 16dp.
         */
        public int textLength;
        /**
         * Initially selected row in ITEMS, applied to both the ListView and the adapter.
         */
        public int checkedItem = 0;
        public CompoundButton.OnCheckedChangeListener checkedChangeListener;
        /**
         * Assigned by create() in TITLE_MESSAGE_BUTTON and in the NORMAL_NEW group; other styles
         * leave them as they were.
         */
        public TextView negativeButton;
        public TextView positiveButton;
        public int positiveTextColor = -1;
        /**
         * When true, each click through buttonClickListener also queues a dismiss request on the
         * handler.
         */
        public boolean autoDismiss = true;
        /**
         * Shows the checkbox even when no checkedChangeListener is set.
         */
        public boolean showCheckBox;
        public boolean isSupportDarkTheme;

        /**
         * Constructs a new builder, with the default style.
         *
         * @param context The parent context that will be used.
         */
        public Builder(@NonNull Context context) {
            this.context = context;
            // Defaults are NORMAL style, cancelable, the opaque theme, no outside-touch override
            // and no extra top padding.
            this.style = Style.NORMAL;
            this.cancelable = true;
            this.transparent = false;
            this.canceledOnTouchOutside = false;
            this.showTopPadding = false;
        }

        /**
         * 设置进度框的Message
         *
         * @param messageId 资源id
         * @return Builder
         */
        public Builder setMessage(int messageId) {
            // Resolves the id through AppContext2 rather than through this.context.
            this.message = AppContext2.getString(messageId);
            return this;
        }
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * 设置进度框的title
         *
         * @param titleId 资源id
         * @return Builder
         */
        public Builder setTitle(int titleId) {
            // Unlike setMessage(int), this resolves through the builder's context, which must be
            // non-null.
            this.title = context.getString(titleId);
            return this;
        }

        /**
         * 提示短线点击事件内容
         * @param promptLinkCallback 提示短线点击事件内容
         * @param productId 产品id
         * @param isThirdDevice 是否三方设备
         * @return Builder
         */
        public Builder setMessagePrompt(PromptLinkSpan.PromptLinkCallback promptLinkCallback,
            String productId, boolean isThirdDevice) {
            Logger.info(true, TAG, "setMessagePrompt enter ...");
            // customView must already be set with setView, or this returns without changes. The
            // prompt TextView is looked up inside customView, so that view must contain
            // dialog_device_offline_prompt.
            if (customView == null || context == null || promptLinkCallback == null) {
                return this;
            }
            TextView promptTv = (TextView) customView.findViewById(R.id.dialog_device_offline_prompt);
            // A transparent highlight stops the link from showing a colored box when it is tapped.
            promptTv.setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent));
            String hotPointText = context.getString(R.string.common_device_offline_link);
            Logger.info(true, TAG, "setMessagePrompt isThirdDevice is ", String.valueOf(isThirdDevice));
            // For product id "001" or third-party devices, the same prompt is shown as plain text
            // with no clickable link.
            if ("001".equals(productId) || isThirdDevice) {
                String dialogPromptMessage =
                        context.getString(R.string.common_device_offline_prompt_1, hotPointText);
                promptTv.setText(dialogPromptMessage);
                return this;
            }
            String dialogPromptMessage =
                    context.getString(R.string.common_device_offline_prompt_1, hotPointText);
            SpannableString spanString = new SpannableString(dialogPromptMessage);
            // The span covers the first occurrence of the link text inside the formatted prompt.
            // Example: for the prompt "Device offline. View help" and the link text "View help",
            // the span runs from index 16 to 25.
            int start = spanString.toString().indexOf(hotPointText);
            spanString.setSpan(new PromptLinkSpan(promptLinkCallback, productId), start,
                start + hotPointText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            promptTv.setText(spanString);
            // LinkMovementMethod is what passes taps on the span to PromptLinkSpan.
            promptTv.setMovementMethod(LinkMovementMethod.getInstance());
            return this;
        }

        /**
         * Set positive name
         *
         * @param buttonId Button text resource id
         * @param listener Listener
         * @return Builder
         */
        public Builder setPositiveButton(int buttonId, OnClickListener listener) {
            // If the context is null or the lookup returns null, any earlier positiveText is kept
            // and is still upper-cased below.
            if (this.context != null) {
                CharSequence text = this.context.getText(buttonId);
                // Styled resource text (a Spanned) is stored as its plain string.
                if (text != null) {
                    this.positiveText = String.valueOf(text);
                }
            }
            if (!TextUtils.isEmpty(this.positiveText)) {
                // Upper-casing follows the current locale's rules, so "ok" becomes "OK"; with a
                // null locale the text stays as given.
                Locale nowDefaultLocale = LanguageUtil.getCurrentLocale();
                if (nowDefaultLocale != null) {
                    this.positiveText = this.positiveText.toUpperCase(nowDefaultLocale);
                }
            }
            this.positiveListener = listener;
            return this;
        }

        /**
         * Set positive name
         *
         * @param buttonId Button text
         * @param listener Listener
         * @return Builder
         */
        public Builder setPositiveButton(CharSequence buttonId, OnClickListener listener) {
            // A null label keeps the earlier positiveText, but the listener is still replaced.
            if (buttonId != null) {
                this.positiveText = buttonId.toString();
                if (!TextUtils.isEmpty(this.positiveText)) {
                    Locale nowDefaultLocale = LanguageUtil.getCurrentLocale();
                    if (nowDefaultLocale != null) {
                        this.positiveText = this.positiveText.toUpperCase(nowDefaultLocale);
                    }
                }
            }
            this.positiveListener = listener;
            return this;
        }

        /**
         * Set negative name
         *
         * @param buttonId Button text resource id
         * @param listener Listener
         * @return Builder
         */
        public Builder setNegativeButton(int buttonId, OnClickListener listener) {
            // The context is used here without a null check, so it must be set. A null text keeps
            // the earlier negativeText, while the listener is always replaced.
            CharSequence text = this.context.getText(buttonId);
            if (text != null) {
                this.negativeText = String.valueOf(text);
                if (!TextUtils.isEmpty(this.negativeText)) {
                    Locale nowDefaultLocale = LanguageUtil.getCurrentLocale();
                    if (nowDefaultLocale != null) {
                        this.negativeText = this.negativeText.toUpperCase(nowDefaultLocale);
                    }
                }
            }
            this.negativeListener = listener;
            return this;
        }

        /**
         * Set negative name
         *
         * @param buttonId Button text
         * @param listener Listener
         * @return Builder
         */
        public Builder setNegativeButton(CharSequence buttonId, OnClickListener listener) {
            // As with the positive variant, a null label keeps the earlier text but still replaces
            // the listener.
            if (buttonId != null) {
                this.negativeText = buttonId.toString();
                if (!TextUtils.isEmpty(this.negativeText)) {
                    Locale nowDefaultLocale = LanguageUtil.getCurrentLocale();
                    if (nowDefaultLocale != null) {
                        this.negativeText = this.negativeText.toUpperCase(nowDefaultLocale);
                    }
                }
            }
            this.negativeListener = listener;
            return this;
        }

        /**
         * Must not be null: create() switches on the style, and a switch on null throws
         * NullPointerException.
         */
        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        /**
         * create() moves this view into the dialog; setMessagePrompt needs it to be set first.
         */
        public Builder setView(View view) {
            this.customView = view;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Takes a color resource id, which is resolved later with ContextCompat.getColor.
         */
        public Builder setPositiveTextColor(int colorResId) {
            this.positiveTextColor = colorResId;
            return this;
        }

        public Builder setIsSupportDarkTheme(boolean isSupportDarkTheme) {
            this.isSupportDarkTheme = isSupportDarkTheme;
            return this;
        }

        /**
         * 获取dialog
         *
         * @return CustomDialog
         */
        public CustomDialog create() {
            // Each call builds a new dialog and a ButtonHandler tied to it; every Message obtained
            // later in this method targets that handler.
            this.dialog = new CustomDialog(context, transparent);

            this.handler = new ButtonHandler(dialog);

            // With no usable context, no layout is inflated. The dialog gets only the blurred
            // background and none of the builder's flags, listeners or timeout.
            if (isContextInvalid()) {
                BlurOutlineHelper.setBlurBackground(dialog.getWindow(), null, R.drawable.background_dialog);
                return dialog;
            }
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View theView = null;
            switch (style) {
                // LOADING and PROGRESS share wait_dialog and use only the message; title and
                // buttons are ignored.
                case LOADING:
                case PROGRESS: {
                    theView = inflater.inflate(context.getResources().getLayout(R.layout.wait_dialog), null);
                    TextView message = theView.findViewById(R.id.wating_dialog_msg);
                    if (!TextUtils.isEmpty(this.message)) {
                        message.setText(this.message);
                    }
                    break;
                }
                case CIRCLE:
                    theView = inflater.inflate(context.getResources().getLayout(R.layout.dialog_add_device_binding),
                            null);
                    bindingText = theView.findViewById(R.id.dialog_add_device_binding_text);
                    if (!TextUtils.isEmpty(this.message)) {
                        bindingText.setText(this.message);
                    }
                    break;
                case NORMAL:
                    theView = inflater.inflate(context.getResources().getLayout(R.layout.custom_dialog), null);
                    initNormalView(theView);
                    break;
                case ITEMS: {
                    theView = inflater.inflate(context.getResources().getLayout(R.layout.custom_dialog_item), null);
                    TextView titleView = theView.findViewById(R.id.dialog_title);
                    CheckBox checkBox = theView.findViewById(R.id.dialog_checkbox);
                    // Without a change listener the checkbox is hidden, but
                    // ItemCheckedChangeListener is still attached below.
                    if (checkedChangeListener == null) {
                        checkBox.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(this.title)) {
                        titleView.setVisibility(View.GONE);
                    } else {
                        titleView.setVisibility(View.VISIBLE);
                        titleView.setText(this.title);
                    }
                    Button positiveBtn = theView.findViewById(R.id.positive_btn);
                    Button negativeBtn = theView.findViewById(R.id.negative_btn);
                    // Empty labels keep the layout's own button texts. These buttons use their own
                    // listener classes, not buttonClickListener.
                    if (!TextUtils.isEmpty(negativeText)) {
                        negativeBtn.setText(negativeText);
                    }
                    if (!TextUtils.isEmpty(positiveText)) {
                        positiveBtn.setText(positiveText);
                    }
                    IotHostListAdapter hostListAdapter = new IotHostListAdapter(context);
                    // The builder's list is used directly; null becomes an empty list so that
                    // size() and the adapter never see null.
                    if (items == null) {
                        hostListAdapter.items = new ArrayList<>();
                    } else {
                        hostListAdapter.items = items;
                    }
                    Logger.info(true, IotHostListAdapter.logTag, "notifyDataSetChanged mData.size() is ",
                            hostListAdapter.items.size());
                    hostListAdapter.notifyDataSetChanged();
                    // showTopPadding is reused here as the adapter's last-item remark flag.
                    hostListAdapter.showLastItemRemark = showTopPadding;
                    ListView hostListView = theView.findViewById(R.id.dialog_list_view);
                    hostListView.setAdapter(hostListAdapter);
                    // The initial selection is shown twice: as the ListView checked state and as
                    // the adapter's checkedPosition. The click listener keeps both in step.
                    hostListView.setItemChecked(checkedItem, true);
                    hostListAdapter.checkedPosition = checkedItem;
                    hostListView.setOnItemClickListener(new ItemClickListener(hostListAdapter, hostListView));
                    negativeBtn.setOnClickListener(new ItemNegativeClickListener(this));
                    // HostItemClickListener receives the adapter that holds checkedPosition, while
                    // the negative and checkbox listeners receive only this builder.
                    positiveBtn.setOnClickListener(new HostItemClickListener(this, hostListAdapter));
                    checkBox.setOnCheckedChangeListener(new ItemCheckedChangeListener(this));
                    break;
                }
                case NORMAL_DEVICE: {
                    theView = inflater.inflate(context.getResources()
                            .getLayout(R.layout.custom_dialog_device_discovery), null);
                    // The message is set even when null, which leaves the TextView empty; gravity
                    // applies only when it is not -1.
                    TextView tvMsg = theView.findViewById(R.id.dialog_message);
                    tvMsg.setText(this.message);
                    setDeviceButtons(theView);
                    if (gravity != -1) {
                        tvMsg.setGravity(gravity);
                    }
                    ImageView dialogDeviceImage = theView.findViewById(R.id.dialog_device_image);
                    // The image path is loaded first, and a non-zero imageResId is then set on the
                    // same view.
                    if (!TextUtils.isEmpty(imagePath)) {
                        DeviceImageLoader.loadSquareImage(dialogDeviceImage, imagePath, DeviceImageLoader.defaultIconResId);
                    }
                    if (imageResId != 0) {
                        dialogDeviceImage.setImageResource(imageResId);
                    }
                    // dialog was assigned at the start of create(), so its window is used; the
                    // window field is only the fallback. All styles get the blurred background
                    // again further down.
                    BlurOutlineHelper.setWindowBlur(dialog != null ? dialog.getWindow() : window, theView,
                            R.drawable.background_dialog);
                    break;
                }
                case USER_NONENTITY: {
                    theView = inflater.inflate(context.getResources().getLayout(R.layout.custom_dialog_user_nonentity),
                            null);
                    TextView title = theView.findViewById(R.id.dialog_title);
                    if (!TextUtils.isEmpty(this.title)) {
                        title.setText(this.title);
                    }
                    // Only the negative button is wired. It uses the shared buttonClickListener,
                    // which recognises it by the negative_btn id.
                    TextView negativeButton = theView.findViewById(R.id.negative_btn);
                    if (!TextUtils.isEmpty(negativeText)) {
                        negativeButton.setText(negativeText);
                        // set listener
                        if (negativeListener != null) {
                            // The template Message carries the listener as obj;
                            // buttonClickListener sends a copy of it on each click.
                            negativeMessage = handler.obtainMessage(DialogInterface.BUTTON_NEGATIVE, negativeListener);
                            negativeButton.setOnClickListener(buttonClickListener);
                        }
                    }
                    break;
                }
                case DEVICE_GROUP_GUIDE: {
                    theView = inflater.inflate(
                            context.getResources().getLayout(R.layout.custom_dialog_device_group_guide), null);
                    TextView messsage = theView.findViewById(R.id.dialog_message);
                    messsage.setText(this.message);
                    setDeviceButtons(theView);
                    ImageView deviceDetailImage = theView.findViewById(R.id.dialog_device_image);

                    if (!TextUtils.isEmpty(imagePath)) {
                        DeviceImageLoader.loadSquareImage(deviceDetailImage, imagePath, DeviceImageLoader.defaultIconResId);
                    }
                    if (imageResId != 0) {
                        deviceDetailImage.setImageResource(imageResId);
                    }
                    BlurOutlineHelper.setWindowBlur(dialog != null ? dialog.getWindow() : window, theView,
                            R.drawable.background_dialog);
                    break;
                }
                case NORMAL_NEW:
                    // 按钮文字过长时使用上下排列的按钮布局
                    if (WindowUtils.dpToPxWithContext(context, (float) (textLength * 16))
                            >= WindowUtils.dpToPxWithContext(
                            context, (float) (WindowUtils.getScreenWidthDp(context) - 8 - 32)) / 2) {
                        // Stacked buttons are chosen when textLength × 16dp is at least half of
                        // the screen width minus 40dp. Example: on a 360dp screen the limit is
                        // (360 − 8 − 32) / 2 = 160dp, so textLength 10 (160dp) picks
                        // custom_dialog_button_too_long, while 9 (144dp) keeps custom_dialog_new.
                        // Both sides are converted to pixels first, and the halving is integer
                        // division on those pixels.
                        theView = inflater.inflate(context.getResources()
                                .getLayout(R.layout.custom_dialog_button_too_long), null);
                    } else {
                        theView = inflater.inflate(context.getResources().getLayout(R.layout.custom_dialog_new), null);
                    }

                    initNormalView(theView);
                    break;
                case ITEMS_NEW: {
                    theView = inflater.inflate(context.getResources().getLayout(R.layout.custom_dialog_new_item), null);
                    // An empty title hides the title view; the items and the availability flags go
                    // to DialogListViewAdapter.
                    TextView titleText = theView.findViewById(R.id.dialog_title);
                    if (TextUtils.isEmpty(title)) {
                        titleText.setVisibility(View.GONE);
                    } else {
                        titleText.setVisibility(View.VISIBLE);
                        titleText.setText(title);
                    }
                    DialogListViewAdapter listViewAdapter = new DialogListViewAdapter(context);
                    if (items == null) {
                        listViewAdapter.items = new ArrayList<>();
                    } else {
                        listViewAdapter.items = items;
                    }
                    Logger.info(true, DialogListViewAdapter.logTag, "notifyDataSetChanged mData.size() is ",
                            listViewAdapter.items.size());
                    listViewAdapter.notifyDataSetChanged();
                    if (checkedItems != null) {
                        // Without checkedItems, the adapter keeps its own itemAvailable value.
                        listViewAdapter.itemAvailable = checkedItems.clone();
                    }
                    ListView listview = theView.findViewById(R.id.dialog_list_view);
                    listview.setAdapter(listViewAdapter);
                    // Row taps go to ListItemClickListener with this builder; no button listeners
                    // are set in this style.
                    listview.setOnItemClickListener(new ListItemClickListener(this));
                    break;
                }
                case NORMAL_RENEW: {
                    theView = inflater.inflate(context.getResources().getLayout(R.layout.custom_dialog_new), null);
                    // Width 0 with a weight lets the row share its width by weight alone. Example:
                    // in a 300px row, Tibetan gives the positive button 120px and the negative
                    // 180px, while other languages give 150px each, before margins.
                    if (theView != null) {
                        String language = LanguageUtil.getLanguage();
                        TextView positiveBtn = theView.findViewById(R.id.positive_btn);
                        TextView negativeBtn = theView.findViewById(R.id.negative_btn);
                        // 藏语下按钮宽度按4:6分配，其余等分
                        if (TextUtils.equals(language, "bo")) {
                            positiveBtn.setLayoutParams(new LinearLayout.LayoutParams(0,
                                    WindowUtils.dpToPx(36.0f), 0.4f));
                            negativeBtn.setLayoutParams(new LinearLayout.LayoutParams(0,
                                    WindowUtils.dpToPx(36.0f), 0.6f));
                        } else {
                            positiveBtn.setLayoutParams(new LinearLayout.LayoutParams(0,
                                    WindowUtils.dpToPx(36.0f), 0.5f));
                            negativeBtn.setLayoutParams(new LinearLayout.LayoutParams(0,
                                    WindowUtils.dpToPx(36.0f), 0.5f));
                        }
                    }
                    // initNormalView runs after the params are replaced, so its margin reset for a
                    // lone positive button acts on these new params.
                    initNormalView(theView);
                    break;
                }
                case NORMAL_NEW_NO_TITLE:
                    // Same width rule as NORMAL_NEW; the difference lies in initNormalView, which
                    // adds 24dp content padding on the left, top and right when there is no image.
                    if (WindowUtils.dpToPxWithContext(context, (float) (textLength * 16))
                            >= WindowUtils.dpToPxWithContext(
                            context, (float) (WindowUtils.getScreenWidthDp(context) - 8 - 32)) / 2) {
                        theView = inflater.inflate(context.getResources()
                                .getLayout(R.layout.custom_dialog_button_too_long), null);
                    } else {
                        theView = inflater.inflate(context.getResources().getLayout(R.layout.custom_dialog_new), null);
                    }
                    initNormalView(theView);
                    break;
                case BLE_DIALOG:
                    // initNormalView treats BLE_DIALOG like the NORMAL_NEW group, so it gets
                    // TextView buttons with a divider rather than the HwButton handling.
                    theView = inflater.inflate(
                            context.getResources().getLayout(R.layout.custom_whether_open_ble_dialog), null);
                    initNormalView(theView);
                    break;
                case TITLE_MESSAGE_BUTTON: {
                    theView = inflater.inflate(
                            context.getResources().getLayout(R.layout.dialog_title_message_button), null);
                    TextView mTitle = theView.findViewById(R.id.dialog_title_message_button_title);
                    // Only null hides the title here; an empty string still shows an empty title
                    // view. The same null test chooses the message color and the margins below.
                    if (title == null) {
                        mTitle.setVisibility(View.GONE);
                    } else {
                        mTitle.setText(title);
                    }

                    // set buttons: positive and negative
                    LinearLayout ll = theView.findViewById(R.id.dialog_title_message_button_button_layout);
                    TextView oneBtn = theView.findViewById(R.id.dialog_title_message_one_button);

                    // Button row: two labels give two buttons, no label hides the whole bottom
                    // area, and exactly one label puts that text on the single wide button.
                    if ((positiveText != null) && (negativeText != null)) {
                        ll.setVisibility(View.VISIBLE);
                        oneBtn.setVisibility(View.GONE);
                        // negative
                        negativeButton = theView.findViewById(R.id.dialog_title_message_negative_button);
                        negativeButton.setText(negativeText);
                        if ((negativeListener != null) && (negativeButton != null)) {
                            // These ids are not positive_btn or negative_btn, so
                            // buttonClickListener would not match them; NegativeClickListener and
                            // PositiveClickListener are used instead.
                            negativeButton.setOnClickListener(new NegativeClickListener(this));
                        }
                        // positive
                        positiveButton = theView.findViewById(R.id.dialog_title_message_positive_button);
                        positiveButton.setText(positiveText);
                        if ((positiveListener != null) && (positiveButton != null)) {
                            positiveButton.setOnClickListener(new PositiveClickListener(this));
                        }
                    } else if ((positiveText == null) && (negativeText == null)) {
                        ll.setVisibility(View.GONE);
                        oneBtn.setVisibility(View.GONE);
                        RelativeLayout rlBtn = theView
                                .findViewById(R.id.dialog_title_message_button_bottom_layout);
                        rlBtn.setVisibility(View.GONE);
                    } else {
                        if (positiveText != null) {
                            ll.setVisibility(View.GONE);
                            oneBtn.setVisibility(View.VISIBLE);
                            oneBtn.setText(positiveText);
                            if (positiveListener != null) {
                                oneBtn.setOnClickListener(new PositiveClickListener(this));
                            }
                        } else {
                            ll.setVisibility(View.GONE);
                            oneBtn.setVisibility(View.VISIBLE);
                            oneBtn.setText(negativeText);
                            if (negativeListener != null) {
                                oneBtn.setOnClickListener(new NegativeClickListener(this));
                            }
                        }
                    }

                    // middle view, show message item default(occur when customView is null);
                    LinearLayout middleLayout = theView
                            .findViewById(R.id.dialog_title_message_button_middle_layout);

                    // A custom view fills the middle area, but a non-null message below clears it
                    // again, so the message takes precedence.
                    if (customView != null) {
                        middleLayout.removeAllViews();
                        middleLayout.addView(customView, new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    if (this.message != null) {   // if exists main message;
                        // 清除过往布局
                        middleLayout.removeAllViews();
                        TextView mainMessage = new TextView(context);
                        mainMessage.setText(this.message);
                        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        middleLayout.addView(mainMessage, messageParams);
                        // Despite its name, singleMessage becomes true when a sub message is
                        // present; AdjustTextRunnable is posted only for a lone main message.
                        boolean singleMessage = false;
                        if(!isContextInvalid()) {
                            // 设置16sp字体
                            float main16sp = context.getResources()
                                    .getDimension(R.dimen.add_subclass_device_16_sp);
                            mainMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, main16sp);
                        }
                        // 根据有无标题决定主文本的颜色
                        if (title != null) {
                            mainMessage.setTextColor(ContextCompat.getColor(context,
                                R.color.dialog_add_device_message_with_title));
                        } else {
                            mainMessage.setTextColor(ContextCompat.getColor(context,
                                R.color.dialog_add_device_message));
                        }
                        // 有无副标题处理
                        if (!TextUtils.isEmpty(subMessage)) {
                            LinearLayout.LayoutParams subParams = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // sub title
                            TextView subMessageView = new TextView(context);
                            // 设置副标题的颜色
                            subMessageView.setTextColor(ContextCompat.getColor(context,
                                R.color.dialog_add_device_message));
                            subMessageView.setText(subMessage);
                            middleLayout.addView(subMessageView, subParams);
                            if(!isContextInvalid()) {
                                // set sub messaage text size to 16sp
                                float sub16sp = context.getResources()
                                        .getDimension(R.dimen.add_subclass_device_16_sp);
                                subMessageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sub16sp);
                                // 有副标题，放大主标题
                                float sub20sp = context.getResources()
                                        .getDimension(R.dimen.add_subclass_device_20_sp);
                                mainMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, sub20sp);
                            }
                            singleMessage = true;
                            // The 20dp bottom margin separates the enlarged 20sp main text from
                            // the 16sp sub message.
                            messageParams.bottomMargin = WindowUtils.dpToPxWithContext(context, 20f);
                            mainMessage.setLayoutParams(messageParams);
                        }
                        if(!singleMessage) {
                             // post queues the adjustment to run later on the view's thread, after
                             // the view has been added to the layout, rather than during create().
                             mainMessage.post(new AdjustTextRunnable(this, mainMessage));
                        }
                    }
                    // Without a title, the middle area gets 24dp margins on the left, top and
                    // right, unless skipMargins is set or the context is unusable.
                    if ((title == null) && (!skipMargins)) {
                        ViewGroup.LayoutParams params = middleLayout.getLayoutParams();
                        if (params instanceof LinearLayout.LayoutParams) {
                            LinearLayout.LayoutParams paramsLayout = (LinearLayout.LayoutParams) params;
                            if (!isContextInvalid()) {
                                int mainMessageMargin = (int) context.getResources()
                                        .getDimension(R.dimen.add_subclass_device_24_dp);
                                paramsLayout.setMargins(mainMessageMargin,
                                        mainMessageMargin, mainMessageMargin, 0);
                            }
                            middleLayout.setLayoutParams(paramsLayout);
                        }
                    }
                    break;
                }
            }
            // Every style gets the blurred dialog background here, including the device styles
            // that already set window blur above.
            BlurOutlineHelper.setBlurBackground(dialog.getWindow(), theView, R.drawable.background_dialog);
            if (theView == null) {
                return dialog;
            }
            dialog.addContentView(theView, new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(theView);
            // cancelable is applied first, so canceledOnTouchOutside can then override it to true.
            dialog.setCancelable(cancelable);
            // 可取消，但点击dialog外部不取消
            if (canceledOnTouchOutside) {
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
            }
            dialog.setOnCancelListener(cancelListener);
            dialog.setOnDismissListener(dismissListener);
            dialog.setOnKeyListener(keyListener);
            // The window field is refreshed to this dialog's window before the layout helper and
            // the scale animation are applied.
            window = dialog.getWindow();
            WindowUtils.setWindowLayout(window, context, 2);
            if (window != null) {
                window.setWindowAnimations(R.style.DialogScaleAnimation);
            }
            // The timer itself starts only in show(); a non-positive value leaves the dialog's
            // default -1.
            if (timeout > 0) {
                dialog.timeout = timeout;
            }
            return dialog;
        }

        /**
         * True when there is no context or it has no resources; create() then skips inflation, and
         * its text-size and margin steps skip their resource lookups.
         */
        public final boolean isContextInvalid() {
            if (context == null || context.getResources() == null) {
                return true;
            }
            return false;
        }

        /**
         * Used by NORMAL_DEVICE and DEVICE_GROUP_GUIDE. Texts are set even when null, and a button
         * gets a click listener only when its listener is given.
         */
        public final void setDeviceButtons(View view) {
            TextView positiveBtn = view.findViewById(R.id.positive_btn);
            TextView negativeBtn = view.findViewById(R.id.negative_btn);
            if (positiveTextColor != -1) {
                // The positive text falls back to emui_functional_blue, while the negative side
                // uses negativeColor with smarthome_functional_blue as its fallback.
                positiveBtn.setTextColor(ContextCompat.getColor(context, positiveTextColor));
            } else {
                positiveBtn.setTextColor(ContextCompat.getColor(context, R.color.emui_functional_blue));
            }
            positiveBtn.setText(positiveText);
            if (positiveListener != null) {
                positiveMessage = handler.obtainMessage(DialogInterface.BUTTON_POSITIVE, positiveListener);
                positiveBtn.setOnClickListener(buttonClickListener);
            }
            if (negativeColor != -1) {
                negativeBtn.setTextColor(ContextCompat.getColor(context, negativeColor));
            } else {
                negativeBtn.setTextColor(ContextCompat.getColor(context, R.color.smarthome_functional_blue));
            }
            negativeBtn.setText(negativeText);
            if (negativeListener != null) {
                negativeMessage = handler.obtainMessage(DialogInterface.BUTTON_NEGATIVE, negativeListener);
                negativeBtn.setOnClickListener(buttonClickListener);
            }
        }

        /**
         * Used by NORMAL, NORMAL_NEW, NORMAL_RENEW, NORMAL_NEW_NO_TITLE and BLE_DIALOG; each of
         * those layouts must contain the title, divider, message, button, checkbox, content and
         * image views looked up here.
         */
        public final void initNormalView(View view) {
            TextView titleText = view.findViewById(R.id.dialog_title);
            ImageView titleDivider = view.findViewById(R.id.title_divider);
            TextView message = view.findViewById(R.id.dialog_message);
            // Without a title, message padding takes the first match: an image gives 8dp left and
            // bottom; NORMAL_RENEW gives 24dp top and 8dp bottom; showTopPadding false gives none;
            // otherwise 24dp top and 8dp bottom.
            if (TextUtils.isEmpty(title)) {
                titleText.setVisibility(View.GONE);
                titleDivider.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(imagePath)) {
                    message.setPadding(WindowUtils.dpToPxWithContext(context, 8.0f),
                            0, 0, WindowUtils.dpToPxWithContext(context, 8.0f));
                } else if (style == Style.NORMAL_RENEW) {
                    message.setPadding(0, WindowUtils.dpToPxWithContext(context, 24.0f),
                            0, WindowUtils.dpToPxWithContext(context, 8.0f));
                } else if (!showTopPadding) {
                    message.setPadding(0, 0, 0, 0);
                } else {
                    message.setPadding(0, WindowUtils.dpToPxWithContext(context, 24.0f),
                            0, WindowUtils.dpToPxWithContext(context, 8.0f));
                }
            } else {
                titleText.setVisibility(View.VISIBLE);
                // The NORMAL_NEW group hides the divider even when there is a title; other styles
                // show it.
                if (style == Style.NORMAL_NEW || style == Style.NORMAL_RENEW || style == Style.NORMAL_NEW_NO_TITLE) {
                    titleDivider.setVisibility(View.GONE);
                } else {
                    titleDivider.setVisibility(View.VISIBLE);
                }
                titleText.setText(title);
                message.setPadding(0, 0, 0, 0);
                if (titleColor != 0) {
                    titleText.setTextColor(titleColor);
                }
            }
            // BLE_DIALOG joins the NORMAL_NEW styles here, so it takes the TextView button path
            // with a divider.
            boolean isAndroidNeedLowerStyle = style == Style.NORMAL_NEW
                || style == Style.NORMAL_RENEW || style == Style.NORMAL_NEW_NO_TITLE || style == Style.BLE_DIALOG;
            // The HwButton path is reached only by NORMAL, since every other style that calls
            // initNormalView is in the group above.
            if (!isAndroidNeedLowerStyle) {
                HwButton positiveBtn = view.findViewById(R.id.positive_btn);
                HwButton negativeBtn = view.findViewById(R.id.negative_btn);
                CheckBox checkBox = view.findViewById(R.id.dialog_checkbox);
                checkBox.setChecked(checkedByDefault);
                if (positiveColor != -1) {
                    positiveBtn.setTextColor(ContextCompat.getColor(context, positiveColor));
                } else {
                    positiveBtn.setTextColor(ContextCompat.getColor(context, R.color.emui_functional_blue));
                }
                if (negativeColor != -1) {
                    negativeBtn.setTextColor(ContextCompat.getColor(context, negativeColor));
                }
                if (!TextUtils.isEmpty(positiveText)) {
                    positiveBtn.setVisibility(View.VISIBLE);
                    positiveBtn.setText(positiveText);
                    if (positiveListener != null) {
                        positiveMessage = handler.obtainMessage(DialogInterface.BUTTON_POSITIVE, positiveListener);
                        positiveBtn.setOnClickListener(buttonClickListener);
                    }
                } else {
                    // With no positive label, the negative button takes the full-width button
                    // background; the branch below does the same swap the other way.
                    positiveBtn.setVisibility(View.GONE);
                    negativeBtn.setBackgroundResource(R.drawable.common_dialog_button_click_bg);
                }
                if (!TextUtils.isEmpty(negativeText)) {
                    negativeBtn.setVisibility(View.VISIBLE);
                    negativeBtn.setText(negativeText);
                    if (negativeListener != null) {
                        negativeMessage = handler.obtainMessage(DialogInterface.BUTTON_NEGATIVE, negativeListener);
                        negativeBtn.setOnClickListener(buttonClickListener);
                    }
                } else {
                    negativeBtn.setVisibility(View.GONE);
                    positiveBtn.setBackgroundResource(R.drawable.common_dialog_button_click_bg);
                    // A lone visible positive button loses its margins so it can span the row;
                    // this applies only to LinearLayout params.
                    if (positiveBtn.getVisibility() == View.VISIBLE) {
                        ViewGroup.LayoutParams params = positiveBtn.getLayoutParams();
                        if (params instanceof LinearLayout.LayoutParams) {
                            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) params;
                            linearParams.setMargins(0, 0, 0, 0);
                            positiveBtn.setLayoutParams(linearParams);
                        }
                    }
                }
                initCheckBox(checkBox);
            } else {
                // These assignments overwrite the builder's public button fields with this
                // dialog's views.
                positiveButton = view.findViewById(R.id.positive_btn);
                negativeButton = view.findViewById(R.id.negative_btn);
                View divider = view.findViewById(R.id.divider);
                CheckBox checkBox = view.findViewById(R.id.dialog_checkbox);
                if (!TextUtils.isEmpty(positiveText)) {
                    // positiveTextColor wins; otherwise the blue default is applied only when
                    // showTopPadding is false, and the layout color stays when it is true.
                    if (positiveTextColor != -1) {
                        positiveButton.setTextColor(ContextCompat.getColor(context, positiveTextColor));
                    } else if (!showTopPadding) {
                        positiveButton.setTextColor(ContextCompat.getColor(context, R.color.smarthome_functional_blue));
                    }
                    positiveButton.setVisibility(View.VISIBLE);
                    positiveButton.setText(positiveText);
                    if (positiveListener != null) {
                        positiveMessage = handler.obtainMessage(DialogInterface.BUTTON_POSITIVE, positiveListener);
                        positiveButton.setOnClickListener(buttonClickListener);
                    }
                } else {
                    // Hiding either button also hides the divider between them.
                    positiveButton.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(negativeText)) {
                    negativeButton.setVisibility(View.VISIBLE);
                    negativeButton.setText(negativeText);
                    if (negativeColor != -1) {
                        negativeButton.setTextColor(ContextCompat.getColor(context, negativeColor));
                    }
                    if (negativeListener != null) {
                        negativeMessage = handler.obtainMessage(DialogInterface.BUTTON_NEGATIVE, negativeListener);
                        negativeButton.setOnClickListener(buttonClickListener);
                    }
                } else {
                    negativeButton.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                    if (positiveButton.getVisibility() == View.VISIBLE) {
                        ViewGroup.LayoutParams params = positiveButton.getLayoutParams();
                        if (params instanceof LinearLayout.LayoutParams) {
                            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) params;
                            linearParams.setMargins(0, 0, 0, 0);
                            positiveButton.setLayoutParams(linearParams);
                        }
                    }
                }
                initCheckBox(checkBox);
            }
            // Long messages are capped at 12 visible lines and scroll inside the view through
            // ScrollingMovementMethod.
            message.setMaxLines(12);
            if (gravity != -1) {
                message.setGravity(gravity);
            }
            message.setMovementMethod(ScrollingMovementMethod.getInstance());
            if (lineSpacingMultiplier != message.getLineSpacingMultiplier()
                    || lineSpacingExtra != message.getLineSpacingExtra()) {
                message.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);
            }
            ImageView dialogDeviceTitle = view.findViewById(R.id.dialog_device_title);
            LinearLayout dialogContent = view.findViewById(R.id.dialog_content);
            // A device image shows the title icon and gives the content 16dp side padding; without
            // one, only NORMAL_NEW_NO_TITLE gets 24dp padding on the left, top and right.
            if (!TextUtils.isEmpty(imagePath)) {
                dialogDeviceTitle.setVisibility(View.VISIBLE);
                dialogContent.setPadding(WindowUtils.dpToPxWithContext(context, 16.0f), 0,
                        WindowUtils.dpToPxWithContext(context, 16.0f), 0);
                DeviceImageLoader.loadSquareImage(dialogDeviceTitle, imagePath, DeviceImageLoader.defaultIconResId);
            } else {
                dialogDeviceTitle.setVisibility(View.GONE);
                if (style == Style.NORMAL_NEW_NO_TITLE) {
                    dialogContent.setPadding(WindowUtils.dpToPxWithContext(context, 24.0f),
                            WindowUtils.dpToPxWithContext(context, 24.0f),
                            WindowUtils.dpToPxWithContext(context, 24.0f),
                            WindowUtils.dpToPxWithContext(context, 0.0f));
                }
            }
            // Content precedence is customView, then message text, then the root and key guard
            // rows.
            if (customView != null) {
                dialogContent.removeAllViews();
                // The custom view is detached by clearing every child of its current parent,
                // because addView throws if the view already has a parent.
                ViewParent parent = customView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeAllViews();
                }
                dialogContent.addView(customView,  new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else if (!TextUtils.isEmpty(this.message)) {
                message.setText(this.message);
                if (this.messageGravity != 0) {
                    message.setGravity(this.messageGravity);
                }

                if (this.messageColor != 0) {
                    message.setTextColor(this.messageColor);
                }
                // The minimum content width is applied only when plain message text is shown.
                if (!isContextInvalid()) {
                    float miniDialogWidth = context.getResources()
                            .getDimension(R.dimen.custom_dialog_min_width);
                    dialogContent.setMinimumWidth((int) miniDialogWidth);
                }
            } else {
                message.setVisibility(View.GONE);
                TextView keyGuardMsg = dialogContent.findViewById(R.id.dialog_message_key_guard);
                TextView dualAuthMsg = dialogContent.findViewById(R.id.dialog_message_dual_auth);
                TextView agreeMessage = dialogContent.findViewById(R.id.dialog_agreemessage);
                TextView rootMessageView = dialogContent.findViewById(R.id.dialog_message_root);
                // This padding is computed with AppContext2's context rather than the builder's.
                dialogContent.setPadding(WindowUtils.dpToPxWithContext(AppContext2.getAppContext(), 16.0f),
                        WindowUtils.dpToPxWithContext(AppContext2.getAppContext(), 16.0f),
                        WindowUtils.dpToPxWithContext(AppContext2.getAppContext(), 16.0f),
                        WindowUtils.dpToPxWithContext(AppContext2.getAppContext(), 0.0f));
                // The agree and dual-auth rows are always hidden on this path.
                agreeMessage.setVisibility(View.GONE);
                dualAuthMsg.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(rootMessage)) {
                    rootMessageView.setVisibility(View.VISIBLE);
                    rootMessageView.setText(rootMessage);
                } else {
                    rootMessageView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(keyGuardMessage)) {
                    // The 8dp top margin separates the key guard text from the root text only when
                    // both are visible; params that are not MarginLayoutParams are wrapped in new
                    // ones.
                    if (rootMessageView.getVisibility() == View.VISIBLE) {
                        ViewGroup.LayoutParams layoutParams = keyGuardMsg.getLayoutParams();
                        ViewGroup.MarginLayoutParams marginParams;

                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        } else {
                            marginParams = new ViewGroup.MarginLayoutParams(layoutParams);
                        }
                        marginParams.setMargins(0,
                                WindowUtils.dpToPx(8.0f), 0, 0);
                        keyGuardMsg.setLayoutParams(marginParams);
                    }
                    keyGuardMsg.setVisibility(View.VISIBLE);
                    keyGuardMsg.setText(this.keyGuardMessage);
                } else {
                    keyGuardMsg.setVisibility(View.GONE);
                }
            }
        }

        /**
         * The checkbox is visible only when a change listener is set or showCheckBox; checkBoxText is applied
         * either way.
         */
        public final void initCheckBox(CheckBox checkBox) {
            if (checkedChangeListener != null || showCheckBox) {
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setOnCheckedChangeListener(checkedChangeListener);
            } else {
                checkBox.setVisibility(View.GONE);
            }
            // Without checkBoxText, the layout's own checkbox label stays.
            if (!TextUtils.isEmpty(checkBoxText)) {
                checkBox.setText(checkBoxText);
            }
        }

        /**
         * 列表项点击时记录选中位置
         *
         */
        public static class ItemClickListener implements AdapterView.OnItemClickListener {
            public IotHostListAdapter adapter;
            public ListView listView;

            public ItemClickListener(IotHostListAdapter adapter, ListView listView) {
                this.adapter = adapter;
                this.listView = listView;
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both the ListView's checked row and adapter.checkedPosition move to the tapped
                // row, so the two stay equal.
                if (listView != null) {
                    listView.setItemChecked(position, true);
                }
                if (adapter != null) {
                    adapter.checkedPosition = position;
                }
            }
        }

        /**
         * Shared by buttons with the ids positive_btn or negative_btn. A view with another id
         * sends no button message but still runs the auto-dismiss and customView steps.
         */
        public View.OnClickListener buttonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == null) {
                    return;
                }
                Message msg = null;
                if (view.getId() == R.id.positive_btn) {
                    // Message.obtain(Message) sends a copy and keeps the template for the next
                    // click, since a sent Message is recycled after dispatch.
                    msg = Message.obtain(positiveMessage);
                }
                if (view.getId() == R.id.negative_btn) {
                    msg = Message.obtain(negativeMessage);
                }
                if (msg != null) {
                    // sendToTarget queues on the ButtonHandler, and the dismiss request below is
                    // queued after it, so the listener runs before the dialog closes.
                    msg.sendToTarget();
                }
                // 点击后自动关闭
                if (autoDismiss) {
                    handler.obtainMessage(1).sendToTarget();
                }
                // After a click, the custom view is removed from a LinearLayout parent and the
                // reference is cleared, so a later create() on this builder does not add it again.
                if (customView != null) {
                    ViewParent parent = customView.getParent();
                    if (parent instanceof LinearLayout) {
                        ((LinearLayout)parent).removeAllViews();
                        customView = null;
                    }
                }
            }
        };
    }
}
