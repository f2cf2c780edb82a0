/*
 * Shows a device's firmware, hardware and software (or SDK) version rows. The rows are filled
 * first from the AiLifeDeviceEntity passed in the "otherDevice" intent extra, then, for some
 * device kinds, overwritten by a live device-info request. onCreate does all setup in a fixed
 * order: status bar, layout and views, local values and row visibility, the optional request, then
 * the app bar listener and status bar color. updateLayout adjusts margins and is run again on
 * configuration changes. The StatusBarHelper created at the start of onCreate is released in
 * onDestroy.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import cafebabe.ActivityCleaner;
import cafebabe.AppBuildHelper;
import cafebabe.DeviceInfoUtils;
import cafebabe.DeviceLayoutUtils;
import cafebabe.HomeAppUtils;
import cafebabe.AppLogger;
import cafebabe.RequestManager;
import cafebabe.DeviceResponseCallback;
import cafebabe.StatusBarHelper;

import com.huawei.app.devicecontrol.view.DeviceDetailItemView;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.hilink.framework.kit.entity.model.DeviceInfoResponseEntityModel;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.entity.utils.DeviceTypeUtils;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

import java.io.Serializable;

public class DeviceFirmwareInfoActivity extends BaseActivity {
    public static final String TAG = DeviceFirmwareInfoActivity.class.getSimpleName();
    public HwAppBar mAppBar;
    public DeviceDetailItemView mFirmwareItemView;
    public DeviceDetailItemView mHardwareItemView;
    /**
     * Separator beside the software row; it is hidden whenever that row is hidden.
     */
    public ImageView mHardwareLine;
    public ImageView mLine;
    public StatusBarHelper mStatusBarHelper;
    /**
     * Device passed in through the intent. It stays null when the extra is missing or of another
     * type, and then the query decision falls back to the DeviceUtils and DeviceTypeUtils checks.
     */
    public AiLifeDeviceEntity mlifeDeviceEntity;
    /**
     * Third version row. Its label switches between software version and SDK version by device
     * type, and it is always hidden together with mHardwareLine.
     */
    public DeviceDetailItemView mslfwareItemView;

    @Override
    public boolean isDefaultFontSize() {
        return true;
    }

    @Override
    public String getSupportRegion() {
        // Pipe-separated list of region keys this screen reports as supported.
        return "ZH|OVERSEA|FOREIGNCLOUD";
    }

    @Override
    public void finish() {
        super.finish();
        // ActivityCleaner.clean runs after the base finish on every finish path, including the
        // early exit for a null intent.
        ActivityCleaner.clean(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar helper is set up before super.onCreate, and adapted only on large
        // screens.
        this.mStatusBarHelper = new StatusBarHelper();
        this.mStatusBarHelper.setup(this, true, true, false);
        if (DeviceLayoutUtils.isLargeScreen(this)) {
            this.mStatusBarHelper.adapt(this);
        }
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            AppLogger.warn(true, TAG, "Intent is null.");
            // Returning here skips setContentView, so no view field is assigned.
            finish();
            return;
        }
        setContentView(R.layout.activity_other_device_solid_version);
        this.mAppBar = (HwAppBar) findViewById(R.id.device_solid_version_appbar_rl);
        this.mFirmwareItemView = (DeviceDetailItemView) findViewById(R.id.hw_other_device_solid_version_info_firmware);
        this.mHardwareItemView = (DeviceDetailItemView) findViewById(R.id.hw_other_device_solid_version_info_hardware);
        this.mslfwareItemView = (DeviceDetailItemView) findViewById(R.id.hw_other_device_solid_version_info_software);
        this.mLine = (ImageView) findViewById(R.id.firmware_line);
        this.mHardwareLine = (ImageView) findViewById(R.id.hardware_line);
        // updateLayout must follow the findViewById calls, since it reads mLine, mHardwareLine and
        // mAppBar.
        updateLayout();
        Serializable obj = new SafeIntent(intent).getSerializableExtra("otherDevice");
        if (obj instanceof AiLifeDeviceEntity) {
            this.mlifeDeviceEntity = (AiLifeDeviceEntity) obj;
        }
        AiLifeDeviceEntity lifeDeviceEntity = this.mlifeDeviceEntity;
        if (lifeDeviceEntity != null) {
            DeviceInfoEntity deviceBasicInfo = lifeDeviceEntity.getDeviceInfo();
            if (deviceBasicInfo == null) {
                AppLogger.warn(true, TAG, "deviceInfo is null.");
            } else {
                // The firmware row falls back to the software version. For example, firmware ""
                // with software "2.0.1" shows "2.0.1"; TextUtils.isEmpty treats null the same as
                // empty.
                if (TextUtils.isEmpty(deviceBasicInfo.getFirmwareVersion())) {
                    this.mFirmwareItemView.setItemValue(deviceBasicInfo.getSoftwareVersion());
                } else {
                    this.mFirmwareItemView.setItemValue(deviceBasicInfo.getFirmwareVersion());
                }
                // Device types "001" and "061" label the third row as software version; every
                // other type, including null, gets the SDK version label.
                if (TextUtils.equals(deviceBasicInfo.getDeviceType(), "001") || TextUtils.equals(deviceBasicInfo.getDeviceType(), "061")) {
                    this.mslfwareItemView.setItemName(getString(R.string.hw_common_ui_solid_version_software_version));
                } else {
                    this.mslfwareItemView.setItemName(getString(R.string.IDS_hw_common_ui_solid_version_sdk_version));
                }
                // 8 is View.GONE. A bridge record for this product id hides the software row and
                // its separator.
                if (DataBaseApi.getBridgeByProdId(deviceBasicInfo.getProductId()) != null) {
                    this.mslfwareItemView.setVisibility(8);
                    this.mHardwareLine.setVisibility(8);
                }
                // Values are assigned whether or not a row is hidden, so hidden rows still hold
                // their text.
                this.mHardwareItemView.setItemValue(deviceBasicInfo.getHardwareVersion());
                this.mslfwareItemView.setItemValue(deviceBasicInfo.getSoftwareVersion());
                // Protocol type "4", or a product in HIDDEN_PRODUCT_IDS, also hides the software
                // row. None of these checks makes a hidden row visible again.
                if (TextUtils.equals(deviceBasicInfo.getProtType(), "4")) {
                    this.mslfwareItemView.setVisibility(8);
                    this.mHardwareLine.setVisibility(8);
                } else if (DeviceInfoUtils.HIDDEN_PRODUCT_IDS.contains(deviceBasicInfo.getProductId())) {
                    this.mslfwareItemView.setVisibility(8);
                    this.mHardwareLine.setVisibility(8);
                }
                AppBuildHelper.refresh();
            }
        } else if (CustCommUtil.isGlobalRegion()) {
            // Reached only when no entity came in; the looked-up entity is discarded and a warning
            // is logged.
            HomeAppUtils.getEntityByKey("device-info");
            AppLogger.warn(true, TAG, "loadDefaultConfig from MCCache failed.");
        }
        // Versions are queried from the device itself for extenders, MBB and home devices
        boolean shouldQueryDevice = true;
        if (!DeviceUtils.isHuaweiWiFiExTender()) {
            // When the entity carries a non-empty device type, that type decides: anything other
            // than "061" passes. Otherwise DeviceTypeUtils.isMbbDevice decides. For example, type
            // "061" makes this test false, so shouldQueryDevice stays true.
            if (this.mlifeDeviceEntity != null && this.mlifeDeviceEntity.getDeviceInfo() != null && !TextUtils.isEmpty(this.mlifeDeviceEntity.getDeviceInfo().getDeviceType()) ? !TextUtils.equals(this.mlifeDeviceEntity.getDeviceInfo().getDeviceType(), "061") : !DeviceTypeUtils.isMbbDevice()) {
                // Same pattern against "001" and isHomeDevice. Only a non-extender passing both
                // tests skips the request; for example, type "017" sets shouldQueryDevice to
                // false.
                if (this.mlifeDeviceEntity != null && this.mlifeDeviceEntity.getDeviceInfo() != null && !TextUtils.isEmpty(this.mlifeDeviceEntity.getDeviceInfo().getDeviceType()) ? !TextUtils.equals(this.mlifeDeviceEntity.getDeviceInfo().getDeviceType(), "001") : !DeviceTypeUtils.isHomeDevice()) {
                    shouldQueryDevice = false;
                }
            }
        }
        if (shouldQueryDevice) {
            HomeAppUtils.getEntityByKey("device-info");
            AppLogger.warn(true, TAG, "loadDefaultConfig from MCCache failed.");
            // A successful response overwrites the locally filled rows. A model of another class,
            // or a non-zero error code, leaves them unchanged.
            RequestManager.getInstance().requestDeviceInfo(new DeviceResponseCallback() {
                @Override
                public void onResponse(BaseEntityModel baseEntityModel) {
                    if (baseEntityModel instanceof DeviceInfoResponseEntityModel) {
                        DeviceInfoResponseEntityModel deviceInfoResponseEntityModel = (DeviceInfoResponseEntityModel) baseEntityModel;
                        if (deviceInfoResponseEntityModel.getErrorCode() == 0) {
                            // The firmware row takes the response's software version, the same
                            // value the software row gets.
                            DeviceFirmwareInfoActivity.this.mFirmwareItemView.setItemValue(deviceInfoResponseEntityModel.getSoftwareVersion());
                            DeviceFirmwareInfoActivity.this.mHardwareItemView.setItemValue(deviceInfoResponseEntityModel.getHardwareVersion());
                            DeviceFirmwareInfoActivity.this.mslfwareItemView.setItemValue(deviceInfoResponseEntityModel.getSoftwareVersion());
                        }
                    }
                }
            });
        }
        // Smart speakers lose the hardware row; this check runs on every path, including when
        // mlifeDeviceEntity is null.
        if (ProductUtils.isSmartSpeaker(this.mlifeDeviceEntity)) {
            this.mHardwareItemView.setVisibility(8);
        }
        this.mAppBar.setAppBarListener(new HwAppBar.AppBarListener() {
            @Override
            public void onCancelClick() {
                // Cancel closes the screen through the overridden finish, so the cleaner runs.
                DeviceFirmwareInfoActivity.this.finish();
            }
        });
        // The status bar color is set last, to the common background color.
        changeAbStatusBar(ContextCompat.getColor(this, R.color.common_emui_background_color));
    }

    /**
     * Runs on every configuration change and sets the app bar top margin to 16 each time.
     */
    public final void updateLayout() {
        // Both separators are passed 0 by DeviceLayoutUtils.setViewMargins on each call.
        DeviceLayoutUtils.setViewMargins((View) this.mLine, 0);
        DeviceLayoutUtils.setViewMargins((View) this.mHardwareLine, 0);
        HwAppBar hwAppBar = this.mAppBar;
        // The top margin is applied only when the app bar exists and its params are LinearLayout
        // params. setLayoutParams is needed for the changed margin to take effect.
        if (hwAppBar != null) {
            ViewGroup.LayoutParams layoutParams = hwAppBar.getLayoutParams();
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) layoutParams).topMargin = 16;
                this.mAppBar.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        updateLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StatusBarHelper statusBarHelper = this.mStatusBarHelper;
        // The helper created in onCreate is released once the base teardown has run.
        if (statusBarHelper != null) {
            statusBarHelper.release();
        }
    }
}
