package com.huawei.smarthome.nfc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cafebabe.AppContextHelper;
import cafebabe.AppLogger;
import cafebabe.NfcDialogCancelListener;
import cafebabe.NfcOneKeyRegisterCallback;
import cafebabe.SecurityHelper;

import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.DeviceAddBleEntity;
import com.huawei.iotplatform.appcommon.base.openapi.utils.SafeIntent;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.ui.base.BaseEmuiDialogActivity;

/**
 * Dialog page of the one-step NFC device add. It is started with the product id ("prodId") and the
 * id read from the tag ("tagUid"), registers that device to the current home at once while the
 * waiting state shows, and on success NfcOneKeyRegisterCallback opens the home and room selection. On a
 * failure the retry button registers again; cancel closes the page.
 */
public class NfcDeviceAddDialogActivity extends BaseEmuiDialogActivity {
    public static final String TAG = NfcDeviceAddDialogActivity.class.getSimpleName();

    public View rootView;

    /**
     * The registered device's id, once the register call has answered.
     */
    public String deviceName;

    public String prodId;

    public String tagUid;

    public LinearLayout waitingLayout;

    public Button retryButton;

    /**
     * A failed register ends the waiting state and offers a retry.
     *
     * @param activity the dialog page
     */
    public static void handleFailure(NfcDeviceAddDialogActivity activity) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (activity.waitingLayout != null) {
                activity.waitingLayout.setVisibility(View.GONE);
            }
            if (activity.retryButton != null) {
                activity.retryButton.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public int getDialogContentView() {
        return R.layout.custom_nfc_device_add_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            SafeIntent safeIntent = new SafeIntent(intent);
            prodId = safeIntent.getStringExtra("prodId");
            tagUid = safeIntent.getStringExtra("tagUid");
        }
        rootView = dialogFindViewById(R.id.nfc_device_add_root);
        waitingLayout = (LinearLayout) dialogFindViewById(R.id.connect_waiting_layout);
        TextView waiting = (TextView) dialogFindViewById(R.id.device_add_waiting);
        if (waiting != null) {
            waiting.setVisibility(View.VISIBLE);
        }
        Button cancelButton = (Button) dialogFindViewById(R.id.connect_cancel_btn);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new NfcDialogCancelListener(this));
        }
        retryButton = (Button) dialogFindViewById(R.id.connect_reconnect_btn);
        if (retryButton != null) {
            retryButton.setOnClickListener(view -> startRegister());
        }
        startRegister();
    }

    /**
     * Registers the tag's device to the current home under the product's name.
     */
    public final void startRegister() {
        String homeId = DataBaseApi.getCurrentHomeId();
        AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
        if (TextUtils.isEmpty(prodId) || TextUtils.isEmpty(tagUid) || TextUtils.isEmpty(homeId) || proxy == null) {
            AppLogger.warn(true, TAG, "startRegister: input params invalid");
            handleFailure(this);
            return;
        }
        if (waitingLayout != null) {
            waitingLayout.setVisibility(View.VISIBLE);
        }
        if (retryButton != null) {
            retryButton.setVisibility(View.GONE);
        }
        AppLogger.info(true, TAG, "startRegister tagUid = ", SecurityHelper.maskSensitive(tagUid));
        DeviceAddBleEntity entity = new DeviceAddBleEntity();
        entity.setHomeId(homeId);
        entity.setProductId(prodId);
        entity.setSn(tagUid);
        MainHelpEntity helpEntity = DataBaseApi.getSingleDeviceTable(prodId);
        if (helpEntity != null) {
            entity.setDeviceName(helpEntity.getDeviceNameSpreading());
        }
        proxy.oneKeyRegisterDevice(entity, new NfcOneKeyRegisterCallback(this, homeId));
    }
}
