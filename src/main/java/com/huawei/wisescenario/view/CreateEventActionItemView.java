package com.huawei.wisescenario.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hiscenario.ImageLoader;
import com.huawei.hiscenario.ScenarioUtils;

/**
 * One entry of the "add event" / "add action" lists: an icon, a title and a line of description.
 */
public class CreateEventActionItemView extends LinearLayout {
    private static final float ICON_SIZE_DP = 40.0F;

    private final ImageView iconView;

    private final TextView titleView;

    private final TextView subTitleView;

    public CreateEventActionItemView(Context context) {
        this(context, null);
    }

    public CreateEventActionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int iconSize = ScenarioUtils.dpToPx(ICON_SIZE_DP);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(iconSize, iconSize));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = new TextView(context);
        subTitleView = new TextView(context);
        texts.addView(titleView);
        texts.addView(subTitleView);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setSubTitle(CharSequence subTitle) {
        subTitleView.setText(subTitle);
    }

    /**
     * Shows the icon at url, with defaultIcon until it has loaded or when it cannot be loaded.
     */
    public void loadIcon(String url, int defaultIcon) {
        ImageLoader.display(url, iconView, defaultIcon);
    }
}
