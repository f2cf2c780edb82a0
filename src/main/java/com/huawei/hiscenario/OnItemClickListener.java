package com.huawei.hiscenario;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told of a tap on an item of a list, with its position and the id of what it shows.
 */
public interface OnItemClickListener {
    void onItemClick(RecyclerView parent, View view, int position, long id);
}
