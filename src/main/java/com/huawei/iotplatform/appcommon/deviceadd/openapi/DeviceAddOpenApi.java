/*
 * Public entry points that check the conditions for putting a device onto the phone's current
 * Wi-Fi, then start or stop the configuration flow. prepare() wires up the shared context, the
 * device-add implementation, cloud sync and the security SDK, and must run first, since the 2.4
 * GHz check fails while NetworkConfigState.context is null. startNetworkConfig checks the inputs,
 * the Wi-Fi and the product's trust-list entry, reporting the first failure through the callback,
 * then resets the shared DeviceAddContext and starts a network check whose callback chain depends
 * on soft-AP support. stopNetworkConfig raises the shared stop flag and stops scanning and
 * configuration.
 */
package com.huawei.iotplatform.appcommon.deviceadd.openapi;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import cafebabe.DeviceAddImpl;
import cafebabe.DeviceAddContext;
import cafebabe.DeviceNetworkConfigInterface;
import cafebabe.NetworkCheckCallback;
import cafebabe.DevicePinHandler;
import cafebabe.DeviceAddResultCallback;
import cafebabe.CloudSync;
import cafebabe.NetworkConfigResultCallback;
import cafebabe.AddDeviceScanManager;
import cafebabe.StringUtils2;
import cafebabe.SoftApNetworkConfigCallback;
import cafebabe.WifiUtil;
import cafebabe.AppContextHolder;
import cafebabe.NetworkConfigState;
import cafebabe.WifiNetworkConfigurator;
import cafebabe.NetworkCheckManager;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.deviceadd.openapi.bean.DeviceAddBean;
import com.huawei.iotplatform.appcommon.deviceadd.openapi.bean.NetworkConfigBean;
import com.huawei.iotplatform.appcommon.deviceadd.openapi.callback.NetworkConfigCallback;
import com.huawei.iotplatform.appcommon.homebase.db.store.MainHelpStore;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.MainHelpEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.utils.HomeBaseUtils;

import java.util.List;
import cafebabe.WifiHelper;

public class DeviceAddOpenApi {
    public static void prepare() {
        NetworkConfigState.context = AppContextHolder.context;
        DeviceAddImpl.SingletonHolder.INSTANCE.init(null);
        CloudSync.setContextProvider(NetworkConfigState::getContext);
        HomeBaseUtils.initSecuritySdk(AppContextHolder.packageName, AppContextHolder.packageName, 3);
    }

    public static void startNetworkConfig(NetworkConfigBean networkConfigBean, DeviceAddBean deviceAddBean,
                                          NetworkConfigCallback networkConfigCallback) {
        // Cleared at once so a stop from an earlier run does not leave this run marked stopped,
        // even if a check below then fails.
        NetworkConfigState.isStopped = false;
        boolean isPass = false;
        // A null bean gets no onFailure, even when the callback itself is non-null; the request
        // only logs.
        if (networkConfigBean != null && deviceAddBean != null && networkConfigCallback != null) {
            String ssid = networkConfigBean.getSsid();
            boolean isWifiValid = false;
            if (TextUtils.isEmpty(ssid)) {
                networkConfigCallback.onFailure("wifi ssid is empty");
            } else {
                int ssidLength = ssid.length();
                if (ssidLength < 1 || ssidLength > 32) {
                    networkConfigCallback.onFailure("Wifi ssid length must be [1:32]");
                } else {
                    int passwordLength = networkConfigBean.getPasswd().length();
                    // An empty password passes; otherwise it needs 8 to 64 characters, so lengths
                    // 7 and 65 fail while 0, 8 and 64 pass.
                    if ((passwordLength < 8 || passwordLength > 64) && passwordLength != 0) {
                        networkConfigCallback.onFailure("Wifi password length must be [8:64] or 0");
                    } else if (!TextUtils.equals(ssid, CommonLibUtil.getCurrentSsid())) {
                        networkConfigCallback.onFailure(StringUtils2.newBuilderFrom("The phone is not connected to the wifi:").append(ssid).toString());
                    } else {
                        boolean isWifi2Dot4G = false;
                        // Without prepare() the context is null, isWifi2Dot4G stays false and the
                        // request fails with "not 2.4G wifi" instead of a context error.
                        if (NetworkConfigState.context == null) {
                            Log.warn(true, "r", new Object[]{"isWifi2Dot4G invalid context"});
                        } else {
                            WifiManager wifiManager = WifiUtil.getWifiManager();
                            if (wifiManager == null) {
                                Log.warn(true, "r", new Object[]{"wifiManager is null."});
                            } else {
                                // A scan result with the same SSID in the 2.4 GHz band decides; otherwise ask the WifiManager
                                boolean isFoundInScanResults = false;
                                List<ScanResult> scanResults = wifiManager.getScanResults();
                                if (scanResults != null && scanResults.size() > 0) {
                                    for (ScanResult scanResult : scanResults) {
                                        if (scanResult == null) {
                                            continue;
                                        }
                                        String scanSsid = scanResult.SSID;
                                        boolean isSameSsid = false;
                                        if (!TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(scanSsid)) {
                                            // When isQuoted holds, an SSID is passed through
                                            // stripEnds(…, 1, 1) before equals, so both sides are
                                            // compared in the same form.
                                            String targetSsid = WifiHelper.isQuoted(ssid.toCharArray())
                                                    ? StringUtils2.stripEnds(ssid, 1, 1) : ssid;
                                            if (WifiHelper.isQuoted(scanSsid.toCharArray())) {
                                                scanSsid = StringUtils2.stripEnds(scanSsid, 1, 1);
                                            }
                                            isSameSsid = targetSsid.equals(scanSsid);
                                        }
                                        int frequency = scanResult.frequency;
                                        // Scan frequencies are in MHz: 2437 counts as 2.4 GHz,
                                        // 5180 does not; the first match ends the loop.
                                        if (isSameSsid && frequency >= 2400 && frequency < 3000) {
                                            Log.info(true, "r", new Object[]{"get frequency from scanResults"});
                                            isFoundInScanResults = true;
                                            break;
                                        }
                                    }
                                }
                                // The WifiManager fallback is asked only when no matching 2.4 GHz
                                // scan entry was found.
                                isWifi2Dot4G = isFoundInScanResults || WifiHelper.isConnectionIn24Ghz(wifiManager);
                            }
                        }
                        if (isWifi2Dot4G) {
                            isWifiValid = true;
                        } else {
                            networkConfigCallback.onFailure("not 2.4G wifi");
                        }
                    }
                }
            }
            // isWifiValid is true only when every Wi-Fi check passed, so each call sends at most
            // one onFailure.
            if (isWifiValid) {
                if (!DeviceAddContext.INSTANCE.isTrustListReady) {
                    networkConfigCallback.onFailure("no trustList");
                } else {
                    MainHelpEntity mainHelpEntity = MainHelpStore.getInstance().get(deviceAddBean.getProId());
                    if (mainHelpEntity == null) {
                        Log.error("b", new Object[]{"prodId:", deviceAddBean.getProId(), " is not in trustList"});
                        networkConfigCallback.onFailure("prodId is no in trustList");
                    } else if (mainHelpEntity.getSdkMinVersion() <= 100) {
                        isPass = true;
                    } else {
                        networkConfigCallback.onFailure(StringUtils2.newBuilderFrom("sdk version:100< device support min version:").append(mainHelpEntity.getSdkMinVersion()).toString());
                    }
                }
            }
        } else {
            Log.error("b", new Object[]{"null input"});
        }
        // Any failed check, null input included, ends here with only a log.
        if (!isPass) {
            Log.error("b", new Object[]{"checkCondition fail"});
        } else {
            CloudSync.setEnvironment(AppContextHolder.environment);
            String proId = deviceAddBean.getProId();
            String ssid = networkConfigBean.getSsid();
            String passwd = networkConfigBean.getPasswd();
            DeviceAddContext deviceAddContext = DeviceAddContext.INSTANCE;
            String devicePin = deviceAddBean.getDevicePin();
            SoftApNetworkConfigCallback softApNetworkConfigCallback = new SoftApNetworkConfigCallback(networkConfigCallback, proId, ssid, passwd);
            if (deviceAddContext == null) {
                throw null;
            }
            Log.debug(true, "k", new Object[]{"prepare"});
            // Clears the previous run's result and finished flag on the shared context before any
            // scan or check starts.
            deviceAddContext.lastResult = null;
            deviceAddContext.isFinished = false;
            if (networkConfigCallback == null) {
                Log.error(true, "k", new Object[]{"callback is null"});
                return;
            }
            // The product is looked up again; a missing entry or any soft-AP value other than 1
            // takes the path without scanning.
            MainHelpEntity ssidProd = MainHelpStore.getInstance().get(proId);
            Log.debug(true, "k", new Object[]{ssidProd == null ? "ssidProduct==null" : ssidProd.toString()});
            boolean isSupportSoftAp = false;
            if (ssidProd == null) {
                Log.error("k", new Object[]{"ssidProduct is null"});
            } else if (ssidProd.getIsSupportSoftAp() == 1) {
                isSupportSoftAp = true;
            }
            // Soft-AP products start a device scan whose handler gets the device PIN, and the
            // network check reports through DeviceAddResultCallback; both share deviceAddContext
            // and the soft-AP callback.
            if (isSupportSoftAp) {
                AddDeviceScanManager.getInstance().startScan(proId, new DevicePinHandler(deviceAddContext, softApNetworkConfigCallback, proId, devicePin, networkConfigCallback));
                DeviceAddResultCallback deviceAddResultCallback = new DeviceAddResultCallback(deviceAddContext, softApNetworkConfigCallback, networkConfigCallback);
                NetworkCheckManager.getInstance().startCheck(new NetworkCheckCallback(deviceAddContext, deviceAddResultCallback));
                return;
            }
            // Other products skip scanning; only the network check runs, reporting through
            // NetworkConfigResultCallback.
            NetworkConfigResultCallback networkConfigResultCallback = new NetworkConfigResultCallback(deviceAddContext, softApNetworkConfigCallback, networkConfigCallback, proId);
            NetworkCheckManager.getInstance().startCheck(new NetworkCheckCallback(deviceAddContext, networkConfigResultCallback));
        }
    }

    public static void stopNetworkConfig() {
        // The flag is raised before any component stops; startNetworkConfig sets it back to false.
        NetworkConfigState.isStopped = true;
        if (DeviceAddContext.INSTANCE == null) {
            throw null;
        }
        // Stops the device scan, then the implementation's configuration, then the configurator if
        // one is present.
        AddDeviceScanManager.getInstance().stopScan();
        DeviceAddImpl.SingletonHolder.INSTANCE.stopNetworkConfig();
        DeviceNetworkConfigInterface networkConfigurator = DeviceAddImpl.SingletonHolder.INSTANCE.mNetworkDeviceManager;
        if (networkConfigurator != null) {
            ((WifiNetworkConfigurator) networkConfigurator).onStopConfig();
        }
    }
}
