/*
 * Holds a login status reply: the login state, password and first-login flags, and a list of user
 * entries. Defaults mark unset values, with -2 for the state and -1 for several flags. toString
 * reports only the first user, whose id is passed through FuzzyData.fuzzy.
 */
package com.huawei.hilink.framework.kit.entity.model;

import com.huawei.hilink.framework.kit.utils.CompatUtils;
import com.huawei.hilink.framework.kit.utils.FuzzyData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Login status entity.
 */
public class LoginStatusEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = 8563152011125402488L;

    /**
     * Login status success.
     */
    public static final int LOGIN_STATUS_SUCCESS = 0;

    /**
     * Support scram login.
     */
    public static final int SUPPORT_SCRAM_LOGIN = 1;

    /**
     * Invalid state.
     */
    public static final int INVALID_STATE = -2;

    /**
     * Default user level.
     */
    public static final int DEFAULT_USER_LEVEL = 2;

    /**
     * Login status.
     */
    public int state = INVALID_STATE;

    /**
     * User name.
     */
    public String userName = "";

    /**
     * Password type.
     */
    public int password_type = 0;

    /**
     * Is first login.
     */
    public int firstLogin = -1;


    /**
     * External Password type.
     */
    public int extern_password_type = -1;

    /**
     * Wifi password is same with web password.
     * default -1
     */
    public int wifipwdsamewithwebpwd = -1;

    /**
     * List stores the information of the logged in users.
     */
    public List<UserInfo> userList = new ArrayList<>(10);

    /**
     * The getters return raw field values, so -1 or -2 means the reply did not set the field.
     */
    public int getExternPasswordType() {
        return extern_password_type;
    }

    public int getFirstLogin() {
        return firstLogin;
    }

    public int getPasswordType() {
        return password_type;
    }

    public int getState() {
        return state;
    }

    public String getUserName() {
        return userName;
    }

    public int getWifiPasswordSameWithWeb() {
        return wifipwdsamewithwebpwd;
    }

    /**
     * state is the only field with a setter; the others are public and written directly.
     */
    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        // Returns an empty string when the list is null or empty, or when
        // CompatUtils.getFirstElement yields null.
        String outStr = "";
        if (userList == null || userList.size() == 0) {
            return outStr;
        }
        LoginStatusEntityModel.UserInfo firstElement = CompatUtils.getFirstElement(userList);
        if (firstElement != null) {
            outStr = firstElement.toString();
        }
        return outStr;
    }

    /**
     * The UserInfo of the EntityModel.
     */
    public static class UserInfo implements Serializable {

        public static final long serialVersionUID = 8186936062608413775L;

        /**
         * Login user name
         */
        public String userName = "";

        /**
         * Login user level
         * 2: administrator
         */
        public int userLevel = DEFAULT_USER_LEVEL;

        /**
         * Interface identification
         */
        public String id = "";

        /**
         * enablePrompt defaults to true, whereas dBenableprompt below defaults to false and the
         * remaining String fields to null.
         */
        public boolean enablePrompt = true;

        public String promptInfo = "";

        public int firstLogin = 1;

        /**
         * Whether login password is same with wifi password
         */
        public boolean loginWifiKeySame = false;

        public boolean dBenableprompt;

        public String dBpromptinfo;

        public String curpwd;

        public String newpwd;

        public String confirmpwd;

        /**
         * Only level 2 counts, and 2 is the default, so a UserInfo whose level was never set
         * reports itself as an administrator.
         */
        public boolean isAdminUser() {
            return userLevel == DEFAULT_USER_LEVEL;
        }

        @Override
        public String toString() {
            // id is fuzzed, while userName and the password fields are not part of the output at
            // all.
            return "userlevel:" + userLevel + ";ID:" + FuzzyData.fuzzy(id) + ";enableprompt:" + enablePrompt
                + ";promptInfo:" + promptInfo + ";firstLogin:" + firstLogin;
        }
    }
}
