/*
 * Connects a length limit filter to a voice item holder: reaching the limit adds error code 1 to
 * the holder, and returning within it removes that code.
 */
package com.huawei.hiscenario;

import com.huawei.wisescenario.fragment.detail.VoiceControlListAdapter;

public class VoiceItemActionListener implements LengthLimitFilter.LengthListener {
    public final VoiceControlListAdapter.VoiceItemViewHolder holder;

    public VoiceItemActionListener(VoiceControlListAdapter.VoiceItemViewHolder holder, VoiceControlListAdapter adapter) {
        this.holder = holder;
    }

    @Override
    public void onLimitReached() {
        holder.addError(1);
    }

    @Override
    public void onWithinLimit() {
        holder.removeError(1);
    }
}
