/*
 * Shows a bubble popup that tells the user to restart plugins and closes when its confirm button
 * is tapped. The constructor inflates the content and sets a wrap-content size, animation and
 * transparent background. showAnchoredToView then places the popup just below a given view and
 * moves the bubble arrow using the bubble's corner radius.
 */
package com.huawei.smarthome.about;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import cafebabe.DeviceLayoutUtils;
import cafebabe.Logger;

import com.huawei.app.about.R;
import com.huawei.uikit.phone.hwbubblelayout.widget.HwBubbleLayout;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

/**
 * 重启相关插件的弹窗提示证
 */
public class PopupRestartPluginWindow extends PopupWindow {
    public static final String TAG = PopupRestartPluginWindow.class.getSimpleName();

    /**
     * Kept so showAnchoredToView can move the arrow; it is null-checked there because the lookup
     * may return null.
     */
    public HwBubbleLayout mLayoutContent;

    /**
     * PopupRestartPluginWindow
     *
     * @param context context
     */
    public PopupRestartPluginWindow(@NonNull Context context) {
        super(context);
        Logger.info(true, TAG, "PopupRestartPluginWindow");
        View contentView = LayoutInflater.from(context).inflate(R.layout.bubble_plugin_update_tips_view, null);
        mLayoutContent = contentView.findViewById(R.id.bubble_upgrade_plugin_tips);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.AddPopupAnimation);
        // A transparent background lets only the bubble shape show.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(contentView);
        HwButton confirmButton = contentView.findViewById(R.id.bubble_upgrade_plugin_i_know);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 展示弹窗
     *
     * @param view view
     */
    public void showAnchoredToView(View view) {
        if (view == null) {
            Logger.warn(true, TAG, "view is null");
            return;
        }

        int[] touchPoint = new int[2];
        // Window coordinates of the anchor; index 0 is x and index 1 is y.
        view.getLocationInWindow(touchPoint);
        int offsetY = DeviceLayoutUtils.dipToPx(12.0f);

        int arrowLength = DeviceLayoutUtils.dipToPx(36.0f);

        if (mLayoutContent != null) {
            int radius = 2;
            // (2 - sqrt 2) * 2 * bubble radius, about 1.17 times the radius. A radius of 16 px
            // gives (0.586 * 2 * 16), truncated to 18 px, and the arrow position becomes 36 dp
            // minus 18 px minus 17 dp.
            int arrowOffsetRadius = (int) ((2 - Math.sqrt(radius)) * radius * mLayoutContent.getBubbleRadius());
            arrowLength =
                arrowLength - arrowOffsetRadius - DeviceLayoutUtils.dipToPx(17.0F);
            mLayoutContent.setArrowPosition(arrowLength);
        }
        // The popup's left edge lines up with the anchor's x, and its top sits 12 dp below the
        // anchor's bottom.
        showAtLocation(view, Gravity.NO_GRAVITY, touchPoint[0],
            touchPoint[1] + view.getHeight() + offsetY);
    }
}
