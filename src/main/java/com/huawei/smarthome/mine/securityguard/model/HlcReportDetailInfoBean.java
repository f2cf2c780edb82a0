/*
 * Carries one reported anomaly entry, made of its time, title and description, between JSON and
 * Android Parcels. fastjson maps the JSON keys time, title and description onto the fields. The
 * Parcel constructor and writeToParcel move the same three values in one fixed order, so the two
 * must be changed together.
 */
package com.huawei.smarthome.mine.securityguard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 异常上报实体类
 */
public class HlcReportDetailInfoBean implements Parcelable {
    /**
     * The framework calls createFromParcel with a Parcel filled by writeToParcel, so the bean is
     * rebuilt through the Parcel constructor; newArray only allocates an array of the given size.
     */
    public static final Parcelable.Creator<HlcReportDetailInfoBean> CREATOR =
            new Parcelable.Creator<HlcReportDetailInfoBean>() {
                // 从Parcel容器中读取传递数据值，封装成Parcelable对象返回逻辑层
                @Override
                public HlcReportDetailInfoBean createFromParcel(Parcel source) {
                    return new HlcReportDetailInfoBean(source);
                }

                // 创建HlcReportDetailInfoBean数组
                @Override
                public HlcReportDetailInfoBean[] newArray(int size) {
                    return new HlcReportDetailInfoBean[size];
                }
            };

    /**
     * 异常上报时间
     */
    @JSONField(name = "time")
    public long mTime;

    /**
     * 异常上报描述
     */
    @JSONField(name = "description")
    public String mDescription;

    /**
     * 异常上报项
     */
    @JSONField(name = "title")
    public String mTitle;

    /**
     * Reads in exactly the order writeToParcel wrote: long time, then title, then description.
     * Swapping two reads would put the title into the description. A null source leaves the
     * defaults, time 0 and both strings null.
     */
    public HlcReportDetailInfoBean(Parcel source) {
        if (source == null) {
            return;
        }
        mTime = source.readLong();
        mTitle = source.readString();
        mDescription = source.readString();
    }

    /**
     * Get description
     *
     * @return description
     */
    public String getDescription() {
        return mDescription;
    }

    /**
     * Get time
     *
     * @return time
     */
    public long getTime() {
        return mTime;
    }

    /**
     * Get title
     *
     * @return title
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * Set description
     *
     * @param description description info
     */
    public void setDescription(String description) {
        mDescription = description;
    }

    /**
     * Set time
     *
     * @param time Exception reported time
     */
    public void setTime(long time) {
        mTime = time;
    }

    /**
     * Set report title
     *
     * @param title Reported title
     */
    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public String toString() {
        return "HlcReportDetailInfoBean{" + "mTime='" + mTime + '\'' + ", mTitle=" + mTitle + ", mDescription="
                + mDescription + '}';
    }

    /**
     * 描述当前Parcelable实例的序列化对象
     *
     * @return 生成的序列化对象描述
     */
    @Override
    public int describeContents() {
        // Zero states that the parceled content holds no file descriptors; only a long and two
        // strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // With a null destination nothing is written and no exception is raised.
        if (dest == null) {
            return;
        }
        dest.writeLong(mTime);
        dest.writeString(mTitle);
        dest.writeString(mDescription);
    }
}
