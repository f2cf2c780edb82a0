package com.huawei.hiscenario;

import android.os.Handler;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.wisescenario.fragment.detail.VoiceControlActivity;
import com.huawei.wisescenario.fragment.detail.VoiceControlListAdapter;

/**
 * Reacts to the voice command list of the voice control page: a new row is scrolled into view,
 * rows are checked again after one is removed, and both confirm buttons are disabled (dimmed to
 * 38%) while the list is not valid.
 */
public class VoiceControlInputListener implements VoiceControlListAdapter.Callback2 {
    public final VoiceControlActivity activity;

    public final ImageButton rightButton;

    public final HwButton nextButton;

    public final HwRecyclerView recyclerView;

    public VoiceControlInputListener(VoiceControlActivity activity, ImageButton rightButton, HwButton nextButton,
        HwRecyclerView recyclerView) {
        this.activity = activity;
        this.rightButton = rightButton;
        this.nextButton = nextButton;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onAddRequested() {
        // Posted so that the scroll runs after the layout of the inserted row.
        new Handler().post(() -> recyclerView.smoothScrollToPosition(
            VoiceControlActivity.getVoiceControlItems(activity).size()));
    }

    @Override
    public void onValidityChanged(boolean state) {
        float alpha = state ? 0.38F : 1F;
        rightButton.setEnabled(!state);
        rightButton.setAlpha(alpha);
        nextButton.setEnabled(!state);
        nextButton.setAlpha(alpha);
    }

    @Override
    public void onItemRemoved(int position) {
        for (int i = 0; i < VoiceControlActivity.getVoiceControlItems(activity).size(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
            if (holder instanceof VoiceControlListAdapter.VoiceItemViewHolder) {
                ((VoiceControlListAdapter.VoiceItemViewHolder) holder)
                    .validateItem(i, VoiceControlActivity.getVoiceControlItems(activity).get(i).getText());
            }
        }
    }
}
