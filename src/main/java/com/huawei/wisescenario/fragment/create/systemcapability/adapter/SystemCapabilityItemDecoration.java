/*
 * Sets per-row bottom spacing and backgrounds for a RecyclerView whose rows are described by a
 * parallel list of SystemCapabilityItemInfo. In type 1, group-title rows and the row just before a
 * group title get no bottom offset, and the other rows get 12dp. Rows that are not group titles
 * also get a background drawable. Both callbacks do nothing until setDataList has supplied a list
 * whose size matches the adapter's item count.
 */
package com.huawei.wisescenario.fragment.create.systemcapability.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.bean.SystemCapabilityItemInfo;
import com.huawei.wisescenario.dialog.smarthome.bean.UIListMetaInfo;

import java.util.List;

public class SystemCapabilityItemDecoration extends RecyclerView.ItemDecoration {
    public Context context;
    /**
     * Only 1 turns on spacing and backgrounds; any other value clears both. The constructor starts
     * it at 1.
     */
    public int mType;
    public List<SystemCapabilityItemInfo> dataList = null;

    public SystemCapabilityItemDecoration(Context context) {
        this.context = context;
        this.mType = 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (dataList == null) {
            return;
        }

        // When the adapter and the list are out of step, the method returns early so stale data is
        // never indexed, and outRect keeps whatever super set.
        if (state.getItemCount() != dataList.size()) {
            return;
        }

        //对列表及其item进行边界校验
        int itemPosition = parent.getChildLayoutPosition(view);
        if (itemPosition >= dataList.size()) {
            return;
        }
        // Example with rows [title, A, B, title, C]: A gets 12dp, and B gets none because the next
        // row is a title. Titles get none. C gets 12dp because, as the last row, it has no
        // following title.
        if (mType == 1) {
            boolean isGroupTitle = (dataList.get(itemPosition).getUiType() ==
                    UIListMetaInfo.UIType.groupTitle);
            boolean isLastLine = (itemPosition + 1 < dataList.size()) && (dataList.get(itemPosition + 1).getUiType() ==
                    UIListMetaInfo.UIType.groupTitle);
            boolean needMargin = !(isGroupTitle || isLastLine);
            if (needMargin) {
                //设置item的偏移量
                outRect.set(0, 0, 0, ScenarioUtils.dpToPx(12.0F));
                return;
            }
        }

        // Reached for titles, for rows just before a title, and for any mType other than 1.
        outRect.setEmpty();
    }

    /**
     * 装饰item方法
     *
     * @param c      画布
     * @param parent recycleview
     * @param state  状态
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        if (dataList == null) {
            return;
        }

        if (state.getItemCount() != dataList.size()) {
            return;
        }
        for (int index = 0; index < childCount; index++) {
            View itemView = parent.getChildAt(index);
            Drawable bg = null;
            if (mType == 1) {
                // The child's layout position is used as the data index, so backgrounds line up
                // with the data wherever the list is scrolled.
                int position = parent.getChildLayoutPosition(itemView);
                if (position >= 0 && position < dataList.size()
                        && dataList.get(position).getUiType() != UIListMetaInfo.UIType.groupTitle) {
                    bg = context.getResources().getDrawable(R.drawable.hiscenario_detail_action_item_background_changing);
                }
            }
            // bg stays null for title rows and for other types, which clears any background left
            // on a recycled view.
            itemView.setBackground(bg);
        }
    }

    public void setDataList(List<SystemCapabilityItemInfo> dataList) {
        this.dataList = dataList;
    }

    public void setType(int type) {
        this.mType = type;
    }
}
