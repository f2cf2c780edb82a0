/*
 * Holds one plugin package record: source url, local path, name, current and total lengths,
 * percent, status, child task count, date and last-modify text. It implements Parcelable so that
 * instances can be passed between Android components. writeToParcel writes the fields and the
 * private Parcel constructor reads them back, both in the same fixed order. CREATOR is the entry
 * point Android uses to rebuild instances from a Parcel.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

import android.os.Parcel;
import android.os.Parcelable;

public class PluginApkTable implements Parcelable {
    public String mUrl;

    public String mPath;

    public String mName;

    public long mCurrentLength;

    public long mTotalLength;

    public float mPercent;

    public int mStatus;

    public int mChildTaskCount;

    public long mDate;

    public String mLastModify;

    /**
     * PluginApkTable constructor
     */
    public PluginApkTable() {
        // Passes a null Parcel, which the private constructor skips, so every field starts at its
        // Java default: null strings and zeros.
        this(null);
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        this.mPath = path;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public long getCurrentLength() {
        return mCurrentLength;
    }

    public void setCurrentLength(long currentLength) {
        this.mCurrentLength = currentLength;
    }

    public long getTotalLength() {
        return mTotalLength;
    }

    public void setTotalLength(long totalLength) {
        this.mTotalLength = totalLength;
    }

    public float getPercent() {
        return mPercent;
    }

    public void setPercent(float percent) {
        this.mPercent = percent;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public int getChildTaskCount() {
        return mChildTaskCount;
    }

    public void setChildTaskCount(int childTaskCount) {
        this.mChildTaskCount = childTaskCount;
    }

    public long getDate() {
        return mDate;
    }

    public void setDate(long date) {
        this.mDate = date;
    }

    public String getLastModify() {
        return mLastModify;
    }

    public void setLastModify(String lastModify) {
        this.mLastModify = lastModify;
    }

    /**
     * Read order must match writeToParcel exactly: three strings, two longs, a float, two ints, a
     * long, then a string. Adding or reordering a field on only one side shifts every later value.
     */
    private PluginApkTable(Parcel in) {
        if (in != null) {
            mUrl = in.readString();
            mPath = in.readString();
            mName = in.readString();
            mCurrentLength = in.readLong();
            mTotalLength = in.readLong();
            mPercent = in.readFloat();
            mStatus = in.readInt();
            mChildTaskCount = in.readInt();
            mDate = in.readLong();
            mLastModify = in.readString();
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null destination writes nothing and returns quietly.
        if (dest == null) {
            return;
        }
        dest.writeString(mUrl);
        dest.writeString(mPath);
        dest.writeString(mName);
        dest.writeLong(mCurrentLength);
        dest.writeLong(mTotalLength);
        dest.writeFloat(mPercent);
        dest.writeInt(mStatus);
        dest.writeInt(mChildTaskCount);
        dest.writeLong(mDate);
        dest.writeString(mLastModify);
    }

    public static final Parcelable.Creator<PluginApkTable> CREATOR
            = new Parcelable.Creator<PluginApkTable>() {
        @Override
        public PluginApkTable createFromParcel(Parcel parcel) {
            return new PluginApkTable(parcel);
        }

        @Override
        public PluginApkTable[] newArray(int count) {
            return new PluginApkTable[count];
        }
    };
}
