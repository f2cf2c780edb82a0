/*
 * Shows the sub-device types a bridge can accept, and closes itself on results from a child
 * screen. onCreate reads the bridge from "sendBridgeDeviceInfoKey", registers it with
 * BridgeDeviceManager.setBridge and loads the supportable sub-devices for its product id into the
 * adapter. onActivityResult reads "result_flag": "cancel" finishes, and "success" shows a toast
 * with the added count and then finishes.
 */
package com.huawei.smarthome.deviceadd.subdevice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cafebabe.BridgeSubclassDeviceAdapter;
import cafebabe.AppLogger;
import cafebabe.SharedHelpers;
import cafebabe.SubclassDeviceListBackClickListener;
import cafebabe.SubclassDeviceListItemClickListener;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.manager.device.BridgeDeviceManager;

import java.io.Serializable;
import java.util.ArrayList;
import com.huawei.smarthome.common.lib.base.LanguageUtil;

public class AddBridgeSubclassDeviceListActivity extends BaseActivity {
    public static final String TAG = AddBridgeSubclassDeviceListActivity.class.getSimpleName();
    public AiLifeDeviceEntity bridgeDevice;
    public BridgeSubclassDeviceAdapter adapter;
    public Context context;
    public ImageView backButton;
    public ListView deviceList;
    public ArrayList<MainHelpEntity> subDevices;
    public String deviceId;
    public String prodId;
    public TextView titleText;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK; a null Intent or any other code is only logged.
        if (data == null || resultCode != -1) {
            AppLogger.error(true, TAG, "onActivityResult:", "intent is null or resultCode != RESULT_OK");
            return;
        }
        SafeIntent safeIntent = new SafeIntent(data);
        String stringExtra = safeIntent.getStringExtra("result_flag");
        // Other flags, such as "reset" or "config" from the failure screen, leave this activity
        // open.
        if (TextUtils.equals(stringExtra, "cancel")) {
            finish();
        } else if (TextUtils.equals(stringExtra, "success")) {
            int intExtra = safeIntent.getIntExtra("count", 0);
            // A missing "count" reads as 0, which skips the toast, but the activity still
            // finishes.
            if (intExtra > 0) {
                ToastUtil.showToast(this.context, String.format(LanguageUtil.getLocale(), getString(R.string.bridge_device_add_success_count), Integer.valueOf(intExtra)));
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_bridge_subclass_device_list);
        this.context = this;
        this.titleText = (TextView) findViewById(R.id.common_title_text);
        this.backButton = (ImageView) findViewById(R.id.common_title_back);
        this.deviceList = (ListView) findViewById(R.id.bridge_device_list);
        // The header is not selectable, yet it still counts as position 0, so item-click positions
        // are one higher than list indices.
        this.deviceList.addHeaderView(LayoutInflater.from(this).inflate(R.layout.bridge_subclass_device_item_header, null), null, false);
        Intent intent = getIntent();
        String productId = "";
        Serializable bridgeExtra = null;
        if (intent != null) {
            bridgeExtra = SharedHelpers.getSerializableExtra(intent, "sendBridgeDeviceInfoKey");
            // An extra of another type leaves bridgeDevice, deviceId, prodId and subDevices null,
            // yet the adapter below is still built.
            if (bridgeExtra instanceof AiLifeDeviceEntity) {
                this.bridgeDevice = (AiLifeDeviceEntity) bridgeExtra;
                BridgeDeviceManager.setBridge(this.bridgeDevice);
                this.deviceId = this.bridgeDevice.getDeviceId();
                this.prodId = this.bridgeDevice.getProdId();
                DeviceInfoEntity deviceInfo = this.bridgeDevice.getDeviceInfo();
                // Without device info, productId stays "" and subDevices stays null.
                if (deviceInfo != null) {
                    productId = deviceInfo.getProductId();
                    this.subDevices = BridgeDeviceManager.getBridgeSubclassSupportableDevices(productId);
                }
            }
        }
        // Title and adapter are skipped when the intent carries no bridge device extra
        if (intent == null || bridgeExtra != null) {
            this.titleText.setText(getResources().getText(R.string.bridge_device_add_device));
            this.adapter = new BridgeSubclassDeviceAdapter(this.context, this.subDevices);
            // Set from whether productId is in listedProductIds; "" is checked the same way.
            this.adapter.isListedProduct = BridgeSubclassDeviceAdapter.listedProductIds.contains(productId);
            this.deviceList.setAdapter(this.adapter);
        }
        // Listeners are attached even when no adapter was set.
        this.backButton.setOnClickListener(new SubclassDeviceListBackClickListener(this));
        this.deviceList.setOnItemClickListener(new SubclassDeviceListItemClickListener(this));
    }

    @Override
    public String getSupportRegion() {
        return "ZH|FOREIGNCLOUD";
    }
}
