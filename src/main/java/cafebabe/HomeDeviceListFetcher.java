/*
 * Turns a home's device list, received either as a cloud HTTP response (onRequestSuccess /
 * onRequestFailure) or as a hilink model (onResponse), into stored device rows and a callback
 * result. The cloud path runs on a background task: it filters and classifies the devices, removes
 * local interconnect and MBB rows that the cloud now covers, writes rows per home, updates control
 * status and router logins, then fires events and starts a joined-members request. Both paths
 * compare the account id captured in the constructor with the current one and give up with -1 if
 * the account changed. Both paths report device-size and authorization changes through
 * publishDeviceChange.
 */
package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.GatewayLoginTable;
import com.huawei.smarthome.common.db.dbtable.othertable.UserDataManager;
import com.huawei.smarthome.common.db.dbtable.othertable.WeightDataManager;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.home.HilinkDeviceListEntityModel;
import com.huawei.smarthome.common.entity.entity.model.token.HiLinkEventEntity;
import com.huawei.smarthome.common.entity.entity.model.token.HiLinkTokenEntity;
import com.huawei.smarthome.common.entity.entity.model.token.HiLinkUserInfoEntity;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.cust.CustCommUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HomeDeviceListFetcher extends DeviceListUtils implements DeviceResponseCallback, NetworkRequestCallback {
    /**
     * Read once when the class loads. It turns on group-device filtering and turns off the rule
     * that hides router-class devices of another home.
     */
    public static final boolean MULTI_HOME_ENABLED = CustCommUtil.isFeatureEnabled("multiHome");

    /**
     * Home whose devices are requested. It is compared with the stored current home id, used as
     * the key for control-status writes and for the joined-members request, and, in onResponse,
     * used as the home of every stored row.
     */
    public String homeId;
    /**
     * Receives (0, "OK", device list) on success or a negative code with "Error" on failure.
     */
    public BaseResultCallback callback;
    /**
     * Filled only by onResponse with devices whose product id has a device-list table entry. Those
     * devices are written to the database and returned to the callback.
     */
    public List<AiLifeDeviceEntity> supportedDevices = new ArrayList(10);
    /**
     * Filled only by onResponse with devices whose product id has no device-list table entry.
     */
    public List<AiLifeDeviceEntity> unsupportedDevices = new ArrayList(10);
    /**
     * Set while the cloud list is scanned. If it stays false, the stored weight users and weight
     * data are deleted at the end of onRequestSuccess.
     */
    public boolean hasWeightDevice;
    /**
     * Set when the number of cached device rows differs from the number of accepted cloud devices.
     * publishDeviceChange reads it to post "device_size_changed".
     */
    public boolean isDeviceSizeChanged;
    /**
     * Account id captured at construction. A differing "last_id" at response time means the user
     * switched accounts, and the result is discarded.
     */
    public String userId;

    public HomeDeviceListFetcher(String homeId, BaseResultCallback callback, int requestType, boolean isRefresh) {
        this.homeId = homeId;
        this.callback = callback;
        this.userId = DataBaseApi.getInternalStorage("last_id");
    }

    /**
     * Posts "devices_authorize_change" when the caller saw an authorization change, and
     * "device_size_changed" when the cloud path flagged a size change. Neither, one or both events
     * can fire in one call.
     */
    public final void publishDeviceChange(boolean isDeviceAuthorizeChange) {
        AppLogger.info(true, "u44", "publishDeviceChange isDeviceAuthorizeChange", Boolean.valueOf(isDeviceAuthorizeChange));
        if (isDeviceAuthorizeChange) {
            SharedHelpers.postNewEvent("devices_authorize_change");
        }
        if (this.isDeviceSizeChanged) {
            SharedHelpers.postNewEvent("device_size_changed");
        }
    }

    /**
     * Returns false only when the device needs authorization and has a "hwaccount" service whose
     * data parses to JSON with a non-zero "activeState". For example, activeState 1 gives false,
     * while activeState 0 or a missing key gives true. A null device, missing device info, a
     * product that needs no authorization, or no services all give true.
     */
    public final boolean isDeviceAuthorized(AiLifeDeviceEntity aiLifeDeviceEntity) {
        if (aiLifeDeviceEntity == null || aiLifeDeviceEntity.getDeviceInfo() == null) {
            return true;
        }
        if (!DeviceUtils.isDeviceNeedAuthorize(aiLifeDeviceEntity.getProdId())) {
            AppLogger.warn(true, "u44", "device is not authorization device");
            return true;
        }
        List<ServiceEntity> services = aiLifeDeviceEntity.getServices();
        if (services == null) {
            return true;
        }
        Iterator<ServiceEntity> iterator = services.iterator();
        while (iterator.hasNext()) {
            ServiceEntity next = iterator.next();
            // Only the first "hwaccount" service with parseable data decides. Data that fails to
            // parse moves the scan on to the next service.
            if (next != null && TextUtils.equals(next.getServiceId(), "hwaccount")) {
                JSONObject jsonObject = JsonUtil3.parseObject(next.getData());
                if (jsonObject == null) {
                    continue;
                } else {
                    Integer integer = jsonObject.getInteger("activeState");
                    return integer == null || integer.intValue() == 0;
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestFailure(int statusCode, Object data) {
        String concatPair = SharedHelpers.concatPair("u44", "_onRequestFailure");
        if (!RequestGuard.shouldSkip(concatPair, this.callback)) {
            AppLogger.warn(true, "u44", "onRequestFailure statusCode = ", Integer.valueOf(statusCode));
            // A status of 0 would look like the success code given to the callback, so it is
            // changed to -2.
            if (statusCode == 0) {
                statusCode = -2;
            }
            this.callback.onResult(statusCode, "Error", "getHomeHilinkDevices");
            RequestGuard.reportResult(concatPair, 5018L, statusCode);
            DeviceSyncManager.getInstance().startSync("app start");
        }
    }

    @Override
    public void onRequestSuccess(final int statusCode, final Object data) {
        final String concatPair = SharedHelpers.concatPair("u44", "_onRequestSuccess");
        if (!RequestGuard.shouldSkip(concatPair, this.callback)) {
            AppLogger.info(true, "u44", "onRequestSuccess statusCode = ", Integer.valueOf(statusCode));
            BackgroundTaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    HomeDeviceListFetcher homeDeviceListFetcher = HomeDeviceListFetcher.this;
                    // Anything other than HTTP 200 with a list payload ends the task with -1 and a
                    // report under 5018. Nothing is written in that case.
                    if (statusCode != 200 || !(data instanceof List)) {
                        homeDeviceListFetcher.callback.onResult(-1, "Error", "getHomeHilinkDevices");
                        RequestGuard.reportResult(concatPair, 5018L, statusCode);
                        return;
                    }
                    // validDevices collects accepted devices and is the list that is stored and
                    // returned. routerDevices is the subset used for token recovery, and
                    // isAuthorizeChanged records whether any accepted device reports an active
                    // authorization state.
                    List cloudDevices = JsonUtils.toList(data, AiLifeDeviceEntity.class);
                    ArrayList<AiLifeDeviceEntity> validDevices = SharedHelpers.logNewSizedList(true, "u44",
                            new Object[]{"Could--onRequestSuccess() Get the number of devices= ",
                            Integer.valueOf(cloudDevices.size())}, 10);
                    ArrayList<AiLifeDeviceEntity> unsupportedList = new ArrayList(10);
                    ArrayList<AiLifeDeviceEntity> routerDevices = new ArrayList(10);
                    boolean isAuthorizeChanged = false;
                    if (!cloudDevices.isEmpty()) {
                        // The stored current home id is read once before the loop. It is compared
                        // with this fetcher's homeId to spot a request for a home other than the
                        // current one.
                        String homeIdFromSpf = DataBaseApi.getCurrentHomeId();
                        for (AiLifeDeviceEntity aiLifeDeviceEntity : (List<AiLifeDeviceEntity>) cloudDevices) {
                            if (aiLifeDeviceEntity == null) {
                                continue;
                            }
                            // With multi-home on, group devices that are not shareable are dropped
                            // and logged. Family-role devices whose product is a family-hidden
                            // product fall through both branches and are dropped without a log.
                            if (HomeDeviceListFetcher.MULTI_HOME_ENABLED && DeviceGroupChecker.isGroupDevice(aiLifeDeviceEntity)
                                    && !DeviceHelper.isShareable(aiLifeDeviceEntity, false)) {
                                AppLogger.info(true, "u44", "Filter device ", aiLifeDeviceEntity.getDeviceName());
                            } else if (!"family".equals(aiLifeDeviceEntity.getRole())
                                    || !DeviceNameHelper.isFamilyHiddenProduct(aiLifeDeviceEntity.getProdId())) {
                                // This flag is set before the device id check. It can therefore be
                                // true even for a device that has no id or that is later
                                // filtered out.
                                if (TextUtils.equals("025", aiLifeDeviceEntity.getDeviceType())) {
                                    homeDeviceListFetcher.hasWeightDevice = true;
                                }
                                // A device with an empty id is skipped, and the scan goes on
                                // with the next device.
                                if (TextUtils.isEmpty(aiLifeDeviceEntity.getDeviceId())) {
                                    // A device without id is skipped
                                    continue;
                                }
                                // Devices without device info are dropped here, after the weight
                                // flag may already have been set.
                                DeviceInfoEntity deviceInfo = aiLifeDeviceEntity.getDeviceInfo();
                                if (deviceInfo != null) {
                                    String deviceType = deviceInfo.getDeviceType();
                                    String productId = deviceInfo.getProductId();
                                    // The device's origin is set to its own home id before any
                                    // further checks.
                                    aiLifeDeviceEntity.setFrom(aiLifeDeviceEntity.getHomeId());
                                    // Without multi-home, router class devices of another home are hidden
                                    boolean isFilteredRouter = false;
                                    if (!HomeDeviceListFetcher.MULTI_HOME_ENABLED) {
                                        // This test depends only on the two home ids, not on the
                                        // device. With current home "A" and a request for home
                                        // "B", every router, repeater, router or gateway product,
                                        // or device of type "06D" or "06E" is hidden.
                                        boolean isOtherHome = !TextUtils.equals(homeIdFromSpf, homeDeviceListFetcher.homeId);
                                        boolean isRouterType = TextUtils.equals(deviceInfo.getDeviceType(), "001")
                                                || TextUtils.equals(deviceInfo.getDeviceType(), "061");
                                        boolean isRouterOrRepeater = isRouterType
                                                || DeviceUtils.isHuaweiRepeter(deviceInfo.getDeviceType(), deviceInfo.getManu());
                                        boolean isRouterProduct = (DeviceCapabilityChecker.isRouterProductId(deviceInfo.getProductId())
                                                || DeviceCapabilityChecker.isGatewayProductId(deviceInfo.getProductId()))
                                                || DeviceCapabilityChecker.isTypeIn(deviceInfo.getDeviceType(), "06D", "06E");
                                        isFilteredRouter = isOtherHome && (isRouterOrRepeater || isRouterProduct);
                                    }
                                    // Hidden router-class devices are dropped entirely. They reach
                                    // neither validDevices nor routerDevices.
                                    if (isFilteredRouter) {
                                        AppLogger.warn(true, "u44", "Member filtering router class device");
                                    } else {
                                        // The always-online device, the body-weight scale (type
                                        // "025", forced online by GetDeviceInfoUtils and
                                        // DeviceStatusHelper too), reported "offline" is changed to
                                        // "online" in place before it is stored or returned.
                                        if (HealthDeviceUtils.isWeightScale(aiLifeDeviceEntity.getDeviceType(),
                                                aiLifeDeviceEntity.getProdId())
                                                && TextUtils.equals("offline", aiLifeDeviceEntity.getStatus())) {
                                            aiLifeDeviceEntity.setStatus("online");
                                        }
                                        // Devices with an empty product id are dropped without
                                        // going into either list.
                                        if (!TextUtils.isEmpty(productId)) {
                                            // A product id is unsupported when it has no
                                            // device-list table entry. The literal "24FH" is
                                            // accepted even without an entry.
                                            if (DeviceListManager.getDeviceListTableByDeviceId(productId) == null
                                                    && !TextUtils.equals("24FH", productId)) {
                                                unsupportedList.add(aiLifeDeviceEntity);
                                                AppLogger.warn(true, "u44", "Unsupported device", deviceType);
                                            } else {
                                                // Types "001" and "061" and repeaters are also kept
                                                // in routerDevices so their login tokens can be
                                                // restored later. They are still added to
                                                // validDevices.
                                                if (TextUtils.equals(deviceType, "001") || TextUtils.equals(deviceType, "061")
                                                        || DeviceUtils.isHuaweiRepeter(deviceInfo.getDeviceType(), deviceInfo.getManu())) {
                                                    routerDevices.add(aiLifeDeviceEntity);
                                                }
                                                validDevices.add(aiLifeDeviceEntity);
                                                // One device that needs authorization and is not
                                                // reported as authorized is enough to make
                                                // publishDeviceChange post the authorize-change
                                                // event.
                                                if (DeviceUtils.isDeviceNeedAuthorize(deviceInfo.getProductId())
                                                        && !homeDeviceListFetcher.isDeviceAuthorized(aiLifeDeviceEntity)) {
                                                    isAuthorizeChanged = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Each local interconnect row whose product supports interconnect local
                    // management, and whose device id equals a cloud device's MAC, is deleted,
                    // since the cloud list now carries that device. The sync starts whenever local
                    // interconnect rows exist, even if none matched.
                    List<DeviceInfoTable> interconnectLocalDeviceInfo = DataBaseApiBase.getInterconnectLocalDeviceInfo();
                    if (interconnectLocalDeviceInfo != null && !interconnectLocalDeviceInfo.isEmpty()) {
                        for (DeviceInfoTable localTable : interconnectLocalDeviceInfo) {
                            if (localTable != null) {
                                Iterator deviceIterator = validDevices.iterator();
                                while (deviceIterator.hasNext()) {
                                    AiLifeDeviceEntity cloudDevice = (AiLifeDeviceEntity) deviceIterator.next();
                                    if (cloudDevice != null && cloudDevice.getDeviceInfo() != null && ProductUtils.isInterconnectSupportLocalManager(localTable.getProductId()) && TextUtils.equals(localTable.getDeviceId(), cloudDevice.getDeviceInfo().getMac())) {
                                        AppLogger.info(true, "u44", "updateLocalAccessoryDevice ", SecurityHelper.maskSensitive(localTable.getDeviceId()));
                                        DeviceInfoManager.overseaDeleteDeviceFromDb(localTable.getProductId(), localTable.getDeviceId());
                                    }
                                }
                            }
                        }
                        DeviceSyncManager.getInstance().startSync("app start");
                    } else {
                        AppLogger.warn(true, "u44", "updateLocalInterconnectDevice no need update");
                    }
                    if (!validDevices.isEmpty()) {
                        // Only local rows of type "001" or "061" are compared. A row is deleted
                        // from the database and from DeviceCache when its device id contains the
                        // key taken from any cloud device's serial number.
                        List<DeviceInfoTable> homeMbbLocalDevice = DataBaseApiBase.getHomeMbbLocalDevice();
                        if (homeMbbLocalDevice == null || homeMbbLocalDevice.isEmpty()) {
                            AppLogger.warn(true, "u44", "updateHomeMbbLocalDevice no need update");
                        } else {
                            // Only the first matching local MBB device is removed
                            tableLoop:
                            for (DeviceInfoTable mbbTable : homeMbbLocalDevice) {
                                if (mbbTable != null) {
                                    Iterator deviceIterator = validDevices.iterator();
                                    while (deviceIterator.hasNext()) {
                                        AiLifeDeviceEntity cloudDevice = (AiLifeDeviceEntity) deviceIterator.next();
                                        // The type test is on the local row, not on the cloud
                                        // device. Any cloud device with a usable serial key can
                                        // therefore match.
                                        if (cloudDevice != null && ("001".equals(mbbTable.getDeviceType()) || "061".equals(mbbTable.getDeviceType()))) {
                                            DeviceInfoEntity cloudDeviceInfo = cloudDevice.getDeviceInfo();
                                            if (cloudDeviceInfo != null) {
                                                String sn = cloudDeviceInfo.getSn();
                                                if (!TextUtils.isEmpty(sn)) {
                                                    String snKey = ApScanSupport.extractSnKey(sn);
                                                    if (!TextUtils.isEmpty(snKey)) {
                                                        String deviceId = mbbTable.getDeviceId();
                                                        if (!TextUtils.isEmpty(deviceId) && deviceId.contains(snKey)) {
                                                            AppLogger.info(true, "u44", "updateHomeMbbLocalDevice ", SecurityHelper.maskSensitive(deviceId));
                                                            DeviceInfoManager.overseaDeleteDeviceFromDb(mbbTable.getProductId(), deviceId);
                                                            DeviceCache.instance.deleteMbbDevice(deviceId);
                                                            break tableLoop;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    DeviceHelper.fillDeviceNames(validDevices);
                    String internalStorage = DataBaseApi.getInternalStorage("last_id");
                    // The account check comes after the local deletions above but before any
                    // device row is written or the callback gets the list.
                    if (!TextUtils.equals(homeDeviceListFetcher.userId, internalStorage)) {
                        AppLogger.warn(true, "u44", " user change fail oldUserId = ", SecurityHelper.maskSensitive(homeDeviceListFetcher.userId), " newUserId = ", SecurityHelper.maskSensitive(internalStorage));
                        homeDeviceListFetcher.callback.onResult(-1, "Error", "getHomeHilinkDevices");
                        return;
                    }
                    // Every home id found in the cached rows is seeded with an empty list, so
                    // every such home is written below. For example, if the cache holds homes A
                    // and B and the cloud returns devices only for A, home B is written with an
                    // empty list.
                    HashMap<String, List<DeviceInfoTable>> hashMap = new HashMap<>();
                    List<DeviceInfoTable> cachedDeviceInfo = DataBaseApiBase.getDeviceInfo();
                    if (cachedDeviceInfo != null) {
                        AppLogger.info(true, "u44", "device size : ", Integer.valueOf(cachedDeviceInfo.size()), "->", Integer.valueOf(validDevices.size()));
                        // This compares the count of all cached rows with the count of accepted
                        // cloud devices, not per home.
                        if (cachedDeviceInfo.size() != validDevices.size()) {
                            homeDeviceListFetcher.isDeviceSizeChanged = true;
                        }
                        for (DeviceInfoTable cachedTable : cachedDeviceInfo) {
                            if (cachedTable != null) {
                                String cachedHomeId = cachedTable.getHomeId();
                                if (!TextUtils.isEmpty(cachedHomeId) && !hashMap.containsKey(cachedHomeId)) {
                                    hashMap.put(cachedHomeId, new ArrayList<DeviceInfoTable>());
                                }
                            }
                        }
                    }
                    Iterator deviceIterator = validDevices.iterator();
                    while (deviceIterator.hasNext()) {
                        AiLifeDeviceEntity cloudDevice = (AiLifeDeviceEntity) deviceIterator.next();
                        if (cloudDevice != null) {
                            // Rows are grouped by the converted row's home id. The role "family"
                            // is passed to the converter as a flag.
                            DeviceInfoTable deviceTable = DeviceEntityConverter.toDeviceInfoTable(internalStorage, cloudDevice.getHomeId(), cloudDevice, "family".equals(cloudDevice.getRole()));
                            if (deviceTable != null) {
                                List<DeviceInfoTable> homeTables = hashMap.get(deviceTable.getHomeId());
                                if (homeTables == null) {
                                    homeTables = new ArrayList<>();
                                }
                                homeTables.add(deviceTable);
                                // Rows whose home id is null or empty end up under a key that the
                                // write loop below skips, so they are never stored.
                                hashMap.put(deviceTable.getHomeId(), homeTables);
                            }
                        }
                    }
                    for (Map.Entry<String, List<DeviceInfoTable>> entry : hashMap.entrySet()) {
                        if (entry != null) {
                            String key = entry.getKey();
                            if (!TextUtils.isEmpty(key)) {
                                List<DeviceInfoTable> value = entry.getValue();
                                // Group info for each home's rows is filled from the full accepted
                                // list, not just that home's devices.
                                DeviceGroupChecker.fillGroupInfo(value, validDevices);
                                // One write per home replaces that home's stored rows for the
                                // current account. Its result is only logged.
                                boolean isUpdated = DataBaseApi.setDeviceInfo(internalStorage, key, value);
                                AppLogger.info(true, "u44", "home：", SecurityHelper.maskSensitive(key), " , device size：", Integer.valueOf(value.size()), " update：", Boolean.valueOf(isUpdated));
                            }
                        }
                    }
                    if (AiLifeDeviceApi.isDeviceAssociationSupported) {
                        ThreadHelper.getInstance().executeInBackground(new DeviceListEvent(validDevices));
                    }
                    DeviceListUtils.fillDeviceNames("u44", validDevices);
                    String requestHomeId = homeDeviceListFetcher.homeId;
                    // Control status is checked only when the stored flag is "1". After the pass
                    // the flag is set to "0", so the check runs once per time the flag is raised.
                    String checkControlStatus = DataBaseApi.getInternalStorage("IsNeedCheckDevicesControlStatus");
                    if (!TextUtils.equals(String.valueOf(1), checkControlStatus)) {
                        AppLogger.warn(true, "u44", " dont need check devices control status! ");
                    } else {
                        Iterator statusIterator = validDevices.iterator();
                        while (statusIterator.hasNext()) {
                            AiLifeDeviceEntity cloudDevice = (AiLifeDeviceEntity) statusIterator.next();
                            List<ServiceEntity> services = cloudDevice.getServices();
                            if (services != null) {
                                for (ServiceEntity service : services) {
                                    // Only "devOta" services count. A device can have several of
                                    // these, and each one overwrites the previous status.
                                    if (service != null && TextUtils.equals("devOta", service.getServiceType())) {
                                        String serviceData = service.getData();
                                        if (serviceData != null) {
                                            JSONObject jsonObject = JsonUtil3.parseObject(serviceData);
                                            if (jsonObject != null) {
                                                // An upgrade in progress blocks control of the device
                                                int intValue = jsonObject.getIntValue("progress");
                                                if (intValue < 1 || intValue >= 100) {
                                                    DataBaseApi.setDeviceControlStatus(internalStorage, requestHomeId, cloudDevice.getDeviceId(), 0);
                                                } else {
                                                    DataBaseApi.setDeviceControlStatus(internalStorage, requestHomeId, cloudDevice.getDeviceId(), 2);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        DataBaseApi.setInternalStorage("IsNeedCheckDevicesControlStatus", String.valueOf(0));
                    }
                    DeviceListUtils.logDeviceList("u44", "getHomeHilinkDevices cloud", validDevices);
                    BaseResultCallback resultCallback = homeDeviceListFetcher.callback;
                    if (resultCallback != null) {
                        // The callback gets the same list object that was stored, after names were
                        // filled.
                        resultCallback.onResult(0, "OK", validDevices);
                    }
                    RequestGuard.reportResult(concatPair, 5018L, 0);
                    // Restore router logins from the cloud tokens after a token error
                    if (DataBaseApi.hasErrorRouteToken() && !routerDevices.isEmpty()) {
                        AppLogger.warn(true, "u44", "TokenError Get the login of the abnormal router", Integer.valueOf(routerDevices.size()));
                        DataBaseApi.setErrorRouteToken(false);
                        String routerHomeId = homeDeviceListFetcher.homeId;
                        AppLogger.warn(true, "u44", "TokenError get error router login from IOT cloud getErrorRouteToken");
                        if (!routerDevices.isEmpty() && !TextUtils.isEmpty(routerHomeId)) {
                            Iterator routerIterator = routerDevices.iterator();
                            boolean hasParseError = false;
                            while (routerIterator.hasNext()) {
                                AiLifeDeviceEntity routerDevice = (AiLifeDeviceEntity) routerIterator.next();
                                if (routerDevice == null) {
                                    continue;
                                }
                                String routerId = routerDevice.getDeviceId();
                                String currentUserId = DataBaseApi.getInternalStorage("last_id");
                                // Only routers that have no stored login for the current account
                                // are restored. Routers that already have a login are skipped.
                                if (!TextUtils.isEmpty(routerId) && !TextUtils.isEmpty(currentUserId) && HomeDataBaseApi.getHilinkLoginInfo(currentUserId, routerId) == null) {
                                    List<ServiceEntity> routerServices = routerDevice.getServices();
                                    if (routerServices == null) {
                                        continue;
                                    }
                                    for (ServiceEntity routerService : routerServices) {
                                        if (routerService == null || !StringUtils2.equalsNullSafe(routerService.getServiceType(), "router")) {
                                            continue;
                                        }
                                        String tokenData = routerService.getData();
                                        if (TextUtils.isEmpty(tokenData)) {
                                            continue;
                                        }
                                        AppLogger.warn(true, "u44", "TokenError get error router login from IOT cloud parseToken");
                                        boolean isParseOk = false;
                                        if (!TextUtils.isEmpty(tokenData) && !TextUtils.isEmpty(routerId)) {
                                            // The token JSON must contain an event with a user
                                            // info list. A missing token entity or event leaves
                                            // isParseOk false.
                                            HiLinkTokenEntity tokenEntity = JsonUtil3.fromJson(tokenData, HiLinkTokenEntity.class);
                                            if (tokenEntity != null) {
                                                HiLinkEventEntity event = tokenEntity.getEvent();
                                                if (event != null) {
                                                    List<HiLinkUserInfoEntity> userInfo = event.getUserInfo();
                                                    if (userInfo != null) {
                                                        isParseOk = true;
                                                        // Each entry with a non-empty user id and token is
                                                        // stored as a gateway login for this router. Any
                                                        // null or incomplete entry sets isParseOk to false,
                                                        // and later good entries do not set it back. An
                                                        // empty list leaves it true.
                                                        for (HiLinkUserInfoEntity hiLinkUserInfoEntity : userInfo) {
                                                            if (hiLinkUserInfoEntity != null) {
                                                                String infoUserId = hiLinkUserInfoEntity.getUserId();
                                                                String token = hiLinkUserInfoEntity.getToken();
                                                                if (!TextUtils.isEmpty(infoUserId) && !TextUtils.isEmpty(token)) {
                                                                    GatewayLoginTable gatewayLoginTable = new GatewayLoginTable();
                                                                    gatewayLoginTable.setUserId(infoUserId);
                                                                    gatewayLoginTable.setGatewayId(routerId);
                                                                    gatewayLoginTable.setServiceToken(token);
                                                                    HomeDataBaseApi.setHilinkLoginInfo(gatewayLoginTable);
                                                                    AppLogger.warn(true, "u44", "TokenError get error router login from IOT cloud gatewayLoginTable:", gatewayLoginTable);
                                                                    continue;
                                                                }
                                                            }
                                                            isParseOk = false;
                                                        }
                                                    } else {
                                                        AppLogger.warn(true, "u44", "isParseTokenOk userInfoList is null");
                                                    }
                                                }
                                            }
                                        }
                                        AppLogger.warn(true, "u44", "TokenError get error router login from IOT cloud isOK:", Boolean.valueOf(isParseOk));
                                        // The first failed service of a router stops the scan of
                                        // that router's services. The loop then goes on with the
                                        // next router.
                                        if (!isParseOk) {
                                            hasParseError = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            AppLogger.warn(true, "u44", "TokenError get error router login from IOT cloud setErrorRouteToken:", Boolean.valueOf(hasParseError), " isSetFlag = ", Boolean.valueOf(true));
                            // If the home id was empty, this line is not reached and the flag
                            // stays cleared from above.
                            DataBaseApi.setErrorRouteToken(hasParseError);
                        }
                    }
                    // Events fire after the callback and the database writes, so listeners read
                    // the updated tables.
                    homeDeviceListFetcher.publishDeviceChange(isAuthorizeChanged);
                    EventBus.Event2 event2 = new EventBus.Event2("got_device_data_from_cloud");
                    EventBus.dispatch(event2);
                    // When no accepted or scanned device had type "025", stored weight users and
                    // weight data are deleted and the deleted counts are logged.
                    if (!homeDeviceListFetcher.hasWeightDevice) {
                        AppLogger.info(true, "u44", "delete Weight user count ", Integer.valueOf(UserDataManager.delete()));
                        AppLogger.info(true, "u44", "delete Weight Data  count ", Integer.valueOf(WeightDataManager.delete()));
                    }
                    String memberHomeId = homeDeviceListFetcher.homeId;
                    // Joined members of the home are fetched next, but only with a known account
                    // and home id and only if the request manager allows this request for that
                    // home.
                    if (!TextUtils.isEmpty(internalStorage) && !TextUtils.isEmpty(memberHomeId)) {
                        HttpRequestManager requestManager = HttpRequestManager.getInstance();
                        JoinedMembersCallback membersCallback = new JoinedMembersCallback(memberHomeId, internalStorage,
                                new JoinedMembersListener(homeDeviceListFetcher), 0);
                        if (requestManager.shouldRequest(membersCallback, true, new String[]{memberHomeId})) {
                            RestfulService.get(requestManager.getHomesBaseUrl() + memberHomeId + "/joined-members", membersCallback);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onResponse(BaseEntityModel baseEntityModel) {
        List<AiLifeDeviceEntity> hilinkDeviceEntitys;
        String concatPair = SharedHelpers.concatPair("u44", "_onResponse");
        if (!RequestGuard.shouldSkipWithParams(concatPair, this.callback, new Object[]{this.homeId})) {
            // A model with errorCode -2 is ignored, with no callback and no log.
            if (baseEntityModel == null || baseEntityModel.errorCode != -2) {
                String internalStorage = DataBaseApi.getInternalStorage("last_id");
                // An account switch since construction ends the call with -1 before any row is
                // written.
                if (!TextUtils.equals(this.userId, internalStorage)) {
                    AppLogger.warn(true, "u44", " user change fail oldUserId = ", SecurityHelper.maskSensitive(this.userId), " newUserId = ", SecurityHelper.maskSensitive(internalStorage));
                    BaseResultCallback resultCallback2 = this.callback;
                    if (resultCallback2 != null) {
                        resultCallback2.onResult(-1, "Error", "getHomeHilinkDevices");
                        return;
                    }
                    return;
                }
                // Any model other than HilinkDeviceListEntityModel, or one with a null device
                // list, goes to the error branch below.
                boolean z = baseEntityModel instanceof HilinkDeviceListEntityModel;
                if (z) {
                    hilinkDeviceEntitys = ((HilinkDeviceListEntityModel) baseEntityModel).getHilinkDeviceEntitys();
                } else {
                    hilinkDeviceEntitys = null;
                }
                if (hilinkDeviceEntitys != null) {
                    AppLogger.warn(true, "u44", "onResponse Number of devices obtained from hilink= ", Integer.valueOf(hilinkDeviceEntitys.size()));
                    boolean isAnyAuthorizeChanged = false;
                    for (AiLifeDeviceEntity aiLifeDeviceEntity : hilinkDeviceEntitys) {
                        // Devices with an empty id, no device info, or an empty product id are
                        // skipped. The rest are split by whether their product id has a
                        // device-list table entry. Here there is no "24FH" exception.
                        if (aiLifeDeviceEntity != null && !TextUtils.isEmpty(aiLifeDeviceEntity.getDeviceId())) {
                            DeviceInfoEntity deviceInfo = aiLifeDeviceEntity.getDeviceInfo();
                            if (deviceInfo != null) {
                                String deviceType = deviceInfo.getDeviceType();
                                String productId = deviceInfo.getProductId();
                                aiLifeDeviceEntity.setFrom(aiLifeDeviceEntity.getHomeId());
                                if (!TextUtils.isEmpty(productId)) {
                                    boolean isAuthorizeChanged = false;
                                    if (DeviceListManager.getDeviceListTableByDeviceId(productId) != null) {
                                        this.supportedDevices.add(aiLifeDeviceEntity);
                                        if (DeviceUtils.isDeviceNeedAuthorize(deviceInfo.getProductId()) && !isDeviceAuthorized(aiLifeDeviceEntity)) {
                                            isAuthorizeChanged = true;
                                        }
                                    } else {
                                        this.unsupportedDevices.add(aiLifeDeviceEntity);
                                        AppLogger.warn(true, "u44", "Unsupported device", deviceType);
                                    }
                                    if (isAuthorizeChanged) {
                                        isAnyAuthorizeChanged = true;
                                    }
                                }
                            }
                        }
                    }
                    // Only supported devices are turned into rows and batch-written. The log shows
                    // how many rows were produced.
                    List<DeviceInfoTable> deviceTables = DeviceListUtils.toDeviceInfoTables(internalStorage, this.homeId, this.supportedDevices);
                    DataBaseApiBase.batchUpdateDevices(deviceTables);
                    AppLogger.warn(true, "u44", "getHomeHilinkDevices setDeviceInfo size = ", Integer.valueOf(deviceTables.size()));
                    List<AiLifeDeviceEntity> list = this.supportedDevices;
                    DeviceListUtils.fillDeviceNames("u44", list);
                    DeviceListUtils.logDeviceList("u44", "getHomeHilinkDevices hilink", list);
                    BaseResultCallback resultCallback22 = this.callback;
                    if (resultCallback22 != null) {
                        resultCallback22.onResult(0, "OK", list);
                    }
                    // Success is reported under code 2017, unlike 5018 on the cloud path.
                    RequestGuard.reportResult(concatPair, 2017L, 0);
                    // isDeviceSizeChanged is never set on this path, so only the authorize-change
                    // event can come from it unless the cloud path ran on the same instance first.
                    publishDeviceChange(isAnyAuthorizeChanged);
                    return;
                }
                BaseResultCallback resultCallback23 = this.callback;
                if (resultCallback23 != null) {
                    resultCallback23.onResult(-1, "Error", "getHomeHilinkDevices");
                }
                // A null model is logged with code -99. Otherwise the model's own error code is
                // logged. In both cases a 2017 event with -1 is dispatched.
                if (baseEntityModel == null) {
                    ErrorLogger.logError(true, "u44", -99, "msg=", Long.valueOf(2017L), "| response=null ,getHilinkDeviceList. ");
                } else {
                    ErrorLogger.logError(true, "u44", baseEntityModel.errorCode, "msg=", Long.valueOf(2017L), "|  response|dataInstancetype = ok|not match ,getHilinkDeviceList failed.");
                }
                HiCarCryptoUtils.dispatchLongEvent(2017L, -1L);
            }
        }
    }
}
