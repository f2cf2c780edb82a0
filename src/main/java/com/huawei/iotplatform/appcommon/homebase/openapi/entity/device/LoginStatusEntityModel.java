/*
 * Models a login status record on top of BaseEntityModel, carrying a state code, a user name and
 * several password-related flags, plus a nested UserInfo with a user's level, id, prompt settings
 * and password strings. The outer fields are public, and the class itself reads them only through
 * private getters and changes the state only through a private setter.
 */
package com.huawei.iotplatform.appcommon.homebase.openapi.entity.device;

import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

import java.io.Serializable;

public class LoginStatusEntityModel extends BaseEntityModel {
    public static final int DEFAULT_USER_LEVEL = 2;
    public static final int INVALID_STATE = -2;
    public static final int LOGIN_STATUS_SUCCESS = 0;
    public static final int SUPPORT_SCRAM_LOGIN = 1;
    public static final long serialVersionUID = 8563152011125402488L;
    public int mState;
    public String mUserName;
    public int mPasswordType;
    public int mFirstLogin;
    public int mExternPasswordType;
    public int mSamePassword;

    /**
     * mState starts at INVALID_STATE (-2), so an unfilled object never reads as
     * LOGIN_STATUS_SUCCESS (0); the first-login, extern password type and same-password fields
     * start at -1, a value distinct from both 0 and 1.
     */
    public LoginStatusEntityModel() {
        this.mState = -2;
        this.mUserName = "";
        this.mPasswordType = 0;
        this.mFirstLogin = -1;
        this.mExternPasswordType = -1;
        this.mSamePassword = -1;
    }

    private int getExternPasswordType() {
        return this.mExternPasswordType;
    }

    private int getFirstLogin() {
        return this.mFirstLogin;
    }

    private int getPasswordType() {
        return this.mPasswordType;
    }

    private int getState() {
        return this.mState;
    }

    private String getUserName() {
        return this.mUserName;
    }

    private int getWifiPasswordSameWithWeb() {
        return this.mSamePassword;
    }

    private void setState(int i) {
        this.mState = i;
    }

    public static class UserInfo implements Serializable {
        public static final long serialVersionUID = 8186936062608413775L;
        public String mConfirmPassword;
        public String mCurrentPassword;
        public String mDbPromptInfo;
        public boolean mIsDbEnablePrompt;
        public String mNewPassword;
        public String mUserName;
        public int mUserLevel;
        public String mId;
        public boolean mIsEnablePrompt;
        public String mPromptInfo;
        public int mFirstLogin;
        public boolean mIsLoginWifiKeySame;

        /**
         * User level starts at DEFAULT_USER_LEVEL (2), so a fresh UserInfo counts as admin under
         * isAdminUser; first login starts at 1 here, not at -1 as in the outer class.
         */
        public UserInfo() {
            this.mUserName = "";
            this.mUserLevel = 2;
            this.mId = "";
            this.mIsEnablePrompt = true;
            this.mPromptInfo = "";
            this.mFirstLogin = 1;
            this.mIsLoginWifiKeySame = false;
        }

        public int getFirstLogin() {
            return this.mFirstLogin;
        }

        /**
         * Admin means exactly level 2, the same number as DEFAULT_USER_LEVEL; every other level is
         * not admin.
         */
        public boolean isAdminUser() {
            return this.mUserLevel == 2;
        }

        /**
         * Leaves out the user name and all password fields, and passes the id through
         * CommonLibUtil.fuzzyHalfData instead of printing it directly.
         */
        @Override
        public String toString() {
            return "userlevel:" + this.mUserLevel + ";ID:" + CommonLibUtil.fuzzyHalfData(this.mId) + ";enableprompt:" + this.mIsEnablePrompt + ";promptInfo:" + this.mPromptInfo + ";firstLogin:" + this.mFirstLogin;
        }
    }
}
