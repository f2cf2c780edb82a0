package com.huawei.smarthome.deviceadd.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.TextureView;
import android.widget.FrameLayout;

import cafebabe.Logger2;
import cafebabe.QrCameraManager;

import com.google.zxing.Result;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.family.qrcode.view.ViewfinderView;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

/**
 * Scans the QR code of the device being added and reads its verification code (PIN) from it;
 * the code then goes on to the device binding, as if typed on DeviceVerifyActivity.
 * Pages for other devices override what is done with the code.
 */
public class AddDeviceQrCodeScanActivity extends BaseActivity implements QrCameraManager.ScanResultCallback {
    public static final String TAG = AddDeviceQrCodeScanActivity.class.getSimpleName();

    private static final int CAMERA_PERMISSION_REQUEST = 1;

    /**
     * The intent this page was started with (never null after initData)
     */
    public Intent launchIntent;
    public String productId;
    public String mProductId;
    public String mDeviceId;
    public TextureView textureView;
    public ViewfinderView viewfinderView;
    public AlertDialog verifyFailDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        FrameLayout root = new FrameLayout(this);
        textureView = new TextureView(this);
        viewfinderView = new ViewfinderView(this, null);
        root.addView(textureView);
        root.addView(viewfinderView);
        setContentView(root);
        QrCameraManager.init(this, getWindow(), viewfinderView);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                openCamera();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    /**
     * Reads the launch extras: "proId" (product of the device) and "DEVICE_ID".
     */
    public void initData() {
        launchIntent = getIntent() == null ? new Intent() : getIntent();
        productId = launchIntent.getStringExtra("proId");
        mProductId = productId;
        mDeviceId = launchIntent.getStringExtra("DEVICE_ID");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (textureView != null && textureView.isAvailable() && !isFinishing()) {
            openCamera();
        }
    }

    @Override
    public void onPause() {
        closeCamera();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (verifyFailDialog != null) {
            verifyFailDialog.dismiss();
        }
        QrCameraManager manager = QrCameraManager.getInstance();
        if (manager != null && manager.listener == this) {
            manager.listener = null;
        }
        QrCameraManager.release();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != CAMERA_PERMISSION_REQUEST) {
            return;
        }
        if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            onFailure();
        }
    }

    private void openCamera() {
        // The camera is opened once the permission is granted; the result comes back above.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[] {Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
            return;
        }
        QrCameraManager manager = QrCameraManager.getInstance();
        if (manager == null) {
            Logger2.warn(true, TAG, "camera manager is not init");
            return;
        }
        manager.listener = this;
        manager.decodeSuccess = false;
        if (!manager.startPreview(textureView)) {
            Logger2.error(true, TAG, "open camera failed");
            onFailure();
        }
    }

    /**
     * Stops the preview; decoded frames are dropped until requestPreviewFrame.
     */
    public void closeCamera() {
        QrCameraManager manager = QrCameraManager.getInstance();
        if (manager == null) {
            return;
        }
        manager.decodeSuccess = true;
        manager.preview.closeCamera();
        if (manager.cameraDevice != null) {
            manager.cameraDevice.close();
            manager.cameraDevice = null;
        }
    }

    /**
     * Decodes the following frames again (after a code that was not taken).
     */
    public void requestPreviewFrame() {
        QrCameraManager manager = QrCameraManager.getInstance();
        if (manager != null) {
            manager.decodeSuccess = false;
        }
    }

    /**
     * Takes a code of the form "domain/d/?p=product&n=pin..."; another product's code shows the
     * verify fail dialog, anything else keeps scanning.
     *
     * @param result the decoded code
     */
    @Override
    public void onScanResult(Result result) {
        String text = result == null ? null : result.getText();
        String domain = DomainConfig.getInstance().getProperty("domain_ailife_smarthome_commercial");
        int start = TextUtils.isEmpty(text) || TextUtils.isEmpty(domain) ? -1 : text.indexOf(domain + "/d");
        if (start == -1) {
            Logger2.warn(true, TAG, "not a device code");
            requestPreviewFrame();
            return;
        }
        Uri uri = Uri.parse(text.substring(start + domain.length()));
        String pin = uri.getQueryParameter("n");
        if (TextUtils.isEmpty(pin)) {
            requestPreviewFrame();
            return;
        }
        QrCameraManager manager = QrCameraManager.getInstance();
        if (manager != null) {
            manager.decodeSuccess = true;
        }
        String codeProductId = uri.getQueryParameter("p");
        if (!TextUtils.isEmpty(productId) && !TextUtils.equals(codeProductId, productId)) {
            runOnUiThread(this::showVerifyFailDialog);
            return;
        }
        // a launch without a product goes on with the code's, as DeviceAddNavigator.jumpToAddPage does
        if (TextUtils.isEmpty(productId)) {
            launchIntent.putExtra("proId", codeProductId);
        }
        runOnUiThread(() -> startPinCodeActivity(pin));
    }

    /**
     * Goes on to binding the device with the scanned code.
     *
     * @param pinCode the code
     */
    public void startPinCodeActivity(String pinCode) {
        Intent intent = new Intent(launchIntent);
        intent.putExtra("pinCode", pinCode);
        intent.setClassName(getPackageName(), HandDeviceAddActivity.class.getName());
        startActivity(intent);
        finish();
    }

    /**
     * Opens the page where the code is typed in.
     */
    public void openDeviceVerify() {
        Intent intent = new Intent(launchIntent);
        intent.setClassName(getPackageName(), DeviceVerifyActivity.class.getName());
        startActivity(intent);
        finish();
    }

    /**
     * The camera could not be opened.
     */
    public void onFailure() {
        openDeviceVerify();
    }

    /**
     * The scanned code belongs to another product; scanning goes on when the dialog is closed.
     */
    public void showVerifyFailDialog() {
        if (isFinishing()) {
            return;
        }
        if (verifyFailDialog == null) {
            verifyFailDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.scan_device_not_supported)
                .setPositiveButton(android.R.string.ok, null)
                .create();
            verifyFailDialog.setOnDismissListener(dialog -> requestPreviewFrame());
        }
        verifyFailDialog.show();
    }
}
