/*
 * Subclasses refill their views from shared data in bindData. Both public int fields start at 0
 * and are written from outside; subclasses can read them, for example to choose a time range.
 */
package com.huawei.smarthome.laboratory.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 基类 supply a RecyclerView.ViewHolder type for templates
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * 当前holder在列表里的位置
     */
    public int position;

    /**
     * 当前显示模式（天偏移），由适配器在绑定后设置
     */
    public int currentMode;

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * 刷新组件数据方法
     */
    public abstract void bindData();
}
