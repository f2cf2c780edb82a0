/*
 * Holds a list of UserInfo2 entries together with a result code, message, flag and count values,
 * as a BaseEntityModel. Only result has a setter. The flag, message, counts and list are read
 * through getters or fields but written directly. toString renders just the user list, joined with
 * commas.
 */
package com.huawei.iotplatform.appcommon.deviceadd.k;

import cafebabe.CollectionUtil2;
import cafebabe.ListUtil2;

import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserInfoList extends BaseEntityModel {
    public static final int STATE_ENABLED = 1;

    public static final int STATE_DISABLED = 0;

    public static final int STATE_PENDING = 2;

    /**
     * UserInfoList 默认值
     */
    public static final int STATE_UNSET = -2;
    /**
     * class serial version
     */
    public static final long serialVersionUID = 8563152011125402488L;
    /**
     * Defaults: result is STATE_UNSET (-2), flag is STATE_DISABLED (0), and maxCount, currentCount
     * and extra are -1.
     */
    public int result = UserInfoList.STATE_UNSET;
    public String message = "";
    public int flag = STATE_DISABLED;
    public int maxCount = -1;
    public int currentCount = -1;
    public int extra = -1;
    public List<UserInfo2> userList = new ArrayList<>(16);

    public int getCurrentCount() {
        return currentCount;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getFlag() {
        return flag;
    }

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public int getExtra() {
        return extra;
    }

    /**
     * Returns "" when CollectionUtil2.isEmpty reports no users. Otherwise ListUtil2.join joins the
     * entries with commas, so the result code, message and counts never appear.
     */
    @Override
    public String toString() {
        if (CollectionUtil2.isEmpty(this.userList)) {
            return "";
        } else {
            return ListUtil2.join(this.userList, ",");
        }
    }

    public static class UserInfo2 implements Serializable {
        /**
         * class serial version
         */
        public static final long serialVersionUID = 8186936062608413775L;

        public boolean selected;

        public String accountName = "";

        /**
         * Defaults to 2, which isAdmin treats as admin, so a fresh entry counts as admin until
         * userLevel changes.
         */
        public int userLevel = 2;

        public String userId = "";

        public boolean enablePrompt = true;

        public String promptInfo = "";

        public int firstLogin = 1;

        public boolean locked = false;

        public String nickname;

        public String phone;

        public String email;

        public String avatarUrl;

        public boolean isAdmin() {
            return userLevel == 2;
        }

        /**
         * A fresh entry prints as userlevel:2;ID:…;enableprompt:true;promptInfo:;firstLogin:1,
         * with the ID part produced by fuzzyData. accountName, nickname, phone, email, avatarUrl,
         * selected and locked are not printed.
         */
        @Override
        public String toString() {
            return "userlevel:" + userLevel + ";" + "ID:" + CommonLibUtil.fuzzyData(userId) + ";"
                    + "enableprompt:" + enablePrompt + ";" + "promptInfo:" + promptInfo + ";"
                    + "firstLogin:" + firstLogin;
        }
    }
}
