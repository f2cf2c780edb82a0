/*
 * Runs the PIN-code step of the security guard add-device scan flow. startPinCodeActivity shows a
 * progress dialog the user cannot cancel. It then looks up mDeviceId in the local device table to
 * decide the path: security center devices turn on the security service through TrustCircleHelper,
 * and other devices open sensitive protection through SecurityGuardUtils. Both paths report to
 * mAddDeviceCallback, which closes the dialog and either finishes with a failure toast or opens
 * the result page. onDestroy sends CENTER_OPEN=false unless mIsAddingDevice was set first.
 */
package com.huawei.smarthome.mine.securityguard;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import cafebabe.LiveActivityStack;
import cafebabe.AiLifeDeviceApi;
import cafebabe.CryptoUtil;
import cafebabe.EventBus;
import cafebabe.AppLogger;
import cafebabe.SecurityGuardUtils;
import cafebabe.TrustCircleHelper;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceQrCodeScanActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

/**
 * 安心卫士扫码绑定设备界面
 *
 */
public class SecurityGuardQrCodeScanActivity extends AddDeviceQrCodeScanActivity {
    public static final String TAG = SecurityGuardQrCodeScanActivity.class.getSimpleName();

    /**
     * Built on first use in startPinCodeActivity and set back to null after dismissal, so the next
     * PIN attempt builds a new one; it can be null when passed to updateDialog.
     */
    public CustomDialog mProgressDialog;

    // 正在添加设备时，onDestroy中不发送CENTER_OPEN关闭事件
    public boolean mIsAddingDevice = false;

    @Override
    public void startPinCodeActivity(String pinCode) {
        String loadingText = getString(R.string.security_guard_add_device_loading_text);
        if (mProgressDialog == null) {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.message = loadingText;
            builder.style = CustomDialog.Style.PROGRESS;
            mProgressDialog = builder.create();
        }
        // Not cancelable, so only mAddDeviceCallback can close the dialog once the add request is
        // running.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        // Stays false when mDeviceId is empty, when the table has no row for it, or when
        // conversion gives null; all three cases take the sensitive-protection branch.
        boolean isSecurityCenterDevice = false;
        if (!TextUtils.isEmpty(mDeviceId)) {
            DeviceInfoTable centerDeviceEntity = DataBaseApiBase.getSingleDevice(mDeviceId);
            AiLifeDeviceEntity entity = null;
            if (centerDeviceEntity != null) {
                entity = AiLifeDeviceApi.toAiLifeDevice(centerDeviceEntity);
            }
            if (entity != null) {
                isSecurityCenterDevice = SecurityGuardUtils.isSecurityCenterDevice(entity);
            }
        }
        if (isSecurityCenterDevice) {
            mIsAddingDevice = true;
            // Setting the flag before starting the security service keeps onDestroy from sending
            // CENTER_OPEN=false while the service is being turned on.
            // The security service result ends the page as the sensitive-protection add does.
            TrustCircleHelper.turnOnSecurityService(this, mDeviceId, pinCode, new BaseCallback<Object>() {
                @Override
                public void onResult(final int errCode, final String msg, Object data) {
                    // The result is posted to the UI thread because mAddDeviceCallback dismisses a
                    // dialog, shows a toast and starts activities; the returned data is dropped
                    // and an empty string is passed instead.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mAddDeviceCallback.onResult(errCode, msg, "");
                        }
                    });
                }
            });
        } else {
            // mIsAddingDevice is not set on this path, so when this page finishes, onDestroy still
            // dispatches CENTER_OPEN=false.
            SecurityGuardUtils.openSensitiveProtected(mDeviceId, pinCode, mAddDeviceCallback);
        }
    }

    @Override
    public void openDeviceVerify() {
        // The device ID and product ID go to the verify page unencrypted, and the scan page then
        // finishes.
        Intent intent = new Intent();
        intent.putExtra("DEVICE_ID", mDeviceId);
        intent.putExtra("proId", mProductId);
        intent.setClassName(getPackageName(), SecurityGuardDeviceVerifyActivity.class.getName());
        startActivity(intent);
        finish();
    }

    // 添加设备结果回调
    public BaseCallback<String> mAddDeviceCallback = new BaseCallback<String>() {
        @Override
        public void onResult(int errCode, String errorCode, String data) {
            // Nulling the field after dismissal keeps a later callback from dismissing the same
            // dialog again.
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
            AppLogger.warn(true, TAG, new Object[]{"add device callback errCode = ", errCode});
            if (errCode != 0) {
                ToastUtil.showToast(R.string.security_guard_add_device_fail);
                finish();
            } else {
                SecurityGuardQrCodeScanActivity.this.skipToDeviceResultActivity();
            }
        }
    };

    private void skipToDeviceResultActivity() {
        Intent intent = new Intent();
        // Unlike openDeviceVerify, the device ID is passed through CryptoUtil.encrypt before it
        // goes into the extra.
        intent.putExtra("DEVICE_ID", CryptoUtil.encrypt(mDeviceId));
        intent.setClassName(getPackageName(), SecurityGuardDeviceResultActivity.class.getName());
        startActivity(intent);
        // This also closes the SecurityGuardAddDeviceActivity page on the live activity stack, so
        // both pages of the add flow end when the result page opens.
        LiveActivityStack.getInstance().finishActivityByName(SecurityGuardAddDeviceActivity.class.getName());
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the dialog layout after a configuration change; the field is null when no add
        // request is pending.
        updateDialog(mProgressDialog);
    }


    @Override
    public void onDestroy() {
        if (!mIsAddingDevice) {
            EventBus.dispatch(new EventBus.Event2("CENTER_OPEN", Boolean.valueOf(false)));
        }
        super.onDestroy();
    }

}
