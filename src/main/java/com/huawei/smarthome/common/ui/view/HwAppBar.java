/*
 * Builds a title bar from an inflated layout that holds a title, a subtitle and up to four icons,
 * and routes icon clicks to listeners. The constructor reads the XML attributes into the four
 * resource-id fields and inflates the layout into this LinearLayout. It then inflates the left
 * icon stub, and inflates the third, middle and right stubs only when their attribute was given.
 * The setters inflate a missing stub on first use. The resource-id fields also act as a cache: -1
 * means no icon, and a setter does nothing when the id is unchanged. Clicks on the inflated icons
 * come back to onClick, which maps view ids to AppBarListener callbacks, while the margin and
 * alpha helpers adapt the look to the device type and the scroll position.
 */
package com.huawei.smarthome.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.DeviceLayoutUtils;
import cafebabe.RtlLayoutHelper;
import cafebabe.ScoreMainBackListener;
import cafebabe.ViewHelper;

import com.huawei.smarthome.common.ui.R;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 自定义标题栏，左侧和右侧分别显示图标
 */
public class HwAppBar extends LinearLayout implements View.OnClickListener {
    /**
     * End margin for the title in raw pixels. setMargins takes px, so unlike the dp constants
     * below this value is not scaled by screen density.
     */
    private static final int TITLE_MARGIN_END = 16;
    /**
     * Title text size in sp, set in the constructor before any XML title is applied.
     */
    private static final float TITLE_SUB_TITLE_DEFAULT_TEXT_SIZE = 20f;
    /**
     * The next four values are icon margins in dp, converted with dpToPxWithContext: 36 for a pad
     * in landscape, 4 as the default (also used at construction), and 20 for pad portrait and for
     * full-window foldables.
     */
    private static final float MARGIN_START_END_MAX_WIDTH_PAD = 36f;
    private static final float MARGIN_START_END_DEFAULT = 4f;
    private static final float MARGIN_START_END_PAD_PORT = 20f;
    private static final float MARGIN_START_END_FLOD_DEFAULT = 20f;
    /**
     * Maximum Drawable alpha, used as the fully opaque state in updateBackgroundAlpha.
     */
    private static final int OPAQUE_ALPHA_NUM = 255;

    /**
     * Set only when the constructor receives a non-null context. The margin helpers use it for dp
     * conversion and screen-type queries.
     */
    public Context context;

    /**
     * The left icon is inflated in the constructor itself. The other three icon views stay null
     * until their stub is inflated, which is why their methods check for null.
     */
    public ImageView leftIcon;

    public ImageView middleIcon;

    public ImageView middleLeftIcon;

    public ImageView rightIcon;

    public HwTextView subTitleView;

    public HwTextView titleView;

    public AppBarListener listener;

    public AppBarListenerExtend extendListener;

    /**
     * Last applied resource id for each icon, -1 when there is none. Setters compare against these
     * to skip an unchanged image, and the init methods read them to choose the image to show.
     */
    public int leftIconResId;

    public int middleLeftIconResId;

    public int middleIconResId;

    public int rightIconResId;

    /**
     * Holds the target state of the last setTitleContainerVisibility call, not the progress of its
     * fade.
     */
    private boolean isTitleCollapsed;

    public HwAppBar(Context context) {
        // Passes null attributes down to the four-argument constructor. All resource ids then
        // start at -1, and the left icon shows the default back drawable.
        this(context, null);
    }

    /**
     * Applies the icon margins for the current screen type again, e.g. after a rotation.
     */
    public void refreshLayout() {
        // Left runs before right. The right call returns at once when the right icon was never
        // inflated.
        adjustLeftIconMargin();
        adjustRightIconMargin();
    }

    /**
     * 根据不同设备设置不同的左侧图标边距
     */
    public void adjustLeftIconMargin() {
        // Precondition: leftIcon is non-null, which holds once the constructor has inflated it.
        ViewGroup.LayoutParams layoutParams = leftIcon.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams viewLp = (LinearLayout.LayoutParams) layoutParams;
            String screenType = DeviceLayoutUtils.getScreenType(context);
            // Branches are tried in order and the first match wins. A pad in landscape gets 36dp
            // even if it is also a full-window foldable, and a big_phone that matches none of the
            // first three branches gets 12dp.
            if (DeviceLayoutUtils.isPadLandscape(context)) {
                // pad横屏
                viewLp.setMarginStart(DeviceLayoutUtils.dpToPxWithContext(context, MARGIN_START_END_MAX_WIDTH_PAD));
            } else if (DeviceLayoutUtils.isFoldScreenDevice() && DeviceLayoutUtils.isPadFullWindow(context)) {
                // foldable全屏
                viewLp.setMarginStart(DeviceLayoutUtils.dpToPxWithContext(context, MARGIN_START_END_FLOD_DEFAULT));
            } else if (TextUtils.equals(screenType, "pad_port")) {
                // pad竖屏
                viewLp.setMarginStart(DeviceLayoutUtils.dpToPxWithContext(context, MARGIN_START_END_PAD_PORT));
            } else if (TextUtils.equals(screenType, "big_phone")) {
                // big_phone
                viewLp.setMarginStart(DeviceLayoutUtils.dpToPxWithContext(context, 12f));
            } else {
                // others
                viewLp.setMarginStart(DeviceLayoutUtils.dpToPxWithContext(context, MARGIN_START_END_DEFAULT));
            }
        }
        // Setting the params back makes the view request a new layout with the edited margin;
        // changing the params object in place alone does not.
        leftIcon.setLayoutParams(layoutParams);
    }

    /**
     * 根据不同设备设置不同的右侧图标边距
     */
    public void adjustRightIconMargin() {
        // The right icon exists only after initRightIcon has run, so there is nothing to adjust
        // before then.
        if (rightIcon == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = rightIcon.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams viewLp = (LinearLayout.LayoutParams) layoutParams;
            String screenType = DeviceLayoutUtils.getScreenType(context);
            // Same order and values as the left margin, applied as an end margin so that it
            // mirrors under a right-to-left layout direction.
            if (DeviceLayoutUtils.isPadLandscape(context)) {
                // pad横屏
                viewLp.setMarginEnd(DeviceLayoutUtils.dpToPxWithContext(context, MARGIN_START_END_MAX_WIDTH_PAD));
            } else if (DeviceLayoutUtils.isFoldScreenDevice() && DeviceLayoutUtils.isPadFullWindow(context)) {
                // foldable全屏
                viewLp.setMarginEnd(DeviceLayoutUtils.dpToPxWithContext(context, MARGIN_START_END_FLOD_DEFAULT));
            } else if (TextUtils.equals(screenType, "pad_port")) {
                // pad竖屏
                viewLp.setMarginEnd(DeviceLayoutUtils.dpToPxWithContext(context, MARGIN_START_END_PAD_PORT));
            } else if (TextUtils.equals(screenType, "big_phone")) {
                // big_phone
                viewLp.setMarginEnd(DeviceLayoutUtils.dpToPxWithContext(context, 12f));
            } else {
                // others
                viewLp.setMarginEnd(DeviceLayoutUtils.dpToPxWithContext(context, MARGIN_START_END_DEFAULT));
            }
        }
        rightIcon.setLayoutParams(layoutParams);
    }

    /**
     * 返回左侧的图标
     *
     * @return 左侧图标
     */
    public ImageView getLeftImage() {
        return leftIcon;
    }

    /**
     * 返回中间的图标，
     *
     * @return 中间图标
     */
    public ImageView getMiddleImage() {
        return middleIcon;
    }


    /**
     * 返回第三个的图标，
     *
     * @return 第三个图标
     */
    public ImageView getMiddleLeftImage() {
        return middleLeftIcon;
    }

    /**
     * 获取rightIcon
     *
     * @return rightImage
     */
    public ImageView getRightImageView() {
        return rightIcon;
    }

    /**
     * 获取当前的标题文本内容。
     *
     * @return 标题文本
     */
    public String getTitle() {
        // Never returns null: a missing view and missing text both give an empty string.
        if (titleView == null) {
            return "";
        }
        CharSequence title = titleView.getText();
        if (title == null) {
            return "";
        }
        return title.toString();
    }

    /**
     * 返回当前标题的TextView，{@link #getTitle()}
     *
     * @return 标题的TextView
     */
    public TextView getTitleTextView() {
        return titleView;
    }

    @Override
    public void onClick(View view) {
        // Nothing is dispatched until an AppBarListener is set. This includes the third-icon case,
        // which then uses extendListener instead.
        if (listener != null && view != null) {
            int id = view.getId();
            // Left icon clicks go to onCancelClick and right icon clicks to onOkClick. The middle
            // icon and any other view fall through to onOtherClick.
            if (id == R.id.hwappbarpattern_cancel_icon) {
                listener.onCancelClick();
            } else if (id == R.id.hwappbarpattern_ok_icon) {
                listener.onOkClick();
            } else if (id == R.id.hwappbarpattern_third_icon) {  // 第三个图标点击，跳转积分支付页面
                // Only an extend listener of type ScoreMainBackListener reacts, by opening the
                // payment activity by class name; otherwise a third-icon click is ignored.
                if (extendListener instanceof ScoreMainBackListener) {
                    ScoreMainBackListener scoreMainBackListener = (ScoreMainBackListener) this.extendListener;
                    scoreMainBackListener.activity.openActivityByName(
                            "com.huawei.smarthome.score.activity.ScorePaymentActivity");
                }
            } else {
                listener.onOtherClick();
            }
        }
    }

    /**
     * 设置标题栏的背景颜色
     *
     * @param color int类型,背景颜色
     */
    public void setAppBarBackground(int color) {
        setBackgroundColor(color);
    }

    public void setAppBarListener(AppBarListener appBarListener) {
        this.listener = appBarListener;
    }

    /**
     * 设置扩展的点击监听
     *
     * @param appBarListener 扩展监听
     */
    public void setAppBarListenerExtend(AppBarListenerExtend appBarListener) {
        this.extendListener = appBarListener;
    }

    /**
     * 设置中间标题，居中显示
     *
     * @param title  标题内容
     */
    public void setCenterTitle(String title) {
        // A null title leaves the current text and layout untouched.
        if (title == null || titleView == null) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
        if (layoutParams != null) {
            // Widening the title to MATCH_PARENT lets Gravity.CENTER centre the text across the
            // whole bar rather than inside a box sized to the text.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            titleView.setLayoutParams(layoutParams);
        }

        titleView.setGravity(Gravity.CENTER);
        titleView.setText(title);
    }

    public void setLeftIconGone() {
        if (leftIcon != null) {
            leftIcon.setVisibility(View.GONE);
        }
    }

    public void setLeftIconImage(int resId) {
        // -1 is the no-icon sentinel, and setting the current id again is a no-op. The id is
        // cached even while leftIcon is null.
        if (resId == -1 || resId == leftIconResId) {
            return;
        }
        leftIconResId = resId;
        if (leftIcon != null) {
            leftIcon.setImageResource(resId);
        }
    }

    /**
     * 设置中间图标是否可点击
     *
     * @param clickable 是否可点击
     */
    public void setMiddleIconClickable(boolean clickable) {
        if (middleIcon == null) {
            return;
        }
        middleIcon.setClickable(clickable);
    }

    public void setMiddleIconGone() {
        if (middleIcon != null) {
            middleIcon.setVisibility(View.GONE);
        }
    }

    public void setMiddleIconImage(int resId) {
        // A size of 0 keeps the icon's current layout params.
        setMiddleIconImage(resId, 0);
    }

    /**
     * 设置第三个图标
     *
     * @param resId   图标资源id
     * @param idWidth 图标宽高，为0时不修改
     */
    public void setMiddleLeftIconImage(int resId, int idWidth) {
        // Same -1 sentinel and duplicate-id skip as the other icon setters.
        if (resId == -1 || resId == middleLeftIconResId) {
            return;
        }
        middleLeftIconResId = resId;
        // The third-icon stub can be inflated only once, so it is inflated only while
        // middleLeftIcon is null; later calls just swap the image.
        if (middleLeftIcon == null) {
            ViewStub middleLeftStub = findViewById(R.id.hwappbarpattern_third_icon_container);
            middleLeftIcon = middleLeftStub.inflate().findViewById(R.id.hwappbarpattern_third_icon);
            middleLeftIcon.setVisibility(View.VISIBLE);
            middleLeftIcon.setImageResource(resId);
            middleLeftIcon.setOnClickListener(this);
        } else {
            middleLeftIcon.setImageResource(resId);
        }

        ViewGroup.LayoutParams layoutParams = middleLeftIcon.getLayoutParams();
        // A zero idWidth keeps the existing size. Otherwise the icon becomes a centred square of
        // idWidth pixels, so 48 gives 48×48 px.
        if (idWidth == 0 || !(layoutParams instanceof LinearLayout.LayoutParams)) {
            return;
        }
        LinearLayout.LayoutParams viewLp = (LinearLayout.LayoutParams) layoutParams;
        viewLp.gravity = Gravity.CENTER;
        viewLp.width = idWidth;
        viewLp.height = idWidth;
        middleLeftIcon.setLayoutParams(viewLp);
    }

    public void setMiddleLeftImage(int resId) {
        setMiddleLeftIconImage(resId, 0);
    }

    /**
     * 设置右侧图标是否可点击
     *
     * @param clickable 是否可点击
     */
    public void setRightIconClickable(boolean clickable) {
        if (rightIcon == null) {
            return;
        }
        rightIcon.setClickable(clickable);
    }

    public void setRightIconGone() {
        if (rightIcon != null) {
            rightIcon.setVisibility(View.GONE);
        }
    }

    public void setRightIconImage(int resId) {
        setRightIconImage(resId, 0);
    }

    /**
     * 设置右侧图标可视状态
     *
     * @param visible 右侧图标是否可视
     */
    public void setRightIconVisible(boolean visible) {
        if (rightIcon != null) {
            rightIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置副标题的内容
     *
     * @param subTitleContentId 更改副标题内容id
     */
    public void setSubTitle(int subTitleContentId) {
        // -1 means no text to load. The string overload then shows the subtitle if it was GONE.
        if (subTitleContentId == -1 || getResources() == null) {
            return;
        }
        setSubTitle(getResources().getString(subTitleContentId));
    }

    /**
     * 设置标题内容
     *
     * @param title 标题内容
     */
    public void setTitle(String title) {
        // Needs titleView, which the constructor finds before it calls this method.
        if (title == null) {
            return;
        }
        titleView.setText(title);
    }

    /**
     * 更改顶部标题文字颜色
     *
     * @param color int类型,文字颜色
     */
    public void setTitleColor(int color) {
        if (titleView != null) {
            titleView.setTextColor(color);
        }
    }

    /**
     * 设置标题的可见性，动画执行过程中为渐变动画，若自定义标题，可根据此接口控制渐变动画的开始与结束。
     *
     * @param visibility 可见行设置
     * @param duration 动画时长
     */
    public void setTitleContainerVisibility(int visibility, int duration) {
        // Any value other than VISIBLE, whether INVISIBLE or GONE, counts as collapsed and fades
        // the container out.
        LinearLayout titleContainer = findViewById(R.id.hwappbarpattern_title_container);
        // Updated before the fade starts, so isCollapsed reports the target state while the
        // animation is still running.
        isTitleCollapsed = visibility != VISIBLE;
        if (visibility == VISIBLE) {
            ViewHelper.fadeIn(titleContainer, duration);
        } else {
            ViewHelper.fadeOut(titleContainer, duration);
        }
    }

    /**
     * Whether the title container has been faded out by setTitleContainerVisibility.
     *
     * @return true while the bar shows no title
     */
    public boolean isCollapsed() {
        return isTitleCollapsed;
    }

    public void setTitleSize(int titleSize) {
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so titleSize is read as sp, the same unit as the
        // constructor's default of 20.
        int type = 2;
        if (titleView != null) {
            titleView.setTextSize(type, titleSize);
        }
    }

    public void setTitleTypeface(Typeface typeface) {
        if (titleView != null && typeface != null) {
            titleView.setTypeface(typeface);
        }
    }

    public void setTransparentBackground() {
        Drawable drawable = getBackground();
        if (drawable == null) {
            return;
        }
        // Alpha 0 on the existing drawable hides the background but keeps it for later alpha
        // changes. A bar with no background is left as it is.
        int alpha = 0;
        drawable.setAlpha(alpha);
        setBackground(drawable);
    }

    /**
     * 构造函数
     *
     * @param context context
     * @param attrs   attrs
     */
    public HwAppBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void initMiddleIcon() {
        // A ViewStub inflates only once and then leaves the hierarchy, so this must run only while
        // middleIcon is null. It uses middleIconResId, which callers set first.
        ViewStub viewStub = findViewById(R.id.hwappbarpattern_menu_icon_container);
        View leftIconView = viewStub.inflate();
        middleIcon = leftIconView.findViewById(R.id.hwappbarpattern_menu_icon);
        middleIcon.setVisibility(View.VISIBLE);
        middleIcon.setImageResource(middleIconResId);
        middleIcon.setOnClickListener(this);
    }

    /**
     * 设置中间图标
     *
     * @param resId      res
     * @param lpDimension 图标宽高，为0时不修改
     */
    public void setMiddleIconImage(int resId, int lpDimension) {
        if (resId == -1 || resId == middleIconResId) {
            return;
        }
        // Cached before initMiddleIcon runs, because that method reads it to pick the image.
        middleIconResId = resId;
        if (middleIcon == null) {
            initMiddleIcon();
        } else {
            middleIcon.setImageResource(resId);
        }

        ViewGroup.LayoutParams layoutParams = middleIcon.getLayoutParams();
        // A zero lpDimension keeps the size. Otherwise the middle icon becomes a centred square of
        // lpDimension pixels.
        if (lpDimension == 0 || !(layoutParams instanceof LinearLayout.LayoutParams)) {
            return;
        }
        LinearLayout.LayoutParams viewLp = (LinearLayout.LayoutParams) layoutParams;
        viewLp.gravity = Gravity.CENTER;
        viewLp.width = lpDimension;
        viewLp.height = lpDimension;
        middleIcon.setLayoutParams(viewLp);
    }

    public void setRightIconImage(int resId, int idWidth) {
        // An empty content description keeps whatever description the icon already has.
        setRightIconImage(resId, idWidth, "");
    }

    /**
     * 设置标题
     *
     * @param id 更改顶部内容id
     */
    public void setTitle(int id) {
        // -1 is skipped. Any other id is passed to getString, which throws for an id that does not
        // exist.
        if (id == -1) {
            return;
        }
        if (titleView != null && getResources() != null) {
            titleView.setText(getResources().getString(id));
        }
    }

    /**
     * 构造函数
     *
     * @param context      context
     * @param attrs        attrs
     * @param defStyleAttr defStyleAttr
     */
    public HwAppBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * 带content的设置方法
     *
     * @param resId        resId
     * @param contentDescription 设置对应的说明
     */
    public void setRightIconImage(int resId, String contentDescription) {
        setRightIconImage(resId, 0, contentDescription);
    }

    /**
     * 设置副标题，副标题隐藏时将其显示
     *
     * @param subTitle 副标题内容
     */
    public void setSubTitle(String subTitle) {
        if (subTitle == null || subTitleView == null) {
            return;
        }
        if (subTitleView.getVisibility() == View.GONE) {
            subTitleView.setVisibility(View.VISIBLE);
        }
        subTitleView.setText(subTitle);
    }

    /**
     * 构造函数
     *
     * @param context      context
     * @param attrs        attrs
     * @param defStyleAttr defStyleAttr
     * @param defStyleRes  defStyleRes
     */
    public HwAppBar(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Construction stops with only the base LinearLayout when context is null or no attributes
        // array comes back.
        super(context, attrs, defStyleAttr, defStyleRes);
        if (context == null) {
            return;
        }
        this.context = context;
        TypedArray array = context.obtainStyledAttributes(attrs,
            R.styleable.HwAppBar, defStyleAttr, 0);
        if (array == null) {
            return;
        }
        // A default of -1 marks each icon as absent. These ids decide below which stubs are
        // inflated now.
        leftIconResId = array.getResourceId(R.styleable.HwAppBar_drawable_start, -1);
        middleLeftIconResId = array.getResourceId(R.styleable.HwAppBar_drawable_third, -1);
        middleIconResId = array.getResourceId(R.styleable.HwAppBar_drawable_middle, -1);
        rightIconResId = array.getResourceId(R.styleable.HwAppBar_drawable_end, -1);

        int titleTextColorDef = ContextCompat.getColor(context, R.color.emui_color_primary);
        // 0 means no background colour attribute, and in that case the inflated layout keeps its
        // own background.
        int titleBarBackgroundColor = array.getColor(R.styleable.HwAppBar_titleBar_background, 0);
        int titleTextColor = array.getColor(R.styleable.HwAppBar_title_color, titleTextColorDef);

        String mTitle = array.getString(R.styleable.HwAppBar_title_text);

        // Recycled before inflation, since every attribute value is already copied into locals.
        array.recycle();
        // The layout is inflated into this, so the returned view is the bar itself and any
        // background colour is applied to the bar.
        View view = LayoutInflater.from(this.context).inflate(
            R.layout.hwappbarpattern_title_item_layout, this);
        if (titleBarBackgroundColor != 0) {
            view.setBackgroundColor(titleBarBackgroundColor);
        }
        titleView = findViewById(R.id.hwappbarpattern_title);
        RtlLayoutHelper.getInstance().applyLayoutDirection(titleView);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TITLE_SUB_TITLE_DEFAULT_TEXT_SIZE);
        LinearLayout.LayoutParams viewLp = ObjectConvertUtil.convertToGenerics(titleView.getLayoutParams(),
                LinearLayout.LayoutParams.class);
        // Without LinearLayout params construction stops here: no subtitle lookup, no title colour
        // or text, and no icons.
        if (viewLp == null) {
            return;
        }
        // Only the end margin changes, and it is set in raw pixels.
        viewLp.setMargins(viewLp.leftMargin, viewLp.topMargin, TITLE_MARGIN_END, viewLp.bottomMargin);
        subTitleView = findViewById(R.id.hwappbarpattern_subtitle);
        // Colour and text are applied only after titleView has been found, which setTitle(String)
        // relies on.
        setTitleColor(titleTextColor);
        setTitle(mTitle);

        ViewStub leftStub = findViewById(R.id.hwappbarpattern_cancel_icon_container);
        View leftIconView = leftStub.inflate();
        leftIcon = leftIconView.findViewById(R.id.hwappbarpattern_cancel_icon);
        RtlLayoutHelper.getInstance().applyLayoutDirection(leftIcon);
        // The left icon is shown in this path, using the back drawable when no start drawable was
        // given. leftIconResId stays -1 in that case, so a later setLeftIconImage call with the
        // back drawable still applies it.
        if (leftIconResId != -1) {
            leftIcon.setImageResource(leftIconResId);
        } else {
            leftIcon.setImageResource(R.drawable.common_appbar_back);
        }
        leftIcon.setVisibility(View.VISIBLE);
        leftIcon.setOnClickListener(this);

        ViewGroup.LayoutParams layoutParams = leftIcon.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
            // Starts at the 4dp default margin; adjustLeftIconMargin replaces it to suit the
            // device.
            params.setMarginStart(DeviceLayoutUtils.dpToPxWithContext(this.context, MARGIN_START_END_DEFAULT));
        }

        // The third and middle icons are inflated here only when their attribute was set;
        // otherwise their setters inflate them on first use.
        if (middleLeftIconResId != -1) {
            ViewStub middleLeftStub = findViewById(R.id.hwappbarpattern_third_icon_container);
            View middleLeftIconView = middleLeftStub.inflate();
            middleLeftIcon = middleLeftIconView.findViewById(R.id.hwappbarpattern_third_icon);
            middleLeftIcon.setVisibility(View.VISIBLE);
            middleLeftIcon.setImageResource(middleLeftIconResId);
            middleLeftIcon.setOnClickListener(this);
        }

        if (middleIconResId != -1) {
            initMiddleIcon();
        }

        if (rightIconResId != -1) {
            initRightIcon();
        }
    }

    /**
     * Like initMiddleIcon, this uses up its stub, so it must run only while rightIcon is null. It
     * reads rightIconResId to pick the image.
     */
    public final void initRightIcon() {
        ViewStub rightStub = findViewById(R.id.hwappbarpattern_ok_icon_container);
        View rightIconView = rightStub.inflate();
        rightIcon = rightIconView.findViewById(R.id.hwappbarpattern_ok_icon);
        RtlLayoutHelper.getInstance().applyLayoutDirection(rightIcon);
        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setImageResource(rightIconResId);
        rightIcon.setOnClickListener(this);

        ViewGroup.LayoutParams layoutParams = rightIcon.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
            params.setMarginEnd(DeviceLayoutUtils.dpToPxWithContext(context, MARGIN_START_END_DEFAULT));
        }
    }

    /**
     * 更新该view绑定的drawable的alpha通道的范围
     *
     * @param top top
     * @param hwAppBarHeight 标题栏高度
     * @param drawable 需要被操作的drawable
     */
    public void updateBackgroundAlpha(int top, int hwAppBarHeight, Drawable drawable) {
        View child = this;
        // The bar's own measured height is the scale for the fade; hwAppBarHeight is used only in
        // the fallback test below.
        int height = child.getHeight();
        if (drawable == null) {
            return;
        }
        // Falls back to opaque when the bar is not measured yet, when top exceeds its height, or
        // when top equals hwAppBarHeight. Opacity is not forced when top is 0 or the drawable is
        // already at 255.
        if (height == 0 || height < top || top - hwAppBarHeight == 0) {
            if (drawable.getAlpha() != OPAQUE_ALPHA_NUM && top != 0) {
                drawable.setAlpha(OPAQUE_ALPHA_NUM);
                setBackground(drawable);
            }
            return;
        }
        // Example: height 200 and top 100 give round(100 × 255 / 200) = round(127.5) = 128. Top 0
        // gives 0, fully transparent, as long as hwAppBarHeight is not 0.
        int alpha = Math.round(((float) top) * 255.0f / height);
        // setBackground runs only when the alpha actually changes, so repeated calls with the same
        // scroll position cause no extra work.
        if (drawable.getAlpha() != alpha) {
            drawable.setAlpha(alpha);
            setBackground(drawable);
        }
    }

    /**
     * 带backgroundId的设置方法
     *
     * @param background backgroundId
     * @param idWidth     设置对应的宽度
     * @param content     设置对应的说明
     */
    public void setRightIconImage(int background, int idWidth, String content) {
        // background is a drawable resource id, cached in rightIconResId with -1 meaning none.
        if (background == -1 || background == rightIconResId) {
            return;
        }
        rightIconResId = background;
        // The cached id is updated before this check because initRightIcon reads it to set the
        // image.
        if (rightIcon == null) {
            initRightIcon();
        } else {
            rightIcon.setImageResource(background);
        }
        if (!TextUtils.isEmpty(content)) {
            rightIcon.setContentDescription(content);
        }

        ViewGroup.LayoutParams layoutParams = rightIcon.getLayoutParams();
        // A zero idWidth keeps the size. Otherwise the right icon becomes a centred square of
        // idWidth pixels.
        if (idWidth == 0 || !(layoutParams instanceof LinearLayout.LayoutParams)) {
            return;
        }
        LinearLayout.LayoutParams viewLp = (LinearLayout.LayoutParams) layoutParams;
        viewLp.gravity = Gravity.CENTER;
        viewLp.width = idWidth;
        viewLp.height = idWidth;
        rightIcon.setLayoutParams(viewLp);
    }

    /**
     * 设置中间标题，设置后默认在中间
     *
     * @param title  标题内容
     * @param drawableId 控制背景
     */
    public void setCenterTitle(String title, int drawableId) {
        if (title == null || titleView == null) {
            return;
        }

        // Same centring as the one-argument overload, plus a background resource on the title; a
        // drawableId of 0 clears the title background.
        ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            titleView.setLayoutParams(layoutParams);
        }

        titleView.setGravity(Gravity.CENTER);
        titleView.setBackgroundResource(drawableId);
        titleView.setText(title);
    }

    /**
     * Titlebar's Listener
     */
    public abstract static class AppBarListener {
        /**
         * Called for right icon clicks. It has an empty default, so subclasses override only the
         * callbacks they need.
         */
        public void onOkClick() {
            // Filter Warning，ignore
        }

        /**
         * 响应点击事件
         */
        public abstract void onCancelClick();

        /**
         * 响应点击事件
         */
        public void onOtherClick() {
            // Filter Warning，ignore
        }
    }

    /**
     * 扩展使用这个
     */
    public abstract static class AppBarListenerExtend {
    }
}
