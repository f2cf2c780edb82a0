package com.huawei.smarthome.deviceadd.logic;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Represent an access point.
 *
 */
public class AccessPoint implements Parcelable {
    /**
     * Creator
     */
    public static final Parcelable.Creator<AccessPoint> CREATOR = new Parcelable.Creator<AccessPoint>() {
        // Reads fields in the exact order writeToParcel writes them; changing one side alone
        // misaligns every later field. A null parcel yields the defaults of the no-argument
        // constructor.
        @Override
        public AccessPoint createFromParcel(Parcel in) {
            AccessPoint accessPoint = new AccessPoint();
            if (in == null) {
                return accessPoint;
            }
            accessPoint.ssid = in.readString();
            accessPoint.security = in.readInt();
            accessPoint.networkId = in.readInt();
            accessPoint.level = in.readInt();
            accessPoint.score = in.readInt();
            accessPoint.wifiConfig = in.readParcelable(WifiConfiguration.class.getClassLoader());
            accessPoint.scanResult = in.readParcelable(ScanResult.class.getClassLoader());
            return accessPoint;
        }

        @Override
        public AccessPoint[] newArray(int size) {
            return new AccessPoint[size];
        }
    };

    public static final String TAG = AccessPoint.class.getSimpleName();
    public String ssid;
    public int security;
    public int networkId;
    public int level;
    /**
     * No constructor sets score; it stays 0 unless assigned or read from a parcel.
     */
    public int score;

    public WifiConfiguration wifiConfig;
    public ScanResult scanResult;
    public boolean visible = true;
    /**
     * Connection state shown in the Wi-Fi list: 1 associating, 2 associated, 3 obtaining an IP,
     * 4 connected; 0 when not connecting.
     */
    public int state;
    public boolean enabled = true;

    /**
     * Default Constructor
     */
    public AccessPoint() {
        this(null, null);
    }

    /**
     * Constructor
     *
     * @param wifiConfig wifiConfig
     * @param scanResult scanResult
     */
    public AccessPoint(WifiConfiguration wifiConfig, ScanResult scanResult) {
        // With a config but no scan result, the saved name, id and config are kept; security and
        // level stay 0.
        if (wifiConfig != null) {
            String tempSsid = wifiConfig.SSID;
            if (tempSsid != null) {
                if (!TextUtils.isEmpty(tempSsid)) {
                    // Strip double quotes
                    int length = tempSsid.length();
                    // Saved SSIDs are quoted, so "Home" with quotes becomes Home. The length
                    // check keeps a lone quote from reaching substring(1, 0), which would
                    // throw.
                    if ((length > 1) && (tempSsid.charAt(0) == '"') && (tempSsid.charAt(length - 1) == '"')) {
                        tempSsid = tempSsid.substring(1, length - 1);
                    }
                }
            } else {
                tempSsid = "";
            }
            this.ssid = tempSsid;
            this.networkId = wifiConfig.networkId;
            this.wifiConfig = wifiConfig;
            if (scanResult != null) {
                this.security = getSecurityType(scanResult);
                this.scanResult = scanResult;
                this.level = scanResult.level;
            }
        } else {
            if (scanResult != null) {
                // Scan-only entries take the SSID as is; networkId -1 marks no saved
                // configuration.
                this.ssid = scanResult.SSID;
                this.security = getSecurityType(scanResult);
                this.level = scanResult.level;
                this.networkId = -1;
                this.scanResult = scanResult;
            } else {
                this.ssid = "";
                this.security = 0;
                this.networkId = -1;
                // With neither input, level is Integer.MAX_VALUE rather than a real signal value.
                this.level = Integer.MAX_VALUE;
            }
        }
    }

    /**
     * Whether the network has a saved configuration on the phone.
     */
    public boolean isSaved() {
        return wifiConfig != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        if (dest == null) {
            return;
        }
        dest.writeString(this.ssid);
        dest.writeInt(this.security);
        dest.writeInt(this.networkId);
        dest.writeInt(this.level);
        dest.writeInt(this.score);
        dest.writeParcelable(this.wifiConfig, flag);
        dest.writeParcelable(this.scanResult, flag);
    }

    /**
     * Returns the wifi security type.
     *
     * @param scanResult A ScanResult to return the security for.
     * @return The security of the provided scan result.
     */
    public static int getSecurityType(ScanResult scanResult) {
        // scanResult must not be null. Check order decides mixed capabilities:
        // "[WPA2-PSK-CCMP][RSN-SAE-CCMP]" contains PSK and returns 2, not 4. "[WPA2-EAP-CCMP]"
        // returns 3, and none of the four tokens returns 0.
        if (scanResult.capabilities.contains("WEP")) {
            return 1;
        } else if (scanResult.capabilities.contains("PSK")) {
            return 2;
        } else if (scanResult.capabilities.contains("EAP")) {
            return 3;
        } else if (scanResult.capabilities.contains("SAE")) {
            return 4;
        } else {
            return 0;
        }
    }

    /**
     * Returns whether this is a usable ap.
     *
     * @return If the AP is usable.
     */
    public boolean isUsable() {
        // Open networks (security 0) are usable without a saved config; all others need one.
        return (security == 0) || (wifiConfig != null);
    }
}
