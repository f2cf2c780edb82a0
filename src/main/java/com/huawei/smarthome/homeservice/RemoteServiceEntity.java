/*
 * A Parcelable carrier for an int code and four strings. writeToParcel and the Parcel constructor
 * must write and read the fields in the same order, code first and then text1 to text4.
 */
package com.huawei.smarthome.homeservice;

import android.os.Parcel;
import android.os.Parcelable;

public class RemoteServiceEntity implements Parcelable {
    public static final Parcelable.Creator<RemoteServiceEntity> CREATOR = new Parcelable.Creator<RemoteServiceEntity>() {
        @Override
        public RemoteServiceEntity createFromParcel(Parcel in) {
            return new RemoteServiceEntity(in);
        }

        @Override
        public RemoteServiceEntity[] newArray(int size) {
            return new RemoteServiceEntity[size];
        }
    };
    public int code;
    public String text1;
    public String text2;
    public String text3;
    public String text4;

    /**
     * A null parcel leaves code at 0 and every text field null.
     */
    public RemoteServiceEntity(Parcel in) {
        if (in != null) {
            this.code = in.readInt();
            this.text1 = in.readString();
            this.text2 = in.readString();
            this.text3 = in.readString();
            this.text4 = in.readString();
        }
    }

    public RemoteServiceEntity() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null destination writes nothing.
        if (dest != null) {
            dest.writeInt(this.code);
            dest.writeString(this.text1);
            dest.writeString(this.text2);
            dest.writeString(this.text3);
            dest.writeString(this.text4);
        }
    }
}
