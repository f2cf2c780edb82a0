/*
 * Holds one resolved content entry (URL, texts, priority, kind, categories, component names, and
 * action, extra and data strings) and carries it across a Parcel. writeToParcel and the Parcel
 * constructor share one field order. Kind travels as its enum ordinal, so reordering the Kind
 * constants changes how parcels that were already written decode. The getters return the fields
 * directly, including the live categories list.
 */
package app.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ContentInfo implements Parcelable {
    public static final Parcelable.Creator<ContentInfo> CREATOR = new Parcelable.Creator() {
        @Override
        public ContentInfo createFromParcel(Parcel parcel) {
            return new ContentInfo(parcel);
        }

        @Override
        public ContentInfo[] newArray(int size) {
            if (size < 0) {
                return null;
            }
            return new ContentInfo[size];
        }
    };
    public String action;
    public List<String> categories;
    public String className;
    public String data;
    public String description;
    public String extra;
    public String iconUrl;
    public String imageUrl;
    public Kind kind = Kind.UNKNOWN;
    public String label;
    public String packageName;
    public int priority ;
    public String subtitle;
    public String title;
    public String url;
    /**
     * label, iconUrl, imageUrl, action, extra and data stay null here. The other strings start
     * empty and kind starts as UNKNOWN.
     */
    public ContentInfo() {
        subtitle = "";
        url = "";
        title = "";
        description = "";
        priority = 0;
        categories = new ArrayList(0);
        packageName = "";
        className = "";
    }

    public ContentInfo(Parcel parcel) {
        kind = Kind.UNKNOWN;
        subtitle = "";
        url = "";
        title = "";
        description = "";
        priority = 0;
        categories = new ArrayList(0);
        packageName = "";
        className = "";
        url = parcel.readString();
        title = parcel.readString();
        description = parcel.readString();
        label = parcel.readString();
        priority = parcel.readInt();
        int readInt = parcel.readInt();
        // Example: a stored 7 is past the five constants, so it becomes 0 and kind is UNKNOWN.
        Kind[] kindArr = Kind.values();
        // Out-of-range ordinals fall back to UNKNOWN.
        if (readInt < 0 || readInt >= kindArr.length) {
            readInt = 0;
        }
        kind = kindArr[readInt];

        int categories_cnt = parcel.readInt();
        // More than 1024 categories returns early. packageName, className and subtitle stay empty
        // and the remaining strings stay null.
        if (categories_cnt > 1024) {
            return;
        }
        for (int i = 0; i < categories_cnt; i++) {
            categories.add(parcel.readString());
        }
        // These eight strings are read only after the category strings, matching writeToParcel,
        // where they follow the categories block.
        packageName = parcel.readString();
        className = parcel.readString();
        subtitle = parcel.readString();
        iconUrl = parcel.readString();
        imageUrl = parcel.readString();
        action = parcel.readString();
        extra = parcel.readString();
        data = parcel.readString();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getClassName() {
        return className;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getUrl() {
        return url;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Returns the field itself, so changes the caller makes alter this object.
     */
    public List<String> getCategories() {
        return categories;
    }

    public String getExtra() {
        return extra;
    }

    public String getAction() {
        return action;
    }

    public Kind getKind() {
        return kind;
    }

    public String getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int parcelableFlags) {
        parcel.writeString(url);
        parcel.writeString(title);
        parcel.writeString(description);
        parcel.writeString(label);
        parcel.writeInt(priority);
        // The ordinal is read back by indexing Kind.values(), so both sides depend on the
        // constants' declared order.
        parcel.writeInt(kind.ordinal());
        parcel.writeInt(categories.size());
        for (String str : categories) {
            parcel.writeString(str);
        }
        parcel.writeString(packageName);
        parcel.writeString(className);
        parcel.writeString(subtitle);
        parcel.writeString(iconUrl);
        parcel.writeString(imageUrl);
        parcel.writeString(action);
        parcel.writeString(extra);
        parcel.writeString(data);
    }

    public enum Kind {
        UNKNOWN,
        PAGE,
        SERVICE,
        PROVIDER,
        WEB
    }
}
