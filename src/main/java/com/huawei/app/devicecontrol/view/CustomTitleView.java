/*
 * Title bar built from an inflated layout: back, title, setting, red tip, and an experience label
 * with its own name text. The constructor reads styled attributes for the title's text, size and
 * colour and for the initial visibilities, then applies them. Visibility codes go through
 * setViewVisibility, which accepts XML values 1 to 3 as well as View constants. The title and
 * setting views alternate with the experience pair. Title text, colour and size setters always
 * update both titleView and experienceNameView.
 */
package com.huawei.app.devicecontrol.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cafebabe.AppLogger;

import com.huawei.smarthome.devicecontrolh5.R;

/**
 * 自定义标题栏
 */
public class CustomTitleView extends RelativeLayout {
    public static final String TAG = CustomTitleView.class.getSimpleName();
    public View backView;
    public TextView titleView;
    public View settingView;
    public ImageView redTipView;
    public TextView experienceView;
    public TextView experienceNameView;

    public String titleText;
    public int titleColor;
    public float titleTextSize;
    /**
     * These visibility fields hold codes that setViewVisibility understands: 1, 2 or 3 from XML,
     * or a View constant.
     */
    public int backVisible;
    public int titleVisible;
    public int settingVisible;
    /**
     * 1 leaves the back view unselected; any other value selects it.
     */
    public int backColor;

    /**
     * Field initializers run after the superclass constructor, so resources are already available.
     * 20 sp is converted to pixels for the current display.
     */
    public final float defaultTitleSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
            getResources().getDisplayMetrics());

    public final float defaultSubtitleSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
            getResources().getDisplayMetrics());

    public float experienceTextSize;

    /**
     * 构造函数
     *
     * @param context 表示 Context.
     */
    public CustomTitleView(Context context) {
        this(context, null);
    }

    /**
     * 构造函数
     *
     * @param context 表示 Context.
     * @param attrs   表示 AttributeSet.
     */
    public CustomTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造函数
     *
     * @param context  表示 Context.
     * @param attrs    表示 AttributeSet.
     * @param defStyle 表示 defStyle.
     */
    public CustomTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        View view = mLayoutInflater.inflate(R.layout.hw_otherdevices_title_view, this);
        backView = view.findViewById(R.id.hw_otherdevice_title_back);
        titleView = view.findViewById(R.id.hw_otherdevice_title_name);
        settingView = view.findViewById(R.id.base_device_layout_title_setting);
        redTipView = view.findViewById(R.id.hw_otherdevice_title_tip);
        experienceView = view.findViewById(R.id.hw_otherdevice_experience);
        experienceNameView = view.findViewById(R.id.hw_otherdevice_title_expericence_name);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomTitleView,
                defStyle, 0);
        try {
            titleText = typedArray.getString(R.styleable.CustomTitleView_titleText);
            titleColor = typedArray.getColor(R.styleable.CustomTitleView_customTitleTextColor, Color.BLACK);
            titleTextSize = typedArray.getDimension(R.styleable.CustomTitleView_titleTextSize, defaultTitleSize);
            // Reads the same attribute as the title size, so the experience label matches the
            // title whenever that attribute is set. Only the fallback differs (15 sp).
            experienceTextSize = typedArray.getDimension(R.styleable.CustomTitleView_titleTextSize, defaultSubtitleSize);
            backVisible = typedArray.getInt(R.styleable.CustomTitleView_backVisible, 1);
            titleVisible = typedArray.getInt(R.styleable.CustomTitleView_titleVisible, 1);
            settingVisible = typedArray.getInt(R.styleable.CustomTitleView_settingVisible, 1);
            // If reading throws, fields not yet assigned keep their Java defaults, such as a null
            // title and zero sizes.
            backColor = typedArray.getInt(R.styleable.CustomTitleView_backColor, 1);
        } catch (UnsupportedOperationException | Resources.NotFoundException exception) {
            AppLogger.error(true, TAG, "UnsupportedOperationException or NotFoundException");
        } finally {
            typedArray.recycle();
        }

        titleView.setText(titleText);
        // Attribute dimensions are already in pixels, hence COMPLEX_UNIT_PX.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

        experienceNameView.setText(titleText);
        experienceNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

        experienceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, experienceTextSize);
        titleView.setTextColor(titleColor);
        experienceNameView.setTextColor(titleColor);

        // Order matters: setSettingVisibility also sets titleView, so settingVisible overrides
        // titleVisible for it. It also decides whether the experience views show.
        setTitleVisibility(titleVisible);
        setViewVisibility(backView, backVisible);
        setSettingVisibility(settingVisible);
        backView.setSelected(backColor != 1);
    }

    /**
     * set experience entrance click listener
     *
     * @param clickListener OnClickListener
     */
    public void setExperienceClickListener(OnClickListener clickListener) {
        if (clickListener != null) {
            experienceView.setOnClickListener(clickListener);
        }
    }

    /**
     * set back view visiblity
     *
     * @param visibility visiblity
     */
    public void setBackVisibility(int visibility) {
        setViewVisibility(backView, visibility);
    }

    /**
     * 设置体验版标志
     */
    public void setExperienceVisiblity(int visiblity) {
        setViewVisibility(experienceView, visiblity);
        setViewVisibility(experienceNameView, visiblity);
        // Only View constants reach these branches. Codes 1 to 3 still map the experience views
        // but leave title and setting untouched and log a warning.
        if (visiblity == View.VISIBLE) {
            titleView.setVisibility(View.GONE);
            settingView.setVisibility(View.GONE);
        } else if (visiblity == View.INVISIBLE || visiblity == View.GONE) {
            titleView.setVisibility(View.VISIBLE);
            settingView.setVisibility(View.VISIBLE);
        } else {
            AppLogger.warn(false, TAG, "error state");
        }
    }

    /**
     * set red tip visible
     *
     * @param visibility visibility
     */
    public void setRedTipVisible(int visibility) {
        setViewVisibility(redTipView, visibility);
    }

    /**
     * set setting view visibility
     *
     * @param visibility visibility
     */
    public void setSettingVisibility(int visibility) {
        // The title follows the setting view, while the experience pair takes the opposite state.
        setViewVisibility(settingView, visibility);
        setViewVisibility(titleView, visibility);
        // Example: code 3 hides setting and title and shows both experience views.
        if (visibility == View.VISIBLE || visibility == 1) {
            experienceNameView.setVisibility(View.GONE);
            experienceView.setVisibility(View.GONE);
        } else if (visibility == View.INVISIBLE || visibility == View.GONE || visibility == 2 || visibility == 3) {
            experienceNameView.setVisibility(View.VISIBLE);
            experienceView.setVisibility(View.VISIBLE);
        } else {
            // An unknown code still shows setting and title through setViewVisibility, but leaves
            // the experience views as they were.
            AppLogger.warn(false, TAG, "error state");
        }
    }

    /**
     * 设置风格
     *
     * @param style 风格
     */
    public void setStyle(int style) {
        // Style 2 gives white text and selected back and setting views. Any other value restores
        // black text, replacing a colour set by setTitleColor.
        if (style == 2) {
            backView.setSelected(true);
            settingView.setSelected(true);

            titleView.setTextColor(Color.WHITE);
            experienceView.setTextColor(Color.WHITE);
            experienceNameView.setTextColor(Color.WHITE);
        } else {
            backView.setSelected(false);
            settingView.setSelected(false);

            titleView.setTextColor(Color.BLACK);
            experienceView.setTextColor(Color.BLACK);
            experienceNameView.setTextColor(Color.BLACK);
        }
    }

    /**
     * 设置标题颜色
     *
     * @param titleColor 标题颜色
     */
    public void setTitleColor(int titleColor) {
        titleView.setTextColor(titleColor);
        experienceNameView.setTextColor(titleColor);
    }

    /**
     * 设置标题名称
     *
     * @param titleName 标题名称
     */
    public void setTitleName(String titleName) {
        if (titleName == null) {
            titleView.setText("");
            experienceNameView.setText("");
        } else {
            titleView.setText(titleName);
            experienceNameView.setText(titleName);
        }
    }

    /**
     * 通过Sp设置标题大小
     *
     * @param textSize textSize.
     */
    public void setTitleSize(float textSize) {
        // Unlike the constructor, which works in pixels, this size is in sp.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        experienceNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /**
     * 按指定单位设置标题大小
     *
     * @param unit     尺寸单位
     * @param textSize textSize.
     */
    public void setTitleSize(int unit, int textSize) {
        float size = textSize;
        titleView.setTextSize(unit, size);
        experienceNameView.setTextSize(unit, size);
    }

    /**
     * set title view visibility
     *
     * @param visibility visibility
     */
    public void setTitleVisibility(int visibility) {
        setViewVisibility(titleView, visibility);
    }

    /**
     * 通过资源Id设置标题名称
     *
     * @param titleResId 资源id
     */
    public void setTitleName(int titleResId) {
        titleView.setText(titleResId);
        experienceNameView.setText(titleResId);
    }

    /**
     * Maps XML codes 1, 2, 3 and the View constants VISIBLE, INVISIBLE, GONE (0, 4, 8) to those
     * constants. The two sets don't overlap, any other value shows the view, and null views are
     * ignored.
     */
    public final void setViewVisibility(View view, int visibility) {
        if (view == null) {
            return;
        }
        switch (visibility) {
            case 1:
            case View.VISIBLE:
                view.setVisibility(View.VISIBLE);
                break;
            case 2:
            case View.INVISIBLE:
                view.setVisibility(View.INVISIBLE);
                break;
            case 3:
            case View.GONE:
                view.setVisibility(View.GONE);
                break;
            default:
                view.setVisibility(View.VISIBLE);
                break;
        }
    }
}
