/*
 * Shows the user's score payment history with loading, empty and network-error layouts around it,
 * as a single-column list or, on wide screens, a two-column grid. onResume first fills allRecords
 * from cached JSON under score_payment_key, then asks ScoreDataLoader for a page of 20 at the
 * current cursor. onResult appends each page, caches the first page, advances the cursor and runs
 * a ScoreUiUpdater on the UI thread. splitRecords rebuilds the expense and income lists from
 * allRecords after each change. onRetry, called by the adapter and the error layout, fetches the
 * next page unless a load is running or hasMore is false.
 */
package com.huawei.smarthome.score.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AppContextHelper;
import cafebabe.CollectionUtils;
import cafebabe.DeviceLayoutUtils;
import cafebabe.AppLogger;
import cafebabe.NetworkRetryClickListener;
import cafebabe.BaseResultCallback;
import cafebabe.ScoreDataLoader;
import cafebabe.ScorePaymentBean;
import cafebabe.ScoreRetryTask;
import cafebabe.ScoreUiUpdater;
import cafebabe.StringUtils2;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.ui.manager.RecycleViewLinearLayoutManager;
import com.huawei.smarthome.homepage.classify.WrapperGridLayoutManager;
import com.huawei.smarthome.operation.R;
import com.huawei.smarthome.score.adapter.ScorePaymentListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * “我的积分”页面类
 */
public class MyScoreFragment extends Fragment implements ScorePaymentListAdapter.OnRetryListener, BaseResultCallback {
    // 日志的Tag名
    public static final String TAG = MyScoreFragment.class.getSimpleName();

    // 该页面RecyclerView的适配器
    public ScorePaymentListAdapter paymentAdapter;

    // 该页面的RecyclerView实例
    public RecyclerView recyclerView;

    /**
     * Hidden by showList, showEmpty and showRecycler; onCreateView also posts the delayed
     * ScoreRetryTask on it.
     */
    public LinearLayout loadingLayout;

    /**
     * True from queryPayments until the end of onResult, so onRetry does not start a second query
     * for the same cursor.
     */
    public boolean isLoading = false;

    /**
     * Set once a list or empty view has been shown; later onCreateView calls then pick list or
     * empty directly and post no retry task.
     */
    public boolean isInitialized = false;

    /**
     * Copied from each response's hasMore field; once false, onRetry shows load state 3 and stops
     * paging.
     */
    public boolean hasMore = true;

    /**
     * Reset to 2 by onRetry and by every onResult; set to 4 when a result has a non-zero code or
     * no payload.
     */
    public int loadStatus = 2;

    /**
     * Empty means the first page: onResult then clears allRecords and rewrites the cache.
     * Afterwards it holds the cursor the server returned for the next page.
     */
    public String cursor = "";

    public LinearLayout networkErrorLayout;

    public LinearLayout emptyLayout;

    /**
     * True after showRecycler, false after showEmpty.
     */
    public boolean hasContent;

    /**
     * Every record loaded so far in arrival order, including cached ones added in onResume; the
     * adapter is built from this list.
     */
    public List<ScorePaymentBean> allRecords = new ArrayList(10);

    /**
     * Records with a negative delta, rebuilt by splitRecords.
     */
    public List<ScorePaymentBean> expenseRecords = new ArrayList(10);

    /**
     * Records with a delta of zero or more, rebuilt by splitRecords.
     */
    public List<ScorePaymentBean> incomeRecords = new ArrayList(10);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
        @Nullable Bundle bundle) {
        if (layoutInflater == null) {
            return null;
        }
        View contentView = layoutInflater.inflate(R.layout.fragment_score, viewGroup, false);
        networkErrorLayout = contentView.findViewById(R.id.network_error_layout);
        loadingLayout = contentView.findViewById(R.id.score_payment_loading);
        emptyLayout = contentView.findViewById(R.id.empty_layout);
        recyclerView = contentView.findViewById(R.id.score_payment_view);
        if (isInitialized) {
            // 加载完毕后，加载过一次流程，再次切回该tab时，直接呈现页面
            if (!splitRecords().isEmpty()) {
                showList();
            } else {
                showEmpty();
            }
        } else {
            // 未加载过积分数据时，在onResume方法中会加载一次积分数据，切回该tab时，如有数据，优先呈现数据
            if (!splitRecords().isEmpty()) {
                showList();
            }
            if (loadingLayout != null) {
                // ScoreRetryTask runs after 15000 ms (15 s). loadingLayout already refers to this
                // view's layout here.
                loadingLayout.postDelayed(new ScoreRetryTask(this), 15000L);
            }
        }
        // Two columns on a landscape tablet or on a foldable in full-window mode; otherwise a
        // vertical single-column list.
        if (DeviceLayoutUtils.isPadLandscape(AppContextHelper.getAppContext())
            || (DeviceLayoutUtils.isFoldScreenDevice()
                && DeviceLayoutUtils.isPadFullWindow(getContext()))) {
            WrapperGridLayoutManager gridLayoutMgr = new WrapperGridLayoutManager(getContext(), 2);
            recyclerView.setLayoutManager(gridLayoutMgr);
        } else {
            LinearLayoutManager linearLayoutMgr = new RecycleViewLinearLayoutManager(getContext());
            linearLayoutMgr.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutMgr);
        }
        recyclerView.setNestedScrollingEnabled(false);
        // Fixed size means adapter changes do not resize the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        // splitRecords returns allRecords, so the adapter is given the full record list after the
        // expense and income lists are refreshed.
        paymentAdapter = new ScorePaymentListAdapter(splitRecords(), getContext());
        paymentAdapter.setOnRetryListener(this);
        recyclerView.setAdapter(paymentAdapter);
        // Tapping the network-error layout retries through a NetworkRetryClickListener holding
        // this fragment.
        networkErrorLayout.setOnClickListener(new NetworkRetryClickListener(this));
        String screenTypeStr = DeviceLayoutUtils.getScreenType(getContext());
        // pad_land, or pad_port on a non-foldable, gets width value -2.0. A full-window foldable
        // only gets the grid width, because a grid manager was already set above.
        if (StringUtils2.equalsNullSafe(screenTypeStr, "pad_land")
                || (StringUtils2.equalsNullSafe(screenTypeStr, "pad_port")
                && !DeviceLayoutUtils.isFoldScreenDevice())) {
            DeviceLayoutUtils.setWidthValue(recyclerView, -2.0F,
                    false);
        } else if (DeviceLayoutUtils.isFoldScreenDevice()
                && DeviceLayoutUtils.isPadFullWindow(getContext())) {
            setGridLayout(false);
        } else {
            AppLogger.info(false, TAG, "normal phone skip");
        }
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRetry() {
        loadStatus = 2;
        // While a query is running, only load state 1 is shown; that query's onResult refreshes
        // the list.
        if (isLoading) {
            AppLogger.info(true, TAG, "mIsLoading is true");
            paymentAdapter.setLoadState(1);
            paymentAdapter.notifyDataSetChanged();
        } else {
            isLoading = true;
            // No further pages: load state 3 is shown and isLoading is cleared again, because no
            // query starts.
            if (!hasMore) {
                AppLogger.info(true, TAG, "mIsMore is false");
                isLoading = false;
                paymentAdapter.setLoadState(3);
                paymentAdapter.notifyDataSetChanged();
            } else if (loadStatus == 4) {
                AppLogger.info(true, TAG, "mLoadStatus:", loadStatus);
                isLoading = false;
                paymentAdapter.setLoadState(4);
                paymentAdapter.notifyDataSetChanged();
            } else {
                // Shows load state 1, then requests the page at the current cursor.
                paymentAdapter.setLoadState(1);
                paymentAdapter.notifyDataSetChanged();
                queryPayments();
            }
        }
    }

    @Override
    public void onResult(int errorCode, String errorMsg, @Nullable Object paymentDetails) {
        AppLogger.info(true, TAG, "errorCode :", errorCode);
        loadStatus = 2;
        // Success needs errorCode 0 and a payload; anything else sets loadStatus 4 and leaves
        // allRecords, hasMore and cursor unchanged.
        if (errorCode == 0 && paymentDetails != null) {
            String paymentDetailsStr = paymentDetails.toString();
            try {
                JSONObject resultJson = new JSONObject(paymentDetailsStr);
                hasMore = resultJson.getBoolean("hasMore");
                AppLogger.info(true, TAG, "onResult mIsMore:", hasMore);
                JSONArray jsonArray = resultJson.getJSONArray("history");
                if (jsonArray != null) {
                    // An empty cursor marks the first page, so the list is replaced and this raw
                    // array becomes the cache that onResume reads.
                    if (TextUtils.isEmpty(cursor)) {
                        allRecords.clear();
                        // 刷新时，需要清空缓存中的积分流水数据，重新缓存新拉取的积分流水
                        DataBaseApi.setInternalStorage("score_payment_key",
                            jsonArray.toString());
                    }
                    // Pages are appended in arrival order. Example: a first page of 20 and a
                    // second page of 20 leave 40 records, and the expense and income lists are
                    // re-split from them.
                    allRecords.addAll(CollectionUtils.parsePaymentList(jsonArray.toString()));
                    splitRecords();
                }
                // A response without a cursor keeps the old one, so the next request asks for the
                // same page again.
                if (resultJson.has("cursor")) {
                    cursor = resultJson.getString("cursor");
                }
            } catch (JSONException parseData) {
                // A parse failure keeps whatever was assigned before the failing field, for
                // example hasMore set but no records added.
                AppLogger.error(true, TAG, "parse json error");
            }
        } else {
            loadStatus = 4;
        }
        AppLogger.info(true, TAG, "onResult mPageIndex:", cursor);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The screen update runs through runOnUiThread. With no activity attached it is
            // skipped, but the data stored above is kept.
            activity.runOnUiThread(new ScoreUiUpdater(this));
        }
        // Cleared last, after hasMore and cursor are stored, so a following retry sees the new
        // values.
        isLoading = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 进入积分界面时，优先显示缓存数据
        String cachedPayments = DataBaseApi.getInternalStorage(
            "score_payment_key");
        // Cached records are shown first, before the network query below. They are added only
        // while allRecords is still empty.
        if (allRecords.isEmpty()) {
            allRecords.addAll(CollectionUtils.parsePaymentList(cachedPayments));
        }
        // Cached records are shown with load state 2 while the query below runs.
        if (!splitRecords().isEmpty()) {
            showRecycler(2);
        }
        // Runs on every resume with the current cursor. On the first visit the cursor is empty, so
        // the fetched first page replaces the cached records.
        queryPayments();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only foldables react. In full window a new two-column GridLayoutManager is set;
        // otherwise the width goes back to value -1.0 and a linear manager is set.
        if (DeviceLayoutUtils.isFoldScreenDevice()) {
            if (DeviceLayoutUtils.isPadFullWindow(getContext())) {
                setGridLayout(true);
            } else {
                DeviceLayoutUtils.setWidthValue(recyclerView,
                        -1.0F, false);
                RecycleViewLinearLayoutManager linearLayoutMgr =
                        new RecycleViewLinearLayoutManager(getContext());
                recyclerView.setLayoutManager(linearLayoutMgr);
                // Setting the same adapter again makes the list rebind its items under the new
                // layout manager.
                recyclerView.setAdapter(recyclerView.getAdapter());
            }
        }
    }

    // 平板设置为双列列表
    public final void setGridLayout(boolean isCreate) {
        // Width is the screen width in dp minus 48 plus 12; for 840 dp that gives 804, passed with
        // the flag true.
        float itemWidth = DeviceLayoutUtils.getScreenWidthDp(getContext()) - 48 + 12;
        DeviceLayoutUtils.setWidthValue(recyclerView, itemWidth,
                true);
        // From onCreateView a layout manager is already in place, so only the width is set.
        if (!isCreate) {
            return;
        }
        // On a configuration change the two-column manager is replaced and the adapter set again
        // so items rebind.
        GridLayoutManager gridLayoutMgr = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutMgr);
        recyclerView.setAdapter(recyclerView.getAdapter());
    }

    public final List<ScorePaymentBean> splitRecords() {
        // The split lists are cleared and rebuilt on each call. Example: deltas -5, 10 and 0 give
        // one expense and two income records.
        expenseRecords.clear();
        incomeRecords.clear();
        for (int i = 0; i < allRecords.size(); i++) {
            // Null entries go into neither split list but stay in allRecords, which is returned
            // unchanged.
            if (allRecords.get(i) == null) {
                continue;
            }
            if (allRecords.get(i).delta < 0) {
                expenseRecords.add(allRecords.get(i));
            } else {
                incomeRecords.add(allRecords.get(i));
            }
        }
        return allRecords;
    }

    public final void queryPayments() {
        AppLogger.info(true, TAG, "queryScorePayment mPageIndex:", cursor);
        // Set before the request; onResult clears it when the page arrives.
        isLoading = true;
        ScoreDataLoader.getInstance().queryScorePayment(cursor, 20, this);
    }

    public final void showList() {
        AppLogger.info(true, TAG, "showAwardRecyclerView");
        // Marks the page as initialized and refreshes the adapter without changing its load state.
        isInitialized = true;
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
        if (networkErrorLayout != null) {
            networkErrorLayout.setVisibility(View.GONE);
        }
        if (paymentAdapter != null) {
            AppLogger.info(true, TAG, "current mTab :", 0);
            paymentAdapter.notifyDataSetChanged();
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public final void showEmpty() {
        // Unlike showList it leaves the network-error layout's visibility as it is.
        hasContent = false;
        AppLogger.info(true, TAG, "showEmptyView");
        isInitialized = true;
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    public final void showRecycler(final int status) {
        // Unlike showList it also sets the adapter's load state to the given status before
        // refreshing.
        hasContent = true;
        if (networkErrorLayout != null) {
            networkErrorLayout.setVisibility(View.GONE);
        }
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (paymentAdapter != null) {
            paymentAdapter.setLoadState(status);
            paymentAdapter.notifyDataSetChanged();
        }
    }
}
