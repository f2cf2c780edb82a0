package com.huawei.hichain.openapi;

public final class R {
    /**
     * Constants related to attribute resources
     */
    
    public static final class attr {
        /**
         * HuaweiIdAuthButton_hwid_button_theme
         */
        public static final int hwid_button_theme = 2130969528;
        /**
         * HuaweiIdAuthButton_hwid_color_policy
         */
        public static final int hwid_color_policy = 2130969529;
        /**
         * HuaweiIdAuthButton_hwid_corner_radius
         */
        public static final int hwid_corner_radius = 2130969530;
    
    }

    /**
     * Constants related to the color resources
     */
    
    public static final class color {
        /**
         * upsdk_color_gray_1
         */
        public static final int upsdk_color_gray_1 = 2131101807;
        /**
         * upsdk_color_gray_10
         */
        public static final int upsdk_color_gray_10 = 2131101808;
        /**
         * upsdk_color_gray_7
         */
        public static final int upsdk_color_gray_7 = 2131101809;

        public static final int hwid_auth_button_color_black = 2131101056;
        public static final int hwid_auth_button_color_blue = 2131101057;
        public static final int hwid_auth_button_color_border = 2131101058;
        public static final int hwid_auth_button_color_gray = 2131101059;
        public static final int hwid_auth_button_color_red = 2131101060;
        public static final int hwid_auth_button_color_text_black = 2131101061;
        public static final int hwid_auth_button_color_text_white = 2131101062;
        public static final int hwid_auth_button_color_white = 2131101063;

        public static final int emui_color_gray_1 = 2131100366;
        public static final int emui_color_gray_10 = 2131100367;
        public static final int emui_color_gray_7 = 2131100373;
    
    }

    /**
     * Constants related to the string resources
     */
    
    public static final class string {
        public static final int app_name = 2132017790;

        public static final int hwid_huawei_login_button_text = 2132020167;

        /**
         * upsdk_third_app_dl_cancel_download_prompt_ex
         */
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2132022378;
        /**
         * upsdk_appstore_install
         */
        public static final int upsdk_appstore_install = 2132022363;
        /**
         * upsdk_app_download_info_new
         */
        public static final int upsdk_app_download_info_new = 2132022359;
        /**
         * upsdk_update_check_no_new_version
         */
        public static final int upsdk_update_check_no_new_version = 2132022381;
        /**
         * upsdk_ota_cancel
         */
        public static final int upsdk_ota_cancel = 2132022372;
        /**
         * upsdk_ota_force_cancel_new
         */
        public static final int upsdk_ota_force_cancel_new = 2132022373;
        /**
         * upsdk_ota_notify_updatebtn
         */
        public static final int upsdk_ota_notify_updatebtn = 2132022374;
        /**
         * upsdk_ota_title
         */
        public static final int upsdk_ota_title = 2132022375;
        /**
         * upsdk_no_available_network_prompt_toast
         */
        public static final int upsdk_no_available_network_prompt_toast = 2132022370;
        /**
         * upsdk_getting_message_fail_prompt_toast
         */
        public static final int upsdk_getting_message_fail_prompt_toast = 2132022368;
        /**
         * upsdk_app_download_installing
         */
        public static final int upsdk_app_download_installing = 2132022360;
        /**
         * upsdk_checking_update_prompt
         */
        public static final int upsdk_checking_update_prompt = 2132022365;
        /**
         * upsdk_storage_utils
         */
        public static final int upsdk_storage_utils = 2132022376;
        /**
         * upsdk_third_app_dl_install_failed
         */
        public static final int upsdk_third_app_dl_install_failed = 2132022379;
        /**
         * upsdk_third_app_dl_sure_cancel_download
         */
        public static final int upsdk_third_app_dl_sure_cancel_download = 2132022380;
        /**
         * upsdk_mobile_dld_warn
         */
        public static final int upsdk_mobile_dld_warn = 2132022369;
        /**
         * upsdk_cancel
         */
        public static final int upsdk_cancel = 2132022364;
        /**
         * upsdk_choice_update
         */
        public static final int upsdk_choice_update = 2132022366;
        /**
         * upsdk_detail
         */
        public static final int upsdk_detail = 2132022367;
        /**
         * upsdk_app_version
         */
        public static final int upsdk_app_version = 2132022362;
        /**
         * upsdk_app_size
         */
        public static final int upsdk_app_size = 2132022361;
        /**
         * upsdk_store_url
         */
        public static final int upsdk_store_url = 2132022377;
        /**
         * upsdk_ota_app_name
         */
        public static final int upsdk_ota_app_name = 2132022371;

        public static final int hms_abort = 2132019716;
        public static final int hms_abort_message = 2132019717;
        public static final int hms_bindfaildlg_message = 2132019735;
        public static final int hms_bindfaildlg_title = 2132019736;
        public static final int hms_cancel = 2132019737;
        public static final int hms_check_failure = 2132019738;
        public static final int hms_checking = 2132019739;
        public static final int hms_confirm = 2132019740;
        public static final int hms_download_failure = 2132019745;
        public static final int hms_download_no_space = 2132019746;
        public static final int hms_download_retry = 2132019747;
        public static final int hms_downloading_loading = 2132019748;
        public static final int hms_install = 2132019750;
        public static final int hms_install_message = 2132019751;
        public static final int hms_retry = 2132019757;
        public static final int hms_update = 2132019759;
        public static final int hms_update_continue = 2132019760;
        public static final int hms_update_message = 2132019761;
        public static final int hms_update_message_new = 2132019762;
        public static final int hms_update_nettype = 2132019763;
        public static final int hms_update_title = 2132019764;
    
    }

    /**
     * Constants related to layout resources
     */
    
    public static final class layout {
        /**
         * upsdk_app_dl_progress_dialog
         */
        public static final int upsdk_app_dl_progress_dialog = 2131756743;
        /**
         * upsdk_ota_update_view
         */
        public static final int upsdk_ota_update_view = 2131756744;

        public static final int activity_endisable_service = 2131755146;
        public static final int hms_download_progress = 2131756013;
    
    }

    /**
     * Constants related to dimension resources
     */
    
    public static final class dimen {
        /**
         * upsdk_margin_xs
         */
        public static final int upsdk_margin_xs = 2131167609;
        /**
         * upsdk_master_body_2
         */
        public static final int upsdk_master_body_2 = 2131167610;
        /**
         * upsdk_master_subtitle
         */
        public static final int upsdk_master_subtitle = 2131167611;
        /**
         * upsdk_margin_l
         */
        public static final int upsdk_margin_l = 2131167607;
        /**
         * upsdk_margin_m
         */
        public static final int upsdk_margin_m = 2131167608;
    
    }

    /**
     * Constants related to drawable resources
     */
    
    public static final class drawable {
        /**
         * upsdk_cancel_normal
         */
        public static final int upsdk_cancel_normal = 2131300453;
        /**
         * upsdk_cancel_pressed_bg
         */
        public static final int upsdk_cancel_pressed_bg = 2131300454;
        /**
         * upsdk_third_download_bg
         */
        public static final int upsdk_third_download_bg = 2131300455;
        /**
         * upsdk_cancel_bg
         */
        public static final int upsdk_cancel_bg = 2131300452;

        public static final int hwid_auth_button_background = 2131298047;
        public static final int hwid_auth_button_normal = 2131298048;
        public static final int hwid_auth_button_round_black = 2131298049;
        public static final int hwid_auth_button_round_normal = 2131298050;
        public static final int hwid_auth_button_round_white = 2131298051;
        public static final int hwid_auth_button_white = 2131298052;
    
    }

    /**
     * Constants related to view ID resources
     */
    
    public static final class id {
        /**
         * action
         */
        public static final int action = 2131493014;
        /**
         * appsize_textview
         */
        public static final int appsize_textview = 2131493352;
        /**
         * version_textview
         */
        public static final int version_textview = 2131499680;
        /**
         * size_layout
         */
        public static final int size_layout = 2131498467;
        /**
         * version_layout
         */
        public static final int version_layout = 2131499678;
        /**
         * allsize_textview
         */
        public static final int allsize_textview = 2131493327;
        /**
         * third_app_dl_progressbar
         */
        public static final int third_app_dl_progressbar = 2131498913;
        /**
         * third_app_dl_progress_text
         */
        public static final int third_app_dl_progress_text = 2131498912;
        /**
         * third_app_warn_text
         */
        public static final int third_app_warn_text = 2131498914;
        /**
         * content_layout
         */
        public static final int content_layout = 2131494076;
        /**
         * divider
         */
        public static final int divider = 2131494759;
        /**
         * cancel_imageview
         */
        public static final int cancel_imageview = 2131493754;
        /**
         * content_textview
         */
        public static final int content_textview = 2131494080;
        /**
         * download_info_progress
         */
        public static final int download_info_progress = 2131494795;
        /**
         * scroll_layout
         */
        public static final int scroll_layout = 2131498196;
        /**
         * name_textview
         */
        public static final int name_textview = 2131497243;
        /**
         * name_layout
         */
        public static final int name_layout = 2131497240;
        /**
         * cancel_bg
         */
        public static final int cancel_bg = 2131493751;

        public static final int enable_service_text = 2131494852;
        public static final int hms_message_text = 2131495407;
        public static final int hms_progress_bar = 2131495408;
        public static final int hms_progress_text = 2131495409;

        public static final int hwid_button_theme_full_title = 2131495832;
        public static final int hwid_button_theme_no_title = 2131495833;
        public static final int hwid_color_policy_black = 2131495834;
        public static final int hwid_color_policy_blue = 2131495835;
        public static final int hwid_color_policy_gray = 2131495836;
        public static final int hwid_color_policy_red = 2131495837;
        public static final int hwid_color_policy_white = 2131495838;
        public static final int hwid_color_policy_white_with_border = 2131495839;
        public static final int hwid_corner_radius_large = 2131495840;
        public static final int hwid_corner_radius_medium = 2131495841;
        public static final int hwid_corner_radius_small = 2131495842;
    
    }

    /**
     * Constants related to style resources
     */
    
    public static final class styleable {
        public static final int[] HuaweiIdAuthButton = {attr.hwid_button_theme, attr.hwid_color_policy, attr.hwid_corner_radius};
        public static final int HuaweiIdAuthButton_hwid_button_theme = 0;
        public static final int HuaweiIdAuthButton_hwid_color_policy = 1;
        public static final int HuaweiIdAuthButton_hwid_corner_radius = 2;
    
    }

/**
 * Auto-generated resource class. Defines the global constants.
 * The auto generated static variables cannot be modified manually.
 */
}
