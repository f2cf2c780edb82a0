/*
 * Extends the binding view holder with a column-info callback given at construction. An item reads
 * its column info, table id and table name through this callback. Each getter returns null when no
 * callback was given, so callers must handle null.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.holder;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.callback.ColumnInfoCallback;

/**
 * RecyclerView.ViewHolder基类,封装了dataBinding框架相关内容
 */
public abstract class ItemBaseViewHolder<T extends IDataBean, Binding extends ViewDataBinding, C> extends BaseBindingViewHolder<T, Binding> {
    /**
     * May be null; each getter checks it before calling it.
     */
    public ColumnInfoCallback<C> mColumnInfoCallback;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param itemView itemView
     */
    public ItemBaseViewHolder(Context context, View itemView, ColumnInfoCallback<C> columnInfoCallback) {
        super(context, itemView);
        this.mColumnInfoCallback = columnInfoCallback;
    }

    public C getColumInfo() {
        return mColumnInfoCallback != null ? mColumnInfoCallback.getColumnInfo() : null;
    }

    public String getTableId() {
        return mColumnInfoCallback != null ? mColumnInfoCallback.getTableId() : null;
    }

    public String getTableName() {
        return mColumnInfoCallback != null ? mColumnInfoCallback.getTableName() : null;
    }
}
