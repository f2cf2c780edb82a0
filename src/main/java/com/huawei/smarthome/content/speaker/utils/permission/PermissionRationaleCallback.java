package com.huawei.smarthome.content.speaker.utils.permission;

/**
 * Answer of the user to a permission explanation or setting guide.
 */
public interface PermissionRationaleCallback {
    /**
     * The confirm button was tapped.
     */
    void onAccept();

    /**
     * The cancel button was tapped.
     */
    void onReject();
}
