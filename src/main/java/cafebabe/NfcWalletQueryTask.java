/*
 * Queries the wallet for passes bound to an NFC device model. Then, on the helper's main handler,
 * it either explains why nothing came back or looks for a wallet card whose lock is not yet among
 * the home's devices. Results travel through fields on the shared HandAddNfcDeviceHelper: the
 * query sets walletCards and walletPassTypeId, and the main-thread step sets deviceList and
 * walletEntity. When a card qualifies, any open dialog is closed and a register prompt replaces
 * it; otherwise the user is offered a jump into the wallet to add a card.
 */
package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.deviceadd.entity.WalletQueryRequestEntity;
import com.huawei.smarthome.deviceadd.entity.WalletRequestEntity;
import com.huawei.smarthome.deviceadd.entity.WalletToCloudEntity;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.utils.HandAddNfcDeviceHelper;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.wallet.hmspass.service.WalletCardInfo;
import com.huawei.wallet.hmspass.service.WalletPassApiResponse;
import com.hw.passsdk.WalletPassApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包查询
 */
public class NfcWalletQueryTask implements Runnable {
    public final HandAddNfcDeviceHelper helper;

    public final String model;

    public NfcWalletQueryTask(HandAddNfcDeviceHelper helper, String model) {
        this.helper = helper;
        this.model = model;
    }

    /**
     * The wallet query runs on the thread that calls run; only the handling of its result is
     * posted to mainHandler.
     */
    @Override
    public void run() {
        WalletRequestEntity requestEntity = new WalletRequestEntity();
        // Two models share one fixed pass type and a third has its own; every other model gets its
        // pass type from helper.getWalletPassTypeId.
        if (!TextUtils.equals(model, "204H") && !TextUtils.equals(model, "2EQ3")) {
            if (TextUtils.equals(model, "21CW")) {
                requestEntity.setPassTypeIdentifier("hwpass.devicekey.samsonite");
            } else {
                requestEntity.setPassTypeIdentifier(helper.getWalletPassTypeId(model));
            }
        } else {
            requestEntity.setPassTypeIdentifier("hwpass.devicekey.smartluggage");
        }
        // Every request asks for reader-id bindings, whatever the model.
        requestEntity.setQueryType("BIND_READER_ID");
        WalletQueryRequestEntity queryRequestEntity = new WalletQueryRequestEntity(requestEntity);
        WalletPassApiResponse response =
            new WalletPassApi(helper.mContext).queryPass(JSON.toJSONString(queryRequestEntity));
        // A null response leaves walletCards and walletPassTypeId holding whatever they held
        // before this run.
        if (response == null) {
            AppLogger.warn(true, "HandAddNfcDeviceHelper", "walletPassApiResponse is null");
        } else {
            helper.walletCards = response.getCardInfoList();
            // walletPassTypeId receives the response's return code, which the posted step reads as
            // the failure reason.
            helper.walletPassTypeId = response.getReturnCode();
        }
        helper.mainHandler.post(new Runnable() {
            public void run() {
                // Any dialog held in helper.mDialog is dismissed before a prompt is chosen.
                if (helper.mDialog != null) {
                    helper.mDialog.dismiss();
                }

                AppLogger.info(true, "HandAddNfcDeviceHelper",
                    "start to handle data");
                if (helper.walletCards == null || helper.walletCards.isEmpty()) {
                    // 1.需要处理钱包查询失败原因
                    if (TextUtils.isEmpty(helper.walletPassTypeId)) {
                        AppLogger.warn(true, "HandAddNfcDeviceHelper",
                            "both cardInfoList and returnCode are null");
                        helper.showConfirmDialog(R.string.wallet_version_too_low, false, "");
                        return;
                    }
                    // 2.根据失败原因进行提示
                    String walletPassTypeId = helper.walletPassTypeId;
                    int borderCaseCode = -1;
                    // Return codes 93005, 93006 and 93008 map to cases 0, 1 and 2; any other code,
                    // such as 12345, falls to the default add-card prompt.
                    switch (walletPassTypeId) {
                        case "93005":
                            borderCaseCode = 0;
                            break;
                        case "93006":
                            borderCaseCode = 1;
                            break;
                        case "93008":
                            borderCaseCode = 2;
                            break;
                        default:
                            borderCaseCode = -1;
                            break;
                    }
                    switch (borderCaseCode) {
                        case 0:
                            AppLogger.warn(true, "HandAddNfcDeviceHelper",
                                "query wallet param is null.");
                            helper.showConfirmDialog(R.string.search_nfc_fail, false, "");
                            break;
                        case 1:
                            AppLogger.warn(true, "HandAddNfcDeviceHelper",
                                "wallet version is too low.");
                            helper.showConfirmDialog(R.string.wallet_version_too_low, false, "");
                            break;
                        case 2:
                            AppLogger.warn(true, "HandAddNfcDeviceHelper",
                                "not agree wallet license");
                            // Case 2 opens the wallet's open-wallet action; the default case below
                            // opens its add-card action. Both are opened for this model.
                            helper.showJumpToWalletDialog(AppContextHelper.getStringById(R.string.no_wallet_license),
                                AppContextHelper.getStringById(R.string.nfc_set_config),
                                "wallet://com.huawei.wallet/thirdopenwallet?action=com.huawei.wallet.action.openwallet&passtype=",
                                model);
                            break;
                        default:
                            AppLogger.info(true, "HandAddNfcDeviceHelper",
                                "there is no data in wallet, need to jump to wallet");
                            helper.showJumpToWalletDialog(AppContextHelper.getStringById(R.string.no_data_from_wallet),
                                AppContextHelper.getStringById(R.string.nfc_add),
                                "wallet://com.huawei.wallet/thirdopenwallet?action=com.huawei.wallet.action.addcard&passtype=",
                                model);
                    }
                } else {
                    // 3.钱包数据同步给云端进行处理
                    List<AiLifeDeviceEntity> deviceList = SharedHelpers.logNewSizedList(true,
                        "HandAddNfcDeviceHelper", new Object[]{"get deviceList"}, 0);
                    String curHomeId = DataBaseApi.getCurrentHomeId();
                    String userId = DataBaseApi.getInternalStorage("last_id");
                    if (!TextUtils.isEmpty(curHomeId) && !TextUtils.isEmpty(userId)) {
                        ArrayList<DeviceInfoTable> deviceInfoTables = DataBaseApi.getDeviceInfo(userId, curHomeId);
                        if (deviceInfoTables != null) {
                            deviceList = AiLifeDeviceApi.toAiLifeDevices(deviceInfoTables);
                            DeviceHelper.fillDeviceNameIfEmpty(deviceList);
                        }
                    }
                    // Stored on the helper; the loop below reads it back from there.
                    helper.deviceList = deviceList;

                    // 获取需要上传的钱包数据
                    AppLogger.info(true, "HandAddNfcDeviceHelper",
                        "need to collect register passid");
                    // Cards are checked in order, and the loop stops at the first card that needs
                    // registering, so at most one card is chosen per run.
                    for (WalletCardInfo walletCardInfo : helper.walletCards) {
                        if (walletCardInfo == null) {
                            continue;
                        }
                        String deviceSn = walletCardInfo.getLockID();
                        String status = walletCardInfo.getStatus();
                        AppLogger.info(true, "HandAddNfcDeviceHelper",
                            "curLockId is ", SecurityHelper.maskSensitive(deviceSn));
                        // Lock ids shorter than 16 characters are skipped, because the match below
                        // compares only their first 16 characters.
                        if (deviceSn == null || TextUtils.isEmpty(deviceSn) || deviceSn.length() < 16) {
                            continue;
                        }
                        // 对钱包中设备进行检测并启动上传流程，一旦检测到需要上传就进行上传并退出钱包检测，如果全部保存到云端则不进行上传
                        List<AiLifeDeviceEntity> deviceEntityList = helper.deviceList;
                        // With no known devices, the first card with a usable lock id is chosen
                        // without any comparison.
                        if (deviceEntityList == null || deviceEntityList.isEmpty()) {
                            AppLogger.info(true, "HandAddNfcDeviceHelper",
                                "DeviceList is null");
                            helper.walletEntity = new WalletToCloudEntity();
                            helper.walletEntity.setLockId(deviceSn);
                            helper.walletEntity.setStatus(status);
                            break;
                        }

                        // Counts devices whose serial differs from the card's. Null entries and
                        // entries without device info are skipped and not counted.
                        int compareCount = 0;
                        // 判断sn是否相等，如果sn不相等继续循环比较直到遍历完，如果相等则跳出循环准备遍历下一个设备
                        for (AiLifeDeviceEntity cloudDevItem : helper.deviceList) {
                            // 判断云端数据有效性
                            if (cloudDevItem == null) {
                                continue;
                            }
                            DeviceInfoEntity cloudDeviceEntity = cloudDevItem.getDeviceInfo();
                            if (cloudDeviceEntity == null) {
                                AppLogger.warn(true, "HandAddNfcDeviceHelper",
                                    "deviceInfoEntity is null");
                                continue;
                            }
                            String cloudSn = cloudDeviceEntity.getSn();
                            // Example: the lock id 0123456789ABCDEF99 is compared as
                            // 0123456789ABCDEF, and a device with that serial ends the scan for
                            // this card.
                            if (TextUtils.equals(cloudSn, deviceSn.substring(0, 16))) {
                                AppLogger.info(true, "HandAddNfcDeviceHelper",
                                    "the same device");
                                break;
                            } else {
                                // 记录不相等的次数便于在结束循环后判断是否需要存入钱包数据
                                compareCount++;
                            }
                        }

                        // 如果比较值等于设备列表长度则代表该钱包数据需要注册到云端
                        if (compareCount == helper.deviceList.size()) {
                            AppLogger.info(true, "HandAddNfcDeviceHelper",
                                "have find need to register lock");
                            helper.walletEntity = new WalletToCloudEntity();
                            helper.walletEntity.setLockId(deviceSn);
                            helper.walletEntity.setStatus(status);
                            break;
                        }
                    }

                    // 当遍历完成后没有上传数据则直接跳转钱包添加
                    if (helper.walletEntity == null) {
                        AppLogger.warn(true, "HandAddNfcDeviceHelper",
                            "there are not new package to register");
                        helper.showJumpToWalletDialog(AppContextHelper.getStringById(R.string.no_data_from_wallet),
                            AppContextHelper.getStringById(R.string.nfc_add),
                            "wallet://com.huawei.wallet/thirdopenwallet?action=com.huawei.wallet.action.addcard&passtype=",
                            model);
                        return;
                    }

                    // The old dialog is dismissed and cleared before dialogHelper replaces
                    // helper.mDialog with the register prompt.
                    if (helper.mDialog != null) {
                        if (helper.mDialog.isShowing()) {
                            helper.mDialog.dismiss();
                        }
                        helper.mDialog = null;
                    }

                    dialogHelper();
                }
            }

            // Builds a dialog that has no title and cannot be cancelled. Its cancel button is
            // handled by NfcCancelListener and its register button by NfcRegisterListener for this
            // model. The dialog is kept in helper.mDialog so later steps can dismiss it.
            private void dialogHelper() {
                CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(helper.mContext);
                dialogBuilder.message = AppContextHelper.getStringById(R.string.has_data_from_wallet);
                dialogBuilder.style = CustomDialog.Style.NORMAL_NEW_NO_TITLE;
                dialogBuilder.gravity = 1;
                dialogBuilder.cancelable = false;
                dialogBuilder.setNegativeButton(R.string.cancel, new NfcCancelListener(helper));
                dialogBuilder.setPositiveButton(AppContextHelper.getStringById(R.string.nfc_register),
                    new NfcRegisterListener(helper, model));
                helper.mDialog = dialogBuilder.create();
                helper.mDialog.show();
            }
        });
    }
}
