/*
 * Scans a device's pin QR code and starts sub-device discovery with its contents. The scanned text
 * is cut at the configured commercial domain plus "/d" and matched for a four-character product
 * id, an eight-character pin and an optional mac. A product id that differs from the one this
 * screen was launched for shows the verify-fail dialog. A match restarts the controller's timer
 * and search, sends the pin to BridgeDeviceManager according to serviceId, closes the camera and
 * sets hasCalledStartScan. That flag keeps later scans and onResume from reopening discovery until
 * a child screen returns without success or cancel.
 */
package com.huawei.smarthome.deviceadd.subdevice.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import cafebabe.DeviceAddCallback;
import cafebabe.EventBus;
import cafebabe.Logger2;
import cafebabe.SubDevicePinController;

import com.google.zxing.Result;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceQrCodeScanActivity;
import com.huawei.smarthome.homeservice.manager.device.BridgeDeviceManager;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 蓝牙mesh Mac二维码解析
 *
 */
public class BluetoothMeshScanActivity extends AddDeviceQrCodeScanActivity implements DeviceAddCallback {
    public static final String TAG = BluetoothMeshScanActivity.class.getSimpleName();
    public SubDevicePinController pinController;
    public String subDeviceName;
    public AiLifeDeviceEntity deviceEntity;
    public int discoveryMultipleDevice;
    public int devicePin;
    public String serviceId;
    /**
     * Set once discovery has been started from a scan and cleared by onActivityResult whenever the
     * flow returns without finishing.
     */
    public boolean hasCalledStartScan;

    /**
     * 解析二维码成功
     *
     * @param result 二维码解析的结果
     */
    @Override
    public void onScanResult(Result result) {
        if (result == null) {
            return;
        }

        String devicePinQrCode = result.getText();
        if (TextUtils.isEmpty(devicePinQrCode)) {
            Logger2.warn(true, TAG, "scan result is empty");
            return;
        }

        // Finds where the domain-plus-"/d" prefix starts, so any text before it in the QR payload
        // is ignored.
        int findPIN = devicePinQrCode.indexOf(DomainConfig.getInstance().getProperty("domain_ailife_smarthome_commercial")
            + "/d");
        if (findPIN == -1) {
            Logger2.warn(true, TAG, "not find pin prefix");
            return;
        }
        devicePinQrCode = devicePinQrCode.substring(findPIN);
        PinQrCodeInfo pinQrCodeInfo = null;
        if (TextUtils.isEmpty(devicePinQrCode)) {
            Logger2.warn(true, TAG, "devicePinQrCode is not valid");
        } else {
            // The query must read p, n, u in that order. For example,
            // "<domain>/d/?p=AB12&n=1234abcd&u=" gives product id AB12, pin 1234abcd and an empty
            // mac, since u accepts zero characters. find() also allows trailing text.
            Pattern pattern = Pattern.compile(
                    DomainConfig.getInstance().getProperty("domain_ailife_smarthome_commercial") +
                            "/d/\\?p=([a-zA-Z0-9]{4})&n=([a-zA-Z0-9]{8})&u=([a-zA-Z0-9]*)");
            Matcher matcher = pattern.matcher(devicePinQrCode);
            if (matcher.find()) {
                String productId = matcher.group(1);
                if (!TextUtils.isEmpty(productId)) {
                    String pin = matcher.group(2);
                    String mac = matcher.group(3);
                    pinQrCodeInfo = new PinQrCodeInfo();
                    pinQrCodeInfo.pin = pin;
                    pinQrCodeInfo.productId = productId;
                    pinQrCodeInfo.mac = mac;
                }
            }
        }

        if (pinQrCodeInfo == null) {
            // An unparsable code asks for the next preview frame so scanning continues instead of
            // failing.
            requestPreviewFrame();
            return;
        }

        // productId is inherited from the base scan activity and holds the product this flow was
        // started for.
        if (!TextUtils.equals(pinQrCodeInfo.productId, productId)) {
            Logger2.warn(true, TAG, "productId is not tag:", pinQrCodeInfo.productId);
            showVerifyFailDialog();
            return;
        }

        // A second valid code after discovery has started only closes the camera, so no duplicate
        // discovery request is sent.
        if (hasCalledStartScan) {
            closeCamera();
            return;
        }

        // 恢复计时器的状态
        SubDevicePinController.TimeoutHandler timeoutHandler = pinController.timeoutHandler;
        CountDownTimer countDownTimer = pinController.countDownTimer;
        // Same restart as the pin screen's retry path: timeout handler reset, countdown started,
        // search restarted.
        timeoutHandler.reset();
        countDownTimer.start();
        pinController.restartSearch();

        // 回传pin码，用以切换设备子类发现的sn跟pin
        if (TextUtils.equals(serviceId, "discovery")) {
            // Product 135H uses the switch-subclass call with the pin as its last argument. Any
            // other product sends the pin and the mac, with the code's product id, which equals
            // productId after the check above.
            if (TextUtils.equals(productId, "135H")) {
                BridgeDeviceManager.discoverSwitchSubclass(pinController.bridgeId, 1,
                    productId, pinQrCodeInfo.pin);
            } else {
                BridgeDeviceManager.discoverPinAndMacSubclass(pinController.bridgeId, pinQrCodeInfo.productId,
                    pinQrCodeInfo.pin, pinQrCodeInfo.mac, 0);
            }
        } else if (TextUtils.equals(serviceId, "bluetoothnode")) {
            // For bluetoothnode only the pin is sent; any other serviceId sends nothing, yet the
            // camera still closes and the flag is still set.
            BridgeDeviceManager.discoverPinSubclass(pinController.bridgeId, pinQrCodeInfo.pin);
        }
        closeCamera();
        hasCalledStartScan = true;
    }

    @Override
    public void initData() {
        super.initData();
        // launchIntent comes from the base class; this only adds the sub-device extras on top of
        // what super.initData() reads.
        this.subDeviceName = launchIntent.getStringExtra("subDeviceName");
        Serializable serializableExtra = launchIntent.getSerializableExtra("hiLinkDeviceEntity");
        if (serializableExtra instanceof AiLifeDeviceEntity) {
            this.deviceEntity = (AiLifeDeviceEntity) serializableExtra;
        }
        this.discoveryMultipleDevice = launchIntent.getIntExtra("discoveryMultipleDevice", 0);
        this.devicePin = launchIntent.getIntExtra("devicePin", 0);
        this.serviceId = launchIntent.getStringExtra("serviceId");
    }

    @Override
    public void openDeviceVerify() {
        // Opens the manual pin screen with the same six extras used for the failure screen.
        launchActivity(BluetoothMeshPinActivity.class);
    }

    @Override
    public void onFailure() {
        launchActivity(BluetoothMeshFailureActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return other than success or cancel clears the flag, so the next valid scan can
        // start discovery again.
        if (data == null) {
            hasCalledStartScan = false;
            return;
        }
        if (resultCode != RESULT_OK) {
            hasCalledStartScan = false;
            return;
        }

        String result = data.getStringExtra("result_flag");
        if (TextUtils.equals(result, "success") || TextUtils.equals(result, "cancel")) {
            Intent intent = new Intent();
            intent.putExtra("result_flag", result);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            hasCalledStartScan = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.debug(true, TAG, "onCreate enter");
        // The controller is given the current values of productId, deviceEntity and serviceId at
        // this point; it gets no later copies.
        pinController = new SubDevicePinController(this, this);
        pinController.productId = productId;
        pinController.deviceEntity = deviceEntity;
        pinController.serviceId = serviceId;
        EventBus.register(pinController.eventListener, 0, "bind_Device", "device_Added", "device_Status");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(pinController.eventListener);
        pinController.countDownTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to this screen after discovery has started keeps the camera closed.
        if (hasCalledStartScan) {
            closeCamera();
        }
    }

    /**
     * Both targets use request code 1, and onActivityResult does not check requestCode, so results
     * from the pin and failure screens are handled the same way.
     */
    public final void launchActivity(Class<?> className) {
        Intent intent = new Intent();
        intent.putExtra("proId", productId);
        intent.putExtra("subDeviceName", subDeviceName);
        intent.putExtra("hiLinkDeviceEntity", deviceEntity);
        intent.putExtra("discoveryMultipleDevice", discoveryMultipleDevice);
        intent.putExtra("devicePin", devicePin);
        intent.putExtra("serviceId", serviceId);
        intent.setClassName(getPackageName(), className.getName());
        try {
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            Logger2.error(true, TAG, "activity not found error");
        }
    }

    @Override
    public String getSupportRegion() {
        return "ZH|FOREIGNCLOUD";
    }

    /**
     * Holds the three groups parsed from a matching QR code; it is created only after the regex
     * matched with a non-empty product id.
     */
    public static class PinQrCodeInfo {
        public String productId;
        public String pin;
        public String mac;
    }
}
