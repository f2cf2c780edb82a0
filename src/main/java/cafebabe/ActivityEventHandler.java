/*
 * Routes named events from an event bus to an OverseaMainPresenter. Some events become handler
 * messages: connection changes, router login and guide navigation. Others call
 * HomeMbbDeviceControlManager to create, clear, query or save the home MBB card, and a device
 * deletion pops the activity stack back to OverseaMainActivity. onEvent reads the event's name,
 * intent and data once, then runs three independent checks in order, so one event passes through
 * the connection check and both later branch chains.
 */
package cafebabe;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.ModifyDeviceSettingInfo;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.commoversea.ui.OverseaMainActivity;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;

/**
 * Its only state is the presenter; each branch reads the presenter's handler, dialogHelper or
 * activityHelper again on every event and checks the ones it uses for null.
 */
public class ActivityEventHandler implements EventBus.EventListener2 {
    public final OverseaMainPresenter mainActivityHelper;

    public ActivityEventHandler(OverseaMainPresenter p) {
        this.mainActivityHelper = p;
    }

    @Override
    public void onEvent(EventBus.Event2 event) {
        // A null event is logged and dropped before any field is read.
        if (event == null) {
            AppLogger.warn(true, "qi2", "initSubThreadEventCall event is null");
            return;
        }

        OverseaMainPresenter helper = this.mainActivityHelper;
        String name = event.name;
        Intent intent = event.intent;
        AppLogger.info(true, "qi2", "initSubThreadEventCall action is ", name);

        // Both the handler and dialogHelper are needed; if either is missing the event is skipped
        // without a log.
        if ("connecttion_changed".equals(name)
                && helper.handler != null
                && helper.dialogHelper != null) {
            AppLogger.info(true, "qi2", "handleConnectionChange");
            // Posts what=17 with a Bundle holding whether the custom dialog is enabled, evaluated
            // now with argument false.
            Message msg = Message.obtain();
            msg.what = 17;
            Bundle bundle = new Bundle();
            // 判断是否启用自定义弹窗
            bundle.putBoolean("isEnableCustomDialog", helper.dialogHelper.isCustomDialogEnabled(false));
            msg.setData(bundle);
            helper.handler.sendMessage(msg);
        }

        // Second chain: at most one of these five names is handled here, whether or not the
        // connection check above ran.
        if ("account_not_login_router_configure_or_login".equals(name)) {
            if (helper.activityHelper == null) {
                AppLogger.warn(true, "qi2", "mMainActivityHelper is null");
            } else if (intent == null) {
                AppLogger.warn(true, "qi2", "eventIntent is null");
            } else {
                // The entity arrives as a Serializable extra under "entity_key"; safeCast yields
                // null when it is missing or of another type.
                AiLifeDeviceEntity aiLifeDeviceEntity = JsonUtils.safeCast(new SafeIntent(intent).getSerializableExtra("entity_key"), AiLifeDeviceEntity.class);
                if (aiLifeDeviceEntity == null) {
                    AppLogger.warn(true, "qi2", "serializableExtra is abnormal");
                } else {
                    // Local state is disabled as soon as an entity arrives, even if its device
                    // info turns out to be null below.
                    LocalStateManager.setEnabled(false);
                    if (aiLifeDeviceEntity.getDeviceInfo() == null) {
                        AppLogger.warn(true, "qi2", "getDeviceInfo is null");
                    } else {
                        Handler handler3 = helper.handler;
                        if (handler3 != null) {
                            // Pending what=92 messages are removed first, so only the newest
                            // entity is queued.
                            handler3.removeMessages(92);
                            Message msg2 = helper.handler.obtainMessage(92);
                            msg2.obj = aiLifeDeviceEntity;
                            helper.handler.sendMessage(msg2);
                        } else {
                            AppLogger.warn(true, "qi2", "handler is null");
                        }
                    }
                }
            }
        } else if ("create_home_mbb_card".equals(name)) {
            // A non-empty stored device id means a card already exists, so creation is skipped.
            if (!TextUtils.isEmpty(HomeMbbDeviceControlManager.getHomeMbbDeviceId())) {
                AppLogger.warn(true, "qi2", "tryToCreateRouterCardInfo no need create");
            } else {
                int connectType = DataBaseApi.getConnectType();
                // Only connect types 3 and 5 lead to creation; any other value is logged with its
                // number.
                if (connectType != 3 && connectType != 5) {
                    AppLogger.warn(true, "qi2", "tryToCreateRouterCardInfo connectType = ", Integer.valueOf(connectType));
                } else {
                    HomeMbbDeviceControlManager.setHomeMbbDeviceInfo("online", NetworkUtils.getNetworkInfo(AppContextHelper.getAppContext()), new RouterCardResultListener(helper), false);
                }
            }

        } else if ("clear_home_mbb_info".equals(name)) {
            // Clearing is skipped while the stored "is_hilink_guiding" value equals "true"; any
            // other value, including a missing one, clears with reason "WIFI_SWITCH".
            if (!TextUtils.equals(DataBaseApi.getInternalStorage("is_hilink_guiding"), "true")) {
                AppLogger.info(true, "qi2", "HOME&&MBB del home&&mbb info CLEAR_REASON_WIFI");
                HomeMbbDeviceControlManager.clearHomeMbbDeviceInfo("WIFI_SWITCH");
            }
        } else if ("get_device_capability".equals(name)) {
            // The capability query runs only in the global region.
            if (CustCommUtil.isGlobalRegion()) {
                HomeMbbDeviceControlManager.getCurrentMbbDeviceCapability();
            }

        } else if ("save_home_mbb_card".equals(name)) {
            // Non-String data, including null, is passed on as an empty string.
            HomeMbbDeviceControlManager.saveDataAfterLoginSuccess(event.data instanceof String ? (String) event.data : "");
        }

        // Third chain, evaluated regardless of the two above.
        if ("wlan_loading_to_hilink_guide".equals(name)) {
            boolean isFromAddDevice = false;
            String productId = null;
            // Without an intent the defaults are isFromAddDevice false and a null product id.
            if (intent != null) {
                isFromAddDevice = intent.getBooleanExtra("key_from_add_device", false);
                productId = intent.getStringExtra("key_device_product_id");
            }

            AppLogger.info(true, "qi2",
                    "wlan_loading_to_hilink_guide isFromAddDevice =", Boolean.valueOf(isFromAddDevice), "&prodId =", productId);
            Handler handler5 = helper.handler;
            if (handler5 != null) {
                // Posts what=85 with arg1 1 or 0 for isFromAddDevice and the product id as obj;
                // with a null handler nothing is sent.
                Message msg3 = handler5.obtainMessage();
                msg3.arg1 = isFromAddDevice ? 1 : 0;
                msg3.obj = productId;
                msg3.what = 85;
                helper.handler.sendMessage(msg3);
            }

        } else if ("devicechange".equals(name)) {
            // Only a DeviceChangeEvent carries setting info; other events with this name are logged
            // and ignored.
            if (!(event instanceof DeviceChangeEvent)) {
                AppLogger.info(true, "qi2", "not DeviceSettingActivity.DeviceChangeEvent, return.");
            } else {
                ModifyDeviceSettingInfo modifyDeviceSettingInfo = ((DeviceChangeEvent) event).settingInfo;
                // Only settings changes that deleted a device go further.
                if (modifyDeviceSettingInfo == null || !modifyDeviceSettingInfo.isHasDeletedDevice()) {
                    AppLogger.info(true, "qi2", "modifyInfo is null or isHasDeletedDevice is false, return.");
                    return;
                }

                HiLinkDeviceEntity deviceInfo = modifyDeviceSettingInfo.getDeviceInfo();

                if (deviceInfo == null || deviceInfo.getDeviceInfo() == null) {
                    AppLogger.info(true, "qi2", "deviceInfo is null, return.");
                    return;
                }

                // Only a local card device pops the stack.
                if (ApScanSupport.isNotLocalCardDevice(modifyDeviceSettingInfo.getDeviceInfo().getDeviceId())) {
                    AppLogger.info(true, "qi2", "not local card device, return.");
                    return;
                }

                AppLogger.info(true, "qi2", "delete local card device, pop to OverseaMainActivity .");
                // Finishes every activity above OverseaMainActivity, so it becomes the top screen.
                LiveActivityStack.getInstance().finishActivitiesAbove(OverseaMainActivity.class.getName());
            }
        } else {
            // Reached for every name other than the two above, including names already handled by
            // the earlier checks.
            AppLogger.warn(true, "qi2", "initSubThreadEventCall other event");
        }

    }
}
