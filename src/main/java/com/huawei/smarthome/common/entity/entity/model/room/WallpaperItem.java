/*
 * Carries one wallpaper's fields between Android components as a Parcelable. The CREATOR and the
 * Parcel constructor each read the fields in the exact order writeToParcel writes them, so the
 * three sequences must change together. mItemType is never written to the parcel, so an
 * unparcelled copy always has it at 0. equals and hashCode use mWallpaperId when it is non-empty
 * and fall back to object identity otherwise.
 */
package com.huawei.smarthome.common.entity.entity.model.room;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 壁纸实体
 *
 */
public class WallpaperItem implements Parcelable {
    /**
     * Builds the item itself instead of calling WallpaperItem(Parcel), so its read order
     * duplicates that constructor's. A null parcel yields an item with every field at its default.
     */
    public static final Creator<WallpaperItem> CREATOR = new Creator<WallpaperItem>() {
        @Override
        public WallpaperItem createFromParcel(Parcel in) {
            if (in == null) {
                return new WallpaperItem();
            }
            WallpaperItem resultEntity = new WallpaperItem();
            // The read order is one int, seven strings, the Url, then two strings, mirroring
            // writeToParcel. Moving one read shifts every later field onto the wrong value.
            resultEntity.mWallpaperType = in.readInt();
            resultEntity.mWallpaperScoreCount = in.readString();
            resultEntity.mWallpaperId = in.readString();
            resultEntity.mAwardItemId = in.readString();
            resultEntity.mAwardId = in.readString();
            resultEntity.mWallpaperName = in.readString();
            resultEntity.mWallpaperTypeId = in.readString();
            resultEntity.mWallpaperTypeName = in.readString();
            // The Url class loader lets the parcel create that nested Parcelable. A null written
            // by writeParcelable reads back as null.
            resultEntity.mUrl = in.readParcelable(WallpaperEntity.Url.class.getClassLoader());
            resultEntity.mHomePageThemeColor = in.readString();
            resultEntity.mWallpaperPageThemeColor = in.readString();
            return resultEntity;
        }

        @Override
        public WallpaperItem[] newArray(int size) {
            // Every slot starts null.
            return new WallpaperItem[size];
        }
    };

    /**
     * 壁纸类型
     */
    public int mWallpaperType;

    /**
     * Held as text, not a number, and parcelled second, right after the int type.
     */
    public String mWallpaperScoreCount;

    /**
     * 壁纸id
     */
    public String mWallpaperId;

    /**
     * 奖项配置项id
     */
    public String mAwardItemId;

    /**
     * 奖项配置id
     */
    public String mAwardId;

    /**
     * 壁纸名称
     */
    public String mWallpaperName;

    /**
     * 所属分类id
     */
    public String mWallpaperTypeId;

    /**
     * 所属分类名称
     */
    public String mWallpaperTypeName;

    /**
     * 地址Url
     */
    public WallpaperEntity.Url mUrl;

    /**
     * 首页背景色
     */
    public String mHomePageThemeColor;

    /**
     * 壁纸页背景色
     */
    public String mWallpaperPageThemeColor;

    /**
     * item类型
     */
    public int mItemType;

    /**
     * Leaves the strings and mUrl null and the ints at 0; CREATOR starts from this state.
     */
    public WallpaperItem() {

    }

    /**
     * Uses the same read order as CREATOR. A null parcel returns early, leaving all fields at
     * their defaults.
     */
    public WallpaperItem(Parcel in) {
        if (in == null) {
            return;
        }
        mWallpaperType = in.readInt();
        mWallpaperScoreCount = in.readString();
        mWallpaperId = in.readString();
        mAwardItemId = in.readString();
        mAwardId = in.readString();
        mWallpaperName = in.readString();
        mWallpaperTypeId = in.readString();
        mWallpaperTypeName = in.readString();
        mUrl = in.readParcelable(WallpaperEntity.Url.class.getClassLoader());
        mHomePageThemeColor = in.readString();
        mWallpaperPageThemeColor = in.readString();
    }

    public String getHomePageThemeColor() {
        return mHomePageThemeColor;
    }

    public String getWallpaperPageThemeColor() {
        return mWallpaperPageThemeColor;
    }

    public void setHomePageThemeColor(String homePageThemeColor) {
        mHomePageThemeColor = homePageThemeColor;
    }

    public void setWallpaperPageThemeColor(String wallpaperPageThemeColor) {
        mWallpaperPageThemeColor = wallpaperPageThemeColor;
    }

    public int getItemType() {
        return mItemType;
    }

    /**
     * mItemType is set only here and is not parcelled, so a value set here is lost when the item
     * crosses a parcel.
     */
    public void setItemType(int itemType) {
        mItemType = itemType;
    }

    public String getAwardItemId() {
        return mAwardItemId;
    }

    public String getAwardId() {
        return mAwardId;
    }

    public void setAwardItemId(String awardItemId) {
        mAwardItemId = awardItemId;
    }

    public void setAwardId(String awardId) {
        mAwardId = awardId;
    }

    public String getWallpaperTypeName() {
        return mWallpaperTypeName;
    }

    public void setWallpaperTypeName(String wallpaperTypeName) {
        mWallpaperTypeName = wallpaperTypeName;
    }

    public WallpaperEntity.Url getUrl() {
        return mUrl;
    }

    public void setUrl(WallpaperEntity.Url url) {
        mUrl = url;
    }

    public int getWallpaperType() {
        return mWallpaperType;
    }

    public void setWallpaperType(int wallpaperType) {
        mWallpaperType = wallpaperType;
    }

    public String getWallpaperScoreCount() {
        return mWallpaperScoreCount;
    }

    public void setWallpaperScoreCount(String wallpaperScoreCount) {
        mWallpaperScoreCount = wallpaperScoreCount;
    }

    public String getWallpaperId() {
        return mWallpaperId;
    }

    public void setWallpaperId(String wallpaperId) {
        mWallpaperId = wallpaperId;
    }

    public String getWallpaperName() {
        return mWallpaperName;
    }

    public void setWallpaperName(String wallpaperName) {
        mWallpaperName = wallpaperName;
    }

    public String getWallpaperTypeId() {
        return mWallpaperTypeId;
    }

    public void setWallpaperTypeId(String wallpaperTypeId) {
        mWallpaperTypeId = wallpaperTypeId;
    }

    @Override
    public int describeContents() {
        // 0 flags that there are no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null destination writes nothing and raises no error.
        if (dest == null) {
            return;
        }
        dest.writeInt(this.mWallpaperType);
        dest.writeString(this.mWallpaperScoreCount);
        dest.writeString(this.mWallpaperId);
        dest.writeString(this.mAwardItemId);
        dest.writeString(this.mAwardId);
        dest.writeString(this.mWallpaperName);
        dest.writeString(this.mWallpaperTypeId);
        dest.writeString(this.mWallpaperTypeName);
        // writeParcelable records the class name before the contents, which readParcelable needs
        // together with the matching class loader.
        dest.writeParcelable(this.mUrl, flags);
        dest.writeString(this.mHomePageThemeColor);
        dest.writeString(this.mWallpaperPageThemeColor);
    }

    @Override
    public boolean equals(Object obj) {
        // With no id, only the same instance is equal. With id "w1", any WallpaperItem whose id is
        // "w1" is equal whatever its other fields hold. An object that is not a WallpaperItem
        // falls to Object.equals.
        if (TextUtils.isEmpty(mWallpaperId)) {
            return super.equals(obj);
        }
        if (obj instanceof WallpaperItem) {
            return mWallpaperId.equals(((WallpaperItem) obj).getWallpaperId());
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Mirrors equals: items sharing a non-empty id hash alike, so HashSet and HashMap treat
        // them as one key.
        if (!TextUtils.isEmpty(mWallpaperId)) {
            return mWallpaperId.hashCode();
        }
        return super.hashCode();
    }
}
