/*
 * Extends a RecyclerView with a load-more footer: setCustomerAdapter wraps the caller's adapter in
 * WrapperAdapter, which appends one footer row holding footView, and registers DataObserver on the
 * inner adapter to forward its changes and hide the whole list while it is empty.
 * getMoreDataByPullUp and getMoreData start a load when the last row is visible, set isLoading and
 * put the footer into its loading state; setIsMoreData ends the load and records whether more
 * pages exist. The loading listener must be a MessageCenterLoadingListener, whose activity
 * performs the page request.
 */
package com.huawei.smarthome.common.view;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AppLogger;
import cafebabe.MessageCenterLoadingListener;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.message.activity.MessageCenterDetailActivity;
import com.huawei.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

import java.util.List;

/**
 * 自定义RecyclerView，支持上拉加载更多
 */
public class LoadMoreRecyclerView extends HwRecyclerView {
    public static final String TAG = LoadMoreRecyclerView.class.getSimpleName();

    public LoadingListener loadingListener;
    public WrapperAdapter wrapperAdapter;
    public LoadMoreFooterView footView;
    public boolean showFooter = true;
    public final RecyclerView.AdapterDataObserver dataObserver = new DataObserver();

    public boolean isLoading = false;
    public boolean hasMoreData = true;
    public boolean pullUpEnabled = false;

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        footView = new LoadMoreFooterView(getContext());
        // The footer starts hidden; only setFooterViewState with 0 or -1 makes it visible.
        footView.setVisibility(View.GONE);
    }

    /******************************************************模式设置*******************************************/

    /**
     * 上拉模式
     *
     * @param pullUpFlag 上拉模式
     */
    public void setIsMoveUp(boolean pullUpFlag) {
        pullUpEnabled = pullUpFlag;
    }

    /******************************************************重写方法*******************************************/

    @Override
    public RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter() {
        // Returns the caller's inner adapter, not the wrapper, so its item count excludes the
        // footer; null before setCustomerAdapter.
        if (wrapperAdapter == null) {
            return null;
        }

        return wrapperAdapter.wrappedAdapter;
    }

    /******************************************************设置FooterView及相关方法*******************************************/

    public View getFootView() {
        return footView;
    }

    /**
     * 加载更多
     */
    public void getMoreData() {
        LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }

        // Position and count come from the wrapper, so they include the footer row: with 10 items
        // plus the footer, totalCount is 11 and loading starts once position 10 is visible.
        int lastCompletePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        int totalCount = layoutManager.getItemCount();

        // isLoading is set here and, in this class, cleared only by setIsMoreData, which blocks
        // repeated pull-up loads meanwhile.
        if (totalCount > 0 && lastCompletePosition >= totalCount - 1 && hasMoreData) {
            isLoading = true;
            if (footView != null) {
                footView.setFooterViewState(0);
            }
            AppLogger.info(true, TAG, "onLoadMore");
            // loadingListener must be a non-null MessageCenterLoadingListener: another type fails
            // this cast, and null fails on reading activity.
            MessageCenterDetailActivity activity = ((MessageCenterLoadingListener) loadingListener).activity;
            // 有游标时按游标继续加载，否则延时发送加载消息
            if (activity.mHasMore) {
                // The stored cursor marks where the next page starts; an empty value falls through
                // to the delayed message.
                String internalStorage = DataBaseApi.getInternalStorage("cursor_msg_center");
                if (!TextUtils.isEmpty(internalStorage)) {
                    activity.loadMessageDetailPage(internalStorage);
                    return;
                }
            }
            // Without a usable cursor, message code 2 is posted to the activity's handler with a
            // 500 ms delay.
            Message message = Message.obtain();
            message.what = 2;
            activity.mMessageHandler.sendMessageDelayed(message, 500L);
        }
    }

    /**
     * 上拉时加载更多
     */
    public void getMoreDataByPullUp() {
        // Skips while no listener is set, while a load is running, or when pull-up mode is off.
        if (loadingListener == null || isLoading || !pullUpEnabled) {
            return;
        }

        // No load is started when the footer row is disabled.
        if (!showFooter) {
            return;
        }
        getMoreData();
    }

    /**
     * 设置带footView的adapter
     *
     * @param adapter RecyclerView的adapter
     */
    public void setCustomerAdapter(final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        if (adapter == null) {
            return;
        }
        // RecyclerView holds the wrapper, while getAdapter still hands back the caller's adapter.
        wrapperAdapter = new WrapperAdapter(adapter);
        super.setAdapter(wrapperAdapter);
        // Changes in the inner adapter reach the wrapper through dataObserver; the immediate
        // onChanged call sets the list's visibility for the data already present.
        adapter.registerAdapterDataObserver(dataObserver);
        dataObserver.onChanged();
    }

    /**
     * 根据加载更多数量，设置状态
     *
     * @param isMoreData true有更多数据，false没有
     */
    public void setIsMoreData(boolean isMoreData) {
        isLoading = false;
        hasMoreData = isMoreData;
        if  (footView != null) {
            // More data maps to state 1 and none to state 2; both hide the progress bar and the
            // text.
            int stateByIsMore = isMoreData ? 1
                    : 2;
            footView.setFooterViewState(stateByIsMore);
        }
    }

    /******************************************************设置加载监听回调*******************************************/

    public interface LoadingListener {}

    public void setLoadingListener(LoadingListener loadListener) {
        this.loadingListener = loadListener;
    }

    /******************************************************WrapperAdapter操作*******************************************/

    public class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter;

        /**
         * 构造函数
         *
         * @param adapter RecycleView.Adapter<ViewHolder>
         */
        public WrapperAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
            wrappedAdapter = adapter;
        }

        @Override
        public int getItemCount() {
            // One extra row for the footer: 5 inner items give 6.
            int itemCount = showFooter ? 1 : 0;
            return wrappedAdapter != null ? itemCount + wrappedAdapter.getItemCount() : itemCount;
        }

        @Override
        public long getItemId(final int i) {
            // Returns -1 for the footer and for any position outside the inner adapter.
            return wrappedAdapter == null || i < 0 || i >= wrappedAdapter.getItemCount() ? -1 : wrappedAdapter
                    .getItemId(i);
        }

        @Override
        public int getItemViewType(final int i) {
            if (isFooterPosition(i)) {
                // 10001 is reserved for the footer, so inner view types must differ from it; a
                // clash is logged but the type is still returned.
                return 10001;
            }
            if (wrappedAdapter == null || i >= wrappedAdapter.getItemCount() || i < 0) {
                return 0;
            }
            int type = wrappedAdapter.getItemViewType(i);
            if (type == 10001) {
                AppLogger.error(true, TAG, "getItemViewType: itemViewType should <= 10000");
            }
            return type;
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            wrappedAdapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int index) {
            if (wrappedAdapter == null) {
                return;
            }
            // The footer position equals the inner count, so it is skipped here and footView keeps
            // whatever state it was last set to.
            if (index >= 0 && index < wrappedAdapter.getItemCount()) {
                wrappedAdapter.onBindViewHolder(viewHolder, index);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int itemType) {
            if (itemType == 10001) {
                // Every footer holder wraps the same footView instance.
                return new FooterViewHolder(footView);
            } else {
                return wrappedAdapter.onCreateViewHolder(viewGroup, itemType);
            }
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
            return wrappedAdapter.onFailedToRecycleView(holder);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            wrappedAdapter.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            wrappedAdapter.onViewDetachedFromWindow(holder);
        }

        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            wrappedAdapter.onViewRecycled(holder);
        }

        @Override
        public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver adapterDataObserver) {
            // Observers attached to the wrapper are registered on the inner adapter instead, so
            // inner notifications reach them directly.
            wrappedAdapter.registerAdapterDataObserver(adapterDataObserver);
        }

        @Override
        public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver adapterDataObserver) {
            wrappedAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index, List<Object> payloads) {
            if (isFooterPosition(index) || viewHolder == null || payloads == null) {
                return;
            }
            if (wrappedAdapter == null) {
                return;
            }
            if (index >= 0 && index < wrappedAdapter.getItemCount()) {
                // An empty payload list means a full rebind.
                if (payloads.isEmpty()) {
                    wrappedAdapter.onBindViewHolder(viewHolder, index);
                } else {
                    wrappedAdapter.onBindViewHolder(viewHolder, index, payloads);
                }
            }
        }

        public boolean isFooterPosition(int index) {
            // The footer is always the last position, so inner positions map one to one onto
            // wrapper positions.
            return showFooter && index == getItemCount() - 1;
        }

        public class FooterViewHolder extends RecyclerView.ViewHolder {
            public FooterViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    public class DataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            if (wrapperAdapter == null) {
                return;
            }
            wrapperAdapter.notifyDataSetChanged();
            int emptyItemCount = showFooter ? 1 : 0;

            // Example: with the footer enabled and an empty inner adapter, the count is 1, equal
            // to emptyItemCount, so the whole list is hidden.
            if (wrapperAdapter.getItemCount() == emptyItemCount) {
                setVisibility(View.GONE);
            } else {
                setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onItemRangeChanged(int startIndex, int itemCount, Object payload) {
            // Positions are forwarded unchanged because the footer sits after all inner rows.
            wrapperAdapter.notifyItemRangeChanged(startIndex, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            wrapperAdapter.notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            wrapperAdapter.notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapperAdapter.notifyItemRangeRemoved(positionStart, itemCount);
        }
    }
}
