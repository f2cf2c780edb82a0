package com.huawei.ohos.localability;

/**
 * String resource IDs. The permission_list_N names sort as text, so permission_list_10 precedes
 * permission_list_2 in both the listing and the ID order.
 */
public final class R$string {
    public static final int alert_cancel_button = 2132017765;
    public static final int alert_info_1 = 2132017769;
    public static final int alert_info_3 = 2132017770;
    public static final int alert_info_connect = 2132017771;
    public static final int alert_open_button = 2132017772;
    public static final int bundle_size = 2132017967;
    public static final int bundle_version = 2132017968;
    public static final int confirm = 2132018158;
    public static final int download_failed_error_info = 2132018596;
    public static final int emui_text_font_family_medium = 2132018615;
    public static final int emui_text_font_family_regular = 2132018616;
    public static final int found_new_version = 2132018887;
    public static final int load_error = 2132020390;
    public static final int network_connect_1 = 2132020653;
    public static final int network_connect_2 = 2132020654;
    public static final int other_error_info = 2132020868;
    public static final int permission_calender = 2132020901;
    public static final int permission_calllog = 2132020902;
    public static final int permission_camera = 2132020903;
    public static final int permission_contacts = 2132020904;
    public static final int permission_list_1 = 2132020907;
    public static final int permission_list_10 = 2132020908;
    public static final int permission_list_11 = 2132020909;
    public static final int permission_list_2 = 2132020910;
    public static final int permission_list_3 = 2132020911;
    public static final int permission_list_4 = 2132020912;
    public static final int permission_list_5 = 2132020913;
    public static final int permission_list_6 = 2132020914;
    public static final int permission_list_7 = 2132020915;
    public static final int permission_list_8 = 2132020916;
    public static final int permission_list_9 = 2132020917;
    public static final int permission_location = 2132020918;
    public static final int permission_message = 2132020919;
    public static final int permission_mircophone = 2132020920;
    public static final int permission_phone = 2132020925;
    public static final int permission_phone_answer = 2132020926;
    public static final int permission_phone_call = 2132020927;
    public static final int permission_phone_continue = 2132020928;
    public static final int permission_phone_read_info = 2132020929;
    public static final int permission_physical = 2132020931;
    public static final int permission_sensors = 2132020935;
    public static final int permission_storage = 2132020937;
    public static final int permission_voicemail = 2132020939;
    public static final int phone_permission_list_1 = 2132020951;
    public static final int phone_permission_list_2 = 2132020952;
    public static final int phone_permission_list_3 = 2132020953;
    public static final int phone_permission_list_4 = 2132020954;
    public static final int phone_permission_list_5 = 2132020955;
    public static final int update_cancel = 2132022322;
    public static final int update_confirm = 2132022323;
    public static final int update_error = 2132022337;
    public static final int update_user_agreement = 2132022353;
}
