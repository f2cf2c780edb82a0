/*
 * Holds one rich-text block (title, description, action and a button entity), filled by fastjson
 * from the JSON keys in the @JSONField annotations and moved between components as a Parcelable.
 * writeToParcel writes mTitle, mDescription and mAction as strings in that order, and the Parcel
 * constructor reads them back in the same order, so the two must change together.
 * MessageDetailFormatEntity holds two of these and reads them back through CREATOR.
 */
package com.huawei.smarthome.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 富文本格式实体类
 */
public class MessageDetailRichEntity implements Parcelable {
    @JSONField(name = "title")
    public String mTitle;

    @JSONField(name = "description")
    public String mDescription;

    @JSONField(name = "action")
    public String mAction;

    @JSONField(name = "button")
    public MessageDetailButtonEntity mButtonEntity;

    /**
     * A null source leaves every field null.
     */
    public MessageDetailRichEntity(Parcel source) {
        if (source == null) {
            return;
        }
        mTitle = source.readString();
        mDescription = source.readString();
        mAction = source.readString();
    }

    public String getAction() {
        return mAction;
    }

    public MessageDetailButtonEntity getButtonEntity() {
        return mButtonEntity;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setAction(String action) {
        mAction = action;
    }

    public void setButtonEntity(MessageDetailButtonEntity buttonEntity) {
        mButtonEntity = buttonEntity;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public String toString() {
        // mButtonEntity is shown through its own toString, or as null when unset.
        return "MessageDetailRichEntity{" +
                "mTitle='" + mTitle + '\'' +
                ", mDescription='" + mDescription + '\'' +
                ", mAction='" + mAction + '\'' +
                ", mButtonEntity=" + mButtonEntity +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null destination writes nothing; otherwise exactly three strings are written, matching
        // the three reads in the constructor.
        if (dest == null) {
            return;
        }
        dest.writeString(mTitle);
        dest.writeString(mDescription);
        dest.writeString(mAction);
    }

    public static final Creator<MessageDetailRichEntity> CREATOR = new Creator<MessageDetailRichEntity>() {
        @Override
        public MessageDetailRichEntity createFromParcel(Parcel source) {
            return new MessageDetailRichEntity(source);
        }

        @Override
        public MessageDetailRichEntity[] newArray(int size) {
            return new MessageDetailRichEntity[size];
        }
    };
}
