/*
 * Shows the four NFC smart-play choices for one cloud device and acts on the tapped one. onCreate
 * reads the optional cloudEntity extra, builds the fixed item list and wires the adapter, whose
 * click listener is created with this activity. handleItemClick reads the device's business
 * service data. It then either opens the HiScenario scene flow for the one-key scene item, or
 * starts NfcDeviceOpenActivity with the item's scene type, first deleting an existing scene when
 * the stored type is "5".
 */
package com.huawei.smarthome.nfc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AppContextHelper;
import cafebabe.DeviceHelper;
import cafebabe.DeviceLayoutUtils;
import cafebabe.AppLogger;
import cafebabe.ScenarioInfoBuilder;
import cafebabe.SmartPlayAdapterListener;
import cafebabe.SmartPlayBarListener;
import cafebabe.ViewHelper;

import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.message.dto.HiLinkDeviceInfo;
import com.huawei.hiscenario.message.dto.JumpSource;
import com.huawei.hiscenario.message.dto.JumperInfo;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.manager.RecycleViewLinearLayoutManager;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.nfc.adapter.SmartPlayAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * mRecyclerList and mCloudEntity are set in onCreate and read back by the static handleItemClick.
 */
public class NfcSmartPlayActivity extends BaseActivity {
    public static final String TAG = NfcSmartPlayActivity.class.getSimpleName();
    /**
     * Rows in display order: scene, one-key open, one-key execute, quick print, so positions 0 to
     * 3 map to these items.
     */
    public List<SmartPlayItem> mRecyclerList;
    public HwAppBar mHwAppBar;
    public SmartPlayAdapter mAdapter;
    public RecyclerView mRv;
    // 云端设备
    public AiLifeDeviceEntity mCloudEntity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfc_smartplay);
        changeAbStatusBar(ContextCompat.getColor(this, R.color.emui_color_subbg));

        Intent mapD2CActivity = getIntent();
        // Without a launch intent the activity stops before the title, list and listeners are set.
        if (mapD2CActivity == null) {
            return;
        }
        SafeIntent safeIntent = new SafeIntent(mapD2CActivity);
        if (safeIntent.getSerializableExtra("cloudEntity") instanceof AiLifeDeviceEntity) {
            mCloudEntity = (AiLifeDeviceEntity) safeIntent.getSerializableExtra("cloudEntity");
        }

        mHwAppBar = (HwAppBar) findViewById(R.id.category_smartplay_bar);
        mHwAppBar.setTitle(R.string.nfc_add_smart_play);
        mRv = findViewById(R.id.smartplay_room_recycler_view);

        // Each item pairs its title, description and icon with the scenetype value that
        // NfcDeviceOpenActivity uses to choose its title and device list.
        List<SmartPlayItem> recyclerList = new ArrayList<>();

        // 一键情景
        SmartPlayItem itemA = new SmartPlayItem();
        itemA.titleRes = R.string.smartplay_scene;
        itemA.descRes = R.string.smartplay_scene_detail;
        itemA.iconRes = R.drawable.ic_onekey_scene;
        itemA.sceneType = "5";
        recyclerList.add(itemA);

        // 一键开启
        SmartPlayItem itemB = new SmartPlayItem();
        itemB.titleRes = R.string.smartplay_onekeyopen;
        itemB.descRes = R.string.smartplay_onekeyopen_detail;
        itemB.iconRes = R.drawable.ic_onekey_onoff;
        itemB.sceneType = "2";
        recyclerList.add(itemB);

        // 一键执行
        SmartPlayItem itemC = new SmartPlayItem();
        itemC.titleRes = R.string.smartplay_onekeydetail;
        itemC.descRes = R.string.smartplay_onekeydetail_detail;
        itemC.iconRes = R.drawable.ic_onekey_detail;
        itemC.sceneType = "1";
        recyclerList.add(itemC);

        // 快捷打印
        SmartPlayItem itemD = new SmartPlayItem();
        itemD.titleRes = R.string.smartplay_onekeyprint;
        itemD.descRes = R.string.smartplay_onekeyprint_detail;
        itemD.iconRes = R.drawable.ic_onekey_print;
        itemD.sceneType = "4";
        recyclerList.add(itemD);

        mRecyclerList = recyclerList;

        mAdapter = new SmartPlayAdapter(mRecyclerList);
        mRv.setAdapter(mAdapter);
        RecycleViewLinearLayoutManager recycleViewLinearLayoutManager = new RecycleViewLinearLayoutManager(this,
            LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(recycleViewLinearLayoutManager);
        mHwAppBar.setAppBarListener(new SmartPlayBarListener(this));

        mAdapter.itemClickListener = new SmartPlayAdapterListener(this);

        DeviceLayoutUtils.applyPaddingWithOffset(mHwAppBar);
        updateRootViewMargin(mRv, 0, 0);
    }

    /**
     * Handles a row tap: repeated clicks are dropped, and a position outside mRecyclerList does
     * nothing.
     */
    public static void handleItemClick(NfcSmartPlayActivity smartPlayActivity, int position) {
        if (ViewHelper.isRepeatedClick()) {
            AppLogger.logInfo(true, TAG, new Object[]{"click fast"});
            return;
        }
        List<SmartPlayItem> recyclerList = smartPlayActivity.mRecyclerList;
        if (recyclerList != null && recyclerList.size() > position) {
            SmartPlayItem smartPlayItem = smartPlayActivity.mRecyclerList.get(position);
            if (smartPlayItem != null) {
                Intent intent =
                    new Intent(smartPlayActivity, NfcDeviceOpenActivity.class);
                intent.putExtra("cloudEntity", smartPlayActivity.mCloudEntity);
                intent.putExtra("scenetype", smartPlayItem.sceneType);
                // The business service data supplies the current binding: type, sceneId and
                // extInfo. extInfo is passed as the home id when a scene is deleted.
                HashMap<String, String> serviceDataStr =
                    (HashMap<String, String>) DeviceHelper.getServiceDataMap(smartPlayActivity.mCloudEntity,
                        "business");
                String sceneTypeStr = serviceDataStr.get("type");
                String homeId = serviceDataStr.get("extInfo");
                String sceneId = serviceDataStr.get("sceneId");
                HiScenario.INSTANCE.setScenarioInfoNotify(
                    ScenarioInfoBuilder.buildScenarioInfo(smartPlayActivity.mCloudEntity));
                // The branch is chosen by title resource, not sceneType. The scene item opens
                // HiScenario with the device's id, type, product id and name, editing sceneId when
                // the stored type is "5" and adding a new scene otherwise.
                if (smartPlayItem.titleRes == R.string.smartplay_scene) {
                    AiLifeDeviceEntity entity = smartPlayActivity.mCloudEntity;
                    HiLinkDeviceInfo hiLinkDeviceInfo =
                        new HiLinkDeviceInfo(entity.getDeviceId(), entity.getDeviceType(), entity.getProdId(), null,
                            null, entity.getDeviceName(), null, null);
                    JumperInfo<HiLinkDeviceInfo> jInfo = new JumperInfo<>(JumpSource.COMMON, hiLinkDeviceInfo);
                    HiScenario.INSTANCE.setScenarioInfoNotify(
                        ScenarioInfoBuilder.buildScenarioInfo(smartPlayActivity.mCloudEntity));
                    if (TextUtils.equals(sceneTypeStr, "5")) {
                        HiScenario.INSTANCE.modifySceneWithDeviceInfo(
                            AppContextHelper.getAppContext(), jInfo, sceneId);
                    } else {
                        HiScenario.INSTANCE.addSceneWithDeviceInfo(
                            AppContextHelper.getAppContext(), jInfo);
                    }
                } else {
                    // Example: tapping one-key open on a device whose stored type is "5" deletes
                    // that scene from home extInfo, then opens the device picker with scenetype
                    // "2".
                    if (TextUtils.equals(sceneTypeStr, "5")) {
                        HiScenario.INSTANCE.deleteScenario(sceneId, homeId);
                    }
                    smartPlayActivity.startActivity(intent);
                }
            }
        }
    }

    /**
     * Holder for one row; sceneType is sent as the scenetype extra.
     */
    public static class SmartPlayItem {
        // 标题资源id
        public int titleRes;
        // 描述资源id
        public int descRes;
        // 图标id
        public int iconRes;
        // 场景类型
        public String sceneType;
    }


}
