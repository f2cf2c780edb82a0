package com.huawei.smarthome.homepage.notice;

import com.huawei.hilink.framework.kit.entity.event.MemberInviteMqttEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Notice of home change
 */
public class HomeNotice {
    /**
     * Home notice type.
     */
    public enum Type {
        /**
         * Home share.
         */
        HOME_SHARE,

        /**
         * Home share confirm.
         */
        HOME_SHARE_CONFIRM,

        /**
         * Third party connection.
         */
        THIRD_CONECT,

        /**
         * Add center device.
         */
        ADD_CENTER_DEVICE,

        /**
         * Devices share.
         */
        DEVICES_SHARE,

        /**
         * Network notice.
         */
        NETWORK_NOTICE,

        /**
         * Group invite
         */
        GROUP_INVITE,

        /**
         * Group apply
         */
        GROUP_APPLY,

        /**
         * home invite
         */
        HOME_INVITE,

        /**
         * home apply
         */
        HOME_APPLY
    }

    /**
     * The special notice key.
     */
    public String noticeKey;

    /**
     * Notice target.
     */
    public String noticeTarget;

    /**
     * Notice type.
     */
    public Type noticeType;

    /**
     * Icon url display in notice
     */
    public String iconUrl;

    /**
     * Title of notice
     */
    public String title;

    /**
     * Description of notice
     */
    public String description;

    /**
     * Extra info, for onclick action data
     */
    public String extraInfo;

    /**
     * 邀请实体
     */
    public MemberInviteMqttEntity inviteEntity;

    /**
     * 唯一id
     */
    public String timestamp;

    /**
     * Action data.
     */
    public String actionData;

    /**
     * Home the notice belongs to.
     */
    public String homeId;

    /**
     * Notices made without an invite entity compare equal only to others that also have none.
     */
    public HomeNotice(String key, String target, Type type) {
        this(key, target, type, null, null);
    }

    public HomeNotice(String key, String target, Type type, MemberInviteMqttEntity inviteEntity, String time) {
        noticeKey = key;
        noticeTarget = target;
        noticeType = type;
        this.inviteEntity = inviteEntity;
        this.timestamp = time;
        // The button list is local and discarded; the notice holds no buttons.
        List<NoticeButton> buttonList = new ArrayList<>(10);
    }

    /**
     * JUST override the methods as needed at here.
     *
     * @param other HomeNotice object
     * @return true or false
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The exact-class check means a subclass instance never equals a HomeNotice.
        if (other == null || (HomeNotice.class != other.getClass()) || !(other instanceof HomeNotice)) {
            return false;
        }
        HomeNotice notice = (HomeNotice) other;
        // noticeKey and noticeTarget must be non-null on this side, or equals throws a
        // NullPointerException.
        if (!noticeKey.equals(notice.noticeKey)) {
            return false;
        }
        if (!noticeTarget.equals(notice.noticeTarget)) {
            return false;
        }
        // Invite entities are compared by reference, so two equal-content entities still make
        // notices unequal.
        if (inviteEntity != notice.inviteEntity) {
            return false;
        }
        return noticeType == notice.noticeType;
    }

    @Override
    public int hashCode() {
        // Only target and key are hashed; that stays consistent with equals because equals also
        // requires both to match.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((noticeTarget == null) ? 0 : noticeTarget.hashCode());
        result = prime * result + ((noticeKey == null) ? 0 : noticeKey.hashCode());
        return result;
    }
}
