/*
 * Links the voice command list's adapter callbacks to the dialog's list and voice button. Adding a
 * command scrolls the list to the end. Removing one revalidates the other visible rows. A validity
 * change enables or disables the voice button.
 */
package com.huawei.hiscenario;

import android.os.Handler;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.wisescenario.dialog.VoiceControlDialog;
import com.huawei.wisescenario.fragment.detail.VoiceControlListAdapter;

public class VoiceControlDialogListener implements VoiceControlListAdapter.Callback2 {
    public final VoiceControlDialog dialog;
    public final HwRecyclerView recyclerView;
    public final ImageButton voiceButton;

    public VoiceControlDialogListener(VoiceControlDialog dialog, ImageButton voiceButton,
            HwRecyclerView recyclerView) {
        this.dialog = dialog;
        this.voiceButton = voiceButton;
        this.recyclerView = recyclerView;
    }

    private void smoothScrollToLast(HwRecyclerView hwRecyclerView) {
        // The target position is the command count, read when the scroll runs.
        hwRecyclerView.smoothScrollToPosition(dialog.commandItems.size());
    }

    @Override
    public void onAddRequested() {
        // Posting to a Handler on the current thread's looper defers the scroll until the current
        // message has finished.
        Handler handler = new Handler();
        handler.post(() -> smoothScrollToLast(recyclerView));
    }

    @Override
    public void onItemRemoved(int index) {
        // Revalidates every visible row except the one at index; holders not currently bound
        // are skipped.
        for (int i = 0; i < dialog.commandItems.size(); i++) {
            if (i == index) {
                continue;
            }
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
            if (viewHolder instanceof VoiceControlListAdapter.VoiceItemViewHolder) {
                VoiceControlListAdapter.VoiceItemViewHolder itemHolder =
                        (VoiceControlListAdapter.VoiceItemViewHolder) viewHolder;
                // Each remaining row is revalidated with its current text, since a removal can
                // change whether the other rows are valid.
                itemHolder.validateItem(i, dialog.commandItems.get(i).getText());
            }
        }
    }

    @Override
    public void onValidityChanged(boolean status) {
        // A true status disables the button and dims it to 38% alpha; false enables it at full
        // opacity.
        if (status) {
            voiceButton.setEnabled(false);
            voiceButton.setAlpha(0.38F);
        } else {
            voiceButton.setEnabled(true);
            voiceButton.setAlpha(1F);
        }
    }
}
