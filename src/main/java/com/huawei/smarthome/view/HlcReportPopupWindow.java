/*
 * Builds a popup with one vertical column holding a single text row, and sizes the window to fit
 * that row. Row height and side padding are 48 dp and 16 dp turned into pixels for the screen
 * density. reportView is public so code outside can reach the row after the window is built.
 */
package com.huawei.smarthome.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cafebabe.WindowUtils;

import com.huawei.smarthome.R;

/**
 * The "more" menu of the home gateway page: one entry (reportView) that opens the HLC report.
 */
public class HlcReportPopupWindow extends PopupWindow {
    private static final float ITEM_HEIGHT_DP = 48.0f;

    private static final float PADDING_DP = 16.0f;

    /**
     * The menu entry of the report
     */
    public TextView reportView;

    public HlcReportPopupWindow(@NonNull Context context) {
        super(context);
        LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        // applyDimension multiplies dp by the display density; at density 3.0, 48 dp gives 144.0,
        // rounded to 144 px.
        int itemHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT_DP,
            context.getResources().getDisplayMetrics()));
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PADDING_DP,
            context.getResources().getDisplayMetrics()));
        reportView = new TextView(context);
        reportView.setGravity(Gravity.CENTER_VERTICAL);
        reportView.setPadding(padding, 0, padding, 0);
        reportView.setText(R.string.security_home_gateway_hlc_report_title);
        contentView.addView(reportView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            itemHeight));
        // The row's layout params use the same itemHeight as the window height below, so the
        // single entry fills it exactly.
        setContentView(contentView);
        // The width comes from WindowUtils helpers rather than the content, so it does not depend
        // on the text length.
        setWidth(WindowUtils.dpToPx(WindowUtils.getSpanWidthPx(context, 2, 0) + 8.0F));
        setHeight(itemHeight);
        setOutsideTouchable(true);
    }
}
