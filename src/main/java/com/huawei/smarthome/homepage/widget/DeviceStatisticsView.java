/*
 * Shows home statistics from an inflated layout: a device total and an optional scene total with a
 * divider. Offline and normal counts are only restyled here. initViews caches the child views and
 * shows the cached device count with zero scenes. updateCounts formats the totals as plural
 * strings, and setStyle tints the icon and recolours texts and dividers with the theme text
 * colour. While isShow is false, the whole view is hidden and stays hidden on each later update.
 */
package com.huawei.smarthome.homepage.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import cafebabe.DeviceCacheApiImpl;
import cafebabe.ThemeManager;

import com.huawei.smarthome.R;

/**
 * 首页设备统计view，包括设备总数、场景总数等
 */
public class DeviceStatisticsView extends LinearLayout {
    public TextView totalNumView;
    public TextView sceneNumView;
    public View splitLine1;
    public View splitLine;
    public TextView offlineNumView;
    public TextView normalNumView;
    public ImageView devicesIcon;

    public Context context;
    /**
     * Once false, every updateCounts call hides the view again; setting it back to true does not
     * make the view visible.
     */
    public boolean isShow = true;

    public DeviceStatisticsView(Context context) {
        super(context);
        this.context = context;
        this.initViews();
    }

    public DeviceStatisticsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public DeviceStatisticsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DeviceStatisticsView(Context context,
        AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        // The layout is inflated into this view, so the findViewById calls below search its
        // children.
        LayoutInflater.from(this.context).inflate(R.layout.home_devicenum_view, this);
        totalNumView = (TextView) findViewById(R.id.home_devicetotalnum_values);
        sceneNumView = (TextView) findViewById(R.id.home_scenetotalnum_values);
        splitLine = findViewById(R.id.home_device_num_split_line);
        offlineNumView = (TextView) findViewById(R.id.home_deviceofflinenum_value);
        normalNumView = (TextView) findViewById(R.id.home_devicenormalnum_value);
        splitLine1 = findViewById(R.id.home_split_line1);
        devicesIcon = (ImageView) findViewById(R.id.devices_icon);
        int deviceCount = DeviceCacheApiImpl.INSTANCE.getDeviceCount();
        // Scene count 0 hides the scene text and divider until a caller supplies another count.
        updateCounts(deviceCount, 0);
    }

    /**
     * 更新设备统计和场景统计
     *
     * @param deviceCount home_devicetotalnum_text
     * @param sceneCount smarthome_mine_family_desc_scenario_count
     */
    public void updateCounts(int deviceCount, int sceneCount) {
        // getQuantityString picks the plural form for deviceCount and formats the number in, so
        // e.g. 1 and 5 may use different wording.
        String countStr = this.context.getResources().getQuantityString(
            R.plurals.home_devicetotalnum_text, deviceCount, deviceCount);
        totalNumView.setText(countStr);
        // Zero hides both the scene text and the divider; any other value, even a negative one,
        // shows them.
        if (sceneCount != 0) {
            String sceneText = this.context.getResources().getQuantityString(
                R.plurals.smarthome_mine_family_desc_scenario_count, sceneCount, sceneCount);
            // The split line is shown only while scenes are shown.
            splitLine.setVisibility(View.VISIBLE);
            sceneNumView.setText(sceneText);
            sceneNumView.setVisibility(View.VISIBLE);
        } else {
            sceneNumView.setVisibility(View.GONE);
            splitLine.setVisibility(View.GONE);
        }
        if (!isShow) {
            setVisibility(View.GONE);
        }
    }

    public void setIsShowFlag(boolean showFlag) {
        isShow = showFlag;
        if (!showFlag) {
            setVisibility(View.GONE);
        }
    }

    /**
     * 更新设备数目statistics view背景图标
     *
     * @param countStyle 图标着色颜色
     */
    private void setDevicesIcon(int countStyle) {
        if (devicesIcon == null) {
            return;
        }
        // The icon image is set again each time, then tinted with countStyle.
        devicesIcon.setImageResource(R.drawable.ic_home_devicestatic_deep);
        devicesIcon.setColorFilter(countStyle);
    }

    /**
     * 设置字体风格
     *
     * @param countStyle 图标着色颜色
     */
    public void setStyle(int countStyle) {
        setDevicesIcon(countStyle);
        // Text colour comes from the theme manager, not from countStyle, which only tints the
        // icon. Each cached view is null-checked before use.
        int textColor = ThemeManager.getInstance().getTextColor();
        if (totalNumView != null) {
            totalNumView.setTextColor(textColor);
        }
        if (splitLine != null) {
            splitLine.setBackgroundColor(textColor);
        }
        if (sceneNumView != null) {
            sceneNumView.setTextColor(textColor);
        }
        if (offlineNumView != null) {
            offlineNumView.setTextColor(textColor);
        }
        if (normalNumView != null) {
            normalNumView.setTextColor(textColor);
        }
        // These description labels are looked up on every call rather than cached.
        TextView tv1 = (TextView) findViewById(R.id.home_offlinedes);
        if (tv1 != null) {
            tv1.setTextColor(textColor);
        }

        TextView tv2 = (TextView) findViewById(R.id.home_normaldes);
        if (tv2 != null) {
            tv2.setTextColor(textColor);
        }

        TextView tv3 = (TextView) findViewById(R.id.home_abnormaldes);
        if (tv3 != null) {
            tv3.setTextColor(textColor);
        }

        if (splitLine1 != null) {
            splitLine1.setBackgroundColor(textColor);
        }
    }
}
