/*
 * Public entry point for local-network device control: it checks whether a device can be
 * controlled locally, refreshes device auth info, sends commands, and starts and stops scans. Most
 * methods check their arguments and hand the work to singletons or background tasks, such as
 * LocalDeviceController, LocalControlManager, ScanManager, GetUserDeviceTask and
 * RefreshAuthInfoTask. Results come back through BaseCallback.onResult with codes from
 * LocalControlConstants. startScan does the most work itself: it creates a scanner, can add
 * unicast targets taken from stored devices, checks the scanner's sockets, and then starts a timed
 * send task and a pooled receive task.
 */
package com.huawei.iotplatform.appcommon.localcontrol.openapi;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cafebabe.CoapRequest;
import cafebabe.ScanChannelManager;
import cafebabe.ScanConfig;
import cafebabe.LocalDeviceController;
import cafebabe.LocalControlManager;
import cafebabe.AppContext2;
import cafebabe.ScanManager;
import cafebabe.GetUserDeviceTask;
import cafebabe.RefreshAuthInfoTask;
import cafebabe.LegacyDeviceChecker;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.iotplatform.appcommon.homebase.R;
import com.huawei.iotplatform.appcommon.homebase.db.DeviceManager;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;
import com.huawei.iotplatform.appcommon.localcontrol.openapi.entity.HiLinkDevice;
import com.huawei.iotplatform.appcommon.localcontrol.openapi.listener.LocalDeviceDataReportListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

/**
 * 局域网控制API类，提供局域网设备控制的用户接口，包括对局域网设备扫描、鉴权、控制
 *
 */
public class LocalControlApi {
    /**
     * Monitor for getInstance, so that at most one thread rebuilds the singleton when the field
     * has been found null.
     */
    public static final Object lock = new Object();
    public static volatile LocalControlApi instance = new LocalControlApi();

    /**
     * The field is filled when the class loads, so the locked branch runs only if something has
     * set the public field to null; the second null check inside the lock stops two threads from
     * each creating an instance.
     */
    public static LocalControlApi getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new LocalControlApi();
                }
            }
        }
        return instance;
    }

    /**
     * An empty or null id returns false with a warning and never reaches LocalDeviceController.
     */
    public boolean checkLocalDevice(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            com.huawei.iotplatform.appcommon.base.openapi.log.Log.warn(true, "LocalControlApi", "params error");
            return false;
        }
        return LocalDeviceController.getInstance().checkLocalDevice(deviceId);
    }

    /**
     * Empties the manager's shared currentEnvDevices, so a later getCurrentEnvLocalDevice sees no
     * entries until they are filled again.
     */
    public void cleanCurrentEnvLocalDevice() {
        LocalControlManager.getInstance().currentEnvDevices.clear();
    }

    /**
     * An empty id gives a new empty set; any other id returns whatever manager.currentEnvDevices
     * holds for it, with no copy or null guard added here.
     */
    public Set<String> getCurrentEnvLocalDevice(String deviceId) {
        LocalControlManager manager = LocalControlManager.getInstance();
        return TextUtils.isEmpty(deviceId) ? new HashSet<>() : manager.currentEnvDevices.get(deviceId);
    }

    /**
     * Runs in parallel, so the device list reaches the callback later; the callback is passed on
     * without a null check.
     */
    public void getUserDevice(BaseCallback<List<HiLinkDevice>> callback) {
        com.huawei.iotplatform.appcommon.base.openapi.log.Log.info(true, "LocalControlApi", "getUserDevice");
        new GetUserDeviceTask(callback).executeParallel();
    }

    /**
     * An empty id is reported at once as Control.PARA_ERROR (not an Auth code), and only when a
     * callback exists; otherwise the refresh runs in the background and answers through the
     * callback.
     */
    public void refreshDeviceAuthInfo(String deviceId, BaseCallback<Object> callback) {
        if (TextUtils.isEmpty(deviceId)) {
            com.huawei.iotplatform.appcommon.base.openapi.log.Log.warn(true, "LocalControlApi", "params error");
            if (callback != null) {
                callback.onResult(LocalControlConstants.Control.PARA_ERROR, null, null);
            }
        } else {
            com.huawei.iotplatform.appcommon.base.openapi.log.Log.info(true, "LocalControlApi", "refreshDeviceAuthInfo begin",
                    com.huawei.iotplatform.appcommon.base.openapi.log.Log.fuzzy(deviceId));
            new RefreshAuthInfoTask(deviceId, false, callback).executeParallel();
        }
    }

    /**
     * A null listener is ignored, so the one already registered stays; a non-null one replaces it,
     * since the manager keeps a single listener.
     */
    public void registerReportDataListener(LocalDeviceDataReportListener listener) {
        if (listener != null) {
            LocalControlManager.getInstance().reportDataListener = listener;
        }
    }

    /**
     * Params and callback go straight to the controller without any checks.
     */
    public void sendCommand(Map<String, ? extends Object> params, BaseCallback<Object> callback) {
        LocalDeviceController.getInstance().sendCommand(params, callback);
    }

    /**
     * The callback may get SCAN_ID followed by FAILED, because the scan id is reported before the
     * sockets are checked; on every failure path the scanner is removed from ScanManager.
     */
    public void startScan(Map<String, Object> scanParams, BaseCallback<List<String>> callback) {
        boolean isStarted = true;
        com.huawei.iotplatform.appcommon.base.openapi.log.Log.info(true, "LocalControlApi", "startScan");
        // Without a callback no result can be reported, so nothing is started.
        if (callback == null) {
            return;
        }
        if (scanParams == null) {
            callback.onResult(LocalControlConstants.Scan.FAILED, "scan params error", null);
        } else if (Build.VERSION.SDK_INT <= 23) {
            callback.onResult(LocalControlConstants.Scan.FAILED, "sdk version is too old", null);
        } else {
            Object obj = scanParams.get(LocalControlConstants.Param.TYPE_FIELD_NAME);
            // A missing or non-String "type" value falls back to the type_HiLink scan type.
            String scanType = obj instanceof String ? (String) obj : LocalControlConstants.Param.HILINK;
            com.huawei.iotplatform.appcommon.base.openapi.log.Log.info(true, "LocalControlApi", "startScan", scanType);
            CoapRequest scanner = ScanManager.getInstance().createScanner(scanType, scanParams, callback);
            if (scanner == null) {
                callback.onResult(LocalControlConstants.Scan.FAILED, "get scanner failed", null);
                return;
            }
            List<String> scanIds = new ArrayList<>();
            scanIds.add(scanner.scanId);
            callback.onResult(LocalControlConstants.Scan.SCAN_ID, "startScan", scanIds);

            // Unicast is used unless the caller explicitly disables it
            Object supportUnicast = scanParams.get(LocalControlConstants.Param.SUPPORT_UNICAST);
            // Unicast stays on unless the value is exactly Boolean false; for example, the String
            // "false" or an absent key both keep it on.
            if (!scanParams.containsKey(LocalControlConstants.Param.SUPPORT_UNICAST)
                    || !(supportUnicast instanceof Boolean) || (Boolean) supportUnicast) {
                List<String> ssidList = CommonLibUtil.getSsidList(AppContext2.context);
                // With no known SSIDs no device can match, so only the scanner's default targets
                // are used.
                if (!ssidList.isEmpty()) {
                    // collect the IPs of known devices connected to one of the current SSIDs
                    List<HiLinkDeviceEntity> deviceEntities = DeviceManager.getInstance().get();
                    List<String> unicastIps = new ArrayList<>();
                    for (HiLinkDeviceEntity entity : deviceEntities) {
                        if (entity != null && TextUtils.equals(entity.getDeviceType(), "00A")
                                && ssidList.contains(LegacyDeviceChecker.getServiceData(entity, "netInfo", "SSID"))) {
                            String ip = LegacyDeviceChecker.getServiceData(entity, "netInfo", "IP");
                            if (!TextUtils.isEmpty(ip)) {
                                unicastIps.add(ip);
                            }
                        }
                    }
                    // The multicast group from the string resource comes first, followed by the
                    // device IPs; a null context leaves only the IPs, and when no IP is found the
                    // scanner's own target list is kept.
                    if (!unicastIps.isEmpty() && scanner.scanConfig != null) {
                        List<String> targetAddresses = new ArrayList<>();
                        Context context = AppContext2.context;
                        if (context != null) {
                            targetAddresses.add(context.getString(R.string.multicast_group));
                        }
                        targetAddresses.addAll(unicastIps);
                        scanner.scanConfig.targetAddresses = targetAddresses;
                    }
                }
            }

            com.huawei.iotplatform.appcommon.base.openapi.log.Log.info(true, scanner.tag, "start begin");
            ScanConfig scanConfig = scanner.scanConfig;
            if (scanConfig != null && scanner.resultCallback != null) {
                int sendCount = scanConfig.sendCount;
                int sendInterval = scanConfig.sendInterval;
                com.huawei.iotplatform.appcommon.base.openapi.log.Log.info(true, scanner.tag, "start scanTime",
                        scanner.scanTime, " send count:", sendCount, " interval:", sendInterval);
                ScanChannelManager channelManager = new ScanChannelManager(scanner.scanContext);
                scanner.channelManager = channelManager;
                boolean isSocketReady;
                // The sockets count as ready only when the network list is non-empty and both the
                // selector and the channels are non-null; each failed check logs the part that is
                // missing.
                if (channelManager.networkList.isEmpty()) {
                    com.huawei.iotplatform.appcommon.base.openapi.log.Log.warn(true, channelManager.tag, "mNetworkList empty");
                    isSocketReady = false;
                } else if (channelManager.selector == null) {
                    com.huawei.iotplatform.appcommon.base.openapi.log.Log.warn(true, channelManager.tag, "mSelector empty");
                    isSocketReady = false;
                } else if (channelManager.channels != null) {
                    isSocketReady = true;
                } else {
                    com.huawei.iotplatform.appcommon.base.openapi.log.Log.warn(true, channelManager.tag, "mChannels is empty");
                    isSocketReady = false;
                }
                if (isSocketReady) {
                    com.huawei.iotplatform.appcommon.base.openapi.log.Log.info(true, scanner.tag, "sendTask begin");
                    // The send task is given sendCount so that it can limit itself to that many
                    // sends.
                    scanner.sendTask = scanner.new SendTask(scanner.scanContext, sendCount);
                    Timer timer = new Timer();
                    scanner.timer = timer;
                    try {
                        // The first send runs at once and then repeats every sendInterval
                        // milliseconds, so sendInterval must be positive; an IllegalStateException
                        // from a cancelled timer is logged, and the receive task still starts.
                        timer.schedule(scanner.sendTask, 0L, sendInterval);
                    } catch (IllegalStateException e) {
                        com.huawei.iotplatform.appcommon.base.openapi.log.Log.error(true, scanner.tag, "send state error");
                    }
                    com.huawei.iotplatform.appcommon.base.openapi.log.Log.info(true, scanner.tag, "receive begin");
                    // The receive task runs while sends continue plus receiveTimeout; for example
                    // 3 sends × 1000 + 2000 gives 5000.
                    scanner.receiveTask = scanner.new ReceiveTask(scanner.scanContext,
                            sendCount * sendInterval + scanner.scanConfig.receiveTimeout);
                    ThreadPoolUtil.execute(scanner.receiveTask);
                    com.huawei.iotplatform.appcommon.base.openapi.log.Log.info(true, scanner.tag, "start end");
                } else {
                    com.huawei.iotplatform.appcommon.base.openapi.log.Log.info(true, scanner.tag, "init socket failed");
                    // Clears the scanning flag before the scanner is dropped, so the failed
                    // scanner is not left marked as running.
                    scanner.isScanning = false;
                    ScanManager.getInstance().removeScanner(scanner.scanId);
                    isStarted = false;
                }
            } else {
                ScanManager.getInstance().removeScanner(scanner.scanId);
                isStarted = false;
            }
            // Both failure branches arrive here, so the FAILED result is sent once, after the
            // earlier SCAN_ID.
            if (!isStarted) {
                ScanManager.getInstance().removeScanner(scanner.scanId);
                callback.onResult(LocalControlConstants.Scan.FAILED, "start failed", null);
            }
        }
    }

    /**
     * The id and callback go to ScanManager without checks here.
     */
    public void stopScan(String scanId, BaseCallback<Object> callback) {
        com.huawei.iotplatform.appcommon.base.openapi.log.Log.info(true, "LocalControlApi", "stopScan", scanId);
        ScanManager.getInstance().stopScan(scanId, callback);
    }
}
