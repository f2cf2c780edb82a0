/*
 * Binds a list of location strings to rows that each show the text and a radio button, checking
 * the one row whose string equals deviceLocation. Each bind attaches a row click handler that
 * passes the row's radio button, location and clicked view to onRadioClicked.
 */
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

public class DeviceSelectEventAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Location that counts as selected; when null or empty no row is checked, and a change only
     * shows after rows are bound again.
     */
    public String deviceLocation;

    private void onRadioClicked(RadioButton radioButton, String location, View view) {
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder baseViewHolder, String location) {
        TextView textView = (HwTextView) baseViewHolder.getView(R.id.tv_device_event_item);
        RelativeLayout relativeLayout = (RelativeLayout) baseViewHolder.getView(R.id.relativeLayout_event);
        RadioButton radioButton = (RadioButton) baseViewHolder.getView(R.id.radio_event);
        if (!TextUtils.isEmpty(location)) {
            textView.setText(location);
        } else {
            textView.setText("");
        }
        boolean isSelected = false;
        if (!TextUtils.isEmpty(this.deviceLocation) && this.deviceLocation.equals(location)) {
            isSelected = true;
        }
        radioButton.setChecked(isSelected);
        relativeLayout.setOnClickListener(view -> onRadioClicked(radioButton, location, view));
    }

    protected DeviceSelectEventAdapter() {
        super(0);
    }
}
