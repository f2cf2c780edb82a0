/*
 * Pairs a type string with a HagContent object. Both are bound from JSON through fastjson under
 * the keys "type" and "hagContent", and each key is repeated on the field, getter and setter.
 */
package com.huawei.app.devicecontrol.entity.hag;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

public class ContentItems {
    @JSONField(name = "hagContent")
    public HagContent mHagContent;
    @JSONField(name = "type")
    public String mType;

    @JSONField(name = "hagContent")
    public HagContent getHagContent() {
        return this.mHagContent;
    }

    @JSONField(name = "type")
    public String getType() {
        return this.mType;
    }

    @JSONField(name = "hagContent")
    public void setHagContent(HagContent hagContent) {
        this.mHagContent = hagContent;
    }

    @JSONField(name = "type")
    public void setType(String type) {
        this.mType = type;
    }

    /**
     * Prints the HagContent through its own toString inside single quotes, or as 'null' when it is
     * absent.
     */
    @Override
    @NonNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ContentItems{");
        sb.append("mType='");
        sb.append(this.mType);
        sb.append('\'');
        sb.append(", mHagContent='");
        sb.append(this.mHagContent);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
