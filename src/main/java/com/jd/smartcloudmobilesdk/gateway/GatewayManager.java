/*
 * Drives gateway sub-device work: it parses setup QR codes into key/value maps, posts sub-device
 * and product manual queries through NetManager, and runs scanning and binding. Scanning and the
 * scan-based bind share one lazily created ScanController, so stopScan halts what startScan began
 * on the same instance, while the map-based bind keeps its own SubDeviceBindState. Both the scan
 * and the map-based bind send a JSON start command with cmd 2, a product uuid and an idt object
 * holding a fresh app_rand from newAppRand.
 */
package com.jd.smartcloudmobilesdk.gateway;

import sdk.internal.core.gateway.AddSubDeviceAsyncTask;
import sdk.internal.core.gateway.DeviceBindController;
import sdk.internal.core.gateway.ScanController;
import sdk.internal.core.gateway.ScanCountdownTimer;
import sdk.internal.core.gateway.ScanRequestTask;
import sdk.internal.core.gateway.ScanResultHandler;
import sdk.internal.core.gateway.ScanSession;
import sdk.internal.core.gateway.SubDeviceBindState;
import sdk.internal.core.gateway.SubDeviceBinder;
import app.net.request.ApiPaths;
import sdk.internal.core.util.CacheCodec;
import sdk.internal.core.util.DigestUtil;

import android.text.TextUtils;

import cafebabe.SharedHelpers;

import com.jd.smartcloudmobilesdk.net.NetManager;
import com.jd.smartcloudmobilesdk.net.ResponseCallback;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.security.SecureRandom;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class GatewayManager {

    /**
     * Created on first use by startScan or the scan-based addSubDevice and reused afterwards; null
     * until then, which stopScan treats as nothing to stop.
     */
    public ScanController scanController;
    /**
     * Created on first use by the map-based addSubDevice and reused, so each call replaces its
     * callback.
     */
    public SubDeviceBindState bindState;

    /**
     * Returns an empty map, never null, for empty text, unrecognised text or any parse error;
     * every exception, including out-of-range substrings on short decoded payloads, is caught and
     * printed. A leading b= gives token and feed_id, while a link containing the download marker
     * is decoded according to the letter after the ?.
     */
    public static Map<String, String> parseQRCode(String text) {
        Map<String, String> resultMap = new HashMap<>();
        if (!TextUtils.isEmpty(text)) {
            try {
                // Example: b=abc--f1 gives token abc and feed_id f1; with fewer than two parts
                // nothing is put, and parts after the second are ignored.
                if (text.startsWith("b=")) {
                    String[] tempStrs = text.substring(2).split("--");
                    if (tempStrs.length < 2) {
                        return resultMap;
                    }
                    resultMap.put("token", tempStrs[0]);
                    resultMap.put("feed_id", tempStrs[1]);
                } else if (text.contains("smart.example/download?")) {
                    // Only the text between the first and second ? is read; a link with no query
                    // yields an empty map.
                    String[] parts = text.split("[?]");
                    if (parts.length < 2 || parts[1] == null) {
                        return resultMap;
                    } else if (parts[1].startsWith("a=")) {
                        // Each branch strips the two-character prefix, URL-decodes the rest as
                        // UTF-8, decodes it with CacheCodec and builds a String; the first six
                        // characters become product_uuid, so a decoded value shorter than six
                        // characters throws and leaves the map empty.
                        String codeStr = new String(CacheCodec.decode(URLDecoder.decode(parts[1].substring(2), "UTF-8")));
                        String productuuid = new String(codeStr).substring(0, 6);
                        String type = new String(codeStr).substring(6);

                        resultMap.put("product_uuid", productuuid);
                        resultMap.put("device_type", type);
                    }
                    else if (parts[1].startsWith("b=")) {
                        String codeStr = new String(CacheCodec.decode(URLDecoder.decode(parts[1].substring(2), "UTF-8")));
                        String productuuid;
                        productuuid = new String(codeStr).substring(0, 6);
                        resultMap.put("product_uuid", productuuid);
                    } else if (parts[1].startsWith("c=")) {
                        String codeStr = new String(CacheCodec.decode(URLDecoder.decode(parts[1].substring(2), "UTF-8")));

                        String productuuid;
                        String type;
                        productuuid = new String(codeStr).substring(0, 6);
                        type = new String(codeStr).substring(6);
                        resultMap.put("product_uuid", productuuid);
                        resultMap.put("device_type", type);
                    } else if (parts[1].startsWith("d=")) {
                        String codeStr = new String(CacheCodec.decode(URLDecoder.decode(parts[1].substring(2), "UTF-8")));
                        String productuuid;
                        productuuid = new String(codeStr).substring(0, 6);
                        resultMap.put("product_uuid", productuuid);
                        // 密文：商品id(6位)+token(32位)+设备id
                    } else if (parts[1].startsWith("f=")) {
                        // The f= payload is six characters of product uuid, 32 of token and the
                        // rest as device id, after dropping anything from the first $$$ on.
                        // Example: ABCDEF plus 32 token characters plus dev1 gives device_id dev1;
                        // fewer than 38 characters throws before anything is put.
                        String codeStr = new String(CacheCodec.decode(URLDecoder.decode(parts[1].substring(2), "UTF-8")));
                        if (codeStr.contains("$$$")) {
                            codeStr = codeStr.split("\\$\\$\\$")[0];
                        }
                        String productuuid = new String(codeStr).substring(0, 6);
                        String token = new String(codeStr).substring(6, 38);
                        String deviceId = new String(codeStr).substring(38);
                        resultMap.put("product_uuid", productuuid);
                        resultMap.put("token", token);
                        resultMap.put("device_id", deviceId);
                    } else if (parts[1].startsWith("g=")) {
                        String codeStr = new String(CacheCodec.decode(URLDecoder.decode(parts[1].substring(2), "UTF-8")));
                        String productuuid = new String(codeStr).substring(0, 6);
                        String deviceMac = new String(codeStr).substring(6);

                        resultMap.put("product_uuid", productuuid);
                        resultMap.put("device_mac", deviceMac);
                    } else if (parts[1].startsWith("t=")) {
                        String codeStr = new String(CacheCodec.decode(URLDecoder.decode(parts[1].substring(2), "UTF-8")));

                        String productuuid;
                        productuuid = new String(codeStr).substring(0, 6);
                        resultMap.put("product_uuid", productuuid);
                    } else if (parts[1].startsWith("x=")) {
                        String codeStr = new String(CacheCodec.decode(URLDecoder.decode(parts[1].substring(2), "UTF-8")));

                        String productuuid;
                        productuuid = new String(codeStr).substring(0, 6);
                        resultMap.put("product_uuid", productuuid);
                    } else if (parts[1].startsWith("y=")) {
                        String codeStr = new String(CacheCodec.decode(URLDecoder.decode(parts[1].substring(2), "UTF-8")));
                        String productuuid = new String(codeStr).substring(0, 6);
                        String deviceId = new String(codeStr).substring(6);

                        resultMap.put("product_uuid", productuuid);
                        resultMap.put("device_id", deviceId);
                        // 密文：feed_id,url
                    } else if (parts[1].startsWith("z=")) {
                        // Splits at the first comma into feed_id and url, so later commas stay in
                        // the url; with no comma indexOf gives -1, substring throws and the map
                        // stays empty.
                        String codeStr = new String(CacheCodec.decode(URLDecoder.decode(parts[1].substring(2), "UTF-8")));
                        int index = codeStr.indexOf(",");
                        String feed_id = codeStr.substring(0, index);
                        String url = codeStr.substring(index + 1);
                        resultMap.put("feed_id", feed_id);
                        resultMap.put("url", url);
                    } else {
                        String codeStr = new String(CacheCodec.decode(URLDecoder.decode(parts[1].substring(2), "UTF-8")));

                        String productuuid;
                        productuuid = new String(codeStr).substring(0, 6);

                        resultMap.put("product_uuid", productuuid);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return resultMap;
    }

    // 获取子设备列表
    public static void getSubDevices(String feed_id, ResponseCallback callback) {
        // No local check is made on feed_id before posting; the server reply goes to callback.
        Map<String, String> params = SharedHelpers.newMapSingle("feed_id", feed_id);
        NetManager.post(ApiPaths.GET_SUB_DEVICES, params, callback);
    }

    public static void getProductManual(String productId, ResponseCallback callback) {
        Map<String, String> params = SharedHelpers.newMapSingle("product_id", productId);
        NetManager.post(ApiPaths.GET_PRODUCT_MANUAL, params, callback);
    }

    /**
     * 开始扫描子设备，SDK会循环扫描20S
     *
     * @param device   设备
     * @param callback 扫描回调
     */
    public void startScan(GatewayDevice device, GatewayScanCallback callback) {
        if (scanController == null) {
            scanController = new ScanController();
        }
        // A null device still leaves the controller created but starts no countdown, session or
        // requests.
        ScanController controller = scanController;
        if (device != null) {
            // The countdown runs 20000 ms in 1000 ms ticks and is started before the callback and
            // session are assigned.
            long timeout = 20000;
            controller.countdownTimer = new ScanCountdownTimer(controller, timeout, 1000L, timeout);
            controller.countdownTimer.start();
            controller.scanCallback = callback;
            // A fresh session per scan, starting at status 1, replaces any earlier one on the
            // controller; its status and product uuid feed the start command below.
            ScanSession session = new ScanSession(device.getProduct_uuid(), 1);
            controller.session = session;
            ScanResultHandler handler = new ScanResultHandler(controller, device);
            if (session.timer == null) {
                session.timer = new Timer();
            }
            session.stopped = false;

            String app_rand = newAppRand();
            JSONObject idt = new JSONObject();
            try {
                idt.put("app_rand", app_rand);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Map<String, Object> map = new HashMap<>();
            map.put("cmd", 2);
            map.put("status", session.status);
            map.put("productuuid", session.productUuid);
            map.put("idt", idt);
            // Resulting shape: cmd 2, status 1, productuuid from the device, idt holding a
            // 32-character app_rand; the same app_rand is also handed to the task directly.
            String startStr = new JSONObject(map).toString();
            // 每3秒发送一次扫描请求
            session.timer.schedule(new ScanRequestTask(session, startStr, app_rand, handler), 0L, 3000L);
        }
    }

    public void stopScan() {
        if (scanController != null) {
            // A manager whose scan never began does nothing here.
            scanController.stop(true);
        }
    }

    public void addSubDevice(GatewayDevice subDevice, GatewayScanDevice scanDevice, GatewayBindCallback callback) {
        if (scanController == null) {
            scanController = new ScanController();
        }
        // The ScanController is used as a DeviceBindController, so binding reuses the same
        // instance and binder that scanning works with.
        DeviceBindController controller = scanController;
        if (subDevice != null) {
            // Sets protocol 1 on the nested sub-device before binding; a null subDevice skips this
            // but is still passed to bind.
            subDevice.getSubDevice().setProtocol(1);
        }
        SubDeviceBinder binder = controller.binder;
        // Set before bind so results of this call reach this callback, replacing any earlier one.
        binder.callback = callback;
        binder.bind(subDevice, scanDevice);
    }

    public void addSubDevice(GatewayDevice subDevice, Map<String, String> deviceInfo, GatewayBindCallback callback) {
        if (bindState == null) {
            bindState = new SubDeviceBindState();
        }
        // Stored even when the inputs are null and no task runs.
        bindState.callback = callback;
        if (subDevice != null && deviceInfo != null) {

            String app_rand = newAppRand();
            String productUuid = subDevice.getProduct_uuid();
            JSONObject idt = new JSONObject();
            try {
                idt.put("app_rand", app_rand);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Map<String, Object> map = new HashMap<>();
            map.put("cmd", 2);
            map.put("status", 1);
            map.put("productuuid", productUuid);
            map.put("idt", idt);
            JSONObject object = new JSONObject(map);
            // org.json writes / as \/; this turns every \/ back into / before the string is sent.
            String startStr = object.toString().replaceAll("\\\\/", "/");
            // The task gets the same app_rand that went into idt, plus the device and its info
            // map, and runs asynchronously with the start string as its argument.
            AddSubDeviceAsyncTask task = new AddSubDeviceAsyncTask(bindState, app_rand, subDevice, deviceInfo);
            task.execute(startStr);
        }

    }

    /**
     * Builds a 32-character nonce: the decimal current time in milliseconds followed by 32
     * lowercase hex digits from 16 SecureRandom bytes, digested with DigestUtil and cut to its
     * first 32 characters. Example: a 13-digit time plus 32 hex digits gives a 45-character digest
     * input.
     */
    private static String newAppRand() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        StringBuilder sb = new StringBuilder("" + System.currentTimeMillis());
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return DigestUtil.digest(sb.toString()).substring(0, 32);
    }
}
