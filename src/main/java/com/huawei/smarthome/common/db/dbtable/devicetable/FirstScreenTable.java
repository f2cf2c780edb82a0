/*
 * Holds one first-screen advertisement row and can be passed across processes as a Parcelable or
 * converted to and from JSON with fastjson. FirstScreenManager fills and reads it through the
 * getters and setters. The JSON field names match that table's column names, except that the key
 * is "id" here but "_id" in the table. The private Parcel constructor must read fields in exactly
 * the order writeToParcel writes them.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 第一屏广告信息数据对象
 */
public class FirstScreenTable implements Parcelable {

    /**
     * Parcelable requires this static CREATOR to rebuild instances. It delegates to the private
     * Parcel constructor and sizes arrays for bulk reads.
     */
    public static final Creator<FirstScreenTable> CREATOR = new Creator<FirstScreenTable>() {
        @Override
        public FirstScreenTable createFromParcel(Parcel source) {
            return new FirstScreenTable(source);
        }

        @Override
        public FirstScreenTable[] newArray(int size) {
            return new FirstScreenTable[size];
        }
    };

    /**
     * 主键
     */
    @JSONField (name = "id")
    public int mId;

    /**
     * 图片URL
     */
    @JSONField (name = "picUrl")
    public String mPictureUrl;

    /**
     * 图片连接地址
     */
    @JSONField (name = "picLink")
    public String mPictureLink;

    /**
     * 广告显示开始时间
     */
    @JSONField (name = "startDate")
    public long mStartDate;

    /**
     * 广告显示终止时间
     */
    @JSONField (name = "terminateDate")
    public long mTerminateDate;

    /**
     * 广告更新时间
     */
    @JSONField (name = "updateDate")
    public long mUpdateDate;

    /**
     * 广告标题
     */
    @JSONField (name = "title")
    public String mTitle;

    /**
     * 广告状态
     */
    @JSONField (name = "status")
    public int mStatus;

    public FirstScreenTable() {
    }

    /**
     * Reads in a fixed order: int id, URL, link, three longs (start, terminate, update), title,
     * int status. Changing this order without changing writeToParcel the same way shifts every
     * following field.
     */
    private FirstScreenTable(@NonNull Parcel parcel) {
        mId = parcel.readInt();
        mPictureUrl = parcel.readString();
        mPictureLink = parcel.readString();
        mStartDate = parcel.readLong();
        mTerminateDate = parcel.readLong();
        mUpdateDate = parcel.readLong();
        mTitle = parcel.readString();
        mStatus = parcel.readInt();
    }

    @JSONField (name = "id")
    public int getId() {
        return mId;
    }

    @JSONField (name = "picUrl")
    public String getPictureUrl() {
        return mPictureUrl;
    }

    @JSONField (name = "picLink")
    public String getPictureLink() {
        return mPictureLink;
    }

    @JSONField (name = "startDate")
    public long getStartDate() {
        return mStartDate;
    }

    @JSONField (name = "terminateDate")
    public long getTerminateDate() {
        return mTerminateDate;
    }

    @JSONField (name = "updateDate")
    public long getUpdateDate() {
        return mUpdateDate;
    }

    @JSONField (name = "title")
    public String getTitle() {
        return mTitle;
    }

    @JSONField (name = "status")
    public int getStatus() {
        return mStatus;
    }

    @JSONField (name = "id")
    public void setId(int id) {
        mId = id;
    }

    @JSONField (name = "picUrl")
    public void setPictureUrl(String pictureUrl) {
        mPictureUrl = pictureUrl;
    }

    @JSONField (name = "picLink")
    public void setPictureLink(String pictureLink) {
        mPictureLink = pictureLink;
    }

    @JSONField (name = "startDate")
    public void setStartDate(long startDate) {
        mStartDate = startDate;
    }

    @JSONField (name = "terminateDate")
    public void setTerminateDate(long terminateDate) {
        mTerminateDate = terminateDate;
    }

    @JSONField (name = "updateDate")
    public void setUpdateDate(long updateDate) {
        mUpdateDate = updateDate;
    }

    @JSONField (name = "title")
    public void setTitle(String title) {
        mTitle = title;
    }

    @JSONField (name = "status")
    public void setStatus(int status) {
        mStatus = status;
    }

    @Override
    public String toString() {
        // Prints every field, including URL and link, in a single line.
        return "FirstScreenTable{" +
                "mId=" + mId +
                ", mPictureUrl='" + mPictureUrl + '\'' +
                ", mPictureLink='" + mPictureLink + '\'' +
                ", mStartDate=" + mStartDate +
                ", mTerminateDate=" + mTerminateDate +
                ", mUpdateDate=" + mUpdateDate +
                ", mTitle='" + mTitle + '\'' +
                ", mStatus=" + mStatus +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // When given a null parcel, the method returns without writing anything, so a reader would
        // then get no data for this object.
        if (parcel == null) {
            return;
        }
        parcel.writeInt(mId);
        parcel.writeString(mPictureUrl);
        parcel.writeString(mPictureLink);
        parcel.writeLong(mStartDate);
        parcel.writeLong(mTerminateDate);
        parcel.writeLong(mUpdateDate);
        parcel.writeString(mTitle);
        parcel.writeInt(mStatus);
    }
}
