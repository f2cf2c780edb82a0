/*
 * A text watcher for one voice command row. After each edit it finds the row's current position,
 * writes the text into the adapter's item at that position, and checks the holder again. It then
 * asks the adapter to work out whether the whole list is valid. Only afterTextChanged does any
 * work.
 */
package com.huawei.hiscenario;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.wisescenario.fragment.detail.VoiceControlListAdapter;

/**
 * Keeps a voice command row's text in its item, checks the row again and tells the list whether
 * it is still valid.
 */
public class VoiceItemTextWatcher implements TextWatcher {
    public final VoiceControlListAdapter.VoiceItemViewHolder holder;

    public final VoiceControlListAdapter adapter;

    public VoiceItemTextWatcher(VoiceControlListAdapter.VoiceItemViewHolder holder, VoiceControlListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int position = holder.getAdapterPosition();
        // Edits made while the holder has no adapter position are dropped. So are edits where the
        // position is past the end of items, so items.get never goes out of range.
        if (position == RecyclerView.NO_POSITION || position >= adapter.items.size()) {
            return;
        }
        String text = editable.toString();
        adapter.items.get(position).setText(text);
        holder.validateItem(position, text);
        adapter.updateValidity();
    }
}
