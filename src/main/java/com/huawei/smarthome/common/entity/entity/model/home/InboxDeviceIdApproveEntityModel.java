/*
 * Carries a device MAC and a requested action code for an approval request. A fresh instance
 * starts with an empty MAC and action -1, and only the plain setters change them.
 */
package com.huawei.smarthome.common.entity.entity.model.home;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

public class InboxDeviceIdApproveEntityModel extends BaseEntityModel {

    /**
     * This is the only action code defined here. mAction takes any int, so other values are
     * neither rejected nor named.
     */
    public static final int ACTION_REGISTER = 1;
    public static final long serialVersionUID = 8591135771389199821L;

    public String mMac;
    public int mAction;

    {
        mMac = "";
        // -1 differs from ACTION_REGISTER, so a check against that constant fails until setAction
        // stores 1.
        mAction = -1;
    }

    public int getAction() {
        return mAction;
    }

    public String getMac() {
        return mMac;
    }

    public void setAction(int action) {
        mAction = action;
    }

    public void setMac(String mac) {
        mMac = mac;
    }

}
