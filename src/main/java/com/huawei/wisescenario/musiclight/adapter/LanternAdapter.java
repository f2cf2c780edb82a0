/*
 * RecyclerView adapter that shows one page of light modes from a shared list. The page number and
 * page size turn each adapter position into a global index. Binding styles the name, icon and
 * background by the mode's selected flag. A click is handed to a LanternItemClickListener with the
 * global index, which reaches the callback through getClickListener.
 */
package com.huawei.wisescenario.musiclight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.IndexCallback;
import com.huawei.hiscenario.LanternItemClickListener;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.musiclight.bean.LightModeBean;

import java.util.List;

public class LanternAdapter extends RecyclerView.Adapter<LanternAdapter.LanternItemHolder> {
    /**
     * 全量灯模式数据
     */
    public List<LightModeBean> allModes;

    /**
     * Set to the same list as allModes. Binding reads from this field, while the item count is
     * taken from allModes.
     */
    public List<LightModeBean> modes;

    public IndexCallback mClickListener;

    public final LayoutInflater mLayoutInflater;

    /**
     * 当前页码
     */
    public int mIndex;

    /**
     * 每一页最大数量
     */
    public int mPageSize;

    /**
     * 灯效模式适配器
     *
     * @param context 上下文
     * @param modes 具体数据
     * @param index 当前页数
     * @param pageSize 每页的最大数量
     */
    public LanternAdapter(Context context, List<LightModeBean> modes, int index, int pageSize) {
        this.modes = modes;
        this.mPageSize = pageSize;
        this.allModes = modes;
        this.mIndex = index;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public class LanternItemHolder extends RecyclerView.ViewHolder {
        public HwTextView nameText;
        public HwImageView foregroundImage;
        public HwImageView backgroundImage;
        public RelativeLayout container;

        public LanternItemHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            backgroundImage = itemView.findViewById(R.id.iv_background);
            foregroundImage = itemView.findViewById(R.id.iv_foreground);
            container = itemView.findViewById(R.id.container);
        }

        public static HwTextView getNameText(LanternItemHolder holder) {
            return holder.nameText;
        }

        public static HwImageView getForegroundImage(LanternItemHolder holder) {
            return holder.foregroundImage;
        }

        public static HwImageView getBackgroundImage(LanternItemHolder holder) {
            return holder.backgroundImage;
        }

        public static RelativeLayout getContainer(LanternItemHolder holder) {
            return holder.container;
        }
    }

    /**
     * Static accessor that LanternItemClickListener-style helpers can use to reach the callback;
     * the result is null until setClickListener is called.
     */
    public static IndexCallback getClickListener(LanternAdapter lanternAdapter) {
        return lanternAdapter.mClickListener;
    }

    /**
     * 设置item点击事件
     *
     * @param listener 监听事件
     */
    public void setClickListener(IndexCallback listener) {
        this.mClickListener = listener;
    }

    @Override
    public void onBindViewHolder(LanternItemHolder holder, int position) {
        // Maps the page position to the index in the full list. For example, page 2 with 8 per
        // page and position 3 gives 2 x 8 + 3 = 19.
        int index = mIndex * mPageSize + position;

        LanternItemHolder.getNameText(holder).setText(modes.get(index).getRhythmName());
        LanternItemHolder.getForegroundImage(holder).setImageResource(modes.get(index).getResId());
        // The selected flag picks the background drawable, the name color and the icon's selected
        // state, so all three change together.
        LanternItemHolder.getBackgroundImage(holder).setBackgroundResource(modes.get(index).isSelected() ?
                R.drawable.hiscenario_music_mode_background_selected :
                R.drawable.hiscenario_music_mode_background_unselected);
        HwTextView nameText = LanternItemHolder.getNameText(holder);
        nameText.setTextColor(modes.get(index).isSelected() ? AppContext.getContext().
                getResources().getColor(R.color.hiscenario_colorAccent)
                : AppContext.getContext().getResources().getColor(R.color.emui_color_text_secondary));
        HwImageView foregroundImage = LanternItemHolder.getForegroundImage(holder);
        foregroundImage.setSelected(modes.get(index).isSelected());
        // 点击事件的监听
        RelativeLayout relativeLayout = LanternItemHolder.getContainer(holder);
        // The listener receives the global index, not the adapter position.
        relativeLayout.setOnClickListener(new LanternItemClickListener(this, index));
    }

    @Override
    public int getItemCount() {
        // Full pages show mPageSize items, and the last page shows the remainder. With 19 modes
        // and 8 per page, pages 0 and 1 show 8, and page 2 shows 19 - 16 = 3 because 19 <= 24.
        return (allModes.size() <= (mIndex + 1) * mPageSize) ?
                allModes.size() - mIndex * mPageSize : mPageSize;
    }

    @Override
    public long getItemId(int position) {
        // Item ids use the same global index, so ids differ between pages.
        return (mIndex * mPageSize + position);
    }

    @Override
    public LanternAdapter.LanternItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // All positions share one layout; the view type is ignored.
        return new LanternItemHolder(mLayoutInflater.inflate(R.layout.
                        hiscenario_wisescenario_item_card_light_mode,
                viewGroup, false));
    }
}
