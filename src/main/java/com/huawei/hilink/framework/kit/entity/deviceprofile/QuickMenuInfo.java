package com.huawei.hilink.framework.kit.entity.deviceprofile;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 设备详情中的快捷菜单定义信息
 */
public class QuickMenuInfo implements Serializable {
    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = -1012347476159146915L;

    /**
     * 快捷菜单的开关描述
     */
    @JSONField(name = "switchInfo")
    public SwitchInfo mSwitchInfo;

    /**
     * 快捷菜单类型对应的展示内容
     */
    @JSONField(name = "content")
    public List<ContentInfoEntity> mContent;

    /**
     * 快捷菜单类型对应的扩展展示内容
     */
    @JSONField(name = "contentEx")
    public List<ContentExtendInfo> mContentExtendInfoList;

    /**
     * 快捷菜单类型对应的配件信息
     */
    @JSONField(name = "accessoryInfo")
    public List<ContentExtendInfo> mAccessoryInfoList;

    /**
     * 离线信息
     */
    @JSONField(name = "offlineInfo")
    public OfflineInfo mOfflineInfo;

    /**
     * get switch information
     *
     * @return switch information
     */
    @JSONField(name = "switchInfo")
    public SwitchInfo getSwitchInfo() {
        return mSwitchInfo;
    }

    /**
     * get the display content
     * corresponding to the shortcut menu type
     *
     * @return display content collection
     */
    @JSONField(name = "content")
    public List<ContentInfoEntity> getContent() {
        // Each entry carries its own conditions and logic; this list is returned as held and may
        // be null.
        return mContent;
    }

    /**
     * get the display content extend
     * corresponding to the shortcut menu type
     *
     * @return display content collection
     */
    @JSONField(name = "contentEx")
    public List<ContentExtendInfo> getContentExtend() {
        // "contentEx" and "accessoryInfo" share the element type ContentExtendInfo but come from
        // different JSON keys and are held in separate lists.
        return mContentExtendInfoList;
    }

    /**
     * get the display content accessoryInfo
     * corresponding to the shortcut menu type
     *
     * @return display content collection
     */
    @JSONField(name = "accessoryInfo")
    public List<ContentExtendInfo> getAccessoryInfo() {
        // Same element type as the contentEx list; null when "accessoryInfo" is absent.
        return mAccessoryInfoList;
    }

    /**
     * Get off line information
     *
     * @return off line information
     */
    @JSONField(name = "offlineInfo")
    public OfflineInfo getOfflineInfo() {
        // Null when the menu defines no "offlineInfo".
        return mOfflineInfo;
    }

    /**
     * set switch content
     *
     * @param switchInfo switch information
     */
    @JSONField(name = "switchInfo")
    public void setSwitchInfo(SwitchInfo switchInfo) {
        mSwitchInfo = switchInfo;
    }

    /**
     * set the display content to the
     * shortcut menu type
     *
     * @param infoEntities display content collection
     */
    @JSONField(name = "content")
    public void setContent(List<ContentInfoEntity> infoEntities) {
        mContent = infoEntities;
    }

    /**
     * set the display contentExtend to the
     * shortcut menu type
     *
     * @param infoEntities display content collection
     */
    @JSONField(name = "contentEx")
    public void setContentExtend(List<ContentExtendInfo> infoEntities) {
        mContentExtendInfoList = infoEntities;
    }

    /**
     * set the display accessoryInfo to the
     * shortcut menu type
     *
     * @param infoEntities display content collection
     */
    @JSONField(name = "accessoryInfo")
    public void setAccessoryInfo(List<ContentExtendInfo> infoEntities) {
        mAccessoryInfoList = infoEntities;
    }

    /**
     * set offline information
     *
     * @param offLineInfo off line information
     */
    @JSONField(name = "offlineInfo")
    public void setOfflineInfo(OfflineInfo offLineInfo) {
        mOfflineInfo = offLineInfo;
    }

    @Override
    public String toString() {
        // Labels for the last three fields use the JSON key names, not the field names.
        return "QuickMenuInfo{" + "mSwitchInfo=" + mSwitchInfo + ", mContent=" + mContent + ", contentEx=" +
                mContentExtendInfoList + ", accessoryInfo=" + mAccessoryInfoList + ", offlineInfo=" + mOfflineInfo
                + '}';
    }
}
