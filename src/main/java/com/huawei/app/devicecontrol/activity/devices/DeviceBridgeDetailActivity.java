/*
 * Shows a bridge device's detail screen as one or more fragment pages chosen from the services in
 * the device's profile. initView first calls initConfig, which sets three flags from the profile.
 * Those flags decide which fragments addTab appends to the parallel fragments and pageTitles
 * lists. With two or more pages, a ViewPager and a row of CheckedTextView tabs are built and kept
 * in step by TabClickListener and PageChangeListener; with one page or none, a single fragment is
 * added directly. Service state reaches the mode and light fragments through dispatchServiceStates
 * and refreshServiceView, and the tab colours switch between a dark set and a white set depending
 * on which page is shown.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import cafebabe.AppContextHelper;
import cafebabe.HomeManageUtils;

import com.huawei.app.devicecontrol.activity.fragment.BaseBridgeFragment;
import com.huawei.app.devicecontrol.activity.fragment.DeviceBridgeLightFragment;
import com.huawei.app.devicecontrol.activity.fragment.DeviceBridgeModeFragment;
import com.huawei.app.devicecontrol.activity.fragment.DeviceBridgeSubDeviceListFragment;
import com.huawei.app.devicecontrol.adapter.BridgeModePagerAdapter;
import com.huawei.hilink.framework.kit.entity.HomeInfoEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.EnumInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.BrightnessEntity;
import com.huawei.smarthome.common.entity.servicetype.ColourEntity;
import com.huawei.smarthome.common.entity.servicetype.DiscoveryEntity;
import com.huawei.smarthome.common.entity.servicetype.FaultDetectionEntity;
import com.huawei.smarthome.common.entity.servicetype.ModeEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.BinarySwitchEntity;
import com.huawei.smarthome.common.ui.entity.DeviceDetectionTextSwitcherEntity;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.huawei.smarthome.common.lib.base.LanguageUtil;

public class DeviceBridgeDetailActivity extends BaseDeviceActivity {
    public static final String TAG = DeviceBridgeDetailActivity.class.getSimpleName();

    /**
     * Created in initView only when the profile has a "switch" service with an "on"
     * characteristic; otherwise it stays null, which refreshServiceView checks for.
     */
    public DeviceBridgeLightFragment lightFragment;

    /**
     * Created only when the profile has a "mode" service with a "mode" characteristic; otherwise
     * it stays null.
     */
    public DeviceBridgeModeFragment modeFragment;

    /**
     * Assigned only when there are at least two pages; PageChangeListener reads it, and that
     * listener is registered only in the same case.
     */
    public BridgeModePagerAdapter pagerAdapter;

    /**
     * Compared with equals to choose the tab colour set; it stays null without discovery support,
     * and the fallback list page built when no service matches is not stored here.
     */
    public DeviceBridgeSubDeviceListFragment subDeviceListFragment;

    /**
     * Cached so that repeated createContentView calls return the same inflated view.
     */
    public View contentView;

    /**
     * Index into tabViews that updateTabStyle colours as selected; it starts at 0, matching the
     * pager's first page, and is changed only by TabClickListener.
     */
    public int selectedTabIndex;

    /**
     * Set together with unselectedTextColor by updateTabStyle and read by TabClickListener, so
     * both hold 0 until updateTabStyle has run.
     */
    public int selectedTextColor;

    public int unselectedTextColor;

    /**
     * This flag and the two below are only ever set to true, by initConfig, and are read once in
     * initView to pick pages.
     */
    public boolean hasModeService;

    public boolean hasSwitchService;

    public boolean hasDiscoveryService;

    public ViewPager viewPager;

    /**
     * Index-aligned with pageTitles through addTab; the pager adapter receives both lists and
     * tabViews gets one entry per adapter page.
     */
    public List<BaseBridgeFragment> fragments;

    public List<CheckedTextView> tabViews;

    public List<CharSequence> pageTitles;

    public LinearLayout tabContainer;

    /**
     * Loaded in initConfig from the product id; it stays null when the device or its info is
     * missing, and getDetectionTextEntities then returns an empty list.
     */
    public DeviceProfileConfig profileConfig;

    /**
     * Whether the user may add sub-devices: any role in the bridge's home other than "family".
     */
    public boolean isAddMember;

    public boolean isCustomTitleEnabled() {
        return false;
    }

    @Override
    public View createContentView() {
        // Inflated lazily with the application context and no parent, so layout params from a
        // parent are not applied.
        if (contentView == null) {
            contentView = LayoutInflater.from(AppContextHelper.getAppContext()).inflate(
                R.layout.activity_device_bridge_detail, null);
        }
        return contentView;
    }

    @Override
    public void onDeviceRefresh() {
        // do nothing, only created for inherit BaseDeviceActivity
    }

    @Override
    public void init() {
        // do nothing
    }

    @Override
    public void releaseResources() {
        // do nothing
    }

    /**
     * Pushes each cached service state through refreshServiceView; it does nothing when no states
     * have been received yet.
     */
    public void dispatchServiceStates() {
        if (this.currentPropertyMap == null) {
            return;
        }
        for (Map.Entry<String, BaseServiceTypeEntity> serviceStatesMap : this.currentPropertyMap.entrySet()) {
            refreshServiceView(serviceStatesMap.getKey(), serviceStatesMap.getValue());
        }
    }

    /**
     * 根据服务状态刷新Fragment视图
     *
     * @param serviceKey 服务键
     * @param baseEntity 服务信息
     */
    @Override
    public void refreshServiceView(String serviceKey, BaseServiceTypeEntity baseEntity) {
        // Both fragments receive every key and entity, so each must ignore the services it does
        // not handle.
        if (this.modeFragment != null) {
            this.modeFragment.showMode(serviceKey, baseEntity);
        }
        if (this.lightFragment != null) {
            this.lightFragment.refreshView(serviceKey, baseEntity);
        }
    }

    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceId) {
        // An empty id returns null, the same result as an unknown id reaching the default branch.
        if (TextUtils.isEmpty(serviceId)) {
            return null;
        }
        BaseServiceTypeEntity baseServiceTypeEntity = null;
        // Maps a service id to a new empty entity of the matching type, for example "colour" to
        // ColourEntity; any other id yields null.
        switch (serviceId) {
            case "discovery":
                baseServiceTypeEntity = new DiscoveryEntity();
                break;
            case "faultDetection":
                baseServiceTypeEntity = new FaultDetectionEntity();
                break;
            case "switch":
                baseServiceTypeEntity = new BinarySwitchEntity();
                break;
            case "brightness":
                baseServiceTypeEntity = new BrightnessEntity();
                break;
            case "colour":
                baseServiceTypeEntity = new ColourEntity();
                break;
            case "mode":
                baseServiceTypeEntity = new ModeEntity();
                break;
            default:
                break;
        }
        return baseServiceTypeEntity;
    }

    @Override
    public void initView() {
        // Must run before the tab code below because the has* flags it sets decide which pages
        // exist.
        initConfig();
        // Looks the home up by the stored "last_id" value and the device's home id; with no device
        // or no home found, home is null and isAddMember becomes false.
        HomeInfoEntity home = this.deviceEntity == null ? null : HomeManageUtils.toEntity(HomeDataBaseApi.getHomeInfo(
            DataBaseApi.getInternalStorage("last_id"), this.deviceEntity.getHomeId()));
        this.isAddMember = home != null && !TextUtils.equals(home.getRole(), "family");
        // 创建子页面
        this.fragments = new ArrayList<>(3);
        this.pageTitles = new ArrayList<>(3);
        this.tabViews = new ArrayList<>(3);
        this.tabContainer = (LinearLayout) findViewById(R.id.bridge_tab);
        if (this.hasModeService) {
            // 如果设备支持mode,则添加模式选项
            this.modeFragment = new DeviceBridgeModeFragment();
            addTab(this.modeFragment, getString(R.string.IDS_common_mode));
        }
        if (this.hasDiscoveryService) {
            // 如果支持discovery,则添加子设备列表
            this.subDeviceListFragment = new DeviceBridgeSubDeviceListFragment();
            addTab(this.subDeviceListFragment, getString(R.string.IDS_main_menu_subtitle_device));
        }
        if (this.hasSwitchService) {
            // 如果设备支持开关状态,则添加灯光页面
            this.lightFragment = new DeviceBridgeLightFragment();
            addTab(this.lightFragment, getString(R.string.socket_switch_light));
        }
        // 如果支持多个模块,则使用viewPager来控制，单个模块还是保持原样。
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (this.fragments.size() > 1) {
            this.pagerAdapter = new BridgeModePagerAdapter(fragmentManager, this.fragments, this.pageTitles);
            this.tabContainer.setVisibility(View.VISIBLE);
            this.viewPager = findViewById(R.id.viewpager);
            this.viewPager.setAdapter(this.pagerAdapter);
            this.viewPager.setVisibility(View.VISIBLE);
            this.viewPager.addOnPageChangeListener(new PageChangeListener());
            // Each tab gets weight 1, so the tabs share the container width equally.
            for (int i = 0; i < this.pagerAdapter.getCount(); i++) {
                CheckedTextView tabView = new CheckedTextView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                this.tabContainer.addView(tabView, params);
                tabView.requestLayout();
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tabView.setText(this.pagerAdapter.getPageTitle(i));
                tabView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                tabView.setGravity(Gravity.CENTER);
                // Only the first tab is marked selected, matching the pager's starting item 0 and
                // selectedTabIndex 0.
                if (i == 0) {
                    tabView.setSelected(true);
                }
                this.tabViews.add(tabView);
                tabView.setOnClickListener(new TabClickListener(i));
            }
            // The argument picks a colour set rather than a tab: 0 gives the dark set when the
            // sub-device list is first, and 1 gives the white set otherwise; for example, mode
            // plus discovery puts mode first and yields the white set.
            if (this.pagerAdapter.getItem(0) != null && this.pagerAdapter.getItem(0).equals(this.subDeviceListFragment)) {
                updateTabStyle(0);
            } else {
                updateTabStyle(1);
            }
            int currentItem = this.viewPager.getCurrentItem();
            // Only the visible page is allowed to colour the title bar; the other pages keep the
            // flag false until PageChangeListener switches it.
            if (currentItem >= 0 && currentItem < this.fragments.size() && this.fragments.get(currentItem) != null) {
                this.fragments.get(currentItem).isTitleColorEnabled = true;
            }
        } else if (this.fragments.size() == 1) {
            // A single page is added straight into bridge_detail_content with no tabs; viewPager
            // and pagerAdapter stay null here.
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            BaseBridgeFragment fragment = this.fragments.get(0);
            fragment.isTitleColorEnabled = true;
            fragmentTransaction.add(R.id.bridge_detail_content, fragment);
            fragmentTransaction.commit();
        } else {
            // When no supported service is found, a sub-device list page is still shown, but
            // subDeviceListFragment keeps its null value.
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            BaseBridgeFragment fragment = new DeviceBridgeSubDeviceListFragment();
            fragment.isTitleColorEnabled = true;
            fragmentTransaction.add(R.id.bridge_detail_content, fragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public List<DeviceDetectionTextSwitcherEntity> getDetectionTextEntities() {
        // Maps each fault code enum value to its description in the current language.
        ArrayMap<Integer, String> map = new ArrayMap<>(10);
        List<DeviceDetectionTextSwitcherEntity> detectionTextEntities = new ArrayList<>(10);
        // Without any services, an empty list is returned; otherwise one entity is always added
        // below, even if its map ends up empty.
        if (this.profileConfig == null || this.profileConfig.getServices() == null
            || this.profileConfig.getServices().isEmpty()) {
            return detectionTextEntities;
        }
        // Services other than faultDetection keep an empty enumList and are skipped; the first
        // faultDetection service whose "code" list is non-empty fills the map, and the break after
        // it ends the loop.
        for (ServiceInfo serviceInfo : this.profileConfig.getServices()) {
            List<EnumInfo> enumList = new ArrayList<>(10);
            if (serviceInfo != null && TextUtils.equals(serviceInfo.getServiceId(),
                "faultDetection") && serviceInfo.getCharacteristics() != null
                && !serviceInfo.getCharacteristics().isEmpty()) {
                for (CharacteristicInfo characteristicsInfo : serviceInfo.getCharacteristics()) {
                    // Only the first characteristic named "code" counts; if its enum list is null
                    // the search stops, and later characteristics are not examined.
                    if (characteristicsInfo == null || !TextUtils.equals(characteristicsInfo.getCharacteristicName(),
                        "code")) {
                        continue;
                    }
                    if (characteristicsInfo.getEnumList() == null) {
                        break;
                    }
                    enumList = characteristicsInfo.getEnumList();
                    break;
                }
            }
            if (enumList.isEmpty()) {
                continue;
            }
            for (EnumInfo enumInfo : enumList) {
                if (enumInfo == null) {
                    continue;
                }
                // A repeated enum value overwrites the earlier description, so the last one wins.
                map.put(enumInfo.getEnumValue(),
                    LanguageUtil.isChineseLanguage() ? enumInfo.getChineseDesc() : enumInfo.getEnglishDesc());
            }
            break;
        }
        detectionTextEntities.add(
            new DeviceDetectionTextSwitcherEntity(2, R.drawable.icon_worning,
                map));
        return detectionTextEntities;
    }

    /**
     * Index 1 chooses the white drawables and colours, and any other value chooses the dark set.
     * The first tab gets the left drawable, the last gets the right one, and any tabs between them
     * get the middle one; with two tabs, no middle drawable is used.
     */
    public final void updateTabStyle(int index) {
        Drawable leftSelectedDrawable;
        Drawable rightSelectedDrawable;
        Drawable middleSelectedDrawable;
        if (index != 1) {
            leftSelectedDrawable = ContextCompat.getDrawable(this, R.drawable.tab_main_left_header);
            rightSelectedDrawable = ContextCompat.getDrawable(this, R.drawable.tab_main_right_header);
            middleSelectedDrawable = ContextCompat.getDrawable(this, R.drawable.tab_main_middle_header);
            this.unselectedTextColor = Color.BLACK;
            this.selectedTextColor = ContextCompat.getColor(this, R.color.main_tab_text_color);
        } else {
            leftSelectedDrawable = ContextCompat.getDrawable(this, R.drawable.tab_main_left_white_header);
            rightSelectedDrawable = ContextCompat.getDrawable(this, R.drawable.tab_main_right_white_header);
            middleSelectedDrawable = ContextCompat.getDrawable(this, R.drawable.tab_main_middle_white_header);
            this.unselectedTextColor = Color.WHITE;
            this.selectedTextColor = ContextCompat.getColor(this, R.color.white_85alpha);
        }
        for (CheckedTextView tabView : this.tabViews) {
            if (this.tabViews.indexOf(tabView) == 0) {
                tabView.setBackground(leftSelectedDrawable);
            } else if (this.tabViews.indexOf(tabView) == this.tabViews.size() - 1) {
                tabView.setBackground(rightSelectedDrawable);
            } else {
                tabView.setBackground(middleSelectedDrawable);
            }
            // Which tab gets the selected colour comes from selectedTabIndex, not from the index
            // argument.
            if (tabView == this.tabViews.get(this.selectedTabIndex)) {
                tabView.setTextColor(this.selectedTextColor);
            } else {
                tabView.setTextColor(this.unselectedTextColor);
            }
        }
    }

    /**
     * 根据颜色信息刷新标题栏
     *
     * @param colorInt 灯光颜色
     */
    public void setTitleBarColor(int colorInt) {
        // White gets light status bar styling and title style 1; any other colour gets style 2.
        // The title bar is skipped when titleView is null, but the status bar is always updated.
        if (this.titleView != null) {
            this.titleView.setBackgroundColor(colorInt);
        }
        if (colorInt == Color.WHITE) {
            setStatusBarStyle(colorInt, true, false);
            if (this.titleView != null) {
                this.titleView.setStyle(1);
            }
            return;
        }
        setStatusBarStyle(colorInt, false, false);
        if (this.titleView != null) {
            this.titleView.setStyle(2);
        }
    }

    /**
     * Each flag needs one exact service and characteristic pair: "mode" with "mode", "discovery"
     * with "enable", or "switch" with "on". Null services or characteristics and empty
     * characteristic lists are skipped, and an early return leaves every flag false.
     */
    private void initConfig() {
        // 解析服务列表,判断设备支持的功能.
        if (this.deviceEntity == null || this.deviceEntity.getDeviceInfo() == null) {
            return;
        }
        String deviceProductId = deviceEntity.getDeviceInfo().getProductId();
        this.profileConfig = DeviceProfileManager.getDeviceProfileConfig(deviceProductId);
        if (this.profileConfig == null) {
            return;
        }
        List<ServiceInfo> serviceInfos = this.profileConfig.getServices();
        if (serviceInfos == null || serviceInfos.isEmpty()) {
            return;
        }
        for (ServiceInfo serviceInfo : serviceInfos) {
            if (serviceInfo == null) {
                continue;
            }
            List<CharacteristicInfo> characteristicInfos = serviceInfo.getCharacteristics();
            if (characteristicInfos == null || characteristicInfos.isEmpty()) {
                continue;
            }
            for (CharacteristicInfo characteristicInfo : characteristicInfos) {
                if (characteristicInfo == null) {
                    continue;
                }
                if (TextUtils.equals(serviceInfo.getServiceId(), "mode")
                    && TextUtils.equals(characteristicInfo.getCharacteristicName(), "mode")) {
                    this.hasModeService = true;
                } else if (TextUtils.equals(serviceInfo.getServiceId(), "discovery")
                    && TextUtils.equals(characteristicInfo.getCharacteristicName(),
                    "enable")) {
                    this.hasDiscoveryService = true;
                } else if (TextUtils.equals(serviceInfo.getServiceId(), "switch")
                    && TextUtils.equals(characteristicInfo.getCharacteristicName(),
                    "on")) {
                    this.hasSwitchService = true;
                }
            }
        }
    }

    /**
     * Keeps fragments and pageTitles the same length; it has to run before the pager adapter is
     * built from those lists.
     */
    public final void addTab(BaseBridgeFragment fragment, CharSequence title) {
        this.fragments.add(fragment);
        this.pageTitles.add(title);
    }

    /**
     * Bound to a fixed page index when its tab is created in initView; this listener exists only
     * when the pager exists.
     */
    public class TabClickListener implements View.OnClickListener {
        public int position;

        public TabClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // When the page changes, onPageSelected calls performClick on this same tab, so
            // onClick can run a second time for this position and apply the same state again.
            DeviceBridgeDetailActivity.this.viewPager.setCurrentItem(this.position);
            // Stored before the colours are applied, so later updateTabStyle calls keep this tab
            // highlighted.
            DeviceBridgeDetailActivity.this.selectedTabIndex = this.position;
            for (int i = 0; i < DeviceBridgeDetailActivity.this.tabViews.size(); i++) {
                CheckedTextView tabView = DeviceBridgeDetailActivity.this.tabViews.get(i);
                if (this.position == i) {
                    tabView.setSelected(true);
                    tabView.setTextColor(DeviceBridgeDetailActivity.this.selectedTextColor);
                } else {
                    tabView.setSelected(false);
                    tabView.setTextColor(DeviceBridgeDetailActivity.this.unselectedTextColor);
                }
            }
        }
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // do nothing
        }

        @Override
        public void onPageSelected(int position) {
            // Ignores positions that have no tab or adapter page, so the get calls below stay in
            // range.
            if (position < 0 || position >= DeviceBridgeDetailActivity.this.tabViews.size()
                || position >= DeviceBridgeDetailActivity.this.pagerAdapter.getCount()) {
                return;
            }
            // Reuses the tab's click handler so that a swipe updates selectedTabIndex and the tab
            // colours the same way a tap does.
            DeviceBridgeDetailActivity.this.tabViews.get(position).performClick();
            Fragment currentFragment = DeviceBridgeDetailActivity.this.pagerAdapter.getItem(position);
            if (currentFragment == null) {
                return;
            }
            // Afterwards only the shown fragment has isTitleColorEnabled set to true, and it alone
            // is asked to reapply its title colour.
            for (BaseBridgeFragment fragment : DeviceBridgeDetailActivity.this.fragments) {
                if (fragment == null) {
                    continue;
                }
                if (currentFragment.equals(fragment)) {
                    fragment.isTitleColorEnabled = true;
                    fragment.refreshTitleColor();
                } else {
                    fragment.isTitleColorEnabled = false;
                }
            }
            // Applies the same colour-set rule as initView: the dark set for the sub-device list,
            // the white set for any other page.
            if (currentFragment.equals(DeviceBridgeDetailActivity.this.subDeviceListFragment)) {
                DeviceBridgeDetailActivity.this.updateTabStyle(0);
            } else {
                DeviceBridgeDetailActivity.this.updateTabStyle(1);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // do nothing
        }
    }
}
