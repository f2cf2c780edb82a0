/*
 * Builds a title bar as a RelativeLayout, entirely inside the two-argument constructor. Styled XML
 * attributes fill the public fields. Then a back button, a menu button, an add button when
 * backHidden is set, a secondary menu button, a title TextView and, depending on flags, a divider,
 * a small device menu button and a bottom line are created and added. Every button shares one
 * click listener that reflectively calls a public method of the hosting Context named by the
 * button's String tag. backParams is later replaced and used for the title. The public setters act
 * on views the constructor created.
 */
package com.huawei.smarthome.homecommon.ui.title;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cafebabe.LogUtil;
import cafebabe.DeviceLayoutUtils;

import com.huawei.smarthome.common.entity.utils.DeviceTypeUtils;
import com.huawei.smarthome.common.ui.button.TextImageButton;
import com.huawei.smarthome.homecommon.R;
import com.huawei.smarthome.homecommon.ui.button.DeviceTextImageButton;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 带返回、菜单的自定义标题栏
 *
 */
public class CustomTitle extends RelativeLayout {
    /**
     * 日志标签
     */
    public static final String TAG = CustomTitle.class.getSimpleName();

    /**
     * 标题文本id
     */
    private static final int TITLE_ID = 2;

    /**
     * 返回按钮id
     */
    private static final int BACK_BTN_ID = 1;

    /**
     * 菜单按钮id
     */
    private static final int MENU_BTN_ID = 3;

    /**
     * 设置按钮id
     */
    private static final int SECMENU_BTN_ID = 4;

    /**
     * 分割线id
     */
    private static final int MID_LINE_ID = 5;

    /**
     * 添加按钮id
     */
    private static final int ADD_BTN_ID = 7;

    /**
     * 间隔
     */
    private static final float MARGIN_WIDTH = 10f;

    /**
     * 当控件点击后的回调函数，通过反射调用 context 中与控件 tag 同名的方法
     */
    public OnClickListener clickListener = new OnClickListener() {

        // Dispatches by reflection: each button's tag (backMethod, menuMethod, addMethod or
        // secMenuMethod) names a public method of the context's class that takes one View. For
        // example, a tag "onBack" calls context.onBack(view); a null, non-String or empty tag does
        // nothing.
        @Override
        public void onClick(View view) {
            if (view == null) {
                return;
            }
            if ((view.getTag() != null) && (view.getTag() instanceof String)) {
                String methodName = (String) view.getTag();
                // getMethod finds only public methods, including inherited ones, so a private or
                // package-level handler on the context is never found.
                Class<?> cls = context.getClass();
                Method method;
                if (!TextUtils.isEmpty(methodName)) {
                    try {
                        // The parameter type must be exactly View; a handler declared with a
                        // subtype such as Button does not match and ends in the
                        // NoSuchMethodException branch.
                        method = cls.getMethod(methodName, new Class[]{
                            View.class,});
                    } catch (NoSuchMethodException e) {
                        LogUtil.error(false, TAG, new Object[] {"--NoSuchMethodException"});
                        // A missing handler is logged and the click is ignored instead of
                        // throwing.
                        return;
                    }
                    try {
                        // Anything the handler throws arrives wrapped in InvocationTargetException
                        // and is only logged, so it does not propagate out of onClick.
                        method.invoke(context, view);
                    } catch (IllegalArgumentException e) {
                        LogUtil.error(false, TAG, new Object[] {"--IllegalArgumentException"});
                    } catch (IllegalAccessException e) {
                        LogUtil.error(false, TAG, new Object[] {"--IllegalAccessException"});
                    } catch (InvocationTargetException e) {
                        LogUtil.error(false, TAG, new Object[] {"--InvocationTargetException"});
                    }
                }
            }
        }
    };

    /**
     * 标题
     */
    public TextView titleView = null;

    /**
     * 返回按钮
     */
    public TextImageButton backButton;

    /**
     * 菜单按钮
     */
    public TextImageButton menuButton;

    /**
     * 添加按钮
     */
    public TextImageButton addButton;

    /**
     * 新版本的设置按钮
     */
    public TextImageButton secMenuButton;

    /**
     * 设备的设置按钮
     */
    public DeviceTextImageButton deviceMenuButton;

    /**
     * 底部分割线
     */
    public View bottomLine;

    /**
     * 返回按钮是否可见
     */
    public boolean customBackVisible = true;

    /**
     * Read from the bottomLineVisible attribute (default true); when false in the new style, no
     * bottom line is created.
     */
    public boolean bottomLineVisible = true;

    /**
     * Besides the secondary menu button's visibility, this decides the title width formula and
     * whether the divider and device menu button are added; the XML attribute defaults to false,
     * unlike this initializer.
     */
    public boolean secMenuVisible = true;

    /**
     * Passed to setMenuBtnVisible; read from the menuVisible attribute, default true.
     */
    public boolean menuVisible = true;

    /**
     * Not read from attributes; when true the title gets wrap-content width and is centred
     * horizontally instead of placed after the back button.
     */
    public boolean deleteFlag = false;

    /**
     * 返回按钮点击时反射调用的方法名
     */
    public String backMethod = null;

    /**
     * 添加按钮点击时反射调用的方法名
     */
    public String addMethod = null;

    /**
     * Name of the context method called when the menu button is clicked; stored as that button's
     * tag.
     */
    public String menuMethod = null;

    /**
     * Name of the context method called when the secondary menu button is clicked; stored as its
     * tag.
     */
    public String secMenuMethod = null;

    /**
     * Accessibility description of the back button; an empty or missing attribute falls back to
     * the IDS_common_btn_back string.
     */
    public String backDescription = "";

    /**
     * Accessibility description of the menu button, taken from the attribute as is, possibly null.
     */
    public String menuDescription = "";

    /**
     * Accessibility description of the secondary menu button, possibly null.
     */
    public String secMenuDescription = "";

    /**
     * Not read from attributes and consulted only in the constructor: when true the back button is
     * hidden whatever customBackVisible says, the add button is created, and on an MBB device a
     * non-null globalBackground replaces the menu background.
     */
    public boolean backHidden = false;

    /**
     * 返回按钮上的文字
     */
    public String backText = null;

    /**
     * 添加按钮上的文字
     */
    public String addText = null;

    /**
     * Text on the menu button; null hides the button's text, non-null text is drawn in titleColor.
     */
    public String menuText = null;

    /**
     * 返回按钮的背景图片资源
     */
    public Drawable backBackground;

    /**
     * 新增按钮的背景图
     */
    public Drawable addBackground;

    /**
     * Background of the menu button unless globalBackground takes its place.
     */
    public Drawable menuBackground;

    /**
     * Alternative menu button background, used only when backHidden is set, it is non-null and
     * DeviceTypeUtils.isMbbDevice() returns true.
     */
    public Drawable globalBackground;

    /**
     * Background of the secondary menu button.
     */
    public Drawable secMenuBackground;

    /**
     * 返回按钮图片资源
     */
    public Drawable backIcon;

    /**
     * 添加按钮的icon
     */
    public Drawable addIcon;

    /**
     * Icon of the menu button.
     */
    public Drawable menuIcon;

    /**
     * 标题文本
     */
    public String titleText;

    /**
     * 按钮内边距
     */
    public float buttonPadding;

    /**
     * 标题文字大小
     */
    public float titleSize;

    /**
     * 标题栏和返回按钮的边距
     */
    public float backLeftSpace;

    /**
     * 添加按钮右侧的边距
     */
    public float addRightSpace;

    /**
     * 标题栏和菜单按钮的边距
     */
    public float menuRightSpace;

    /**
     * ARGB colour of the title and of any button text; a value of 0 after attribute reading is
     * replaced by the style's default colour.
     */
    public int titleColor;

    /**
     * Icon of the secondary menu button.
     */
    public Drawable secMenuIcon;

    /**
     * 返回按钮的参数，之后也用作标题的参数
     */
    public LayoutParams backParams;

    /**
     * 新增按钮的参数
     */
    public LayoutParams addParams;

    /**
     * 菜单按钮的参数
     */
    public LayoutParams menuParams;

    /**
     * 设置按钮的参数
     */
    public LayoutParams secMenuParams;

    /**
     * 标题的宽度
     */
    public int titleWidth = 0;

    /**
     * 是否使用新版本标题栏
     */
    public boolean isNewVersion = false;

    /**
     * Context given to the constructor; used to create child views, resolve resources and as the
     * receiver of the reflective click handlers.
     */
    public Context context;

    /**
     * With null attrs no attributes are read, so isNewVersion stays false and the old-style layout
     * is built.
     */
    public CustomTitle(Context context) {
        this(context, null);
    }

    public CustomTitle(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stored first because the click listener and every child view creation use this field.
        this.context = context;
        // Styled attributes are read only when inflated from XML; with the one-argument
        // constructor all fields keep their initializers.
        if ((context != null) && (attrs != null)) {
            if (context.getResources() != null) {
                // The typed array is recycled after the dimension block, so both the normal path
                // and the NotFoundException fallback reach the recycle call.
                TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.custom_title);
                // The XML default is true while the field initializer is false, so inflated titles
                // use the new layout unless the attribute turns it off.
                isNewVersion = typedArray.getBoolean(R.styleable.custom_title_isNewVersion, true);
                backBackground = typedArray.getDrawable(R.styleable.custom_title_backBackground);
                addBackground = typedArray.getDrawable(R.styleable.custom_title_addBackground);
                menuBackground = typedArray.getDrawable(R.styleable.custom_title_menuBackground);
                globalBackground = typedArray.getDrawable(R.styleable.custom_title_gloableBackground);
                secMenuBackground = typedArray.getDrawable(R.styleable.custom_title_secMenuBackground);
                backDescription = typedArray.getString(R.styleable.custom_title_back_content_descriptor);
                if (TextUtils.isEmpty(backDescription)) {
                    backDescription = context.getString(R.string.IDS_common_btn_back);
                }
                menuDescription = typedArray.getString(R.styleable.custom_title_menu_content_descriptor);
                backDescription = context.getString(R.string.CS_back);
                backDescription = typedArray.getString(R.styleable.custom_title_back_content_descriptor);
                if (TextUtils.isEmpty(backDescription)) {
                    backDescription = context.getString(R.string.IDS_common_btn_back);
                }
                menuDescription = typedArray.getString(R.styleable.custom_title_menu_content_descriptor);
                secMenuDescription = typedArray.getString(R.styleable.custom_title_secmenu_content_descriptor);
                backMethod = typedArray.getString(R.styleable.custom_title_backMethod);
                addMethod = typedArray.getString(R.styleable.custom_title_addMethod);
                menuMethod = typedArray.getString(R.styleable.custom_title_menuMethod);
                secMenuMethod = typedArray.getString(R.styleable.custom_title_secMenuMethod);
                backIcon = typedArray.getDrawable(R.styleable.custom_title_backIcon);
                addIcon = typedArray.getDrawable(R.styleable.custom_title_addIcon);
                menuIcon = typedArray.getDrawable(R.styleable.custom_title_menuIcon);
                secMenuIcon = typedArray.getDrawable(R.styleable.custom_title_secMenuIcon);
                customBackVisible = typedArray.getBoolean(R.styleable.custom_title_customBackVisible, true);
                menuVisible = typedArray.getBoolean(R.styleable.custom_title_menuVisible, true);
                // Defaults to false from XML, so the divider and device menu button appear only
                // when requested.
                secMenuVisible = typedArray.getBoolean(R.styleable.custom_title_secMenuVisible, false);
                bottomLineVisible = typedArray.getBoolean(R.styleable.custom_title_bottomLineVisible, true);
                titleText = typedArray.getString(R.styleable.custom_title_customTitleText);
                backText = typedArray.getString(R.styleable.custom_title_backText);
                addText = typedArray.getString(R.styleable.custom_title_addText);
                menuText = typedArray.getString(R.styleable.custom_title_menuText);
                // Padding in pixels for the start and end of every button; 0 when unset.
                buttonPadding = typedArray.getDimension(R.styleable.custom_title_btnpading, 0f);
                try {
                    // Each dimension falls back to a dimen resource when its attribute is missing;
                    // the title size is rounded to whole pixels by getDimensionPixelSize, while
                    // the spaces keep the fractional value from getDimension.
                    titleSize = typedArray.getDimensionPixelSize(R.styleable.custom_title_customTitleSize,
                        this.context.getResources().getDimensionPixelSize(R.dimen.title_text_size));
                    backLeftSpace = typedArray.getDimension(R.styleable.custom_title_backLeftSpace,
                        this.context.getResources().getDimensionPixelOffset(R.dimen.back_btn_left_space));
                    addRightSpace = typedArray.getDimension(R.styleable.custom_title_addRightSpace,
                        this.context.getResources().getDimensionPixelOffset(R.dimen.menu_btn_right_space));
                    menuRightSpace = typedArray.getDimension(R.styleable.custom_title_menuRightSpace,
                        this.context.getResources().getDimensionPixelOffset(R.dimen.menu_btn_right_space));
                    if (isNewVersion) {
                        titleColor = typedArray.getColor(R.styleable.custom_title_customTitleColor,
                            ContextCompat.getColor(this.context, R.color.black_85alpha));
                    } else {
                        titleColor = typedArray.getColor(R.styleable.custom_title_customTitleColor,
                            ContextCompat.getColor(this.context, R.color.white_85alpha));
                    }
                } catch (Resources.NotFoundException e) {
                    // If any default resource is missing, fixed fallbacks are used: 14 dp for the
                    // title size, 10 px for the three spaces, and a colour chosen by isNewVersion.
                    LogUtil.error(false, TAG, new Object[] {"CustomTitle NotFoundException"});
                    titleSize = DeviceLayoutUtils.dpToPxWithContext(this.context, 14.0f);
                    backLeftSpace = MARGIN_WIDTH;
                    addRightSpace = MARGIN_WIDTH;
                    menuRightSpace = MARGIN_WIDTH;
                    if (isNewVersion) {
                        titleColor = 0xd8000000;
                    } else {
                        titleColor = 0xd8ffffff;
                    }
                }
                // Recycled only here, after all reads, since the array must not be used once
                // recycled.
                typedArray.recycle();
            }
        }
        // Without resources none of the children are built and the bar stays empty.
        if (getResources() == null) {
            return;
        }
        // Height of the bar in pixels; in the old style it sizes the square buttons, and in both
        // styles it enters the title width calculation.
        int titleHeight = (int) getResources().getDimension(R.dimen.title_height);
        if (isNewVersion) {
            // A colour of 0, whether unset or from the one-argument constructor, falls back to the
            // default for the chosen style; a deliberate colour of 0 is therefore also replaced.
            titleColor = titleColor == 0 ? 0xd8000000 : titleColor;
            // New-style buttons are 24 dp squares; old-style buttons are squares as tall as the
            // bar.
            int size = DeviceLayoutUtils.dpToPxWithContext(this.context, 24.0f);
            backParams = new LayoutParams(size, size);
            addParams = new LayoutParams(size, size);
            menuParams = new LayoutParams(size, size);
            secMenuParams = new LayoutParams(size, size);
        } else {
            titleColor = titleColor == 0 ? 0xd8ffffff : titleColor;
            backParams = new LayoutParams(titleHeight, titleHeight);
            addParams = new LayoutParams(titleHeight, titleHeight);
            menuParams = new LayoutParams(titleHeight, titleHeight);
            secMenuParams = new LayoutParams(titleHeight, titleHeight);
        }
        if (backButton == null) {
            backButton = new TextImageButton(this.context);
        }
        backButton.setId(BACK_BTN_ID);
        // The tag holds the handler name read by clickListener; with a null backMethod, clicks on
        // this button do nothing.
        backButton.setTag(backMethod);
        backButton.setBackgroundDrawableType(backBackground);
        backButton.setIcon(backIcon);
        backButton.setContentDescription(backDescription);
        // Horizontal padding only; the float is truncated to whole pixels.
        backButton.setPadding((int) buttonPadding, 0, (int) buttonPadding, 0);
        // Text is shown only when backText is set, coloured like the title; otherwise the text
        // part is GONE.
        if (backText != null) {
            backButton.setTextVisibility(View.VISIBLE);
            backButton.setText(backText);
            backButton.setTextColor(titleColor);
        } else {
            backButton.setTextVisibility(View.GONE);
        }
        backButton.setOnClickListener(clickListener);
        // Placed at the start edge, vertically centred; both the left and the start margin are set
        // to backLeftSpace.
        backParams.addRule(ALIGN_PARENT_START);
        backParams.addRule(CENTER_VERTICAL);
        backParams.leftMargin = (int) backLeftSpace;
        backParams.setMarginStart((int) backLeftSpace);
        // removeView does nothing when the button is not yet a child; it keeps addView from
        // failing on a view that already has this parent.
        removeView(backButton);
        addView(backButton, backParams);
        // backHidden takes precedence over customBackVisible.
        if (backHidden) {
            setBackBtnVisible(false);
        } else {
            setBackBtnVisible(customBackVisible);
        }
        if (menuButton == null) {
            menuButton = new TextImageButton(this.context);
        }
        menuButton.setId(MENU_BTN_ID);
        menuButton.setTag(menuMethod);
        if (DeviceTypeUtils.isMbbDevice() && backHidden && globalBackground != null) {
            menuButton.setBackgroundDrawableType(globalBackground);
        } else {
            menuButton.setBackgroundDrawableType(menuBackground);
        }
        menuButton.setIcon(menuIcon);
        menuButton.setGravity(Gravity.CENTER);
        menuButton.setPadding((int) buttonPadding, 0, (int) buttonPadding, 0);
        menuButton.setContentDescription(menuDescription);
        if (menuText != null) {
            menuButton.setTextVisibility(View.VISIBLE);
            menuButton.setText(menuText);
            menuButton.setTextColor(titleColor);
        } else {
            menuButton.setTextVisibility(View.GONE);
        }
        menuButton.setOnClickListener(clickListener);
        // Anchored to the end edge; the add button and the divider are placed relative to it, and
        // the secondary menu button relative to the divider.
        menuParams.addRule(ALIGN_PARENT_END);
        menuParams.addRule(CENTER_VERTICAL);
        menuParams.rightMargin = (int) menuRightSpace;
        menuParams.setMarginEnd((int) menuRightSpace);
        removeView(menuButton);
        addView(menuButton, menuParams);
        setMenuBtnVisible(menuVisible);
        // The add button exists only when the back button is hidden, placed just before the menu
        // button with addRightSpace as its end margin.
        if (backHidden) {
            if (addButton == null) {
                addButton = new TextImageButton(this.context);
            }
            addButton.setId(ADD_BTN_ID);
            addButton.setTag(addMethod);
            addButton.setBackgroundDrawableType(addBackground);
            addButton.setIcon(addIcon);
            addButton.setPadding((int) buttonPadding, 0, (int) buttonPadding, 0);
            if (addText != null) {
                addButton.setTextVisibility(View.VISIBLE);
                addButton.setText(addText);
                addButton.setTextColor(titleColor);
            } else {
                addButton.setTextVisibility(View.GONE);
            }
            addButton.setOnClickListener(clickListener);
            addParams.addRule(START_OF, MENU_BTN_ID);
            addParams.addRule(CENTER_VERTICAL);
            addParams.rightMargin = (int) addRightSpace;
            addParams.setMarginEnd((int) addRightSpace);
            removeView(addButton);
            addView(addButton, addParams);
        }
        // Always newly created and added, even when secMenuVisible is false, in which case
        // setIsDeviceMenuVisible makes it GONE.
        secMenuButton = new TextImageButton(this.context);
        secMenuButton.setId(SECMENU_BTN_ID);
        secMenuButton.setTag(secMenuMethod);
        secMenuButton.setBackgroundDrawableType(secMenuBackground);
        secMenuButton.setIcon(secMenuIcon);
        secMenuButton.setGravity(Gravity.CENTER);
        secMenuButton.setPadding((int) buttonPadding, 0, (int) buttonPadding, 0);
        secMenuButton.setOnClickListener(clickListener);
        secMenuButton.setContentDescription(secMenuDescription);
        // Placed before the divider, which sits before the menu button, giving the order secondary
        // menu, divider, menu at the end.
        secMenuParams.addRule(START_OF, MID_LINE_ID);
        secMenuParams.addRule(CENTER_VERTICAL);
        addView(secMenuButton, secMenuParams);
        setIsDeviceMenuVisible(secMenuVisible);
        // If the metrics are null this block is skipped, titleWidth stays 0 and backParams is not
        // replaced before it is used for the title.
        DisplayMetrics metrc = DeviceLayoutUtils.getRealDisplayMetrics(this.context);
        if ((metrc != null) && (getResources() != null)) {
            if (secMenuVisible) {
                // Four bar heights are reserved for buttons; for a 1080 px wide screen and a 144
                // px bar, the title gets 1080 - 576 = 504 px.
                titleWidth = metrc.widthPixels - titleHeight * 4;
                // A 1 px wide divider, half a button height tall, drawn in the white_30alpha
                // colour between the secondary menu and the menu button.
                View midLine = new View(this.context);
                midLine.setBackgroundColor(ContextCompat.getColor(this.context, R.color.white_30alpha));
                midLine.setId(MID_LINE_ID);
                LayoutParams lineParams = new LayoutParams(1, (int) (getResources().getDimension(R.dimen.title_btn_height) * 0.5));
                lineParams.addRule(CENTER_VERTICAL);
                lineParams.addRule(START_OF, MENU_BTN_ID);
                addView(midLine, lineParams);
                // A 10 dp high device menu button pinned to the bottom and pulled back over the
                // secondary menu button; with a 48 px button height it is raised by 12 px and gets
                // a start margin of -28 px (28.8 truncated).
                deviceMenuButton = new DeviceTextImageButton(this.context, 10);
                LayoutParams deviceMenuParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    DeviceLayoutUtils.dpToPxWithContext(this.context, 10.0f));
                deviceMenuParams.addRule(END_OF, SECMENU_BTN_ID);
                deviceMenuParams.addRule(ALIGN_PARENT_BOTTOM);
                deviceMenuParams.bottomMargin = (int) (getResources().getDimension(R.dimen.title_btn_height) * 0.25);
                deviceMenuParams.leftMargin = -(int) (getResources().getDimension(R.dimen.title_btn_height) * 0.6);
                deviceMenuParams.setMarginStart(-(int) (getResources().getDimension(R.dimen.title_btn_height) * 0.6));
                addView(deviceMenuButton, deviceMenuParams);
            } else {
                // Two bar heights plus the menu end space are reserved: 1080 - 2*144 - 32 = 760 px
                // with a 32 px menu space.
                titleWidth = metrc.widthPixels - titleHeight * 2 - (int) menuRightSpace;
            }
            // A non-positive width, from a narrow screen or a tall bar, falls back to a fixed 200
            // px.
            if (titleWidth <= 0) {
                titleWidth = 200;
            }
            // From here backParams no longer refers to the back button's params; the new object
            // becomes the title's layout params.
            if (deleteFlag) {
                LogUtil.info(false, TAG, new Object[] {"---- mIsDeleteFlag true"});
                backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            } else {
                LogUtil.info(false, TAG, new Object[] {"---- mIsDeleteFlag flase"});
                backParams = new LayoutParams(titleWidth, LayoutParams.WRAP_CONTENT);
            }
        }
        if (getResources() != null) {
            // titleView is created only in this branch, and setTitleColor and setTitleLabel rely
            // on it.
            if (titleView == null) {
                titleView = new TextView(this.context);
            }
            titleView.setId(TITLE_ID);
            titleView.setTextColor(titleColor);
            titleView.setText(titleText);
            // A single line, ellipsized at the end, so a long title is cut to its width instead of
            // wrapping.
            titleView.setSingleLine(true);
            titleView.setFocusable(true);
            titleView.setFocusableInTouchMode(true);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            // titleSize is already in pixels, so the PX unit keeps it from being scaled again.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
            // New style: the title is start-aligned right after the back button with its own start
            // margin; old style: it is centred horizontally in the bar.
            if (isNewVersion) {
                titleView.setGravity(Gravity.START);
                backParams.addRule(END_OF, BACK_BTN_ID);
                backParams.leftMargin = (int) getResources().getDimension(R.dimen.back_btn_left_space_emui5);
                backParams.setMarginStart((int) getResources().getDimension(R.dimen.back_btn_left_space_emui5));
            } else {
                titleView.setGravity(Gravity.CENTER);
                backParams.addRule(CENTER_HORIZONTAL);
            }
            // deleteFlag overrides the new-style END_OF rule so the wrap-content title is centred
            // instead.
            if (deleteFlag) {
                backParams.removeRule(END_OF);
                backParams.addRule(CENTER_HORIZONTAL);
            }
            backParams.addRule(CENTER_VERTICAL);
            removeView(titleView);
            addView(titleView, backParams);
        }
        // The old style uses the ic_title drawable as background; the new style adds a 2 dp black
        // line at the bottom with alpha 25 of 255, only when bottomLineVisible is set and no line
        // exists yet.
        if (!isNewVersion) {
            setBackgroundResource(R.drawable.ic_title);
        } else {
            if (bottomLineVisible && bottomLine == null) {
                bottomLine = new View(this.context);
                bottomLine.setBackgroundColor(ContextCompat.getColor(this.context, R.color.black));
                bottomLine.getBackground().setAlpha(25);
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                    DeviceLayoutUtils.dpToPxWithContext(this.context, 2.0f));
                params.addRule(ALIGN_PARENT_BOTTOM);
                addView(bottomLine, params);
            }
        }
    }

    /**
     * 控制返回按钮的是否隐藏
     *
     * @param visible true 返回按钮可见；false 返回按钮不可见
     */
    private void setBackBtnVisible(boolean visible) {
        // Hiding also disables the button so it takes no clicks; GONE frees its space in the
        // layout.
        if (visible) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setEnabled(true);
        } else {
            backButton.setVisibility(View.GONE);
            backButton.setEnabled(false);
        }
    }

    /**
     * 控制设置按钮的是否隐藏
     *
     * @param visible true 设置按钮可见；false 设置按钮不可见
     */
    private void setIsDeviceMenuVisible(boolean visible) {
        // Same GONE-and-disable handling as the back button, applied to the secondary menu button.
        if (visible) {
            secMenuButton.setVisibility(View.VISIBLE);
            secMenuButton.setEnabled(true);
        } else {
            secMenuButton.setVisibility(View.GONE);
            secMenuButton.setEnabled(false);
        }
    }

    /**
     * 控制菜单按钮的是否隐藏
     *
     * @param visible true 菜单按钮可见；false 菜单按钮不可见
     */
    private void setMenuBtnVisible(boolean visible) {
        // INVISIBLE instead of GONE keeps the menu slot reserved, so the add button and divider
        // placed before it keep their positions.
        if (visible) {
            menuButton.setVisibility(View.VISIBLE);
            menuButton.setEnabled(true);
        } else {
            menuButton.setVisibility(View.INVISIBLE);
            menuButton.setEnabled(false);
        }
    }

    /**
     * 获取左上按钮
     *
     * @return 返回 view 对象
     */
    public TextImageButton getBackButton() {
        // Returns the button built in the constructor; it is null only if the constructor returned
        // early for lack of resources.
        return backButton;
    }

    /**
     * 设置返回按钮的背景
     *
     * @param backIcon 返回按钮的背景资源id
     */
    public void setBackBtnBackgroundResource(int backIcon) {
        // Overrides the background set through setBackgroundDrawableType; the parameter is a
        // drawable resource id whatever its name says.
        backButton.setBackgroundResource(backIcon);
    }

    /**
     * 设置标题文字颜色
     *
     * @param textColor 标题文字颜色
     */
    public void setTitleColor(int textColor) {
        // Also turns on fake bold on the title's paint, so the title stays bold after any later
        // colour change.
        titleView.setTextColor(textColor);
        titleView.getPaint().setFakeBoldText(true);
    }

    /**
     * 设置标题文本
     *
     * @param title 标题文本
     */
    public void setTitleLabel(String title) {
        // Changes only the shown text; the titleText field keeps the constructor's value.
        titleView.setText(title);
    }
}
