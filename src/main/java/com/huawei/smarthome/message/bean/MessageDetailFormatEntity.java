/*
 * Holds one message-detail format, filled by fastjson from the JSON keys in the @JSONField
 * annotations, and moves it between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must keep one field order: mPicUrl, mMessageType, mContentType, then mRichEntity
 * and mPoorEntity, both MessageDetailRichEntity objects written through writeParcelable. CREATOR
 * rebuilds instances through the Parcel constructor.
 */
package com.huawei.smarthome.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 消息详情页格式实体类
 */
public class MessageDetailFormatEntity implements Parcelable {
    @JSONField(name = "messageType")
    public String mMessageType;

    @JSONField(name = "contentType")
    public String mContentType;

    @JSONField(name = "richText")
    public MessageDetailRichEntity mRichEntity;

    /**
     * Same type as mRichEntity, but taken from the JSON key text instead of richText.
     */
    @JSONField(name = "text")
    public MessageDetailRichEntity mPoorEntity;

    @JSONField(name = "picUrl")
    public String mPicUrl;

    /**
     * Reads in exactly the order writeToParcel writes, so a change to one must be mirrored in the
     * other or later fields read the wrong data. A null source leaves every field null.
     */
    public MessageDetailFormatEntity(Parcel source) {
        if (source == null) {
            return;
        }
        mPicUrl = source.readString();
        mMessageType = source.readString();
        mContentType = source.readString();
        // readParcelable uses the class name that writeParcelable stored and loads it with this
        // class loader; a null written for either entity comes back as null.
        mRichEntity = source.readParcelable(MessageDetailRichEntity.class.getClassLoader());
        mPoorEntity = source.readParcelable(MessageDetailRichEntity.class.getClassLoader());
    }

    public String getContentType() {
        return mContentType;
    }

    public String getMessageType() {
        return mMessageType;
    }

    public String getPicUrl() {
        return mPicUrl;
    }

    public MessageDetailRichEntity getPoorEntity() {
        return mPoorEntity;
    }

    public MessageDetailRichEntity getRichEntity() {
        return mRichEntity;
    }

    public void setContentType(String contentType) {
        mContentType = contentType;
    }

    public void setMessageType(String messageType) {
        mMessageType = messageType;
    }

    public void setPicUrl(String picUrl) {
        mPicUrl = picUrl;
    }

    public void setPoorEntity(MessageDetailRichEntity poorEntity) {
        mPoorEntity = poorEntity;
    }

    public void setRichEntity(MessageDetailRichEntity richEntity) {
        mRichEntity = richEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null destination writes nothing instead of throwing.
        if (dest == null) {
            return;
        }
        dest.writeString(mPicUrl);
        dest.writeString(mMessageType);
        dest.writeString(mContentType);
        // flags pass through to each nested entity's own writeToParcel.
        dest.writeParcelable(mRichEntity, flags);
        dest.writeParcelable(mPoorEntity, flags);
    }

    public static final Creator<MessageDetailFormatEntity> CREATOR = new Creator<MessageDetailFormatEntity>() {
        @Override
        public MessageDetailFormatEntity createFromParcel(Parcel source) {
            return new MessageDetailFormatEntity(source);
        }

        @Override
        public MessageDetailFormatEntity[] newArray(int size) {
            return new MessageDetailFormatEntity[size];
        }
    };
}
