/*
 * Holds the display state of one list row, with its text fields, selection flags, icon references,
 * a view type and lists of devices and routers to add. The constructor sets defaults. toString
 * builds a log string in which the Wi-Fi SSID goes through LogMasker.maskSensitive before it is
 * printed.
 */
package cafebabe;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.common.entity.device.MpsAddRouterInfo;

import java.util.ArrayList;

public class NormalListItem {
    public boolean checked;
    public String content;
    public ArrayList<AddDeviceInfo> addDevices;
    public boolean selectable;
    public boolean enabled;
    /**
     * Starts at -1 and the constructor leaves it there, so an item keeps -1 until a caller assigns
     * an id.
     */
    public int id = -1;
    public ArrayList<MpsAddRouterInfo> mpsAddRouters;
    public String rightText;
    public String label;
    public String resourceIdLeft;
    public int resourceIdRight;
    public String subtitle;
    public String summary;
    public String title;
    public String hint;
    public String description;
    public String detail;
    public String note;
    public String tag;
    public String remark;
    public int viewType;
    public String wifiSsid;
    public boolean isExpanded;
    public boolean isMpsRouter;
    public String status;
    public String homeName;
    public String roomName;
    public String deviceSn;
    public String deviceTypeId;
    public String factoryId;

    public NormalListItem() {
        this.selectable = false;
        this.checked = false;
        this.enabled = false;
        this.content = null;
        this.summary = null;
        this.subtitle = null;
        this.rightText = null;
        this.title = null;
        // Both lists start empty rather than null, so callers can add to them at once and toString
        // prints "[]" instead of "null".
        this.mpsAddRouters = new ArrayList<>();
        this.addDevices = new ArrayList<>();
        // The right icon defaults to -1, the left icon to an empty string and the view type to 1.
        // Fields not set here keep the Java defaults of null, false or 0.
        this.resourceIdRight = -1;
        this.viewType = 1;
        this.resourceIdLeft = "";
    }

    @Override
    public String toString() {
        // Prints only a subset of the fields, and the SSID is the only value passed through the
        // masker.
        return "NormalListItem{mId=" + this.id + ", mContent='" + this.content + '\'' + ", mSummary='" + this.summary + '\'' + ", mWifiSsid='" + LogMasker.maskSensitive(this.wifiSsid) + '\'' + ", mRightText='" + this.rightText + '\'' + ", mTitle='" + this.title + '\'' + ", mResourceIdLeft=" + this.resourceIdLeft + ", mResourceIdRight=" + this.resourceIdRight + ", mIsChecked=" + this.checked + ", mViewType=" + this.viewType + ", mMpsAddRouters=" + this.mpsAddRouters + '}';
    }
}
