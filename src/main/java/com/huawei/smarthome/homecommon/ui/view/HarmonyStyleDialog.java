/*
 * Builds a styled Android dialog from a mutable Builder. Callers fill the public fields or the
 * setters, then call create(), which inflates a base layout with title, content and button areas
 * and fills each one from those fields. The content area is chosen by contentStyle: either an
 * externally supplied contentView, or one of several inflated layouts whose picture and message
 * are filled through bindImage and bindMessage. The setters uppercase the button texts and
 * create() may restore them, then picks a horizontal or vertical button layout from text length
 * and screen width. Button and radio clicks call their listener and then dismiss the dialog held
 * in the builder's dialog field, while the dialog class itself makes show and dismiss log two
 * window errors instead of throwing them.
 */
package com.huawei.smarthome.homecommon.ui.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cafebabe.AppContextHelper;
import cafebabe.DarkModeUtils;
import cafebabe.DeviceImageLoader;
import cafebabe.DeviceLayoutUtils;
import cafebabe.LocaleUtil;
import cafebabe.Logger;

import com.huawei.smarthome.homecommon.R;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 鸿蒙风格弹窗
 */
public class HarmonyStyleDialog extends Dialog {
    /**
     * Tag passed to Logger when show or dismiss swallows a window error.
     */
    public static final String logTag = HarmonyStyleDialog.class.getSimpleName();

    /**
     * style枚举
     */
    public enum ContentStyle {
        /**
         * Selects which content layout create() inflates. MESSAGE and PICTURE_TITLE both get the
         * plain message layout, and only CUSTOM_MESSAGE_VIEW uses the contentView field as the
         * caller set it. When no title is set, CUSTOM_MESSAGE_VIEW and
         * ONLY_LOADING_MESSAGE_ANIMATION also change the title area.
         */
        CUSTOM_MESSAGE_VIEW, MESSAGE, PICTURE_TITLE, PICTURE_TITLE_MESSAGE,
        PICTURE_MESSAGE, LOADING_MESSAGE, RADIO_GROUP, ONLY_LOADING_MESSAGE_ANIMATION
    }

    /**
     * 构造方法
     *
     * @param context context
     */
    public HarmonyStyleDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * 构造方法
     *
     * @param context context
     * @param themeId themeId
     */
    public HarmonyStyleDialog(@NonNull Context context, int themeId) {
        super(context, themeId);
    }

    /**
     * 构造器
     */
    public static class Builder {
        /**
         * Set by create() to the newly built dialog. The button and radio handlers read this field
         * at click time, so after a second create() they act on the newer dialog.
         */
        public HarmonyStyleDialog dialog;
        public Context context;
        public String title;
        public String negativeText;
        public String message;
        public String contentTitle;
        public String positiveText;
        public String imageUrl;
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;
        public boolean cancelable = true;
        /**
         * Passed to setGravity on the message view unless it is -1; the default 0 is still
         * applied.
         */
        public int gravity = 0;
        /**
         * Drawable resource for the picture; a non-zero id wins over imageUrl.
         */
        public int imageResId;
        /**
         * Picture height in dp, where -1 keeps the layout height; imageSize, when set, replaces
         * it.
         */
        public int imageHeight = -1;
        // Width and height of the picture in dp; -1 keeps the layout size.
        public int imageSize = -1;
        // 1 sets the button texts in capitals, 0 as typed; -1 keeps the button default.
        public int allCaps = -1;
        /**
         * Button text as it was before the locale uppercasing done in the setters, kept so that
         * allCaps 0 can bring back the typed form.
         */
        private String positiveRawText;
        private String negativeRawText;
        // 1 stacks the two buttons vertically; otherwise the layout follows the text width.
        public int buttonStyle = 0;
        /**
         * Color resource ids resolved through ContextCompat.getColor for the two buttons; -1 keeps
         * the layout color.
         */
        public int positiveTextColor = -1;
        public int negativeTextColor = -1;
        /**
         * Drawable resource for the positive button's background, where -1 keeps the layout's; the
         * negative button has no such field.
         */
        public int positiveBackground = -1;
        /**
         * Caller-supplied content used only by CUSTOM_MESSAGE_VIEW; every other style makes
         * create() overwrite it with the layout it inflates.
         */
        public View contentView;
        /**
         * Filled by create() with the inflated button views, so callers can adjust them after
         * building.
         */
        public TextView positiveButton;
        public TextView negativeButton;
        /**
         * Picks the content layout in create(); the default uses contentView as given.
         */
        public ContentStyle contentStyle = ContentStyle.CUSTOM_MESSAGE_VIEW;
        /**
         * Paired by index with radioItems. The radio list is only built when both lists are
         * non-empty and equally long, and a row click passes its index as which.
         */
        public ArrayList<DialogInterface.OnClickListener> radioListeners = new ArrayList<>();
        public ArrayList<String> radioItems = new ArrayList<>();

        /**
         * HarmonyStyleDialog.Builder constructor
         *
         * @param context context
         */
        public Builder(@NonNull Context context) {
            this.context = context;
        }

        /**
         * 设置标题
         *
         * @param title 标题
         * @return Builder
         */
        public Builder setTitle(int title) {
            // Resolved through the builder's context; create() hides the title text when this ends
            // up null or empty.
            this.title = context.getString(title);
            return this;
        }

        /**
         * 设置消息文本
         *
         * @param message 消息文本
         * @return Builder
         */
        public Builder setMessage(int message) {
            // Looked up through AppContextHelper rather than through the builder's context.
            this.message = AppContextHelper.getStringById(message);
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * 设置确认按钮文本
         *
         * @param positiveTextId 确认按钮文本ID
         * @param listener       监听器
         * @return Builder
         */
        public Builder setPositiveButton(int positiveTextId, DialogInterface.OnClickListener listener) {
            // With no context or a null lookup, positiveText keeps any earlier value, which is
            // still copied and uppercased below.
            CharSequence text = context != null ? context.getText(positiveTextId) : null;
            if (text != null) {
                this.positiveText = String.valueOf(text);
            }
            // The raw copy is taken before uppercasing so that create() can restore it when
            // allCaps is 0.
            this.positiveRawText = this.positiveText;
            if (!TextUtils.isEmpty(this.positiveText)) {
                // Without a locale the text stays as typed; with one, for example, "ok" becomes
                // "OK".
                Locale locale = LocaleUtil.getLocale();
                if (locale != null) {
                    this.positiveText = this.positiveText.toUpperCase(locale);
                }
            }
            // A null listener is stored as is, and create() then sets no click handler on the
            // positive button.
            this.positiveListener = listener;
            return this;
        }

        /**
         * 设置取消按钮
         *
         * @param negativeTextId 取消按钮文本ID
         * @param listener       监听器
         * @return Builder
         */
        public Builder setNegativeButton(int negativeTextId, DialogInterface.OnClickListener listener) {
            // Same steps as setPositiveButton: raw copy first, then locale uppercasing. Here a
            // null listener still lets the button dismiss the dialog in create().
            CharSequence text = context != null ? context.getText(negativeTextId) : null;
            if (text != null) {
                this.negativeText = String.valueOf(text);
            }
            this.negativeRawText = this.negativeText;
            if (!TextUtils.isEmpty(this.negativeText)) {
                Locale locale = LocaleUtil.getLocale();
                if (locale != null) {
                    this.negativeText = this.negativeText.toUpperCase(locale);
                }
            }
            this.negativeListener = listener;
            return this;
        }

        /**
         * 绑定图片
         *
         * @param bigPictureView 大图view
         */
        public final void bindImage(ImageView bigPictureView) {
            // A resource id takes priority over a URL. With neither, the view is hidden, yet the
            // size overrides below are still applied to its layout params.
            if (imageResId != 0) {
                DeviceImageLoader.setImageResource(bigPictureView, imageResId);
            } else if (!TextUtils.isEmpty(imageUrl)) {
                DeviceImageLoader.loadSquareImage(bigPictureView, imageUrl, DeviceImageLoader.defaultIconResId);
            } else {
                bigPictureView.setVisibility(View.GONE);
            }

            // Applied in order, so with imageHeight 100 and imageSize 48 the view ends up 48 by 48
            // dp.
            if (imageHeight != -1) {
                ViewGroup.LayoutParams params = bigPictureView.getLayoutParams();
                params.height = DeviceLayoutUtils.dpToPx(((float) imageHeight));
                bigPictureView.setLayoutParams(params);
            }
            if (imageSize != -1) {
                ViewGroup.LayoutParams params = bigPictureView.getLayoutParams();
                params.width = DeviceLayoutUtils.dpToPx(((float) imageSize));
                params.height = params.width;
                bigPictureView.setLayoutParams(params);
            }
        }

        /**
         * 绑定信息框
         *
         * @param messageView 信息view
         */
        public final void bindMessage(TextView messageView) {
            // An empty or null message hides the view instead of leaving blank space.
            if (TextUtils.isEmpty(message)) {
                messageView.setVisibility(View.GONE);
            } else {
                messageView.setText(message);
                if (gravity != -1) {
                    messageView.setGravity(gravity);
                }
            }
        }

        /**
         * 创建弹窗
         *
         * @return HarmonyStyleDialog
         */
        public HarmonyStyleDialog create() {
            // Each call builds a new dialog and fresh views from the current field values and
            // stores the dialog in the dialog field.
            dialog = new HarmonyStyleDialog(context, R.style.Custom_Dialog_Style);

            LayoutInflater inflater = LayoutInflater.from(context);

            LayoutInflater layoutInflater;
            // Uses the context's inflater service when it returns one, and otherwise the inflater
            // from LayoutInflater.from.
            Object systemService = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (systemService instanceof LayoutInflater) {
                layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            } else {
                layoutInflater = inflater;
            }

            // 这里创建的view只做弹窗底板作用，主要内容会在addContentView时添加
            @SuppressLint("InflateParams")
            View dialogRootLayout = layoutInflater.inflate(
                    context.getResources().getLayout(R.layout.harmony_style_base_dialog), null);

            // 标题
            HwTextView titleText = dialogRootLayout.findViewById(R.id.dialog_title);
            titleText.setText(title);
            // Without a title only the text is hidden by default; the area keeps its space as top
            // padding, which the styles below adjust.
            if (TextUtils.isEmpty(title)) {
                titleText.setVisibility(View.GONE);
                View titleArea = dialogRootLayout.findViewById(R.id.dialog_title_area);
                // 无标题情况：距上面24dp
                titleArea.setPadding(0, DeviceLayoutUtils.dpToPxWithContext(context, 24), 0, 0);
                // 需要特别处理部分样式：
                switch (contentStyle) {
                    case CUSTOM_MESSAGE_VIEW:
                        // 自定义内容视图：距上面0dp
                        titleArea.setPadding(0, 0, 0, 0);
                        break;
                    // A bare loading animation drops the whole title area, padding included.
                    case ONLY_LOADING_MESSAGE_ANIMATION:
                        titleArea.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }

            // 内容
            FrameLayout contentLayout = dialogRootLayout.findViewById(R.id.dialog_content_area);
            // Every style except CUSTOM_MESSAGE_VIEW replaces contentView with a freshly inflated
            // layout, filled from message, contentTitle, the picture fields or the radio lists.
            switch (contentStyle) {
                case PICTURE_TITLE_MESSAGE:
                    // 大图+标题+消息文本的情况
                    contentView = LayoutInflater.from(context).inflate(R.layout.picture_title_message_dialog_content, null);
                    bindImage((ImageView) contentView.findViewById(R.id.dialog_big_picture));
                    // 额外显示多行标题
                    HwTextView contentTitleText = contentView.findViewById(R.id.dialog_content_title);
                    contentTitleText.setText(contentTitle);
                    bindMessage((HwTextView) contentView.findViewById(R.id.dialog_content_message));
                    break;
                case PICTURE_MESSAGE:
                    // 大图+消息文本的情况
                    contentView = LayoutInflater.from(context).inflate(R.layout.picture_message_dialog_content, null);
                    bindImage((ImageView) contentView.findViewById(R.id.dialog_big_picture));
                    bindMessage((HwTextView) contentView.findViewById(R.id.dialog_content_message));
                    break;
                case LOADING_MESSAGE:
                    contentView = LayoutInflater.from(context).inflate(R.layout.message_loading_dialog_content, null);
                    bindMessage((HwTextView) contentView.findViewById(R.id.dialog_message));
                    break;
                case ONLY_LOADING_MESSAGE_ANIMATION:
                    contentView = LayoutInflater.from(context).inflate(R.layout.loading_dialog_content, null);
                    bindMessage((HwTextView) contentView.findViewById(R.id.dialog_message));
                    break;
                case RADIO_GROUP:
                    contentView = LayoutInflater.from(context).inflate(R.layout.radio_group_dialog_content, null);
                    // Rows are added to this container. When the lists are empty or differ in
                    // length it stays empty and the content area keeps its padding.
                    LinearLayout buttonLayout = contentView.findViewById(R.id.radio_button_component);
                    // 添加监听器和对应的按钮文字
                    if (radioListeners.size() == radioItems.size() && !radioItems.isEmpty()) {
                        for (int i = 0; i < radioItems.size(); i++) {
                            // Copied to a final local so that each row's handlers report their own
                            // position.
                            final int itemIndex = i;
                            DialogInterface.OnClickListener listener = radioListeners.get(itemIndex);
                            View radioButton = LayoutInflater.from(context).inflate(R.layout.radio_button_item, null);
                            View radioItemView = radioButton.findViewById(R.id.radio_item_view);
                            RadioButton radioActualButton = radioButton.findViewById(R.id.radio_button);
                            View dividerLine = radioButton.findViewById(R.id.divider_line);
                            // The last row gets no divider below it.
                            if (i == radioItems.size() - 1) {
                                dividerLine.setVisibility(View.GONE);
                            }
                            // 设置单选点击事件
                            radioItemView.setOnClickListener(view -> {
                                // The listener gets the row position as which, then the dialog
                                // closes. Row and button behave alike, so a tap on either one
                                // selects the item.
                                listener.onClick(dialog, itemIndex);
                                dialog.dismiss();
                            });
                            radioActualButton.setOnClickListener(view -> {
                                listener.onClick(dialog, itemIndex);
                                dialog.dismiss();
                            });
                            TextView buttonText = radioButton.findViewById(R.id.button_text);
                            buttonText.setText(radioItems.get(itemIndex));
                            buttonLayout.addView(radioButton);
                        }
                        // 单选框列表：无内边距
                        contentLayout.setPadding(0, 0, 0, 0);
                    }
                    break;
                case CUSTOM_MESSAGE_VIEW:
                    // 使用外部设置的内容视图
                    break;
                case MESSAGE:
                case PICTURE_TITLE:
                default:
                    contentView = LayoutInflater.from(context).inflate(R.layout.message_dialog_content, null);
                    bindMessage((HwTextView) contentView.findViewById(R.id.dialog_message));
                    break;
            }
            // Null only when CUSTOM_MESSAGE_VIEW is used without a caller view, which leaves the
            // content area empty.
            if (contentView != null) {
                // A view can have only one parent, so a reused custom view is detached from its
                // old parent before being added here.
                if (contentView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) contentView.getParent()).removeView(contentView);
                }
                contentLayout.addView(contentView);
            }

            // 按钮
            if (allCaps == 0) {
                // Undoes the setters' uppercasing. A null raw copy means the text was assigned to
                // the field directly, and that text is kept as is.
                positiveText = positiveRawText == null ? positiveText : positiveRawText;
                negativeText = negativeRawText == null ? negativeText : negativeRawText;
            }
            FrameLayout buttonsLayout = dialogRootLayout.findViewById(R.id.dialog_button_area);
            // Null or empty texts count as absent. With both absent no button layout is inflated,
            // and positiveButton and negativeButton are not assigned.
            if (TextUtils.isEmpty(positiveText) && TextUtils.isEmpty(negativeText)) {
                // 如果按钮都不存在，那么button组件不显示
                buttonsLayout.setVisibility(View.GONE);
            } else {
                // 需要判断用哪种布局，按钮水平还是垂直排布
                // 先获取窗口宽度，看有几个字的时候会换行
                int screenWidthDp = DeviceLayoutUtils.getScreenWidthDp(context);
                // Stays 0 when only one text is present. The horizontal width is then 0, so the
                // horizontal layout wins unless buttonStyle is 1.
                int maxButtonTextLength = 0;
                if (!TextUtils.isEmpty(positiveText) && !TextUtils.isEmpty(negativeText)) {
                    maxButtonTextLength = Math.max(positiveText.length(), negativeText.length());
                } // 其中一个文本为空的按钮是不显示的，那么按钮宽度肯定小于一半，为简化逻辑可以给一个很小的默认值
                // 16 = 按钮文字字号，8 = 按钮之间的margin，32=按钮左右两边的margin
                int horizontalLayoutMinWidthPx = DeviceLayoutUtils.dpToPxWithContext(context, maxButtonTextLength * 16);
                int verticalLayoutMinWidthPx = DeviceLayoutUtils.dpToPxWithContext(context,
                        screenWidthDp - 8 - 32) / 2;
                LayoutInflater inflater1 = LayoutInflater.from(context);
                View twoButtonLayout;
                // Example: a 360dp-wide screen with labels of 6 and 4 characters gives 6*16 =
                // 96dp, against the converted 320dp halved, 160dp, so the buttons sit side by
                // side. An 11-character label gives 176dp and stacks them.
                if (buttonStyle != 1 && horizontalLayoutMinWidthPx < verticalLayoutMinWidthPx) {
                    // 按钮水平放
                    twoButtonLayout = inflater1.inflate(R.layout.two_button_horizontal_layout, null);
                } else {
                    // 按钮垂直放
                    twoButtonLayout = inflater1.inflate(R.layout.two_button_vertical_layout, null);
                }
                // Both ids exist in either layout; the texts are set here, then again below only
                // for the visible buttons.
                positiveButton = twoButtonLayout.findViewById(R.id.positive_btn);
                positiveButton.setText(positiveText);
                negativeButton = twoButtonLayout.findViewById(R.id.negative_btn);
                negativeButton.setText(negativeText);
                // Applied to both buttons, including one about to be hidden. 1 renders capitals at
                // draw time, 0 turns that off, and -1 leaves the layout setting.
                if (allCaps != -1) {
                    positiveButton.setAllCaps(allCaps == 1);
                    negativeButton.setAllCaps(allCaps == 1);
                }
                View buttonDivider = twoButtonLayout.findViewById(R.id.divider);
                // Color and background only apply to a visible positive button; -1 in either field
                // keeps the layout's look.
                if (!TextUtils.isEmpty(positiveText)) {
                    if (positiveTextColor != -1) {
                        positiveButton.setTextColor(ContextCompat.getColor(context, positiveTextColor));
                    }
                    if (positiveBackground != -1) {
                        positiveButton.setBackgroundResource(positiveBackground);
                    }
                    positiveButton.setVisibility(View.VISIBLE);
                    positiveButton.setText(positiveText);
                    // With no positive listener the button gets no click handler, so a tap neither
                    // notifies nor closes. The which value is 0 here, the same value the negative
                    // button sends.
                    if (positiveListener != null && positiveButton != null) {
                        positiveButton.setOnClickListener(view -> {
                            // 点击确认也需要关闭弹窗
                            positiveListener.onClick(dialog, 0);
                            dialog.dismiss();
                        });
                    }
                } else {
                    // 确定按钮不显示
                    positiveButton.setVisibility(View.GONE);
                    // The divider between the buttons goes away whenever either button is hidden.
                    buttonDivider.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(negativeText)) {
                    negativeButton.setVisibility(View.VISIBLE);
                    negativeButton.setText(negativeText);
                    if (negativeTextColor != -1) {
                        negativeButton.setTextColor(ContextCompat.getColor(context, negativeTextColor));
                    }
                    // Unlike the positive button, this one still closes the dialog when no
                    // listener is set.
                    if (negativeListener == null) {
                        // 未设置监听器时，点击仅关闭弹窗
                        negativeButton.setOnClickListener(view -> dialog.dismiss());
                    } else {
                        negativeButton.setOnClickListener(view -> {
                            // 点取消按钮关闭弹窗
                            negativeListener.onClick(dialog, 0);
                            dialog.dismiss();
                        });
                    }
                } else {
                    // 取消按钮不显示
                    negativeButton.setVisibility(View.GONE);
                    // 分割线也要跟着不显示
                    buttonDivider.setVisibility(View.GONE);
                    // 确定按钮去掉外边距
                    if (positiveButton.getVisibility() == View.VISIBLE) {
                        // Margins are cleared only for LinearLayout params, so a lone positive
                        // button drops the spacing meant for its neighbor.
                        ViewGroup.LayoutParams positiveBtnParams = positiveButton.getLayoutParams();
                        if (positiveBtnParams instanceof LinearLayout.LayoutParams) {
                            ((LinearLayout.LayoutParams) positiveBtnParams).setMargins(0, 0, 0, 0);
                            positiveButton.setLayoutParams(positiveBtnParams);
                        }
                    }
                }
                buttonsLayout.addView(twoButtonLayout);
            }

            // 最后再给底板背景加上圆角和背景色
            dialogRootLayout.setBackgroundResource(R.drawable.background_dialog);

            // Without a window the dialog is returned bare: no dim, no content view, and
            // cancelable left at its default.
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow == null) {
                return dialog;
            }
            // Dark mode dims the screen behind twice as strongly, 0.4 against 0.2.
            if (DarkModeUtils.isDarkMode()) {
                dialogWindow.setDimAmount(0.4f);
            } else {
                dialogWindow.setDimAmount(0.2f);
            }
            // Window features must be requested before any content is added, so this call comes
            // before addContentView and setContentView.
            dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
            dialog.addContentView(dialogRootLayout, new WindowManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(dialogRootLayout);
            // False stops both the back key and outside touches from cancelling the dialog.
            dialog.setCancelable(cancelable);

            DeviceLayoutUtils.setWindowLayout(dialogWindow, context, 2);
            dialogWindow.setWindowAnimations(R.style.DialogScaleAnimation);
            return dialog;
        }
    }

    /**
     * Swallows and logs the two window-manager errors raised when the host window is gone or its
     * token is no longer valid, so closing after the owning screen has ended does not crash. Other
     * exceptions still propagate.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (IllegalArgumentException e) {
            Logger.warn(true, logTag, "IllegalArgumentException");
        } catch (WindowManager.BadTokenException e) {
            Logger.warn(true, logTag, "BadTokenException");
        }
    }

    /**
     * Same guard as dismiss: a show that fails on a stale window token is logged instead of
     * thrown.
     */
    @Override
    public void show() {
        try {
            super.show();
        } catch (IllegalArgumentException e) {
            Logger.warn(true, logTag, "IllegalArgumentException");
        } catch (WindowManager.BadTokenException e) {
            Logger.warn(true, logTag, "BadTokenException");
        }
    }
}
