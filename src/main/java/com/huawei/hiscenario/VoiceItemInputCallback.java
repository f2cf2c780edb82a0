package com.huawei.hiscenario;

import com.huawei.wisescenario.fragment.detail.VoiceControlListAdapter;

/**
 * Ties the length filter of a voice command row to the row, so the filter can mark the row's
 * invalid-character error.
 */
public class VoiceItemInputCallback implements LengthLimitFilter.ViewHolderHost {
    public final VoiceControlListAdapter.VoiceItemViewHolder viewHolder;

    /**
     * The adapter argument is accepted but not kept; only the holder is used.
     */
    public VoiceItemInputCallback(VoiceControlListAdapter.VoiceItemViewHolder viewHolder,
        VoiceControlListAdapter adapter) {
        this.viewHolder = viewHolder;
    }
}
