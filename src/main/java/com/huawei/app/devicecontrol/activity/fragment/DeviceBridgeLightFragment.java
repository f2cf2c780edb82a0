/*
 * Builds the light control page of the bridge detail screen. onCreateView inflates the layout,
 * wires the brightness background and the colour picker to listener objects, and fills a paged row
 * with the type-1 buttons from SwitchLightButtonFactory, adding page dots only when there are more
 * than four. A tap on the switch button flips its shown state at once and sends a "switch" command
 * with "on" 0 or 1 through the host activity. refreshView later sets that state from what the
 * device reports. applyBackgroundColor paints the light background, and the activity's title bar
 * when isTitleColorEnabled is set; onResume and refreshTitleColor reapply currentColor through it.
 */
package com.huawei.app.devicecontrol.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import cafebabe.DeviceLayoutUtils;
import cafebabe.ImageViewUtils;
import cafebabe.LampBrightnessListener;
import cafebabe.LampColorChangedListener;
import cafebabe.LampColorSelectedListener;
import cafebabe.Logger;
import cafebabe.SharedHelpers;
import cafebabe.SwitchLightButtonFactory;

import com.huawei.app.devicecontrol.activity.devices.DeviceBridgeDetailActivity;
import com.huawei.app.devicecontrol.adapter.CustomViewPager;
import com.huawei.app.devicecontrol.view.LampPullBackGroundView;
import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.smarthome.common.ui.view.ColorPickerView;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.BinarySwitchEntity;
import com.huawei.smarthome.devicecontrol.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeviceBridgeLightFragment extends BaseBridgeFragment implements BaseControlButton.ButtonClickCallback {
    public static final String TAG = DeviceBridgeLightFragment.class.getSimpleName();

    /**
     * Views handed to buttonPager. Only buttons of type 1 go in, so the size of this list also
     * decides whether page dots are drawn.
     */
    public List<View> buttonList = new ArrayList<>(10);

    public View rootView;

    public CustomViewPager buttonPager;

    public ViewGroup navigationGroup;

    /**
     * Host activity, set only when onCreateView succeeds; it stays null when the fragment sits in
     * any other activity type.
     */
    public DeviceBridgeDetailActivity detailActivity;

    /**
     * Stays null unless buttonList has more than four entries. PageChangeListener is registered
     * only in that case, so it never reads a null array.
     */
    public ImageView[] pageIndicators;

    /**
     * The last type-1 button from the factory. refreshView and onClick both do nothing for it
     * while it is null.
     */
    public BaseControlButton switchButton;

    public LampPullBackGroundView lampBackgroundView;

    public View lightBgView;

    public ColorPickerView colorPickerView;

    public View transparentBgView;

    /**
     * color selected currently
     */
    public int currentColor;

    /**
     * The same object as the activity's profileConfig; it is passed to the button factory.
     */
    public DeviceProfileConfig deviceProfileConfig;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // Either failure returns no view and leaves every view field unset, which is why
        // refreshTitleColor and applyBackgroundColor check for null.
        if (inflater == null || !(activity instanceof DeviceBridgeDetailActivity)) {
            Logger.error(true, TAG, "inflater is null or not from DeviceBridgeDetailActivity");
            return null;
        }

        rootView = inflater.inflate(R.layout.fragment_device_bridge_light, container, false);

        detailActivity = (DeviceBridgeDetailActivity) activity;
        deviceProfileConfig = detailActivity.profileConfig;

        lampBackgroundView = rootView.findViewById(R.id.bridge_light_background_view);
        lampBackgroundView.setMin(10);
        lampBackgroundView.setOnProgressValueChangeListener(new LampBrightnessListener(this));

        colorPickerView = rootView.findViewById(R.id.bridge_light_colorpickerview);
        colorPickerView.setOnColorSelectedListener(new LampColorSelectedListener(this));
        colorPickerView.setColorChangedListener(new LampColorChangedListener(this));

        lightBgView = rootView.findViewById(R.id.bridge_light_bg);
        transparentBgView = rootView.findViewById(R.id.bridge_light_transparent_bg);

        // make the transparent bg consume clicks
        transparentBgView.setOnClickListener(null);

        buttonPager = rootView.findViewById(R.id.device_bridge_control_light_button_container);
        navigationGroup = rootView.findViewById(R.id.NavigationViewGroup);

        // The list is a field that outlives the view, so a second onCreateView would otherwise
        // append the buttons again.
        buttonList.clear();
        List<BaseControlButton> buttons = new SwitchLightButtonFactory().createButtons(detailActivity, deviceProfileConfig);
        if (buttons != null) {
            for (BaseControlButton button : buttons) {
                if (button == null) {
                    continue;
                }

                // Every button gets the click callback, but only type 1 is kept for display and as
                // switchButton. With several type-1 buttons, the last one wins.
                if (button.getType() == 1) {
                    switchButton = button;
                    buttonList.add(button);
                }

                button.setButtonClickCallback(this);
            }
        }

        buttonPager.setAlignLeft(false);
        buttonPager.setViews(buttonList);
        buttonPager.pagerAdapter.notifyDataSetChanged();

        // keep 2 pages on each side alive, avoid reloading them when scrolled offscreen
        buttonPager.setOffscreenPageLimit(2);

        if (buttonList.size() > 4) {
            final int viewPagerIndicatorCount = SharedHelpers.sizeDivOffset(buttonList, 4, 1);
            pageIndicators = new ImageView[viewPagerIndicatorCount];

            // One shared params object, 6dp by 6dp with a 4dp left margin, spaces the dots in a
            // row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DeviceLayoutUtils.dpToPx(6.0F), DeviceLayoutUtils.dpToPx(6.0F));
            params.setMargins(DeviceLayoutUtils.dpToPx(4.0F), 0, 0, 0);
            for (int i = 0; i < viewPagerIndicatorCount; i++) {
                ImageView imageView = new ImageView(getActivity());
                imageView.setLayoutParams(params);
                pageIndicators[i] = imageView;
                // The first dot starts highlighted to match the pager's initial page 0.
                if (i == 0) {
                    ImageViewUtils.setDrawable(pageIndicators[i], R.drawable.icon_home_paging_fo_new, 16);
                } else {
                    ImageViewUtils.setDrawable(pageIndicators[i], R.drawable.icon_home_paging_new, 16);
                }

                navigationGroup.addView(pageIndicators[i]);
            }

            buttonPager.addOnPageChangeListener(new PageChangeListener());
        } else {
            // With four or fewer buttons there is no dot row and no page listener.
            navigationGroup.setVisibility(View.GONE);
        }

        // Called last, once switchButton and every view are assigned.
        detailActivity.dispatchServiceStates();
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With the flag off, nothing is repainted on resume. currentColor is 0 until something
        // assigns it.
        if (this.isTitleColorEnabled) {
            applyBackgroundColor(currentColor);
        }
    }

    @Override
    public void refreshTitleColor() {
        // Unlike onResume, this repaints the background whatever the flag says. The title still
        // changes only when isTitleColorEnabled is on.
        if (detailActivity != null) {
            applyBackgroundColor(currentColor);
        }
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Ignores a page index that has no matching dot.
            if (position >= pageIndicators.length) {
                return;
            }

            ImageViewUtils.setDrawable(pageIndicators[position], R.drawable.icon_home_paging_fo_new, 16);
            // Example: with three dots and page 1 selected, dot 1 gets the focused drawable and
            // dots 0 and 2 get the normal one.
            for (int index = 0; index < pageIndicators.length; index++) {
                if (position != index) {
                    ImageViewUtils.setDrawable(pageIndicators[index], R.drawable.icon_home_paging_new, 16);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Shows the switch state the device reports; other services are ignored.
     */
    public void refreshView(String serviceKey, BaseServiceTypeEntity entity) {
        // Anything other than a "switch" key carrying a BinarySwitchEntity is ignored, as is any
        // call made before switchButton exists.
        if (switchButton == null || !"switch".equals(serviceKey) || !(entity instanceof BinarySwitchEntity)) {
            return;
        }
        int on = ((BinarySwitchEntity) entity).getPowerSwitchOnState();
        // Only 1 counts as on; any other value shows off, but updateValue still receives the raw
        // number.
        switchButton.setSelected(on == 1);
        switchButton.updateValue(on);
    }

    @Override
    public void onValueChange(BaseControlButton baseControlButton, String key, String stringValue, Object oldValue) {

    }

    @Override
    public void onClick(BaseControlButton baseControlButton) {
        if (baseControlButton == switchButton) {
            HashMap<String, Object> params = new HashMap<>(1);
            // The shown state flips before the command is sent and is not rolled back here if
            // sending fails. Example: tapping while selected shows off and sends "switch" with
            // on=0; a later refreshView resets it from the device report.
            if (switchButton.isSelected()) {
                switchButton.setSelected(false);
                switchButton.updateValue(0);
                params.put("on", 0);
            } else {
                switchButton.setSelected(true);
                switchButton.updateValue(1);
                params.put("on", 1);
            }

            detailActivity.sendControlCommand("switch", params);
        }
    }

    /**
     * change light background color, and the title color if enabled
     *
     * @param fragment fragment
     * @param color color
     */
    public static void updateBackgroundColor(DeviceBridgeLightFragment fragment, int color) {
        // Static entry to the same painting for callers that hold only the fragment; a null
        // fragment throws.
        fragment.applyBackgroundColor(color);
    }

    /**
     * change light background color, and the title color if enabled
     *
     * @param color color
     */
    public final void applyBackgroundColor(int color) {
        // Null until onCreateView succeeds, so early calls are ignored. detailActivity is set in
        // that same run, so the title call has its activity.
        if (lightBgView != null) {
            lightBgView.setBackgroundColor(color);
            if (this.isTitleColorEnabled) {
                detailActivity.setTitleBarColor(color);
            }
        }
    }
}
