package com.huawei.smarthome.content.speaker.mvvm.list.holder;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.content.speaker.bean.IDataBean;

/**
 * RecyclerView.ViewHolder基类,封装了dataBinding框架相关内容
 */
public abstract class ColumnBaseViewHolder<T extends IDataBean, Binding extends ViewDataBinding> extends BaseBindingViewHolder<T, Binding> {
    /**
     * The tab id and name are held for subclasses; they stay null until the setters are called.
     */
    public String mTabId;

    public String mTabName;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param itemView itemView
     */
    public ColumnBaseViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

    /**
     * get recycler view
     *
     * @return recycler view
     */
    public abstract RecyclerView getRecyclerView();

    /**
     * get tab id
     *
     * @return tab id
     */
    public String getTabId() {
        return mTabId;
    }

    /**
     * get tab name
     *
     * @return tab name
     */
    public String getTabName() {
        return mTabName;
    }

    /**
     * set tab id
     *
     * @param tabId tab id
     */
    public void setTabId(String tabId) {
        this.mTabId = tabId;
    }

    /**
     * set tab name
     *
     * @param tabName tab name
     */
    public void setTabName(String tabName) {
        this.mTabName = tabName;
    }

    /**
     * Deliberately empty; column holders fill their nested RecyclerView rather than binding a
     * single item here.
     */
    @Override
    public void updateData(T data, int position) {
    }
}
