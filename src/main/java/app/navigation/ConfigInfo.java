/*
 * Holds one display configuration entry (text, image URLs, size and margins, boolean flags, tags
 * and label/URL links) and carries it across a Parcel. writeToParcel and the Parcel constructor
 * use one fixed field order, so a field that is added, removed or moved must change in both
 * together. Booleans go through writeBoolean/readBoolean on API 29 and up and through 0/1 ints
 * below that. Both sides branch on the running SDK level, so a parcel written and read on one
 * device agrees.
 */
package app.navigation;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ConfigInfo implements Parcelable {
    /**
     * Rebuilds instances through the Parcel constructor; newArray returns null rather than
     * throwing for a negative size.
     */
    public static final Parcelable.Creator<ConfigInfo> CREATOR = new Parcelable.Creator() {
        @Override
        public ConfigInfo createFromParcel(Parcel parcel) {
            return new ConfigInfo(parcel);
        }

        @Override
        public ConfigInfo[] newArray(int size) {
            if (size < 0) {
                return null;
            }
            return new ConfigInfo[size];
        }
    };
    public String actionUrl;
    public boolean cancelable;
    public boolean enabled;
    public int height;
    public String iconUrl;
    public String name = "";
    public int width;
    public int marginTop;
    public int marginBottom;
    public boolean pinned;
    public String subtitle;
    public String summary;
    public List<String> tags;
    public String title;
    public boolean visible;
    public List<LinkInfo> links;

    /**
     * Defaults: visible and cancelable true, enabled and pinned false, strings empty, sizes zero,
     * and both lists empty but mutable.
     */
    public ConfigInfo() {
        enabled = false;
        visible = true;
        pinned = false;
        title = "";
        subtitle = "";
        summary = "";
        iconUrl = "";
        actionUrl = "";
        marginTop = 0;
        marginBottom = 0;
        this.width = 0;
        this.height = 0;
        cancelable = true;
        tags = new ArrayList(0);
        links = new ArrayList(0);
    }

    /**
     * Starts from the same defaults as the no-argument constructor, so any field not reached when
     * reading stops early keeps its default.
     */
    public ConfigInfo(Parcel parcel) {
        enabled = false;
        visible = true;
        pinned = false;
        title = "";
        subtitle = "";
        summary = "";
        iconUrl = "";
        actionUrl = "";
        marginTop = 0;
        marginBottom = 0;
        this.width = 0;
        this.height = 0;
        cancelable = true;
        tags = new ArrayList(0);
        links = new ArrayList(0);
        boolean nonZeroValue = true;
        // A string comes back null when null was written, replacing the empty default.
        name = parcel.readString();
        title = parcel.readString();
        subtitle = parcel.readString();
        summary = parcel.readString();
        iconUrl = parcel.readString();
        actionUrl = parcel.readString();
        if (Build.VERSION.SDK_INT >= 29) {
            enabled = parcel.readBoolean();
        } else {
            enabled = parcel.readInt() != 0;
        }
        width = parcel.readInt();
        marginTop = parcel.readInt();
        marginBottom = parcel.readInt();
        height = parcel.readInt();
        if (Build.VERSION.SDK_INT >= 29) {
            cancelable = parcel.readBoolean();
        } else {
            cancelable = parcel.readInt() != 0;
        }
        int length = parcel.readInt();
        // A tag count above 1024 returns at once, so no links are read and visible and pinned stay
        // true and false. A negative count reads no tags and reading goes on.
        if (length > 1024) {
            return;
        }
        for (int i = 0; i < length; i++) {
            tags.add(parcel.readString());
        }
        int linkCount = parcel.readInt();
        if (linkCount > 1024) {
            return;
        }
        // Each link is two consecutive strings, label then URL, matching the pairs written in
        // writeToParcel.
        for (int i2 = 0; i2 < linkCount; i2++) {
            String link_lbl = parcel.readString();
            String link_url = parcel.readString();
            LinkInfo link_info = new LinkInfo(link_lbl, link_url);
            links.add(link_info);
        }
        if (Build.VERSION.SDK_INT >= 29) {
            visible = parcel.readBoolean();
            pinned = parcel.readBoolean();
            return;
        }
        // nonZeroValue is always true here, so each flag is true for any non-zero int; for
        // example, 0 gives false and 1 gives true.
        visible = parcel.readInt() == 0 ? false : nonZeroValue;
        pinned = parcel.readInt() == 0 ? false : nonZeroValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int parcelableFlags) {
        parcel.writeString(name);
        parcel.writeString(title);
        parcel.writeString(subtitle);
        parcel.writeString(summary);
        parcel.writeString(iconUrl);
        parcel.writeString(actionUrl);
        if (Build.VERSION.SDK_INT >= 29) {
            parcel.writeBoolean(enabled);
        } else {
            parcel.writeInt(enabled ? 1 : 0);
        }
        parcel.writeInt(width);
        parcel.writeInt(marginTop);
        parcel.writeInt(marginBottom);
        parcel.writeInt(height);
        if (Build.VERSION.SDK_INT >= 29) {
            parcel.writeBoolean(cancelable);
        } else {
            parcel.writeInt(cancelable ? 1 : 0);
        }
        // Each list goes out as its size followed by its elements. The reader stops at a count
        // above 1024.
        parcel.writeInt(tags.size());
        for (String tag : tags) {
            parcel.writeString(tag);
        }
        parcel.writeInt(links.size());
        for (LinkInfo link_info : links) {
            parcel.writeString(link_info.label);
            parcel.writeString(link_info.url);
        }
        if (Build.VERSION.SDK_INT >= 29) {
            parcel.writeBoolean(visible);
            parcel.writeBoolean(pinned);
            return;
        }
        parcel.writeInt(visible ? 1 : 0);
        parcel.writeInt(pinned ? 1 : 0);
    }
}
