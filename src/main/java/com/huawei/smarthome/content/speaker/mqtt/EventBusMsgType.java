package com.huawei.smarthome.content.speaker.mqtt;

/**
 * EventBusMsgType
 *
 */
public class EventBusMsgType {
    /**
     * stop all services
     */
    public static final String ACTION_STOP_SERVICES = "action_stop_services_all";

    /**
     * stop services
     */
    public static final String ACTION_STOP_SERVICES_AILIFE = "action_stop_services";

    /**
     * device data changed
     */
    public static final String DEVICE_DATA_CHANGED = "device_Data_Changed";

    /**
     * device delete
     */
    public static final String DEVICE_DELETED = "device_Deleted";

    /**
     * device status
     */
    public static final String DEVICE_STATUS = "device_Status";

    /**
     * get device from cloud
     */
    public static final String GET_DEVICES_FROM_CLOUD = "get_devices_from_cloud";

    /**
     * notify device when change current device event
     */
    public static final String CHANGE_CURRENT_DEVICE = "changeCurrentDevice";

    /**
     * notify device when speaker list is changed
     */
    public static final String CHANGE_SPEAKER_LIST = "changeSpeakerList";

    /**
     * change current music play status
     */
    public static final String CHANGE_PLAY_STATE = "change_play_state";

    /**
     * reset top play button
     */
    public static final String RESET_PLAY_BUTTON = "resetPlayButton";

    /**
     * Sign record report for speaker.
     */
    public static final String SIGN_RECORD_REPORT_SPEAKER_CLOUD = "sign_record_report_speaker_cloud";

    /**
     * Mini home updates the playing information on the play page.
     */
    public static final String REFRESH_PLAYING_INFO = "refreshPlayingInfo";

    /**
     * app background state changed
     */
    public static final String APP_STATE_ON_BACKGROUND_CHANGED = "app_state_on_background_changed";

    /**
     * Call the small assistant's react homepage to update the status of the devices
     */
    public static final String REFRESH_CURRENT_MUSIC_STATUS = "refreshCurrentMusicStatus";

    /**
     * refresh home dialog volume.
     */
    public static final String REFRESH_HOME_DIALOG_VOLUME = "refresh_home_dialog_volume";

    /**
     * Update the status of the large assistant's react homepage
     */
    public static final String DEFAULT_PLAYING_INFO = "defaultPlayingInfo";

    /**
     * smart speaker sid
     */
    public static final String SID_SMART_SPEAKER = "04";

    /**
     * audio player sid
     */
    public static final String SID_AUDIO_PLAYER = "05";

    /**
     * all devices volume change report
     */
    public static final String VOLUME_CHANGE_REPORT_ALL_DEVICE = "0401";

    /**
     * device name update
     */
    public static final String DEVICE_NAME_CHANGED = "deviceNameUpdated";

    /**
     * device red dot of statement
     */
    public static final String EVENT_RED_DOT_COUNT_MODIFIED = "redDotCountModified";

    /**
     * speaker background quick settings activity on event of keydown.
     */
    public static final String EVENT_VOLUME_KEY_DOWN = "eventVolumeKeyDown";

    /**
     * show volume dialog.
     */
    public static final String EVENT_SHOW_VOLUME_DIALOG = "showVolumeDialog";

    /**
     * return last activity when react native receive the back key event of phone
     */
    public static final String MESSAGE_ON_REACT_NATIVE_BACK = "onReactNativeBack";

    /**
     * react native has started init finished
     */
    public static final String MESSAGE_REACT_NATIVE_INIT_COMPLETED = "initCompleted";

    /**
     * react native activity has been destroyed
     */
    public static final String MESSAGE_ON_REACT_ACTIVITY_DESTROYED = "ReactNativeIsDestroyed";

    /**
     * hwid account login success notification
     */
    public static final String LOGIN_SUCCESS = "30001";

    /**
     * start the specified product
     */
    public static final String SPEAKER_PLUGIN_MAIN_JUMP = "speaker_plugin_main_jump";

    /**
     * device role type
     */
    public static final String SPEAKER_ROLE_TYPE = "1101";

    /**
     * device volume change quick response
     */
    public static final String VOLUME_CHANGE_REPORT = "action_volume_change";

    /**
     * volume already to max.
     */
    public static final String MAX_VOLUME_CHANGE = "1003";

    /**
     * command Response
     */
    public static final String CMMANDRSP = "cmmandRsp";

    /**
     * command response with token
     */
    public static final String CMMANDRSP_TOKEN = "cmmandRsp_Token";

    /**
     * fragment shows on screen
     */
    public static final String FRAGMENT_ONATTACH = "onAttach";

    /**
     * jump to a tab of the music main page
     */
    public static final String MUSIC_MAIN_TAB_JUMP = "MusicMainTabJump";

    /**
     * switch  content paper
     */
    public static final String CONTENT_PAGE_SWITCH = "content_page_switch";

    /**
     * The configuration is complete, and the integration page is notified after successful app configuration acquisition.
     */
    public static final String EVENT_IOT_CONFIG_COMPLETED = "onIotConfigCompleted";

    /**
     * IOT account status change type
     */
    public static final String IOT_LOGIN_CHANGE_AFTER_HILINK_GUIDE = "iot_login_change_after_hilink_guide";

    /**
     * post authorization failed
     */
    public static final String IOT_LOGIN_CHANGE_ST_FAILD = "iot_login_change_st_faild";

    /**
     * trigger speaker content paper stop
     */
    public static final String TRIGGER_SPEAKER_CONTENT_PAPER_STOP = "trigger_speaker_content_paper_stop";

    /**
     * trigger threeinone privacy agreement stop
     */
    public static final String TRIGGER_THREEINONE_PRIVACY_AGREEMENT_STOP =
            "trigger_threeinone_privacy_agreement_stop";

    /**
     * trigger speaker auto update
     */
    public static final String TRIGGER_SPEAKER_AUTO_UPDATE = "trigger_speaker_auto_update";

    /**
     * trigger user experience plan
     */
    public static final String TRIGGER_USER_EXPERIENCE_PLAN = "trigger_user_experience_plan";

    /**
     * entity key
     */
    public static final String ENTITY_KEY = "entity_key";

    /**
     * parameter flag name
     */
    public static final String PARAMETER_FLAG_NAME = "autoUpgrade";

    /**
     * Experiencing parameter flag name.
     */
    public static final String EXPERIENCE_PARAMETER_FLAG_NAME = "switch";

    /**
     * CommandResponse
     */
    public static final class CommandResponse {
        /**
         * error code
         */
        public static final String ERROR_CODE = "errcode";

        /**
         * token of a command response
         */
        public static final String TOKEN = "Token";

        /**
         * down band width
         */
        public static final String DOWN_BAND_WIDTH = "DownBandwidth";
    }

    /**
     * Update offline device events.
     */
    public static final String UPDATE_OFFLINE_DEVICE_EVENT = "UpdateOfflineDeviceEvent";

    /**
     * devices change command.
     */
    public static final String DEVICES_CHANGED = "devices_changed";

    /**
     * Bind kugou info update.
     */
    public static final String UPDATE_KUGOU_BIND_INFO = "update_kugou_bind_info";

    /**
     * Update kugou VIP info.
     */
    public static final String UPDATE_KUGOU_VIP_STATUS = "update_kugou_vip_status";

    /**
     * Update age group setting.
     */
    public static final String UPDATE_AGE_GROUP_SETTING = "update_age_group_setting";
}
