/*
 * Shows a dialog with a title, a subtitle, an optional custom content area and up to three
 * buttons, all inflated from one layout into a window sized and placed by AutoScreenColumn.
 * BaseDialogBuilder holds settings that start from resource defaults, and build() asks
 * createDialog for an instance and then copies every setting onto it through buildDialog. Any
 * change to button visibility goes through calDividerDisplay, so the dividers follow the final
 * button set. Volume keys are sent to EventBus instead of the default handling, and show or
 * dismiss log window-manager exceptions instead of throwing them.
 */
package com.huawei.smarthome.content.speaker.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import cafebabe.EventBus;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumn;
import com.huawei.smarthome.content.speaker.utils.Constants;
import com.huawei.smarthome.content.speaker.utils.Log;

public class BaseDialog extends Dialog {
    public static final String TAG = BaseDialog.class.getSimpleName();

    /**
     * Last view passed to setCustomView, or null once null was passed; getCustomView returns it as
     * stored.
     */
    public View mCustomView;

    /**
     * This view and the views below are assigned once in initContent from the inflated layout. The
     * setters use them without null checks, so the layout must contain each id.
     */
    public TextView mTitleTextView;

    public TextView mSubTitleTextView;

    public LinearLayout mCustomLinearLayout;

    public Button mLeftButton;

    public Button mCenterButton;

    public Button mRightButton;

    public View mLeftDivider;

    public View mRightDivider;

    /**
     * Read inside each click lambda when the click happens, not when the listener is attached, so
     * calling setDismissOnClick after setButtonProperty still takes effect. It starts false here,
     * but buildDialog sets it from the builder, which defaults to true.
     */
    public boolean isDismissOnClick;

    public BaseDialog(@NonNull Context context) {
        // A theme id of 0 lets the platform Dialog resolve its default dialog theme.
        this(context, 0);
    }

    public BaseDialog(@NonNull Context context, boolean cancelable,
        @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        // Every constructor ends in initContent, so the view fields are filled before any setter
        // can run.
        initContent(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initContent(context);
    }

    private void initContent(Context context) {
        // The window is configured before the content is set. getWindow() is checked for null
        // here, and initContent returns early from this block without failing when no window
        // exists.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                int dialogMarginBottom = (int) AutoScreenColumn.getInstance().getDialogMarginBottom();
                View decorView = window.getDecorView();
                // A transparent decor background lets only the inflated layout's own background
                // show around the content.
                decorView.setBackgroundColor(Color.TRANSPARENT);
                layoutParams.width = (int) AutoScreenColumn.getInstance().getDialogWidth();
                layoutParams.gravity = AutoScreenColumn.getInstance().calculateDialogPosition();
                // The comparison is exact equality, so only a plain Gravity.BOTTOM gets the bottom
                // margin as padding. A combined value such as BOTTOM | CENTER_HORIZONTAL gets 0.
                decorView.setPadding(0, 0, 0, layoutParams.gravity == Gravity.BOTTOM ? dialogMarginBottom : 0);
            }
        }
        // Inflated with a null parent, so the layout root gets no parent layout params here.
        // setContentView at the end supplies the window's own params.
        View dialogView = getLayoutInflater().inflate(R.layout.layout_base_dialog, null);
        mTitleTextView = dialogView.findViewById(R.id.base_dialog_title);
        mSubTitleTextView = dialogView.findViewById(R.id.base_dialog_sub_title);
        mCustomLinearLayout = dialogView.findViewById(R.id.base_dialog_custom_view);
        mLeftButton = dialogView.findViewById(R.id.base_dialog_left_button);
        mCenterButton = dialogView.findViewById(R.id.base_dialog_center_button);
        mRightButton = dialogView.findViewById(R.id.base_dialog_right_button);
        mLeftDivider = dialogView.findViewById(R.id.base_dialog_button_left_divider);
        mRightDivider = dialogView.findViewById(R.id.base_dialog_button_right_divider);
        setContentView(dialogView);
    }

    /**
     * A divider is shown only when its own side's button is visible and at least one other button
     * is visible. For example, left and right visible with center gone gives both dividers
     * VISIBLE. Only center visible gives both GONE, and only left visible gives both GONE.
     */
    private void calDividerDisplay() {
        boolean isLeftVisible = mLeftButton.getVisibility() == View.VISIBLE;
        boolean isCenterVisible = mCenterButton.getVisibility() == View.VISIBLE;
        boolean isRightVisible = mRightButton.getVisibility() == View.VISIBLE;

        boolean isLeftDividerVisible = isLeftVisible && (isCenterVisible || isRightVisible);
        boolean isRightDividerVisible = isRightVisible && (isCenterVisible || isLeftVisible);

        mLeftDivider.setVisibility(isLeftDividerVisible ? View.VISIBLE : View.GONE);
        mRightDivider.setVisibility(isRightDividerVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void dismiss() {
        // BadTokenException and IllegalArgumentException from the window manager are logged and
        // swallowed, so a dismiss on a window that can no longer be removed does not crash the
        // caller.
        try {
            super.dismiss();
        } catch (WindowManager.BadTokenException | IllegalArgumentException exception) {
            Log.error(TAG, "dismiss error");
        }
    }

    public View getCustomView() {
        return mCustomView;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume up and down are published as an "eventVolumeKeyDown" event carrying the key code.
        // Returning true consumes them, so the superclass never handles these keys. All other keys
        // fall through to super.
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP) || (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
            // 音量的上下键，通过事件分发处理
            EventBus.dispatch(new EventBus.Event("eventVolumeKeyDown", keyCode));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The text size is applied in raw pixels, so callers pass pixel values such as
     * getDimensionPixelSize results. Each call replaces the button's previous click listener.
     */
    public void setButtonProperty(Button button, boolean isVisible, int textSize, int textColor,
        DialogInterface.OnClickListener listener) {
        button.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        button.setTextColor(textColor);
        // On click the dialog is dismissed first when isDismissOnClick is set, and then the
        // listener runs. The listener always receives BUTTON_POSITIVE whichever button was
        // pressed, so the which argument cannot tell the buttons apart.
        button.setOnClickListener(view -> {
            if (isDismissOnClick) {
                dismiss();
            }
            if (listener != null) {
                listener.onClick(this, AlertDialog.BUTTON_POSITIVE);
            }
        });
        // Visibility may have changed above, so the dividers are recomputed after every property
        // update.
        calDividerDisplay();
    }

    public void setCenterButtonProperty(boolean isVisible, int textSize, int textColor,
        DialogInterface.OnClickListener listener) {
        setButtonProperty(mCenterButton, isVisible, textSize, textColor, listener);
    }

    public void setCenterButtonText(@Nullable CharSequence centerButtonText) {
        mCenterButton.setText(centerButtonText);
    }

    public void setCenterButtonText(int centerButtonTextId) {
        mCenterButton.setText(centerButtonTextId);
    }

    /**
     * A non-null view replaces any earlier child, so the container holds at most one view. Null
     * only hides the container; the previous child stays attached inside it while mCustomView
     * becomes null.
     */
    public void setCustomView(View customView) {
        if (customView != null) {
            mCustomLinearLayout.setVisibility(View.VISIBLE);
            mCustomLinearLayout.removeAllViews();
            mCustomLinearLayout.addView(customView);
        } else {
            mCustomLinearLayout.setVisibility(View.GONE);
        }
        mCustomView = customView;
    }

    public void setCustomView(@LayoutRes int layoutResId) {
        // Inflated with the dialog's inflater and no parent, then routed through the View
        // overload.
        setCustomView(getLayoutInflater().inflate(layoutResId, null));
    }

    public void setDismissOnClick(boolean isDismissOnClick) {
        this.isDismissOnClick = isDismissOnClick;
    }

    public void setLeftButtonProperty(boolean isVisible, int textSize, int textColor,
        DialogInterface.OnClickListener listener) {
        setButtonProperty(mLeftButton, isVisible, textSize, textColor, listener);
    }

    public void setLeftButtonText(@Nullable CharSequence leftButtonText) {
        mLeftButton.setText(leftButtonText);
    }

    public void setLeftButtonText(int leftButtonTextId) {
        mLeftButton.setText(leftButtonTextId);
    }

    /**
     * 弹框位置设置
     *
     * @param position 弹框位置
     */
    public void setPosition(int position) {
        // Only the gravity in the window attributes changes. The bottom padding chosen in
        // initContent is not recomputed, so moving the dialog to or from Gravity.BOTTOM keeps the
        // old padding.
        Window window = getWindow();
        if (window != null && window.getAttributes() != null) {
            window.getAttributes().gravity = position;
        }
    }

    public void setRightButtonProperty(boolean isVisible, int textSize, int textColor,
        DialogInterface.OnClickListener listener) {
        setButtonProperty(mRightButton, isVisible, textSize, textColor, listener);
    }

    public void setRightButtonText(@Nullable CharSequence rightButtonText) {
        mRightButton.setText(rightButtonText);
    }

    public void setRightButtonText(@StringRes int rightButtonTextId) {
        mRightButton.setText(rightButtonTextId);
    }

    public void setShowCenterButton(boolean isShow) {
        // Each of the three show methods changes one button and then recalculates the dividers, so
        // they may be called in any order.
        mCenterButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
        calDividerDisplay();
    }

    public void setShowLeftButton(boolean isShow) {
        mLeftButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
        calDividerDisplay();
    }

    public void setShowRightButton(boolean isShow) {
        mRightButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
        calDividerDisplay();
    }

    public void setShowTitle(boolean isShow) {
        // Only the title view is affected; unlike the button toggles, no divider recalculation is
        // needed.
        mTitleTextView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setSubTitle(@Nullable CharSequence subTitle) {
        mSubTitleTextView.setText(subTitle);
    }

    public void setSubTitle(int subTitleId) {
        mSubTitleTextView.setText(subTitleId);
    }

    /**
     * Size is applied in pixels, like the button and title sizes.
     */
    public void setSubTitleProperty(boolean isVisible, int textSize, int textColor, Typeface typeface) {
        mSubTitleTextView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mSubTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mSubTitleTextView.setTextColor(textColor);
        mSubTitleTextView.setTypeface(typeface);
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        mTitleTextView.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        mTitleTextView.setText(titleId);
    }

    public void setTitleProperty(boolean isVisible, int textSize, int textColor, Typeface typeface) {
        mTitleTextView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mTitleTextView.setTextColor(textColor);
        mTitleTextView.setTypeface(typeface);
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (WindowManager.BadTokenException | IllegalArgumentException exception) {
            Log.error(TAG, "show error");
        }
    }

    /**
     * 弹窗内容的构造器
     *
     */
    public static class BaseDialogBuilder {
        /**
         * 一个按钮类型
         */
        public static final int BUTTON_GROUP_TYPE_ONE = 0x1;

        /**
         * 两个按钮类型
         */
        public static final int BUTTON_GROUP_TYPE_TWO = 0x10;

        /**
         * 三个按钮类型
         */
        public static final int BUTTON_GROUP_TYPE_THREE = 0x20;

        /**
         * Required and fixed at construction. It is used for resources, for inflating custom
         * layouts and for creating the dialog.
         */
        public final Context mContext;

        public View mCustomView;

        public String mTitle;

        public Typeface mTitleTypeface;

        public int mTitleSize;

        public int mTitleColor;

        public String mSubTitle;

        public Typeface mSubTitleTypeface;

        public int mSubTitleSize;

        public int mSubTitleColor;

        public String mLeftButtonText;

        public String mRightButtonText;

        public String mCenterButtonText;

        public int mLeftButtonTextColor;

        public int mRightButtonTextColor;

        public int mCenterButtonTextColor;

        public int mLeftButtonTextSize;

        public int mRightButtonTextSize;

        public int mCenterButtonTextSize;

        /**
         * Compared with == in buildDialog, so the BUTTON_GROUP_TYPE values are alternatives, not
         * flags to be OR-ed. Any other value hides all three buttons.
         */
        public int mButtonGroupType;

        public boolean isShowTitle;

        public boolean isShowSubTitle;

        public boolean isDismissOnButtonClick;

        public DialogInterface.OnClickListener mLeftClickListener;

        public DialogInterface.OnClickListener mCenterClickListener;

        public DialogInterface.OnClickListener mRightClickListener;

        /**
         * 弹窗显示监听
         */
        public DialogInterface.OnShowListener mOnShowListener;

        /**
         * 弹窗消失监听
         */
        public DialogInterface.OnDismissListener mOnDismissListener;

        /**
         * 弹窗取消监听
         */
        public DialogInterface.OnCancelListener mOnCancelListener;

        /**
         * 弹窗位置
         */
        public int mPosition;

        /**
         * BaseDialogBuilder
         *
         * @param context context
         */
        public BaseDialogBuilder(Context context) {
            // A null context fails here, before getResources could fail on it.
            if (context == null) {
                throw new NullPointerException("context is null");
            }
            mContext = context;
            mTitle = "";
            mSubTitle = "";
            isShowTitle = true;
            isShowSubTitle = true;
            // Defaults: title and subtitle shown but empty, buttons dismiss the dialog on click,
            // and two buttons (left and right).
            isDismissOnButtonClick = true;
            mButtonGroupType = BUTTON_GROUP_TYPE_TWO;
            Resources resources = mContext.getResources();
            mTitleSize = resources.getDimensionPixelSize(R.dimen.base_dialog_title_size);
            // This uses the same dimension as the title, so the subtitle starts at the title's
            // pixel size until setSubTitleSize changes it.
            mSubTitleSize = resources.getDimensionPixelSize(R.dimen.base_dialog_title_size);
            mLeftButtonText = resources.getString(R.string.base_dialog_left_button);
            mCenterButtonText = resources.getString(R.string.base_dialog_center_button);
            mRightButtonText = resources.getString(R.string.base_dialog_right_button);
            // All three buttons share one pixel size and, below, one color until the per-button
            // setters change them.
            int baseDialogButtonTextSize = resources.getDimensionPixelSize(R.dimen.base_dialog_button_text_size);
            mLeftButtonTextSize = baseDialogButtonTextSize;
            mCenterButtonTextSize = baseDialogButtonTextSize;
            mRightButtonTextSize = baseDialogButtonTextSize;
            mTitleColor = resources.getColor(R.color.base_dialog_title);
            mSubTitleColor = resources.getColor(R.color.base_dialog_sub_title);
            int baseDialogButtonColor = resources.getColor(R.color.base_dialog_button_text);
            mLeftButtonTextColor = baseDialogButtonColor;
            mCenterButtonTextColor = baseDialogButtonColor;
            mRightButtonTextColor = baseDialogButtonColor;
            mTitleTypeface = Constants.TYPEFACE_MEDIUM;
            mSubTitleTypeface = Typeface.DEFAULT;
            // Taken once when the builder is created, so a later change in AutoScreenColumn's
            // result does not reach this builder unless setPosition is called.
            mPosition = AutoScreenColumn.getInstance().calculateDialogPosition();
        }

        /**
         * 创建单独的弹窗View，需要子弹框复写createDialog方法
         *
         * @return 弹窗类型
         */
        public <T extends BaseDialog> T build() {
            // T is inferred from the caller's target type. If createDialog returns a different
            // class, the unchecked cast fails with ClassCastException where the result is
            // assigned. Each build() call creates a new dialog from the current settings.
            T dialog = createDialog();
            buildDialog(dialog);
            return dialog;
        }

        /**
         * 创建自己单独的弹窗View
         *
         * @param dialog baseDialog
         */
        public void buildDialog(BaseDialog dialog) {
            // Title and subtitle are always written, even when empty, so defaults replace anything
            // a subclass dialog set itself.
            dialog.setTitle(mTitle);
            dialog.setTitleProperty(isShowTitle, mTitleSize, mTitleColor, mTitleTypeface);

            dialog.setSubTitle(mSubTitle);
            dialog.setSubTitleProperty(isShowSubTitle, mSubTitleSize, mSubTitleColor, mSubTitleTypeface);

            // A null builder view leaves the dialog's content area untouched instead of hiding it.
            if (mCustomView != null) {
                dialog.setCustomView(mCustomView);
            }

            dialog.setDismissOnClick(isDismissOnButtonClick);

            dialog.setLeftButtonText(mLeftButtonText);
            // All three buttons are first configured as hidden with their listeners attached. The
            // group type below then reveals a subset, so the last calDividerDisplay call sees the
            // final visibility.
            dialog.setLeftButtonProperty(false, mLeftButtonTextSize, mLeftButtonTextColor, mLeftClickListener);

            dialog.setCenterButtonText(mCenterButtonText);
            dialog.setCenterButtonProperty(false, mCenterButtonTextSize, mCenterButtonTextColor, mCenterClickListener);

            dialog.setRightButtonText(mRightButtonText);
            dialog.setRightButtonProperty(false, mRightButtonTextSize, mRightButtonTextColor, mRightClickListener);

            // For example, TWO shows left and right, which calDividerDisplay turns into both
            // dividers visible. ONE shows only the center button with no dividers.
            if (mButtonGroupType == BUTTON_GROUP_TYPE_ONE) {
                dialog.setShowCenterButton(true);
            } else if (mButtonGroupType == BUTTON_GROUP_TYPE_TWO) {
                dialog.setShowLeftButton(true);
                dialog.setShowRightButton(true);
            } else if (mButtonGroupType == BUTTON_GROUP_TYPE_THREE) {
                dialog.setShowLeftButton(true);
                dialog.setShowCenterButton(true);
                dialog.setShowRightButton(true);
            } else {
                dialog.setShowLeftButton(false);
                dialog.setShowCenterButton(false);
                dialog.setShowRightButton(false);
            }

            // Null listeners are passed through as they are, which replaces whatever listener the
            // dialog had.
            dialog.setOnShowListener(mOnShowListener);
            dialog.setOnDismissListener(mOnDismissListener);
            dialog.setOnCancelListener(mOnCancelListener);
            // Applied last, so mPosition overrides the gravity that initContent set from
            // AutoScreenColumn.
            dialog.setPosition(mPosition);
        }

        /**
         * 用于子类重写创建对应弹窗类型
         *
         * @return 子类弹窗类型
         */
        public <T extends BaseDialog> T createDialog() {
            // The default creates a plain BaseDialog through the single-argument constructor,
            // which means theme id 0.
            return (T) new BaseDialog(mContext);
        }

        /**
         * BUTTON_GROUP_TYPE_ONE 按钮只显示中间
         * BUTTON_GROUP_TYPE_TWO 按钮两个都显示
         * BUTTON_GROUP_TYPE_THREE 按钮三个都显示（默认两个都显示）
         *
         * @param buttonGroupType int
         * @return BaseDialogBuilder
         */
        public <T extends BaseDialogBuilder> T setButtonGroupType(int buttonGroupType) {
            // Stored without validation; an unrecognised value hides every button at build time.
            mButtonGroupType = buttonGroupType;
            // Each setter returns this cast to T, so a chain that starts on a subclass builder
            // keeps that subclass type for later calls.
            return (T) this;
        }

        /**
         * setCenterButtonText
         *
         * @param centerButtonText centerButtonText
         * @return BaseDialogBuilder
         */
        public <T extends BaseDialogBuilder> T setCenterButtonText(String centerButtonText) {
            mCenterButtonText = centerButtonText;
            return (T) this;
        }

        /**
         * setCenterButtonTextColor
         *
         * @param centerButtonTextColor centerButtonTextColor
         * @return BaseDialogBuilder
         */
        public <T extends BaseDialogBuilder> T setCenterButtonTextColor(int centerButtonTextColor) {
            mCenterButtonTextColor = centerButtonTextColor;
            return (T) this;
        }

        /**
         * setCenterButtonTextSize
         *
         * @param centerButtonTextSize centerButtonTextSize
         * @return BaseDialogBuilder
         */
        public <T extends BaseDialogBuilder> T setCenterButtonTextSize(int centerButtonTextSize) {
            mCenterButtonTextSize = centerButtonTextSize;
            return (T) this;
        }

        /**
         * setCenterClickListener
         *
         * @param centerClickListener centerClickListener
         * @return BaseDialogBuilder
         */
        public <T extends BaseDialogBuilder> T setCenterClickListener(final DialogInterface.OnClickListener
            centerClickListener) {
            mCenterClickListener = centerClickListener;
            return (T) this;
        }

        /**
         * setCustomView
         *
         * @param customView customView
         * @return BaseDialogBuilder
         */
        public <T extends BaseDialogBuilder> T setCustomView(View customView) {
            // The same View instance is handed to every dialog built from this builder.
            mCustomView = customView;
            return (T) this;
        }

        /**
         * 设置自定义内容
         *
         * @param layoutResId xml布局
         * @return BaseDialogBuilder 链式
         */
        public <T extends BaseDialogBuilder> T setCustomView(@LayoutRes int layoutResId) {
            // Inflation happens now, not at build time, with no parent, so the root's layout
            // params from the XML are not applied.
            mCustomView = LayoutInflater.from(mContext).inflate(layoutResId, null);
            return (T) this;
        }

        /**
         * setDismissOnButtonClick
         *
         * @param dismissOnButtonClick dismissOnButtonClick
         * @return BaseDialogBuilder
         */
        public <T extends BaseDialogBuilder> T setDismissOnButtonClick(boolean dismissOnButtonClick) {
            // Copied to the dialog by buildDialog; it controls whether a button click dismisses
            // the dialog before calling its listener.
            isDismissOnButtonClick = dismissOnButtonClick;
            return (T) this;
        }

        /**
         * setLeftButtonText
         *
         * @param leftButtonText leftButtonText
         * @return BaseDialogBuilder
         */
        public <T extends BaseDialogBuilder> T setLeftButtonText(String leftButtonText) {
            mLeftButtonText = leftButtonText;
            return (T) this;
        }

        /**
         * setLeftButtonTextColor
         *
         * @param leftButtonTextColor leftButtonTextColor
         * @return BaseDialogBuilder
         */
        public <T extends BaseDialogBuilder> T setLeftButtonTextColor(int leftButtonTextColor) {
            mLeftButtonTextColor = leftButtonTextColor;
            return (T) this;
        }

        /**
         * setLeftButtonTextSize
         *
         * @param leftButtonTextSize leftButtonTextSize
         * @return BaseDialogBuilder
         */
        public <T extends BaseDialogBuilder> T setLeftButtonTextSize(int leftButtonTextSize) {
            mLeftButtonTextSize = leftButtonTextSize;
            // Button sizes are pixel values, applied with COMPLEX_UNIT_PX by setButtonProperty.
            return (T) this;
        }

        /**
         * setLeftClickListener
         *
         * @param leftClickListener leftClickListener
         * @return BaseDialogBuilder
         */
        public <T extends BaseDialogBuilder> T setLeftClickListener(final DialogInterface.OnClickListener
            leftClickListener) {
            mLeftClickListener = leftClickListener;
            // Attached to the left button even when the group type hides it; a hidden button
            // cannot be clicked.
            return (T) this;
        }

        /**
         * 弹窗取消监听器
         *
         * @param onCancelListener OnCancelListener
         * @return BaseDialogBuilder
         */
        public <T extends BaseDialogBuilder> T setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            mOnCancelListener = onCancelListener;
            return (T) this;
        }

        /**
         * 弹窗dismiss监听器
         *
         * @param onDismissListener OnDismissListener
         * @return BaseDialogBuilder
         */
        public <T extends BaseDialogBuilder> T setOnDismissListener(
            DialogInterface.OnDismissListener onDismissListener) {
            this.mOnDismissListener = onDismissListener;
            return (T) this;
        }

        /**
         * 弹窗显示监听器
         *
         * @param onShowListener OnShowListener
         * @return BaseDialogBuilder
         */
        public <T extends BaseDialogBuilder> T setOnShowListener(DialogInterface.OnShowListener onShowListener) {
            this.mOnShowListener = onShowListener;
            return (T) this;
        }

        /**
         * setPosition
         *
         * @param position position
         * @return BaseDialogBuilder
         */
        public <T extends BaseDialogBuilder> T setPosition(int position) {
            // A Gravity value. Only an exact Gravity.BOTTOM matches the padding check in
            // initContent, and that check runs at dialog construction, not here.
            mPosition = position;
            return (T) this;
        }

        /**
         * setRightButtonText
         *
         * @param rightButtonText rightButtonText
         * @return BaseDialogBuilder
         */
        public <T extends BaseDialogBuilder> T setRightButtonText(String rightButtonText) {
            mRightButtonText = rightButtonText;
            return (T) this;
        }

        /**
         * setRightButtonTextColor
         *
         * @param rightButtonTextColor rightButtonTextColor
         * @return BaseDialogBuilder
         */
        public <T extends BaseDialogBuilder> T setRightButtonTextColor(int rightButtonTextColor) {
            mRightButtonTextColor = rightButtonTextColor;
            return (T) this;
        }

        /**
         * setRightButtonTextSize
         *
         * @param rightButtonTextSize rightButtonTextSize
         * @return BaseDialogBuilder
         */
        public <T extends BaseDialogBuilder> T setRightButtonTextSize(int rightButtonTextSize) {
            mRightButtonTextSize = rightButtonTextSize;
            return (T) this;
        }

        /**
         * setRightClickListener
         *
         * @param rightClickListener rightClickListener
         * @return BaseDialogBuilder
         */
        public <T extends BaseDialogBuilder> T setRightClickListener(final DialogInterface.OnClickListener
            rightClickListener) {
            mRightClickListener = rightClickListener;
            return (T) this;
        }

        /**
         * setShowSubTitle
         *
         * @param showSubTitle show
         * @return BaseDialogBuilder
         */
        public <T extends BaseDialogBuilder> T setShowSubTitle(boolean showSubTitle) {
            // Sets visibility only; an empty mSubTitle still takes space when shown.
            isShowSubTitle = showSubTitle;
            return (T) this;
        }

        /**
         * setShowTitle
         *
         * @param showTitle show
         * @return BaseDialogBuilder
         */
        public <T extends BaseDialogBuilder> T setShowTitle(boolean showTitle) {
            isShowTitle = showTitle;
            return (T) this;
        }

        /**
         * setSubTitle
         *
         * @param subTitle subTitle
         * @return BaseDialogBuilder
         */
        public <T extends BaseDialogBuilder> T setSubTitle(String subTitle) {
            // Passed to the dialog by buildDialog as it is, so a null here reaches the subtitle
            // view as null text.
            mSubTitle = subTitle;
            return (T) this;
        }

        /**
         * setSubTitleColor
         *
         * @param subTitleColor SubTitleColor
         * @return BaseDialogBuilder
         */
        public <T extends BaseDialogBuilder> T setSubTitleColor(int subTitleColor) {
            mSubTitleColor = subTitleColor;
            return (T) this;
        }

        /**
         * setSubTitleSize
         *
         * @param subTitleSize SubTitleSize
         * @return BaseDialogBuilder
         */
        public <T extends BaseDialogBuilder> T setSubTitleSize(int subTitleSize) {
            mSubTitleSize = subTitleSize;
            return (T) this;
        }

        /**
         * setSubTitleTypeface
         *
         * @param subTitleTypeface subTitleTypeface
         * @return BaseDialogBuilder
         */
        public <T extends BaseDialogBuilder> T setSubTitleTypeface(Typeface subTitleTypeface) {
            mSubTitleTypeface = subTitleTypeface;
            return (T) this;
        }

        /**
         * setTitle
         *
         * @param title title
         * @return BaseDialogBuilder
         */
        public <T extends BaseDialogBuilder> T setTitle(String title) {
            mTitle = title;
            return (T) this;
        }

        /**
         * setTitleColor
         *
         * @param titleColor
         * @return BaseDialogBuilder
         */
        public <T extends BaseDialogBuilder> T setTitleColor(int titleColor) {
            mTitleColor = titleColor;
            return (T) this;
        }

        /**
         * setTitleSize
         *
         * @param titleSize
         * @return BaseDialogBuilder
         */
        public <T extends BaseDialogBuilder> T setTitleSize(int titleSize) {
            // Pixel value, passed with the title typeface and color to setTitleProperty during
            // buildDialog.
            mTitleSize = titleSize;
            return (T) this;
        }

        /**
         * setTitleTypeface
         *
         * @param titleTypeface
         * @return BaseDialogBuilder
         */
        public <T extends BaseDialogBuilder> T setTitleTypeface(Typeface titleTypeface) {
            // Defaults to the typeface in Constants.TYPEFACE_MEDIUM; null is passed through to
            // setTypeface without a check.
            mTitleTypeface = titleTypeface;
            return (T) this;
        }
    }
}
