/*
 * Holds public references to the layout's play and save buttons, seek bar, texts and container,
 * plus a bindable RecordViewModel field. A subclass supplies the views from the inflated layout
 * through this constructor.
 */
package com.huawei.hiscenario.core.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.dialog.record.RecordSeekBar;
import com.huawei.wisescenario.dialog.record.viewmodel.RecordViewModel;

public abstract class ItemRecordVeteranBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageButton playButton;
    @NonNull
    public final ImageButton saveButton;
    @NonNull
    public final LinearLayout veteranLayout;
    @Bindable
    public RecordViewModel mViewModel;
    @NonNull
    public final RecordSeekBar seekBar;
    @NonNull
    public final HwTextView nameText;
    @NonNull
    public final HwTextView dateText;
    @NonNull
    public final HwTextView timeText;

    /**
     * tvRecordHintVeteran is stored as dateText, so callers reach that view through dateText.
     */
    public ItemRecordVeteranBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton playButton
        , ImageButton saveButton
        , LinearLayout veteranLayout
        , RecordSeekBar seekBar
        , HwTextView nameText
        , HwTextView tvRecordHintVeteran
        , HwTextView timeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playButton = playButton;
        this.saveButton = saveButton;
        this.veteranLayout = veteranLayout;
        this.seekBar = seekBar;
        this.nameText = nameText;
        this.dateText = tvRecordHintVeteran;
        this.timeText = timeText;
    }
}
