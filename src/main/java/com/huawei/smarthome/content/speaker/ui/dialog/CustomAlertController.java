/*
 * Builds and drives the content of a custom bottom dialog: callers store a title, message, icon,
 * button texts with listeners and an optional custom view, then call installContent, which sizes
 * the window, inflates the alert_dialog layout and shows or hides each panel from the stored
 * values. AlertParams collects the same values and copies them into a controller through apply, so
 * apply has to run before installContent for the panels to reflect them. Button clicks travel as
 * Messages through ButtonHandler: first the caller's listener message, then a dismiss message
 * whose arg1 decides whether the dialog closes. Setters called after installContent also update
 * the views already found; setButton only stores the text and message.
 */
package com.huawei.smarthome.content.speaker.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.lang.ref.WeakReference;

/**
 * 自定义dialog设置控制类
 */
public class CustomAlertController {
    /**
     * 关闭弹窗消息的第二个参数
     */
    public static final int DEFAULT_ARG_TWO = -1;

    /**
     * Marks an icon id as unset in AlertParams; apply forwards the id only when it is 0 or more.
     */
    public static final int DEFAULT_ICON_ID = -1;

    /**
     * view左、上、右、下边距默认值
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * 点击按钮后关闭弹窗
     */
    public static final int DISMISS_DISABLE = 0;

    /**
     * 点击按钮后不关闭弹窗
     */
    public static final int DISMISS_ENABLE = 1;

    /**
     * Default icon id of the controller; setupTitle and setIcon(int) treat 0 as "hide the icon
     * view".
     */
    public static final int ICON_ID = 0;

    /**
     * Same value as ViewGroup.LayoutParams.MATCH_PARENT, used for both sides of the custom view's
     * layout params.
     */
    public static final int MATCH_PARENT = -1;

    /**
     * Share of the display width given to the dialog window, for example 1080 px wide gives (int)
     * 1036.8 = 1036 px.
     */
    public static final float SCREEN_PERCENT = 0.96f;

    public static final String TAG = "CustomAlertController";

    public final Context mContext;

    public final DialogInterface mDialogInterface;

    public final Window mWindow;

    public LayoutInflater mInflater;

    public LinearLayout mTopPanel;
    public ScrollView mScrollView;
    public TextView mTitleView;
    public TextView mMessageView;
    public Button mButtonPositive;
    public Button mButtonNegative;
    public CharSequence mTitle;
    public CharSequence mMessage;

    public Drawable mIcon;
    public ImageView mIconView;

    public CharSequence mButtonPositiveText;

    public CharSequence mButtonNegativeText;

    public Message mButtonPositiveMessage;

    public Message mButtonNegativeMessage;

    public View mView;

    /**
     * True only after the five-argument setView; setupView then applies the four spacing values as
     * padding of the custom frame.
     */
    public boolean mIsViewSpacingSpecified = false;

    public int mIconId = ICON_ID;

    /**
     * When false, each button click sends arg1 = 0 and ButtonHandler dismisses the dialog; when
     * true, arg1 = 1 and the dialog stays open.
     */
    public boolean mIsClickButDismissEnable = false;

    /**
     * Gravity applied to the message text, both in setupContent and by setMessageGravity.
     */
    public int mAlignWay = Gravity.CENTER;

    // 内容左边距
    public int mViewSpacingLeft;

    // 内容右边距
    public int mViewSpacingRight;

    // 内容上边距
    public int mViewSpacingTop;

    // 内容下边距
    public int mViewSpacingBottom;

    /**
     * A ButtonHandler created with no Looper argument, so it runs on the looper of the thread that
     * builds the controller; button and dismiss messages are queued on it in order.
     */
    public Handler mHandler;

    public CustomAlertController(@NonNull Context context, @NonNull DialogInterface dialogInterface,
            @NonNull Window window) {
        // The inflater is used by installContent to inflate the alert_dialog layout.
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mDialogInterface = dialogInterface;
        this.mWindow = window;
        this.mHandler = new ButtonHandler(dialogInterface);
    }

    /**
     * Returns true if the view or any descendant reports itself as a text editor, searching
     * children from last to first depth-first; a leaf that is not an editor gives false.
     */
    public static boolean canTextInput(View view) {
        if (view.onCheckIsTextEditor()) {
            return true;
        }
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup vg = (ViewGroup) view;
        int i = vg.getChildCount();
        while (i > 0) {
            i--;
            if (canTextInput(vg.getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 弹窗按钮点击回调处理类
     */
    public static final class ButtonHandler extends Handler {
        /**
         * 关闭弹窗
         */
        public static final int MSG_DISMISS_DIALOG = 1;

        /**
         * Held weakly so the handler does not keep the dialog reachable; once collected, listeners
         * receive null as their dialog.
         */
        public WeakReference<DialogInterface> mDialog;

        public ButtonHandler(DialogInterface dialog) {
            mDialog = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            // Button cases call the listener stored in obj with the button constant as "which";
            // any other obj type is ignored.
            if (msg == null) {
                return;
            }
            switch (msg.what) {
                case DialogInterface.BUTTON_POSITIVE:
                case DialogInterface.BUTTON_NEGATIVE:
                case DialogInterface.BUTTON_NEUTRAL:
                    if (msg.obj instanceof DialogInterface.OnClickListener) {
                        ((DialogInterface.OnClickListener) msg.obj).onClick(mDialog.get(), msg.what);
                    }
                    break;
                case MSG_DISMISS_DIALOG:
                    // Dismisses only when arg1 is 0; the dialog to close travels in obj, not
                    // through the weak reference.
                    if (msg.arg1 == 0) {
                        try {
                            if (msg.obj instanceof DialogInterface) {
                                ((DialogInterface) msg.obj).dismiss();
                            }
                        } catch (IllegalArgumentException
                                | WindowManager.BadTokenException exception) {
                            // A window already removed or with an invalid token throws here; the
                            // error is logged so the click does not crash the app.
                            Log.error(TAG, new Object[] {exception.getMessage()});
                        }
                    }
                    break;
                default:
            }
        }
    }

    /**
     * Shared click listener for both buttons; setupView attaches it only to buttons that have
     * text.
     */
    public View.OnClickListener mButtonHandler = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The stored template messages are copied with Message.obtain because sendToTarget
            // hands the copy to the queue, which recycles it, so the template survives for the
            // next click.
            Message m = null;
            if (view == mButtonPositive && mButtonPositiveMessage != null) {
                m = Message.obtain(mButtonPositiveMessage);
            }
            if (view == mButtonNegative && mButtonNegativeMessage != null) {
                m = Message.obtain(mButtonNegativeMessage);
            }
            if (m != null) {
                m.sendToTarget();
            }

            // Sent after the listener message on the same handler, so the listener runs before the
            // dialog is dismissed.
            mHandler.obtainMessage(
                    ButtonHandler.MSG_DISMISS_DIALOG,
                    mIsClickButDismissEnable ? DISMISS_ENABLE : DISMISS_DISABLE, DEFAULT_ARG_TWO,
                    mDialogInterface)
                    .sendToTarget();
        }
    };

    /**
     * Fills the message area; if the message is null or an empty String, the message view is
     * removed from the scroll view and the whole content panel is hidden.
     */
    private void setupContent(LinearLayout contentPanel) {
        mScrollView = mWindow.findViewById(R.id.scrollView);
        mScrollView.setFocusable(false);
        mMessageView = mWindow.findViewById(R.id.message);
        if (mMessageView == null) {
            return;
        }
        if (mMessage == null || "".equals(mMessage)) {
            mMessageView.setVisibility(View.GONE);
            mScrollView.removeView(mMessageView);
            contentPanel.setVisibility(View.GONE);
        } else {
            mMessageView.setVisibility(View.VISIBLE);
            // A non-empty message pins the window to the bottom edge again, matching
            // installContent.
            mWindow.setGravity(Gravity.BOTTOM);
            mMessageView.setGravity(mAlignWay);
            mMessageView.setText(mMessage);
        }
    }

    /**
     * Chooses the icon by priority: a positive resource id, then a drawable, then id 0 hides the
     * icon; a negative id with no drawable leaves the layout's icon as it is. For example with the
     * default id 0, a title and no drawable, the icon view is hidden and the title takes over the
     * icon's padding. Without a title, the title template, icon and whole top panel are hidden.
     */
    private void setupTitle(LinearLayout topPanel) {
        // The title area shows only when a title is set.
        boolean hasTitle = !TextUtils.isEmpty(mTitle);

        mIconView = mWindow.findViewById(R.id.icon);
        if (hasTitle) {
            mTitleView = mWindow.findViewById(R.id.alertTitle);
            mTitleView.setText(mTitle);
            if (mIconId > 0) {
                Log.info(TAG, new Object[] {"setupTitle mIconId is not zero"});
                mIconView.setImageResource(mIconId);
            } else if (mIcon != null) {
                mIconView.setImageDrawable(mIcon);
            } else if (mIconId == 0) {
                // 所有图标都没有是，app图标将不显示
                Log.info(TAG, new Object[] {"setupTitle mIconId is zero"});
                mTitleView.setPadding(mIconView.getPaddingLeft(),
                        mIconView.getPaddingTop(),
                        mIconView.getPaddingRight(),
                        mIconView.getPaddingBottom());
                mIconView.setVisibility(View.GONE);
            } else {
                Log.info(TAG, new Object[] {"setupTitle do nothing"});
            }
        } else {
            final View titleTemplate = mWindow.findViewById(R.id.title_template);
            if (titleTemplate != null) {
                titleTemplate.setVisibility(View.GONE);
            }
            mIconView.setVisibility(View.GONE);
            topPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Reads every stored value into the inflated layout, so it must run after setContentView; it
     * caches the scroll view, message, title, icon and button views that the later setters and
     * getters use.
     */
    private void setupView() {
        LinearLayout contentPanel = mWindow.findViewById(R.id.contentPanel);
        setupContent(contentPanel);
        LinearLayout topPanel = mWindow.findViewById(R.id.topPanel);
        mTopPanel = topPanel;
        setupTitle(topPanel);

        // A button with empty text is hidden and gets no click listener, so its stored message is
        // never sent.
        mButtonPositive = mWindow.findViewById(R.id.button_ok);
        if (TextUtils.isEmpty(mButtonPositiveText)) {
            mButtonPositive.setVisibility(View.GONE);
        } else {
            mButtonPositive.setVisibility(View.VISIBLE);
            mButtonPositive.setText(mButtonPositiveText);
            mButtonPositive.setOnClickListener(mButtonHandler);
        }

        mButtonNegative = mWindow.findViewById(R.id.button_cancle);
        if (TextUtils.isEmpty(mButtonNegativeText)) {
            mButtonNegative.setVisibility(View.GONE);
        } else {
            mButtonNegative.setVisibility(View.VISIBLE);
            mButtonNegative.setText(mButtonNegativeText);
            mButtonNegative.setOnClickListener(mButtonHandler);
        }

        // 当左右按钮的文字都不为空时才显示之间的按钮
        final View buttonSpace = mWindow.findViewById(R.id.button_space);
        // The space between buttons appears only when both buttons have text, and the bottom row
        // disappears only when both are empty.
        if (TextUtils.isEmpty(mButtonNegativeText) || TextUtils.isEmpty(mButtonPositiveText)) {
            buttonSpace.setVisibility(View.GONE);
        } else {
            buttonSpace.setVisibility(View.VISIBLE);
        }

        // 当左右按钮的文字都为空时，按钮所在行不显示
        final View bottomPanel = mWindow.findViewById(R.id.bottomPanel);
        if (TextUtils.isEmpty(mButtonNegativeText) && TextUtils.isEmpty(mButtonPositiveText)) {
            bottomPanel.setVisibility(View.GONE);
        } else {
            bottomPanel.setVisibility(View.VISIBLE);
        }

        // 内容嵌套布局
        if (mView != null) {
            // The custom view fills the custom frame; without one, the whole custom panel is
            // hidden.
            FrameLayout custom = mWindow.findViewById(R.id.custom);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    MATCH_PARENT, MATCH_PARENT);
            custom.addView(mView, layoutParams);
            if (mIsViewSpacingSpecified) {
                custom.setPadding(mViewSpacingLeft, mViewSpacingTop, mViewSpacingRight,
                        mViewSpacingBottom);
            }
        } else {
            final View customPanel = mWindow.findViewById(R.id.customPanel);
            customPanel.setVisibility(View.GONE);
        }
    }

    /**
     * 获取内容
     *
     * @return String
     */
    public String getMessage() {
        // Before installContent the message view is not yet found, so this returns an empty string
        // rather than the stored message.
        if (mMessageView != null) {
            return mMessageView.getText().toString();
        } else {
            return "";
        }
    }

    /**
     * 获取内容的TextView
     *
     * @return TextView
     */
    public TextView getMessageView() {
        return mMessageView;
    }

    /**
     * 获取取消按钮
     *
     * @return Button
     */
    public Button getNegativeButton() {
        return mButtonNegative;
    }

    /**
     * 获取确定按钮
     *
     * @return Button
     */
    public Button getPositiveButton() {
        return mButtonPositive;
    }

    /**
     * 初始化布局
     */
    public void installContent() {
        // Both are final constructor arguments, so this only guards against a null passed there.
        if (mWindow == null || mContext == null) {
            Log.warn(TAG, new Object[] {"installContent mWindow or mContext is null"});
            return;
        }

        mWindow.setGravity(Gravity.BOTTOM);
        // FLAG_ALT_FOCUSABLE_IM inverts the window's input-method focusability; it is set only
        // when no custom view exists or none of its views can take text input.
        if (mView == null || !canTextInput(mView)) {
            mWindow.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        // If the window service or default display cannot be read, the method returns before the
        // layout is inflated, leaving the window without content.
        Object windowService = mContext.getSystemService(Context.WINDOW_SERVICE);
        if (!(windowService instanceof WindowManager)) {
            return;
        }
        Display display = ((WindowManager) windowService).getDefaultDisplay();
        if (display == null) {
            return;
        }
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int windowWidth = outMetrics.widthPixels;
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        if (layoutParams != null) {
            // Height wraps the content while width is a fixed 96 percent of the display width in
            // pixels.
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            layoutParams.width = (int) ((float) windowWidth * SCREEN_PERCENT);

            mWindow.setAttributes(layoutParams);
        }
        // Inflated with no parent, so the root's own layout params are not applied; the window's
        // size set above governs instead.
        View dialogView = mInflater
                .inflate(R.layout.alert_dialog, null);
        mWindow.setContentView(dialogView);
        setupView();
    }

    /**
     * 键盘按下时事件处理
     *
     * @param keyCode keyCode
     * @param event KeyEvent
     * @return boolean
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key code is ignored; the event goes to the scroll view so keys can scroll a long
        // message, and false is returned before installContent has found it.
        return mScrollView != null && mScrollView.executeKeyEvent(event);
    }

    /**
     * 键盘松开时事件处理
     *
     * @param keyCode keyCode
     * @param event KeyEvent
     * @return boolean
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mScrollView != null && mScrollView.executeKeyEvent(event);
    }

    /**
     * 设置按钮
     *
     * @param whichButton int
     * @param text CharSequence
     * @param listener OnClickListener
     */
    public void setButton(int whichButton, CharSequence text,
            DialogInterface.OnClickListener listener) {
        // The listener rides in obj of a message targeted at mHandler; a null listener still
        // yields a message, which ButtonHandler then ignores.
        Message msg = mHandler.obtainMessage(whichButton, listener);

        // Only positive and negative buttons are stored; any other constant, such as the neutral
        // one, is dropped.
        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE:
                mButtonPositiveText = text;
                mButtonPositiveMessage = msg;
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                mButtonNegativeText = text;
                mButtonNegativeMessage = msg;
                break;
            default:
        }
    }

    /**
     * Passing true keeps the dialog open after a click, passing false closes it; the value is read
     * at each click.
     */
    public void setClickButNotCloseEnable(boolean isNeedClose) {
        this.mIsClickButDismissEnable = isNeedClose;
    }

    /**
     * 设置图标
     *
     * @param icon id
     */
    public void setIcon(int icon) {
        // After installContent a positive id replaces the image and 0 hides the icon view; before
        // that only the id is stored for setupTitle.
        mIconId = icon;
        if (mIconView != null) {
            if (mIconId > 0) {
                mIconView.setImageResource(mIconId);
            } else if (mIconId == 0) {
                mIconView.setVisibility(View.GONE);
            } else {
                Log.info(TAG, new Object[] {"do nothing"});
            }
        }
    }

    /**
     * 设置内容
     *
     * @param message CharSequence
     */
    public void setMessage(@NonNull CharSequence message) {
        // Stored for setupContent; if the views are already set up the text is replaced, but a
        // hidden content panel is not shown again.
        mMessage = message;
        if (mMessageView != null) {
            mMessageView.setText(mMessage);
        }
    }

    /**
     * 设置内容对其方式
     *
     * @param alignWay alignWay
     */
    public void setMessageGravity(int alignWay) {
        mAlignWay = alignWay;
        if (mMessageView != null) {
            mMessageView.setGravity(mAlignWay);
        }
    }

    /**
     * 设置标题
     *
     * @param title CharSequence
     */
    public void setTitle(@NonNull CharSequence title) {
        mTitle = title;
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    /**
     * 是否显示标题
     *
     * @param visibility visibilityWay
     */
    public void setTitleMessage(int visibility) {
        // Only GONE and VISIBLE are applied; INVISIBLE or other values are logged and ignored, and
        // nothing happens before installContent.
        if (mTopPanel != null) {
            if (visibility == View.GONE) {
                mTopPanel.setVisibility(View.GONE);
            } else if (visibility == View.VISIBLE) {
                mTopPanel.setVisibility(View.VISIBLE);
            } else {
                Log.info(TAG, new Object[] {"setTitleMessage do nothing"});
            }
        }
    }

    /**
     * 设置内容布局
     *
     * @param view 内容布局
     */
    public void setView(View view) {
        mView = view;
        // Clears the spacing flag so padding from an earlier five-argument call is not applied.
        mIsViewSpacingSpecified = false;
    }

    /**
     * 设置内容布局
     *
     * @param view 内容布局
     * @param viewSpacingLeft 左边空白
     * @param viewSpacingTop 顶部空白
     * @param viewSpacingRight 右边空白
     * @param viewSpacingBottom 底部空白
     */
    public void setView(View view, int viewSpacingLeft, int viewSpacingTop, int viewSpacingRight,
            int viewSpacingBottom) {
        mView = view;
        // Padding values are in pixels, as View.setPadding takes them, in the order left, top,
        // right, bottom.
        mIsViewSpacingSpecified = true;
        mViewSpacingLeft = viewSpacingLeft;
        mViewSpacingTop = viewSpacingTop;
        mViewSpacingRight = viewSpacingRight;
        mViewSpacingBottom = viewSpacingBottom;
    }

    /**
     * 设置图标
     *
     * @param icon 图标
     */
    public void setIcon(Drawable icon) {
        this.mIcon = icon;
        // A null drawable is stored but leaves the current image in place.
        if (mIconView != null && icon != null) {
            mIconView.setImageDrawable(mIcon);
        }
    }

    /**
     * 参数配置
     */
    public static class AlertParams {

        /**
         * Holds the values a builder gathers before the controller exists; isCancelable and the
         * key listener are not copied by apply and are read through their getters.
         */
        public final Context mContext;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public Drawable mIcon;
        /**
         * Starts at -1 so apply skips setIcon(int) and the controller keeps its own default of 0.
         */
        public int mIconId = DEFAULT_ICON_ID;
        public CharSequence mPositiveButtonText;
        public CharSequence mNegativeButtonText;
        public View mView;
        public boolean isCancelable;
        public boolean isViewSpacingSpecified = false;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public DialogInterface.OnKeyListener mOnKeyListener;
        public int mViewSpacingLeft = DEFAULT_VALUE;
        public int mViewSpacingRight = DEFAULT_VALUE;
        public int mViewSpacingTop = DEFAULT_VALUE;
        public int mViewSpacingBottom = DEFAULT_VALUE;

        public AlertParams(Context context) {
            this.mContext = context;
            // Dialogs built from these params are cancelable unless setCancelable(false) is
            // called.
            isCancelable = true;
        }

        /**
         * Copies only values that were set: null texts, title, message, icon or view are skipped.
         * The drawable is set before the id, and in setupTitle a positive id still wins over the
         * drawable. A null controller is logged and ignored.
         */
        public void apply(CustomAlertController dialog) {
            if (dialog == null) {
                Log.warn(TAG, new Object[] {"dialog params is null.."});
                return;
            }
            if (mTitle != null) {
                dialog.setTitle(mTitle);
            }
            if (mIcon != null) {
                dialog.setIcon(mIcon);
            }
            if (mIconId >= 0) {
                dialog.setIcon(mIconId);
            }
            if (mMessage != null) {
                dialog.setMessage(mMessage);
            }
            if (mPositiveButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, mPositiveButtonText,
                        mPositiveButtonListener);
            }

            // Button listeners are passed even when null; the button still shows if its text is
            // non-null and non-empty.
            if (mNegativeButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, mNegativeButtonText,
                        mNegativeButtonListener);
            }

            if (mView != null) {
                // The spacing values matter only when setViewSpacingSpecified(true) was called;
                // otherwise the plain setView leaves the custom frame's padding untouched.
                if (isViewSpacingSpecified) {
                    dialog.setView(mView, mViewSpacingLeft, mViewSpacingTop, mViewSpacingRight,
                            mViewSpacingBottom);
                } else {
                    dialog.setView(mView);
                }
            }
        }

        public Context getContext() {
            return mContext;
        }

        public DialogInterface.OnKeyListener getOnKeyListener() {
            return mOnKeyListener;
        }

        public View getView() {
            return mView;
        }

        public boolean isCancelable() {
            return isCancelable;
        }

        public void setCancelable(boolean cancelable) {
            this.isCancelable = cancelable;
        }

        public void setIcon(Drawable icon) {
            this.mIcon = icon;
        }

        public void setIconId(int iconId) {
            this.mIconId = iconId;
        }

        public void setMessage(CharSequence message) {
            this.mMessage = message;
        }

        public void setNegativeButtonListener(DialogInterface.OnClickListener listener) {
            this.mNegativeButtonListener = listener;
        }

        public void setNegativeButtonText(CharSequence text) {
            this.mNegativeButtonText = text;
        }

        public void setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            this.mOnKeyListener = onKeyListener;
        }

        public void setPositiveButtonListener(DialogInterface.OnClickListener listener) {
            this.mPositiveButtonListener = listener;
        }

        public void setPositiveButtonText(CharSequence text) {
            this.mPositiveButtonText = text;
        }

        public void setTitle(CharSequence title) {
            this.mTitle = title;
        }

        public void setView(View view) {
            this.mView = view;
        }

        public void setViewSpacingBottom(int viewSpacingBottom) {
            this.mViewSpacingBottom = viewSpacingBottom;
        }

        public void setViewSpacingLeft(int viewSpacingLeft) {
            this.mViewSpacingLeft = viewSpacingLeft;
        }

        public void setViewSpacingRight(int viewSpacingRight) {
            this.mViewSpacingRight = viewSpacingRight;
        }

        public void setViewSpacingSpecified(boolean viewSpacingSpecified) {
            isViewSpacingSpecified = viewSpacingSpecified;
        }

        public void setViewSpacingTop(int viewSpacingTop) {
            this.mViewSpacingTop = viewSpacingTop;
        }
    }
}
