/*
 * Holds one download task as a Parcelable: where to fetch from and save to, byte progress,
 * percent, status, child-task count, timestamps and a retry counter. The Parcel constructor
 * restores the fields in the exact order writeToParcel writes them, and CREATOR goes through that
 * constructor. canRetry is the only method that changes state: it advances retryCount up to a
 * fixed cap.
 */
package com.huawei.smarthome.httpclient.net.out;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * 下载任务类型
 *
 */
public class DownloadData implements Parcelable {
    /**
     * CREATOR rebuilds objects through the Parcel constructor; newArray turns a negative size into
     * an empty array instead of throwing NegativeArraySizeException.
     */
    public static final Parcelable.Creator<DownloadData> CREATOR = new Parcelable.Creator() {
        @Override
        public DownloadData createFromParcel(Parcel parcel) {
            return new DownloadData(parcel);
        }

        @Override
        public DownloadData[] newArray(int size) {
            return size < 0 ? new DownloadData[0] : new DownloadData[size];
        }
    };

    /**
     * 下载地址
     */
    public String url;

    /**
     * 保存路径
     */
    public String path;

    /**
     * 名字
     */
    public String name;

    /**
     * 插件包名
     */
    public String pluginPackageName;

    /**
     * 完成下载长度
     */
    public long currentLength;

    /**
     * 总长度
     */
    public long totalLength;

    /**
     * 下载进度
     */
    public float percent;

    /**
     * 下载状态
     */
    public int status;

    /**
     * 子任务个数
     */
    public int childTaskCount;

    /**
     * 任务日期
     */
    public long date;

    /**
     * 最后修改日期
     */
    public String lastModify;

    /**
     * 重试次数
     */
    public int retryCount = 0;

    /**
     * 判断是否重试，未达到上限时重试次数加一
     *
     * @return true 重试, false 已达重试上限
     */
    public boolean canRetry() {
        // The cap is 5 retries. Starting from 0, calls one to five return true and leave
        // retryCount at 5, and the sixth call returns false without incrementing. Because
        // retryCount is parceled, the count carries over to a copy rebuilt from a Parcel.
        if (retryCount < 5) {
            retryCount += 1;
            return true;
        }
        return false;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DownloadData{");
        sb.append("mUrl='").append(url).append('\'');
        sb.append(", mPath='").append(path).append('\'');
        sb.append(", mName='").append(name).append('\'');
        sb.append(", mPluginPackageName='").append(pluginPackageName).append('\'');
        sb.append(", mCurrentLength=").append(currentLength);
        sb.append(", mTotalLength=").append(totalLength);
        sb.append(", mPercent=").append(percent);
        sb.append(", mStatus=").append(status);
        sb.append(", mChildTaskCount=").append(childTaskCount);
        sb.append(", mDate=").append(date);
        sb.append(", mLastModify='").append(lastModify).append('\'');
        sb.append(", mRetryDownloadCount='").append(retryCount).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null parcel writes nothing, so the object is skipped silently.
        if (parcel == null) {
            return;
        }
        // Twelve values are written in a fixed order: four strings, two longs, a float, two ints,
        // a long, a string and an int. The Parcel constructor reads them back in the same order,
        // so adding or moving a field here means making the same change there.
        parcel.writeString(url);
        parcel.writeString(path);
        parcel.writeString(name);
        parcel.writeString(pluginPackageName);
        parcel.writeLong(currentLength);
        parcel.writeLong(totalLength);
        parcel.writeFloat(percent);
        parcel.writeInt(status);
        parcel.writeInt(childTaskCount);
        parcel.writeLong(date);
        parcel.writeString(lastModify);
        parcel.writeInt(retryCount);
    }

    public DownloadData(Parcel parcel) {
        // With a null parcel every field keeps its Java default, and retryCount keeps 0.
        if (parcel == null) {
            return;
        }
        url = parcel.readString();
        path = parcel.readString();
        name = parcel.readString();
        pluginPackageName = parcel.readString();
        currentLength = parcel.readLong();
        totalLength = parcel.readLong();
        percent = parcel.readFloat();
        status = parcel.readInt();
        childTaskCount = parcel.readInt();
        date = parcel.readLong();
        lastModify = parcel.readString();
        retryCount = parcel.readInt();
    }

    /**
     * Leaves all fields at their defaults; callers set the public fields directly.
     */
    public DownloadData() {
    }
}
