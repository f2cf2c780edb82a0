/*
 * Wraps a single text string under the text key for fastjson binding and Java serialization;
 * toString quotes it, so a null prints as 'null'.
 */
package com.huawei.iotplatform.appcommon.homebase.openapi.entity.deviceprofile;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class OfflineInfo implements Serializable {
    /**
     * Fixed so stored serialized forms of this class keep reading back.
     */
    public static final long serialVersionUID = -7541911320493801227L;

    @JSONField(name = "text")
    public String mText;

    @JSONField(name = "text")
    public String getText() {
        return this.mText;
    }

    @JSONField(name = "text")
    public void setText(String text) {
        this.mText = text;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("OfflineInfo{");
        sb.append("text='");
        sb.append(this.mText);
        sb.append("'");
        sb.append('}');
        return sb.toString();
    }
}
