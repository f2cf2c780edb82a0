/*
 * Binds ModeInfo entries to cards through data binding, sizes each card's background image from
 * the screen width and screen type, and connects three actions to the MusicLightView listener.
 * Tapping the card applies the mode, the apply button opens a rename dialog for a mode not yet
 * applied, and the try button starts or stops a trial. The clickable flag, changed through
 * setClickable, gates both buttons but not the card tap. onItemViewHolderCreated must run before
 * convert, because it creates the binding and mAutoScreenColumn that convert reads.
 */
package com.huawei.wisescenario.musiclight.adapter;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.ImageLoader;
import com.huawei.hiscenario.MusicLightHelper;
import com.huawei.hiscenario.MusicLightView;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.core.databinding.HiscenarioMusiclightItemModeBinding;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.ScreenType;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.wisescenario.musiclight.bean.ModeInfo;

import java.util.List;

/**
 * adapter of mode list
 */
public class ModeAdapter extends BaseQuickAdapter<ModeInfo, BaseViewHolder> {
    public MusicLightView listener;
    public Handler handler;
    public ScreenType screenType;
    /**
     * Starts true, so buttons respond until setClickable(false) is called.
     */
    public boolean clickable = true;
    /**
     * Stays null until the first holder is created, then is replaced for each new holder.
     */
    public AutoScreenColumn mAutoScreenColumn;

    public ModeAdapter(List<ModeInfo> list, MusicLightView listener, Handler handler, ScreenType screenType) {
        super(R.layout.hiscenario_musiclight_item_mode, list);
        this.listener = listener;
        this.handler = handler;
        this.screenType = screenType;
    }

    private void onApplyClick(ModeInfo item, View view) {
        if (clickable && !item.isApplied()) {
            listener.showRenameDialog(item.getId());
        }
    }

    /**
     * When the item is already trying, the trial ends: loading is cleared, the flag is reset,
     * audio focus is handled and the row is refreshed. Otherwise nothing happens while the
     * listener is editable; if it is not, loading and the trying flag are set before the trial
     * dialog opens.
     */
    private void onTryClick(ModeInfo item, BaseViewHolder holder, View view) {
        if (!clickable) {
            return;
        }
        if (item.isTrying()) {
            listener.setLoading(false);
            item.setTrying(false);
            MusicLightHelper.requestAndAbandonAudioFocus(view.getContext());
            notifyItemChanged(holder.getAdapterPosition());
        } else {
            if (listener.isEditable()) {
                return;
            }
            listener.setLoading(true);
            item.setTrying(true);
            MusicLightHelper.showTryDialog(view.getContext(), item, listener, handler);
        }
    }

    private void onModeClick(ModeInfo item, View view) {
        listener.applyMode(item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, ModeInfo item) {
        // Returns the binding attached in onItemViewHolderCreated; when there is none, only the
        // views set up below are updated.
        HiscenarioMusiclightItemModeBinding binding = DataBindingUtil.getBinding(baseViewHolder.itemView);
        if (binding != null) {
            binding.setMData(item);
            binding.executePendingBindings();
        }
        HwButton button = baseViewHolder.itemView.findViewById(R.id.edit_apply);
        button.setOnClickListener(view -> onApplyClick(item, view));
        ImageView imageView = baseViewHolder.itemView.findViewById(R.id.background_img);
        // Normal screens use a height of (screenWidth - 2 * cardMargin) / 3, for example (1080 -
        // 96) / 3 = 328 px, and Mate X divides by 6 instead. Other screens fit two images per row
        // at a width-to-height ratio of 3:1, for example (2560 - 192 - 24) / 2 = 1172 px wide and
        // 390 px high.
        if (screenType == ScreenType.SCREEN_NORMAL) {
            imageView.getLayoutParams().height = (SceneWindowStyleUtils.getScreenWidth(baseViewHolder.itemView.getContext())
                    - mAutoScreenColumn.getCardLRMargin() * 2) / 3;
        } else if (screenType == ScreenType.SCREEN_MATE_X) {
            imageView.getLayoutParams().height =
                    (SceneWindowStyleUtils.getScreenWidth(baseViewHolder.itemView.getContext())
                            - mAutoScreenColumn.getCardLRMargin() * 2) / 6;
        } else {
            imageView.getLayoutParams().width =
                    (SceneWindowStyleUtils.getScreenWidth(baseViewHolder.itemView.getContext())
                            - mAutoScreenColumn.getLrMarginForToolbarContent() * 2 - ScenarioUtils.dpToPx(8.0F)) / 2;
            imageView.getLayoutParams().height = imageView.getLayoutParams().width / 3;
        }
        // The loading drawable is shown until the background image arrives.
        ImageLoader.loadImageWithPlaceholder(item.getBackground(), imageView, R.drawable.hiscenario_musiclight_img_loading);
        HwButton tryButton = baseViewHolder.itemView.findViewById(R.id.edit_try);
        tryButton.setOnClickListener(view -> onTryClick(item, baseViewHolder, view));

        // The card tap is not gated by clickable.
        baseViewHolder.itemView.setOnClickListener(view -> onModeClick(item, view));
    }

    @Override
    public void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        DataBindingUtil.bind(viewHolder.itemView);
        mAutoScreenColumn = new AutoScreenColumn(viewHolder.itemView.getContext());
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }
}
