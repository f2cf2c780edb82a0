/*
 * Static helpers read Wi-Fi and connectivity state through WifiManager and ConnectivityManager,
 * turn scan-result capability strings into security and encryption codes, derive a WPA pre-shared
 * key, and bind the process to a network. The methods share no state and can be called in any
 * order. Most failures come back as fallback values such as "", 0, -1 or an empty array.
 * ProcessNetworkCallback routes the whole process through a network once it becomes available and
 * unregisters itself when none is found.
 */
package cafebabe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.NetworkUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * class with some methods, profiled to make compatible for high-version API
 *
 */
public class WifiInfoProvider {
    private static final String TAG = "q";

    /**
     * Reads only the text between the first character and the first "]", which is the first
     * bracketed token, and tests it in the order ESS, WEP, WPA-PSK, then WPA2-PSK or RSN-PSK.
     * Example: "[WPA2-PSK-CCMP][ESS]" gives "WPA2-PSK-CCMP", which lacks "WPA-PSK" and so maps to
     * code 2. Only codes 0, 1, 2, 4 and 255 can come out.
     */
    public static int getSecurityTypeFromCapabilities(String capabilities) {
        Log.info(true, TAG, "capabilities ", capabilities);
        if (TextUtils.isEmpty(capabilities)) {
            return WifiSecurityType.WIFI_SECURITY_UNKNOWN.code;
        }
        int indexOf = capabilities.indexOf("]");
        WifiSecurityType wifiSecurityType = null;
        // An index below 1 covers both a missing "]" (-1) and a "]" in first position, which would
        // leave nothing to read.
        if (indexOf < 1) {
            Log.warn(true, TAG, "invalid capabilities");
            return WifiSecurityType.WIFI_SECURITY_UNKNOWN.code;
        }
        String substring = capabilities.substring(1, indexOf);
        if (substring.contains("ESS")) {
            wifiSecurityType = WifiSecurityType.WIFI_SECURITY_OPEN;
        } else if (substring.contains("WEP")) {
            wifiSecurityType = WifiSecurityType.WIFI_SECURITY_WEP;
        } else if (substring.contains("WPA-PSK")) {
            wifiSecurityType = WifiSecurityType.WIFI_SECURITY_WPAPSK;
        } else if (substring.contains("WPA2-PSK") || substring.contains("RSN-PSK")) {
            wifiSecurityType = WifiSecurityType.WIFI_SECURITY_WPA2PSK;
        }
        if (wifiSecurityType == null) {
            wifiSecurityType = WifiSecurityType.WIFI_SECURITY_UNKNOWN;
        }
        Log.info(true, TAG, "auth ", Integer.valueOf(wifiSecurityType.code));
        return wifiSecurityType.code;
    }

    public static String getGatewayIp(Context context) {
        InetAddress inetAddress;
        if (context == null) {
            return "";
        }
        WifiManager wifiManager = getWifiManager(context);
        if (wifiManager == null) {
            return "";
        }
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        int gateway = 0;
        if (dhcpInfo != null) {
            Log.debug(true, TAG, "dhcpInfo not null");
            gateway = dhcpInfo.gateway;
        }
        byte[] gatewayBytes = {(byte) (gateway & 255), (byte) ((gateway >> 8) & 255), (byte) ((gateway >> 16) & 255), (byte) ((gateway >> 24) & 255)};
        try {
            inetAddress = InetAddress.getByAddress(gatewayBytes);
        } catch (UnknownHostException unused) {
            Log.error(TAG, "UnknownHostException");
            inetAddress = null;
        }
        return inetAddress != null ? inetAddress.getHostAddress() : "0.0.0.0";
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        Object systemService = context.getSystemService("connectivity");
        ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            return false;
        }
        return true;
    }

    /**
     * A null context gives -1, but a missing manager, connection info or MAC address gives 0, so
     * callers must treat both as no address. The value is the packed int that WifiInfo reports.
     */
    public static int getWifiIpAddress(Context context) {
        if (context == null) {
            return -1;
        }
        WifiManager wifiManager = getWifiManager(context);
        if (wifiManager == null) {
            return 0;
        }
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        if (connectionInfo == null) {
            Log.warn(true, TAG, "getConnectionInfo is null!");
            return 0;
        } else if (connectionInfo.getMacAddress() == null) {
            Log.warn(true, TAG, "info error");
            return 0;
        } else {
            return connectionInfo.getIpAddress();
        }
    }

    public static void disconnectCurrentWifi(Context context, WifiManager wifiManager) {
        if (context == null) {
            return;
        }
        // A non-null manager passed in is used as is; otherwise one is looked up from the context.
        if (wifiManager == null && (context.getSystemService("wifi") instanceof WifiManager)) {
            wifiManager = (WifiManager) context.getSystemService("wifi");
        }
        if (wifiManager == null) {
            return;
        }
        if (wifiManager.isWifiEnabled()) {
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            // Without connection info, network id 0 is the one disabled; nothing happens when
            // Wi-Fi is off, and the result of disableNetwork is only logged.
            int networkId = connectionInfo == null ? 0 : connectionInfo.getNetworkId();
            boolean disableNetwork = wifiManager.disableNetwork(networkId);
            Log.debug(TAG, "disable current netId ", Integer.valueOf(networkId), " result: ", Boolean.valueOf(disableNetwork));
        }
    }

    /**
     * PBKDF2 with HMAC-SHA1, the SSID's UTF-8 bytes as salt, 4096 iterations and 256 bits is the
     * WPA/WPA2 passphrase-to-PSK derivation, and it yields a 32-byte key. An empty passphrase or
     * any failure returns an empty array instead of throwing.
     */
    public static byte[] derivePskKey(String passphrase, String ssid) {
        byte[] emptyKey = new byte[0];
        if (TextUtils.isEmpty(passphrase)) {
            Log.warn(true, TAG, "passphrase is empty");
            return emptyKey;
        }
        PBEKeySpec pBEKeySpec = new PBEKeySpec(passphrase.toCharArray(), CommonLibUtil.getBytes(ssid, "UTF-8"), 4096, 256);
        SecretKeyFactory secretKeyFactory = null;
        try {
            secretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        } catch (NoSuchAlgorithmException unused) {
            Log.error(true, TAG, "NoSuchAlgorithmException");
            return emptyKey;
        }
        if (secretKeyFactory == null) {
            Log.warn(true, TAG, "skf is null");
            return emptyKey;
        }
        try {
            return secretKeyFactory.generateSecret(pBEKeySpec).getEncoded();
        } catch (InvalidKeySpecException unused2) {
            Log.error(true, TAG, "InvalidKeySpecException");
            return emptyKey;
        }
    }

    /**
     * Substring tests run in the order WEP, PSK, EAP, and the first match wins, so
     * "[WPA2-PSK-CCMP][ESS]" gives 2. Empty or unmatched strings give 0. These codes are separate
     * from WifiSecurityType.
     */
    public static int getEncryptionType(String capabilities) {
        if (TextUtils.isEmpty(capabilities)) {
            return 0;
        }
        if (capabilities.contains("WEP")) {
            return 1;
        }
        if (capabilities.contains("PSK")) {
            return 2;
        }
        if (capabilities.contains("EAP")) {
            return 3;
        }
        Log.warn(TAG, "getSecurity other");
        return 0;
    }

    /**
     * Returns "" when any lookup fails or the connection info has no MAC address; otherwise it
     * returns the SSID exactly as WifiInfo.getSSID gives it, unchanged.
     */
    public static String getWifiSsid(Context context) {
        String sSIDWithoutQuote;
        if (context == null) {
            return "";
        }
        WifiManager wifiManager = getWifiManager(context);
        if (wifiManager == null) {
            return "";
        }
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        if (connectionInfo == null) {
            return "";
        }
        if (connectionInfo.getMacAddress() == null) {
            Log.warn(true, TAG, "no device");
            sSIDWithoutQuote = "";
        } else {
            sSIDWithoutQuote = connectionInfo.getSSID();
        }
        return sSIDWithoutQuote;
    }

    /**
     * Returns 1 for a Wi-Fi transport, 0 for cellular, and -1 for anything else or any missing
     * object. Wi-Fi is checked first, so a network with both transports reports 1. The context is
     * only null-checked, because the ConnectivityManager comes from NetworkUtil.
     */
    @SuppressLint({"MissingPermission"})
    public static int getNetworkType(Context context) {
        if (context == null) {
            return -1;
        }
        ConnectivityManager connectivityManager = NetworkUtil.getConnectivityManager();
        if (connectivityManager == null) {
            return -1;
        }
        // getActiveNetwork needs API 23, so older devices use the legacy NetworkInfo types, where
        // 1 is TYPE_WIFI and 0 is TYPE_MOBILE.
        if (Build.VERSION.SDK_INT < 23) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return -1;
            }
            if (activeNetworkInfo.getType() != 1) {
                return activeNetworkInfo.getType() == 0 ? 0 : -1;
            }
            return 1;
        }
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork == null) {
            return -1;
        }
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        if (networkCapabilities == null) {
            return -1;
        }
        if (!networkCapabilities.hasTransport(1)) {
            return networkCapabilities.hasTransport(0) ? 0 : -1;
        }
        return 1;
    }

    @Nullable
    public static WifiManager getWifiManager(@NonNull Context context) {
        Object systemService = context.getSystemService("wifi");
        if (systemService instanceof WifiManager) {
            return (WifiManager) systemService;
        }
        return null;
    }

    /**
     * onUnavailable unregisters this callback from the held manager, so the held manager should be
     * the one it was registered with.
     */
    public static class ProcessNetworkCallback extends ConnectivityManager.NetworkCallback {
        public ConnectivityManager connectivityManager;

        public ProcessNetworkCallback(ConnectivityManager connectivityManager) {
            this.connectivityManager = connectivityManager;
        }

        @Override // android.net.ConnectivityManager.NetworkCallback
        public void onAvailable(Network network) {
            Log.info(true, WifiInfoProvider.TAG, "networkCallback onAvailable ", network.toString(), " ", Boolean.valueOf(this.connectivityManager != null));
            ConnectivityManager connectivityManager = this.connectivityManager;
            if (connectivityManager == null) {
                return;
            }
            // Binding makes later sockets of the whole process use this network; the static
            // setProcessDefaultNetwork is the pre-API-23 form of the same call. A null manager
            // makes this callback a no-op.
            if (Build.VERSION.SDK_INT < 23) {
                ConnectivityManager.setProcessDefaultNetwork(network);
            } else {
                connectivityManager.bindProcessToNetwork(network);
            }
        }

        @Override // android.net.ConnectivityManager.NetworkCallback
        public void onUnavailable() {
            Log.warn(true, WifiInfoProvider.TAG, "networkCallback onUnavailable");
            ConnectivityManager connectivityManager = this.connectivityManager;
            if (connectivityManager != null) {
                connectivityManager.unregisterNetworkCallback(this);
            }
        }
    }

    /**
     * These are the codes getSecurityTypeFromCapabilities returns; 255 marks anything it does not
     * recognize.
     */
    public enum WifiSecurityType {
        WIFI_SECURITY_OPEN(0),
        WIFI_SECURITY_WEP(1),
        WIFI_SECURITY_WPA2PSK(2),
        WIFI_SECURITY_WPAPSK_WPA2PSK_MIX(3),
        WIFI_SECURITY_WPAPSK(4),
        WIFI_SECURITY_WPA(5),
        WIFI_SECURITY_WPA2(6),
        WIFI_SECURITY_SAE(7),
        WIFI_SECURITY_UNKNOWN(255);
        
        public int code;

        WifiSecurityType(int code) {
            this.code = code;
        }
    }

    /**
     * Delegates to NetworkUtils.isWifiConnected.
     */
    public static boolean isWifiConnected(Context context) {
        return NetworkUtils.isWifiConnected(context);
    }
}
