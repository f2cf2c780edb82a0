/*
 * Turns a router detection response into a result for a BaseResultCallback as (code, router device
 * id, register state), keeping that id and state in static fields shared by every instance.
 * onResponse checks its parameters and the detected flag, and retries a -2 timeout through
 * CloudServiceControl while retryCount is above zero. It then resets the shared state and, for a
 * DeviceInfoResponseEntityModel, waits for the device white lists before handing the model to
 * checkHomeMbbDevice. That method reports directly, continues the home path in onResponse, or
 * passes the callback to the MBB requests. Outcomes are also sent as event 2004 with 0, -1 or -2.
 */
package cafebabe;

import android.os.Handler;
import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.home.DeviceInfoResponseEntityModel;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.entity.utils.DeviceTypeUtils;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.hilink.entity.entity.builder.xml.device.DeviceBasicInfoBuilder;
import com.huawei.smarthome.hilink.entity.entity.builder.xml.webserver.WebServerGetSessionTokenBuilder;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;

import java.util.Map;

public class RouterRegisterDetector extends RequestGuard implements DeviceResponseCallback {
    public static final String TAG = "e44";
    public static final String RESPONSE_TAG = SharedHelpers.concatPair(TAG, "_onResponse");
    /**
     * Checked early in onResponse; while it is true, every response is only logged and the
     * callback is not called.
     */
    public static volatile boolean detected = false;
    /**
     * Shared by all instances and reset to "" and 1 on each response that is not retried, so a
     * later response overwrites what an earlier one set.
     */
    public static String routerDeviceId = "";
    public static int registerState = 1;
    /**
     * Receives message 10001 from checkHomeMbbDevice when the product is found in the other region
     * table.
     */
    public Handler handler;
    /**
     * Retries left for this detection. It is handed as is to CloudServiceControl.retryDetect, and
     * at 0 a timeout or an unready white list is reported instead of retried.
     */
    public int retryCount = 0;
    public BaseResultCallback ret;

    public RouterRegisterDetector(int retryCount, BaseResultCallback callback, Handler handler) {
        this.retryCount = retryCount;
        this.ret = callback;
        this.handler = handler;
    }

    @Override
    public void onResponse(BaseEntityModel baseEntityModel) {
        // A failed check on the callback or handler ends the call with only a log line; no result
        // is reported.
        if (RequestGuard.isParamInvalid(RESPONSE_TAG, this.ret, new Object[]{this.handler})) {
            AppLogger.warn(true, RESPONSE_TAG, "detect parameter check fail");
        } else if (detected) {
            AppLogger.info(true, RESPONSE_TAG, "history router has detected");
        } else {
            boolean isRetrying = false;
            if (baseEntityModel != null) {
                Object[] errCodeArgs = {"response errCode is:", Integer.valueOf(baseEntityModel.errorCode), "count:", Integer.valueOf(this.retryCount)};
                AppLogger.info(true, TAG, errCodeArgs);
                // Only a timeout (-2) with retries left is retried. Example: retryCount 3 retries
                // with no event; retryCount 1 also sends event 2004 with -2 first; retryCount 0
                // falls through and the callback gets -2 with state 1.
                if (baseEntityModel.errorCode == -2 && this.retryCount > 0) {
                    isRetrying = true;
                    Object[] timeoutArgs = {Integer.valueOf(baseEntityModel.errorCode), "msg=", 2004L, " timeout"};
                    AppLogger.error(false, TAG, timeoutArgs);
                    if (this.retryCount == 1) {
                        HiCarCryptoUtils.dispatchLongEvent(2004L, -2L);
                    }
                    CloudServiceControl.getInstance().retryDetect(this.ret, this.retryCount);
                }
            }
            if (isRetrying) {
                AppLogger.warn(true, RESPONSE_TAG, "detect timeout, retry");
                return;
            }
            // Reset before classifying, so the id and state from an earlier response cannot reach
            // this callback.
            routerDeviceId = "";
            registerState = 1;
            // Any other non-zero code is passed through with an empty id and state 1, and this
            // path sends no 2004 event.
            if (baseEntityModel != null && baseEntityModel.errorCode != 0) {
                Object[] errorArgs = {"detect response error ", Integer.valueOf(baseEntityModel.errorCode)};
                AppLogger.warn(true, RESPONSE_TAG, errorArgs);
                this.ret.onResult(baseEntityModel.errorCode, routerDeviceId, registerState);
            } else {
                // Boolean.parseBoolean gives true only for "true" in any letter case; a missing
                // value gives false.
                boolean parseBoolean = Boolean.parseBoolean(DataBaseApi.getInternalStorage("DeviceInfoDownloadFlag"));
                // Despite its name, isEmpty is true when a list version code is stored, that is,
                // when a local list has loaded.
                boolean isEmpty = true ^ TextUtils.isEmpty(DataBaseApi.getInternalStorage("DeviceInfoListVersionCode"));
                Object[] loadStateArgs = {"localMainHelp load ", isEmpty ? "success" : "fail", ", mainHelp download ", parseBoolean ? "success" : "fail"};
                AppLogger.info(true, RESPONSE_TAG, loadStateArgs);
                // A null response fails instanceof and goes to the else branch, which sends event
                // -1 but still reports code 0 below.
                if (baseEntityModel instanceof DeviceInfoResponseEntityModel) {
                    DeviceInfoResponseEntityModel deviceInfoResponseEntityModel = (DeviceInfoResponseEntityModel) baseEntityModel;
                    DeviceInfoResponseEntityModel.SmartDevInfo smartDeviceInfo = deviceInfoResponseEntityModel.getSmartDeviceInfo();
                    if (smartDeviceInfo == null) {
                        Object[] nullInfoArgs = {"smartDevInfo is null"};
                        AppLogger.warn(true, RESPONSE_TAG, nullInfoArgs);
                    } else {
                        DeviceInfoResponseEntityModel.OtherInfo other = deviceInfoResponseEntityModel.getOther();
                        Object[] deviceInfoArgs = {"print deviceInfo: productId=", smartDeviceInfo.getProductId(), " deviceId=", CommonLibUtil.processString(smartDeviceInfo.getDeviceId()), " isGuide=", other != null ? Boolean.valueOf(other.isHasGuided()) : "", " mIsRegister ", Integer.valueOf(registerState)};
                        AppLogger.info(true, RESPONSE_TAG, deviceInfoArgs);
                    }
                    boolean whiteListNotReady = false;
                    if (deviceInfoResponseEntityModel.getSmartDeviceInfo() != null) {
                        if (!StringUtils2.isEmptyString(deviceInfoResponseEntityModel.getSmartDeviceInfo().getDeviceId())) {
                            routerDeviceId = deviceInfoResponseEntityModel.getSmartDeviceInfo().getDeviceId();
                            CommonLibUtil.logMessage(deviceInfoResponseEntityModel.getSmartDeviceInfo().getDeviceId());
                        }
                        // The white list counts as ready when a local list is stored or the
                        // download flag is true. When both are false and retries are left, this
                        // response stops and the retry reports instead.
                        boolean whiteListReady = isEmpty || parseBoolean;
                        whiteListNotReady = !whiteListReady;
                        if (whiteListNotReady) {
                            Object[] downloadArgs = {"downloadFlag false -> ", Integer.valueOf(this.retryCount), " try detect home or mbb"};
                            AppLogger.warn(true, TAG, downloadArgs);
                            // With no retries left, detection goes on below with the lists as they
                            // are, so the callback still gets a result.
                            if (this.retryCount > 0) {
                                CloudServiceControl.getInstance().retryDetect(this.ret, this.retryCount);
                            } else {
                                whiteListNotReady = false;
                            }
                        }
                    }
                    if (whiteListNotReady) {
                        Object[] notReadyArgs = {"getRouterRegisterState() whiteList is not ready"};
                        AppLogger.info(true, TAG, notReadyArgs);
                        return;
                    } else if (deviceInfoResponseEntityModel.getSmartDeviceInfo() != null) {
                        // A false result means checkHomeMbbDevice has already reported or handed
                        // the callback to the MBB requests, so going on would report twice.
                        if (!checkHomeMbbDevice(deviceInfoResponseEntityModel)) {
                            return;
                        }
                        Object[] homeArgs = {"checkHomeDevice, home detect success"};
                        AppLogger.info(true, TAG, homeArgs);
                        // Home path trace: the state becomes 2, and if the model says guided it
                        // becomes 4. saveDeviceInfoData then sets 3 when the device id is
                        // non-empty, so a guided router with id "abc" ends at 3 and one with an
                        // empty id stays at 4.
                        registerState = 2;
                        DeviceTypeUtils.setDeviceType(DeviceTypeUtils.DeviceType.HOME);
                        if (deviceInfoResponseEntityModel.getOther() != null) {
                            Object[] guideArgs = {"model.other.guide2:", Boolean.valueOf(deviceInfoResponseEntityModel.getOther().isHasGuided())};
                            AppLogger.info(true, TAG, guideArgs);
                            if (deviceInfoResponseEntityModel.getOther().isHasGuided()) {
                                registerState = 4;
                                saveDeviceInfoData(deviceInfoResponseEntityModel);
                            }
                        }
                    }
                } else {
                    // A non-null response of another type still reaches the callback below with
                    // code 0 and state 1, after event -1 is sent.
                    Object[] typeArgs = {"response is not DeviceInfoResponseEntityModel"};
                    AppLogger.warn(true, RESPONSE_TAG, typeArgs);
                    if (baseEntityModel == null) {
                        Object[] nullArgs = {-99, "msg=", 2004L, "response is null"};
                        AppLogger.error(false, TAG, nullArgs);
                    } else {
                        Object[] errArgs = {-1, "msg=", 2004L, " is error"};
                        AppLogger.error(false, TAG, errArgs);
                    }
                    HiCarCryptoUtils.dispatchLongEvent(2004L, -1L);
                }
                Object[] stateArgs = {"mIsRegister:", String.valueOf(registerState)};
                AppLogger.info(true, TAG, stateArgs);
                // is_home_mbb is written false only while the state is still 1, and states 2, 3
                // and 4 write true; the oversea branch stores nothing.
                if (HomeMbbDeviceControlManager.isEnableHomeMbbLocalManager()) {
                    if (registerState == 1) {
                        DataBaseApi.setInternalStorage("is_home_mbb", String.valueOf(false));
                    } else {
                        DataBaseApi.setInternalStorage("is_home_mbb", String.valueOf(true));
                    }
                } else {
                    Object[] regionArgs = {"getRouterRegisterState: oversea region"};
                    AppLogger.warn(true, TAG, regionArgs);
                }
                // The cached device info is cleared before the result is reported, and event 2004
                // with 0 follows the callback.
                HomeDeviceSession.cachedDeviceInfo = null;
                this.ret.onResult(0, routerDeviceId, registerState);
                HiCarCryptoUtils.dispatchLongEvent(2004L, 0L);
            }
        }
    }

    /**
     * Returns true when the router was detected as a home device and the caller should go on;
     * false when the result has already been handled here.
     */
    private boolean checkHomeMbbDevice(DeviceInfoResponseEntityModel deviceInfoResponseEntityModel) {
        DeviceInfoResponseEntityModel.SmartDevInfo smartDeviceInfo = deviceInfoResponseEntityModel.getSmartDeviceInfo();
        DeviceInfoResponseEntityModel.DeviceCapacity deviceCapacitySet = deviceInfoResponseEntityModel.getDeviceCapacitySet();
        // Missing info or a missing capacity set reports the current state, which is 1 right after
        // the reset in onResponse, and stops.
        if (smartDeviceInfo == null || deviceCapacitySet == null) {
            AppLogger.warn(true, RESPONSE_TAG, "detectHomeMbbDevice info is null");
            this.ret.onResult(0, routerDeviceId, registerState);
            return false;
        }
        String productId = smartDeviceInfo.getProductId();
        MainHelpEntity deviceListTable = DeviceUtils.getDeviceListTable(productId);
        // isValid only records that a capability map exists; it is used in both region checks
        // below.
        boolean isValid = deviceCapacitySet.getSoftwareCapability() != null;
        // A product missing from the main list table is never classified: the state stays 1 and
        // the result is reported as success, with event 0.
        if (deviceListTable == null) {
            AppLogger.warn(true, RESPONSE_TAG, "detectHomeMbbDevice ", productId, " not in deviceListTable");
            AppLogger.info(true, RESPONSE_TAG, "detectMbbDevice check other region table");
            if (DeviceUtils.getDeviceListOtherTable(productId) != null) {
                boolean isCapabilityThree = false;
                if (deviceInfoResponseEntityModel.getDeviceCapacitySet() != null
                        && deviceInfoResponseEntityModel.getDeviceCapacitySet().getSoftwareCapability() != null) {
                    Map<String, Integer> softwareCapability = deviceInfoResponseEntityModel.getDeviceCapacitySet()
                            .getSoftwareCapability();
                    AppLogger.warn(true, TAG, "model.devcap.softwareCapability");
                    isCapabilityThree = ListUtils.toInt(softwareCapability.get("13")) == 3;
                }
                // && binds tighter than ||. Outside the global region, message 10001 goes out
                // whenever the product is in the other table; inside it, only when capability "13"
                // exists and equals 3.
                if (CustCommUtil.isGlobalRegion() && isValid && isCapabilityThree || !CustCommUtil.isGlobalRegion()) {
                    AppLogger.warn(false, TAG, "send SHOW_DO_NOT_CONFIG_DIALOG_MESSAGE:");
                    this.handler.sendEmptyMessage(10001);
                }
            }
            this.ret.onResult(0, routerDeviceId, registerState);
            ReportLogger.log(true, TAG, "msg=", 2004L, "| getRouterRegisterState success ");
            HiCarCryptoUtils.dispatchLongEvent(2004L, 0L);
            return false;
        }
        String countryCode = CustCommUtil.getCountryCode();
        Map<String, Integer> softwareCapability = deviceCapacitySet.getSoftwareCapability();
        // Reached only with the product in the main table; without a capability map there is no
        // classification, so the result is reported with state 1.
        if (softwareCapability == null) {
            AppLogger.warn(true, RESPONSE_TAG, "detectHomeMbbDevice ", productId, " softwareCapability is null");
            this.ret.onResult(0, routerDeviceId, registerState);
            return false;
        }
        // isSoftCap is true when capability "13" is anything but 3.
        boolean isSoftCap = ListUtils.toInt(softwareCapability.get("13")) != 3;
        AppLogger.info(true, RESPONSE_TAG, "detectHomeMbbDevice isSoftCap=", Boolean.valueOf(isSoftCap), " isValid=",
                Boolean.valueOf(isValid));
        // With country code "ZH", a capability map and "13" not equal to 3, the router is left at
        // state 1 and reported as success. Message 10001 is also sent when the product is in the
        // other table too.
        if (TextUtils.equals(countryCode, "ZH") && isValid && isSoftCap) {
            if (DeviceUtils.getDeviceListOtherTable(deviceInfoResponseEntityModel.getSmartDeviceInfo().getProductId())
                    != null) {
                this.handler.sendEmptyMessage(10001);
            }
            this.ret.onResult(0, routerDeviceId, registerState);
            ReportLogger.log(true, TAG, Integer.valueOf(deviceInfoResponseEntityModel.errorCode), "msg=", 2004L,
                    "| getRouterRegisterState success");
            HiCarCryptoUtils.dispatchLongEvent(2004L, 0L);
            AppLogger.info(true, TAG, "softwareCapability is not SOFTWARE_CAPABILITY_VALUE_3");
            AppLogger.warn(true, RESPONSE_TAG, "detectHomeMbbDevice ", productId, " cloudManagerPrompt");
            return false;
        }
        // From here the router is classified, and state 2 is set before the home or MBB split, so
        // both paths start from it.
        registerState = 2;
        // Home when the product id is empty or the table's device type id is not "061"; for
        // example, type "061" with a product id goes to MBB. The serial number is saved on
        // TaskExecutor, and true lets onResponse finish the home setup.
        if (TextUtils.isEmpty(deviceInfoResponseEntityModel.getSmartDeviceInfo().getProductId())
                || !"061".equals(deviceListTable.getDeviceTypeId())) {
            TaskExecutor.execute(() -> saveConnectRouterSerialNumber(deviceInfoResponseEntityModel));
            AppLogger.info(true, RESPONSE_TAG, "detectHomeMbbDevice success: Home");
            return true;
        }
        DeviceTypeUtils.setDeviceType(DeviceTypeUtils.DeviceType.MBB);
        // Outside the global region and the special edition, app state change 110004 is raised;
        // otherwise a device entity holding only the product id is set instead.
        if (!CustCommUtil.isGlobalRegion() && !CustCommUtil.isSpecialEdition()) {
            AppContextHelper.getInstance().notifyAppStateChanged(110004);
        } else {
            AppLogger.warn(true, TAG, "MBB set deviceEntity");
            AiLifeDeviceEntity deviceEntity = new AiLifeDeviceEntity();
            DeviceInfoEntity deviceInfoEntity = new DeviceInfoEntity();
            deviceInfoEntity.setProductId(deviceInfoResponseEntityModel.getSmartDeviceInfo() != null
                    ? deviceInfoResponseEntityModel.getSmartDeviceInfo().getProductId() : "");
            deviceEntity.setDeviceInfo(deviceInfoEntity);
            DeviceUtils.setDeviceEntity(deviceEntity);
        }
        BaseResultCallback callback = this.ret;
        AppLogger.info(true, TAG, "getSesTokInfo Enter");
        // With both a session id and a token cached, device basic info is requested at once;
        // otherwise a session token is fetched first, with the local IP flag set. Either callback
        // gets the BaseResultCallback, and false makes onResponse return without reporting.
        if (!"".equals(MbbSessionCache.getSessionId()) && !"".equals(MbbTokenCache.getToken())) {
            AppLogger.warn(true, TAG, "no need getSesTokInfo");
            MbbDeviceBasicInfoCallback basicInfoCallback = new MbbDeviceBasicInfoCallback(deviceInfoResponseEntityModel, callback);
            HiLinkRequestSender.send(2, new DeviceBasicInfoBuilder(), basicInfoCallback);
            HomeMbbDeviceControlManager.getCurrentMbbDeviceCapability();
        } else {
            MbbSessionTokenCallback sessionTokenCallback = new MbbSessionTokenCallback(deviceInfoResponseEntityModel, callback);
            BaseBuilder builder = new WebServerGetSessionTokenBuilder();
            builder.mIsNeedLocalIp = true;
            HiLinkRequestSender.send(2, builder, sessionTokenCallback);
        }
        AppLogger.info(true, RESPONSE_TAG, "detectHomeMbbDevice success: Mbb");
        return false;
    }

    /**
     * Runs on TaskExecutor from checkHomeMbbDevice and stores the router serial number encrypted
     * under key_connect_router_serial_number. The cipher is chosen in order: CryptoTextUtil for
     * the special edition, aesEncryptForSn when SN encryption is on and no HMS account is logged
     * in, otherwise aesEncrypt. A null model stores nothing.
     */
    public void saveConnectRouterSerialNumber(DeviceInfoResponseEntityModel deviceInfoResponseEntityModel) {
        if (deviceInfoResponseEntityModel == null) {
            AppLogger.warn(true, TAG, "model is null!");
        } else if (CustCommUtil.isSpecialEdition()) {
            DataBaseApi.setInternalStorage("key_connect_router_serial_number", CryptoTextUtil.encrypt(deviceInfoResponseEntityModel.getSerialNumber()));
        } else if (CustCommUtil.isSnEncryptEnabled() && !AccountLoginHelper.isHmsLoggedIn()) {
            DataBaseApi.setInternalStorage("key_connect_router_serial_number", AesCryptUtils.aesEncryptForSn(deviceInfoResponseEntityModel.getSerialNumber()));
        } else {
            DataBaseApi.setInternalStorage("key_connect_router_serial_number", AesCryptUtils.aesEncrypt(deviceInfoResponseEntityModel.getSerialNumber()));
        }
    }

    /**
     * Stores data for a guided home router and updates the shared state: the product id when it is
     * non-empty, then state 3 with the device id and gateway account when the device id is
     * non-empty, else state 4. The model's smart device info must be non-null; onResponse only
     * calls this after checking it.
     */
    public static void saveDeviceInfoData(DeviceInfoResponseEntityModel deviceInfoResponseEntityModel) {
        if (deviceInfoResponseEntityModel == null) {
            Object[] nullArgs = {"checkMbbDevice model is null!"};
            AppLogger.warn(true, TAG, nullArgs);
            return;
        }
        // A null device id skips everything, including the serial number, and leaves the caller's
        // state unchanged.
        if (deviceInfoResponseEntityModel.getSmartDeviceInfo().getDeviceId() != null) {
            if (!TextUtils.isEmpty(deviceInfoResponseEntityModel.getSmartDeviceInfo().getProductId())) {
                Object[] prodIdArgs = {"saveDeviceInfoData router prodId = ", deviceInfoResponseEntityModel.getSmartDeviceInfo().getProductId()};
                AppLogger.warn(true, TAG, prodIdArgs);
                DataBaseApi.setInternalStorage("key_router_prodid", deviceInfoResponseEntityModel.getSmartDeviceInfo().getProductId());
            }
            if (!deviceInfoResponseEntityModel.getSmartDeviceInfo().getDeviceId().isEmpty()) {
                registerState = 3;
                routerDeviceId = deviceInfoResponseEntityModel.getSmartDeviceInfo().getDeviceId();
                String hwAccount = deviceInfoResponseEntityModel.getSmartDeviceInfo().getHwAccount();
                // An empty account is written as "", so an account stored for an earlier router is
                // overwritten.
                if (!TextUtils.isEmpty(hwAccount)) {
                    DataBaseApi.setInternalStorage("current_gateway_hw_account", hwAccount);
                } else {
                    DataBaseApi.setInternalStorage("current_gateway_hw_account", "");
                }
                Object[] accountArgs = {" set CURRENT_GATEWAY_HW_ACCOUNT : ", CommonLibUtil.processString(hwAccount)};
                AppLogger.warn(true, TAG, accountArgs);
            } else {
                registerState = 4;
            }
            // Same cipher choice as saveConnectRouterSerialNumber, with the middle test inverted,
            // but a different storage key.
            if (CustCommUtil.isSpecialEdition()) {
                DataBaseApi.setInternalStorage("key_router_serial_number", CryptoTextUtil.encrypt(deviceInfoResponseEntityModel.getSerialNumber()));
            } else if (!CustCommUtil.isSnEncryptEnabled() || AccountLoginHelper.isHmsLoggedIn()) {
                DataBaseApi.setInternalStorage("key_router_serial_number", AesCryptUtils.aesEncrypt(deviceInfoResponseEntityModel.getSerialNumber()));
            } else {
                DataBaseApi.setInternalStorage("key_router_serial_number", AesCryptUtils.aesEncryptForSn(deviceInfoResponseEntityModel.getSerialNumber()));
            }
        }
    }
}
