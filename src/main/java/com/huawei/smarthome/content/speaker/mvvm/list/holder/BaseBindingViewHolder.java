/*
 * Adds a data-binding object to the base view holder; it is bound once to the item view in the
 * constructor and exposed through getBinding.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.holder;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.smarthome.content.speaker.bean.IDataBean;

/**
 * RecyclerView.ViewHolder基类,封装了dataBinding框架相关内容
 */
public abstract class BaseBindingViewHolder<T extends IDataBean, Binding extends ViewDataBinding>
        extends BaseViewHolder<T> {
    /**
     * 数据绑定实例
     */
    public final Binding mBinding;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param itemView itemView
     */
    public BaseBindingViewHolder(Context context, View itemView) {
        super(context, itemView);

        // Runs after the parent constructor, so the context fallback has already happened;
        // subclasses can call getBinding in their own constructors after calling super.
        mBinding = DataBindingUtil.bind(itemView);
    }

    /**
     * 获取DataBinding实例
     *
     * @return DataBinding实例
     */
    public Binding getBinding() {
        return mBinding;
    }
}
