/*
 * Holds a CSRF parameter name and token, mapped to the JSON keys csrf_param and csrf_token through
 * fastjson annotations on both fields and accessors. It can also cross an Android Parcel:
 * writeToParcel writes the parameter and then the token, and CREATOR rebuilds the object through
 * the Parcel constructor, which reads them back in that same order. toString keeps the token out
 * of its output.
 */
package com.huawei.smarthome.common.entity.entity.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * Csrf实体类
 *
 */
public class CsrfModel extends BaseEntityModel implements Parcelable
{
    /**
     * Parcel创建其成员
     */
    public static final Creator<CsrfModel> CREATOR = new Creator<CsrfModel>() {
        @Override
        public CsrfModel createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so reads happen in the order writeToParcel
            // used.
            return new CsrfModel(in);
        }

        @Override
        public CsrfModel[] newArray(int size) {
            return new CsrfModel[size];
        }
    };

    public static final long serialVersionUID = 848402729186141138L;

    /**
     * 参数
     */
    @JSONField(name = "csrf_param")
    public String mPram;

    /**
     * 令牌
     */
    @JSONField(name = "csrf_token")
    public String mToken;

    /**
     * 构造函数
     */
    public CsrfModel() {
        // Passing null skips the Parcel reads, so both fields start as null.
        this(null);
    }

    /**
     * 复杂构造函数
     *
     * @param in Parcel
     */
    public CsrfModel(Parcel in) {
        // A null Parcel leaves both fields null instead of throwing.
        if (in != null) {
            // 自行用 Parcel 构造对象
            mPram = in.readString();
            // Must stay second to match writeToParcel; swapping either side would put the token
            // into mPram and the parameter into mToken.
            mToken = in.readString();
        }
    }

    /**
     * 获取参数
     *
     * @return 参数
     */
    @JSONField(name = "csrf_param")
    public String getCsrfParam() {
        return mPram;
    }

    /**
     * 获取令牌
     *
     * @return 令牌
     */
    @JSONField(name = "csrf_token")
    public String getCsrfToken() {
        return mToken;
    }

    /**
     * 设置参数
     *
     * @param mPram 参数
     */
    @JSONField(name = "csrf_param")
    public void setCsrfParam(String mPram) {
        this.mPram = mPram;
    }

    /**
     * 设置令牌
     *
     * @param mToken 令牌
     */
    @JSONField(name = "csrf_token")
    public void setCsrfToken(String mToken) {
        this.mToken = mToken;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds only strings, with no file descriptors.
        return 0;
    }

    @Override
    public String toString() {
        // The token value is masked, so anything that logs this string does not record the token.
        final StringBuilder sb = new StringBuilder("CsrfModel{");
        sb.append("csrf_param='").append(mPram).append('\'');
        // A null token prints as null, while any other value, even an empty string, prints as
        // three asterisks.
        sb.append(", csrf_token='").append(mToken == null ? "null" : "***").append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null destination writes nothing, and a later read of that parcel would then find no
        // strings.
        if (dest == null) {
            return;
        }
        dest.writeString(mPram);
        dest.writeString(mToken);
    }
}
