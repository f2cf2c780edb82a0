/*
 * Holds one permission's display name and the text explaining why it is requested, as one row of
 * data for PermissionMessageAdapter, which reads both strings through the getters below.
 */
package com.huawei.smarthome.content.speaker.utils.permission.ui;

import androidx.annotation.NonNull;

/**
 * 动态权限申请的拒绝后提示消息对话框展示项
 *
 */
public class PermissionMessage {
    /**
     * 权限的名称
     */
    public String mPermissionName;

    /**
     * 申请该权限的作用说明
     */
    public String mPermissionEffect;

    /**
     * 构造函数
     *
     * @param permissionName 权限的名称
     * @param permissionEffect 申请该权限的作用说明
     */
    public PermissionMessage(@NonNull String permissionName, @NonNull String permissionEffect) {
        // Both strings are stored exactly as passed. The @NonNull annotations are not checked at
        // runtime, so a null would be kept as it is.
        this.mPermissionName = permissionName;
        this.mPermissionEffect = permissionEffect;
    }

    /**
     * 权限的名称
     *
     * @return 权限的名称
     */
    public String getPermissionName() {
        return mPermissionName;
    }

    /**
     * 申请该权限的作用说明
     *
     * @return 申请该权限的作用说明
     */
    public String getPermissionEffect() {
        return mPermissionEffect;
    }
}
