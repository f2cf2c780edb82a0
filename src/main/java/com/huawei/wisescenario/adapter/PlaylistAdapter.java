/*
 * Binds KeyVal entries to rows showing the value text and a radio button checked from the entry's
 * isSelected flag.
 */
package com.huawei.wisescenario.adapter;

import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.recyclerview.KeyVal;

public class PlaylistAdapter extends BaseQuickAdapter<KeyVal, BaseViewHolder> {
    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, @Nullable KeyVal keyVal) {
        // A null entry leaves the recycled row's text and radio state exactly as the previous bind
        // left them.
        if (keyVal != null) {
            // Only the value is displayed; the key is not used in binding.
            baseViewHolder.setText(R.id.tv_name, keyVal.getValue());
            RadioButton radioButton = (RadioButton) baseViewHolder.getView(R.id.radioButton);
            // If isSelected is null, the radio button is shown unchecked so a recycled view does not
            // keep its previous state.
            if (keyVal.getIsSelected() != null) {
                radioButton.setChecked(keyVal.getIsSelected().booleanValue());
            } else {
                radioButton.setChecked(false);
            }
        }
    }

    protected PlaylistAdapter() {
        super(0);
    }
}
