/*
 * Item-click listener for BaseQuickAdapter lists that forwards a click to onDebouncedItemClick
 * only when more than 500 ms have passed since the last forwarded one.
 */
package com.huawei.hiscenario;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 重复点击切面
 */
public abstract class DebouncedItemClickListener implements OnItemClickListener {
    public long lastClickTime;

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        long nowTime = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first click passes, and it is updated only on
        // forwarded clicks; for example, taps at 0, 400 and 600 ms forward the first and third.
        if (nowTime - lastClickTime > 500L) {
            onDebouncedItemClick(adapter, view, position);
            lastClickTime = nowTime;
        }
    }

    public abstract void onDebouncedItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position);
}
