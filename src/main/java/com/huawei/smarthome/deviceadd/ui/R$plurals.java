package com.huawei.smarthome.deviceadd.ui;

/**
 * These ids name plural resources. They resolve through Resources.getQuantityString(id, quantity,
 * args...), and the quantity selects the grammatical form for the current locale.
 */
public final class R$plurals {
    /**
     * The quantity argument only chooses the plural form. For a format like "%d days", the number
     * must also be passed in the format arguments, for example getQuantityString(id, 3, 3), or it
     * will not appear in the text.
     */
    public static final int IDS_plugin_settings_day_numbers = 2131886083;
    public static final int IDS_plugin_settings_hour_numbers = 2131886084;
    public static final int IDS_plugin_settings_minute_numbers = 2131886085;
    /**
     * Gaps in this sequence of ids are normal. No code should compute one plurals id from another
     * by offset.
     */
    public static final int already_choose = 2131886086;
    public static final int bridge_add_sub_finish_binding_tip = 2131886087;
    public static final int day_ago = 2131886089;
    public static final int fiji_pair_device_count = 2131886091;
    public static final int frequent_opration_new = 2131886092;
    public static final int hiscenario_apps_with_number = 2131886093;
    public static final int hiscenario_author_day_before = 2131886094;
    public static final int hiscenario_author_hour_before = 2131886095;
    public static final int hiscenario_author_min_before = 2131886096;
    public static final int hiscenario_count_range = 2131886097;
    public static final int hiscenario_count_range_display = 2131886098;
    public static final int hiscenario_day_range = 2131886099;
    public static final int hiscenario_devices_with_number = 2131886100;
    public static final int hiscenario_hour_range = 2131886101;
    public static final int hiscenario_light_num = 2131886102;
    public static final int hiscenario_minutes_later = 2131886103;
    public static final int hiscenario_minutes_seconds_later = 2131886104;
    public static final int hiscenario_number_of_selected_scenarios = 2131886105;
    public static final int hiscenario_open_door_by_card = 2131886106;
    public static final int hiscenario_open_door_by_face = 2131886107;
    public static final int hiscenario_open_door_by_fingerprint = 2131886108;
    public static final int hiscenario_open_door_by_password = 2131886109;
    public static final int hiscenario_seconds = 2131886110;
    public static final int hiscenario_seconds_later = 2131886111;
    public static final int hiscenario_unlock_more_game = 2131886112;
    public static final int hiscenario_voice_command_num = 2131886113;
    public static final int hisenario_day_unit = 2131886114;
    /**
     * The ago entries (day, hour, month, week, year) are separate resources. Choosing the time
     * unit is the caller's job, since each id only handles pluralisation within its own unit.
     */
    public static final int hour_ago = 2131886118;
    public static final int minute_numbers = 2131886125;
    public static final int minutes = 2131886126;
    public static final int month_ago = 2131886127;
    public static final int mtrl_badge_content_description = 2131886128;
    public static final int page_progress = 2131886129;
    public static final int plurals_common_hour = 2131886130;
    public static final int plurals_common_minute = 2131886131;
    /**
     * The react_native-prefixed names are ordinary plural ids in this class. Any code that builds
     * their names as strings at run time has to match these exact keys, including the existing
     * spellings.
     */
    public static final int plurals_react_native_audioPayment_customPurchaseDescription = 2131886132;
    public static final int plurals_react_native_audioPayment_startBuyDescription = 2131886133;
    public static final int plurals_react_native_audio_payment_behind = 2131886134;
    public static final int plurals_react_native_audio_payment_middle_buy = 2131886135;
    public static final int plurals_react_native_common_Common_HiresSongsCount = 2131886136;
    public static final int plurals_react_native_common_Common_haveVipSongsCount = 2131886137;
    public static final int plurals_react_native_musicBlocklist_addedSingersNumber = 2131886138;
    public static final int plurals_react_native_musicCollection_cancelCellectTips = 2131886139;
    public static final int plurals_react_native_musicCollection_deleteCellectTips = 2131886140;
    public static final int plurals_react_native_musicPlayControl_setStopPlayHourSuc = 2131886141;
    public static final int plurals_react_native_musicPlayControl_setStopPlaySuc = 2131886142;
    public static final int plurals_react_native_musicPlayControl_stopPlayTime = 2131886143;
    public static final int plurals_react_native_purchasesPrograms_allCharter = 2131886144;
    public static final int plurals_react_native_purchasesPrograms_boughtCharter = 2131886145;
    public static final int plurals_react_native_radioMusic_total = 2131886146;
    public static final int plurals_react_native_radioMusic_totalNumber = 2131886147;
    public static final int plurals_react_native_voiceCollection_cancelCellectTips = 2131886148;
    public static final int plurals_react_purchasesPrograms_charter = 2131886149;
    public static final int second_numbers = 2131886158;
    public static final int share_devices_dialog_title_tip1 = 2131886159;
    public static final int shared_select_device_items = 2131886160;
    public static final int smarthome_home_title_member_number = 2131886168;
    /**
     * The normal and offline status plurals have distinct ids. A caller picks one by device state
     * and then supplies the count as the quantity.
     */
    public static final int smarthome_smarthome_device_groupbean_status_normal = 2131886171;
    public static final int smarthome_smarthome_device_groupbean_status_offline = 2131886172;
    public static final int smarthome_use_category_size = 2131886173;
    public static final int star_progress = 2131886175;
    /**
     * Every field is static final and inlined by the compiler, so changing ids without rebuilding
     * dependent code makes those callers resolve the wrong plural resource.
     */
    public static final int total_page = 2131886176;
    public static final int week_ago = 2131886178;
    public static final int year_ago = 2131886179;

}
