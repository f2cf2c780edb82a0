/*
 * Supports the manual NFC device-adding flow. It checks that NFC is on and the network is up, and
 * looks up a wallet pass type id for a product in the device list table. Prompts are shown through
 * one shared CustomDialog, and the confirm and wallet dialogs first dismiss whatever mDialog
 * holds, so only the newest of them is showing. Confirming the wallet dialog rechecks the network,
 * then opens a VIEW URI built from the base URL and product type, or shows an install prompt when
 * the wallet app is missing.
 */
package com.huawei.smarthome.deviceadd.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import cafebabe.AppInstallChecker;
import cafebabe.AppLogger;
import cafebabe.StringUtils2;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.deviceadd.entity.WalletToCloudEntity;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceInfoSettingActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.wallet.hmspass.service.WalletCardInfo;

import java.util.ArrayList;
import java.util.List;

public class HandAddNfcDeviceHelper {
    private static final String TAG = "HandAddNfcDeviceHelper";

    /**
     * Starts as an empty string and is passed unchanged to the device name lookup and as the
     * deviceid extra.
     */
    public String mDeviceId = "";

    public String mProductId;

    public String mDisplayName;

    public String walletPassTypeId;

    public Context mContext;

    /**
     * The single dialog slot used by all three show methods; each new dialog replaces the
     * reference held here.
     */
    public CustomDialog mDialog;

    public List<WalletCardInfo> walletCards;

    public List<AiLifeDeviceEntity> deviceList;

    public FragmentActivity mFragmentActivity;

    public WalletToCloudEntity walletEntity;

    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * mFragmentActivity stays null when the context is not a FragmentActivity, so code reading
     * that field must allow for null.
     */
    public HandAddNfcDeviceHelper(Context context) {
        mContext = context;
        walletCards = new ArrayList<>();
        if (mContext instanceof FragmentActivity) {
            mFragmentActivity = (FragmentActivity) mContext;
        }
    }

    /**
     * The phone has NFC and it is switched on; otherwise the caller stops.
     */
    public final boolean isNfcAvailable() {
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(mContext);
        // A present but disabled adapter is treated the same as no adapter; only a warning is
        // logged, with no toast, unlike checkNetworkConnected.
        if (nfcAdapter == null || !nfcAdapter.isEnabled()) {
            AppLogger.warn(true, TAG, "nfc is not available");
            return false;
        }
        return true;
    }

    public final boolean checkNetworkConnected() {
        int networkType = NetworkUtil.getConnectedType();
        // A connected type of -1 is the only value read as offline; the toast is shown here, so
        // callers just stop on false.
        if (networkType == -1) {
            AppLogger.warn(true, TAG, "network is error");
            ToastUtil.showToast(mContext, R.string.vmall_net_not_connect);
            return false;
        }
        return true;
    }

    public final String getWalletPassTypeId(String productId) {
        // The product id serves as the lookup key. When no row exists the empty string is
        // returned, and jumpToHuaweiPay then appends nothing, leaving the URI equal to baseUrl.
        MainHelpEntity deviceListTable = DeviceListManager.getDeviceListTableByDeviceId(productId);
        if (deviceListTable != null) {
            String walletPassTypeId = deviceListTable.getWalletPassTypeId();
            return walletPassTypeId;
        }
        AppLogger.warn(true, TAG, "deviceListTable is null");
        return "";
    }

    // 提示弹窗
    public final void showConfirmDialog(int resId, final boolean isStartSetting,
        final String proId) {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setMessage(resId);
        builder.style = CustomDialog.Style.NORMAL_NEW_NO_TITLE;
        builder.messageGravity = Gravity.CENTER_HORIZONTAL;
        builder.cancelable = false;
        builder.setPositiveButton(R.string.nfc_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (isStartSetting) {
                    // 添加设备信息设置
                    mDisplayName = GetDeviceInfoUtils.getCurrentDeviceName(
                        mProductId, mDeviceId);
                    // CLEAR_TOP with SINGLE_TOP reuses a settings screen already in the task,
                    // closing the screens above it, instead of stacking a second copy.
                    Intent newIntent = StringUtils2.flaggedIntent(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    newIntent.setClassName(mContext.getPackageName(),
                        AddDeviceInfoSettingActivity.class.getName());
                    newIntent.putExtra("displayname", mDisplayName);
                    newIntent.putExtra("proId", proId);
                    newIntent.putExtra("deviceid", mDeviceId);
                    mContext.startActivity(newIntent);
                }
            }
        });
        mDialog = builder.create();
        mDialog.show();
    }

    /**
     * Unlike the other two show methods, nothing already in mDialog is dismissed first; the
     * non-cancelable progress dialog is closed later through mDialog.
     */
    public final void showProgressDialog(int resId) {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setMessage(resId);
        builder.style = CustomDialog.Style.PROGRESS;
        builder.cancelable = false;
        mDialog = builder.create();
        mDialog.show();
    }

    /**
     * Cancel only logs. Confirm stops when offline, since checkNetworkConnected has already shown
     * its toast, and otherwise hands baseUrl and productType to jumpToHuaweiPay.
     */
    public final void showJumpToWalletDialog(String message, String confirmText, String baseUrl,
        String productType) {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setMessage(message);
        builder.style = CustomDialog.Style.NORMAL_NEW_NO_TITLE;
        builder.messageGravity = Gravity.CENTER_HORIZONTAL;
        builder.cancelable = false;
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                AppLogger.info(true, TAG, "cancel to jump to huawei pay");
            }
        });
        builder.setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                AppLogger.info(true, TAG, "ready to jump to huawei pay");
                if (!checkNetworkConnected()) {
                    return;
                }
                jumpToHuaweiPay(baseUrl, productType);
            }
        });
        mDialog = builder.create();
        mDialog.show();
    }

    // 跳转华为钱包，未安装时提示安装
    private void jumpToHuaweiPay(String baseUrl, String productType) {
        if (AppInstallChecker.getInstance().isAppInstalled("com.huawei.wallet")) {
            String uriString;
            // Types 204H and 2EQ3 share one fixed pass suffix and 21CW has its own; for example
            // 204H gives baseUrl followed by hwpass.devicekey.smartluggage. Any other type appends
            // the pass type id found with the product type as key.
            if (TextUtils.equals(productType, "204H") || TextUtils.equals(productType, "2EQ3")) {
                uriString = StringUtils2.concat(baseUrl, "hwpass.devicekey.smartluggage");
            } else if (TextUtils.equals(productType, "21CW")) {
                uriString = StringUtils2.concat(baseUrl, "hwpass.devicekey.samsonite");
            } else {
                uriString = StringUtils2.newBuilder(baseUrl).append(getWalletPassTypeId(productType)).toString();
            }
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uriString));
            try {
                // The intent is started only from an Activity context, with request code 1007 so
                // the result reaches that activity's onActivityResult; from any other context
                // nothing is launched.
                if (mContext instanceof Activity) {
                    ((Activity) mContext).startActivityForResult(intent, 1007);
                }
            } catch (ActivityNotFoundException e) {
                // Reached when no installed app handles the URI; the failure is only logged.
                AppLogger.error(true, TAG, "Jump to Wallet error");
            }
        } else {
            // Passing false makes the install prompt a plain notice whose button opens no screen.
            showConfirmDialog(R.string.nfc_need_install_wallet, false, "");
        }
    }

}
