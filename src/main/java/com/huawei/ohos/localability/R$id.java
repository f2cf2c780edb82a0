package com.huawei.ohos.localability;

/**
 * View and enum-value IDs. Entries such as fast, slow, normal, filledRing, noRing and tickRing
 * share this ID space with the view IDs.
 */
public final class R$id {
    public static final int button_cancel = 2131493714;
    public static final int button_error_cancel = 2131493719;
    public static final int button_error_confirm = 2131493720;
    public static final int button_open = 2131493730;
    public static final int changeSizeFirst = 2131493860;
    public static final int confirm_button_progress = 2131494031;
    public static final int constraint_dialog_icon = 2131494063;
    public static final int dialog_description = 2131494698;
    public static final int dialog_error_icon = 2131494705;
    public static final int dialog_error_layout = 2131494706;
    public static final int dialog_error_reason = 2131494707;
    public static final int dialog_error_text = 2131494708;
    public static final int dialog_icon = 2131494713;
    public static final int dialog_outer_layout = 2131494732;
    public static final int dialog_tapped_layout = 2131494735;
    public static final int dialog_title = 2131494736;
    public static final int dialog_update_remind_layout = 2131494745;
    public static final int fast = 2131495039;
    public static final int filledRing = 2131495081;
    public static final int noRing = 2131497310;
    public static final int normal = 2131497358;
    public static final int open_button_progress = 2131497444;
    public static final int slow = 2131498484;
    public static final int text_bundle_name = 2131498884;
    public static final int text_bundle_size_label = 2131498885;
    public static final int text_bundle_version_label = 2131498886;
    public static final int text_update_user_agreement = 2131498898;
    public static final int tickRing = 2131498966;
    public static final int wait_dialog_title = 2131499747;
    public static final int waiting_layout = 2131499750;
    public static final int wrapFirst = 2131499868;
}
