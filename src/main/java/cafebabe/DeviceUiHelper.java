/*
 * Static helpers for device settings screens. They open related pages with the device or its
 * product id as intent extras. They build and show confirm, loading and list dialogs, and turn
 * numeric error codes from device requests into toasts and status strings. They also send property
 * changes, unbind and unshare requests through background singletons, whose callbacks report back
 * through a Handler message, a result callback or a dispatched change event. The only field is the
 * log tag. The delete flows combine these pieces: the delete dialogs attach
 * DeleteDeviceClickListener to their positive button, and the result helpers set the activity
 * result and post a "devicechange" event.
 */
package cafebabe;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.huawei.app.devicecontrol.activity.devices.DeviceDisclaimerActivity;
import com.huawei.app.devicecontrol.activity.devices.DeviceMalfunctionActivity;
import com.huawei.app.devicecontrol.activity.devices.DeviceNetInfoActivity;
import com.huawei.app.devicecontrol.activity.devices.DeviceSettingActivity;
import com.huawei.app.devicecontrol.activity.devices.DeviceVoiceControlActivity;
import com.huawei.hilink.framework.kit.entity.Device;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.MemberInfoEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.MineDataBaseApi;
import com.huawei.smarthome.common.db.data.bean.deviceprofile.VirtualSubDeviceInfo;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.ModifyDeviceSettingInfo;
import com.huawei.smarthome.common.entity.entity.model.home.AiLifeMemberEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.LoadDialog;
import com.huawei.smarthome.content.speaker.devices.LotDeviceSingleton;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homecommon.ui.view.CommCustomDialog;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homecommon.ui.view.HarmonyStyleDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * UI helpers for device setting screens.
 */
public class DeviceUiHelper {
    
    /**
     * Log tag passed to every Logger2 call in this class and returned by getLogTag.
     */
    private static final String TAG = "py";
    
    public static boolean isViewVisible(android.view.View view) {
        // Only VISIBLE counts; a null view, INVISIBLE or GONE all give false.
        return view != null && view.getVisibility() == android.view.View.VISIBLE;
    }
    
    public static com.huawei.hilink.framework.kit.entity.model.DeviceInfoResponseEntityModel
            parseDeviceInfoModel(String deviceInfoJson) {
        // Null or empty JSON returns null without parsing, so callers must null-check the returned
        // model.
        if (TextUtils.isEmpty(deviceInfoJson)) {
            return null;
        }
        return JsonUtils.parseObject(deviceInfoJson,
                com.huawei.hilink.framework.kit.entity.model.DeviceInfoResponseEntityModel.class);
    }

    /**
     * View disclaimer page.
     */
    public static void openDisclaimerPage(Context context, AiLifeDeviceEntity deviceEntity) {
        if (context == null || deviceEntity == null) {
            return;
        }
        Intent intent = new Intent();
        // The whole device entity goes under "intent_data", and StringUtils2.startActivity
        // receives the target class, this intent and the context's package name.
        intent.putExtra("intent_data", deviceEntity);
        StringUtils2.startActivity(DeviceDisclaimerActivity.class, intent,
                context.getPackageName(), context, intent);
    }

    public static boolean isTypeAllowedForSwitch(AiLifeDeviceEntity deviceEntity) {
        // A missing entity or missing deviceInfo gives false before getDeviceType is read.
        if (deviceEntity == null || deviceEntity.getDeviceInfo() == null) {
            return false;
        }
        // Only device types 001 and 061 qualify, and the device must also be a cloud device,
        // not a local card.
        boolean isValidType = TextUtils.equals(deviceEntity.getDeviceInfo().getDeviceType(),
                "001")
                || TextUtils.equals(deviceEntity.getDeviceInfo().getDeviceType(),
                "061");
        // Example: a device of type "061" for which isNotLocalCardDevice returns false still
        // yields false.
        return isValidType && ApScanSupport.isNotLocalCardDevice(deviceEntity.getDeviceId());
    }

    public static void openMalfunctionPage(Context context, AiLifeDeviceEntity deviceEntity) {
        if (context == null || deviceEntity == null) {
            return;
        }
        // The "faultDetection_code" value from the property map is cast to String; a missing value
        // becomes "" so the bundle extra is never null.
        String errorCode = (String) DeviceDataManager2.getDeviceProperties(deviceEntity)
                .get("faultDetection_code");
        String safeErrorCode = errorCode == null ? "" : errorCode;
        String className = DeviceMalfunctionActivity.class.getCanonicalName();
        Bundle bundle = StringUtils2.createBundle("extra_device_errorcode_id", safeErrorCode);
        // The bundle carries the error code plus the entity serialized to JSON with fastjson, and
        // LiveActivityStack opens the page by its canonical class name rather than a Class
        // reference.
        bundle.putString("transfer_device_info_flag", JSON.toJSONString(deviceEntity));
        LiveActivityStack.getInstance().jumpActivity(context, className, bundle);
    }

    public static boolean isSpecial108Device(AiLifeDeviceEntity deviceEntity) {
        if (deviceEntity == null || deviceEntity.getDeviceInfo() == null) {
            return false;
        }
        // The product id is checked only for device type "006"; for example, product "108Q" with
        // type "001" returns false.
        if (!TextUtils.equals(deviceEntity.getDeviceInfo().getDeviceType(), "006")) {
            return false;
        }
        String productId = deviceEntity.getDeviceInfo().getProductId();
        String[] specialProducts = { "108M", "108Q", "108R" };
        for (String s : specialProducts) {
            if (TextUtils.equals(s, productId)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasNetInfoService(AiLifeDeviceEntity deviceEntity) {
        if (deviceEntity == null) {
            return false;
        }
        // Home-vision devices report false even if they list a netInfo service, because this check
        // runs before the service scan.
        if (ProductUtils.isHomeVisionDevice(deviceEntity)) {
            return false;
        }
        List<ServiceEntity> services = deviceEntity.getServices();
        if (services == null || services.isEmpty()) {
            return false;
        }
        for (ServiceEntity service : services) {
            // Null service entries are skipped, and the first service whose id is exactly
            // "netInfo" ends the scan with true.
            if (service != null && TextUtils.equals(service.getServiceId(), "netInfo")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dismiss a dialog if it is currently showing.
     */
    public static void dismissDialogIfShowing(CustomDialog dialog) {
        if (dialog == null) {
            return;
        }
        // Dismissing only when showing means a call on an already dismissed dialog does nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void resetLocalDeviceState() {
        LocalStateManager.onUrlChanged("");
        ToastUtil.cancel();
        AppContext2.getInstance().notifyAppStateChanged(190001);
    }

    public static String getDeviceNameOrEmpty(AiLifeDeviceEntity deviceEntity) {
        // A null entity gives ""; otherwise the entity's name is returned without a null check.
        if (deviceEntity != null) {
            return deviceEntity.getDeviceName();
        }
        return "";
    }

    public static void openMainActivity(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = StringUtils2.createIntent(603979776);
        // The main activity is addressed by its class name string inside this app's package; the
        // intent flags come from StringUtils2.createIntent.
        intent.setClassName(context.getPackageName(), "com.huawei.smarthome.activity.MainActivity");
        context.startActivity(intent);
    }

    public static boolean isValidDeviceName(String deviceName) {
        if (TextUtils.isEmpty(deviceName)) {
            return false;
        }
        // The pattern accepts any characters, newlines included, up to 64 of them. With the empty
        // check above, a name of 1 to 64 characters passes and a 65-character name fails.
        String deviceNameRegex = "^[\\s\\S]{0,64}$";
        return StringUtils2.matches(deviceNameRegex, deviceName);
    }

    public static void openNetInfoPage(Context context, AiLifeDeviceEntity deviceEntity) {
        if (context == null || deviceEntity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("transfer_device", deviceEntity);
        // The same entity is put under both the "transfer_device" and "netInfo" extras.
        intent.putExtra("netInfo", deviceEntity);
        StringUtils2.startActivity(DeviceNetInfoActivity.class, intent,
                context.getPackageName(), context, intent);
    }

    /**
     * Open the voice control entry for a device.
     */
    public static void openVoiceControlPage(Context context, AiLifeDeviceEntity deviceEntity) {
        if (context == null || deviceEntity == null) {
            return;
        }
        Intent intent = new Intent();
        // Unlike the other page openers here, only the product id is passed, not the device
        // entity.
        intent.putExtra("key_device_prodid", deviceEntity.getProdId());
        StringUtils2.startActivity(DeviceVoiceControlActivity.class, intent,
                context.getPackageName(), context, intent);
    }

    public static void checkPermissionsThenStart(Context context) {
        if (context == null) {
            return;
        }
        int sdkVersion = Build.VERSION.SDK_INT;
        // Below API 23 the feedback manager starts without a check. From 23 on, it starts only
        // when hasPermissions returns true for the chosen set; otherwise nothing starts and no
        // permission request is made here.
        if (sdkVersion >= 23) {
            String[] permissions = AppPermissionManager.DEFAULT_PERMISSIONS;
            // Region code "ZH" replaces DEFAULT_PERMISSIONS with the ZH_PERMISSIONS set.
            if ("ZH".equals(CustCommUtil.getRegionCode())) {
                permissions = AppPermissionManager.ZH_PERMISSIONS;
            }
            if (AppPermissionManager.getInstance().hasPermissions(context, permissions)) {
                FaqFeedbackManager.getInstance().start();
            }
        } else {
            FaqFeedbackManager.getInstance().start();
        }
    }

    public static void showDialogSafely(CustomDialog dialog) {
        if (dialog != null) {
            dialog.show();
            // If the dialog still reports not showing after the first show, a second show is
            // tried. An IllegalArgumentException from that second attempt is logged rather than
            // thrown, while exceptions from the first show are not caught.
            if (!dialog.isShowing()) {
                try {
                    dialog.show();
                } catch (IllegalArgumentException ex) {
                    Logger2.error(true, TAG, "IllegalArgumentException");
                }
            }
        }
    }

    public static boolean isHubDevice(AiLifeDeviceEntity deviceEntity) {
        if (deviceEntity != null) {
            // The table lookup is keyed by the entity's product id, and a missing row gives false.
            MainHelpEntity entity = DeviceListManager.getDeviceListTableByDeviceId(deviceEntity.getProdId());
            if (entity != null) {
                String deviceTypeId = entity.getDeviceTypeId();
                // A device counts as a hub only when the row's device type id is exactly "061".
                return "061".equals(deviceTypeId);
            }
        }
        return false;
    }

    /**
     * Show a dialog to confirm unbinding a stereo pair.
     *
     * @param context      context
     * @param deviceEntity device entity
     */
    public static void showUnbindStereoDialog(Context context, final AiLifeDeviceEntity deviceEntity) {
        // A null context or entity skips the dialog entirely and shows the removal-failed toast
        // instead.
        if (context != null && deviceEntity != null) {
            HarmonyStyleDialog.Builder builder = new HarmonyStyleDialog.Builder(context);
            builder.contentStyle = HarmonyStyleDialog.ContentStyle.MESSAGE;
            builder.title = context.getString(R.string.select_less_two_dialog_title_new);
            builder.setMessage(R.string.unbind_stereo_dialog_message);
            builder.positiveTextColor = R.color.color_button_red;
            builder.setPositiveButton(R.string.hw_otherdevices_setting_delete_device_new, (dialog, which) -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                AiLifeDeviceEntity deviceEntityInner = deviceEntity;
                Context tempContext = context;
                // The captured values are checked again when the button fires; a device without an
                // id gets the failure toast and no unbind request.
                if (tempContext == null || deviceEntityInner == null
                        || deviceEntityInner.getDeviceId() == null) {
                    ToastUtil.showToast(AppContext2.getAppContext(), R.string.speaker_remove_device_fail);
                    return;
                }
                String deviceId = deviceEntity.getDeviceId();
                // The unbind result is handled by UnbindStereoCallback, which receives the
                // dialog's context.
                LotDeviceSingleton.getInstance().unbindStereo(deviceId, new UnbindStereoCallback(context));
            });
            builder.setNegativeButton(R.string.IDS_common_cancel, (dialog, which) -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            });
            // The dialog is built and shown at once, and no reference to it is returned, so
            // callers cannot dismiss it themselves.
            builder.create().show();
        } else {
            ToastUtil.showToast(AppContext2.getAppContext(), R.string.speaker_remove_device_fail);
        }
    }

    public static void openSevenPlayAdvices(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), "com.huawei.app.devicecontrol."
                + "activity.devices.securitygateway.SevenPlayAdvicesActivity");
        // The page URL is a fixed relative path and does not depend on any device.
        intent.putExtra("device_url", "113E/h5_information/index.html");
        SafeActivityStarter.safeStartActivity(context, intent);
    }

    public static boolean isOnlineOrUnbound(AiLifeDeviceEntity deviceEntity) {
        if (deviceEntity == null) {
            return false;
        }
        // The status must equal "online" or "un_bind" exactly; any other status, including null,
        // gives false.
        return TextUtils.equals(deviceEntity.getStatus(), "online")
                || TextUtils.equals(deviceEntity.getStatus(), "un_bind");
    }

    /**
     * View the manual.
     */
    public static void openCommonManualPage(Context context, AiLifeDeviceEntity deviceEntity) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        // A null entity or an empty product id still opens the manual, with "" as the product id
        // extra.
        String prodId = "";
        if (deviceEntity != null && !TextUtils.isEmpty(deviceEntity.getProdId())) {
            prodId = deviceEntity.getProdId();
        }
        intent.putExtra("key_device_prodid", prodId);
        intent.setClassName(context.getPackageName(),
                "com.huawei.app.devicecontrol.activity.devices.DeviceCommonManualActivity");
        // A missing manual activity is logged instead of propagating ActivityNotFoundException.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Logger2.error(true, TAG, "device common manual activity not found");
        }
    }

    public static String getFaultCode(AiLifeDeviceEntity deviceEntity) {
        // The entity is passed to getDeviceProperties as is, and a missing code is returned as "".
        String faultCode = (String) DeviceDataManager2.getDeviceProperties(deviceEntity)
                .get("faultDetection_code");
        if (faultCode == null) {
            return "";
        }
        return faultCode;
    }

    public static void setFriendlyName2(String newName) {
        // A null name is ignored, but an empty string is accepted and written.
        if (newName == null) {
            return;
        }
        Device device = DeviceEnvironmentHelper.getInstance().getDevice();
        // The name is written only when DeviceEnvironmentHelper holds a device that has
        // deviceInfo.
        if (device != null && device.getDeviceInfo() != null) {
            device.getDeviceInfo().setFriendlyName(newName);
        }
    }

    public static void dismissAndClearDialog(CustomDialog dialog) {
        // Title and message are cleared only when the dialog was showing; a dialog that is not
        // showing keeps them.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog.message = null;
            dialog.title = null;
        }
    }

    /**
     * Show control error message.
     *
     * @param errorCode error code
     * @param context   context
     */
    public static void showControlError(int errorCode, Context context) {
        if (context == null) {
            return;
        }
        // Code mapping: -2 shows control failed. -3 shows either the network-initialising or the
        // cloud-login-failed toast, depending on DataBaseApi's network init state. -41 shows the
        // device-busy toast, and any other code, 0 included, shows the modify-name failure toast.
        if (errorCode == -2) {
            ToastUtil.showToast(context, R.string.device_control_fail);
        } else if (errorCode == -3) {
            if (!DataBaseApi.getNetworkInitState()) {
                ToastUtil.showToast(context, R.string.device_control_initial_network);
            } else {
                ToastUtil.showToast(context, R.string.msg_cloud_login_fail);
            }
        } else if (errorCode == -41) {
            ToastUtil.showToast(context, R.string.device_is_controling);
        } else {
            ToastUtil.showToast(context, R.string.hw_otherdevices_setting_modify_name_fail);
        }
    }

    public static String getControlResultText(int errorCode, Context context) {
        if (context == null) {
            return "";
        }
        // The status starts as "TIMEOUT". Code 0 gives "SUCCESS" with no toast, and -2 gives
        // "TIMEOUT" with the timeout toast. Code -3 shows a long no-network toast and keeps
        // "TIMEOUT", and any other code shows the long failure toast and returns "OTHTER"; for
        // example, 5 returns "OTHTER".
        String resultType = "TIMEOUT";
        if (errorCode == 0) {
            resultType = "SUCCESS";
        } else if (errorCode == -2) {
            ToastUtil.showToast(context, R.string.hw_common_device_modify_location_time_out_tip);
            resultType = "TIMEOUT";
        } else if (errorCode == -3) {
            ToastUtil.showToastLong(context, R.string.devicecontrol_sdk_location_sync_failed_no_network);
        } else {
            ToastUtil.showToastLong(context, R.string.hw_otherdevices_setting_modify_name_fail);
            resultType = "OTHTER";
        }
        return resultType;
    }

    public static void postDeviceChangeEvent(ModifyDeviceSettingInfo modifyInfo) {
        // The modification info is wrapped in a DeviceChangeEvent named "devicechange" and
        // dispatched through EventBus.
        DeviceChangeEvent changeEvent = new DeviceChangeEvent("devicechange", modifyInfo);
        EventBus.dispatch(changeEvent);
    }

    public static void setStatusBarColor(int color, Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // From API 24 the window flag is added and the given color is applied. Below 24 only a
        // different flag is set, and the color argument is not used.
        if (Build.VERSION.SDK_INT >= 24) {
            window.addFlags(-2147483648);
            window.setStatusBarColor(color);
        } else {
            window.setFlags(67108864, 67108864);
        }
    }

    public static void finishWithDeletedResult(Activity activity, AiLifeDeviceEntity deviceEntity) {
        if (activity == null || deviceEntity == null) {
            return;
        }
        // The info is marked as both modified and deleted, with the entity attached, so the result
        // reader and event listeners get the same data.
        ModifyDeviceSettingInfo modifyInfo = new ModifyDeviceSettingInfo();
        modifyInfo.setHasModified(true);
        modifyInfo.setHasDeletedDevice(true);
        modifyInfo.setDeviceInfo(deviceEntity);
        Intent intent = new Intent();
        intent.putExtra("key_modify_device_setting_info", modifyInfo);
        // Result code 20 carries the info under "key_modify_device_setting_info". The activity is
        // not finished in this method, and the same info is also posted as a change event.
        activity.setResult(20, intent);
        postDeviceChangeEvent(modifyInfo);
    }

    public static Intent buildDeleteResultIntent(ModifyDeviceSettingInfo modifyInfo,
                                                 AiLifeDeviceEntity deviceEntity, long startTime) {
        Intent intent = new Intent();
        // A null info or entity returns an empty intent, with no analytics report and no extras.
        if (modifyInfo == null || deviceEntity == null) {
            return intent;
        }
        // Duration is measured from the caller-supplied start time in milliseconds. For example, a
        // start 1500 ms ago reports a duration of 1500.
        long duration = System.currentTimeMillis() - startTime;
        // The duration is narrowed to int with ObjectConvertUtil.longToInt, then a "del_dev"
        // "SUCCESS" event is reported for this device before the extras are added.
        AnalyticsReporter.reportMgtDeviceResult(AnalyticsReporter.buildEventMap(
                "del_dev", "SUCCESS", null, null, ObjectConvertUtil.longToInt(duration)), deviceEntity);
        intent.putExtra("key_modify_device_setting_info", modifyInfo);
        intent.putExtra("finish_by_title", 999);
        return intent;
    }

    public static int indexOfString(List<String> source, String find) {
        // A null or empty list returns -1.
        if (source == null || source.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < source.size(); i++) {
            String current = source.get(i);
            // Null entries are skipped, so a null find never matches. For example, ["a", null,
            // "b"] with "b" gives 2, and with null gives -1.
            if (current != null && TextUtils.equals(find, current)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Choose location for device.
     */
    public static void chooseLocationForDevice(final AiLifeDeviceEntity deviceEntity,
                                               final String chooseLocationName) {
        // A null entity or location name is logged, and the method returns before any request is
        // sent.
        if (deviceEntity == null || chooseLocationName == null) {
            Logger2.info(false, TAG, "deviceEntity or chooseLocationName is null");
            return;
        }
        
        final String deviceId = deviceEntity.getDeviceId();
        // The room update runs only if this request succeeds with errorCode 0, returns a
        // VirtualSubDeviceInfo, reports "voice_multi_control_opened" as its message, and that info
        // says isSameRoom. Any other outcome ends with no further action.
        BackgroundWorker.getInstance().startDeviceBind(deviceId, (errorCode, failureMessage, results) -> {
            if (errorCode == 0 && results instanceof VirtualSubDeviceInfo) {
                VirtualSubDeviceInfo deviceInfo = (VirtualSubDeviceInfo) results;
                if (TextUtils.equals(failureMessage, "voice_multi_control_opened")
                        && deviceInfo.isSameRoom()) {
                    BackgroundWorker.getInstance().updateVirtualSubDeviceRoom(deviceId, chooseLocationName, 
                        (locationErrorCode, locationFailureMessage, locationResults) -> {
                        getLogTag();
                    });
                    return;
                }
            }
        });
    }

    /**
     * Show dialog to delete a shared device.
     */
    public static CommCustomDialog showDeleteShareDeviceDialog(Activity activity, Handler handler,
                                                               AiLifeDeviceEntity deviceEntity) {
        // When any argument is null, nothing is shown and null is returned.
        if (activity == null || handler == null || deviceEntity == null) {
            return null;
        }

        CommCustomDialog.Builder builder = new CommCustomDialog.Builder(activity);
        builder.title = activity.getString(R.string.delete_device);
        builder.setContent(R.string.hw_otherdevices_delete_share_device_tips);
        builder.setOkButton(R.string.hw_otherdevices_setting_delete_device,
                (dialog, view, flag) -> {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    if (activity != null && handler != null && deviceEntity != null) {
                        // On confirm, the user id stored under "last_id" and the current home id
                        // select the member list from MineDataBaseApi (with argument 1), which is
                        // converted to AiLifeMemberEntity.
                        String userId =
                                DataBaseApi.getInternalStorage("last_id");
                        String homeId = DataBaseApi.getCurrentHomeId();
                        List<AiLifeMemberEntity> memberEntities =
                                MemberListConverter.toMemberEntities(MineDataBaseApi.
                                        getMemberInfo(userId, homeId, 1));
                        // A missing or empty member list shows the delete-failed toast, and no
                        // request is sent.
                        if (memberEntities == null || memberEntities.isEmpty()) {
                            ToastUtil.showToast(activity, R.string.smarthome_family_delete_fail);
                        } else {
                            MemberInfoEntity selfMemberInfoEntity = null;
                            for (AiLifeMemberEntity memberEntity : memberEntities) {
                                if (memberEntity == null) {
                                    continue;
                                }
                                // Null members are skipped, the first member whose home id equals
                                // the device's "from" value is used, and no match shows the
                                // failure toast.
                                if (TextUtils.equals(deviceEntity.getFrom(),
                                        memberEntity.getHomeId())) {
                                    selfMemberInfoEntity = memberEntity;
                                    break;
                                }
                            }

                            if (selfMemberInfoEntity == null) {
                                ToastUtil.showToast(activity, R.string.smarthome_family_delete_fail);
                                return;
                            }

                            // The unshare request takes a one-element list holding just this
                            // device and the matched member's user, member and home ids.
                            // DeleteDeviceResultCallback gets the entity, handler and activity so
                            // it can report the result.
                            ArrayList<AiLifeDeviceEntity> list = new ArrayList<>(1);
                            list.add(deviceEntity);
                            InvitationManager.getInstance().unshareDevicesByMember(selfMemberInfoEntity.getUserId(),
                                    selfMemberInfoEntity.getMemberId(), selfMemberInfoEntity.getHomeId(),
                                    list, new DeleteDeviceResultCallback(deviceEntity, handler, activity));
                        }
                    }
                });
        builder.setCancelButton(R.string.IDS_common_cancel,
                (dialog, view, flag) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                });
        // Here the confirm text color is resolved to a color value through ContextCompat, whereas
        // the CustomDialog builders below set positiveTextColor to a resource id.
        builder.okTextColor = ContextCompat.getColor(activity, R.color.water_temperature_red);
        CommCustomDialog commDialog = (CommCustomDialog) builder.build();
        // In pad full-window mode the dialog's window layout is set through WindowUtils, with
        // argument 2, before the dialog is shown.
        if (WindowUtils.isPadFullWindow(activity)) {
            WindowUtils.setWindowLayout(commDialog.getWindow(), activity, 2);
        }
        commDialog.show();
        return commDialog;
    }

    public static CustomDialog createDeleteDeviceDialog(DeviceSettingActivity activity,
                                                        AiLifeDeviceEntity deviceEntity) {
        // A null activity returns null; a null entity is allowed and gets the generic delete text.
        if (activity == null) {
            return null;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.style = CustomDialog.Style.NORMAL_NEW;
        builder.cancelable = false;
        builder.setNegativeButton(activity.getString(R.string.button_cancle), new CancelClickListener());
        boolean hasRouter = deviceEntity != null && deviceEntity.getDeviceInfo() != null;
        // Router branch: when ApScanSupport reports an unbind router, the dialog gets the unbind
        // title, the router warning and an upper-cased unbind label. It returns before the red
        // color and the message overrides below.
        if (hasRouter && ApScanSupport.isUnbindRouter(deviceEntity.getDeviceInfo().getDeviceType(),
                deviceEntity.getDeviceId())) { // router
            // Locale.ENGLISH keeps the upper-casing independent of the phone's locale.
            String unbind = activity.getString(R.string.unbind).toUpperCase(Locale.ENGLISH);
            builder.title = activity.getString(R.string.unbind_device);
            builder.message = activity.getString(R.string.delete_router_warning_text);
            builder.setPositiveButton(unbind, new DeleteDeviceClickListener(activity));
            return builder.create();
        }
        String deleteDeviceText = activity.getString(R.string.delete_device_warning_text);
        // Product "21AX" gets the cup variant of the warning text.
        if (deviceEntity != null && TextUtils.equals(deviceEntity.getProdId(), "21AX")) {
            deleteDeviceText = activity.getString(R.string.delete_device_warning_text_cup);
        }
        builder.title = activity.getString(R.string.delete_device);
        builder.message = deleteDeviceText;
        builder.positiveTextColor = R.color.water_temperature_red;
        builder.setPositiveButton(R.string.hw_otherdevices_setting_delete_device,
                new DeleteDeviceClickListener(activity));
        // Each later check overwrites builder.message, so the last matching rule wins. For
        // example, a "113E" device that is also a home-common SDK device shows the SDK message.
        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null
                && StringUtils2.isProdId(deviceEntity, "113E")) {
            builder.message = activity.getString(R.string.seven_delete_tips);
        }
        // The dock-and-cube warning applies only to special 108 devices that also have a cube
        // entity.
        if (isSpecial108Device(deviceEntity) && AirDetectorDataConverter.getCubeEntity(deviceEntity) != null) {
            builder.message = activity.getString(R.string
                    .siemens_air_detector_delete_dock_and_cube_device_warning_text);
        }
        if (DeviceTypeChecker.isHomeCommonSdkDevice(deviceEntity)) {
            builder.message = activity.getString(R.string.homecommon_sdk_delete_device_msg);
        }
        return builder.create();
    }

    public static void showLoadDialog(LoadDialog loadDialog) {
        if (loadDialog == null) {
            return;
        }
        // The message is set and the dialog shown only when it is not already showing, so a
        // repeated call leaves a visible dialog untouched.
        if (!loadDialog.isShowing()) {
            loadDialog.setMessage(R.string.hw_otherdevices_setting_modify_name_wait_tip);
            loadDialog.show();
        }
    }

    public static CustomDialog createDeleteConfirmDialog(DeviceSettingActivity activity) {
        if (activity == null) {
            return null;
        }
        // The dialog has the same non-cancelable style as createDeleteDeviceDialog, but always
        // uses the fixed speaker removal message and a cancel button that only dismisses.
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.style = CustomDialog.Style.NORMAL_NEW;
        builder.cancelable = false;
        builder.setNegativeButton(activity.getString(R.string.dialog_cancel),
                (dialog, which) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                });
        builder.title = activity.getString(R.string.delete_device);
        builder.message = activity.getString(R.string.speaker_remove_device_confirm);
        builder.positiveTextColor = R.color.water_temperature_red;
        builder.setPositiveButton(R.string.hw_otherdevices_setting_delete_device,
                new DeleteDeviceClickListener(activity));
        return builder.create();
    }

    public static void setDeviceInfoName(AiLifeDeviceEntity deviceEntity,
                                         String localDeviceName,
                                         BaseResultCallback resultCallback) {
        if (deviceEntity == null || localDeviceName == null || resultCallback == null) {
            return;
        }
        // The new name is sent as the "name" value of the "deviceInfo" service, and the result
        // reaches resultCallback.
        HashMap<String, Object> serviceValue = StringUtils2.createMap(10, "name", localDeviceName);
        BackgroundWorker.getInstance().modifyDeviceProperty2(deviceEntity,
                "deviceInfo", serviceValue, resultCallback);
    }

    public static void setNightSwitch(boolean is24HourFormat, CustomDialog loadingDialog,
                                      AiLifeDeviceEntity deviceEntity, Handler resultHandler) {
        if (loadingDialog == null || deviceEntity == null) {
            return;
        }
        final HashMap<String, Object> propertyMap = new HashMap<>(1);
        // true sends on = 1 and false sends on = 0.
        propertyMap.put("on", !is24HourFormat ? 0 : 1);
        // The loading dialog is shown before the request is sent and is not dismissed in this
        // method.
        showDialogSafely(loadingDialog);
        BackgroundWorker.getInstance().modifyDeviceProperty2(deviceEntity,
                "nightSwitch", propertyMap, (errorCode, msg, data) -> {
                    Logger2.info(true, TAG, "errorCode = ", errorCode);
                    if (resultHandler != null) {
                        // message.what 12 tags the night switch result, and arg1 carries the raw
                        // error code. Nothing is posted when resultHandler is null, although the
                        // request is still sent.
                        Message message = Message.obtain();
                        message.what = 12;
                        message.arg1 = errorCode;
                        resultHandler.sendMessage(message);
                    }
                });
    }

    public static String getResultStatus(Context context, int errorCode) {
        if (context == null) {
            return "";
        }
        // This follows the same mapping as getControlResultText, except that code 0 is not
        // special: it gets the failure toast and "OTHTER". Code -3 shows a network toast and keeps
        // "TIMEOUT".
        String statusCode = "TIMEOUT";
        if (errorCode == -2) {
            statusCode = "TIMEOUT";
            ToastUtil.showToast(context, R.string.hw_common_device_modify_location_time_out_tip);
        } else if (errorCode == -3) {
            if (!DataBaseApi.getNetworkInitState()) {
                ToastUtil.showToastLong(context, R.string.device_control_initial_network);
            } else {
                ToastUtil.showToastLong(context, R.string.msg_cloud_login_fail);
            }
        } else {
            ToastUtil.showToastLong(context, R.string.hw_otherdevices_setting_modify_name_fail);
            statusCode = "OTHTER";
        }
        return statusCode;
    }

    public static String getDeleteResultStatus(Context context, int errorCode,
                                               AiLifeDeviceEntity modifiedDevice) {
        // A null context or device returns "" with no toast.
        if (context == null || modifiedDevice == null) {
            return "";
        }
        String statusCode = "TIMEOUT";
        if (errorCode == -2) {
            statusCode = "TIMEOUT";
            ToastUtil.showToast(context, R.string.hw_common_device_modify_location_time_out_tip);
        } else if (errorCode == -3) {
            if (!DataBaseApi.getNetworkInitState()) {
                ToastUtil.showToastLong(context, R.string.device_control_initial_network);
            } else {
                ToastUtil.showToastLong(context, R.string.msg_cloud_login_fail);
            }
        } else {
            // For codes other than -2 and -3, the failure toast depends on whether the device is
            // an unbind router, and the status becomes "OTHTER".
            DeviceInfoEntity deviceInfo = modifiedDevice.getDeviceInfo();
            if (deviceInfo != null && ApScanSupport.isUnbindRouter(deviceInfo.getDeviceType(),
                    modifiedDevice.getDeviceId())) { // router
                ToastUtil.showToast(context, R.string.hw_otherdevices_setting_delete_router_fail);
            } else {
                ToastUtil.showToast(context, R.string.hw_otherdevices_setting_delete_device_fail);
            }
            statusCode = "OTHTER";
        }
        return statusCode;
    }

    public static AdapterDialog createAdapterDialog(DeviceSettingActivity activity,
                                                    DialogAdapter adapter) {
        AdapterDialog ad = new AdapterDialog(activity, R.style.Custom_Dialog_Style);
        // The dialog keeps a reference to the activity and shows the adapter's rows in its list
        // view; its window layout is set with argument 2, as in the pad case above.
        ad.activity = activity;
        ad.listView.setAdapter(adapter);
        WindowUtils.setWindowLayout(ad.getWindow(), activity, 2);
        return ad;
    }

    public static void dismissDialog(Dialog dialog) {
        // This variant takes any Dialog and, like dismissDialogIfShowing, ignores null and
        // non-showing dialogs.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private static String getLogTag() {
        // Called only by the room-update callback in chooseLocationForDevice.
        return TAG;
    }

    /**
     * The device's reported fault code (its faultDetection code); "" when it reports none.
     */
    public static String getDeviceErrorCode(AiLifeDeviceEntity deviceEntity) {
        if (deviceEntity == null) {
            return "";
        }
        // The code is read from DeviceHelper's service attributes rather than from
        // DeviceDataManager2's properties, and a missing code becomes "".
        String faultCode = DeviceHelper.getServiceAttributes(deviceEntity).get("faultDetection_code");
        return faultCode == null ? "" : faultCode;
    }

    /**
     * A device known on this phone only (e.g. named by its MAC) is also removed locally.
     */
    public static boolean isNeedLocalDelete(AiLifeDeviceEntity deviceEntity) {
        // True only for a non-null entity whose device id DeviceCapabilityChecker reports as
        // local.
        return deviceEntity != null && DeviceCapabilityChecker.isLocalDevice(deviceEntity.getDeviceId());
    }
}
