/*
 * Maps each dialog item type key to a row layout and lets every UIListMetaInfo item bind its own
 * row. The constructor registers the same 27 keys, 0 through 26, from one of two sets chosen once
 * by AppSignatureUtils.isLargeFontScale(). The large-font set swaps in _big layouts for keys 0, 1,
 * 2, 11, 12, 19 and 20 and keeps the standard layouts for the rest. Binding is handed entirely to
 * the item, so the adapter holds no per-row state.
 */
package com.huawei.wisescenario.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.AppSignatureUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.dialog.smarthome.bean.UIListMetaInfo;

import java.util.List;

public class DialogListAdapter extends BaseMultiItemQuickAdapter<UIListMetaInfo, BaseViewHolder> {
    /**
     * The list is passed straight to the base adapter, which looks up each item's layout by the
     * type key the item reports.
     */
    public DialogListAdapter(@Nullable List<UIListMetaInfo> list) {
        super(list);
        // The font-scale check runs only here, so a scale change after construction does not
        // switch layouts for this adapter instance.
        if (AppSignatureUtils.isLargeFontScale()) {
            addItemType(1, R.layout.hiscenario_dialog_general_single_choice_big);
            addItemType(2, R.layout.hiscenario_dialog_general_multiple_choice_big);
            addItemType(11, R.layout.hiscenario_dialog_general_switch_big);
            addItemType(12, R.layout.hiscenario_dialog_general_inner_more_choice_big);
            addItemType(19, R.layout.hiscenario_dialog_general_single_choice_with_img_big);
            addItemType(20, R.layout.hiscenario_dialog_general_multiple_choice_w_img_big);
            addItemType(0, R.layout.hiscenario_dialog_general_more_choice_big);
            // From key 4 on, this branch reuses the standard layouts; only the choice, switch and
            // inner-choice rows have _big variants.
            addItemType(4, R.layout.hiscenario_dialog_general_color_picker_view);
            addItemType(3, R.layout.hiscenario_dialog_general_time_picker_view);
            addItemType(5, R.layout.hiscenario_dialog_general_time_length_picker_view);
            addItemType(25, R.layout.hiscenario_dialog_general_time_second_picker_view);
            addItemType(6, R.layout.hiscenario_dialog_general_temperature_picker_view);
            addItemType(7, R.layout.hiscenario_dialog_general_seekbar_view);
            addItemType(8, R.layout.hiscenario_dialog_general_date_picker_view);
            addItemType(9, R.layout.hiscenario_dialog_general_monthly_picker_view);
            addItemType(10, R.layout.hiscenario_dialog_general_yearly_picker_view);
            addItemType(13, R.layout.hiscenario_dialog_general_color_temperature_picker_view);
            addItemType(14, R.layout.hiscenario_dialog_add_more);
            addItemType(15, R.layout.hiscenario_dialog_general_brightness_view);
            addItemType(16, R.layout.hiscenario_dialog_general_normalized_time);
            addItemType(17, R.layout.hiscenario_dialog_general_divider);
            addItemType(21, R.layout.hiscenario_dialog_empty_lock_user);
            addItemType(22, R.layout.hiscenario_dialog_general_count_range_picker_view);
            addItemType(23, R.layout.hiscenario_dialog_empty_shot);
            addItemType(18, R.layout.hiscenario_dialog_general_more_choice_with_color_drawable);
            addItemType(24, R.layout.hiscenario_dialog_check_box_group_device_house);
            addItemType(26, R.layout.hiscenario_dialog_radio_button_house_tittle);
            // Returning here keeps the standard registrations below from running; the base adapter
            // stores one layout per key, so they would otherwise replace every large-font layout
            // just set.
            return;
        }
        // Standard-size set: the same keys as the large-font branch, with the non-_big layouts for
        // keys 0, 1, 2, 11, 12, 19 and 20.
        addItemType(1, R.layout.hiscenario_dialog_general_single_choice);
        addItemType(2, R.layout.hiscenario_dialog_general_multiple_choice);
        addItemType(0, R.layout.hiscenario_dialog_general_more_choice);
        addItemType(4, R.layout.hiscenario_dialog_general_color_picker_view);
        addItemType(3, R.layout.hiscenario_dialog_general_time_picker_view);
        addItemType(5, R.layout.hiscenario_dialog_general_time_length_picker_view);
        addItemType(6, R.layout.hiscenario_dialog_general_temperature_picker_view);
        addItemType(7, R.layout.hiscenario_dialog_general_seekbar_view);
        addItemType(8, R.layout.hiscenario_dialog_general_date_picker_view);
        addItemType(9, R.layout.hiscenario_dialog_general_monthly_picker_view);
        addItemType(10, R.layout.hiscenario_dialog_general_yearly_picker_view);
        addItemType(11, R.layout.hiscenario_dialog_general_switch);
        addItemType(12, R.layout.hiscenario_dialog_general_inner_more_choice);
        addItemType(13, R.layout.hiscenario_dialog_general_color_temperature_picker_view);
        addItemType(14, R.layout.hiscenario_dialog_add_more);
        addItemType(15, R.layout.hiscenario_dialog_general_brightness_view);
        addItemType(16, R.layout.hiscenario_dialog_general_normalized_time);
        addItemType(17, R.layout.hiscenario_dialog_general_divider);
        addItemType(18, R.layout.hiscenario_dialog_general_more_choice_with_color_drawable);
        addItemType(19, R.layout.hiscenario_dialog_general_single_choice_with_img);
        addItemType(20, R.layout.hiscenario_dialog_general_multiple_choice_w_img);
        addItemType(21, R.layout.hiscenario_dialog_empty_lock_user);
        addItemType(22, R.layout.hiscenario_dialog_general_count_range_picker_view);
        addItemType(23, R.layout.hiscenario_dialog_empty_shot);
        addItemType(24, R.layout.hiscenario_dialog_check_box_group_device_house);
        addItemType(25, R.layout.hiscenario_dialog_general_time_second_picker_view);
        addItemType(26, R.layout.hiscenario_dialog_radio_button_house_tittle);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, UIListMetaInfo uIListMetaInfo) {
        // Each item updates its own row through onUpdateUIWrapper, so how a row type looks and
        // behaves lives in the item object, not here; the item must be non-null for this call.
        uIListMetaInfo.onUpdateUIWrapper(baseViewHolder);
    }
}
