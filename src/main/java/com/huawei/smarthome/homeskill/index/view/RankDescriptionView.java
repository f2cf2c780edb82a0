/*
 * Builds a compound view from an inflated layout holding three text views (rank, title,
 * description). Each view is styled from XML attributes when the view is constructed and can be
 * changed later through setters. The constructor reads each view's text, pixel size and color,
 * recycles the attributes, and inflates the layout into itself. It then pushes each value through
 * the same setters callers use. A color of -1 means unset: missing colors fall back to the primary
 * theme color, and the color setters ignore -1. Text and size setters write straight to the views;
 * only the color setters also update the matching field.
 */
package com.huawei.smarthome.homeskill.index.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import cafebabe.ViewStyleHelper;

import com.huawei.smarthome.homeskill.R;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

/**
 * 自定义排名说明布局类
 */
public class RankDescriptionView extends RelativeLayout {
    public HwTextView descriptionTextView;
    /**
     * Values read from XML in the constructor. Afterwards the setters keep only the color fields
     * in step with the views, while the text and size fields keep their XML values.
     */
    public String descriptionText;
    public float descriptionTextSize;
    public int descriptionTextColor;
    public HwTextView rankTextView;
    public String rankText;
    public float rankTextSize;
    public int rankTextColor;
    public HwTextView titleTextView;
    public String titleText;
    public float titleTextSize;
    public int titleTextColor;
    public Context mContext;

    public RankDescriptionView(Context context) {
        this(context, null);
    }

    public RankDescriptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankDescriptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RankDescriptionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // With no context nothing is inflated, so all three text views stay null and every setter
        // becomes a no-op through its null check.
        if (context == null) {
            return;
        }
        this.mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RankDescriptionView, defStyleAttr, 0);
        if (typedArray == null) {
            return;
        }
        // 默认字体大小（12sp 换算为像素）
        float defaultFontSize = 12.0F;
        Resources resources = context.getResources();
        if (resources != null) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            if (displayMetrics != null) {
                // Converts 12sp to pixels and adds 0.5 so the int cast below rounds to nearest: at
                // scaledDensity 2.625 this gives 31.5 + 0.5 = 32.0, so 32 px. Without display
                // metrics the raw value 12 is used as pixels.
                defaultFontSize = 0.5F + displayMetrics.scaledDensity * 12.0F;
            }
        }
        int defaultTextSize = (int) defaultFontSize;

        // 获取排名
        rankText = typedArray.getString(R.styleable.RankDescriptionView_rankText);
        // A missing size attribute returns defaultTextSize, so the -1 check in the setup below
        // passes unless the XML size itself resolves to -1 px.
        rankTextSize = typedArray.getDimensionPixelSize(R.styleable.RankDescriptionView_rankTextSize, defaultTextSize);
        // -1 marks an absent color; it is replaced by the primary theme color when the view is set
        // up.
        rankTextColor = typedArray.getColor(R.styleable.RankDescriptionView_rankTextColor, -1);

        // 名称
        titleText = typedArray.getString(R.styleable.RankDescriptionView_titleText);
        titleTextSize = typedArray.getDimensionPixelSize(R.styleable.RankDescriptionView_titleTextSize, defaultTextSize);
        titleTextColor = typedArray.getColor(R.styleable.RankDescriptionView_titleTextColor, -1);

        // 描述
        descriptionText = typedArray.getString(R.styleable.RankDescriptionView_descriptionText);
        descriptionTextSize = typedArray.getDimensionPixelSize(R.styleable.RankDescriptionView_descriptionTextSize, defaultTextSize);
        descriptionTextColor = typedArray.getColor(R.styleable.RankDescriptionView_descriptionTextColor, -1);

        // 获取默认文字颜色与背景颜色
        int defaultBackgroundColor = ContextCompat.getColor(context, R.color.emui_color_primary);
        // defaultBackgroundColor serves only as the fallback text color of the three views. Here 0
        // means no background attribute, so a transparent color given in XML is also skipped and
        // the layout's own background stays.
        int backgroundColor = typedArray.getColor(R.styleable.RankDescriptionView_rankDescriptionViewBackground, 0);
        // Recycled once every attribute has been read; the array must not be touched after this.
        typedArray.recycle();

        // With a non-null root, inflate attaches the layout to this view and returns this view, so
        // the background below is set on the RankDescriptionView itself.
        View containerView = LayoutInflater.from(mContext).inflate(R.layout.usage_ranking_description_layout, this);
        if (backgroundColor != 0) {
            containerView.setBackgroundColor(backgroundColor);
        }

        // 1、 排名
        rankTextView = containerView.findViewById(R.id.usage_ranking_number);
        ViewStyleHelper.getInstance().applyStyle(rankTextView);
        // Empty or missing text leaves whatever text the inflated layout defines.
        if (!TextUtils.isEmpty(rankText)) {
            setRankText(rankText);
        }
        if (rankTextSize != -1) {
            setRankTextSize(TypedValue.COMPLEX_UNIT_PX, rankTextSize);
        }
        if (rankTextColor != -1) {
            setRankTextColor(rankTextColor);
        } else {
            setRankTextColor(defaultBackgroundColor);
        }

        // 2、名称
        titleTextView = containerView.findViewById(R.id.usage_ranking_name);
        ViewStyleHelper.getInstance().applyStyle(titleTextView);
        if (!TextUtils.isEmpty(titleText)) {
            setTitleText(titleText);
        }
        if (titleTextSize != -1) {
            setTitleTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
        if (titleTextColor != -1) {
            setTitleTextColor(titleTextColor);
        } else {
            setTitleTextColor(defaultBackgroundColor);
        }

        // 3、描述
        descriptionTextView = containerView.findViewById(R.id.usage_ranking_times);
        ViewStyleHelper.getInstance().applyStyle(descriptionTextView);
        if (!TextUtils.isEmpty(descriptionText)) {
            setDescriptionText(descriptionText);
        }
        if (descriptionTextSize != -1) {
            setDescriptionTextSize(TypedValue.COMPLEX_UNIT_PX, descriptionTextSize);
        }
        if (descriptionTextColor != -1) {
            setDescriptionTextColor(descriptionTextColor);
        } else {
            setDescriptionTextColor(defaultBackgroundColor);
        }
    }

    public void setDescriptionText(CharSequence descriptionText) {
        if (descriptionTextView != null) {
            descriptionTextView.setText(descriptionText);
        }
    }

    /**
     * Resolves a string resource through the context saved by the constructor. -1 is ignored, and
     * an id that does not exist makes Resources.getText throw NotFoundException.
     */
    public void setDescriptionText(int descriptionTextId) {
        if (descriptionTextId == -1) {
            return;
        }
        Resources resources = null;
        if (mContext != null) {
            resources = mContext.getResources();
        }
        if (resources != null) {
            setDescriptionText(resources.getText(descriptionTextId));
        }
    }

    public void setDescriptionTextColor(int descriptionTextColor) {
        if (descriptionTextColor == -1) {
            return;
        }
        this.descriptionTextColor = descriptionTextColor;
        if (descriptionTextView != null) {
            descriptionTextView.setTextColor(descriptionTextColor);
        }
    }

    /**
     * tuin is a TypedValue unit such as COMPLEX_UNIT_PX, which the constructor uses with its pixel
     * sizes; the descriptionTextSize field is not updated here.
     */
    public void setDescriptionTextSize(int tuin, float descriptionTextSize) {
        if (descriptionTextView != null) {
            descriptionTextView.setTextSize(tuin, descriptionTextSize);
        }
    }

    public void setRankText(CharSequence rankText) {
        if (rankTextView != null) {
            rankTextView.setText(rankText);
        }
    }

    public void setRankText(int rankTextId) {
        if (rankTextId == -1) {
            return;
        }
        Resources resources = null;
        if (mContext != null) {
            resources = mContext.getResources();
        }
        if (resources != null) {
            setRankText(resources.getText(rankTextId));
        }
    }

    /**
     * Same rules as setDescriptionTextColor: -1 is ignored, otherwise the field is updated even
     * when the view is null.
     */
    public void setRankTextColor(int rankTextColor) {
        if (rankTextColor == -1) {
            return;
        }
        this.rankTextColor = rankTextColor;
        if (rankTextView != null) {
            rankTextView.setTextColor(rankTextColor);
        }
    }

    public void setRankTextSize(int tuin, float rankTextSize) {
        if (rankTextView != null) {
            rankTextView.setTextSize(tuin, rankTextSize);
        }
    }

    public void setTitleText(CharSequence titleText) {
        if (titleTextView != null) {
            titleTextView.setText(titleText);
        }
    }

    public void setTitleText(int titleTextId) {
        if (titleTextId == -1) {
            return;
        }
        Resources resources = null;
        if (mContext != null) {
            resources = mContext.getResources();
        }
        if (resources != null) {
            setTitleText(resources.getText(titleTextId));
        }
    }

    public void setTitleTextColor(int titleTextColor) {
        if (titleTextColor == -1) {
            return;
        }
        this.titleTextColor = titleTextColor;
        if (titleTextView != null) {
            titleTextView.setTextColor(titleTextColor);
        }
    }

    public void setTitleTextSize(int tuin, float titleTextSize) {
        if (titleTextView != null) {
            titleTextView.setTextSize(tuin, titleTextSize);
        }
    }
}
