package com.huawei.hilink.framework.kit.entity.deviceprofile;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * offlineInfo 离线信息
 */
public class OfflineInfo implements Serializable {
    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = -7541911320493801227L;

    /**
     * 快捷菜单下的离线展示文本
     */
    @JSONField(name = "text")
    public String mText;

    /**
     * Get offline text
     *
     * @return offline text
     */
    @JSONField(name = "text")
    public String getText() {
        // Null when "offlineInfo" carried no "text" key.
        return mText;
    }

    /**
     * Set offline text
     *
     * @param text offline text
     */
    @JSONField(name = "text")
    public void setText(String text) {
        mText = text;
    }

    @Override
    public String toString() {
        // A null text prints as 'null' inside quotes.
        return "OfflineInfo{" + "text='" + mText + '\'' + '}';
    }
}
