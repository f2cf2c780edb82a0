/*
 * Builds and drives a title bar for device-control screens. Builder picks a layout by Style,
 * inflates it into a new instance, binds its child views to the public fields, applies theme
 * attributes, and then sets title size and auto-size. The setters then coordinate sibling views:
 * the title against the experience entry and settings area, the status line against the loading
 * indicator, and enabled state with alpha. View fields stay null unless the chosen layout's
 * binding sets them, so some setters guard on null. Visibility values come in two code spaces,
 * attribute codes 1/2/3 and View constants, and the static sTextAutoSize is shared by every
 * instance.
 */
package com.huawei.app.devicecontrol.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import cafebabe.DarkModeUtils2;
import cafebabe.DeviceImageLoader;
import cafebabe.Logger;
import cafebabe.WindowUtils;

import com.huawei.smarthome.devicecontrolh5.R;

/**
 * 新显示方案自定义标题栏布局，展示顶部的设备名称，和旁边的信息
 *
 */
public class NewCustomTitle extends RelativeLayout {
    /**
     * Style enum
     */
    public enum Style {
        /**
         * 普通显示样式
         */
        NORMAL(0),
        /**
         * EMUI10显示样式
         */
        EMUI_TEEN(2),
        /**
         * 显示存在状态
         */
        STATUS(1);

        /**
         * Numeric code for each constant (NORMAL 0, STATUS 1, EMUI_TEEN 2); build() switches on
         * the constant itself, not on this value.
         */
        public final int mStyleValue;

        Style(int value) {
            mStyleValue = value;
        }

        /**
         * getValue
         *
         * @return int
         */
        public int getValue() {
            return mStyleValue;
        }
    }

    /**
     * Tag passed to every Logger call in this class.
     */
    public static final String LOG_TAG = NewCustomTitle.class.getSimpleName();

    /**
     * 标题自动缩放的最大字号(sp)
     */
    public static int sTextAutoSize = 24;

    /**
     * 24sp converted to pixels with the current display metrics, used when the theme has no title
     * size; at a scaled density of 3.0 this gives 72px. Field initializers run after the super
     * constructor returns, so getResources() is available here.
     */
    public final float defaultTitleTextSize =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24.0f, getResources().getDisplayMetrics());

    /**
     * 15sp in pixels, for example 45px at a scaled density of 3.0; the fallback for the secondary
     * size in initAttributes.
     */
    public final float defaultSecondaryTextSize =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15.0f, getResources().getDisplayMetrics());

    /**
     * Title text read from the theme; stays null when the attribute is absent, and setText then
     * shows nothing.
     */
    public String mTitleText;

    public int mTitleTextColor;

    public float mTitleTextSize;

    /**
     * Visibility fields hold attribute codes, default 1 (visible), and are later decoded by
     * setViewVisibility.
     */
    public int mBackVisibility;

    public int mTitleVisibility;

    public int mSettingVisibility;

    /**
     * A value of 1 leaves the back layout unselected; any other value selects it in
     * applyTitleAttributes.
     */
    public int mBackColor;

    public float mSecondaryTitleTextSize;

    public View mBackLayout;

    public TextView mTitleName;

    public View mSettingLayout;

    public ImageView mRedTip;

    public TextView mItemExperience;

    public TextView mExperienceName;

    public TextView mStatus;

    /**
     * Text inside the loading area; setTitleStyle colors it together with the spinner tint.
     */
    public TextView mLoadTitlte;

    public ProgressBar mLoadImg;

    /**
     * Loading container; while it is visible, setTitleStatusValue keeps the status line hidden and
     * leaves the title anchored above the status.
     */
    public LinearLayout mLoadTitle;

    public RelativeLayout mRelativeLayout;

    public ImageView mTipIcon1;

    public ImageView mTipIcon2;

    public ImageView mBackIcon;

    public ImageView mSettingIcon;

    public ImageView mBackImg;

    public ImageView mSettingImg;

    public ImageView mNPSTipIcon;

    public ImageView mNewTipRedPoint;

    /**
     * Container for the questionnaire tip; setNpsModelVisible hides it and getNpsTipView hands it
     * out.
     */
    public RelativeLayout mNPSTipRelativelayout;

    /**
     * 三方标题布局
     */
    public LinearLayout mOtherLayout;

    /**
     * Image inside mOtherLayout, returned by getOtherTitleView; only bindViews binds it.
     */
    public ImageView mOtherImage;

    /**
     * Bound only in the style-2 branch of build(); setOtherTitle returns early while it is null.
     */
    public TextView otherTitleText1;

    /**
     * Private, so instances come only from Builder.build(), which binds the child views; any
     * setter called on an unbound instance would meet null fields.
     */
    private NewCustomTitle(Context context) {
        super(context, null, 0);
    }

    /**
     * Reads the attributes from the theme with no AttributeSet, so the values come from the
     * theme's style rather than from layout XML. Each getter falls back to its default when the
     * attribute is missing. If an exception is caught, later fields keep their earlier values
     * (zero or null on a fresh instance). The finally block recycles the TypedArray on every path.
     */
    public void initAttributes(Context context) {
        TypedArray styleType = context.getTheme().obtainStyledAttributes(R.styleable.CustomTitleView);
        try {
            mTitleText = styleType.getString(R.styleable.CustomTitleView_titleText);
            mTitleTextColor =
                styleType.getColor(R.styleable.CustomTitleView_customTitleTextColor, Color.BLACK);
            mTitleTextSize =
                styleType.getDimension(R.styleable.CustomTitleView_titleTextSize, defaultTitleTextSize);
            // Reads the same titleTextSize attribute as the line above, so the 15sp default takes
            // effect only when that attribute is absent.
            mSecondaryTitleTextSize =
                styleType.getDimension(R.styleable.CustomTitleView_titleTextSize, defaultSecondaryTextSize);
            mBackVisibility = styleType.getInt(R.styleable.CustomTitleView_backVisible, 1);
            mTitleVisibility = styleType.getInt(R.styleable.CustomTitleView_titleVisible, 1);
            mSettingVisibility = styleType.getInt(R.styleable.CustomTitleView_settingVisible, 1);
            mBackColor = styleType.getInt(R.styleable.CustomTitleView_backColor, 1);
        } catch (UnsupportedOperationException | Resources.NotFoundException exception) {
            Logger.error(true, LOG_TAG, "initAttributes() UnsupportedOperationException or NotFoundException");
        } finally {
            styleType.recycle();
        }
    }

    /**
     * Pushes the values read by initAttributes into the bound views, so it must run after binding
     * and after initAttributes. With the default attribute code 1, setSettingVisibility shows the
     * settings area but matches none of its View-constant branches and logs a warning.
     */
    public void applyTitleAttributes() {
        mTitleName.setText(mTitleText);
        mTitleName.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleTextSize);
        mExperienceName.setText(mTitleText);
        mExperienceName.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleTextSize);
        mItemExperience.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSecondaryTitleTextSize);
        mTitleName.setTextColor(mTitleTextColor);
        mExperienceName.setTextColor(mTitleTextColor);
        setTitleVisibility(mTitleVisibility);
        setViewVisibility(mBackLayout, mBackVisibility);
        setSettingVisibility(mSettingVisibility);
        // mBackColor 1 gives false (not selected); any other value, for example 0, gives true.
        mBackLayout.setSelected(mBackColor != 1);
    }

    /**
     * Null-guarded because only the STATUS layout binds mStatus.
     */
    private void setTitleStatusColor(int color) {
        if (mStatus != null) {
            mStatus.setTextColor(color);
        }
    }

    /**
     * 按属性值或View常量设置可见性：1可见、2或INVISIBLE不可见、3或GONE隐藏，其余可见
     *
     * @param view 目标控件
     * @param visibility 属性值
     */
    public final void setViewVisibility(View view, int visibility) {
        // Maps attribute codes and View constants alike: 1 VISIBLE, 2 or View.INVISIBLE INVISIBLE,
        // 3 or View.GONE GONE, anything else (View.VISIBLE too) VISIBLE.
        switch (visibility) {
            // The View constants are VISIBLE 0, INVISIBLE 4 and GONE 8, so they never collide with
            // the attribute codes 1 to 3. For example 8 and 3 both give GONE, while 5 falls to the
            // default and gives VISIBLE.
            case 1:
                view.setVisibility(VISIBLE);
                break;
            case 2:
            case INVISIBLE:
                view.setVisibility(INVISIBLE);
                break;
            case 3:
            case GONE:
                view.setVisibility(GONE);
                break;
            default:
                view.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * 设置返回按钮的回调事件
     *
     * @param listener View.OnClickListener Customizing Click Events
     */
    public void setBackClickListener(View.OnClickListener listener) {
        // A null listener is ignored, so an existing listener cannot be cleared through this
        // method; the two setters below behave the same way.
        if (listener != null) {
            mBackLayout.setOnClickListener(listener);
        }
    }

    /**
     * setSettingClickListener
     *
     * @param listener listener
     */
    public void setSettingClickListener(View.OnClickListener listener) {
        if (listener != null) {
            mSettingLayout.setOnClickListener(listener);
        }
    }

    /**
     * setExperienceClickListener
     *
     * @param listener listener
     */
    public void setExperienceClickListener(View.OnClickListener listener) {
        if (listener != null) {
            mItemExperience.setOnClickListener(listener);
        }
    }

    /**
     * getNpsTipView
     *
     * @return View
     */
    public View getNpsTipView() {
        return mNPSTipRelativelayout;
    }

    /**
     * 获取三方标题栏
     *
     * @return ImageView
     */
    public ImageView getOtherTitleView() {
        // Showing the third-party layout is a side effect of this getter; only the bindViews paths
        // set mOtherLayout.
        mOtherLayout.setVisibility(VISIBLE);
        return mOtherImage;
    }

    /**
     * 获取中间title
     *
     * @return TextView
     */
    public TextView getTitle() {
        return mTitleName;
    }

    /**
     * Applies one color to every title text view, to the status text when present and to the
     * spinner tint, and sets the selected state on back and settings. mLoadTitlte and mLoadImg
     * must be bound.
     */
    public final void setTitleStyle(boolean selectValue, int textColor) {
        mBackLayout.setSelected(selectValue);
        mSettingLayout.setSelected(selectValue);
        mTitleName.setTextColor(textColor);
        mItemExperience.setTextColor(textColor);
        mExperienceName.setTextColor(textColor);
        mLoadTitlte.setTextColor(textColor);
        setTitleStatusColor(textColor);
        mLoadImg.setIndeterminateTintList(ColorStateList.valueOf(textColor));
    }

    /**
     * 设置标题栏配色，2为选中样式白色文字，其余为黑色文字
     *
     * @param style 样式值
     */
    public void setStyle(int style) {
        // setStyle(2) selects back and settings and makes the text white; any other value, 0 or 1
        // included, clears the selection and makes it black.
        if (style != 2) {
            setTitleStyle(false, Color.BLACK);
        } else {
            setTitleStyle(true, Color.WHITE);
        }
    }

    /**
     * 设置设备名称可见性
     *
     * @param visibility 可见性
     */
    public void setDeviceNameVisible(int visibility) {
        mTitleName.setVisibility(visibility);
    }

    /**
     * 设置标题栏名称
     *
     * @param titleName 标题内容
     */
    public void setTitleName(String titleName) {
        // A null or empty name clears both the title and the experience name and leaves the
        // auto-size setup as it was. A non-empty name also resets auto-size to the range 14sp to
        // sTextAutoSize in 1sp steps.
        if (TextUtils.isEmpty(titleName)) {
            mTitleName.setText("");
            mExperienceName.setText("");
        } else {
            mTitleName.setText(titleName);
            Logger.info(true, LOG_TAG, "setTitleName sTextAutoSize = ", sTextAutoSize);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mTitleName, 14, sTextAutoSize, 1,
                TypedValue.COMPLEX_UNIT_SP);
            mExperienceName.setText(titleName);
        }
    }

    /**
     * Resource-id overload; unlike the String version it does not touch the auto-size range.
     */
    public void setTitleName(int titleName) {
        mTitleName.setText(titleName);
        mExperienceName.setText(titleName);
    }

    /**
     * 设置标题左对齐
     *
     * @param titleName 标题内容
     */
    public void setTitleNameAlignLeft(String titleName) {
        if (TextUtils.isEmpty(titleName)) {
            mTitleName.setText("");
        } else {
            mTitleName.setText(titleName);
            // Replaces the whole layout params of mRelativeLayout: wrap width, match-parent
            // height, aligned to the parent's left. Any earlier rules are dropped, and only a
            // non-empty title triggers this.
            RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            mRelativeLayout.setLayoutParams(layoutParams);
        }
    }

    public void setSmartScreenTitleSize(float titleSize) {
        // The title is sized in dp and the experience name in sp, so they diverge when the font
        // scale is not 1; at scale 1.3 a value of 20 leaves the experience name 1.3 times larger.
        mTitleName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize);
        mExperienceName.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
    }

    public void setTitleSize(float titleSize) {
        mTitleName.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        mExperienceName.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
    }

    /**
     * 设置title状态栏
     *
     * @param detail 状态内容
     */
    public void setTitleStatusValue(String detail) {
        // Without the STATUS layout there is no status view, and this call does nothing.
        if (mStatus == null) {
            return;
        }
        mStatus.setText(detail);
        // An empty or null detail hides the status line. The title is recentered only when the
        // loading container is not visible; while loading it stays above the status anchor.
        if (TextUtils.isEmpty(detail)) {
            mStatus.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = mTitleName.getLayoutParams();
            if (mLoadTitle.getVisibility() != VISIBLE) {
                if (params instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) params;
                    layoutParams.addRule(CENTER_IN_PARENT);
                    layoutParams.removeRule(RelativeLayout.ABOVE);
                    mTitleName.setLayoutParams(layoutParams);
                }
            }
        } else {
            // A non-empty detail shows the status line only when not loading, but the title moves
            // above device_control_status either way.
            if (mLoadTitle.getVisibility() != VISIBLE) {
                mStatus.setVisibility(View.VISIBLE);
            }
            ViewGroup.LayoutParams params = mTitleName.getLayoutParams();
            if (params instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) params;
                layoutParams.removeRule(CENTER_IN_PARENT);
                layoutParams.addRule(RelativeLayout.ABOVE, R.id.device_control_status);
                mTitleName.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 设置标题栏展示
     *
     * @param visibility 标题栏是否可见
     */
    public void setTitleVisibility(int visibility) {
        setViewVisibility(mTitleName, visibility);
    }

    /**
     * 设置标题图标url，为空时隐藏对应图标
     *
     * @param iconUrl1 图标url
     * @param iconUrl2 图标url
     */
    public void setTitleIconUrl(String iconUrl1, String iconUrl2) {
        // Each icon is handled independently; a null or empty url hides that icon, and otherwise
        // the image is loaded and the icon shown.
        if (!TextUtils.isEmpty(iconUrl1)) {
            DeviceImageLoader.loadImageFit(mTipIcon1, iconUrl1);
            mTipIcon1.setVisibility(View.VISIBLE);
        } else {
            mTipIcon1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(iconUrl2)) {
            DeviceImageLoader.loadImageFit(mTipIcon2, iconUrl2);
            mTipIcon2.setVisibility(View.VISIBLE);
        } else {
            mTipIcon2.setVisibility(View.GONE);
        }
    }

    /**
     * 设置图标可见
     *
     * @param visibility 标题栏图标可见
     */
    public void setIconVisible(int visibility) {
        // Accepts only View.VISIBLE or View.GONE; INVISIBLE and the attribute codes just log a
        // warning.
        if (visibility == GONE) {
            mTipIcon1.setVisibility(View.GONE);
            mTipIcon2.setVisibility(View.GONE);
        } else if (visibility == VISIBLE) {
            mTipIcon1.setVisibility(View.VISIBLE);
            mTipIcon2.setVisibility(View.VISIBLE);
        } else {
            Logger.warn(true, LOG_TAG, "Not match icon visibility");
        }
    }

    /**
     * 设置体验入口展示，同时切换标题与设置区域的可见性
     *
     * @param visibility 体验入口是否可见
     */
    public void setExperienceVisibility(int visibility) {
        // The experience views go through setViewVisibility (its codes 1, 2, 3 or View constants),
        // while the branches below compare against View constants only. A View.VISIBLE (0) call
        // shows the experience views and hides title and settings.
        setViewVisibility(mItemExperience, visibility);
        setViewVisibility(mExperienceName, visibility);
        // Trace: 4 (INVISIBLE) makes the experience views invisible twice and shows the title and
        // settings. The attribute code 1 makes the experience views visible through
        // setViewVisibility but matches no branch, so the title and settings are untouched and a
        // warning is logged.
        if (visibility == GONE) {
            mItemExperience.setVisibility(GONE);
            mExperienceName.setVisibility(GONE);
            mTitleName.setVisibility(VISIBLE);
            mSettingLayout.setVisibility(VISIBLE);
        } else if (visibility == VISIBLE) {
            mTitleName.setVisibility(GONE);
            mSettingLayout.setVisibility(GONE);
        } else if (visibility == INVISIBLE) {
            mItemExperience.setVisibility(INVISIBLE);
            mExperienceName.setVisibility(INVISIBLE);
            mTitleName.setVisibility(VISIBLE);
            mSettingLayout.setVisibility(VISIBLE);
        } else {
            Logger.warn(true, LOG_TAG, "NOT Match experience visibility");
        }
    }

    /**
     * 设置返回箭头展示
     *
     * @param visibility 标题栏是否可见
     */
    public void setBackVisible(int visibility) {
        if (mBackLayout != null) {
            setViewVisibility(mBackLayout, visibility);
        }
    }

    /**
     * 设置右边布局栏展示
     *
     * @param visibility 标题栏右边布局是否可见
     */
    public void setSettingVisibility(int visibility) {
        // The same code-space mix: mSettingLayout is set through setViewVisibility (its codes or
        // View constants), while the experience swap compares against View constants only.
        setViewVisibility(mSettingLayout, visibility);
        // Trace: 8 hides the settings area and shows both experience views; 1 shows the settings
        // area, matches no branch, leaves the experience views as they were and logs a warning.
        if (visibility == VISIBLE) {
            mExperienceName.setVisibility(GONE);
            mItemExperience.setVisibility(GONE);
        } else if (visibility == INVISIBLE) {
            mExperienceName.setVisibility(VISIBLE);
            mItemExperience.setVisibility(VISIBLE);
        } else if (visibility == GONE) {
            mExperienceName.setVisibility(VISIBLE);
            mItemExperience.setVisibility(VISIBLE);
        } else {
            Logger.warn(true, LOG_TAG, "NOT Match setting visibility");
        }
    }

    /**
     * 设置设置区域展示
     *
     * @param visibility 设置区域是否可见
     */
    public void setTitleSetting(int visibility) {
        // Takes View constants only, unlike setTitleVisibility and setSettingVisibility, which also
        // take the attribute codes; other values only log.
        if (visibility == VISIBLE) {
            mSettingLayout.setVisibility(VISIBLE);
        } else if (visibility == INVISIBLE) {
            mSettingLayout.setVisibility(INVISIBLE);
        } else if (visibility == GONE) {
            mSettingLayout.setVisibility(GONE);
        } else {
            Logger.warn(true, LOG_TAG, "Not match titleSetting visibility");
        }
    }

    /**
     * 设置标题栏颜色
     *
     * @param titleColor 标题颜色
     */
    public void setTitleColor(int titleColor) {
        // Colors only the title and the experience name; setTitleStyle also covers the loading
        // text, status and spinner.
        mTitleName.setTextColor(titleColor);
        mExperienceName.setTextColor(titleColor);
    }

    /**
     * 设置标题栏设置区域是否可用
     *
     * @param visibility 设置区域是否可用
     */
    public void setSetttingEnabled(boolean visibility) {
        // Enabled keeps full opacity; disabled dims the settings area to 0.38 alpha as well as
        // blocking clicks.
        mSettingLayout.setEnabled(visibility);
        float cancelAlpha = 1.0f;
        float commonAlpha = 0.38f;
        if (visibility) {
            mSettingLayout.setAlpha(cancelAlpha);
        } else {
            mSettingLayout.setAlpha(commonAlpha);
        }
    }

    /**
     * 设置标题栏可用
     *
     * @param enable 标题栏是否可用
     */
    public void setTitleEnable(boolean enable) {
        // Disabling sets back, settings, title, experience name and status (when bound) to 0.7
        // alpha; enabling restores 1.0. mItemExperience is not touched.
        float cancelAlpha = 1.0f;
        float commonAlpha = 0.7f;
        float alpha = cancelAlpha;
        if (enable) {
            mBackLayout.setEnabled(true);
            mBackLayout.setAlpha(alpha);
            mSettingLayout.setEnabled(true);
            mSettingLayout.setAlpha(alpha);
            mTitleName.setEnabled(true);
            mTitleName.setAlpha(alpha);
            mExperienceName.setEnabled(true);
            mExperienceName.setAlpha(alpha);
            if (mStatus != null) {
                mStatus.setEnabled(true);
                mStatus.setAlpha(alpha);
            }
        } else {
            alpha = commonAlpha;
            mBackLayout.setEnabled(false);
            mBackLayout.setAlpha(alpha);
            mSettingLayout.setEnabled(false);
            mSettingLayout.setAlpha(alpha);
            mTitleName.setEnabled(false);
            mTitleName.setAlpha(alpha);
            mExperienceName.setEnabled(false);
            mExperienceName.setAlpha(alpha);
            if (mStatus != null) {
                mStatus.setEnabled(false);
                mStatus.setAlpha(alpha);
            }
        }
    }

    /**
     * 设置设置图标
     *
     * @param iconResId 标题栏设置图标资源文件
     */
    public void setSettingIcon(int iconResId) {
        // Copies the icon's current params into a new RelativeLayout.LayoutParams, keeps the
        // height, switches to wrap width and centers vertically. Only bindViews binds
        // mSettingIcon.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mSettingIcon.getLayoutParams());
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        mSettingIcon.setLayoutParams(layoutParams);
        mSettingIcon.setImageResource(iconResId);
    }

    /**
     * 设置设置图标展示
     *
     * @param visible 设置图标是否可见
     */
    public void setSettingIconVisible(int visible) {
        // Takes a View constant directly, not an attribute code.
        mSettingIcon.setVisibility(visible);
    }

    /**
     * 设置加载中状态（不改变标题）
     *
     * @param isLoad 是否加载中
     */
    public void setTitleLoadWithNoTitle(boolean isLoad) {
        // Toggles only the loading container and leaves the title shown; setTitleLoad below swaps
        // the two.
        if (isLoad) {
            mLoadTitle.setVisibility(VISIBLE);
        } else {
            mLoadTitle.setVisibility(GONE);
        }
    }

    /**
     * 设置加载中状态
     *
     * @param isLoad 是否加载中
     */
    public void setTitleLoad(boolean isLoad) {
        if (isLoad) {
            mTitleName.setVisibility(GONE);
            mLoadTitle.setVisibility(VISIBLE);
        } else {
            mTitleName.setVisibility(VISIBLE);
            mLoadTitle.setVisibility(GONE);
        }
    }

    /**
     * 设置加载中状态，存在状态栏
     *
     * @param isLoad 是否加载中
     */
    public void setNewTitleLoad(boolean isLoad) {
        // Only the STATUS layout binds mStatus; other layouts just log here.
        if (mStatus == null) {
            Logger.warn(true, LOG_TAG, "setNewTitleLoad mStatus is null");
            return;
        }
        // While loading, the status line is hidden and the title is anchored above
        // device_control_status so the loading row fits under it.
        if (isLoad) {
            mStatus.setVisibility(GONE);
            mLoadTitle.setVisibility(VISIBLE);
            ViewGroup.LayoutParams params = mTitleName.getLayoutParams();
            if (params instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) params;
                layoutParams.removeRule(CENTER_IN_PARENT);
                layoutParams.addRule(RelativeLayout.ABOVE, R.id.device_control_status);
                mTitleName.setLayoutParams(layoutParams);
            }
        } else {
            // On leaving the loading state the status line is shown even if its text is empty; the
            // title is recentered only in that empty case.
            mStatus.setVisibility(View.VISIBLE);
            mLoadTitle.setVisibility(GONE);
            ViewGroup.LayoutParams params = mTitleName.getLayoutParams();
            if (TextUtils.isEmpty(mStatus.getText())) {
                if (params instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) params;
                    layoutParams.addRule(CENTER_IN_PARENT);
                    layoutParams.removeRule(RelativeLayout.ABOVE);
                    mTitleName.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * 设置三方标题
     *
     * @param isVisibility       是否可见
     * @param selectDeviceNameId 标题文字资源id
     */
    public void setOtherTitle(boolean isVisibility, int selectDeviceNameId) {
        if (otherTitleText1 == null) {
            return;
        }
        if (isVisibility) {
            otherTitleText1.setVisibility(VISIBLE);
            mTitleName.setVisibility(GONE);
        } else {
            otherTitleText1.setVisibility(GONE);
            mTitleName.setVisibility(VISIBLE);
        }
        // The text is set from the resource id whether the third-party title is shown or hidden.
        otherTitleText1.setText(selectDeviceNameId);
    }

    /**
     * 设置返回和设置图标选中效果
     *
     * @param isSelect 按下或非按下
     */
    public void setBackAndSettingIconSelect(boolean isSelect) {
        if (isSelect) {
            mBackImg.setSelected(true);
            mSettingImg.setSelected(true);
        } else {
            mBackImg.setSelected(false);
            mSettingImg.setSelected(false);
        }
    }

    /**
     * 设置红点提示展示
     *
     * @param visibility 1显示、2不可见、3隐藏
     */
    public void setRedTipVisible(int visibility) {
        // Accepts attribute codes 1/2/3 or View constants, as decoded by setViewVisibility.
        setViewVisibility(mRedTip, visibility);
    }

    /**
     * In dark mode, swaps the questionnaire icon for its dark drawable, then hides the red point
     * and the questionnaire container. INVISIBLE keeps their space in the layout, unlike GONE.
     */
    public static void setNpsModelVisible(NewCustomTitle newTitle) {
        if (DarkModeUtils2.isDarkMode2()) {
            newTitle.mNPSTipIcon.setImageResource(R.drawable.ic_questionnaire_dark);
        }
        newTitle.mNewTipRedPoint.setVisibility(INVISIBLE);
        newTitle.mNPSTipRelativelayout.setVisibility(INVISIBLE);
        newTitle.mNPSTipRelativelayout.setVisibility(INVISIBLE);
    }

    /**
     * 切换黑色返回和设置图标
     */
    public void setBackAndSettingIconBlack() {
        // Uses mBackIcon and mSettingIcon, which only the bindViews paths bind.
        mBackIcon.setImageResource(R.drawable.common_appbar_back);
        mSettingIcon.setImageResource(R.drawable.common_appbar_more);
    }

    /**
     * CustomTitle Builder
     */
    public static class Builder {
        public Context mContext;

        /**
         * Defaults to NORMAL; callers assign this public field directly before build().
         */
        public Style style;

        /**
         * 初始化构造函数
         *
         * @param context context
         */
        public Builder(Context context) {
            this.mContext = context;
            style = Style.NORMAL;
        }

        /**
         * build
         *
         * @return NewCustomTitle
         */
        public NewCustomTitle build() {
            // Order inside build: create the instance, inflate the style's layout into it, bind
            // views, apply attributes, then apply the pad or phone size and auto-size last so they
            // override earlier sizes.
            NewCustomTitle newCustomTitle = new NewCustomTitle(mContext);
            LayoutInflater inflater = LayoutInflater.from(mContext);
            switch (style) {
                case EMUI_TEEN:
                    // inflate with a non-null root attaches the layout and returns the root, so
                    // emuiTeenView is the new title itself and findViewById searches the inflated
                    // children.
                    View emuiTeenView = inflater.inflate(R.layout.hw_otherdevices_title_emui10_view, newCustomTitle);
                    bindViews(emuiTeenView, newCustomTitle);
                    newCustomTitle.otherTitleText1 =
                        emuiTeenView.findViewById(R.id.hw_device_other_title_name);
                    // bindViews has already applied the theme attributes, so this color and the
                    // 24sp size override them for this style.
                    newCustomTitle.setTitleColor(
                        ContextCompat.getColor(mContext, com.huawei.smarthome.devicecontrolh5
                            .R.color.custom_title_emui_teen_text_color));
                    newCustomTitle.setTitleSize(24.0f);
                    // The tip icons are bound only here and in STATUS. The NPS views are rebound
                    // to this layout's ids, and setNpsModelVisible runs again so the new bindings
                    // are hidden too.
                    newCustomTitle.mTipIcon1 = emuiTeenView.findViewById(R.id.hw_otherdevice_title_tip_icon1);
                    newCustomTitle.mTipIcon2 = emuiTeenView.findViewById(R.id.hw_otherdevice_title_tip_icon2);
                    newCustomTitle.mNPSTipIcon = emuiTeenView.findViewById(R.id.hw_otherdevice_title_nps_tip);
                    newCustomTitle.mNewTipRedPoint =
                        emuiTeenView.findViewById(R.id.hw_otherdevice_title_red_point);
                    newCustomTitle.mNPSTipRelativelayout =
                        emuiTeenView.findViewById(R.id.base_device_layout_title_nps);
                    setNpsModelVisible(newCustomTitle);
                    break;
                case STATUS:
                    // STATUS binds its own set, including mStatus, mBackImg and mSettingImg. It
                    // leaves mOtherLayout, mOtherImage, mBackIcon, mSettingIcon and
                    // otherTitleText1 null.
                    View otherView = inflater.inflate(R.layout.hw_otherdevices_title2status_view, newCustomTitle);
                    newCustomTitle.mBackLayout = otherView.findViewById(R.id.hw_otherdevice_title_back);
                    newCustomTitle.mTitleName =
                        otherView.findViewById(R.id.hw_otherdevice_title_name);
                    newCustomTitle.mSettingLayout =
                        otherView.findViewById(R.id.base_device_layout_title_setting);
                    newCustomTitle.mRedTip = otherView.findViewById(R.id.hw_otherdevice_title_tip);
                    newCustomTitle.mItemExperience =
                        otherView.findViewById(R.id.hw_otherdevice_experience);
                    newCustomTitle.mExperienceName =
                        otherView.findViewById(R.id.hw_otherdevice_title_expericence_name);
                    newCustomTitle.mStatus =
                        otherView.findViewById(R.id.hw_otherdevice_title_status);
                    newCustomTitle.mLoadTitle = otherView.findViewById(R.id.device_contorl_loading);
                    newCustomTitle.mRelativeLayout = otherView.findViewById(R.id.device_contorl_tiele);
                    newCustomTitle.mLoadTitlte = otherView.findViewById(R.id.title_loading);
                    newCustomTitle.mLoadImg =
                        otherView.findViewById(R.id.load_dialog_progress_bar);
                    newCustomTitle.mTipIcon1 = otherView.findViewById(R.id.hw_otherdevice_title_tip_icon1);
                    newCustomTitle.mTipIcon2 = otherView.findViewById(R.id.hw_otherdevice_title_tip_icon2);
                    newCustomTitle.mBackImg =
                        otherView.findViewById(R.id.hw_otherdevice_title_back_image);
                    newCustomTitle.mSettingImg =
                        otherView.findViewById(R.id.hw_otherdevice_title_setting);
                    newCustomTitle.mNPSTipIcon =
                        otherView.findViewById(R.id.hw_otherdevice_title_nps_tip);
                    newCustomTitle.mNewTipRedPoint =
                        otherView.findViewById(R.id.hw_otherdevice_title_red_point);
                    newCustomTitle.mNPSTipRelativelayout =
                        otherView.findViewById(R.id.base_device_layout_title_nps);
                    setNpsModelVisible(newCustomTitle);
                    // Attributes are read and applied only after every view is bound, because
                    // applyTitleAttributes writes into those views.
                    newCustomTitle.initAttributes(mContext);
                    newCustomTitle.applyTitleAttributes();
                    // Gives the status line the same color as the title text from the theme.
                    newCustomTitle.setTitleStatusColor(newCustomTitle.mTitleTextColor);
                    break;
                case NORMAL:
                default:
                    View normalView = inflater.inflate(R.layout.hw_otherdevices_title_view, newCustomTitle);
                    // NORMAL and any unmatched style use the plain layout, with bindViews doing
                    // all binding and attribute work.
                    bindViews(normalView, newCustomTitle);
                    break;
            }
            // Pad screens get 20sp and other screens 24sp. Because sTextAutoSize is static, this
            // also changes the range later setTitleName calls use on every instance.
            if (WindowUtils.isPadScreen()) {
                sTextAutoSize = 20;
                newCustomTitle.setTitleSize(20.0f);
            } else {
                sTextAutoSize = 24;
                newCustomTitle.setTitleSize(24.0f);
            }
            Logger.info(true, LOG_TAG, "createCustomTitle sTextAutoSize = ", sTextAutoSize);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(newCustomTitle.mTitleName,
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            // Example on a phone: the title shrinks uniformly from 24sp down to 14sp in 1sp steps
            // to fit its bounds.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(newCustomTitle.mTitleName, 14, sTextAutoSize,
                1, TypedValue.COMPLEX_UNIT_SP);
            return newCustomTitle;
        }

        /**
         * Binds the ids shared by the plain and style-2 layouts, hides the questionnaire tip, then
         * reads and applies the theme attributes with the builder's context. It does not bind
         * mStatus, mTipIcon1, mTipIcon2, mBackImg or mSettingImg.
         */
        public final void bindViews(View view, NewCustomTitle newCustomTitle) {
            newCustomTitle.mBackLayout = view.findViewById(R.id.hw_otherdevice_title_back);
            newCustomTitle.mTitleName = view.findViewById(R.id.hw_otherdevice_title_name);
            newCustomTitle.mSettingLayout = view.findViewById(R.id.base_device_layout_title_setting);
            newCustomTitle.mRedTip = view.findViewById(R.id.hw_otherdevice_title_tip);
            newCustomTitle.mItemExperience = view.findViewById(R.id.hw_otherdevice_experience);
            newCustomTitle.mExperienceName = view.findViewById(R.id.hw_otherdevice_title_expericence_name);
            newCustomTitle.mLoadTitle = view.findViewById(R.id.device_contorl_loading);
            newCustomTitle.mRelativeLayout = view.findViewById(R.id.device_contorl_tiele);
            newCustomTitle.mLoadTitlte = view.findViewById(R.id.title_loading);
            newCustomTitle.mLoadImg = view.findViewById(R.id.load_dialog_progress_bar);
            newCustomTitle.mOtherLayout = view.findViewById(R.id.other_ll);
            newCustomTitle.mOtherImage = view.findViewById(R.id.other_iv);
            newCustomTitle.mBackIcon = view.findViewById(R.id.iv_back_img);
            newCustomTitle.mSettingIcon = view.findViewById(R.id.hw_otherdevice_title_setting);
            newCustomTitle.mNPSTipIcon = view.findViewById(R.id.hw_otherdevice_title_nps_tip);
            newCustomTitle.mNewTipRedPoint = view.findViewById(R.id.hw_otherdevice_title_red_point);
            newCustomTitle.mNPSTipRelativelayout = view.findViewById(R.id.base_device_layout_title_nps);
            setNpsModelVisible(newCustomTitle);
            newCustomTitle.initAttributes(mContext);
            newCustomTitle.applyTitleAttributes();
        }
    }
}
