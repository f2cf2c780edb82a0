package com.huawei.smarthome.content.speaker.utils.permission;

/**
 * Result of a permission request.
 */
public interface PermissionCallback {
    /**
     * Every permission asked for is granted.
     */
    void onGranted();

    /**
     * The permission was refused this time.
     *
     * @param permission the permission
     */
    void onReject(String permission);

    /**
     * The permission was refused with "don't ask again"; only the system settings can grant it now.
     *
     * @param permission the permission
     */
    void onNoAskAgain(String permission);
}
