/*
 * Wraps the Wi-Fi and connectivity queries used while provisioning through a device hotspot:
 * reading the current SSID, checking whether a Network is Wi-Fi, unregistering a network callback,
 * and deciding from the WiFiConfigParam whether an SSID belongs to the target device. It also
 * creates the SoftApSession for the same context.
 */
package app.softap.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import cafebabe.StringUtils2;

import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiConfigParam;

public class WifiConnectionHelper {
    public Context context;
    public WiFiConfigParam wifiParam;
    public WifiManager wifiManager;
    public SoftApSession session;

    public WifiConnectionHelper(Context context, WiFiConfigParam wifiParam) {
        this.context = context;
        this.wifiParam = wifiParam;
        this.wifiManager = getWifiManager(context);
        this.session = new SoftApSession(context);
    }

    public final WifiManager getWifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Returns an empty string without a WifiManager; WifiInfo.getSSID wraps UTF-8 names in double
     * quotes, and quoted names are passed to StringUtils2.substringTrimEnd with 1 and 1.
     */
    public String getSsid() {
        String ssid = "";
        WifiManager manager = this.wifiManager;
        if (manager != null) {
            WifiInfo wifiInfo = manager.getConnectionInfo();
            if (wifiInfo != null) {
                ssid = wifiInfo.getSSID();
            }
            if (ssid != null && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = StringUtils2.substringTrimEnd(ssid, 1, 1);
            }
        }
        return ssid;
    }

    public void unregisterNetworkCallback(ConnectivityManager.NetworkCallback callback) {
        Context context = this.context;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager)
                        context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Exceptions are swallowed, so unregistering a callback that ConnectivityManager
                // rejects, such as one not registered, does nothing.
                if (connectivityManager != null && callback != null) {
                    connectivityManager.unregisterNetworkCallback(callback);
                }
            } catch (Exception e) {
            }
        }
    }

    @RequiresApi(api = 21)
    public boolean isWifiNetwork(@NonNull Network network) {
        boolean isWifi = false;
        ConnectivityManager connectivityManager = (ConnectivityManager)
                this.context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
            if (networkCapabilities != null) {
                isWifi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                         networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE);
            }
            network.toString();
        }
        return isWifi;
    }

    /**
     * An exact match with the configured soft AP name wins. Otherwise the name must start with
     * JYAP and the 6 bytes after the next 8 must equal the product uuid, e.g. JYAP, then 8
     * characters, then the uuid. Names with fewer than 14 bytes after the prefix, or a null
     * wifiParam, throw inside the try and give false.
     */
    public boolean isTargetSoftAp(String ssid) {
        String softApName = "";
        WiFiConfigParam wiFiConfigParam = this.wifiParam;
        if (wiFiConfigParam != null) {
            softApName = wiFiConfigParam.getSoftApName();
        }
        boolean isTarget = false;
        if (!TextUtils.isEmpty(softApName) && softApName.equals(ssid)) {
            return true;
        }
        if (ssid != null && ssid.startsWith("JYAP")) {
            try {
                // Offsets count default-charset bytes, so multibyte characters in the name shift
                // where the uuid is read.
                byte[] bytes = ssid.substring(4).getBytes();
                byte[] prefixBytes = new byte[8];
                System.arraycopy(bytes, 0, prefixBytes, 0, 8);
                byte[] uuidBytes = new byte[6];
                System.arraycopy(bytes, 8, uuidBytes, 0, 6);
                String uuid = new String(uuidBytes, "UTF-8");
                String prefix = new String(prefixBytes);
                if (uuid.equals(this.wifiParam.getProductUuid())) {
                    isTarget = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isTarget;
    }
}
