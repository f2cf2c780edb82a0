package com.huawei.smarthome.content.speaker.mvvm.list.holder.main;

import android.content.Context;
import android.view.View;

import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseViewHolder;

/**
 * Holder that shows no data
 *
 */
public class EmptyHolder extends BaseViewHolder<IDataBean> {
    /**
     * constructor function
     *
     * @param context context
     * @param itemView view
     */
    public EmptyHolder(Context context, View itemView) {
        super(context, itemView);
    }

    /**
     * Intentionally does nothing, since this holder has no content to bind.
     */
    @Override
    public void updateData(IDataBean bean, int position) {
    }
}
