/*
 * Popup menu with two items whose width is the larger of 141 dp and the widest visible label plus
 * 55 dp, with height wrapping the content. A null context leaves the window without content.
 */
package com.huawei.app.devicecontrol.view.device;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.smarthome.devicecontrol.R;

/**
 * 智能音箱弹出菜单popupWindow
 *
 */
public class SmartSpeakerPopupWindow extends PopupWindow {

    public LinearLayout deviceSettingItem;
    public LinearLayout removeDeviceItem;
    public View contentView;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public SmartSpeakerPopupWindow(Context context) {
        // super runs before the null check, so with null the window exists but gets no content
        // view or size here.
        super(context);
        if (context == null) {
            return;
        }
        contentView = LayoutInflater.from(context).inflate(R.layout.speaker_pop_menu, null);
        deviceSettingItem = contentView.findViewById(R.id.ll_speaker_device_setting);
        removeDeviceItem = contentView.findViewById(R.id.ll_speaker_remove_device);

        // At density 2, 141 dp is 282 px and 55 dp is 110 px; labels of 150 and 200 px give 310,
        // so the window is 310 px wide.
        int defaultWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 141,
                context.getResources().getDisplayMetrics()));
        int minDpTextMargin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55,
                context.getResources().getDisplayMetrics()));
        int maxTextWidth = Math.max(Math.round(getTextWidth(R.id.tv_speaker_device_setting)),
                Math.round(getTextWidth(R.id.tv_speaker_remove_device)));
        int itemWidth = maxTextWidth + minDpTextMargin;
        int maxWidth = Math.max(itemWidth, defaultWidth);
        this.setWidth(maxWidth);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(contentView);
    }

    /**
     * Measures with the TextView's own paint, so its font size and typeface count; a label that is
     * not VISIBLE counts as 0 and does not widen the menu.
     */
    public final float getTextWidth(int resId) {
        TextView textView = contentView.findViewById(resId);
        float width = 0;
        if (textView.getText() != null) {
            width = textView.getPaint().measureText(textView.getText().toString());
        }
        if (textView.getVisibility() != View.VISIBLE) {
            width = 0;
        }
        return width;
    }
}
