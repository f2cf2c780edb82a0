/*
 * Lists the devices a third-party platform supports. Depending on the is_add_device extra, a tap
 * either starts device setup or opens a support-detail web page. initData, before any view exists,
 * builds one SupportItem per MainHelpEntity that HomeDataBaseApi returns for the platform and
 * reads the mode. initView sets up the app bar, the layout manager, the margins and an adapter
 * over items that routes taps to itemClickListener. A configuration change reapplies the margins
 * and rebuilds the adapter over the same items.
 */
package com.huawei.smarthome.mine.thirdparty.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cafebabe.DeviceLayoutUtils;
import cafebabe.SharedHelpers;
import cafebabe.SupportBackCallback;
import cafebabe.ThirdSupportItemClickListener;
import cafebabe.ThirdPartyInfo;
import cafebabe.ThirdPartyManager;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.deviceadd.fragment.HandItemFragment;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.mine.thirdparty.ui.adapter.ThirdSupportListAdapter;
import com.huawei.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 第三方支持的设备列表。
 */
public class ThirdSupportDevicesActivity extends BaseActivity {
    public static final String TAG = ThirdSupportDevicesActivity.class.getSimpleName();

    public Context context;

    public ThirdPartyInfo thirdPartyInfo;

    public HwRecyclerView deviceListView;

    public HwAppBar appBar;

    /**
     * Read from the is_add_device extra, false when absent; it chooses both the app bar title and
     * what a tap does.
     */
    public boolean addDeviceMode = false;

    public List<MainHelpEntity> deviceList;

    /**
     * Filled once in initData; every adapter built by setupAdapter shows this same list.
     */
    public List<ThirdSupportListAdapter.SupportItem> items = new ArrayList<>(2);

    public ThirdSupportItemClickListener<ThirdSupportListAdapter.SupportItem> itemClickListener =
        new ThirdSupportItemClickListener() {
        @Override
        public void onItemClick(View view, int index, Object model) {
            ThirdSupportListAdapter.SupportItem item = (ThirdSupportListAdapter.SupportItem) model;
            // In add mode a tap only starts setup for the device whose id is stored in groupName,
            // and only when the party has a non-empty cloudId; it never falls through to the
            // detail page.
            if (addDeviceMode) {
                if (addDeviceMode && item != null && thirdPartyInfo != null
                    && !TextUtils.isEmpty(thirdPartyInfo.cloudId)) {
                    MainHelpEntity mainHelpEntity = DeviceUtils.getDeviceListTable(item.groupName);
                    HandItemFragment.startDeviceSetup(ThirdSupportDevicesActivity.this.getApplicationContext(),
                        mainHelpEntity);
                }
                return;
            }
            // The detail page opens only for items whose category lists DETAIL_SUPPORT and only
            // when the party has a non-empty platform.
            if (!addDeviceMode && item != null && item.detailVisible && thirdPartyInfo != null && !TextUtils.isEmpty(
                thirdPartyInfo.getPlatform())) {
                StringBuilder urlBuilder = new StringBuilder();
                SharedHelpers.appendCloudRoot(urlBuilder);
                // Example: platform P and device id D give the cloud root followed by
                // thirdparty/P/D/support/detail.html. Locale.ROOT keeps the formatting independent
                // of the device locale.
                String url = SharedHelpers.appendFormatted(Locale.ROOT,
                    "thirdparty/%s/%s/support/detail.html", new Object[] {thirdPartyInfo.getPlatform(), item.groupName},
                    urlBuilder);
                Intent intent = new Intent(ThirdSupportDevicesActivity.this, ThirdDeviceDetailSupportActivity.class);
                intent.putExtra("url", url);
                ThirdSupportDevicesActivity.this.startActivity(intent);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_device_list);
        // Finishes without building views when the intent or the party is missing.
        if (initData()) {
            initView();
        } else {
            finish();
        }
    }

    private boolean initData() {
        Intent intent = getIntent();
        if (intent == null) {
            return false;
        }
        thirdPartyInfo = ThirdPartyManager.getThirdPartyInfo(intent.getStringExtra("thirdPartyId"));
        if (thirdPartyInfo == null) {
            return false;
        }
        // A null device list leaves items empty, yet initData still returns true, so the page
        // opens with an empty list.
        deviceList = HomeDataBaseApi.getThirdDeviceList(thirdPartyInfo.getPlatform());
        String iconSuffixUrl;
        String ableService;
        String supportButton = "DETAIL_SUPPORT";
        if (deviceList != null) {
            for (MainHelpEntity deviceEntity : deviceList) {
                ThirdSupportListAdapter.SupportItem supportItem = new ThirdSupportListAdapter.SupportItem();
                // groupName holds the device id; both click paths read it back.
                supportItem.groupName = deviceEntity.getDeviceId();
                supportItem.name = GetDeviceInfoUtils.getDeviceNameSpreading(deviceEntity);
                // The icon URL is the cloud root path followed directly by the entity's icon
                // value.
                iconSuffixUrl = IotHostManager.getInstance().getCloudUrlRootPath() + deviceEntity.getIcon();
                supportItem.avatarUrl = iconSuffixUrl;
                supportItem.model = deviceEntity.getDeviceModel();
                supportItem.itemType = ThirdSupportListAdapter.ItemType.ITEM_TYPE_DEVICE;
                ableService = deviceEntity.getCategory();
                boolean isSupport = false;
                if (!TextUtils.isEmpty(ableService)) {
                    // split takes a regex, so the pipe is escaped, and each token is trimmed
                    // before comparison. Example: "SETUP | DETAIL_SUPPORT" gives "SETUP " and "
                    // DETAIL_SUPPORT", and the second trims to a match, so detailVisible becomes
                    // true.
                    String[] serviceArray = ableService.split("\\|");
                    for (String item : serviceArray) {
                        if (TextUtils.equals(item.trim(), supportButton)) {
                            isSupport = true;
                            break;
                        }
                    }
                }
                supportItem.detailVisible = isSupport;
                items.add(supportItem);
            }
        }
        // Read before initView runs, because the title chosen there depends on it.
        addDeviceMode = intent.getBooleanExtra("is_add_device", false);
        return true;
    }

    private void initView() {
        context = this;
        changeAbStatusBar(ContextCompat.getColor(this, R.color.common_emui_background_color));
        appBar = (HwAppBar) findViewById(R.id.third_support_device_bar);
        appBar.setTitle(addDeviceMode ? R.string.home_device_add : R.string.smarthome_third_party_support_devices);
        appBar.setAppBarListener(new SupportBackCallback(this));
        deviceListView = (HwRecyclerView) findViewById(R.id.rv_support_devices_list);
        deviceListView.setLayoutManager(new LinearLayoutManager(this));
        applyLayoutMargins();
        setupAdapter();
    }

    /**
     * Handles adapter setup.
     */
    public final void setupAdapter() {
        if (deviceListView == null) {
            return;
        }
        // Each call makes a new adapter over the shared items and attaches itemClickListener to it
        // after it is set on the view.
        ThirdSupportListAdapter supportAdapter =
                new ThirdSupportListAdapter(this, items);
        deviceListView.setAdapter(supportAdapter);
        deviceListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        supportAdapter.itemClickListener = itemClickListener;
    }

    public final void applyLayoutMargins() {
        // The computed margins go on the root view, and the recycler view gets adaptive margins;
        // the same call runs after every configuration change.
        int[] margins = DeviceLayoutUtils.computeMargins(context, 0, 0, 2);
        View listRoot = findViewById(R.id.activity_support_device_list);
        DeviceLayoutUtils.setMarginsFromArray(listRoot, margins);
        DeviceLayoutUtils.setAdaptiveMargins(findViewById(R.id.rv_support_devices_list),
            0, 2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getSupportRegion() {
        return "ZH";
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // The margins are recomputed for the new configuration and the adapter is rebuilt over the
        // unchanged items.
        applyLayoutMargins();
        setupAdapter();
    }
}
