/*
 * Shows the user's score record list and score totals, filling both from local cache first and
 * then refreshing them from the network. queryPayments sends the current pageIndex cursor to
 * ScoreDataLoader, and onResult parses hasMore, history and cursor, replaces the list on the first
 * page or appends to it on later pages, and hands loadStatus to updateListState for the adapter's
 * footer. loadNextPage and onRetry drive the later pages and share the loading, hasMore, pageIndex
 * and loadStatus fields with onResult. A scroll listener also shows the title and a coloured app
 * bar once the content scrolls past 56 dp.
 */
package com.huawei.smarthome.score.activity;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AppContextHelper;
import cafebabe.CollectionUtils;
import cafebabe.CouponManager;
import cafebabe.DeviceLayoutUtils;
import cafebabe.JsonUtil3;
import cafebabe.AppLogger;
import cafebabe.TaskDoneCache;
import cafebabe.BaseResultCallback;
import cafebabe.ScoreDataLoader;
import cafebabe.ScorePaymentBean;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.lottery.entity.PersonalInfoEntity;
import com.huawei.smarthome.common.ui.view.BounceScrollView;
import com.huawei.smarthome.common.ui.view.CompatNestedScrollView;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.common.ui.view.HwAppBarListener;
import com.huawei.smarthome.operation.R;
import com.huawei.smarthome.score.adapter.ScorePaymentListAdapter;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分明细界面
 */
public class ScorePaymentActivity extends ScoreBaseActivity implements BaseResultCallback,
        ScorePaymentListAdapter.OnRetryListener {
    public static final String TAG = ScorePaymentActivity.class.getSimpleName();

    /**
     * Scroll distance (one app bar height) after which the title bar shows its title.
     */
    private static final int SHOW_TITLE_DISTANCE_DP = 56;

    public HwTextView currentScoreText;

    public HwTextView obtainBeansText;

    public HwTextView payBeansText;

    public RecyclerView paymentRecyclerView;

    public ScorePaymentListAdapter listAdapter;

    public View loadingView;

    public View emptyLayout;

    public FrameLayout listViewContainer;

    public HwTextView scoreNumberText;

    public ImageView backgroundImage;

    /**
     * Entries shown by listAdapter: the cached first page at start, then replaced or extended in
     * onResult, always on the UI thread followed by notifyDataSetChanged.
     */
    public List<ScorePaymentBean> paymentList = new ArrayList<>(10);

    public BounceScrollView nestScrollView;

    public View networkErrorLayout;

    /**
     * Set true by queryPayments and cleared at the end of onResult; while true, loadNextPage only
     * shows the footer state and sends no request.
     */
    public boolean loading = false;

    /**
     * Taken from the last successful reply; once false, loadNextPage sets footer state 3 and stops
     * requesting.
     */
    public boolean hasMore = true;

    /**
     * Cursor for the next request; empty means the first page, which onResult caches and uses to
     * replace the list instead of appending.
     */
    public String pageIndex = "";

    /**
     * Reset to 2 before each result is handled and set to 4 when a request fails; loadNextPage
     * refuses to query while it is 4, until onRetry or a tap on the error layout resets it.
     */
    public int loadStatus = 2;

    @Override
    public void onRetry() {
        // Clearing the failure state is required, or loadNextPage would return at its status-4
        // check again.
        loadStatus = 2;
        loadNextPage();
    }

    @Override
    public String getSupportRegion() {
        return "ZH";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_payment);
        applyMainBackground();
        nestScrollView = (BounceScrollView) findViewById(R.id.score_nest_scroll);
        CompatNestedScrollView scrollView = (CompatNestedScrollView) findViewById(R.id.score_payment_slide);
        // 判断嵌套滑动的组件是否到顶部，到顶部时直接由内部滑动组件接管
        nestScrollView.setOnDynamicUpScrollEnableListener(() -> {
            if (scrollView.getScrollY() > 0) {
                return true;
            } else {
                return false;
            }
        });
        // 判断嵌套滑动的组件是否到顶部，到顶部时直接由当前组件滑动距离
        nestScrollView.setOnDynamicDownScrollEnableListener(() -> {
            // This is the exact inverse of the up listener, so for any scroll position exactly one
            // of the two returns true.
            if (scrollView.getScrollY() > 0) {
                return false;
            } else {
                return true;
            }
        });
        //内容滑动的时候，修改顶部颜色
        Drawable drawable = ContextCompat.getDrawable(this, R.color.score_title_color);
        // appBar is read when the listener fires, not when it is registered, so assigning it a few
        // lines below is enough; the drawable is fetched once above and reused for every scroll
        // event.
        scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollx, scrollY, oldScrollX, oldScrollY) -> {
            // The threshold is the pixel value of 56 dp: if dpToPx gave 168, scrollY 169 shows the
            // title and scrollY 168 hides it again.
            if (scrollY > DeviceLayoutUtils.dpToPx(SHOW_TITLE_DISTANCE_DP)) {
                appBar.setTitle(getString(R.string.score_title));
                appBar.setBackground(drawable);
            } else {
                appBar.setTitle("");
                appBar.setBackground(null);
            }
        });
        appBar = (HwAppBar) findViewById(R.id.appbar);
        appBar.getRightImageView().setContentDescription(getString(R.string.score_rule_title));
        appBar.setAppBarListener(new HwAppBarListener() {
            @Override
            public void onFirstButtonClick(View view) {
                onBackPressed();
            }

            @Override
            public void onSecondButtonClick(View view) {
                jumpToScoreRule();
            }
        });
        findViewById(R.id.score_payment_title_bg_iv).setBackgroundColor(
                ContextCompat.getColor(this, R.color.score_title_color));
        currentScoreText = findViewById(R.id.tv_score_current);
        scoreNumberText = findViewById(R.id.tv_score_number);
        // 文字在图片和背景之间，需要添加描边(设置文字的阴影)
        applyTextShadow(currentScoreText);
        applyTextShadow(scoreNumberText);
        obtainBeansText = (HwTextView) findViewById(R.id.tv_score_payment_obtain_beans);
        payBeansText = (HwTextView) findViewById(R.id.tv_score_payment_pay_beans);
        // Zero placeholders until cached or fetched personal info calls updateScores.
        scoreNumberText.setText(String.valueOf(0));
        obtainBeansText.setText(getResources().getQuantityString(R.plurals.score_payment_obtain_beans, 0, 0));
        payBeansText.setText(String.valueOf(0));
        backgroundImage = (ImageView) findViewById(R.id.payment_bg);
        setPaymentBackground(backgroundImage);
        networkErrorLayout = findViewById(R.id.network_error_layout);
        loadingView = findViewById(R.id.score_payment_loading);
        emptyLayout = findViewById(R.id.empty_layout);
        paymentRecyclerView = findViewById(R.id.score_payment_view);
        listViewContainer = (FrameLayout) findViewById(R.id.score_list_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        paymentRecyclerView.setLayoutManager(linearLayoutManager);
        paymentRecyclerView.setNestedScrollingEnabled(false);
        paymentRecyclerView.setHasFixedSize(true);
        paymentRecyclerView.setFocusable(false);
        listAdapter = new ScorePaymentListAdapter(paymentList, this);
        listAdapter.setOnRetryListener(this);
        paymentRecyclerView.setAdapter(listAdapter);
        // Retries from the current cursor, so a failure on a later page asks for that same page
        // again.
        networkErrorLayout.setOnClickListener(view -> {
            showLoadingViews();
            loadStatus = 2;
            queryPayments();
        });
        // The loading view stays up until cached entries or onResult call updateListState.
        showLoadingViews();
        //加载缓存信息
        String scorePayment = DataBaseApi.getInternalStorage("score_payment_key");
        List<ScorePaymentBean> scorePaymentList = CollectionUtils.parsePaymentList(scorePayment);
        // Only the first page is ever cached, so a non-empty cache shows that page at once with
        // state 2, and the first network reply then replaces it.
        paymentList.addAll(scorePaymentList);
        if (!paymentList.isEmpty()) {
            updateListState(2);
        }
        // 加载数据
        queryPayments();
        // 加载缓存的个人积分信息
        String scorePersonalInfo = DataBaseApi.getInternalStorage("score_personal_info_key");
        // An empty string skips parsing, and a null parse result leaves the zero placeholders.
        if (!TextUtils.isEmpty(scorePersonalInfo)) {
            PersonalInfoEntity info = JsonUtil3.parseObject(scorePersonalInfo, PersonalInfoEntity.class);
            if (info != null) {
                updateScores(info.getCreditSum(), info.getCostCredit());
            }
        }
        // A fresh result also updates the shared personal info through TaskDoneCache. A null
        // result leaves the cached scores on screen.
        CouponManager.getInstance().queryPersonalInfo(info -> {
            if (info != null) {
                TaskDoneCache.savePersonalInfo(info);
                updateScores(info.getCreditSum(), info.getCostCredit());
            }
        });
        contentView = findViewById(R.id.pad_root_view);
        updateRootAppbarMargin(appBar, 0, 0);
        updateAppBarLayout();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Background and app bar layout depend on the configuration, so both are applied again.
        setPaymentBackground(backgroundImage);
        updateAppBarLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        paymentList.clear();
    }

    /**
     * Written to run on any thread: JSON parsing happens here, and every list or view change is
     * posted with runOnUiThread. A failing code or null data sets loadStatus to 4, while a JSON
     * error is only logged, leaving state 2 and pageIndex unchanged.
     */
    @Override
    public void onResult(int errorCode, String errorMsg, @Nullable Object data) {
        AppLogger.info(true, TAG, new Object[]{"errorCode :", errorCode});
        loadStatus = 2;
        if (errorCode == 0 && data != null) {
            try {
                JSONObject resultObj = new JSONObject(data.toString());
                // getBoolean throws if the key is missing, which skips the history and cursor
                // handling below.
                hasMore = resultObj.getBoolean("hasMore");
                AppLogger.info(true, TAG, new Object[]{"onResult mIsMore:", hasMore});
                JSONArray historyArray = resultObj.getJSONArray("history");
                if (historyArray != null) {
                    // Computed before the cursor is replaced at the end, so it describes the page
                    // just requested: request "" gives true (cache and clear), and a reply cursor
                    // then makes the next call append.
                    final boolean firstPage = TextUtils.isEmpty(pageIndex);
                    if (firstPage) {
                        // Only this page is stored, matching the cache that onCreate reads back
                        // under the same key.
                        DataBaseApi.setInternalStorage("score_payment_key", historyArray.toString());
                    }
                    final List<ScorePaymentBean> pageList = CollectionUtils.parsePaymentList(historyArray.toString());
                    // The list is changed on the UI thread because the adapter reads it there
                    // during layout.
                    runOnUiThread(() -> {
                        if (firstPage) {
                            paymentList.clear();
                        }
                        paymentList.addAll(pageList);
                        listAdapter.notifyDataSetChanged();
                    });
                }
                // Without a cursor, pageIndex stays as it was and the next request repeats the
                // same page.
                if (resultObj.has("cursor")) {
                    pageIndex = resultObj.getString("cursor");
                }
            } catch (JSONException e) {
                AppLogger.error(true, TAG, new Object[]{"parse json error"});
            }
        } else {
            loadStatus = 4;
        }
        AppLogger.info(true, TAG, new Object[]{"onResult mPageIndex:", pageIndex});
        // Runs after the list update posted above, hiding the loading view and giving the adapter
        // the final loadStatus.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View loadingView = ScorePaymentActivity.this.loadingView;
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                updateListState(loadStatus);
            }
        });
        // Cleared only after the UI work is posted, so loadNextPage can send the next request from
        // here on.
        loading = false;
    }

    /**
     * 加载下一页，正在加载、没有更多或上次加载失败时只刷新列表底部状态
     */
    public final void loadNextPage() {
        // The checks run in a fixed order: a request already in flight, then no more pages, then
        // the last load failing. Each early return shows a footer state without querying.
        if (loading) {
            AppLogger.info(true, TAG, new Object[]{"mIsLoading is true"});
            listAdapter.setLoadState(1);
            listAdapter.notifyDataSetChanged();
            return;
        }
        // Set before the remaining checks, so each early return below must clear it again.
        loading = true;
        if (!hasMore) {
            AppLogger.info(true, TAG, new Object[]{"mIsMore is false"});
            loading = false;
            listAdapter.setLoadState(3);
            listAdapter.notifyDataSetChanged();
            return;
        }
        int status = loadStatus;
        if (status == 4) {
            AppLogger.info(true, TAG, new Object[]{"mLoadStatus:", status});
            loading = false;
            listAdapter.setLoadState(4);
            listAdapter.notifyDataSetChanged();
            return;
        }
        // State 1 stays on the footer until onResult replaces it with loadStatus.
        listAdapter.setLoadState(1);
        listAdapter.notifyDataSetChanged();
        queryPayments();
    }

    /**
     * Shows only the loading view by hiding the empty, error and list views; each view is
     * null-checked, so the call is harmless before they are bound.
     */
    public final void showLoadingViews() {
        View loadingView = this.loadingView;
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        View emptyLayout = this.emptyLayout;
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
        View errorLayout = this.networkErrorLayout;
        if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
        }
        RecyclerView recyclerView = this.paymentRecyclerView;
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the error, loading and empty views, shows the list, and passes state to the adapter to
     * choose its footer.
     */
    public final void updateListState(int state) {
        View errorLayout = networkErrorLayout;
        if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
        }
        View loadingView = this.loadingView;
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        View emptyLayout = this.emptyLayout;
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
        if (paymentRecyclerView != null) {
            paymentRecyclerView.setVisibility(View.VISIBLE);
        }
        if (listAdapter != null) {
            listAdapter.setLoadState(state);
            listAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Opens the score rule page (the app bar's right button).
     */
    public final void jumpToScoreRule() {
        openActivityByName("com.huawei.smarthome.score.activity.ScoreRuleActivity");
    }

    /**
     * Marks a request as in flight before sending it, so loadNextPage will not start a second one
     * until onResult clears the flag.
     */
    public final void queryPayments() {
        AppLogger.info(true, TAG, new Object[]{"queryScorePayment mPageIndex:", pageIndex});
        loading = true;
        // Asks for 20 records starting at the cursor, with this activity as the BaseResultCallback
        // that receives the reply.
        ScoreDataLoader.getInstance().queryScorePayment(pageIndex, 20, this);
    }

    public final void applyTextShadow(HwTextView current) {
        // setShadowLayer takes radius, x offset and y offset, here 4 dp, 1 dp and 1 dp read from
        // app resources, with the color_score_white_alpha_10 colour.
        current.setShadowLayer(AppContextHelper.getAppContext().getResources().getDimensionPixelSize(R.dimen.operation_4_dp), AppContextHelper.getAppContext().getResources().getDimensionPixelSize(R.dimen.operation_1_dp), AppContextHelper.getAppContext().getResources().getDimensionPixelSize(R.dimen.operation_1_dp), AppContextHelper.getColor(R.color.color_score_white_alpha_10));
    }

    /**
     * 刷新积分数量和豆子数
     *
     * @param creditSum 积分数量
     * @param costCredit 支出的豆子数
     */
    public final void updateScores(int creditSum, int costCredit) {
        // Returns without any update if any of the three text views is not yet bound.
        if (scoreNumberText == null || obtainBeansText == null || payBeansText == null) {
            AppLogger.info(true, TAG, new Object[]{"views is null"});
            return;
        }
        // Posted to the UI thread so it can be called from the personal info callback as well as
        // from onCreate.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                scoreNumberText.setText(String.valueOf(creditSum));
                // The obtained total is creditSum plus the absolute costCredit, for example 120
                // and -30 give 150, which is used both as the plural quantity and as the shown
                // number, while the pay text shows costCredit with its sign kept.
                obtainBeansText.setText(getResources().getQuantityString(R.plurals.score_payment_obtain_beans, creditSum + Math.abs(costCredit), Math.abs(costCredit) + creditSum));
                payBeansText.setText(String.valueOf(costCredit));
            }
        });
    }
}
