/*
 * Replaces the dialog's list with a no-device layout, gives the title a back button that
 * dismisses, and pushes the layout down by a margin derived from the dialog height.
 */
package com.huawei.wisescenario.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;

/**
 * Dialog shown when there is no device to choose.
 */
public class NoDeviceDialog extends GenericUIBaseDialog {
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView4.setLeftDrawable(R.drawable.hiscenario_state_list_drawable_back);
        titleView4.getLeftImageButton().setOnClickListener(this::onCancelClick);
        titleView4.setRightDrawable(-1);
        titleView4.setTitle(R.string.hiscenario_please_choose);
        // The list is hidden because the no-device layout takes its place.
        view.findViewById(R.id.content_recyclerView).setVisibility(View.GONE);
        View noDeviceLayout = LayoutInflater.from(requireContext()).inflate(R.layout.hiscenario_layout_no_device, null);
        setContentView(noDeviceLayout);

        int dpToPx1_5 = ScenarioUtils.dpToPx(72.0F);
        int statusBarHeight = ScenarioUtils.dpToPx(86.0F);
        // top margin is half of what is left of the upper half, never negative
        int multiple = 2;
        // For example, with a 1600 px height and a density where 72 dp is 216 px and 86 dp is 258
        // px, unit is (800 - 216 - 258) / 2 = 163.
        int unit = (getHeight() / multiple - dpToPx1_5 - statusBarHeight) / multiple;
        // Read after setContentView, since inflating with a null root leaves the view without
        // layout params of its own.
        RelativeLayout.LayoutParams layoutParams = FindBugs.cast(noDeviceLayout.getLayoutParams());
        layoutParams.setMargins(0, Math.max(unit, 0), 0, 0);
    }

    private void onCancelClick(View view) {
        dismiss();
    }
}
