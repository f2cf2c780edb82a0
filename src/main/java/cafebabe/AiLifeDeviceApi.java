/*
 * Static entry points that read and change smart-home device data and download configuration
 * files, each answering through a result callback with 0 and "OK" on success or a negative code,
 * mostly -1 for bad input or a failed reply and -3 when the current channel cannot serve the call.
 * Most methods read the communication channel from CloudServiceControl: 0 and 1 go to the cloud
 * through RestfulService or to the AiLife proxy, 2 goes through HiLinkRequestSender, and any other
 * value gets -3. Config downloads build URLs from HttpRequestManager's base URLs plus fixed file
 * names and hand the reply to wrapper callbacks. Local reads go through DataBaseApi, keyed by the
 * stored "last_id" and a home id. The private nested callbacks turn replies into results or stored
 * rows, and they retry by calling their entry method again with one retry fewer.
 */
package cafebabe;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.constants.ApiConstants;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.MemberDeviceEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.hilink.framework.kit.entity.model.DeviceInfoResponseEntityModel;
import com.huawei.hilink.framework.kit.entity.model.GlobalModuleSwitchEntityModel;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceHistoryEntity;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.builder.json.homedevice.DeviceListByRoomIdBuilder;
import com.huawei.smarthome.common.entity.entity.builder.json.homedevice.DevicePropertyBuilder;
import com.huawei.smarthome.common.entity.entity.builder.json.homedevice.HilinkDeviceListEntityBuilder;
import com.huawei.smarthome.common.entity.entity.model.BleDeviceRegister;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceBaseInfoEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.DownloadObjectReqEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetDeviceHistoryDataEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetDeviceScalarDataEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetDeviceStatisticsDataEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.ModifyDeviceNameEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.UploadObjectReqEntity;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.hilink.entity.entity.builder.json.device.DeviceInfoBuilder;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;

import java.io.File;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * AiLifeDevice用户服务Api.
 *
 */
public class AiLifeDeviceApi extends DeviceApiBase {
    public static boolean isDeviceAssociationSupported = true;

    /**
     * Downloads domains.json for two path segments. Both segments are NFKC-normalized before the
     * pattern check, and the normalized forms are the ones put into the URL, so the checked text
     * and the sent text are the same. Both must be non-null, because Normalizer.normalize rejects
     * null. An unsafe segment or an empty domain URL returns without invoking the callback.
     */
    public static void getDomainsFile(String firstSegment, String secondSegment, BaseResultCallback callback) {
        if (callback == null) {
            AppLogger.info(true, "v14", new Object[]{"callback is null!"});
            return;
        }
        HttpRequestManager manager = HttpRequestManager.getInstance();
        DomainsFileCallback domainsFileCallback = new DomainsFileCallback(callback);
        // checkRequest receives the wrapper, so any report when it fails is left to that wrapper;
        // this method only returns.
        if (!manager.checkRequest(domainsFileCallback, false)) {
            return;
        }
        String normalizedFirst = Normalizer.normalize(firstSegment, Normalizer.Form.NFKC);
        String normalizedSecond = Normalizer.normalize(secondSegment, Normalizer.Form.NFKC);
        boolean isFirstSafe = NetworkStateHelper.isSafeString(normalizedFirst, FirstSegmentRule.PATTERN);
        boolean isSecondSafe = NetworkStateHelper.isSafeString(normalizedSecond, SecondSegmentRule.PATTERN);
        if (!isFirstSafe || !isSecondSafe) {
            return;
        }
        // The host index picks the domain root. Indexes 2 and 3 each read their own entry from the
        // domain stub map, and every other index uses the commercial CDN URL. A missing map entry
        // gives null, which the emptiness check below catches.
        int hostIndex = IotHostManager.getInstance().getHostIndex();
        String domainUrl;
        if (hostIndex == 2) {
            domainUrl = DomainConfig.getInstance().getDomainStubMap().get("domain_ailife_whsmarthome");
        } else if (hostIndex == 3) {
            domainUrl = DomainConfig.getInstance().getDomainStubMap().get("domain_ailife_wh2smarthome");
        } else {
            domainUrl = DomainConfig.getInstance().getCommercialCdnUrl();
        }
        if (TextUtils.isEmpty(domainUrl)) {
            AppLogger.info(true, "oz3", new Object[]{"domainUrl is empty"});
            return;
        }
        // After the environment list and "domains" are joined onto the root, the two segments and
        // the file name follow. File.separator is "/" on Android, so segments "a" and "b" give a
        // URL ending ".../a/b/domains.json".
        String domainMapUrl = SharedHelpers.concatThree(domainUrl, IotHostManager.getInstance().getEnvironmentList(), "domains");
        StringBuilder sb = SharedHelpers.newBuilder(domainMapUrl);
        String separator = File.separator;
        sb.append(separator);
        sb.append(normalizedFirst);
        sb.append(separator);
        sb.append(normalizedSecond);
        sb.append(separator);
        sb.append("domains.json");
        RestfulService.get(sb.toString(), domainsFileCallback);
    }

    /**
     * Fetches nps/npsConfig.json under the config base URL through a wrapper around the caller's
     * callback. Unlike most of the other config downloads here, no checkRequest step runs first.
     */
    public static void getNpsConfig(BaseCallback<String> callback) {
        if (callback == null) {
            AppLogger.info(true, "v14", new Object[]{"callback is null!"});
            return;
        }
        NpsConfigCallback npsConfigCallback = new NpsConfigCallback(callback);
        HttpRequestManager manager = HttpRequestManager.getInstance();
        if (manager != null) {
            RestfulService.get(manager.getConfigBaseUrl() + "nps/npsConfig.json", npsConfigCallback);
            return;
        }
        throw null;
    }

    /**
     * Outside the domestic build no request is sent: the wrapper's failure path gets -1 with a
     * fixed message. Domestic builds fetch healthKit/healthKitConfig.json under the cloud root
     * path, not under the config base URL.
     */
    public static void getHealthKitConfig(BaseCallback<String> callback) {
        if (callback == null) {
            AppLogger.info(true, "v14", new Object[]{"callback is null!"});
            return;
        }
        HealthKitConfigCallback healthKitConfigCallback = new HealthKitConfigCallback(callback);
        if (HealthKitConfigRequester.getInstance() == null) {
            throw null;
        }
        if (!CustCommUtil.isDomesticVersion()) {
            healthKitConfigCallback.onRequestFailure(-1, "Accessing network is not allowed in global region.");
            AppLogger.info(true, "uz3", new Object[]{"oversea version is forbidden"});
        } else {
            RestfulService.get(IotHostManager.getInstance().getCloudUrlRootPath() + "healthKit/healthKitConfig.json",
                    healthKitConfigCallback);
        }
    }

    /**
     * Reads the stored device rows for the last user id and the current home. When the query gives
     * null, the empty list created first is returned, so on that path the caller gets an empty
     * list rather than null.
     */
    public static List<AiLifeDeviceEntity> getHomeHilinkDevicesFromDatabase() {
        ArrayList<AiLifeDeviceEntity> devices = new ArrayList<>(10);
        String lastId = DataBaseApi.getInternalStorage("last_id");
        String currentHomeId = DataBaseApi.getCurrentHomeId();
        ArrayList<DeviceInfoTable> deviceInfo = DataBaseApi.getDeviceInfo(lastId, currentHomeId);
        SecurityHelper.maskSensitive(lastId);
        SecurityHelper.maskSensitive(currentHomeId);
        if (deviceInfo != null) {
            AppLogger.info(true, "v14", new Object[]{"getHomeHilinkDevicesFromDataBase from database"});
            devices = DeviceEntityConverter.toEntityList(deviceInfo);
            AppLogger.info(true, "v14", new Object[]{"device list from DB"});
        }
        return devices;
    }

    /**
     * Delivers the device list of a home. sourceFlag 0 answers at once from
     * DataBaseApiBase.getDeviceInfo() with no home argument, and it sends the list even when that
     * list is empty. Any other flag is routed by channel: isInterconnect forces channel 0,
     * channels 0 and 1 ask the AiLife proxy, channel 2 uses HiLink, and any other channel gets -3.
     */
    public static void getHomeHilinkDevices(int sourceFlag, String homeId, BaseResultCallback callback, int requestType, boolean isInterconnect) {
        if (callback == null) {
            AppLogger.warn(true, "v14", new Object[]{"getHomeHilinkDevices callback is null"});
            return;
        }
        int commChannel = CloudServiceControl.getInstance().getCommChannel();
        // lastId is used only on the channel-2 single-device path below, where it looks up and
        // rewrites the stored row.
        String lastId = DataBaseApi.getInternalStorage("last_id");
        if (sourceFlag == 0) {
            AppLogger.debug(true, "v14", new Object[]{"getHomeHilinkDevices from local "});
            List localDevices = DeviceEntityConverter.toEntityList(DataBaseApiBase.getDeviceInfo());
            if (localDevices == null || localDevices.isEmpty()) {
                ErrorLogger.log(true, "v14", new Object[]{"getAllReceiveDevices local", " list is Empty"});
            } else {
                // describeDevices masks each device id before the list reaches the error log.
                ErrorLogger.log(true, "v14", new Object[]{"getAllReceiveDevices local", describeDevices(localDevices).toString()});
            }
            callback.onResult(0, "OK", localDevices);
            return;
        }
        if (isInterconnect) {
            AppLogger.debug(true, "v14", new Object[]{"interconnect query, connectType ", Integer.valueOf(commChannel)});
            // Forcing channel 0 sends an interconnect query through the proxy whatever the real
            // channel is. The value logged just above is the channel as it was before this
            // override.
            commChannel = 0;
        }
        AppLogger.debug(true, "v14", new Object[]{"getHomeHilinkDevices from ", Integer.valueOf(commChannel)});
        if (commChannel == 0 || commChannel == 1) {
            AppLogger.info(true, "v14", new Object[]{"getHomeHilinkDevices from cloud"});
            // The fetcher is built before the proxy check. When the proxy is null, the method
            // returns without invoking the callback.
            HomeDeviceListFetcher homeDeviceListFetcher = new HomeDeviceListFetcher(homeId, callback, requestType, isInterconnect);
            AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
            if (proxy == null) {
                AppLogger.info(true, "v14", new Object[]{"proxy is null"});
                return;
            }
            ApiConstants.Source source;
            // Callers may get here with any value of sourceFlag other than 0. A value that matches
            // neither source logs and returns without invoking the callback.
            if (sourceFlag == ApiConstants.Source.FROM_CLOUD.getSource()) {
                source = ApiConstants.Source.FROM_CLOUD;
            } else if (sourceFlag == ApiConstants.Source.FROM_LOCAL.getSource()) {
                source = ApiConstants.Source.FROM_LOCAL;
            } else {
                AppLogger.info(true, "v14", new Object[]{"flag is invalid"});
                return;
            }
            // The two branches call getDevices differently. The domestic build passes the value
            // returned by logBranch as the second argument. Other builds pass homeId.
            if (CustCommUtil.isDomesticVersion()) {
                proxy.getDevices(source,
                        SharedHelpers.logBranch(true, "v14", new Object[]{"getDeviceFromAiLifeCoreService new branch"}, 1),
                        new DeviceListCallbackWrapper(homeDeviceListFetcher));
            } else {
                AppLogger.debug(true, "v14", new Object[]{"getDeviceFromAiLifeCoreService old branch"});
                proxy.getDevices(source, homeId, new DeviceListCallbackWrapper(homeDeviceListFetcher));
            }
        } else if (commChannel == 2) {
            if (TextUtils.isEmpty(homeId)) {
                callback.onResult(-1, "Error", "getHomeHilinkDevices");
                return;
            }
            // The stored HiLink info is parsed into a response model. The single-device path below
            // is taken only when that model names a smart device with a non-empty device id.
            String hilinkInfo = DataBaseApi.getInternalStorage("cur_hilink_info2");
            DeviceInfoResponseEntityModel model = ObjectConvertUtil.convertToGenerics(
                    new DeviceInfoBuilder().makeResponseEntity(hilinkInfo), DeviceInfoResponseEntityModel.class);
            boolean isSupportSmartHome = false;
            if (model != null && model.getSmartDevInfo() != null
                    && !TextUtils.isEmpty(model.getSmartDevInfo().getDevId())) {
                AppLogger.info(true, "v14", new Object[]{"isSupportSmartHome "});
                MainHelpEntity deviceListTable = DeviceUtils.getDeviceListTable(model.getSmartDevInfo().getProdId());
                if (deviceListTable != null) {
                    GlobalModuleSwitchEntityModel homeCap = model.getHomeCap();
                    // isE5Unsupported needs a non-null home capability that reports no smart-home
                    // support for E5. With no capability object it is false, so the single-device
                    // path is skipped. The device list table must also give device type "061".
                    boolean isE5Unsupported = homeCap != null && !homeCap.getSupportSmartHomeForE5();
                    if ("061".equals(deviceListTable.getDeviceTypeId()) && isE5Unsupported) {
                        AppLogger.info(true, "v14", new Object[]{"isSupportSmartHome is true"});
                        isSupportSmartHome = true;
                    }
                }
            }
            if (isSupportSmartHome) {
                // The stored row for that device is marked online, written back and returned as a
                // one-item list. A missing row or unparseable JSON gives -1 and does not fall back
                // to the HiLink list request.
                DeviceInfoTable device = DataBaseApi.getSingleDevice(lastId, homeId, model.getSmartDevInfo().getDevId());
                if (device != null) {
                    AppLogger.info(true, "v14", new Object[]{"Original device information"});
                    AiLifeDeviceEntity deviceEntity = JsonUtil3.parseObject(device.getDeviceInfo(), AiLifeDeviceEntity.class);
                    if (deviceEntity != null) {
                        ArrayList devices = new ArrayList(10);
                        deviceEntity.setStatus("online");
                        // Writing the entity back means later database reads see the same online
                        // status that this answer reports.
                        DataBaseApi.updateDeviceInfo(buildDeviceInfoTable(lastId, homeId, deviceEntity));
                        devices.add(deviceEntity);
                        callback.onResult(0, "OK", devices);
                        return;
                    }
                    callback.onResult(-1, "Error", "getHomeHilinkDevices");
                    return;
                }
                callback.onResult(-1, "Error", "getHomeHilinkDevices");
                return;
            }
            // Over HiLink the interconnect flag is always passed as false. By this point
            // isInterconnect has already forced the cloud branch whenever it was true.
            HomeDeviceListFetcher homeDeviceListFetcher = new HomeDeviceListFetcher(homeId, callback, requestType, false);
            HiLinkRequestSender.send(2, new HilinkDeviceListEntityBuilder(), homeDeviceListFetcher);
        } else {
            // -3 is the code this class uses for a channel that cannot serve the request.
            callback.onResult(-3, "Error", "getHomeHilinkDevices");
        }
    }

    /**
     * Fetches productId/version.json under the config base URL, but only when DeviceConfigManager
     * allows the product's version config; otherwise the caller gets -1 with an empty string. When
     * checkParams rejects the request, the method returns, and any report is left to the wrapper
     * that checkParams was given.
     */
    public static void getProductVersion(String productId, BaseResultCallback callback) {
        if (callback == null) {
            AppLogger.info(true, "v14", new Object[]{"callback is null!"});
        } else if (!DeviceConfigManager.isDownloadConfig(productId, "version")) {
            AppLogger.info(true, "v14", new Object[]{"!isDownloadConfig version"});
            callback.onResult(-1, "Error", "");
        } else {
            ErrorLogger.log(true, "v14", new Object[]{"msg=", 6004L, "|  download DeviceConfigVersion productId=", productId});
            DeviceConfigVersionCallback configVersionCallback = new DeviceConfigVersionCallback(callback);
            HttpRequestManager manager = HttpRequestManager.getInstance();
            if (manager != null) {
                if (manager.checkParams(configVersionCallback, false, productId)) {
                    String url = manager.getConfigBaseUrl() + productId + "/version.json";
                    RestfulService.get(url, configVersionCallback);
                }
                return;
            }
            throw null;
        }
    }

    /**
     * Downloads the device config version file, as getVersionConfig.
     */
    public static void downloadConfigVersion(BaseResultCallback callback) {
        getVersionConfig(callback);
    }

    /**
     * Fetches the global version.json under the branch version. An invalid config base URL is
     * reported through the wrapper's own failure path with -4, so the caller hears of it the same
     * way as of a failed request.
     */
    public static void getVersionConfig(BaseResultCallback callback) {
        if (callback == null) {
            AppLogger.info(true, "v14", new Object[]{"callback is null!"});
            return;
        }
        VersionConfigCallback versionConfigCallback = new VersionConfigCallback(callback);
        HttpRequestManager manager = HttpRequestManager.getInstance();
        if (!manager.checkRequest(versionConfigCallback, false)) {
            return;
        }
        if (UrlChecker.isInvalid(manager.getConfigBaseUrl())) {
            versionConfigCallback.onRequestFailure(-4, null);
            return;
        }
        String branchVersion = IotHostManager.getBranchVersion();
        // No separator is added between the parts. A base "B/" and a branch "v1/" give
        // "B/v1/version.json", so the result depends on how both strings end.
        String url = manager.getConfigBaseUrl() + branchVersion + "version.json";
        SecurityHelper.maskSensitive(url);
        RestfulService.get(url, versionConfigCallback);
    }

    /**
     * Fetches appversion.json directly under the config base URL, with no branch or product path.
     */
    public static void getAppVersion(BaseResultCallback callback) {
        if (callback == null) {
            AppLogger.info(true, "v14", new Object[]{"callback is null!"});
            return;
        }
        AppVersionCallback appVersionCallback = new AppVersionCallback(callback);
        HttpRequestManager manager = HttpRequestManager.getInstance();
        if (!manager.checkRequest(appVersionCallback, false)) {
            return;
        }
        RestfulService.get(manager.getConfigBaseUrl() + "appversion.json", appVersionCallback);
    }

    /**
     * Picks the feeds version file by productId, compared without regard to case. "global" (or
     * "GLOBAL") reads the branch's feeds/version.json, "network" reads
     * version_master/feeds/version.json, and any other id reads productId/version.json, the same
     * file getProductVersion reads. The download-config check runs on the raw id before any URL is
     * built.
     */
    public static void getFeedsVersion(String productId, BaseResultCallback callback) {
        if (callback == null) {
            AppLogger.info(true, "v14", new Object[]{"callback is null!"});
        } else if (!DeviceConfigManager.isDownloadConfig(productId, "feed")) {
            AppLogger.info(true, "v14", new Object[]{"!isDownloadConfig feed"});
            callback.onResult(-1, "Error", "");
        } else {
            HttpRequestManager manager = HttpRequestManager.getInstance();
            FeedsVersionCallback feedsVersionCallback = new FeedsVersionCallback(callback);
            if (!manager.checkRequest(feedsVersionCallback, false)) {
                return;
            }
            // If productId is null, the call returns here without invoking the callback. The
            // checkRequest step above has already run by then.
            if (productId == null) {
                return;
            }
            String url;
            if ("global".equalsIgnoreCase(productId)) {
                url = manager.getConfigBaseUrl() + IotHostManager.getBranchVersion() + "feeds/version.json";
            } else if ("network".equalsIgnoreCase(productId)) {
                url = manager.getConfigBaseUrl() + "version_master/feeds/version.json";
            } else {
                url = manager.getConfigBaseUrl() + productId + "/version.json";
            }
            RestfulService.get(url, feedsVersionCallback);
        }
    }

    /**
     * Returns the tag that most log calls in this class use. The refresh callback in
     * updateDeviceBaseInfo calls it as its only step.
     */
    public static String getLogTag() {
        return "v14";
    }

    /**
     * Needs both a callback and a non-empty productId; otherwise it only logs, and a callback that
     * was given is not called. The file read is productId/version/versionInfo.json under the
     * config base URL.
     */
    public static void getVersionInfo(String productId, BaseResultCallback callback) {
        if (callback == null || TextUtils.isEmpty(productId)) {
            AppLogger.info(true, "v14", new Object[]{"param exception!"});
        } else if (!DeviceConfigManager.isDownloadConfig(productId, "version")) {
            AppLogger.info(true, "v14", new Object[]{"!isDownloadConfig version"});
            callback.onResult(-1, "Error", "");
        } else {
            ErrorLogger.log(true, "v14", new Object[]{"msg=", 5015L, "productId=", productId});
            VersionInfoCallback versionInfoCallback = new VersionInfoCallback(callback);
            HttpRequestManager manager = HttpRequestManager.getInstance();
            if (manager != null) {
                if (manager.checkParams(versionInfoCallback, false, productId)) {
                    String url = manager.getConfigBaseUrl() + productId + "/version/versionInfo.json";
                    RestfulService.get(url, versionInfoCallback);
                }
                return;
            }
            throw null;
        }
    }

    /**
     * Fetches mainHelp.json under the branch version of the config base URL. The wrapper takes the
     * typed list callback rather than a BaseResultCallback.
     */
    public static void getMainHelp(BaseCallback<List<MainHelpEntity>> callback) {
        if (callback == null) {
            AppLogger.info(true, "v14", new Object[]{"callback is null!"});
            return;
        }
        MainHelpCallback mainHelpCallback = new MainHelpCallback(callback);
        HttpRequestManager manager = HttpRequestManager.getInstance();
        if (!manager.checkRequest(mainHelpCallback, false)) {
            return;
        }
        String url = manager.getConfigBaseUrl() + IotHostManager.getBranchVersion() + "mainHelp.json";
        RestfulService.get(url, mainHelpCallback);
    }

    /**
     * Downloads a product's ifttt config file. An empty productId or a null callback only logs. A
     * product whose ifttt config is not to be downloaded gets -1 with an empty string.
     */
    public static void getIftttConfig(String productId, String version, boolean noVersionPath, BaseResultCallback callback) {
        if (TextUtils.isEmpty(productId) || callback == null) {
            AppLogger.info(true, "v14", new Object[]{"callback or productId is null!"});
        } else if (!DeviceConfigManager.isDownloadConfig(productId, "ifttt")) {
            AppLogger.info(true, "v14", new Object[]{"!isDownloadConfig ifttt"});
            callback.onResult(-1, "Error", "");
        } else {
            IftttConfigCallback iftttConfigCallback = new IftttConfigCallback(callback);
            HttpRequestManager manager = HttpRequestManager.getInstance();
            // When checkRequest fails, the method returns before any URL is built.
            if (!manager.checkRequest(iftttConfigCallback, false)) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(manager.getConfigBaseUrl());
            sb.append(productId);
            String versionPath = "";
            // The version path is added only when noVersionPath is false. With noVersionPath true
            // it stays "", and the file sits directly under the product or version folder.
            if (!noVersionPath) {
                versionPath = manager.getProductVersionPath(productId);
            }
            // With a version, the URL is base + productId + "/version/" + version + "/" +
            // versionPath + productId + "_device_ifttt.json". For example, with productId "P1",
            // version "3" and an empty versionPath, it ends "P1/version/3/P1_device_ifttt.json".
            // Without a version, it ends "P1/" + versionPath + "P1_device_ifttt.json".
            if (!TextUtils.isEmpty(version)) {
                SharedHelpers.appendFourStrings(sb, "/version/", version, "/", versionPath);
                sb.append(productId);
                sb.append("_device_ifttt.json");
            } else {
                SharedHelpers.appendFourStrings(sb, "/", versionPath, productId, "_device_ifttt.json");
            }
            RestfulService.get(sb.toString(), iftttConfigCallback);
        }
    }

    /**
     * Lists a room's devices, and empty home or room ids give -1. sourceFlag 0 first tries the
     * stored rows for the last user, the home and the converted room id, and fills in device names
     * before answering. A null query result falls through to the network path. Channels 0 and 1
     * GET the room's device list from the cloud, channel 2 asks HiLink for that room, and other
     * channels get -3.
     */
    public static void getRoomDevices(int sourceFlag, String homeId, String roomId, BaseResultCallback callback, int retryCount) {
        if (callback == null) {
            AppLogger.warn(true, "v14", new Object[]{"getRoomDevices callback is null"});
        } else if (TextUtils.isEmpty(homeId) || TextUtils.isEmpty(roomId)) {
            callback.onResult(-1, "Error", "getRoomDevices");
        } else {
            int commChannel = CloudServiceControl.getInstance().getCommChannel();
            String lastId = DataBaseApi.getInternalStorage("last_id");
            if (sourceFlag == 0) {
                // The database query uses the room id as converted by ListUtils, while the cloud
                // URL and the HiLink builder below use the raw roomId.
                ArrayList<DeviceInfoTable> deviceInfo = DataBaseApi.getDeviceInfo(lastId, homeId, ListUtils.convertRoomId(roomId));
                if (deviceInfo != null) {
                    AppLogger.info(true, "v14", new Object[]{"getRoomDevices from database"});
                    ArrayList<AiLifeDeviceEntity> devices = DeviceEntityConverter.toEntityList(deviceInfo);
                    DeviceListUtils.fillDeviceNames("v14", devices);
                    callback.onResult(0, "OK", devices);
                    return;
                }
            }
            if (commChannel == 0 || commChannel == 1) {
                HttpRequestManager manager = HttpRequestManager.getInstance();
                // The fetcher keeps the home, user and room ids along with retryCount for handling
                // the reply. The same kind of fetcher serves the HiLink path below.
                RoomDeviceListFetcher roomDeviceListFetcher = new RoomDeviceListFetcher(homeId, lastId, roomId, callback, retryCount);
                if (manager == null) {
                    throw null;
                }
                if (manager.checkParams(roomDeviceListFetcher, true, homeId, roomId)) {
                    String homesBaseUrl = manager.getHomesBaseUrl();
                    // No separator is added after the homes base. For home "H1" and room "R2", the
                    // URL is homesBase + "H1/rooms/R2/devices".
                    StringBuilder sb = new StringBuilder();
                    sb.append(homesBaseUrl);
                    sb.append(homeId);
                    sb.append("/rooms/");
                    sb.append(roomId);
                    sb.append("/devices");
                    RestfulService.get(sb.toString(), roomDeviceListFetcher);
                }
            } else if (commChannel == 2) {
                RoomDeviceListFetcher roomDeviceListFetcher = new RoomDeviceListFetcher(homeId, lastId, roomId, callback, retryCount);
                HiLinkRequestSender.send(2, new DeviceListByRoomIdBuilder(roomId), roomDeviceListFetcher);
            } else {
                callback.onResult(-3, "Error", "getRoomDevices");
            }
        }
    }

    /**
     * Fetches productId/virtualSubDevice.json under the config base URL. A null callback or an
     * empty productId drops to the warning at the end and nothing is reported. A checkParams
     * failure logs and returns.
     */
    public static void downloadVirtualSubDeviceFile(String productId, BaseResultCallback callback) {
        if (callback != null && !TextUtils.isEmpty(productId)) {
            HttpRequestManager manager = HttpRequestManager.getInstance();
            VirtualSubDeviceFileCallback fileCallback = new VirtualSubDeviceFileCallback(callback);
            if (manager != null) {
                if (!manager.checkParams(fileCallback, false, productId)) {
                    AppLogger.warn(true, "oz3", new Object[]{"downloadVirtualSubDeviceFile checkParams fail!"});
                    return;
                }
                String baseUrl = manager.getConfigBaseUrl();
                RestfulService.get(baseUrl + productId + "/virtualSubDevice.json", fileCallback);
                return;
            }
            throw null;
        }
        AppLogger.warn(true, "v14", new Object[]{"downloadVirtualSubDeviceFile callback or productId is null"});
    }

    /**
     * Only a null productId is rejected here. An empty productId reaches checkParams, which
     * decides whether the request is sent. The file read is productId/voiceControl.json.
     */
    public static void downloadVoiceControlFile(String productId, BaseResultCallback callback) {
        if (callback == null) {
            AppLogger.warn(true, "v14", new Object[]{"callback is null!"});
        } else if (productId == null) {
            AppLogger.warn(true, "v14", new Object[]{"productId is null!"});
        } else {
            VoiceControlFileCallback fileCallback = new VoiceControlFileCallback(callback);
            HttpRequestManager manager = HttpRequestManager.getInstance();
            if (manager != null) {
                if (!manager.checkParams(fileCallback, false, productId)) {
                    AppLogger.warn(true, "oz3", new Object[]{"downloadVoiceControlFile checkParams fail!"});
                    return;
                }
                String baseUrl = manager.getConfigBaseUrl();
                RestfulService.get(baseUrl + productId + "/voiceControl.json", fileCallback);
                return;
            }
            throw null;
        }
    }

    /**
     * Returns null, not an empty list, for an empty homeId. Otherwise every row from
     * DataBaseApiBase.getDeviceInfo() is converted and then filtered against the home's info for
     * the last user id. The two debug logs record the counts before and after filtering.
     */
    public static List<AiLifeDeviceEntity> getFilteredLocalDevices(String homeId) {
        if (TextUtils.isEmpty(homeId)) {
            AppLogger.info(true, "v14", new Object[]{"homeId is null "});
            return null;
        }
        List<AiLifeDeviceEntity> deviceList = DeviceEntityConverter.toEntityList(DataBaseApiBase.getDeviceInfo());
        AppLogger.debug(true, "v14", new Object[]{"getFilteredHiLinkDevicesFromLocal start resultList.size() ", Integer.valueOf(deviceList.size())});
        List<AiLifeDeviceEntity> filteredDevices = DeviceCapabilityChecker.filterDevicesByHome(HomeDataBaseApi.getHomeInfo(DataBaseApi.getInternalStorage("last_id"), homeId), deviceList, false);
        AppLogger.debug(true, "v14", new Object[]{"getFilteredHiLinkDevicesFromLocal end filterAiLifeDeviceEntities.size() ", Integer.valueOf(filteredDevices.size())});
        return filteredDevices;
    }

    /**
     * Builds one log string from a device list and skips null entries; a null list gives an empty
     * builder. Each device adds "--prodId=P,devId=<masked>,status=S". So device P1 online and
     * device P2 offline give
     * "--prodId=P1,devId=…,status=online--prodId=P2,devId=…,status=offline". The product id is ""
     * when the device has no device info.
     */
    public static StringBuilder describeDevices(List<AiLifeDeviceEntity> devices) {
        StringBuilder info = new StringBuilder(10);
        if (devices == null) {
            return info;
        }
        for (AiLifeDeviceEntity device : devices) {
            if (device == null) {
                continue;
            }
            DeviceInfoEntity deviceInfo = device.getDeviceInfo();

            String uniqueDeviceId = "";
            if (deviceInfo != null) {
                uniqueDeviceId = deviceInfo.getProductId();
            }
            info.append("--prodId=");
            info.append(uniqueDeviceId);
            info.append(",devId=");
            info.append(SecurityHelper.maskSensitive(device.getDeviceId()));
            info.append(",status=");
            info.append(device.getStatus());
        }
        return info;
    }

    /**
     * The rows of the list that hold device groups (node type "GROUP").
     */
    public static List<DeviceInfoTable> getDeviceGroups(List<DeviceInfoTable> deviceInfoTables) {
        List<DeviceInfoTable> groups = new ArrayList<>(10);
        // A null input gives an empty list rather than null. Matching rows keep their input order.
        if (deviceInfoTables == null) {
            return groups;
        }
        for (DeviceInfoTable deviceInfoTable : deviceInfoTables) {
            if (DeviceGroupChecker.isDeviceGroup(deviceInfoTable)) {
                groups.add(deviceInfoTable);
            }
        }
        return groups;
    }

    /**
     * Delegates to DeviceEntityConverter.toEntityList, the same call toDeviceEntityList makes
     * below.
     */
    public static ArrayList<AiLifeDeviceEntity> parseToAiLifeDeviceEntities(List<DeviceInfoTable> deviceInfoTables) {
        return DeviceEntityConverter.toEntityList(deviceInfoTables);
    }

    /**
     * This is the same converter call that toDeviceEntity and toHiLinkDevice make below.
     */
    public static AiLifeDeviceEntity parseToAiLifeDeviceEntity(DeviceInfoTable deviceInfoTable) {
        return DeviceEntityConverter.toEntity(deviceInfoTable);
    }

    /**
     * Uses the converter's toAiLifeDevices, a different converter method from the toEntityList
     * used by parseToAiLifeDeviceEntities.
     */
    public static ArrayList<AiLifeDeviceEntity> toAiLifeDevices(List<DeviceInfoTable> deviceInfoTables) {
        return DeviceEntityConverter.toAiLifeDevices(deviceInfoTables);
    }

    /**
     * Uses the converter's convert method, not the toEntity used by parseToAiLifeDeviceEntity.
     */
    public static AiLifeDeviceEntity toAiLifeDevice(DeviceInfoTable deviceInfoTable) {
        return DeviceEntityConverter.convert(deviceInfoTable);
    }

    /**
     * Parses the row's stored JSON directly instead of going through DeviceEntityConverter. A null
     * row logs and returns null, and the parse result is returned as it is.
     */
    public static AiLifeDeviceEntity parseDeviceInfoTable(DeviceInfoTable deviceInfoTable) {
        if (deviceInfoTable == null) {
            AppLogger.warn(true, "v14", new Object[]{"HiLinkDeviceEntity table is null"});
            return null;
        }
        return JsonUtil3.parseObject(deviceInfoTable.getDeviceInfo(), AiLifeDeviceEntity.class);
    }

    public static AiLifeDeviceEntity toDeviceEntity(DeviceInfoTable deviceInfoTable) {
        return DeviceEntityConverter.toEntity(deviceInfoTable);
    }

    public static AiLifeDeviceEntity toHiLinkDevice(DeviceInfoTable deviceInfoTable) {
        return DeviceEntityConverter.toEntity(deviceInfoTable);
    }

    public static ArrayList<AiLifeDeviceEntity> toDeviceEntityList(List<DeviceInfoTable> deviceInfoTables) {
        return DeviceEntityConverter.toEntityList(deviceInfoTables);
    }

    /**
     * Does the same as buildDeviceInfoTable: the primary-change flag is fixed to false.
     */
    public static DeviceInfoTable toDeviceTable(String lastId, String homeId, AiLifeDeviceEntity deviceEntity) {
        return buildDeviceInfoTable(lastId, homeId, deviceEntity);
    }

    /**
     * Passes isChangePrimary through. MemberDevicesCallback calls this with false for each shared
     * device it stores.
     */
    public static DeviceInfoTable toSharedDeviceTable(String lastId, String homeId, AiLifeDeviceEntity deviceEntity,
            boolean isChangePrimary) {
        return buildDeviceInfoTableWithFlag(lastId, homeId, deviceEntity, isChangePrimary);
    }

    /**
     * This is the builder used to rewrite a stored device, as on the HiLink single-device path,
     * with isChangePrimary fixed to false.
     */
    public static DeviceInfoTable buildDeviceInfoTable(String lastId, String homeId, AiLifeDeviceEntity deviceEntity) {
        return buildDeviceInfoTableWithFlag(lastId, homeId, deviceEntity, false);
    }

    /**
     * 构建设备信息表对象.
     *
     * @param lastId         上一次登录用户的userId
     * @param homeId         home Id
     * @param deviceEntity   设备信息
     * @param isChangePrimary 主控发生变化
     * @return DeviceInfoTable 表格对象
     */
    public static DeviceInfoTable buildDeviceInfoTableWithFlag(String lastId, String homeId, AiLifeDeviceEntity deviceEntity,
            boolean isChangePrimary) {
        // Every table builder in this class ends in this converter call.
        return DeviceEntityConverter.toDeviceInfoTable(lastId, homeId, deviceEntity, isChangePrimary);
    }

    /**
     * Renames a device through the AiLife proxy. Unlike most methods here, it reads getCommNetType
     * rather than getCommChannel, and only values 0 and 1 reach the proxy; other values get -3. A
     * missing proxy gives -1 with "AiLifeProxyError". The result wrapper keeps the home, user and
     * device ids and the name entity for handling the reply.
     */
    public static void modifyDeviceName(String homeId, String deviceId, ModifyDeviceNameEntity nameEntity,
            BaseResultCallback callback) {
        AppLogger.warn(true, "v14", new Object[]{"modifyDeviceName enter"});
        if (callback == null) {
            AppLogger.warn(true, "v14", new Object[]{"modifyDeviceName callback is null"});
        } else if (TextUtils.isEmpty(homeId) || TextUtils.isEmpty(deviceId) || nameEntity == null) {
            callback.onResult(-1, "Error", "modifyDeviceName");
        } else {
            ErrorLogger.log(true, "v14", new Object[]{"msg=", 5015L, "| modify DeviceName devId=", LogMasker.mask(deviceId)});
            int commNetType = CloudServiceControl.getInstance().getCommNetType();
            if (commNetType == 0 || commNetType == 1) {
                String lastId = DataBaseApi.getInternalStorage("last_id");
                AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
                if (proxy == null) {
                    callback.onResult(-1, "AiLifeProxyError", "modifyDeviceName");
                    return;
                }
                String name = nameEntity.getName();
                proxy.modifyDeviceName(deviceId, name, new ModifyDeviceNameCallback(homeId, callback, lastId, deviceId, nameEntity));
                return;
            }
            callback.onResult(-3, "Error", "modifyDeviceName");
        }
    }

    /**
     * The device's current data, as getDeviceSnapshot (the name the home managers use).
     */
    public static void getSingleDevice(int sourceFlag, String homeId, String deviceId, BaseResultCallback callback, int callType) {
        getDeviceSnapshot(sourceFlag, homeId, deviceId, callback, callType);
    }

    /**
     * Returns one device, and only an empty deviceId is rejected; homeId is not checked.
     * sourceFlag 0 answers from the stored row when it exists and parses, and a missing row or bad
     * JSON falls through to the network. Channels 0 and 1 read the device property from the proxy,
     * channel 2 requests the full HiLink device list, and the snapshot wrapper handles both kinds
     * of reply.
     */
    public static void getDeviceSnapshot(int sourceFlag, String homeId, String deviceId, BaseResultCallback callback, int callType) {
        if (callback == null) {
            AppLogger.warn(true, "v14", new Object[]{"getSingleDevice callback is null"});
        } else if (TextUtils.isEmpty(deviceId)) {
            callback.onResult(-1, "Error", "getDeviceSnapshot");
        } else {
            String lastId = DataBaseApi.getInternalStorage("last_id");
            if (sourceFlag == 0) {
                DeviceInfoTable singleDevice = DataBaseApi.getSingleDevice(lastId, homeId, deviceId);
                if (singleDevice != null) {
                    AiLifeDeviceEntity deviceEntity = JsonUtil3.parseObject(singleDevice.getDeviceInfo(), AiLifeDeviceEntity.class);
                    if (deviceEntity != null) {
                        callback.onResult(0, "OK", deviceEntity);
                        return;
                    }
                }
            }
            ErrorLogger.log(true, "v14", new Object[]{"msg=", 5020L, "| get SingleDevice devId=", LogMasker.mask(deviceId)});
            int commChannel = CloudServiceControl.getInstance().getCommChannel();
            // The wrapper keeps homeId and callType for the reply. The raw callback still goes to
            // getDevicePropertyFromProxy, so a missing proxy is reported straight to the caller.
            DeviceSnapshotCallback snapshotCallback = new DeviceSnapshotCallback(homeId, deviceId, callback, callType);
            if (commChannel == 0 || commChannel == 1) {
                getDevicePropertyFromProxy(deviceId, snapshotCallback, callback);
            } else if (commChannel == 2) {
                HiLinkRequestSender.send(2, new HilinkDeviceListEntityBuilder(), snapshotCallback);
            } else {
                callback.onResult(-3, "Error", "getDeviceSnapshot");
            }
        }
    }

    /**
     * Posts extension data for a device. Channels 0 and 1 are served, and so is channel -1 when
     * the stored "is_fast_app_come" preference is true. Any other channel gets -3, and an empty
     * deviceId or null data gets -1.
     */
    public static void postDeviceExtendData(String deviceId, int retryCount, Object extendData, BaseResultCallback callback) {
        if (callback == null) {
            AppLogger.warn(true, "v14", new Object[]{"postDeviceExtendData callback is null"});
        } else if (!TextUtils.isEmpty(deviceId) && extendData != null) {
            int networkState = CloudServiceControl.getInstance().getCommChannel();
            boolean isFastAppCome = PreferenceUtil.getBoolean(AppContextHelper.getAppContext(), "is_fast_app_come", false);
            // The condition is the negation of the accepted set. For channel -1 with the
            // preference false, both halves are true, so -3 is returned.
            if ((networkState != 0 && networkState != 1) && !(networkState == -1 && isFastAppCome)) {
                callback.onResult(-3, "Error", "postDeviceExtendData");
            } else {
                // ExtendDataPostCallback decides when retry is called; this override only spends
                // the budget. With retryCount 2, a failing post retries with 1, then with 0, and
                // the third failure reports -2, so at most three posts are made.
                ExtendDataPostCallback extendDataPostCallback = new ExtendDataPostCallback(deviceId, extendData, callback) {
                    @Override
                    public void retry() {
                        // 仍有剩余次数时重新上报
                        if (retryCount > 0) {
                            AiLifeDeviceApi.postDeviceExtendData(deviceId, retryCount - 1, extendData, callback);
                        } else {
                            callback.onResult(-2, "Error", "postDeviceExtendData");
                        }
                    }
                };
                HttpRequestManager.getInstance().postDeviceExtendData(deviceId, extendData, extendDataPostCallback);
            }
        } else {
            callback.onResult(-1, "Error", "postDeviceExtendData");
        }
    }

    /**
     * Deletes one type of a device's extension data, on channels 0 and 1 only. A null type is
     * rejected, but an empty type is sent as it is.
     */
    public static void deleteDeviceExtendData(String deviceId, String type, BaseResultCallback callback) {
        if (callback == null) {
            AppLogger.warn(true, "v14", new Object[]{"deleteDeviceExtendData callback is null"});
        } else if (TextUtils.isEmpty(deviceId) || type == null) {
            callback.onResult(-1, "Error", "deleteDeviceExtendData");
        } else {
            int networkState = CloudServiceControl.getInstance().getCommChannel();
            if (networkState == 0 || networkState == 1) {
                HttpRequestManager manager = HttpRequestManager.getInstance();
                NetworkRequestCallback deleteCallback = new NetworkRequestCallback() {
                    // Failures go through RequestGuard.toErrorCode, so the caller sees the mapped
                    // code rather than the raw status.
                    @Override
                    public void onRequestFailure(int errorCode, Object errorMsg) {
                        AppLogger.info(true, "v14", new Object[]{"deleteDeviceExtendData statusCode = ", Integer.valueOf(errorCode)});
                        callback.onResult(RequestGuard.toErrorCode(errorCode), "Error", "deleteDeviceExtendData");
                    }
        
                    // A success reply with a status other than 200 still reports -1, with the
                    // status as the result. Status 200 reports 0, also with the status as the
                    // result rather than the body.
                    @Override
                    public void onRequestSuccess(int responseCode, Object responseData) {
                        AppLogger.info(true, "v14", new Object[]{"deleteDeviceExtendData statusCode = ", Integer.valueOf(responseCode)});
                        if (responseCode != 200) {
                            callback.onResult(-1, "Error", responseCode);
                        } else {
                            callback.onResult(0, "OK", responseCode);
                        }
                    }
                };
                if (manager.checkRequest(deleteCallback, true)) {
                    String baseUrl = manager.getExtendDataBaseUrl();
                    // For device "D" and type "t", the URL ends "D/extend-data/?type=t" after the
                    // extend-data base URL.
                    RestfulService.delete(baseUrl + deviceId + "/extend-data/?type=" + type, deleteCallback);
                }
            } else {
                callback.onResult(-3, "Error", "deleteDeviceExtendData");
            }
        }
    }

    /**
     * Queries the history of a device in a home. The channel rule is the same as in
     * postDeviceExtendData, including channel -1 with the fast-app preference set.
     * HttpRequestManager.getDeviceHistory builds the request, and HistoryRequestCallback parses
     * the reply.
     */
    public static void getDeviceHistory(String homeId, String deviceId, GetDeviceHistoryDataEntity historyEntity, BaseResultCallback callback) {
        if (callback == null) {
            AppLogger.warn(true, "v14", new Object[]{"getDeviceHistory callback is null"});
        } else if (TextUtils.isEmpty(homeId) || TextUtils.isEmpty(deviceId) || historyEntity == null) {
            callback.onResult(-1, "Error", "getDeviceHistory");
        } else {
            ErrorLogger.log(true, "v14", new Object[]{"msg=", 5021L, "| get DeviceHistory devId=", LogMasker.mask(deviceId)});
            int networkState = CloudServiceControl.getInstance().getCommChannel();
            boolean isFastAppCome = PreferenceUtil.getBoolean(AppContextHelper.getAppContext(), "is_fast_app_come", false);
            if ((networkState == 0 || networkState == 1) || (networkState == -1 && isFastAppCome)) {
                HistoryRequestCallback historyCallback = new HistoryRequestCallback(deviceId, callback);
                HttpRequestManager.getInstance().getDeviceHistory(homeId, deviceId, historyEntity, historyCallback);
                return;
            }
            callback.onResult(-3, "Error", "getDeviceHistory");
        }
    }

    /**
     * Deletes a device's history on channels 0 and 1. An empty or null cursor leaves the query
     * string off.
     */
    public static void deleteDeviceHistory(String homeId, String deviceId, String cursor, BaseResultCallback callback) {
        if (callback == null) {
            AppLogger.warn(true, "v14", new Object[]{"deleteDeviceHistory callback is null"});
        } else if (TextUtils.isEmpty(homeId) || TextUtils.isEmpty(deviceId)) {
            callback.onResult(-1, "Error", "deleteDeviceHistory");
        } else {
            int networkState = CloudServiceControl.getInstance().getCommChannel();
            if (networkState == 0 || networkState == 1) {
                HttpRequestManager manager = HttpRequestManager.getInstance();
                NetworkRequestCallback deleteCallback = new NetworkRequestCallback() {
                    @Override
                    public void onRequestFailure(int errorCode, Object errorMsg) {
                        callback.onResult(RequestGuard.toErrorCode(errorCode), "Error", "deleteDeviceHistory");
                    }
        
                    // Only a String body leads to a report; any other body leaves the callback
                    // uncalled. With a String body, status 200 reports 0 with the body and any
                    // other status reports -1 with the status.
                    @Override
                    public void onRequestSuccess(int responseCode, Object responseData) {
                        if (responseData instanceof String) {
                            if (responseCode != 200) {
                                callback.onResult(-1, "Error", responseCode);
                            } else {
                                callback.onResult(0, "OK", responseData);
                            }
                        }
                    }
                };
                if (manager == null) {
                    throw null;
                }
                if (manager.checkParams(deleteCallback, true, deviceId, homeId)) {
                    // For home "H", device "D" and cursor "c", the URL is cloudBase +
                    // "/wisedevice/device-shadow/v2/devices/H/sid/D/history?cursor=c".
                    StringBuilder urlBuilder = new StringBuilder(manager.getCloudBaseUrl());
                    SharedHelpers.appendFourStrings(urlBuilder, "/wisedevice/device-shadow/v2/devices/", homeId, "/sid/", deviceId);
                    urlBuilder.append("/history");
                    if (!TextUtils.isEmpty(cursor)) {
                        urlBuilder.append("?cursor=");
                        urlBuilder.append(cursor);
                    }
                    RestfulService.delete(urlBuilder.toString(), deleteCallback);
                    return;
                }
                return;
            }
            callback.onResult(-3, "Error", "deleteDeviceHistory");
        }
    }

    /**
     * Requests statistics data for a device. The two nested checks let only channels 0 and 1
     * through, and any other channel gets -3. HttpRequestManager.getDeviceStatisticsData builds
     * the request itself.
     */
    public static void getDeviceStatisticsData(String deviceId, GetDeviceStatisticsDataEntity statisticsEntity, BaseResultCallback callback) {
        if (callback == null) {
            AppLogger.warn(true, "v14", new Object[]{"getDeviceStatisticsData callback is null"});
        } else if (TextUtils.isEmpty(deviceId) || statisticsEntity == null) {
            callback.onResult(-1, "Error", "getDeviceStatisticsData");
        } else {
            int networkState = CloudServiceControl.getInstance().getCommChannel();
            SecurityHelper.maskSensitive(deviceId);
            if (networkState != 0) {
                if (networkState != 1) {
                    callback.onResult(-3, "Error", "getDeviceStatisticsData");
                    return;
                }
            }
            HttpRequestManager.getInstance().getDeviceStatisticsData(deviceId, statisticsEntity, new NetworkRequestCallback() {
                @Override
                public void onRequestFailure(int errorCode, Object errorMsg) {
                    callback.onResult(RequestGuard.toErrorCode(errorCode), "Error", "getDeviceStatisticsData");
                }
    
                // The status code is not examined here. Any String body reports 0 with that body,
                // and a non-String body reports nothing.
                @Override
                public void onRequestSuccess(int responseCode, Object responseData) {
                    if (responseData instanceof String) {
                        callback.onResult(0, "OK", (String) responseData);
                    }
                }
            });
        }
    }

    /**
     * Posts the scalar query entity to cloudBase + "/data-statistics/v1/devices/" + deviceId +
     * "/scalar" on channels 0 and 1. Other channels get -3, and an empty deviceId or null entity
     * gets -1.
     */
    public static void getDeviceScalarData(String deviceId, GetDeviceScalarDataEntity scalarEntity, BaseResultCallback callback) {
        if (callback == null) {
            AppLogger.warn(true, "v14", new Object[]{"getDeviceScalarData callback is null"});
        } else if (TextUtils.isEmpty(deviceId) || scalarEntity == null) {
            callback.onResult(-1, "Error", "getDeviceScalarData");
        } else {
            int networkState = CloudServiceControl.getInstance().getCommChannel();
            SecurityHelper.maskSensitive(deviceId);
            if (networkState == 0 || networkState == 1) {
                HttpRequestManager manager = HttpRequestManager.getInstance();
                NetworkRequestCallback scalarCallback = new NetworkRequestCallback() {
                    @Override
                    public void onRequestFailure(int errorCode, Object errorMsg) {
                        callback.onResult(RequestGuard.toErrorCode(errorCode), "Error", "getDeviceScalarData");
                    }

                    // As with the statistics request, only a String body is reported, as 0,
                    // whatever the status.
                    @Override
                    public void onRequestSuccess(int responseCode, Object responseData) {
                        if (responseData instanceof String) {
                            callback.onResult(0, "OK", (String) responseData);
                        }
                    }
                };
                if (manager == null) {
                    throw null;
                }
                if (manager.checkParams(scalarCallback, true, deviceId)) {
                    SecurityHelper.maskSensitive(deviceId);
                    String baseUrl = manager.getCloudBaseUrl();
                    RestfulService.post(baseUrl + "/data-statistics/v1/devices/" + deviceId + "/scalar", scalarEntity, scalarCallback);
                    return;
                }
                return;
            }
            callback.onResult(-3, "Error", "getDeviceScalarData");
        }
    }

    /**
     * Registers a device in a home from a JSON parameter string. The string is parsed into
     * BleDeviceRegister before the channel check and then posted to registerBase + homeId +
     * "/devices/device-register". Only channels 0 and 1 are served.
     */
    public static void registerInfraredHubDevice(String homeId, String registerParam, BaseResultCallback callback) {
        if (callback == null) {
            AppLogger.warn(true, "v14", new Object[]{"registerInfraredHubDevice callback is null"});
        } else if (TextUtils.isEmpty(homeId) || registerParam == null) {
            callback.onResult(-1, "Error", "registerInfraredHubDevice");
        } else {
            int networkState = CloudServiceControl.getInstance().getCommChannel();
            BleDeviceRegister deviceRegisterParams = JsonUtil3.parseObject(registerParam, BleDeviceRegister.class);
            if (networkState != 0) {
                if (networkState != 1) {
                    callback.onResult(-3, "Error", "registerInfraredHubDevice");
                    return;
                }
            }
            HttpRequestManager manager = HttpRequestManager.getInstance();
            NetworkRequestCallback registerCallback = new NetworkRequestCallback() {
                @Override
                public void onRequestFailure(int errorCode, Object errorMsg) {
                    AppLogger.info(true, "v14", new Object[]{"registerInfraredHubDevice statusCode = ", Integer.valueOf(errorCode)});
                    callback.onResult(RequestGuard.toErrorCode(errorCode), "Error", "registerInfraredHubDevice");
                }
    
                // A non-200 status reports -1 with the response body, not with the status code as
                // the delete calls do.
                @Override
                public void onRequestSuccess(int responseCode, Object responseData) {
                    AppLogger.info(true, "v14", new Object[]{"registerInfraredHubDevice statusCode = ", Integer.valueOf(responseCode)});
                    if (responseCode != 200) {
                        callback.onResult(-1, "Error", responseData);
                    } else {
                        callback.onResult(0, "OK", responseData);
                    }
                }
            };
            if (manager.checkRequest(registerCallback, true)) {
                String baseUrl = manager.getRegisterBaseUrl();
                RestfulService.post(baseUrl + homeId + "/devices/device-register", deviceRegisterParams, registerCallback);
            }
        }
    }

    /**
     * Deletes a device through the AiLife proxy. The device must have a stored row found by its id
     * alone; otherwise the caller gets -1 with "deviceNotFound". Only channels 0 and 1 reach the
     * proxy, and DeleteDeviceCallback gets the home, user and device ids for handling the reply.
     */
    public static void deleteDevice(String homeId, String deviceId, BaseResultCallback callback) {
        if (callback == null) {
            AppLogger.warn(true, "v14", new Object[]{"deleteDevice callback is null"});
        } else if (TextUtils.isEmpty(homeId) || TextUtils.isEmpty(deviceId)) {
            callback.onResult(-1, "Error", "deleteDevice");
        } else if (DataBaseApiBase.getSingleDevice(deviceId) == null) {
            callback.onResult(-1, "Error", "deviceNotFound");
        } else {
            ErrorLogger.log(true, "v14", new Object[]{"msg=", 5017L, "| deleteDevice m2 devId=", LogMasker.mask(deviceId)});
            int commChannel = CloudServiceControl.getInstance().getCommChannel();
            if (commChannel == 0 || commChannel == 1) {
                String lastId = DataBaseApi.getInternalStorage("last_id");
                AiLifeProxy aiLifeProxy = AppContextHelper.aiLifeProxy;
                if (aiLifeProxy == null) {
                    callback.onResult(-1, "AiLifeProxyError", "deleteDevice");
                } else {
                    aiLifeProxy.deleteDevice(deviceId, new DeleteDeviceCallback(homeId, lastId, deviceId, callback));
                }
            } else {
                callback.onResult(-3, "Error", "deleteDevice");
            }
        }
    }

    /**
     * Posts the upload request entity to the object storage URL + "uploadObjectReq" on channels 0
     * and 1. A non-200 success reports -1 with the status, and 200 reports 0 with the body.
     */
    public static void uploadObjectReq(UploadObjectReqEntity uploadEntity, BaseResultCallback callback) {
        if (callback == null) {
            AppLogger.warn(true, "v14", new Object[]{"uploadObjectReq callback is null"});
        } else if (uploadEntity == null) {
            callback.onResult(-1, "Error", "uploadObjectReq");
        } else {
            int commChannel = CloudServiceControl.getInstance().getCommChannel();
            if (commChannel == 0 || commChannel == 1) {
                HttpRequestManager manager = HttpRequestManager.getInstance();
                NetworkRequestCallback uploadCallback = new NetworkRequestCallback() {
                    @Override
                    public void onRequestFailure(int errorCode, Object object) {
                        AppLogger.info(true, "v14", new Object[]{"uploadObjectReq statusCode = ", Integer.valueOf(errorCode)});
                        callback.onResult(RequestGuard.toErrorCode(errorCode), "Error", "uploadObjectReq");
                    }

                    @Override
                    public void onRequestSuccess(int responseCode, Object response) {
                        AppLogger.info(true, "v14", new Object[]{"uploadObjectReq statusCode = ", Integer.valueOf(responseCode)});
                        if (responseCode != 200) {
                            callback.onResult(-1, "Error", responseCode);
                        } else {
                            callback.onResult(0, "OK", response);
                        }
                    }
                };
                if (manager.checkRequest(uploadCallback, true)) {
                    String objectStorageUrl = manager.getObjectStorageUrl();
                    String url = objectStorageUrl + "uploadObjectReq";
                    SecurityHelper.maskSensitive(url);
                    RestfulService.post(url, uploadEntity, uploadCallback);
                    return;
                }
                return;
            }
            callback.onResult(-3, "Error", "uploadObjectReq");
        }
    }

    /**
     * Follows the same flow as uploadObjectReq, posting the entity to the object storage URL +
     * "downloadObjectReq".
     */
    public static void downloadObjectReq(DownloadObjectReqEntity downloadEntity, BaseResultCallback callback) {
        if (callback == null) {
            AppLogger.warn(true, "v14", new Object[]{"downloadObjectReq callback is null"});
        } else if (downloadEntity == null) {
            callback.onResult(-1, "Error", "downloadObjectReq");
        } else {
            int commChannel = CloudServiceControl.getInstance().getCommChannel();
            if (commChannel == 0 || commChannel == 1) {
                HttpRequestManager manager = HttpRequestManager.getInstance();
                NetworkRequestCallback downloadCallback = new NetworkRequestCallback() {
                    @Override
                    public void onRequestFailure(int errorCode, Object object) {
                        AppLogger.info(true, "v14", new Object[]{"uploadObjectReq statusCode = ", Integer.valueOf(errorCode)});
                        callback.onResult(RequestGuard.toErrorCode(errorCode), "Error", "downloadObjectReq");
                    }

                    @Override
                    public void onRequestSuccess(int responseCode, Object response) {
                        AppLogger.info(true, "v14", new Object[]{"uploadObjectReq statusCode = ", Integer.valueOf(responseCode)});
                        if (responseCode != 200) {
                            callback.onResult(-1, "Error", responseCode);
                        } else {
                            callback.onResult(0, "OK", response);
                        }
                    }
                };
                if (manager.checkRequest(downloadCallback, true)) {
                    String url = manager.getObjectStorageUrl() + "downloadObjectReq";
                    downloadEntity.getObjectName();
                    RestfulService.post(url, downloadEntity, downloadCallback);
                    return;
                }
                return;
            }
            callback.onResult(-3, "Error", "downloadObjectReq");
        }
    }

    /**
     * Follows the same flow again, posting a DownloadObjectReqEntity to the object storage URL +
     * "deleteObjectReq".
     */
    public static void deleteObjectReq(DownloadObjectReqEntity downloadEntity, BaseResultCallback callback) {
        if (callback == null) {
            AppLogger.warn(true, "v14", new Object[]{"deleteObjectReq callback is null"});
        } else if (downloadEntity == null) {
            callback.onResult(-1, "Error", "deleteObjectReq");
        } else {
            int commChannel = CloudServiceControl.getInstance().getCommChannel();
            if (commChannel == 0 || commChannel == 1) {
                HttpRequestManager manager = HttpRequestManager.getInstance();
                NetworkRequestCallback deleteCallback = new NetworkRequestCallback() {
                    @Override
                    public void onRequestFailure(int errorCode, Object object) {
                        AppLogger.info(true, "v14", new Object[]{"uploadObjectReq statusCode = ", Integer.valueOf(errorCode)});
                        callback.onResult(RequestGuard.toErrorCode(errorCode), "Error", "deleteObjectReq");
                    }

                    @Override
                    public void onRequestSuccess(int responseCode, Object response) {
                        AppLogger.info(true, "v14", new Object[]{"uploadObjectReq statusCode = ", Integer.valueOf(responseCode)});
                        if (responseCode != 200) {
                            callback.onResult(-1, "Error", responseCode);
                        } else {
                            callback.onResult(0, "OK", response);
                        }
                    }
                };
                if (manager.checkRequest(deleteCallback, true)) {
                    String url = manager.getObjectStorageUrl() + "deleteObjectReq";
                    downloadEntity.getObjectName();
                    RestfulService.post(url, downloadEntity, deleteCallback);
                    return;
                }
                return;
            }
            callback.onResult(-3, "Error", "deleteObjectReq");
        }
    }

    /**
     * Reads a device's properties from the AiLife proxy and hands callback a new
     * AiLifeDeviceEntity, with the result code and message unchanged. Properties are copied only
     * for code 0 with a non-null entity, so a failure still delivers an entity, just one with
     * nothing copied into it. A missing proxy is reported to rawCallback with -1 and
     * "AiLifeProxyError", and callback is not called.
     */
    public static void getDevicePropertyFromProxy(String deviceId, BaseCallback callback, BaseResultCallback rawCallback) {
        AiLifeProxy aiLifeProxy = AppContextHelper.aiLifeProxy;
        if (aiLifeProxy == null) {
            rawCallback.onResult(-1, "AiLifeProxyError", "getDeviceProperty");
        } else {
            aiLifeProxy.getDeviceProperty(deviceId, new BaseCallback<HiLinkDeviceEntity>() {
                @Override
                public void onResult(int resultCode, String message, HiLinkDeviceEntity hilinkEntity) {
                    AiLifeDeviceEntity aiLifeDeviceEntity = new AiLifeDeviceEntity();
                    if (resultCode == 0 && hilinkEntity != null) {
                        CommonLibUtil.copyObjectProperties(hilinkEntity, aiLifeDeviceEntity);
                    }
                    callback.onResult(resultCode, message, aiLifeDeviceEntity);
                }
            });
        }
    }

    /**
     * Sends a PUT with the base info to cloudBase + "/smart-life/v2/devices/" + deviceId +
     * "/baseinfo" on channels 0 and 1. Null info or an empty deviceId gives -1, and other channels
     * get -3.
     */
    public static void updateDeviceBaseInfo(String deviceId, DeviceBaseInfoEntity baseInfo, BaseResultCallback callback) {
        if (callback == null) {
            AppLogger.warn(true, "v14", new Object[]{"updateDeviceBaseInfo callback is null"});
            return;
        }
        if (baseInfo != null && !TextUtils.isEmpty(deviceId)) {
            int commChannel = CloudServiceControl.getInstance().getCommChannel();
            if (commChannel == 0 || commChannel == 1) {
                HttpRequestManager manager = HttpRequestManager.getInstance();
                NetworkRequestCallback updateCallback = new NetworkRequestCallback() {
                    @Override
                    public void onRequestFailure(int statusCode, Object callbackMsg) {
                        AppLogger.info(true, "v14", new Object[]{"updateDeviceBaseInfo statusCode = ", Integer.valueOf(statusCode)});
                        callback.onResult(RequestGuard.toErrorCode(statusCode), "Error", "updateDeviceBaseInfo");
                    }
        
                    @Override
                    public void onRequestSuccess(int statusCode, Object callbackMsg) {
                        AppLogger.info(true, "v14", new Object[]{"updateDeviceBaseInfo statusCode = ", Integer.valueOf(statusCode)});
                        // Both 200 and 204 count as success; any other status reports -1 with the
                        // status.
                        if (statusCode != 200 && statusCode != 204) {
                            callback.onResult(-1, "Error", statusCode);
                            return;
                        }
                        // The caller is told of success before the refresh below starts, so its
                        // answer does not depend on the refresh. The refresh result is dropped,
                        // because its callback only calls getLogTag.
                        callback.onResult(0, "OK", callbackMsg);
                        // The refresh targets the current home read from the database, not a home
                        // passed in, and it is called with flag true and type 1.
                        CloudServiceControl.getInstance().refreshDevice(true, DataBaseApi.getCurrentHomeId(), deviceId, new BaseResultCallback() {
                            @Override
                            public void onResult(int errorCode, String errorMsg, @Nullable Object result) {
                                AiLifeDeviceApi.getLogTag();
                            }
                        }, 1);
                    }
                };
                if (manager == null) {
                    throw null;
                }
                if (manager.checkParams(updateCallback, true, deviceId)) {
                    String cloudBaseUrl = manager.getCloudBaseUrl();
                    String devicesUrl = cloudBaseUrl + "/smart-life/v2/devices/";
                    RestfulService.put(devicesUrl + deviceId + "/baseinfo", baseInfo, updateCallback);
                    return;
                }
                return;
            }
            callback.onResult(-3, "Error", "updateDeviceBaseInfo");
            return;
        }
        callback.onResult(-1, "Error", "updateDeviceBaseInfo");
    }

    /**
     * Sends a GET to cloudBase + "/smart-life/v2/homes/" + homeId +
     * "/memberInfo?displayGroup=true" on channels 0 and 1. ShareMembersCallback receives the type
     * argument together with the home id and the last user id.
     */
    public static void getMyShareMembers(String homeId, BaseResultCallback callback, int type) {
        if (callback == null) {
            AppLogger.warn(true, "v14", new Object[]{"getMyShareMembers callback is null"});
        } else if (TextUtils.isEmpty(homeId)) {
            callback.onResult(-1, "Error", "getMyShareMembers");
        } else {
            int commChannel = CloudServiceControl.getInstance().getCommChannel();
            String lastId = DataBaseApi.getInternalStorage("last_id");
            AppLogger.info(true, "v14", new Object[]{"getMyShareMembers from ", Integer.valueOf(commChannel)});
            if (commChannel == 0 || commChannel == 1) {
                AppLogger.info(true, "v14", new Object[]{"getMyShareMembers from cloud"});
                HttpRequestManager manager = HttpRequestManager.getInstance();
                ShareMembersCallback shareMembersCallback = new ShareMembersCallback(homeId, lastId, callback, type);
                if (manager != null) {
                    // homeId was already checked as non-empty above, so whether this return
                    // happens depends only on checkRequest.
                    if (TextUtils.isEmpty(homeId) || !manager.checkRequest(shareMembersCallback, true)) {
                        AppLogger.info(true, "oz3", new Object[]{"getMyShareMemberInfo parameter error"});
                        return;
                    }
                    String cloudBaseUrl = manager.getCloudBaseUrl();
                    String homesUrl = cloudBaseUrl + "/smart-life/v2/homes/";
                    RestfulService.get(homesUrl + homeId + "/memberInfo?displayGroup=true", shareMembersCallback);
                    return;
                }
                throw null;
            }
            callback.onResult(-3, "Error", "getMyShareMembers");
        }
    }

    /**
     * Fetches the devices one member shares, from cloudBase + "/smart-life/v2/homes/" + homeId +
     * "/members/" + memberId + "/devices?displayGroup=true". All three ids must be non-empty. The
     * type argument becomes MemberDevicesCallback's retry count, and sharedHomeId becomes its
     * memberUserId, the id under which the reply's devices are stored.
     */
    public static void getMyShareDevices(String homeId, String sharedHomeId, String memberId, BaseResultCallback callback, int type) {
        if (callback == null) {
            AppLogger.warn(true, "v14", new Object[]{"getMyShareDevices callback is null"});
        } else if (TextUtils.isEmpty(homeId) || TextUtils.isEmpty(memberId) || TextUtils.isEmpty(sharedHomeId)) {
            callback.onResult(-1, "Error", "getMyShareDevices");
        } else {
            int commChannel = CloudServiceControl.getInstance().getCommChannel();
            AppLogger.info(true, "v14", new Object[]{"getMyShareDevices from ", Integer.valueOf(commChannel)});
            if (commChannel == 0 || commChannel == 1) {
                AppLogger.info(true, "v14", new Object[]{"getMyShareDevices from cloud"});
                HttpRequestManager manager = HttpRequestManager.getInstance();
                MemberDevicesCallback shareDevicesCallback = new MemberDevicesCallback(homeId, sharedHomeId, memberId, callback, type);
                if (manager != null) {
                    if (TextUtils.isEmpty(homeId) || TextUtils.isEmpty(memberId) || !manager.checkRequest(shareDevicesCallback, true)) {
                        AppLogger.info(true, "oz3", new Object[]{"getMyShareDeviceInfo parameter error"});
                        return;
                    }
                    String cloudBaseUrl = manager.getCloudBaseUrl();
                    String homesUrl = cloudBaseUrl + "/smart-life/v2/homes/";
                    RestfulService.get(homesUrl + homeId + "/members/" + memberId + "/devices?displayGroup=true", shareDevicesCallback);
                    return;
                }
                throw null;
            }
            callback.onResult(-3, "Error", "getMyShareDevices");
        }
    }

    /**
     * Reads one service's data for a device, using the params keys "deviceId" and "serviceId" and
     * optionally "gatewayId". With useCache true, a stored service with that id answers at once
     * and no request is sent; otherwise the channel picks the proxy or HiLink. retryCount is the
     * number of extra attempts DevicePropertyCallback may make.
     */
    public static void getDeviceProperty(boolean useCache, Map<String, String> params, BaseResultCallback callback, int retryCount) {
        if (callback == null) {
            AppLogger.warn(true, "v14", new Object[]{"getDeviceProperty callback is null"});
        } else if (params == null) {
            callback.onResult(-1, "Error", "getDeviceProperty");
        } else {
            String deviceId = params.get("deviceId");
            String serviceId = params.get("serviceId");
            if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(serviceId)) {
                callback.onResult(-1, "Error", "getDeviceProperty");
            } else if (!useCache || !getDesignDeviceAttrFromCache(deviceId, serviceId, callback)) {
                ErrorLogger.log(true, "v14", new Object[]{"msg=", 5020L, " get DeviceProperty devId=", SecurityHelper.maskSensitive(deviceId), "serviceId=", SecurityHelper.maskSensitive(serviceId)});
                int connectType = CloudServiceControl.getInstance().getCommChannel();
                String gatewayId = params.get("gatewayId");
                // 通道为1时，按网关是否为当前网关改走本地或云端
                if (connectType == 1) {
                    // TextUtils.equals is true for two nulls. With no "gatewayId" entry and no
                    // stored current gateway, channel 2 is chosen.
                    if (TextUtils.equals(gatewayId, DataBaseApi.getInternalStorage("current_gateway_id"))) {
                        connectType = 2;
                    } else {
                        connectType = 0;
                    }
                }
                // The wrapper keeps useCache, the params and retryCount so that the response path
                // can use them. Both the proxy path and the HiLink path report through it.
                DevicePropertyCallback propertyCallback = new DevicePropertyCallback(callback, retryCount, useCache, params);
                AppLogger.debug(true, "v14", new Object[]{"getDeviceProperty connectType : ", Integer.valueOf(connectType)});
                // Channel 2 still goes through the proxy when SecurityGuardUtils reports an
                // auth-code device. Only other channel-2 devices use the HiLink property request.
                if (connectType == 0 || (connectType == 2 && SecurityGuardUtils.isAuthCodeDevice(deviceId))) {
                    getDevicePropertyFromProxy(deviceId, propertyCallback, callback);
                } else if (connectType == 2) {
                    HiLinkRequestSender.send(2, new DevicePropertyBuilder(deviceId, serviceId), propertyCallback);
                } else {
                    callback.onResult(-3, "Error", "getDeviceProperty");
                }
            }
        }
    }

    /**
     * Returns true only after it has answered the callback with the data of the first service
     * whose id equals serviceId. A missing row, unparseable JSON, a null service list or no
     * matching service each return false, and the caller then goes to the network.
     */
    private static boolean getDesignDeviceAttrFromCache(String deviceId, String serviceId, BaseResultCallback callbackResult) {
        AppLogger.info(true, "v14", new Object[]{"get data from cache"});
        DeviceInfoTable singleDevice = DataBaseApiBase.getSingleDevice(deviceId);
        if (singleDevice == null) {
            AppLogger.warn(true, "v14", new Object[]{"getDesignDeviceAttrFromCache deviceInfoTable is null"});
            return false;
        }
        AiLifeDeviceEntity deviceEntity = JsonUtil3.parseObject(singleDevice.getDeviceInfo(), AiLifeDeviceEntity.class);
        if (deviceEntity == null) {
            AppLogger.warn(true, "v14", new Object[]{"getDesignDeviceAttrFromCache hilinkDeviceEntity is null"});
            return false;
        }
        List<ServiceEntity> services = deviceEntity.getServices();
        if (services == null) {
            AppLogger.warn(true, "v14", new Object[]{"getDesignDeviceAttrFromCache list is null"});
            return false;
        }
        for (ServiceEntity serviceEntity : services) {
            if (serviceEntity != null && TextUtils.equals(serviceId, serviceEntity.getServiceId())) {
                String data = serviceEntity.getData();
                AppLogger.info(true, "v14", new Object[]{"get data from cache then refresh"});
                callbackResult.onResult(0, "OK", data);
                return true;
            }
        }
        return false;
    }

    /**
     * Answer of a device property read, from the proxy (the device entity, whose service of the
     * requested id gives the data, as the cache read does) or over HiLink (the reply model). A
     * failure is tried again while retries are left, then reported.
     */
    private static final class DevicePropertyCallback implements BaseCallback<Object>, DeviceResponseCallback {
        /**
         * These fields are fixed per attempt. A retry builds a new wrapper through
         * getDeviceProperty, carrying the same callback, params and useCache with retryCount one
         * lower.
         */
        private final BaseResultCallback callback;

        private final int retryCount;

        private final boolean useCache;

        private final Map<String, String> params;

        private DevicePropertyCallback(BaseResultCallback callback, int retryCount, boolean useCache,
            Map<String, String> params) {
            this.callback = callback;
            this.retryCount = retryCount;
            this.useCache = useCache;
            this.params = params;
        }

        /**
         * On the proxy path, success needs code 0, an AiLifeDeviceEntity and a service whose id
         * equals the serviceId in params; the caller then gets that service's data. Code 0 with no
         * matching service still goes to onFailure with 0.
         */
        @Override
        public void onResult(int errorCode, String msg, Object data) {
            if (errorCode == 0 && data instanceof AiLifeDeviceEntity) {
                List<ServiceEntity> services = ((AiLifeDeviceEntity) data).getServices();
                String serviceId = params.get("serviceId");
                if (services != null) {
                    for (ServiceEntity service : services) {
                        if (service != null && TextUtils.equals(serviceId, service.getServiceId())) {
                            callback.onResult(0, "OK", service.getData());
                            return;
                        }
                    }
                }
            }
            onFailure(errorCode);
        }

        /**
         * On the HiLink path, a model with errorCode 0 is passed on whole, not reduced to service
         * data as on the proxy path. A null model counts as -1.
         */
        @Override
        public void onResponse(BaseEntityModel model) {
            if (model != null && model.errorCode == 0) {
                callback.onResult(0, "OK", model);
                return;
            }
            onFailure(model == null ? -1 : model.errorCode);
        }

        /**
         * With retryCount 1, a failure calls getDeviceProperty once more with 0, which re-runs the
         * cache check when useCache is set, and a second failure reports. A final code of 0 is
         * reported as -1, so an "Error" result never carries code 0.
         */
        private void onFailure(int errorCode) {
            AppLogger.warn(true, "v14", new Object[]{"getDeviceProperty fail, errorCode: ", Integer.valueOf(errorCode)});
            if (retryCount > 0) {
                getDeviceProperty(useCache, params, callback, retryCount - 1);
            } else {
                callback.onResult(errorCode == 0 ? -1 : errorCode, "Error", "getDeviceProperty");
            }
        }
    }

    /**
     * Reply of the devices shared with a member (/members/{id}/devices): the devices are stored as
     * shared devices of the member's user in the home, which the share pages read back. A failure
     * is tried again while retries are left, then reported.
     */
    private static final class MemberDevicesCallback implements NetworkRequestCallback {
        private final String homeId;

        private final String memberUserId;

        private final String memberId;

        private final BaseResultCallback callback;

        private final int retryCount;

        private MemberDevicesCallback(String homeId, String memberUserId, String memberId, BaseResultCallback callback,
            int retryCount) {
            this.homeId = homeId;
            this.memberUserId = memberUserId;
            this.memberId = memberId;
            this.callback = callback;
            this.retryCount = retryCount;
        }

        @Override
        public void onRequestSuccess(int statusCode, Object response) {
            // The status code is not checked. A reply that does not parse, or that has no device
            // list, reports -1 and is not retried.
            MemberDeviceEntity memberDevices = JsonUtils.parseObject(response, MemberDeviceEntity.class);
            if (memberDevices == null || memberDevices.getDevInfos() == null) {
                AppLogger.warn(true, "v14", new Object[]{"getMyShareDevices reply has no devices"});
                callback.onResult(-1, "Error", "getMyShareDevices");
                return;
            }
            List<DeviceInfoTable> sharedDevices = new ArrayList<>(10);
            // An empty device list passes an empty list to setDeviceInfo and still reports 0.
            for (HiLinkDeviceEntity device : memberDevices.getDevInfos()) {
                if (device == null) {
                    continue;
                }
                AiLifeDeviceEntity deviceEntity = new AiLifeDeviceEntity();
                // Each entry is copied property by property into a new AiLifeDeviceEntity and then
                // built into a row with isChangePrimary false. The row is stamped with
                // memberUserId and shared flag 1 before it is collected, and null entries and null
                // rows are skipped.
                CommonLibUtil.copyObjectProperties(device, deviceEntity);
                DeviceInfoTable deviceInfoTable = toSharedDeviceTable(memberUserId, homeId, deviceEntity, false);
                if (deviceInfoTable != null) {
                    deviceInfoTable.setUserId(memberUserId);
                    deviceInfoTable.setIsShared(1);
                    sharedDevices.add(deviceInfoTable);
                }
            }
            AppLogger.info(true, "v14", new Object[]{"getMyShareDevices device count: ", Integer.valueOf(sharedDevices.size())});
            // All rows are written in one call after the loop, so the caller's OK comes only after
            // the store call has returned.
            DataBaseApi.setDeviceInfo(memberUserId, homeId, sharedDevices, 1);
            callback.onResult(0, "OK", "getMyShareDevices");
        }

        @Override
        public void onRequestFailure(int statusCode, Object response) {
            AppLogger.warn(true, "v14", new Object[]{"getMyShareDevices fail, statusCode: ", Integer.valueOf(statusCode)});
            // A retry passes memberUserId in the sharedHomeId position, the value received there,
            // so each retry repeats the same request with one retry fewer. With no retries left,
            // the caller gets -1.
            if (retryCount > 0) {
                getMyShareDevices(homeId, memberUserId, memberId, callback, retryCount - 1);
            } else {
                callback.onResult(-1, "Error", "getMyShareDevices");
            }
        }
    }

    /**
     * Reply of a device history query: the JSON reply is handed on as a DeviceHistoryEntity, which
     * the history pages read; a failed query or a reply that does not parse reports -1.
     */
    private static final class HistoryRequestCallback implements NetworkRequestCallback {
        private final String deviceId;

        private final BaseResultCallback callback;

        private HistoryRequestCallback(String deviceId, BaseResultCallback callback) {
            this.deviceId = deviceId;
            this.callback = callback;
        }

        @Override
        public void onRequestSuccess(int statusCode, Object response) {
            // Only parsing decides the outcome; the status code is not checked.
            DeviceHistoryEntity history = JsonUtils.parseObject(response, DeviceHistoryEntity.class);
            if (history == null) {
                AppLogger.warn(true, "v14", new Object[]{"getDeviceHistory reply not parsed, devId=", LogMasker.mask(deviceId)});
                callback.onResult(-1, "Error", "getDeviceHistory");
                return;
            }
            callback.onResult(0, "OK", history);
        }

        @Override
        public void onRequestFailure(int statusCode, Object response) {
            AppLogger.warn(true, "v14", new Object[]{"getDeviceHistory fail, statusCode: ", Integer.valueOf(statusCode)});
            // A failed query is reported at once as -1 and is not retried, whatever the status.
            callback.onResult(-1, "Error", "getDeviceHistory");
        }
    }
}
