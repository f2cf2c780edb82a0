/*
 * Declares thirty constants with no fields or methods, so each value carries only its name and
 * ordinal; ordinals follow declaration order, so inserting a constant mid-list shifts every later
 * ordinal.
 */
package com.huawei.smarthome.content.speaker.domain;

/**
 * 设备服务域名
 *
 */
public enum DomainKeyEnum {
    URL_MUSIC_HOME_PAGE,
    URL_AUDIO,
    URL_BANNER,
    URL_CONFIG,
    SKILL_URL,
    URL_SESSION_DEVICE_ID,
    URL_STEREO_LIST,
    URL_STEREO_INFO,
    URL_KUGOU_BIND_INFO,
    STEREO_URL,
    STEREO_CONFIRM_URL,
    MUSIC_URL,
    VOICE_URL,
    ALARM_BASE_URL,
    GET_AGE_GROUP_URL,
    AUDIO_URL,
    URL_SUB_MUSIC,
    URL_BUY_MUSIC,
    URL_HUAWEI_MUSIC_VIP,
    URL_HUAWEI_USER_PROMOTION,
    URL_POST_INFO,
    URL_POST_CUTOVER,
    HI_LINK,
    URI_AUTHORITY,
    QUICK_LOGIN_URL,
    DEFAULT_URL,
    URL_DEVICE,
    PICTURE_URL,
    DIRECT_URL,
    AILIFE_URL_SESSION
}
