/*
 * Base pager adapter for a gallery that copies the given items and leaves binding each item to
 * subclasses through bindItem. Views removed by destroyItem are pushed onto a stack and popped
 * again by instantiateItem, while positionViews maps each live position to its view so
 * setPrimaryItem and findViewAt can reach it. New pages start scaled to 0.8, and the primary page
 * is restored to full scale and alpha.
 */
package com.huawei.app.devicecontrol.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import cafebabe.GalleryItemView;
import cafebabe.JsonUtils;
import cafebabe.ViewScaleUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 相册适配器
 *
 */
public abstract class GalleryPagerAdapter<T> extends PagerAdapter {

    public final Context context;

    public final int layoutId;

    public final List<T> items;

    public final SparseArray<View> positionViews;

    public Stack<View> recycledViews;

    public GalleryPagerAdapter(Context ctx, int layoutId, final List<T> items) {
        this.context = ctx;
        this.layoutId = layoutId;
        // The list is copied, so later changes to the caller's list do not change getCount.
        this.items = new ArrayList<T>(items);
        this.positionViews = new SparseArray<>();
        this.recycledViews = new Stack<>();
    }

    public abstract void bindItem(GalleryItemView itemView, T item);

    public View findViewAt(int position) {
        // Looks the view up by its position key; missing positions yield null.
        if (position >= 0) {
            return positionViews.get(position);
        }
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only real View objects are removed and cached, but the position entry is dropped in
        // every case.
        if (!(container == null || object == null || !(object instanceof View))) {
            View view = (View) object;
            container.removeView(view);
            // 移除的view缓存
            recycledViews.push(view);
        }
        positionViews.remove(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 从缓存中调用view
        View view = null;
        if (!recycledViews.empty()) {
            view = recycledViews.pop();
        }

        {
            GalleryItemView itemView = null;
            if (view != null) {
                // A recycled view is reused only if a GalleryItemView can be recovered from its
                // tag; otherwise a fresh one is built for this position.
                itemView = JsonUtils.fromJson(view.getTag(), GalleryItemView.class);
            }
            if (itemView == null) {
                itemView = new GalleryItemView(context, container, layoutId, position);
            }
            T item = null;
            // An out-of-range position binds a null item, so bindItem must accept null.
            if (position < getCount() && position >= 0) {
                item = items.get(position);
            }
            bindItem(itemView, item);
            view = itemView.view;
        }
        if (container != null) {
            container.addView(view, 0);
        }
        // Every page starts shrunk to 80%; only setPrimaryItem brings a page back to full size.
        ViewScaleUtils.setScaleX(view, 0.8f);
        ViewScaleUtils.setScaleY(view, 0.8f);
        // 记录该位置的view
        positionViews.put(position, view);
        return view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // If no view is recorded for the position, nothing is rescaled and the base class is not
        // told about the primary item.
        if (positionViews.get(position) != null) {
            ViewScaleUtils.setScaleX(positionViews.get(position), 1);
            ViewScaleUtils.setScaleY(positionViews.get(position), 1);
            positionViews.get(position).setAlpha(1);
            super.setPrimaryItem(container, position, object);
        }
    }
}
