/*
 * Shows a device's network details (SSID, signal intensity, RSSI, IP and BSSID) in a list of
 * detail rows. onCreate reads the device from the launching intent and seeds mNetworkInfo from its
 * "netInfo" service. It then asks BackgroundWorker for fresh properties and shows a loading
 * dialog. Every result goes through sendNetInfoMessage into MessageHandler on the main looper,
 * which fills the rows and closes the dialog. A delayed message closes the dialog with a toast if
 * no result has closed it first. onDestroy clears the handler so late callbacks do nothing.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import cafebabe.AppBarBackListener;
import cafebabe.BackgroundWorker;
import cafebabe.ListUtils;
import cafebabe.Logger;
import cafebabe.BaseResultCallback;
import cafebabe.StatusBarHelper;
import cafebabe.WindowUtils;

import com.huawei.app.devicecontrol.view.DeviceDetailItemView;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.entity.servicetype.NetworkInfoEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.common.ui.view.SimpleLoadDialog;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

/**
 * The activity is its own click listener, but onCreate registers it only on the intensity row.
 */
public class DeviceNetInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Compared against the first four dot-separated parts of the device software version, joined
     * without dots.
     */
    private static final long LONG_SOFTWARE_VERSION_2 = 9010331L;
    private static final String PRODUCT_ID = "113E";
    /**
     * A regular expression for String.split, so the dot is escaped to match only a literal dot.
     */
    private static final String SPLIT_STRING = "\\.";
    public static final String TAG = DeviceNetInfoActivity.class.getSimpleName();
    public HwAppBar mAppBar;
    public AiLifeDeviceEntity mDevice;
    public Handler mHandler;
    public DeviceDetailItemView mIntensityView;
    public ImageView mIntensityViewLine;
    public SimpleLoadDialog mLoadDialog;
    public NetworkInfoEntity mNetworkInfo;
    public DeviceDetailItemView mRssiView;
    public ImageView mRssiViewLine;
    public DeviceDetailItemView mSsidView;
    public ImageView mSsidViewLine;
    public StatusBarHelper mUiHelper;
    public DeviceDetailItemView mWifiBssid;
    public DeviceDetailItemView mWifiIp;
    public ImageView mWifiIpLine;
    /**
     * Holds the app bar's top margin as first read from the layout; -1 means it has not been read
     * yet.
     */
    private int mAppBarBaseTopMargin = -1;

    /**
     * Runs on the main looper, so row updates happen on the UI thread whichever thread sent the
     * message. It handles only 1001 (a result) and 1002 (the timeout).
     */
    public class MessageHandler extends Handler {
        public MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            String ssidText;
            String softwareVersion;
            super.handleMessage(message);
            if (message == null) {
                return;
            }
            // A timeout (1002) toasts only when the dialog is still open, so it is silent once a
            // result has arrived.
            if (message.what != 1001) {
                if (message.what == 1002) {
                    Dialog loadDialog = DeviceNetInfoActivity.this.mLoadDialog;
                    if (loadDialog != null && loadDialog.isShowing()) {
                        DeviceNetInfoActivity.this.mLoadDialog.dismiss();
                        ToastUtil.showToast(R.string.hw_common_device_modify_location_time_out_tip);
                    }
                }
                return;
            }
            Object payload = message.obj;
            // A 1001 message whose payload is null, as when no network info was ever parsed,
            // leaves the rows untouched but still closes the dialog.
            if (payload instanceof NetworkInfoEntity) {
                DeviceNetInfoActivity deviceNetInfoActivity = DeviceNetInfoActivity.this;
                if (deviceNetInfoActivity.mDevice == null || deviceNetInfoActivity.mDevice.getDeviceInfo() == null) {
                    softwareVersion = null;
                } else {
                    softwareVersion = deviceNetInfoActivity.mDevice.getDeviceInfo().getSoftwareVersion();
                    Logger.debug(true, DeviceNetInfoActivity.TAG, "softwareVersion = ", softwareVersion);
                }
                // Example: "9.0.1.0331" splits into 9, 0, 1 and 0331, which join to "9010331" and
                // equal the threshold, so the SSID is shown as is. Parts after the fourth are
                // ignored.
                String[] versionParts = softwareVersion != null ? softwareVersion.split(DeviceNetInfoActivity.SPLIT_STRING) : null;
                StringBuilder sb = new StringBuilder();
                // With a null version or fewer than four parts, the builder stays empty and the
                // empty string goes to parseLong.
                if (versionParts != null && versionParts.length >= 4) {
                    sb.append(versionParts[0]);
                    sb.append(versionParts[1]);
                    sb.append(versionParts[2]);
                    sb.append(versionParts[3]);
                }
                long versionNumber = ListUtils.parseLong(sb.toString(), Long.MAX_VALUE);
                Logger.debug(true, DeviceNetInfoActivity.TAG, "longSoftwareVersion = ", Long.valueOf(versionNumber));
                NetworkInfoEntity networkInfoEntity = (NetworkInfoEntity) payload;
                String ssid = networkInfoEntity.getSsid();
                // Below this software version, tabs, line breaks and backslashes in the SSID are shown escaped.
                if (versionNumber >= DeviceNetInfoActivity.LONG_SOFTWARE_VERSION_2 || TextUtils.isEmpty(ssid)) {
                    ssidText = ssid;
                } else {
                    StringBuilder escaped = new StringBuilder(32);
                    // Each backslash is doubled, and newline, carriage return and tab become a
                    // backslash followed by n, r or t. All other characters are copied unchanged,
                    // so "a\tb" is shown as a\tb.
                    for (int i = 0; i < ssid.length(); i++) {
                        char charAt = ssid.charAt(i);
                        if (charAt == '\\') {
                            escaped.append("\\\\");
                        } else if (charAt == '\n') {
                            escaped.append('\\');
                            escaped.append("n");
                        } else if (charAt == '\r') {
                            escaped.append('\\');
                            escaped.append("r");
                        } else if (charAt != '\t') {
                            escaped.append(ssid.charAt(i));
                        } else {
                            escaped.append('\\');
                            escaped.append("t");
                        }
                    }
                    ssidText = escaped.toString();
                }
                deviceNetInfoActivity.mSsidView.setItemValue(ssidText);
                // The rows show the intensity as a percentage and the RSSI with a dBm suffix.
                deviceNetInfoActivity.mIntensityView.setItemValue(networkInfoEntity.getIntensity() + "%");
                deviceNetInfoActivity.mRssiView.setItemValue(networkInfoEntity.getRssi() + "dBm");
                deviceNetInfoActivity.mWifiIp.setItemValue(networkInfoEntity.getIp());
                deviceNetInfoActivity.mWifiBssid.setItemValue(networkInfoEntity.getBssid());
            }
            // Reached for every 1001 message, whatever its payload.
            Dialog loadDialog = DeviceNetInfoActivity.this.mLoadDialog;
            if (loadDialog != null && loadDialog.isShowing()) {
                DeviceNetInfoActivity.this.mLoadDialog.dismiss();
            }
        }
    }

    @Override
    public String getSupportRegion() {
        return "ZH|FOREIGNCLOUD";
    }

    @Override
    public boolean isDefaultFontSize() {
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.no_animation, R.anim.animation_close_exit);
    }

    /**
     * Asks for the "netInfo" property. The callback replaces mNetworkInfo only on error code 0
     * with a non-empty String that is not "{}". Otherwise the earlier value, possibly from the
     * intent, is sent again. In every case a 1001 message follows.
     */
    public final void requestNetInfo() {
        BackgroundWorker.getInstance().getDevicePropertyFromMqtt(this.mDevice, new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String msg, Object data) {
                Logger.info(true, DeviceNetInfoActivity.TAG, "errorCode = ", Integer.valueOf(errorCode));
                if (errorCode == 0 && data instanceof String) {
                    String json = (String) data;
                    if (!TextUtils.isEmpty(json) && !TextUtils.equals(json, "{}")) {
                        DeviceNetInfoActivity.this.mNetworkInfo = new NetworkInfoEntity();
                        DeviceNetInfoActivity.this.mNetworkInfo.parseJsonData(json);
                    }
                }
                DeviceNetInfoActivity.this.sendNetInfoMessage();
            }
        }, "netInfo", false);
        HiLinkDeviceEntity hiLinkDeviceEntity = this.mDevice;
        // For this product ID, the info already held is also shown at once, without waiting for
        // the callback, so the handler may fill the rows twice.
        if (hiLinkDeviceEntity != null && TextUtils.equals(hiLinkDeviceEntity.getProdId(), PRODUCT_ID)) {
            Logger.info(true, TAG, "show local netinfo");
            sendNetInfoMessage();
        }
    }

    /**
     * Does nothing once onDestroy has cleared mHandler, so a callback arriving after destruction
     * posts nothing. The payload is whatever mNetworkInfo holds when this runs.
     */
    public final void sendNetInfoMessage() {
        Handler handler = this.mHandler;
        if (handler != null) {
            Message message = Message.obtain();
            message.what = 1001;
            message.obj = this.mNetworkInfo;
            this.mHandler.sendMessage(message);
        }
    }

    /**
     * Takes the first non-null service with ID "netInfo" and non-null data, parses it into a fresh
     * mNetworkInfo and stops. A null device, or a device without such a service, leaves
     * mNetworkInfo as it was.
     */
    public final void parseNetInfo(AiLifeDeviceEntity aiLifeDeviceEntity) {
        if (aiLifeDeviceEntity == null) {
            return;
        }
        List<ServiceEntity> services = aiLifeDeviceEntity.getServices();
        if (services == null || services.isEmpty()) {
            Logger.info(true, TAG, "services is null or empty");
            return;
        }
        Iterator<ServiceEntity> it = services.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ServiceEntity next = it.next();
            if (next != null && TextUtils.equals(next.getServiceId(), "netInfo") && next.getData() != null) {
                this.mNetworkInfo = new NetworkInfoEntity();
                this.mNetworkInfo.parseJsonData(next.getData());
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The status bar helper is set up before super.onCreate, and large screens are adapted at
        // that point too.
        this.mUiHelper = new StatusBarHelper();
        this.mUiHelper.init(this, true, true, false);
        if (WindowUtils.isLargeScreen(this)) {
            this.mUiHelper.adaptLargeScreen((Context) this);
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_device_net_info);
        // Created before the intent check, so onDestroy has a handler to clear even when the
        // activity finishes straight away.
        this.mHandler = new MessageHandler(getMainLooper());
        Intent intent = getIntent();
        if (intent == null) {
            Logger.info(true, TAG, "intent is null");
            finish();
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        Serializable serializableExtra = safeIntent.getSerializableExtra("transfer_device");
        if (serializableExtra instanceof AiLifeDeviceEntity) {
            this.mDevice = (AiLifeDeviceEntity) serializableExtra;
            parseNetInfo(this.mDevice);
        }
        // Parsed after "transfer_device", so a netInfo service found in this extra overwrites the
        // one taken from the device.
        Serializable serializableExtra2 = safeIntent.getSerializableExtra("netInfo");
        if (serializableExtra2 != null && (serializableExtra2 instanceof AiLifeDeviceEntity)) {
            parseNetInfo((AiLifeDeviceEntity) serializableExtra2);
        }
        // Requested before the views are looked up. This works because results reach the rows only
        // through the main-looper handler, whose messages run after onCreate returns.
        requestNetInfo();
        this.mAppBar = (HwAppBar) findViewById(R.id.device_net_info_appbar_rl);
        this.mAppBar.setAppBarListener(new AppBarBackListener(this));
        this.mSsidView = (DeviceDetailItemView) findViewById(R.id.hw_other_device_detail_info_ssid);
        this.mIntensityView = (DeviceDetailItemView) findViewById(R.id.hw_other_device_detail_info_intensity);
        this.mIntensityView.setOnClickListener(this);
        this.mRssiView = (DeviceDetailItemView) findViewById(R.id.hw_other_device_detail_info_rssi);
        this.mWifiIp = (DeviceDetailItemView) findViewById(R.id.hw_other_device_detail_info_ip);
        this.mWifiBssid = (DeviceDetailItemView) findViewById(R.id.hw_other_device_detail_info_bssid);
        this.mSsidViewLine = (ImageView) findViewById(R.id.ssid_line);
        this.mIntensityViewLine = (ImageView) findViewById(R.id.intensity_line);
        this.mRssiViewLine = (ImageView) findViewById(R.id.rssi_line);
        this.mWifiIpLine = (ImageView) findViewById(R.id.ip_line);
        if (CustCommUtil.isChinaRegion()) {
            this.mSsidView.setItemName(getString(R.string.hw_otherdevices_setting_item_device_net_ssid_china_region));
            this.mIntensityView.setItemName(getString(R.string.hw_otherdevices_setting_item_device_net_dens_china_region));
        } else {
            this.mSsidView.setItemName(getString(R.string.hw_otherdevices_setting_item_device_net_ssid));
            this.mIntensityView.setItemName(getString(R.string.hw_otherdevices_setting_item_device_net_dens));
        }
        HiLinkDeviceEntity hiLinkDeviceEntity = this.mDevice;
        // For devices without Wi-Fi, the SSID, intensity, RSSI and BSSID rows and four separator
        // lines are set to View.GONE (8). The IP row stays visible.
        if (hiLinkDeviceEntity != null && DeviceUtils.isDeviceWithoutWifi(hiLinkDeviceEntity.getProdId())) {
            this.mSsidView.setVisibility(8);
            this.mIntensityView.setVisibility(8);
            this.mRssiView.setVisibility(8);
            this.mWifiBssid.setVisibility(8);
            this.mSsidViewLine.setVisibility(8);
            this.mIntensityViewLine.setVisibility(8);
            this.mRssiViewLine.setVisibility(8);
            this.mWifiIpLine.setVisibility(8);
        }
        // The dialog is closed by the first 1001 message, by the timeout, or in onDestroy.
        this.mLoadDialog = new SimpleLoadDialog(this);
        this.mLoadDialog.show();
        changeAbStatusBar(ContextCompat.getColor(this, R.color.common_emui_background_color));
        // The timeout is posted on every creation and is cancelled only at destroy. After a successful result
        // it finds the dialog closed and does nothing.
        this.mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DeviceNetInfoActivity.this.mHandler.sendEmptyMessage(1002);
            }
        }, 10000);
        refreshLayoutMargins();
    }

    /**
     * Called from onCreate and on every configuration change. The separator lines get zero
     * adjusted margins.
     */
    public final void refreshLayoutMargins() {
        WindowUtils.setMarginsAdjusted(this.mSsidViewLine, 0);
        WindowUtils.setMarginsAdjusted(this.mIntensityViewLine, 0);
        WindowUtils.setMarginsAdjusted(this.mRssiViewLine, 0);
        WindowUtils.setMarginsAdjusted(this.mWifiIpLine, 0);
        LinearLayout linearLayout = this.mAppBar;
        if (linearLayout != null) {
            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                // The base margin is read only once, so repeated calls do not pile up. With a base
                // of 24 px, every call sets 40, never 56.
                if (this.mAppBarBaseTopMargin < 0) {
                    this.mAppBarBaseTopMargin = ((LinearLayout.LayoutParams) layoutParams).topMargin;
                }
                ((LinearLayout.LayoutParams) layoutParams).topMargin = this.mAppBarBaseTopMargin + 16;
                this.mAppBar.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        // Tapping intensity asks for fresh data without showing the loading dialog again. Its
        // result refreshes every row.
        if (view.getId() == R.id.hw_other_device_detail_info_intensity) {
            Logger.info(true, TAG, "onClick intensity");
            requestNetInfo();
            return;
        }
        Logger.info(true, TAG, "other view click");
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        refreshLayoutMargins();
    }

    @Override
    public void onDestroy() {
        if (this.mHandler != null) {
            // Passing null removes both the pending timeout runnable and any queued result
            // messages.
            this.mHandler.removeCallbacksAndMessages(null);
            // Clearing the field turns later sendNetInfoMessage calls into no-ops.
            this.mHandler = null;
        }
        if (this.mLoadDialog != null && this.mLoadDialog.isShowing()) {
            this.mLoadDialog.dismiss();
        }
        super.onDestroy();
        // The status bar helper is released after super.onDestroy, the reverse of its setup before
        // super.onCreate.
        StatusBarHelper statusBarHelper = this.mUiHelper;
        if (statusBarHelper != null) {
            statusBarHelper.release();
        }
    }
}
