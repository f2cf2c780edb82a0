/*
 * Binds MusicBean entries to rows that show a name, the album text and a radio button checked from
 * the bean's selected flag.
 */
package com.huawei.wisescenario.musiclight.adapter;

import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.musiclight.bean.MusicBean;

import java.util.List;

/**
 * 音乐选择适配器
 */
public class MusicSelAdapter extends BaseQuickAdapter<MusicBean, BaseViewHolder> {

    public MusicSelAdapter(List<MusicBean> data) {
        super(R.layout.hiscenario_dialog_general_music_choose, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, MusicBean item) {
        baseViewHolder.setText(R.id.tv_name, item.getName());
        baseViewHolder.setText(R.id.tv_albums, item.getAlbums());
        RadioButton radioButton = baseViewHolder.getView(R.id.radioButton);
        // The checked state comes only from the bean, so a recycled row shows its new item's
        // state; changing the selection means updating the beans and notifying the adapter.
        radioButton.setChecked(item.isSelected());
    }
}
