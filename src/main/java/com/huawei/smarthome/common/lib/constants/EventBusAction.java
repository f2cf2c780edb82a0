package com.huawei.smarthome.common.lib.constants;

/**
 * EventBus Constant Action
 *
 */
public class EventBusAction {
    /**
     * The Action of manual checking app upgrade.
     */
    public static final String ACTION_APP_NOT_NEW_VERSION = "manual_check_app_version";

    /**
     * The Action of finish checking app upgrade.
     */
    public static final String ACTION_APP_UPGRADE_CHECK_FINISH = "app_check_finish";

    /**
     * The Action of finish refresh.
     */
    public static final String ACTION_REFRESH_FINISHED = "refresh_finished";

    /**
     * The Action of running into hilink main activity.
     */
    public static final String ACTION_TO_HILINK_MAIN_ACTIVITY = "action_to_hilink_main_activity";

    /**
     * The Action of display unbelivable network view.
     */
    public static final String ACTION_PING_FAILED = "action_ping_failed";

    /**
     * The Action of hide unbelivable network view.
     */
    public static final String ACTION_PING_SUCCESS = "action_ping_success";

    /**
     * The Action of running into hilink main activity from short cut.
     */
    public static final String ACTION_TO_HILINK_MAIN_FROM_SHORTCUT = "action_to_hilink_main_activity_from_short_cut";

    /**
     * The Action of running into the home router page from short cut.
     */
    public static final String ACTION_TO_ROUTER_FROM_SHORTCUT = "shortcut_action_to_HomeRouterFragmentViewByH5";

    /**
     * The action of killing all processes.
     */
    public static final String ACTION_KILL_ALL_PROCESS = "action_kill_all_process";

    /**
     * The action of running into the home router page from H5.
     */
    public static final String ACTION_TO_HOME_ROUTER_FRAGMENT_BY_H5 = "action_to_HomeRouterFragmentViewByH5";

    /**
     * The action of refresh router speed text.
     */
    public static final String ACTIRON_HILINK_ROUTER_SPEED = "actiron_hilink_router_speed";

    /**
     * The action of refreshing the router.
     */
    public static final String ACTION_REFRESH_ROUTER = "action_refresh_router";

    /**
     * The action of login plane connection error.
     */
    public static final String LOGIN_PING_FAILED = "login_ping_failed";

    /**
     * The action of login plane connection success.
     */
    public static final String LOGIN_PING_SUCCESS = "login_ping_success";

    /**
     * The action of startHiLink and refresh AutoScanService mServiceIntent
     */
    public static final String START_AUTO_SCAN_SERVICE = "start_auto_scan_service";

    /**
     * The action of unbind AutoScanService
     */
    public static final String ACTION_UNBIND_AUTO_SCAN_SERVICE = "action_unbind_auto_san_device";

    /**
     * The action of the speaker plug-in going to the main home page.
     */
    public static final String SPEAKER_PLUGIN_ACTION_MAINHOME = "speaker_plugin_action_mainhome";

    /**
     * The app installation package has been downloaded.
     */
    public static final String ACTION_APP_DOWNLOAD_SUCCESS = "app_download_success";

    /**
     * The broadcast message is that the app has a new version.
     */
    public static final String ACTION_APP_HAS_NEW_VERSION = "app_version";

    /**
     * The broadcast message is that a plug-in has a new version.
     */
    public static final String ACTION_PLUGIN_HAS_NEW_VERSION = "plugin_version";

    /**
     * The constants of hilink new version is found, it will display reddot on router.
     */
    public static final String ACTION_DEVICE_HAS_NEW_VERSION = "action_show_reddot";

    /**
     * The constants of MBB hilink new version is found.
     */
    public static final String ACTION_MBB_DEVICE_HAS_NEW_VERSION = "action_show_mbb_reddot";

    /**
     * the action of no new version
     */
    public static final String ACTION_DEVICE_NO_NEW_VERSION = "action_hide_reddot";

    /**
     * hilinksvc apk download
     */
    public static final String ACTION_HILINKSVC_DOWNLOAD_SUCCESS = "hilinksvc_download_success";

    /**
     * The broadcast message is that the hilinksvc apk has a new version.
     */
    public static final String ACTION_HILINKSVC_HAS_NEW_VERSION = "hilinksvc_version";

    /**
     * The broadcast message is to show hilink download dialog.
     */
    public static final String ACTION_DOWNLOAD_HILINK_DIALOG = "action_download_hilink_dialog";

    /**
     * The broadcast message is to kill the single instance.
     */
    public static final String ACTION_KILL_SINGLE_INSTANCE = "ACTION_KILL_SINGLE_INSTANCE";

    /**
     * 在创建三合一时通知已有的AI音响，用户已授予内容提示音响数据存储音乐的隐私协议授权
     */
    public static final String TRIGGER_SPEAKER_CONTENT_PAPER_STOP = "trigger_speaker_content_paper_stop";

    /**
     * 在创建三合一时通知已有的AI音响，用户已授予内容提示音响数据存储音乐的隐私协议授权
     */
    public static final String TRIGGER_THREEINONE_PRIVACY_AGREEMENT_STOP = "trigger_threeinone_privacy_agreement_stop";

    /**
     * The broadcast message is to show the new feature dialog.
     */
    public static final String SHOW_NEW_FEATURE_DIALOG = "show_new_feature_dialog";

    /**
     * show security delete phone
     */
    public static final String SECURITY_DELETE_DEVICES = "Security_DeleteDevices";

    /**
     * LogUpload end.
     */
    public static final String LOG_UPLOAD_END = "log_upload_end";

    /**
     * Start printing the profile log.
     */
    public static final String ACTION_LOG_PRINT_PROFILE_START = "action_log_print_profile_start";

    /**
     * Print the failed profile log.
     */
    public static final String ACTION_LOG_PRINT_PROFILE_FAIL = "action_log_print_profile_fail";

    /**
     * Start printing the bridge profile log.
     */
    public static final String ACTION_LOG_PRINT_PROFILE_BRIDGE_START = "action_log_print_profile_bridge_start";

    /**
     * App upgrades and domain names change
     */
    public static final String ACTION_APP_DOMAINS_MISS = "domain_missed";

    /**
     * app upgrades and domain changes
     */
    public static final String ACTION_KNOWLEDGE_DOMAINS_MISS = "knowledge_domain_missed";

    /**
     * TITLE_DEVICE_BLE_NATIVE_BAR_VISIBILITY
     */
    public static final String TITLE_DEVICE_BLE_NATIVE_BAR_VISIBILITY = "ble_device_native_title_bar_is_visible";

    /**
     * DEVICE_BLE_NATIVE_BAR_NAME_VISIBILITY
     */
    public static final String DEVICE_BLE_NATIVE_BAR_NAME_VISIBILITY = "ble_device_native_title_bar_name_is_visible";

    /**
     * BLE_MODIFY_TITLE_BAR
     */
    public static final String BLE_MODIFY_TITLE_BAR = "BLE_MODIFY_TITLE_BAR";

    /**
     * FINISH_DEVICE_BLE_CURRENT_ACTIVIY
     */
    public static final String FINISH_DEVICE_BLE_CURRENT_ACTIVIY = "device_ble_setting_activity_finish";

    /**
     * FINISH_DEVICE_BLE_ACTIVIY
     */
    public static final String FINISH_DEVICE_BLE_ACTIVIY_TO_MAIN = "device_ble_setting_activity_finish_to_main";

    /**
     * BLE_SETTING_BUTTON_VISIBLE
     */
    public static final String BLE_SETTING_BUTTON_VISIBLE = "ble_setting_button_visible";

    /**
     * DEVICE_BLE_CHANGE_TITLE_STYLE
     */
    public static final String DEVICE_BLE_CHANGE_TITLE_STYLE = "device_ble_change_title_style";

    /**
     * DEVICE_BLE_INNER_H5_GO_BACK
     */
    public static final String DEVICE_BLE_INNER_H5_GO_BACK = "ble_device_inner_h5_is_h5_back";

    /**
     * DEVICE_BLE_BACK_ACTIVITY
     */
    public static final String DEVICE_BLE_BACK_ACTIVITY = "device_ble_activity_back";

    /**
     * DEVICE_INFO_REFRESH
     */
    public static final String DEVICE_INFO_REFRESH = "deviceinfo_refresh";

    /**
     * refresh drop down button
     */
    public static final String SHOW_DROW_DOWN_BUTTON = "refresh_drop_down_btn";

    /**
     * BLE_DEVICE_OPEN_SETTING_ACTIVITY
     */
    public static final String JUMP_TO_DEVICE_SETTING_ACTIVITY = "com.huawei.smarthome.deviceSettingActivity";

    /**
     * BLE_DEVICE_OPEN_BLE_UPGRADE_ACTIVITY
     */
    public static final String JUMP_TO_DEVICE_BLE_UPGRADE_ACTIVITY = "com.huawei.smarthome.deviceBleUpgradeActivity";

    /**
     * JUMP_TO_DEVICE_INFO_SHARE_ACTIVITY
     */
    public static final String JUMP_TO_DEVICE_INFO_SHARE_ACTIVITY = "com.huawei.smarthome.DeviceInfoShareActivity";

    /**
     * Delete the device feed.
     */
    public static final String ACTION_DEL_DEVICE_FEED = "action_del_device_feed";

    /**
     * The broadcast message is to show feeds after feed download.
     */
    public static final String ACTION_DOWNLOAD_DEVICE_FEED_SUCCESS = "action_download_device_feed_success";

    /**
     * The broadcast message is to show discovered device view when click DISCOVERED DEVICE area.
     */
    public static final String ACTION_CLICK_DISCOVERED_DEVICE = "action_click_discovered_device";

    /**
     * The broadcast message is to clear the device control time out tip.
     */
    public static final String ACTION_CLEAR_DEVICE_CONTROL_TIME_OUT_TIP = "action_clear_device_control_time_out_tip";

    /**
     * The message indicating that the device profile is being downloaded.
     */
    public static final String ACTION_DOWNLOAD_DEVICE_PROFILE = "ACTION_DOWNLOAD_DEVICE_PROFILE";

    /**
     * The message indicating that the device profile download failed.
     */
    public static final String ACTION_DOWNLOAD_DEVICE_PROFILE_FAIL = "action_download_device_profile_fail";

    /**
     * The message indicating that the ifttt info has been downloaded.
     */
    public static final String ACTION_DOWNLOAD_IFTTT_INFO_SUCCESS = "action_download_ifttt_info_success";

    /**
     * The message that triggers speaker auto update.
     */
    public static final String TRIGGER_SPEAKER_AUTO_UPDATE = "trigger_speaker_auto_update";

    /**
     * The message that triggers the acquisition and reporting of point sign-in records.
     */
    public static final String SIGN_RECORD_REPORT_SPEAKER_CLOUD = "sign_record_report_speaker_cloud";
    /**
     * The message that triggers the user experience plan.
     */
    public static final String TRIGGER_USER_EXPERIENCE_PLAN = "trigger_user_experience_plan";

    /**
     * The user clicked accept.
     */
    public static final String ACTION_USER_CLICK_ACCEPTS = "user_click_accepts";

    /**
     * 定时器点击了"结束"按钮的消息
     */
    public static final String END_TOMATO_CLOCK_CALLBACK = "END_TOMATO_CLOCK_CALLBACK";

    /**
     * user click user guide close button.
     */
    public static final String ACTION_USER_GUIDE_CLOSE = "user_guide_close";

    /**
     * preload done, need save default scene of server.
     */
    public static final String ACTION_PRELOAD_SERVER_SCENE_DONE = "preload_done";

    /**
     * A response returned a login error.
     */
    public static final String ACTION_RESPONSE_WITH_LOGIN_ERROR = "response_with_login_error";

    /**
     * Config MPS is over.
     */
    public static final String CONFIG_MPS_OVER = "config_mps_over";

    /**
     * Stop services.
     */
    public static final String SPEAKER_ACTION_STOP_SERVICES = "action_stop_services";

    /**
     * IoT cloud login failed.
     */
    public static final String MQTT_CLOUD_LOGIN_FAIL = "iot_cloud_login_fail";

    /**
     * IoT cloud login succeeded.
     */
    public static final String MQTT_CLOUD_LOGIN_SUCCESS = "iot_cloud_login_success";

    /**
     * The NPS result has been submitted and the page can be closed.
     */
    public static final String NPS_SUBMIT_FINISH = "nps_submit_finish";

    /**
     * Show the create stereo dialog.
     */
    public static final String SHOW_CREATE_STEREO_DIALOG = "show_create_stereo_dialog";

    /**
     * Event of displaying strategy device dialog box
     */
    public static final String SHOW_POLICY_DEIVCE_DIALOG = "show_policy_deivce_dialog";

    /**
     * Event of displaying the dialog box for a device that cannot be configured.
     */
    public static final String SHOW_DO_NOT_CONFIG_DEIVCE_DIALOG = "show_do_not_config_device_dialog";

    /**
     * The message for displaying the device group guide dialog box.
     */
    public static final String SHOW_DEVICE_GROUP_GUIDE_DIALOG = "show_device_group_guide_dialog";

    /**
     * Directly jump to the homepage event.
     */
    public static final String SPEAKER_PLUGIN_MAIN_JUMP = "speaker_plugin_main_jump";
}
