package com.huawei.smarthome.nfc.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AppBarListener;
import cafebabe.DeviceLayoutUtils;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.manager.RecycleViewLinearLayoutManager;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.nfc.adapter.NfcDeviceInfoAdapter;

/**
 * Detail page of an NFC card that already has a function (its "business" type is not "0"): the
 * card's function row (NfcDeviceInfoAdapter) from which the function is opened or changed. It is
 * started with the card's cloud entity ("cloudEntity") and shares the smart play page's layout.
 */
public class NfcCardDetailActivity extends BaseActivity {
    public static final String TAG = NfcCardDetailActivity.class.getSimpleName();

    public AiLifeDeviceEntity mCloudEntity;

    public NfcDeviceInfoAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfc_smartplay);
        changeAbStatusBar(ContextCompat.getColor(this, R.color.emui_color_subbg));
        Intent intent = getIntent();
        if (intent != null) {
            SafeIntent safeIntent = new SafeIntent(intent);
            if (safeIntent.getSerializableExtra("cloudEntity") instanceof AiLifeDeviceEntity) {
                mCloudEntity = (AiLifeDeviceEntity) safeIntent.getSerializableExtra("cloudEntity");
            }
        }
        HwAppBar appBar = (HwAppBar) findViewById(R.id.category_smartplay_bar);
        if (mCloudEntity != null) {
            appBar.setTitle(mCloudEntity.getDeviceName());
        }
        appBar.setAppBarListener(new AppBarListener(this));
        RecyclerView recyclerView = findViewById(R.id.smartplay_room_recycler_view);
        mAdapter = new NfcDeviceInfoAdapter(mCloudEntity);
        recyclerView.setLayoutManager(new RecycleViewLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
        DeviceLayoutUtils.applyPaddingWithOffset(appBar);
        updateRootViewMargin(recyclerView, 0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The card's function may have been changed on the page this one opened.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
