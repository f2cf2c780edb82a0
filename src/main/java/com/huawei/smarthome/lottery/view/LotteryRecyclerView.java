/*
 * Recycler view that enables a custom child drawing order so the child whose index equals the
 * adapter's mSelectedPosition is drawn last, on top of overlapping neighbours. setAdapter keeps a
 * typed adapter reference for the drawing-order callback to read.
 */
package com.huawei.smarthome.lottery.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.lottery.adapter.LotteryAdapter;

/**
 * 抽奖RecyclerView
 *
 */
public class LotteryRecyclerView extends RecyclerView {
    public LotteryAdapter adapter;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public LotteryRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * 构造方法
     *
     * @param context   上下文
     * @param attrs     attrs
     */
    public LotteryRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
    }

    /**
     * 设置绘制顺序 正在抽奖的项最后绘制
     *
     * @param childCount 控件数量
     * @param childIndex 当前索引
     * @return 绘制顺序
     */
    @Override
    public int getChildDrawingOrder(int childCount, int childIndex) {
        // Without an adapter or with a negative selection, children draw in their natural order.
        if (adapter == null) {
            return childIndex;
        }

        int drawingIndex = adapter.mSelectedPosition;
        if (drawingIndex < 0) {
            return childIndex;
        }

        // The selected child and the last child swap drawing steps. Example: 5 children and
        // selection 2 give step 2 drawing child 4 and step 4 drawing child 2, so child 2 is drawn
        // last. A selection of 7 with 5 children leaves the order unchanged because the last step
        // keeps index 4. mSelectedPosition is compared directly with child indexes.
        if (childIndex == childCount - 1) {
            return drawingIndex > childIndex ? childIndex : drawingIndex;
        }
        if (childIndex == drawingIndex) {
            return childCount - 1;
        }

        return childIndex;
    }

    /**
     * Keeping the typed reference is what lets getChildDrawingOrder read mSelectedPosition; the
     * base setAdapter alone leaves the field null.
     */
    public void setAdapter(LotteryAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter;
    }
}
