/*
 * Subscribes one listener to a fixed list of event names in a single EventBus.register call,
 * passing the mode constant 2. The listener gets only the names listed here, so it must branch on
 * each name it handles. Any new name the main page should react to has to be added to this list.
 */
package cafebabe;

/**
 * Registers the main page's event listener for the events it handles on the main thread.
 */
public class EventRegistrar {
    /**
     * Mode value handed to EventBus.register for every name below.
     */
    private static final int MAIN_THREAD = 2;

    /**
     * Only the static method is used, so there are no instances.
     */
    private EventRegistrar() {
    }

    public static void registerMainEvents(EventBus.EventListener2 listener) {
        // Each name must match the string used when the event is posted, character for character,
        // or the listener will not receive it.
        EventBus.register(listener, MAIN_THREAD, "action_download_hilink_dialog", "action_to_hilink_main_activity",
            "action_to_HomeRouterFragmentViewByH5",
            "action_unbind_auto_san_device", "child_account_login", "config_mps_over", "device_new_plugin",
            "device_plugin_install_status", "device_widget_refresh", "dismiss_dialog_when_hw_account_logout",
            "domain_missed", "download_plugin", "download_plugin_object", "grs_select_account_is_not_the_desired",
            "hilink_login_state_changed", "hms_account_switch", "hms_and_select_area_disagree",
            "hms_client_bind_fail", "hms_service_missing", "hw_account_open_id", "jump_device_guide_page",
            "jump_to_mine_fragment", "jump_to_public_survey", "jump_to_scenario_discovery",
            "jump_to_scenario_mine_fragment", "jump_to_scene_mine_fragment", "jump_to_scene_recommend_fragment",
            "jump_to_vmall_fragment", "knowledge_domain_missed", "login_end_dismiss_dialog",
            "plugin_code_status_download_error", "plugin_info_changed_check", "plugin_info_device_download_changed",
            "re_show_privacy_agreement", "refresh_third_red_dot_show", "register_country_code_is_empty",
            "set_home_wallpaper", "show_device_group_guide_dialog", "show_do_not_config_device_dialog",
            "show_new_feature_dialog", "show_other_hilink_dialog", "show_policy_deivce_dialog",
            "speaker_plugin_action_mainhome", "start_auto_scan_service", "app_version", "hilinksvc_version",
            "manual_check_app_version", "plugin_version", "app_download_success", "hilinksvc_download_success",
            "action_show_reddot", "action_hide_reddot");
    }
}
