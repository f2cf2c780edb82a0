/*
 * Decides whether a home device card can be dragged or deleted, picks the dialog or redirect for a
 * delete request, and runs the deletion through one of several channels. deleteSubPositionDevice
 * resolves the card into deviceEntity and shows a dialog. Its button listeners call deleteDevice,
 * which checks the network and hands off to deleteDeviceByType. DeleteDeviceCallback then shows a
 * toast, reports the result and clears per-device caches. deviceEntity, unbindDialog,
 * deleteCallback and lastDeleteTime are fields shared by all of these, so the dialog step must set
 * deviceEntity before any listener or callback reads it.
 */
package cafebabe;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import com.huawei.app.devicecontrol.utils.PluginUtil;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hiscenario.HiScenario;
import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.CategoryManageActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.BleDataManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.utils.DeviceUriCommUtils;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.entity.utils.DeviceTypeUtils;
import com.huawei.smarthome.common.entity.utils.SpeakerCloudHttp;
import com.huawei.smarthome.common.lib.constants.PluginApi;
import com.huawei.smarthome.common.lib.constants.ProdIdConstants;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.content.speaker.skill.manager.AlarmManager;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homepage.shortcut.ShortCutCreateManager;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;
import com.huawei.smarthome.homeservice.manager.device.HiCarDeviceInfoManager;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;
import com.huawei.smarthome.homeservice.model.DeviceCardSeq;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceDeleteManager {
    /**
     * Monitor for the double-checked creation in getInstance.
     */
    public static final Object LOCK = new Object();
    /**
     * Declared volatile so a thread that reads a non-null value outside the lock also sees the
     * fully built object; it is written only inside getInstance.
     */
    public static volatile DeviceDeleteManager sInstance;
    /**
     * Cards with these product ids never get a single-device drag action in getDragActionType,
     * even when every other check passes.
     */
    public static final List<String> excludedProductIds = Arrays.asList("A0DZ", "A0EW", "A0F2", "A0F4");
    /**
     * Product ids that isAirDetectorDevice accepts, and only together with device type "006".
     */
    public static final String[] routerProductIds = {"108M", "108Q", "108R"};
    /**
     * Callback handed to every deletion channel. deleteDevice creates it lazily as a
     * DeleteDeviceCallback, and it is then reused for later deletions.
     */
    public BaseResultCallback deleteCallback;
    /**
     * Listener that the constructor registers with EventBus; it refreshes cardNodeList on
     * deviceMoved events.
     */
    public EventBus.EventListener devicemovedListener;
    /**
     * Prompt shown after a 24FH delete whose button starts an NFC read; DeleteConfirmListener
     * builds it.
     */
    public CustomDialog homeVisionDialog;
    /**
     * Device being deleted. deleteSubPositionDevice sets it, and the dialog listeners,
     * deleteDevice, deleteDeviceByType and DeleteDeviceCallback read it later. A new delete
     * request therefore replaces the entity that those later steps use.
     */
    public AiLifeDeviceEntity deviceEntity;
    /**
     * deleteSubPositionDevice builds a new share-delete dialog only when none exists or the old
     * one is no longer showing, so repeated taps do not stack dialogs.
     */
    public CustomDialog shareDeleteDialog;
    /**
     * DeleteConfirmListener resets this to false before it shows the NFC prompt.
     */
    public boolean nfcRead = false;
    /**
     * Card list refreshed on deviceMoved events; while this is null the listener only logs a
     * warning.
     */
    public DeviceCardList cardNodeList;
    /**
     * Confirmation dialog reused across requests. deleteSubPositionDevice shows the existing one
     * when this is non-null, and the dismiss and confirm listeners set it back to null so the next
     * request builds a fresh dialog.
     */
    public CustomDialog unbindDialog;
    /**
     * Start time of the last deletion in milliseconds. DeleteDeviceCallback subtracts it from the
     * current time to report how long the deletion took.
     */
    public long lastDeleteTime;
    /**
     * Set in startNfcReader; it is null on hardware without NFC.
     */
    public NfcAdapter nfcAdapter;
    public BaseResultCallback secondaryCallback;

    /**
     * Each construction registers its own listener. getInstance builds only one instance, but any
     * direct construction adds a further subscription.
     */
    public DeviceDeleteManager() {
        devicemovedListener = new EventBus.EventListener() {
            @Override
            public void onEvent(EventBus.Event event) {
                // Null events are ignored, and any action other than deviceMoved is only logged.
                if (event != null) {
                    String name = event.action;
                    if (TextUtils.equals(name, "deviceMoved")) {
                        AppLogger.info(true, "fq3", new Object[]{"action=", name});
                        // When no card list is attached, a deviceMoved event is logged and
                        // dropped.
                        if (cardNodeList == null) {
                            AppLogger.warn(true,
                                    "fq3",
                                    new Object[] {"mCardNodeList is null"});
                            return;
                        }
                        cardNodeList.refresh();
                        return;
                    }
                    AppLogger.warn(true, "fq3", new Object[]{"unknown action, action=", name});
                }
            }
        };
        EventBus.subscribe(devicemovedListener, 2, "deviceMoved");
    }

    /**
     * Positive-button listener for the dialog that has a cloud-data checkbox. It remembers the
     * checkbox state and, on confirm, records that state for the device before deleting.
     */
    public class DeleteCheckedListener implements DialogInterface.OnClickListener, CompoundButton.OnCheckedChangeListener {
        public Context mContext;
        public boolean isChecked = false; // 云端，云端联动数据删除标识
        /**
         * Shared notifier whose cloudDataDeleteFlags map receives the checkbox state, keyed by
         * device id.
         */
        public PluginServiceNotifier mPluginManager = PluginServiceNotifier.getInstance();

        public DeleteCheckedListener(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only the latest state is stored; nothing is sent until onClick.
            this.isChecked = isChecked;
            AppLogger.info(true, "fq3", "delete CheckBox = ", Boolean.valueOf(isChecked));
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The flag is written before deleteDevice runs. With a null entity or an empty device
            // id no flag is written, and deleteDevice still runs and applies its own null checks.
            if (deviceEntity != null) {
                String deviceId = deviceEntity.getDeviceId();
                if (!TextUtils.isEmpty(deviceId)) {
                    mPluginManager.cloudDataDeleteFlags.put(deviceId, isChecked);
                }
            }
            deleteDevice(DeviceDeleteManager.this, mContext);
            if (dialog != null) {
                // Clearing unbindDialog makes the next delete request build a new dialog instead
                // of showing this one again.
                dialog.dismiss();
                unbindDialog = null;
            }
        }
    }

    /**
     * Negative-button listener: it only dismisses the dialog and clears unbindDialog, and deletes
     * nothing.
     */
    public class DismissListener implements DialogInterface.OnClickListener {
        public DismissListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (dialog != null) {
                dialog.dismiss();
                unbindDialog = null;
            }
        }
    }

    /**
     * Positive-button listener for the generic delete and router-unbind dialogs. It deletes first
     * and then, for a 24FH device, opens the NFC prompt.
     */
    public class DeleteConfirmListener implements DialogInterface.OnClickListener {
        public Context context;

        public DeleteConfirmListener(Context paramContext) {
            this.context = paramContext;
        }

        @Override
        public void onClick(DialogInterface paramDialogInterface, int paramInt) {
            // deleteDevice runs before the dialog is dismissed, and its own checks return early
            // when the entity or the context is missing.
            deleteDevice(DeviceDeleteManager.this, context);

            if (paramDialogInterface != null) {
                paramDialogInterface.dismiss();
                unbindDialog = null;
            }
            Context localContext = context;
            if ((deviceEntity != null) && (localContext != null) && (deviceEntity.getDeviceId() != null)) {
                // This network check is separate from the one in deleteDevice. A result of -10 or
                // -11 shows a toast here and skips the NFC prompt.
                int checkNetworkState = DeviceManager.checkNetworkState();
                if (checkNetworkState == -10) {
                    ToastUtil.showLongToast(localContext, R.string.feedback_no_network_connection_prompt);
                } else if (checkNetworkState == -11) {
                    ToastUtil.showShortToast(localContext, R.string.msg_cloud_login_fail);
                } else {
                    DeviceInfoEntity deviceInfoEntity = deviceEntity.getDeviceInfo();
                    // Only product 24FH gets the NFC prompt. For other products, or when the info
                    // entity is null, this step only logs.
                    if ((deviceInfoEntity != null) && (TextUtils.equals(deviceInfoEntity.getProductId(), "24FH"))) {
                        nfcRead = false;
                        final CustomDialog.Builder localBuilder = new CustomDialog.Builder(localContext);
                        // The button starts NFC reader mode through startNfcReader instead of only
                        // closing the prompt.
                        DialogInterface.OnClickListener localOnClickListener =
                            (paramDialogInterface2, which) -> startNfcReader(localContext, paramDialogInterface2, which);
                        // The task first runs 20 000 ms (20 s) after scheduling and then repeats
                        // every 20 s.
                        new Timer().schedule(new NfcReadTimeoutTask(DeviceDeleteManager.this), 20000L, 20000L);
                        localBuilder.style = CustomDialog.Style.NORMAL_NEW_NO_TITLE;
                        localBuilder.cancelable = false;
                        localBuilder.setNegativeButton(localContext.getString(R.string.homevision_device_delete_tip_button),
                            localOnClickListener);
                        localBuilder.message = (localContext.getString(R.string.item_device_delete_info_tag));
                        homeVisionDialog = localBuilder.create();
                        DeviceLayoutUtils.setWindowLayout(homeVisionDialog.getWindow(), localContext, 2);
                        homeVisionDialog.show();
                    } else {
                        AppLogger.warn(true, "fq3", new Object[]{"deleteNfcInfo deviceInfoEntity is null"
                        });
                    }
                }
            } else {
                AppLogger.warn(true, "fq3", new Object[]{
                    "deleteNfcInfo mDeviceEntity is null"});
            }
        }
    }

    /**
     * Double-checked locking. The unsynchronized first read avoids the lock once the instance
     * exists, and the second read inside the lock stops two threads from each creating one.
     */
    public static DeviceDeleteManager getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new DeviceDeleteManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Delegates unchanged to getDragActionType.
     */
    public static int getDragMode(DeviceCardList cardNodeList, int mainPosition, int subPosition) {
        return getDragActionType(cardNodeList, mainPosition, subPosition);
    }

    /**
     * Returns 0 for no drag action, 1 for a whole card that can be shared, and 2 or 3 for a
     * single-device card. Example: a single-device card with the share feature on, shareEnabled
     * set, a shareable id and not itself shared first gets 1 and then leaves with 3; the same card
     * marked as shared leaves with 2.
     */
    public static int getDragActionType(DeviceCardList cardNodeList, int mainPosition, int subPosition) {
        int actionType = 0;
        if (cardNodeList == null) {
            return 0;
        }
        HomeDeviceCard deviceNodeTable = cardNodeList.getDeviceNode(mainPosition, subPosition);
        if (deviceNodeTable == null) {
            AppLogger.error(true, "fq3", new Object[]{"onDragStart deviceNodeTable is null"});
            return 0;
        }
        // A device with a fixed place (a local one) is not dragged.
        if (DeviceCapabilityChecker.isFixedOrderDevice(deviceNodeTable.getDeviceId())) {
            return 0;
        }
        // Group type 2 with subPosition -1 addresses the whole card rather than one device inside
        // it, and such a card can only return 1 or 0.
        if (cardNodeList.getGroupType(mainPosition) == 2 && subPosition == -1) {
            boolean isShareSupported = false;
            if (CustCommUtil.isSupportFeature("deviceShare") && deviceNodeTable.shareEnabled) {
                DeviceGroup cardNode = cardNodeList.getGroup(mainPosition);
                if (cardNode != null) {
                    // the first non-null node of the card decides
                    for (HomeDeviceCard node : cardNode.devices) {
                        if (node != null) {
                            node.getProdId();
                            isShareSupported = DeviceHelper.isShareableById(node.deviceId);
                            break;
                        }
                    }
                } else {
                    AppLogger.warn(true, "a84", new Object[]{"isDeviceSupportShare NewDeviceNode is null"});
                }
            }
            if (isShareSupported) {
                return 1;
            }
            return 0;
        }
        // A single device qualifies only if it has a device id, is not health-eco unless it is a
        // special health device, is not in excludedProductIds, is not unavailable and is not of a
        // filtered type. Failing any of these checks keeps the result at 0.
        if (deviceNodeTable.getDeviceId() != null
                && (!DeviceNameHelper.isHealthEcoDevice(deviceNodeTable.getProdId())
                || HealthDeviceChecker.isSpecialHealthDevice(deviceNodeTable.getProdId()))
                && !excludedProductIds.contains(deviceNodeTable.getProdId())
                && !DeviceStateChecker.isUnavailable(deviceNodeTable.getDeviceState())
                && !DeviceTypeFilter.getInstance().isFiltered(deviceNodeTable.getDeviceType())) {
            if (CustCommUtil.isSupportFeature("deviceShare") && deviceNodeTable.shareEnabled
                    && DeviceHelper.isShareableById(deviceNodeTable.deviceId)) {
                actionType = 1;
            }
            // A qualified device never gets 0. A shareable device that is not itself shared gets
            // 3; every other qualified device gets 2, including one that passed the share checks
            // but is shared.
            if (actionType != 0 && !deviceNodeTable.isSharedDevice()) {
                actionType = 3;
            } else {
                actionType = 2;
            }
        }
        return actionType;
    }

    /**
     * The checks run in a fixed order and the first match decides. An AP device, for example,
     * returns from its own rule before the login, group or product checks run.
     */
    public static boolean isDeleteSupported(DeviceCardList cardNodeList, int mainPosition, int subPosition) {
        boolean z = false;
        if (cardNodeList == null) {
            return false;
        }
        HomeDeviceCard deviceNodeTable = cardNodeList.getDeviceNode(mainPosition, subPosition);
        if (deviceNodeTable == null) {
            AppLogger.error(true, "fq3", new Object[]{"isDeviceSupportDelete deviceNodeTable is null"
            });
            return false;
        } else if (TextUtils.equals(deviceNodeTable.getDeviceType(), "infrared")) {
            return false;
        } else {
            if (HealthDeviceChecker.isSpecialHealthDevice(deviceNodeTable.getProdId())) {
                return false;
            }
            if (HomeMbbDeviceControlManager.isEnableHomeMbbLocalManager()
                    && TextUtils.equals(deviceNodeTable.getDeviceId(),
                    "local_router")) {
                return false;
            }
            if (ApScanSupport.isApDevice(deviceNodeTable.getDeviceId())) {
                // An AP device is deletable only outside the global region and while its status is
                // "offline", compared ignoring case, so "OFFLINE" also matches.
                if (!CustCommUtil.isGlobalRegion() && "offline".equalsIgnoreCase(deviceNodeTable.getStatus())) {
                    z = true;
                }
                return z;
            } else if (!AccountLoginHelper.isHmsLoggedIn() && DeviceTypeUtils.isHomeDevice()) {
                return false;
            } else {
                // The whole-card row (group type 2, subPosition -1) is never deletable.
                if (cardNodeList.getGroupType(mainPosition) == 2 && subPosition == -1) {
                    return false;
                }
                if (TextUtils.equals(deviceNodeTable.getProdId(), "21CW")) {
                    return false;
                }
                if (ProductUtils.isInterconnectDevice(deviceNodeTable.getProdId())) {
                    return false;
                }
                String prodId = deviceNodeTable.getProdId();
                // Products in specialTypeIds are deletable only as shared devices, and even then
                // isDeletable must still pass.
                if (DeviceHelper.specialTypeIds.contains(prodId)) {
                    if (deviceNodeTable.isSharedDevice()) {
                        return isDeletable(deviceNodeTable);
                    }
                    return false;
                } else if (DeviceGroupChecker.isGroupSubDevice(deviceNodeTable.deviceId)) {
                    return false;
                } else {
                    return isDeletable(deviceNodeTable);
                }
            }
        }
    }

    /**
     * Shared devices and a null card list get the share-delete title, and a missing card gets the
     * plain delete title. An owned device gets the unbind, group, stereo or delete title, checked
     * in that order.
     */
    public static int getDeleteDialogTitleRes(DeviceCardList cardNodeList, int mainPosition, int subPosition) {
        HomeDeviceCard deviceNodeTable;
        int resId = R.string.hw_otherdevices_delete_share_device;
        if (cardNodeList == null) {
            return R.string.hw_otherdevices_delete_share_device;
        }
        deviceNodeTable = cardNodeList.getDeviceNode(mainPosition, subPosition);
        if (deviceNodeTable == null) {
            return R.string.delete_device;
        }
        if (!deviceNodeTable.isSharedDevice()) {
            if (ApScanSupport.isUnbindRouter(deviceNodeTable.getDeviceType(), deviceNodeTable.getDeviceId())) {
                resId = R.string.unbind_device;
            } else {
                if (DeviceGroupChecker.isDeviceGroup(DeviceInfoManager.getDevice(deviceNodeTable.getDeviceId()))) {
                    resId = R.string.select_less_two_dialog_title;
                } else if (DeviceUriCommUtils.isMainDeviceInStereo(deviceNodeTable.deviceId)) {
                    AppLogger.info(true, "fq3", new Object[]{"chose stereo copywriting"});
                    resId = R.string.select_less_two_dialog_title_new;
                } else {
                    resId = R.string.delete_device;
                }
            }
        }
        return resId;
    }

    /**
     * True only for device type "006" with a product id in routerProductIds. A null entity or null
     * device info gives false.
     */
    public final boolean isAirDetectorDevice(AiLifeDeviceEntity entity) {
        if (entity == null) {
            return false;
        }
        DeviceInfoEntity deviceInfo = entity.getDeviceInfo();
        if (deviceInfo == null) {
            return false;
        }
        if (!TextUtils.equals("006", deviceInfo.getDeviceType())) {
            return false;
        }
        String productId = deviceInfo.getProductId();
        for (String routerProductId : routerProductIds) {
            if (TextUtils.equals(routerProductId, productId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Needs an entity with device info. It then rejects family-role devices in an "SNSGroup" home
     * that are shared family devices, third-party devices whose third party is not enabled, local
     * devices when isMbbDevice holds, and under-control plugin devices without press-delete
     * support.
     */
    public static boolean isDeletable(HomeDeviceCard deviceNodeTable) {
        AiLifeDeviceEntity deviceEntity = DeviceGroupChecker.getDeviceEntity(deviceNodeTable.getDeviceId());
        if (deviceEntity == null || deviceEntity.getDeviceInfo() == null) {
            return false;
        }
        if (TextUtils.equals(deviceEntity.getRole(), "family") && TextUtils.equals(deviceEntity.getHomeType(),
            "SNSGroup") && DeviceListFilter.isSharedFamilyDevice(deviceEntity.getDeviceId())) {
            return false;
        }
        // An empty third-party id passes; a non-empty one passes only when that third party is
        // enabled.
        if (!(TextUtils.isEmpty(deviceEntity.getThirdPartyId()) || DeviceHelper.isThirdPartyEnabled(deviceEntity.getThirdPartyId()))) {
            return false;
        }
        if (DeviceTypeUtils.isMbbDevice() && deviceEntity.getIsLocalDevice()) {
            return false;
        }
        // For under-control plugin devices the plugin configuration decides; every other device
        // that reaches this point is deletable.
        if (DeviceInfoManager.isSpecificPluginDevice(PluginApi.getUnderControlPluginTypeList(),
                deviceEntity.getDeviceType(),
                deviceEntity.getProdId())) {
            return PluginConfigHelper.getInstance().isPressDeleteSupported(deviceEntity);
        }
        return true;
    }

    /**
     * Static with the manager passed in, so the inner listeners call it with
     * DeviceDeleteManager.this. All device state comes from manager.deviceEntity, which needs a
     * device id and device info, or nothing happens.
     */
    public static void deleteDevice(DeviceDeleteManager manager, Context context) {
        if (manager.deviceEntity == null || context == null || manager.deviceEntity.getDeviceId() == null) {
            AppLogger.warn(true, "fq3", new Object[]{"deleteDevice mDeviceEntity is null"
            });
            return;
        }
        DeviceInfoEntity deviceInfoEntity = manager.deviceEntity.getDeviceInfo();
        if (deviceInfoEntity == null) {
            AppLogger.warn(true, "fq3", new Object[]{"deleteDevice deviceInfoEntity is null"
            });
            return;
        }
        // Created once and kept, so later deletions reuse this same callback instance.
        if (manager.deleteCallback == null) {
            manager.deleteCallback = manager.new DeleteDeviceCallback();
        }
        // For 24FH the linked scenario is deleted first, using sceneId and extInfo from the
        // "business" service data. A missing extInfo becomes an empty string, and a missing
        // sceneId skips this step.
        if (TextUtils.equals(manager.deviceEntity.getProdId(), "24FH")) {
            HashMap<String, String> map = (HashMap) DeviceHelper.getServiceDataMap(manager.deviceEntity,
                    "business");
            String extInfo = map.get("extInfo") == null ? "" : map.get("extInfo");
            String sceneId = map.get("sceneId");
            if (sceneId != null) {
                HiScenario.INSTANCE.deleteScenario(sceneId, extInfo);
            }
        }
        // Local-card devices skip the network and intercept checks and go straight to the
        // controller; the start time is recorded before that call.
        if (ApScanSupport.isLocalCardDevice(manager.deviceEntity)) {
            AppLogger.info(true, "fq3", new Object[]{"deleteDevice localCard device"
            });
            manager.lastDeleteTime = System.currentTimeMillis();
            DeviceController.getInstance().deleteDevice(manager.deviceEntity.getDeviceId(),
                manager.deleteCallback);
            return;
        }
        int checkNetworkState = DeviceManager.checkNetworkState();
        // With -10 or -11 only a toast appears and nothing is deleted, yet lastDeleteTime below is
        // still updated.
        if (checkNetworkState == -10) {
            ToastUtil.showLongToast(context, R.string.feedback_no_network_connection_prompt);
        } else if (checkNetworkState == -11) {
            ToastUtil.showShortToast(context, R.string.msg_cloud_login_fail);
        } else if (CloudInterceptUtil.interceptOperate(context, false)) {
            AppLogger.info(true, "fq3", "deleteDevice interceptOperate");
            return;
        } else {
            manager.deleteDeviceByType(context, deviceInfoEntity);
        }
        // Recorded after deleteDeviceByType returns; DeleteDeviceCallback uses it as the base for
        // the duration it reports.
        manager.lastDeleteTime = System.currentTimeMillis();
    }

    /**
     * Runs up to three independent parts: extra hub and no-router deletions, exactly one main
     * deletion channel, and an additional cube deletion for air detectors.
     */
    public final void deleteDeviceByType(Context context, DeviceInfoEntity deviceInfoEntity) {
        // For hub product 107J, all devices under the hub in the current home are deleted, in
        // addition to the main deletion below.
        if (TextUtils.equals(deviceInfoEntity.getProductId(), "107J")) {
            AppLogger.info(true, "fq3", new Object[]{"deleteDevice deleteHubDeviceAllDevices"
            });
            DeviceManager.getInstance().deleteHubDeviceAllDevices(DataBaseApi.getCurrentHomeId(),
                deviceEntity.getDeviceId());
        }
        // A no-router device also gets a cloud-side deletion; this runs alongside the branches
        // below, not instead of them.
        if (DeviceUtils.isDeviceNoRouter(deviceInfoEntity.getProductId())) {
            CloudApi.deleteNoRouterDevice(deviceEntity.getDeviceId());
        }
        // Main channel, where the first match wins: third-party service, then plugin, then a
        // device id containing ':', then the device controller.
        if (DeviceHelper.isThirdPartyEnabled(deviceEntity.getThirdPartyId())) {
            AppLogger.info(true, "fq3", new Object[]{"deleteDevice deleteThirdDevice"
            });
            DeviceHelper.deleteThirdDevice(deviceEntity.getThirdPartyId(), deviceEntity.getDeviceId(),
                deleteCallback);
        } else if (isPluginControlled(deviceEntity)) {
            AppLogger.info(true, "fq3", new Object[]{"deleteDevice notice plugin delete device"
            });
            PluginServiceNotifier.getInstance().noticePluginDeleteDevice(deviceEntity, deleteCallback);
        } else if (deviceEntity.getDeviceId().contains(":")) {
            DeviceNameHelper.removeLocalDevice(deviceEntity.getDeviceId());
            CloudAccountManager.Companion.getInstance().removeDevice(deviceEntity.getDeviceId());
            ToastUtil.showShortToast(context, R.string.hw_otherdevices_setting_delete_device_success);
        } else {
            AppLogger.info(true, "fq3", "deleteDevice not third device");
            // deleteCallback is normally already set by deleteDevice; this covers a call that did
            // not come through deleteDevice.
            if (deleteCallback == null) {
                deleteCallback = new DeleteDeviceCallback();
            }
            DeviceController.getInstance().deleteDevice(deviceEntity.getDeviceId(), deleteCallback);
        }
        // For air detectors, deleteCallback is also handed to the cube deletion.
        if (isAirDetectorDevice(deviceEntity)) {
            AppLogger.info(true, "fq3", "deleteDevice deleteCube");
            AirDetectorDataConverter.deleteCube(deviceEntity, deleteCallback);
        }
    }

    /**
     * Opens the category manager to move one device, starting from the current home with no group
     * and no card sequence.
     */
    public void transferSubPositionDevice(Context context, DeviceCardList cardNodeList, int mainPosition, int subPosition) {
        AppLogger.info(true, "fq3", "transferSubPositionDevice mainPosition = ", Integer.valueOf(mainPosition), " subPosition = ", Integer.valueOf(subPosition));
        if (context == null || cardNodeList == null) {
            AppLogger.warn(true, "fq3", new Object[]{"transferSubPositionDevice context is null"
            });
            return;
        }
        HomeDeviceCard deviceNodeTable = cardNodeList.getDeviceNode(mainPosition, subPosition);
        if (deviceNodeTable == null) {
            AppLogger.warn(true, "fq3", new Object[]{"transferSubPositionDevice deviceNodeTable is null"
            });
        } else if (!DeviceCapabilityChecker.canTransferDevice(deviceNodeTable.deviceId)) {
            AppLogger.info(true, "fq3", new Object[]{"not supported transferred"
            });
        } else {
            // startCategoryManage accepts only an ArrayList, so the single id is copied into a new
            // ArrayList instead of being passed as the list returned by Arrays.asList.
            startCategoryManage(context, DataBaseApi.getCurrentHomeId(), "", null, new ArrayList<>(Arrays.asList(deviceNodeTable.deviceId)));
        }
    }

    /**
     * Handles a delete request on one card. It resolves the entity into deviceEntity and then
     * shows a dialog, redirects to another page, shows a toast, or starts a plugin download. The
     * deletion itself starts only from the dialog listeners.
     */
    public void deleteSubPositionDevice(Context context, DeviceCardList cardNodeList, int mainPosition, int subPosition) {
        AppLogger.info(true, "fq3", "deleteSubPositionDevice mainPosition = ", Integer.valueOf(mainPosition), " subPosition = ", Integer.valueOf(subPosition));
        if (context == null || cardNodeList == null) {
            AppLogger.warn(true, "fq3", "deleteSubPositionDevice context is null");
            return;
        }
        HomeDeviceCard deviceNodeTable = cardNodeList.getDeviceNode(mainPosition, subPosition);
        if (deviceNodeTable == null) {
            AppLogger.warn(true, "fq3", new Object[]{"deleteSubPositionDevice deviceNodeTable is null"
            });
            return;
        }
        // Overwrites the shared deviceEntity that the listeners and DeleteDeviceCallback read
        // later.
        deviceEntity = DeviceGroupChecker.getDeviceEntity(deviceNodeTable.getDeviceId());
        if (deviceEntity == null || deviceEntity.getDeviceInfo() == null) {
            AppLogger.warn(true, "fq3", new Object[]{"deleteSubPositionDevice mDeviceEntity is null or mDeviceEntity.getDeviceInfo() is null"
            });
        } else if (deviceNodeTable.isSharedDevice()) {
            AppLogger.info(true, "fq3", new Object[]{"deleteSubPositionDevice showDeleteShareDeviceDialog"
            });
            int checkNetworkState = DeviceManager.checkNetworkState();
            if (checkNetworkState == -10) {
                ToastUtil.showLongToast(context, R.string.feedback_no_network_connection_prompt);
            } else if (checkNetworkState == -11) {
                ToastUtil.showLongToast(context, R.string.msg_cloud_login_fail);
            } else if (shareDeleteDialog == null || !shareDeleteDialog.isShowing()) {
                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.style = CustomDialog.Style.NORMAL_NEW;
                builder.title = context.getString(R.string.delete_device);
                builder.setMessage(R.string.hw_otherdevices_delete_share_device_tips);
                builder.positiveTextColor = R.color.emui_functional_red;
                builder.setPositiveButton(R.string.hw_otherdevices_setting_delete_device, new ShareDeviceDeleteListener(this, context));
                builder.setNegativeButton(R.string.IDS_common_cancel, new ShareDeviceCancelListener(this));
                shareDeleteDialog = builder.create();
                shareDeleteDialog.show();
            }
        } else {
            // Scans the services for "usbServer" entries. With several entries, the devId of the
            // last one with parsable data wins, and any entry with state 1 marks the device as
            // triggering.
            boolean isTrigging = false;
            String serviceDevId = null;
            if (deviceEntity.getServices() != null) {
                for (int i = 0; i < deviceEntity.getServices().size(); i++) {
                    ServiceEntity serviceEntity = deviceEntity.getServices().get(i);
                    if (!(serviceEntity == null || !"usbServer".equals(serviceEntity.getServiceId()))) {
                        String data = serviceEntity.getData();
                        if (!TextUtils.isEmpty(data)) {
                            try {
                                JSONObject jsonObj = new JSONObject(data);
                                // devId is read before state. If "state" is missing, getInt throws
                                // after devId has already been taken; the exception is logged and
                                // the scan continues.
                                serviceDevId = jsonObj.optString("devId");
                                if (jsonObj.getInt("state") == 1) {
                                    isTrigging = true;
                                }
                            } catch (JSONException e) {
                                AppLogger.error(true, "fq3", new Object[]{"error parse"
                                });
                            }
                        }
                    }
                }
            }
            // A gateway with an active usbServer gets a warning dialog whose confirm button passes
            // the parsed devId to UsbServerUnbindConfirmListener, and the normal flow stops here.
            if ("GATEWAY".equals(deviceEntity.getNodeType()) && isTrigging) {
                DeviceInfoEntity deviceInfoEntity = deviceEntity.getDeviceInfo();
                CustomDialog.Builder builder2 = new CustomDialog.Builder(context);
                builder2.style = CustomDialog.Style.NORMAL_NEW;
                builder2.cancelable = false;
                builder2.setNegativeButton(context.getString(R.string.button_cancle), new DismissListener());
                builder2.positiveTextColor = R.color.emui_functional_red;
                builder2.title = context.getString(R.string.unbind_device);
                builder2.message = context.getString(R.string.delete_pro2_warning_text);
                builder2.setPositiveButton(R.string.unbind, new UsbServerUnbindConfirmListener(this, context, serviceDevId, deviceInfoEntity));
                unbindDialog = builder2.create();
                unbindDialog.show();
                return;
            }
            // When a plugin-controlled device's virtual plugin is not installed, a toast appears
            // and plugin setup starts; no delete dialog is shown for this request.
            if (isPluginControlled(deviceEntity)) {
                AppLogger.info(true, "fq3", new Object[]{"deleteSubPositionDevice getAppVirtualSamePluginInfoTable"
                });
                if (AppPluginManager.getInstalledAppVirtualPluginInfo(deviceNodeTable.getProdId()) == null) {
                    AppLogger.info(true, "fq3", new Object[]{"The plugin is not installed. will start downing plugin."
                    });
                    ToastUtil.showLongToast(context, R.string.no_install_plugin_delete_device_tip);
                    PluginUtil.initPlugin(deviceEntity);
                    return;
                }
            }
            AppLogger.info(true, "fq3", new Object[]{"deleteSubPositionDevice showUserConfirmDialog"
            });
            DeviceInfoEntity deviceInfoEntity2 = deviceEntity.getDeviceInfo();
            if (deviceInfoEntity2 == null) {
                AppLogger.warn(true, "fq3", new Object[]{"showUserConfirmDialog deviceInfoEntity is null"
                });
            } else if (!ProductUtils.isHomeVisionDevice(deviceEntity) || !TextUtils.equals(deviceEntity.getStatus(),
                "online")) {
                // Car-register products get a dialog with a checkbox; DeleteCheckedListener
                // receives the checkbox state and records it before deleting.
                if (ProductUtils.isHiCarRegisterDevice(deviceInfoEntity2.getProductId())) {
                    if (unbindDialog == null) {
                        CustomDialog.Builder builder31 = new CustomDialog.Builder(context);
                        builder31.style = CustomDialog.Style.NORMAL_NEW;
                        builder31.cancelable = false;
                        builder31.setNegativeButton(context.getString(R.string.button_cancle), new DismissListener());
                        builder31.positiveTextColor = R.color.emui_functional_red;
                        final DeleteCheckedListener checkBoxListener = new DeleteCheckedListener(context);
                        builder31.title = context.getString(R.string.delete_device);
                        builder31.message = context.getString(R.string.ddp_device_remove_new_tips);
                        builder31.setPositiveButton(R.string.hw_otherdevices_setting_delete_device, checkBoxListener);
                        if (builder31.context != null) {
                            builder31.checkBoxText = builder31.context.getString(R.string.ddp_device_remove_cloud_data_new_tips);
                        }
                        builder31.checkedChangeListener = checkBoxListener;
                        // The box starts unchecked, which matches the initial false value of
                        // DeleteCheckedListener.isChecked.
                        unbindDialog = builder31.create();
                        ((CheckBox) unbindDialog.findViewById(R.id.dialog_checkbox)).setChecked(false);
                    }
                    unbindDialog.show();
                } else if (DeviceUriCommUtils.isMainDeviceInStereo(deviceEntity.getDeviceId())) {
                    DeviceUiHelper.showUnbindStereoDialog(context, deviceEntity);
                } else {
                    boolean isControlTip = true;
                    String modelID = deviceEntity.getProdId();
                    // Carrier speaker products get only a toast and no dialog: isControlTip stays
                    // true and the rest of this branch is skipped.
                    if (ProdIdConstants.CARRIER_MOBILE_SPEAKER_LIST.contains(modelID)) {
                        ToastUtil.showToast(R.string.speaker_delete_mobile);
                    } else if (TextUtils.equals(modelID, "0071")) {
                        ToastUtil.showToast(R.string.speaker_delete_telecom);
                    } else if (TextUtils.equals(modelID, "004F")) {
                        ToastUtil.showToast(R.string.speaker_delete_unicom);
                    } else {
                        AppLogger.info(false, "fq3", new Object[]{"other device."
                        });
                        isControlTip = false;
                    }
                    if (!isControlTip) {
                        if (DeviceNameHelper.isHealthEcoDevice(deviceInfoEntity2.getProductId())) {
                            // Health devices are deleted in the health app. The exception is a
                            // Wi-Fi scale that the device list shows (not hidden for the health
                            // app), which falls through to the dialogs below.
                            if (!HealthDeviceUtils.isWeightScale(deviceInfoEntity2.getDeviceType(), deviceInfoEntity2.getProductId())
                                    || DeviceFilter.isNotShow(deviceInfoEntity2.getProductId())) {
                                AppLogger.info(true, "fq3", new Object[]{"showUserConfirmDialog startHealthApp"
                                });
                                HealthAppLauncher.startHealthApp(deviceEntity, context, "Delete");
                                return;
                            }
                            AppLogger.info(true, "fq3", new Object[]{"wifi weight scale."});
                        }
                        // Car and PC devices open their own management page with the device id
                        // instead of showing a dialog.
                        if (DeviceNameHelper.isCarDevice(deviceInfoEntity2.getDeviceType())) {
                            AppLogger.info(true, "fq3", new Object[]{"showUserConfirmDialog jumpToCarPage"
                            });
                            CarPageJumper.jumpToCarPage(deviceEntity.getDeviceId(), true);
                        } else if (DeviceNameHelper.isPcDevice(deviceInfoEntity2.getDeviceType())) {
                            AppLogger.info(true, "fq3", new Object[]{"showUserConfirmDialog jumpToPcAssistant"
                            });
                            PcAssistantJumper.jumpToPcAssistant(deviceEntity.getDeviceId(), true);
                        } else {
                            // An existing unbindDialog is shown again without being rebuilt; the
                            // listeners clear the field after a click.
                            if (unbindDialog == null) {
                                CustomDialog.Builder builder4 = new CustomDialog.Builder(context);
                                builder4.style = CustomDialog.Style.NORMAL_NEW;
                                builder4.cancelable = false;
                                builder4.setNegativeButton(context.getString(R.string.button_cancle), new DismissListener());
                                builder4.positiveTextColor = R.color.emui_functional_red;
                                builder4.negativeColor = R.color.smarthome_functional_blue;
                                // Routers that need unbinding get the unbind wording and
                                // DeleteConfirmListener; every other device gets the delete or
                                // group wording below.
                                if (ApScanSupport.isUnbindRouter(deviceInfoEntity2.getDeviceType(),
                                    deviceEntity.getDeviceId())) {
                                    builder4.title = context.getString(R.string.unbind_device);
                                    builder4.message = context.getString(R.string.delete_router_warning_text);
                                    builder4.setPositiveButton(R.string.unbind, new DeleteConfirmListener(context));
                                } else {
                                    // For the message, later overrides win: bonded Bluetooth or
                                    // plain delete, then 21AX, then group disband, then 113E, then
                                    // an air detector with a cube. Example: a 113E product that is
                                    // also a group shows the group title and button but the 113E
                                    // message.
                                    int messageRes = DeviceNameHelper.isBondedBluetoothDevice(deviceInfoEntity2.getProductId())
                                            ? R.string.smarthome_smarthome_delete_device_and_unbonded_msg
                                            : R.string.smarthome_smarthome_delete_device_msg;
                                    if (TextUtils.equals(deviceEntity.getProdId(), "21AX")) {
                                        messageRes = R.string.smarthome_smarthome_delete_device_msg_cup;
                                    }
                                    int titleRes;
                                    int positiveRes;
                                    // A group changes the title, the message and the positive
                                    // button together.
                                    if (DeviceGroupChecker.isDeviceGroup(deviceEntity)) {
                                        titleRes = R.string.select_less_two_dialog_title;
                                        messageRes = R.string.disband_device_group_message;
                                        positiveRes = R.string.select_less_two_dialog_ok_button;
                                    } else {
                                        titleRes = R.string.delete_device;
                                        positiveRes = R.string.hw_otherdevices_setting_delete_device;
                                    }
                                    builder4.title = context.getString(titleRes);
                                    builder4.message = context.getString(messageRes);
                                    builder4.setPositiveButton(positiveRes, new DeleteConfirmListener(context));
                                    if (TextUtils.equals("113E", deviceInfoEntity2.getProductId())) {
                                        builder4.message = context.getString(R.string.seven_delete_tips);
                                    }
                                    if (isAirDetectorDevice(deviceEntity) && AirDetectorDataConverter.getCubeDevice(deviceEntity) != null) {
                                        builder4.message = context.getString(R.string.siemens_air_detector_delete_dock_and_cube_device_warning_text);
                                    }
                                }
                                unbindDialog = builder4.create();
                            }
                            // The layout is applied every time the dialog is shown, including when
                            // it is reused.
                            DeviceLayoutUtils.setWindowLayout(unbindDialog.getWindow(), context, 2);
                            unbindDialog.show();
                        }
                    }
                }
            } else {
                // Tip-only dialog: its single button dismisses it and no deletion follows. It
                // replaces whatever unbindDialog held.
                CustomDialog.Builder builder3 = new CustomDialog.Builder(context);
                builder3.style = CustomDialog.Style.NORMAL_NEW_NO_TITLE;
                builder3.cancelable = false;
                builder3.setNegativeButton(context.getString(R.string.homevision_device_delete_tip_button), new DismissListener());
                builder3.message = context.getString(R.string.homevision_device_delete_tip_neutral);
                unbindDialog = builder3.create();
                DeviceLayoutUtils.setWindowLayout(unbindDialog.getWindow(), context, 2);
                unbindDialog.show();
            }
        }
    }

    /**
     * Starts CategoryManageActivity with the source home, an optional group and card sequence, and
     * the device ids. A null context, an empty home id, or a null or empty list returns without
     * starting anything.
     */
    public final void startCategoryManage(Context context, String fromHomeId, String groupId, DeviceCardSeq deviceCardSeq, List<String> deviceIds) {
        if (context == null || TextUtils.isEmpty(fromHomeId) || deviceIds == null || deviceIds.isEmpty()) {
            AppLogger.warn(true, "fq3", new Object[]{"invalid parameters"
            });
            return;
        }
        Intent intent = new Intent();
        SharedHelpers.setClassExtra(CategoryManageActivity.class, intent, context.getPackageName(), "who_start_category_manager_activity", "DeviceActionManager");
        // putStringArrayListExtra needs an ArrayList, so any other List type is rejected here,
        // after the intent has been built.
        if (!(deviceIds instanceof ArrayList) || deviceIds.isEmpty()) {
            AppLogger.warn(true, "fq3", new Object[]{"deviceIds is not instanceof ArrayList or empty"
            });
            return;
        }
        intent.putExtra("from_home_id", fromHomeId);
        if (!TextUtils.isEmpty(groupId)) {
            intent.putExtra("groupId", groupId);
        }
        if (deviceCardSeq != null) {
            intent.putExtra("deviceCardSeq", deviceCardSeq);
        }
        intent.putStringArrayListExtra("device_to_be_transferred", (ArrayList) deviceIds);
        context.startActivity(intent);
    }

    /**
     * The parameter hides the field of the same name. Car-register products count as
     * plugin-controlled unless the car device manager reports them as local; 20GQ never does;
     * otherwise the device needs an under-control plugin type with press-delete support.
     */
    public final boolean isPluginControlled(AiLifeDeviceEntity deviceEntity) {
        if (ProductUtils.isHiCarRegisterDevice(deviceEntity.getProdId())
                && !HiCarDeviceInfoManager.getInstance().isLocalHiCarDevice(deviceEntity)) {
            return true;
        }
        if (TextUtils.equals(deviceEntity.getProdId(), "20GQ")) {
            return false;
        }
        return DeviceInfoManager.isSpecificPluginDevice(PluginApi.getUnderControlPluginTypeList(),
                deviceEntity.getDeviceType(),
                deviceEntity.getProdId()) && PluginConfigHelper.getInstance().isPressDeleteSupported(deviceEntity);
    }

    /**
     * Reader mode is enabled on the current activity, and any tags found go to
     * NfcTagReaderCallback along with the dialog's context. When no NFC adapter exists, nothing is
     * enabled.
     */
    public void startNfcReader(Context context, DialogInterface dialog, int which) {
        nfcAdapter = NfcAdapter.getDefaultAdapter(AppContextHelper.getAppContext());
        if (nfcAdapter != null) {
            nfcAdapter.enableReaderMode(AppContextHelper.currentActivity, new NfcTagReaderCallback(this, context), 31, null);
        }
    }

    /**
     * Receives, as a Consumer, the speaker id that handleDeleteDeviceSuccess fetches through
     * SpeakerCloudHttp.
     */
    public static void clearSmartSpeakerAlarm(String speakerId) {
        AppLogger.info(true, "fq3", new Object[]{"handleClearSmartSpeakerDataSuccess clearAlarmWithDevice"});
        AlarmManager.getInstance().clearAlarmData(speakerId);
    }

    public static String getLogTag() {
        return "fq3";
    }

    /**
     * Result handler for every deletion channel. It reads the shared deviceEntity when the result
     * arrives, not the value it had when the deletion started.
     */
    public class DeleteDeviceCallback implements BaseResultCallback {
        public DeleteDeviceCallback() {
        }

        @Override
        public void onResult(int errorCode, String message, @Nullable Object obj) {
            AppLogger.info(true, DeviceDeleteManager.getLogTag(), "DeleteDeviceCallback errCode=", Integer.valueOf(errorCode));
            // 0 means success; any other code leads to the failure toasts.
            if (errorCode == 0) {
                handleDeleteDeviceSuccess();
            } else {
                handleDeleteDeviceFail(errorCode);
            }
            // The reported label is SUCCESS for 0, TIMEOUT for -2 or -3, and the other label for
            // anything else. The duration is now minus lastDeleteTime, cast to int: a start at
            // 1000 ms and a result at 3500 ms report 2500.
            BiReporter.reportOperationResult(BiReporter.buildOperationResult("del_dev",
                    errorCode == 0 ? "SUCCESS" : errorCode != -2 && errorCode != -3 ? "OTHTER" : "TIMEOUT", null, null,
                    (int) (System.currentTimeMillis() - lastDeleteTime)), deviceEntity);
            // Groups also get a separate delete report carrying product id, device type and room
            // name.
            if (DeviceGroupChecker.isDeviceGroup(deviceEntity)) {
                BiReporter.reportDeleteResult("delete",
                    BiReporter.buildDeviceInfoTable(deviceEntity.getProdId(),
                        deviceEntity.getDeviceType(),
                        deviceEntity.getRoomName()),
                            "", errorCode, message);
            }
        }

        /**
         * Nothing is shown when the app context is null. -2 shows a timeout toast, and -3 picks
         * the network-init or login toast based on the network init state. Other codes show the
         * group or device failure text; 200201 first posts a sign-in event.
         */
        private void handleDeleteDeviceFail(int errCode) {
            AppLogger.info(true, "fq3", "delete Headset failure, errCode=", Integer.valueOf(errCode));
            Context context = AppContextHelper.getAppContext();
            if (context != null) {
                if (errCode == -2) {
                    ToastUtil.showShortToastRes(R.string.hw_common_device_modify_location_time_out_tip);
                } else if (errCode == -3) {
                    if (!DataBaseApi.getNetworkInitState()) {
                        ToastUtil.showShortToast(context, R.string.device_control_initial_network);
                    } else {
                        ToastUtil.showShortToast(context, R.string.msg_cloud_login_fail);
                    }
                } else {
                    if (errCode == 200201) {
                        SharedHelpers.postNewEvent("hms_get_sign_in_result");
                    }
                    ToastUtil.showLongToastText(context, DeviceGroupChecker.isDeviceGroup(deviceEntity) ? context.getString(R.string.delete_group_fail) : context.getString(R.string.hw_otherdevices_setting_delete_device_fail));
                }
            }
        }

        /**
         * Cleanup runs only when a context and an entity with device info are present. The order
         * is access id and shortcut, toast, Bluetooth bonds, speaker data, privacy record, device
         * caches, public key, cached info, and finally a cloud refresh of home devices.
         */
        private void handleDeleteDeviceSuccess() {
            Context context = AppContextHelper.getAppContext();
            if (context == null || deviceEntity == null || deviceEntity.getDeviceInfo() == null) {
                return;
            }
            PluginUtil.removeAccessId(deviceEntity.getDeviceId());
            ShortCutCreateManager.disableShortCut(context,
                deviceEntity.getDeviceId(),
                deviceEntity.getDeviceName());
            String resultInfo = context.getString(R.string.hw_otherdevices_setting_delete_device_success);
            if (DeviceGroupChecker.isDeviceGroup(deviceEntity)) {
                resultInfo = context.getString(R.string.delete_group_success);
            }
            ToastUtil.showShortToastText(context, resultInfo);
            // Bonded Bluetooth products are unbonded by MAC address, while the car-mount and BLE
            // or BR bond types below are unbonded by serial number.
            if (DeviceNameHelper.isBondedBluetoothDevice(deviceEntity.getProdId())) {
                AccessoryBluetoothManager.removeBondedDevice(deviceEntity.getDeviceInfo().getMac());
                DeviceCache.INSTANCE.deleteBluetoothDevice(deviceEntity.getDeviceId());
            }

            if (deviceEntity == null) {
                AppLogger.warn(false,
                        DeviceDeleteManager.getLogTag(),
                        new Object[] {"handleClearSmartSpeakerDataSuccess entity null"});
            } else {
                // Speaker alarms are cleared only when isOverseaOrLite is false, after
                // SpeakerCloudHttp hands the speaker id to clearSmartSpeakerAlarm. The stored
                // "device_id" below is cleared for any smart speaker regardless.
                if (!CustCommUtil.isOverseaOrLite()) {
                    CoapIpHelper.clearCache();
                    AppLogger.info(true,
                            DeviceDeleteManager.getLogTag(),
                            new Object[] {"handleClearSmartSpeakerDataSuccess is not oversea or lite"});
                    if (ProductUtils.isSmartSpeaker(deviceEntity.getProdId())) {
                        SpeakerCloudHttp.getSpeakerDeviceId(
                                deviceEntity.getDeviceId(),
                                (Consumer<String>) DeviceDeleteManager::clearSmartSpeakerAlarm
                        );
                    }
                }
                if (ProductUtils.isSmartSpeaker(deviceEntity.getProdId())) {
                    DataBaseApi.setInternalStorage("device_id", "");
                }
            }

            if (ProductUtils.isDingDingPaiSmartCarMount(deviceEntity.getProdId())) {
                AccessoryBluetoothManager.removeBondedDevice(deviceEntity.getDeviceInfo().getSn());
                DeviceCache.INSTANCE.deleteBluetoothDevice(deviceEntity.getDeviceId());
            }
            if (ProductUtils.isBleBondNetConfigType(deviceEntity.getProdId())
                    || ProductUtils.isBrBondNetConfigType(deviceEntity.getProdId())) {
                AccessoryBluetoothManager.removeBondedDevice(deviceEntity.getDeviceInfo().getSn());
            }

            String deviceId = deviceEntity.getDeviceId();
            String prodId = deviceEntity.getProdId();
            // The privacy-sign record is keyed by the stored "last_id" value, the product id, and
            // the device id with "_privacy_statement_sign" appended; device "d1" gives
            // "d1_privacy_statement_sign".
            String cachedName = DataBaseApi.getInternalStorage("last_id");
            if (HealthDeviceChecker.isPrivacyStatementRequired(prodId) && !TextUtils.isEmpty(deviceId)) {
                AppLogger.info(true, DeviceDeleteManager.getLogTag(), "handleDeleteDeviceSuccess clean h5 privacy statement sign productId = ",
                        prodId);
                new BleDataManager().delete(cachedName, prodId, deviceId + "_privacy_statement_sign");
            }

            // Both caches are cleared by device id whatever the product.
            DeviceCache.INSTANCE.deleteMbbDevice(deviceEntity.getDeviceId());
            DeviceCache.INSTANCE.deleteCpeDevice(deviceEntity.getDeviceId());
            SecurityGuardUtils.asyncDeleteDevicePublicKey(deviceEntity);
            cleanCachedInfo(context);
            HomeMemberManager.getInstance().refreshDevicesFromCloud();
        }

        /**
         * For smart speakers, identified by device type and manufacturer, clears the stored
         * "showUpgrade-<id>" value and the upgrade time. Other devices are left alone.
         */
        private void cleanCachedInfo(Context context) {
            AiLifeDeviceEntity entity = deviceEntity;
            if (entity == null || entity.getDeviceInfo() == null) {
                return;
            }
            String speakerDeviceId = entity.getDeviceId();
            if (!TextUtils.isEmpty(speakerDeviceId)
                    && ProductUtils.isSmartSpeaker(entity.getDeviceType(), entity.getDeviceInfo().getManu())) {
                try {
                    // Locale.ROOT keeps the key the same under any default locale; device id d1
                    // gives the key showUpgrade-d1.
                    DataBaseApi.setInternalStorage(String.format(Locale.ROOT, "showUpgrade-%s", speakerDeviceId), "");
                } catch (IllegalFormatException e) {
                    AppLogger.error(true, "fq3", new Object[]{"error formate"});
                }
                Logger2.removeUpgradeTime(context, speakerDeviceId);
            }
        }
    }
}
