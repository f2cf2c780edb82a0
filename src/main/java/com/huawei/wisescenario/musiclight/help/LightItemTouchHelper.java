/*
 * ItemTouchHelper callback that reorders light cards by long-press drag and stores the new device
 * order. getMovementFlags puts LightRecyclerView into card-drag mode. onMove shifts the item in
 * the shared lightInfos list, notifies LightListAdapter, then passes the full ordered list of
 * device ids to MusicLightUtils together with dialogParams. clearView ends the drag and rebinds
 * every row; swiping is turned off.
 */
package com.huawei.wisescenario.musiclight.help;

import android.view.HapticFeedbackConstants;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.MusicLightUtils;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.musiclight.adapter.LightListAdapter;
import com.huawei.wisescenario.musiclight.bean.LightInfo;
import com.huawei.wisescenario.musiclight.view.LightRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LightItemTouchHelper extends ItemTouchHelper.Callback {

    public List<LightInfo> lightInfos;

    public LightListAdapter lightListAdapter;

    public LightRecyclerView lightRecyclerView;

    public DialogParams dialogParams;

    public LightItemTouchHelper(List<LightInfo> lightInfos, LightListAdapter lightListAdapter, LightRecyclerView lightRecyclerView, DialogParams dialogParams) {
        this.lightInfos = lightInfos;
        this.lightListAdapter = lightListAdapter;
        this.lightRecyclerView = lightRecyclerView;
        this.dialogParams = dialogParams;
    }

    /**
     * 设置拖拽方向
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        // 设置上下左右均可抖动可触发
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids also get all four directions
        // here; only other managers are limited to up and down.
        if (layoutManager instanceof LinearLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            lightRecyclerView.startCardDrag();
        } else  {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        // No swipe directions, so onSwiped has nothing to do.
        int swipeFlags = 0;

        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * 移动交换位置
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // Moves the item one neighbor at a time: dragging 3 to 0 in [A,B,C,D] swaps 3-2, 2-1, then
        // 1-0 and gives [D,A,B,C].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(lightInfos, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(lightInfos, i, i - 1);
            }
        }
        // 更新适配器
        lightListAdapter.notifyItemMoved(fromPosition, toPosition);

        //更新灯组设备顺序
        ArrayList<String> lightDeviceIdList = new ArrayList<>();
        // The id list is rebuilt from the whole list after each step, so it always matches the
        // current order of lightInfos.
        for(LightInfo lightInfo:lightInfos) {
            lightDeviceIdList.add(lightInfo.getDevId());
        }
        // Called once per onMove, so a drag across four rows hands over the order four times.
        MusicLightUtils.setLightDeviceIdList(dialogParams,lightDeviceIdList);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // 侧滑事件
    }

    /**
     * 启用长按拖拽
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    /**
     * 拖动开始
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);        
        // 拖动开始
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // Haptics are switched on only for this call; FLAG_IGNORE_GLOBAL_SETTING plays the
            // vibration even when system haptic feedback is off.
            viewHolder.itemView.setHapticFeedbackEnabled(true);
            viewHolder.itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            viewHolder.itemView.setHapticFeedbackEnabled(false);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        //拖动结束
        lightRecyclerView.endCardDrag();
        viewHolder.itemView.setBackgroundColor(0);
        lightListAdapter.notifyDataSetChanged();
    }
}
