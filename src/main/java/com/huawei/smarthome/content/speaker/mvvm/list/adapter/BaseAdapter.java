/*
 * Base RecyclerView adapter that inflates each row from the layout id a subclass returns for its
 * view type, then hands the inflated view to the subclass's holder factory; binding is delegated
 * the same way. The inflater is created once in the constructor. A null context therefore leaves
 * it null, and onCreateViewHolder then returns null instead of inflating.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.content.speaker.utils.Log;

/**
 * 列表适配器基类
 *
 */
public abstract class BaseAdapter<T extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<T>
{
    public static final String TAG = "BaseAdapter";

    /**
     * 上下文
     */
    public Context mContext;

    /**
     * 布局加载器
     */
    public LayoutInflater mLayoutInflater;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public BaseAdapter(Context context)
    {
        if (context == null) {
            Log.warn(TAG, "context is null");
        }
        this.mContext = context;
        // The context is stored even when null, but the inflater only exists for a non-null
        // context.
        if (context != null)
        {
            this.mLayoutInflater = LayoutInflater.from(context);
        }
    }

    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        Log.info(TAG, "onCreateViewHolder");
        if (mLayoutInflater == null) {
            return null;
        }
        // Inflates with attachToRoot false so the parent's layout params are applied while
        // RecyclerView attaches the view itself.
        return onCreateItemViewHolder(mLayoutInflater.inflate(
                getLayoutResId(viewType),
                parent,
                false), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position)
    {
        Log.info(TAG, "onBindViewHolder");
        onBindItemViewHolder(holder, position);
    }

    /**
     * 获取布局ID
     *
     * @return 布局ID
     */
    @LayoutRes
    public abstract int getLayoutResId(int viewType);

    /**
     * 创建开发者自定义的item的ViewHolder
     *
     * @param view       View
     * @param viewType   类型
     * @return ViewHolder
     */
    public abstract T onCreateItemViewHolder(View view, int viewType);

    /**
     * 绑定开发者自定义的Item的ViewHolder
     *
     * @param holder   holder
     * @param position position
     */
    public abstract void onBindItemViewHolder(T holder, int position);
}
