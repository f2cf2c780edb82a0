/*
 * Inert placeholder row of item type EMPTY_SNAPSHOT that can only be built inside a radio group.
 * It binds no views, ignores clicks and saves or restores no state, and when shown it only makes
 * the list background transparent.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;

public class UIEmptySnapshot extends UIDlgItem {
    public UIEmptySnapshot(UIRadioGroup uiRadioGroup) {
        super(uiRadioGroup);
    }

    @Override
    public int getItemType() {
        return UIListMetaInfo.EMPTY_SNAPSHOT;
    }

    @Override
    public void onUpdateUI(BaseViewHolder baseViewHolder) {
    }

    @Override
    public void onChildClick(@NonNull View view) {
    }

    @Override
    public void onUpdateUIWrapper(BaseViewHolder baseViewHolder) {
        super.onUpdateUIWrapper(baseViewHolder);
    }

    @Override
    public void onShowBackground(RecyclerView recyclerView) {
        setBgTransparent(recyclerView);
    }

    @Override
    public void saveState(JsonObject jsonObject) {

    }

    @Override
    public void loadState(JsonObject jsonObject) {

    }
}
