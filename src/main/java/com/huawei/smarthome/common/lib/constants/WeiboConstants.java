/*
 * Holds the Weibo app key and the permission scope requested for third-party login.
 */
package com.huawei.smarthome.common.lib.constants;

/**
 * 第三方登录微博
 *
 */
public class WeiboConstants {
    public static final String APP_IDENTIFIER = "YOUR_WEIBO_APP_KEY";
    /**
     * All scopes are kept as one comma-separated string with no spaces.
     */
    public static final String SCOPE =
        "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";
}
