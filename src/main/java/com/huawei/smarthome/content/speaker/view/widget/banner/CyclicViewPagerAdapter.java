/*
 * Wraps a PagerAdapter so a ViewPager can loop. It adds getOffscreenPageLimit() padding pages at
 * each end and maps every padded position back onto the wrapped list, so the leading padding
 * repeats the last items and the trailing padding repeats the first ones. Pages are created and
 * destroyed by the wrapped adapter under the mapped positions, and the View last passed to
 * setPrimaryItem is exposed through getPrimaryItem. Changes in the wrapped adapter arrive through
 * a registered observer, which re-notifies this adapter and then the OnDataSetChangeListener.
 */
package com.huawei.smarthome.content.speaker.view.widget.banner;

import android.database.DataSetObserver;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.huawei.smarthome.content.speaker.utils.Log;

/**
 * 轮播VP处理类
 *
 */
public class CyclicViewPagerAdapter extends PagerAdapter {
    public static final String TAG = "CyclicViewPagerAdapter";
    public static final int DEFAULT_VALUE = 0;

    public static final int OFFSET = 1;

    public static final int DOUBLE_VALUE = 2;
    /**
     * Views created for padding pages, keyed by padded position and detached from the container
     * until reused.
     */
    public SparseArray<View> mTempViews = new SparseArray<>();
    public View mTempView;
    public AdapterDataObsver mAdapterDataObsver;

    /**
     * 上次实例化的位置是否处于首尾
     */
    public boolean isLastPosition;
    public boolean isFirstPosition;

    /**
     * 被包装的原始适配器
     */
    public PagerAdapter mAdapter;
    public View mPrimaryItem = null;

    public OnDataSetChangeListener mListener;

    /**
     * Read afresh on every count and position mapping rather than cached.
     */
    public ParamCallback mParamCallback;

    /**
     * 更新数据接口
     */
    public interface OnDataSetChangeListener {
        /**
         * dataSetChange
         */
        void dataSetChange();
    }

    /**
     * 数据监听
     */
    public class AdapterDataObsver extends DataSetObserver {
        private AdapterDataObsver() {
        }

        @Override
        public void onChanged() {
            super.onChanged();
            // Forwarding makes the pager recount, since getCount depends on the wrapped count.
            CyclicViewPagerAdapter.this.notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
            CyclicViewPagerAdapter.this.notifyDataSetChanged();
        }
    }

    /**
     * construct
     *
     * @param adapter adapter
     * @param listener listener
     * @param paramCallback paramCallback
     */
    public CyclicViewPagerAdapter(
            @NonNull PagerAdapter adapter, OnDataSetChangeListener listener, ParamCallback paramCallback) {
        mAdapter = adapter;
        mListener = listener;
        mParamCallback = paramCallback;
        mAdapterDataObsver = new AdapterDataObsver();
        // The observer registered here stays attached until unRegisterAdapterDataSetObserver is
        // called.
        mAdapter.registerDataSetObserver(mAdapterDataObsver);
    }

    @Override
    public int getCount() {
        if (null == mAdapter || mAdapter.getCount() == DEFAULT_VALUE) {
            return DEFAULT_VALUE;
        } else {
            // Example: 5 items with a padding of 1 give 7 pages. An empty wrapped adapter gives 0
            // pages, with no padding added.
            return mAdapter.getCount() + getOffscreenPageLimit() * DOUBLE_VALUE;
        }
    }

    /**
     * setListener
     *
     * @param listener listener
     */
    public void setListener(OnDataSetChangeListener listener) {
        mListener = listener;
    }

    @Override
    @SuppressWarnings("UnusedDeclaration")
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Destruction is delegated under the mapped position, matching the position used when the
        // page was instantiated.
        mAdapter.destroyItem(container, getRealPosition(position), object);
    }

    /**
     * getPrimaryItem
     *
     * @return View
     */
    public View getPrimaryItem() {
        return mPrimaryItem;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity check, so the wrapped adapter's instantiateItem must return the page View
        // itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (null == mAdapter) {
            return null;
        }

        // For a padding page, the wrapped adapter's view is created, stored in mTempViews and
        // detached. instantiateItem is then called again for the same real position, and that
        // result is returned; the flags record which end was hit.
        if (isLastPosition(position) || isFirstPosition(position)) {
            isLastPosition = isLastPosition(position);
            isFirstPosition = isFirstPosition(position);
            Object item = mAdapter.instantiateItem(container, getRealPosition(position));
            if (item instanceof View) {
                View view = (View) item;
                mTempViews.append(position, view);
                container.removeView(view);
            }
            Log.info(TAG, "isLastPosition :" + isLastPosition + ",isFirstPosition:" + isFirstPosition);
            return mAdapter.instantiateItem(container, getRealPosition(position));
        }

        if (isUseTmp(position)) {
            View itemView = mTempViews.get(position);
            if (itemView != null) {
                mTempViews.remove(position);
                container.addView(itemView);
                isLastPosition = false;
                isFirstPosition = false;
                return itemView;
            } else {
                return mAdapter.instantiateItem(container, getRealPosition(position));
            }
        } else {
            return mAdapter.instantiateItem(container, getRealPosition(position));
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // The listener runs after the base notification.
        if (null != mListener) {
            mListener.dataSetChange();
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            mPrimaryItem = (View) object;
        }
    }

    /**
     * A cached view is offered only when mTempView is set and the position lies in the padding at
     * the end opposite the last padding page instantiated.
     */
    private boolean isUseTmp(int pos) {
        if (mTempView == null) {
            return false;
        }
        Log.info(TAG, "isUseTmp true:" + pos);

        if (pos < getOffscreenPageLimit() && isLastPosition) {
            return true;
        }

        if (pos >= getCount() - getOffscreenPageLimit() && isFirstPosition) {
            return true;
        }
        return false;
    }

    private boolean isLastPosition(int position) {
        // With a count of 11 and a padding of 3, positions 8 to 10 are trailing padding and
        // positions 0 to 2 are leading padding.
        return position >= getCount() - getOffscreenPageLimit();
    }

    private boolean isFirstPosition(int position) {
        return position <= getOffscreenPageLimit() - OFFSET;
    }

    /**
     * For 5 items with limit 3 (count 11): position 1 maps to 3, position 5 to 2, and position 9
     * to 1, so padding pages mirror the far end of the list.
     */
    private int getRealPosition(int position) {
        // With n wrapped items, leading padding maps p to p + n - limit, trailing padding to p - n
        // - limit, and the middle to p - limit. The results stay within 0 to n - 1 only while n is
        // at least the limit.
        int sum = DEFAULT_VALUE;
        if (isLastPosition(position)) {
            sum = getCount() - getOffscreenPageLimit();
        } else if (isFirstPosition(position)) {
            sum = getOffscreenPageLimit() - mAdapter.getCount();
        } else {
            sum = getOffscreenPageLimit();
        }
        return position - sum;
    }

    /**
     * unRegisterAdapterDataSetObserver
     */
    public void unRegisterAdapterDataSetObserver() {
        if (null != mAdapter) {
            mAdapter.unregisterDataSetObserver(mAdapterDataObsver);
        }
    }

    private int getOffscreenPageLimit() {
        // Without a callback the padding is 0, so getCount equals the wrapped count and no
        // position counts as padding.
        if (mParamCallback != null) {
            return mParamCallback.getOffscreenPageLimit();
        }
        return DEFAULT_VALUE;
    }
}
