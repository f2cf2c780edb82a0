package com.huawei.wisescenario.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwtextview.widget.HwTextView;

/**
 * Adapter for a single-choice list of strings; the row equal to deviceLocation shows as checked.
 */
public class DeviceSelectEventAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The string that is shown as selected. If it is null or empty, no row is checked.
     */
    public String deviceLocation;

    private void onRadioClicked(RadioButton radioButton, String str, View view) {
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder baseViewHolder, String str) {
        TextView textView = (HwTextView) baseViewHolder.getView(R.id.tv_device_event_item);
        RelativeLayout relativeLayout = (RelativeLayout) baseViewHolder.getView(R.id.relativeLayout_event);
        RadioButton radioButton = (RadioButton) baseViewHolder.getView(R.id.radio_event);
        if (!TextUtils.isEmpty(str)) {
            textView.setText(str);
        } else {
            textView.setText("");
        }
        boolean z = false;
        // An empty deviceLocation never matches, so an empty item cannot be checked by accident.
        if (!TextUtils.isEmpty(this.deviceLocation) && this.deviceLocation.equals(str)) {
            z = true;
        }
        // The checked state is set on every bind, so a recycled row does not keep the previous
        // row's state.
        radioButton.setChecked(z);
        // The whole row is clickable, not only the radio button.
        relativeLayout.setOnClickListener(view -> onRadioClicked(radioButton, str, view));
    }

    protected DeviceSelectEventAdapter() {
        super(0);
    }
}
