/*
 * Describes a wallpaper received as JSON: ID, name, category ID and name, and description. It also
 * holds a nested Color with two theme colours and a nested Url with one image address per screen
 * form. Fastjson binds each key on both the field and its accessors. Of the three classes only Url
 * implements Parcelable, so only it can be put in an Android Bundle or Intent. It writes its five
 * strings in a fixed order, and both of its creation paths read them back in that same order.
 */
package com.huawei.smarthome.common.entity.entity.model.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 壁纸实体类
 */
public class WallpaperEntity {
    @JSONField(name = "id")
    public String mId;

    @JSONField(name = "name")
    public String mName;

    @JSONField(name = "categoryId")
    public String mCategoryId;

    @JSONField(name = "categoryName")
    public String mCategoryName;

    @JSONField(name = "description")
    public String mDescription;

    /**
     * Null when the JSON has no "color" object, so check it before reading the theme colours.
     */
    @JSONField(name = "color")
    public Color mColor;

    /**
     * Holds the per-screen addresses; null when the "url" object is absent.
     */
    @JSONField(name = "url")
    public Url mUrl;

    /**
     * 获取categoryId
     *
     * @return categoryId
     */
    @JSONField(name = "categoryId")
    public String getCategoryId() {
        return mCategoryId;
    }

    /**
     * 获取类别名称
     *
     * @return categoryName
     */
    @JSONField(name = "categoryName")
    public String getCategoryName() {
        return mCategoryName;
    }

    /**
     * 获取主题色
     *
     * @return Color
     */
    @JSONField(name = "color")
    public Color getColor() {
        return mColor;
    }

    /**
     * 获取壁纸说明
     *
     * @return description
     */
    @JSONField(name = "description")
    public String getDescription() {
        return mDescription;
    }

    /**
     * 获取壁纸id
     *
     * @return id
     */
    @JSONField(name = "id")
    public String getId() {
        return mId;
    }

    /**
     * 获取name
     *
     * @return name
     */
    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    /**
     * 获取下载地址
     *
     * @return Url
     */
    @JSONField(name = "url")
    public Url getUrl() {
        return mUrl;
    }

    /**
     * 设置categoryId
     *
     * @param categoryId categoryId
     */
    @JSONField(name = "categoryId")
    public void setCategoryId(String categoryId) {
        this.mCategoryId = categoryId;
    }

    /**
     * 设置类别名称
     *
     * @param categoryName categoryName
     */
    @JSONField(name = "categoryName")
    public void setCategoryName(String categoryName) {
        this.mCategoryName = categoryName;
    }

    /**
     * 设置主题色
     *
     * @param color Color
     */
    @JSONField(name = "color")
    public void setColor(Color color) {
        this.mColor = color;
    }

    /**
     * 设置壁纸说明
     *
     * @param description description
     */
    @JSONField(name = "description")
    public void setDescription(String description) {
        this.mDescription = description;
    }

    /**
     * 设置壁纸id
     *
     * @param id id
     */
    @JSONField(name = "id")
    public void setId(String id) {
        this.mId = id;
    }

    /**
     * 设置name
     *
     * @param name name
     */
    @JSONField(name = "name")
    public void setName(String name) {
        this.mName = name;
    }

    /**
     * 设置下载地址
     *
     * @param url Url
     */
    @JSONField(name = "url")
    public void setUrl(Url url) {
        this.mUrl = url;
    }

    /**
     * Nested holder for two colour strings, one for the home page theme and one for the wallpaper
     * page. Values are kept as received, not parsed into colour integers.
     */
    public static class Color {
        @JSONField(name = "homePageThemeColor")
        public String mHomePageThemeColor;
        @JSONField(name = "wallpaperPageThemeColor")
        public String mWallpaperPageThemeColor;

        /**
         * 获取homePageThemeColor
         *
         * @return homePageThemeColor
         */
        @JSONField(name = "homePageThemeColor")
        public String getHomePageThemeColor() {
            // Returns the string as received, or null if the key was absent.
            return mHomePageThemeColor;
        }

        /**
         * 获取wallpaperPageThemeColor
         *
         * @return wallpaperPageThemeColor
         */
        @JSONField(name = "wallpaperPageThemeColor")
        public String getWallpaperPageThemeColor() {
            return mWallpaperPageThemeColor;
        }

        /**
         * 设置主页主题颜色
         *
         * @param homePageThemeColor String
         */
        @JSONField(name = "homePageThemeColor")
        public void setHomePageThemeColor(String homePageThemeColor) {
            this.mHomePageThemeColor = homePageThemeColor;
        }

        /**
         * 设置壁纸页主题颜色
         *
         * @param wallpaperPageThemeColor String
         */
        @JSONField(name = "wallpaperPageThemeColor")
        public void setWallpaperPageThemeColor(String wallpaperPageThemeColor) {
            this.mWallpaperPageThemeColor = wallpaperPageThemeColor;
        }
    }

    /**
     * Holds one image address per screen form: default, phone, pad landscape, pad portrait
     * (padPortOrMatex) and fold spread. As a Parcelable it can pass between Android components, as
     * long as writeToParcel and both readers keep one field order.
     */
    public static class Url implements Parcelable {
        /**
         * Builds a Url from a parcel. A null parcel yields a Url with all five addresses null
         * instead of throwing.
         */
        public static final Parcelable.Creator<Url> CREATOR = new Parcelable.Creator<Url>() {
            @Override
            public Url createFromParcel(Parcel source) {
                if (source == null) {
                    return new Url();
                } else {
                    Url url = new Url();
                    // The read order (default, phone, pad landscape, pad portrait, fold spread)
                    // must match writeToParcel exactly. Parcel strings carry no names, so swapping
                    // two lines would silently swap the addresses.
                    url.mDefaultUrl = source.readString();
                    url.mPhoneUrl = source.readString();
                    url.mPadLandUrl = source.readString();
                    url.mPadPortOrMatexUrl = source.readString();
                    url.mFoldSpreadUrl = source.readString();
                    return url;
                }
            }

            @Override
            public Url[] newArray(int size) {
                // Required by Parcelable.Creator for typed arrays; every slot starts null.
                return new Url[size];
            }
        };

        @JSONField(name = "defaultUrl")
        public String mDefaultUrl;
        @JSONField(name = "phoneUrl")
        public String mPhoneUrl;
        @JSONField(name = "padLandUrl")
        public String mPadLandUrl;
        /**
         * The JSON key is "padPortOrMateXUrl" with an upper-case X, while the field and accessors
         * spell it Matex.
         */
        @JSONField(name = "padPortOrMateXUrl")
        public String mPadPortOrMatexUrl;
        /**
         * The key is "foldSpread", without the Url suffix the other four keys carry.
         */
        @JSONField(name = "foldSpread")
        public String mFoldSpreadUrl;

        /**
         * 构造函数
         *
         * @param source Parcel
         */
        public Url(Parcel source) {
            // Reads the same five strings in the same order as createFromParcel. A null parcel
            // leaves every field null.
            if (source != null) {
                this.mDefaultUrl = source.readString();
                this.mPhoneUrl = source.readString();
                this.mPadLandUrl = source.readString();
                this.mPadPortOrMatexUrl = source.readString();
                this.mFoldSpreadUrl = source.readString();
            }
        }

        /**
         * 无参构造函数，各地址为空
         */
        public Url() {
            // Delegates with a null parcel, so the guard in Url(Parcel) leaves all addresses null.
            // This gives fastjson and any other caller a no-argument way to build an empty Url.
            this(null);
        }

        /**
         * 获取defaultUrl
         *
         * @return defaultUrl
         */
        @JSONField(name = "defaultUrl")
        public String getDefaultUrl() {
            return mDefaultUrl;
        }

        /**
         * 获取foldSpread
         *
         * @return foldSpread
         */
        @JSONField(name = "foldSpread")
        public String getFoldSpreadUrl() {
            // Bound to the key "foldSpread", not "foldSpreadUrl".
            return mFoldSpreadUrl;
        }

        /**
         * 获取padLandUrl
         *
         * @return padLandUrl
         */
        @JSONField(name = "padLandUrl")
        public String getPadLandUrl() {
            return mPadLandUrl;
        }

        /**
         * 获取padPortOrMateXUrl
         *
         * @return padPortOrMateXUrl
         */
        @JSONField(name = "padPortOrMateXUrl")
        public String getPadPortOrMatexUrl() {
            // Backs the "padPortOrMateXUrl" key even though the method name uses a lower-case x.
            return mPadPortOrMatexUrl;
        }

        /**
         * 获取phoneUrl
         *
         * @return phoneUrl
         */
        @JSONField(name = "phoneUrl")
        public String getPhoneUrl() {
            return mPhoneUrl;
        }

        /**
         * 设置defaultUrl
         *
         * @param defaultUrl defaultUrl
         */
        @JSONField(name = "defaultUrl")
        public void setDefaultUrl(String defaultUrl) {
            this.mDefaultUrl = defaultUrl;
        }

        /**
         * 设置foldSpread
         *
         * @param foldSpread foldSpread
         */
        @JSONField(name = "foldSpread")
        public void setFoldSpreadUrl(String foldSpread) {
            this.mFoldSpreadUrl = foldSpread;
        }

        /**
         * 设置padLandUrl
         *
         * @param padLandUrl padLandUrl
         */
        @JSONField(name = "padLandUrl")
        public void setPadLandUrl(String padLandUrl) {
            this.mPadLandUrl = padLandUrl;
        }

        /**
         * 设置padPortOrMateXUrl
         *
         * @param padPortOrMateXUrl padPortOrMateXUrl
         */
        @JSONField(name = "padPortOrMateXUrl")
        public void setPadPortOrMatexUrl(String padPortOrMateXUrl) {
            this.mPadPortOrMatexUrl = padPortOrMateXUrl;
        }

        /**
         * 设置phoneUrl
         *
         * @param phoneUrl phoneUrl
         */
        @JSONField(name = "phoneUrl")
        public void setPhoneUrl(String phoneUrl) {
            this.mPhoneUrl = phoneUrl;
        }

        @Override
        public int describeContents() {
            // Returns 0 because the parcel carries only strings and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes nothing when dest is null. Otherwise the five strings go out in the order
            // both readers expect, so a new field must be added at the same position here and in
            // both readers.
            if (dest != null) {
                dest.writeString(this.mDefaultUrl);
                dest.writeString(this.mPhoneUrl);
                dest.writeString(this.mPadLandUrl);
                dest.writeString(this.mPadPortOrMatexUrl);
                dest.writeString(this.mFoldSpreadUrl);
            }
        }
    }
}
