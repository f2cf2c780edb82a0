/*
 * Shows a paged, staggered grid of discovery cards for one tab, fetched from a network service in
 * pages of mPageSize, with pull-to-refresh and load-more handled through an over-scroll layout. A
 * refresh or load-more builds a CardsCallback whose start() sets mLoading and enqueues the query.
 * The response becomes a Message posted to MyHandler, which calls that callback's onSuccess or
 * onLoadFailed, so views change from the handler rather than inside the network callback. Item
 * taps query the tapped resource through the repository with the same handler, which then opens a
 * scene detail, theme or cool-play screen by message code and raises that card's usage count. The
 * card list, page offset and loading flag are fields shared by the activity, the handler and the
 * callbacks.
 */
package com.huawei.hiscenario.ui.fragment.discovery.secondpage;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cafebabe.NetworkServiceProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ActivityLauncher;
import com.huawei.hiscenario.AppUtils;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.DiscoverySecondPageRefreshListener;
import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.ImageLoader;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ReportHelper;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.network.bean.discovery.CardsInfo;
import com.huawei.hiscenario.safeutils.handler.SafeHandlerEx;
import com.huawei.hiscenario.ui.activity.AutoResizeToolbarActivity;
import com.huawei.hiscenario.ui.bean.discovery.DiscoveryCardInfo;
import com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard;
import com.huawei.hiscenario.ui.bean.discovery.ViewType;
import com.huawei.hiscenario.ui.fragment.discovery.CoolPlayActivity;
import com.huawei.hiscenario.ui.fragment.discovery.DiscoverySceneDetailActivity;
import com.huawei.hiscenario.ui.fragment.discovery.repository.DiscoveryRepository;
import com.huawei.hiscenario.ui.fragment.discovery.secondpage.adapter.DiscoverySecondPageAdapter;
import com.huawei.hiscenario.ui.fragment.discovery.theme.ThemeDetailActivity;
import com.huawei.hiscenario.ui.fragment.discovery.view.PullProgressView;
import com.huawei.hiscenario.ui.fragment.discovery.view.overscroll.OverScrollLayout;
import com.huawei.hiscenario.ui.fragment.mine.HiscenarioMainActivity;
import com.huawei.hiscenario.ui.hideous.HideousStaggeredLayoutManger;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Activity for the second-level discovery page. Its launch parameters arrive as intent extras
 * under the INTENT_* keys and are copied into public fields in onCreateImpl.
 */
public class DiscoverySecondPageActivity extends AutoResizeToolbarActivity {
    public static final Logger LOG = LoggerFactory.getLogger(DiscoverySecondPageActivity.class);
    /**
     * Every card's background image load is tagged with this value in assignViewTypes, and the
     * same tag is passed to the image loader in onPause, onResume and onDestroy.
     */
    private static final String BACKGROUND_TAG = "discovery";

    private static final String INTENT_LAYOUT_ID = "hiscenario_discovery_layout_id";

    private static final String INTENT_VIEW_TYPE = "hiscenario_discovery_tab_view_type";

    private static final String INTENT_TAB_POSITION_ID = "hiscenario_discovery_tab_view_position";

    private static final String INTENT_TAB_ID = "hiscenario_discovery_tab_id";

    private static final String INTENT_TAB_NAME = "hiscenario_discovery_tab_name";

    private static final String INTENT_COOL_PLAY_SHOW_INFO = "coolPlayShowInfo";

    private static final String INTENT_COOL_PLAY_CARD_INFO = "coolPlayCardInfo";

    /**
     * Handler message codes. 200, 201 and 404 are posted by CardsCallback; the GOTO_* codes arrive
     * after an item tap, carrying a JSON string in obj and the card position in arg2.
     */
    private static final int UPDATE_CARD_LIST = 200;

    private static final int LOAD_MORE_FAIL = 201;

    private static final int LOAD_FAIL = 404;

    private static final int GOTO_SCENE_DETAIL = 5;

    private static final int GOTO_SAMPLE = 7;

    private static final int GOTO_COOL = 10;

    /**
     * Request codes for activities started for a result; only SCENE_DETAIL_PAGE is checked in
     * onActivityResult.
     */
    private static final int SCENE_DETAIL_PAGE = 1101;

    private static final int COOL_PLAY = 3266;

    private static final String FROM_DISCOVERY = "fromDiscovery";

    /**
     * Parsed with Integer.parseInt in onActivityResult and compared with the child activity's
     * result code.
     */
    private static final String ITEM_OVER_CODE = "5001";

    public ViewType mViewType;

    public int mTabPosition;

    public String mTabName;

    public long mTabId;

    public long mLayoutId;

    public RecyclerView mRecyclerView;

    /**
     * Cards requested per page, and also the step by which LoadMoreCallback advances the offset.
     */
    public int mPageSize = 20;

    /**
     * Offset of the last page that loaded successfully. A refresh resets it to 0 and a successful
     * load-more stores its own offset, so the next load-more asks for mPageOffset + mPageSize.
     */
    public int mPageOffset;

    public DiscoverySecondPageAdapter mAdapter;

    /**
     * Cards currently shown: replaced by showCards on refresh and read by incrementUsage. Whether
     * it is empty decides if a failed load shows the exception view or only a toast.
     */
    public List<DiscoveryCardInfo> mCardList = new ArrayList<>();

    public ConstraintLayout mExceptionView;

    public OverScrollLayout mOverScrollLayout;

    public LinearLayout mProgressView;

    public boolean mLoading; // 标识是否正在加载数据

    /**
     * Copied from the hasMore flag of every successful, non-null response.
     */
    public boolean mHasMore;

    public View mLoadMoreProgressBar;

    /**
     * Created in initViews before showProgress starts the first request, because every
     * CardsCallback posts its result through it.
     */
    public MyHandler mHandler;

    /**
     * Set from the linkFromDeeplink extra; when true, reportPageView sends an empty refer trace
     * id.
     */
    public boolean mLinkFromDeepLink;

    @Override
    public void onCreateImpl(Bundle saveInstanceState) {
        super.onCreateImpl(saveInstanceState);
        setContentView(R.layout.hiscenario_activity_discovery_second_page);
        SceneWindowStyleUtils.getInstance().applyColor(ContextCompat.getColor(this, R.color.hiscenario_color_sub_background), this);
        // 获取上个页面排序位置以及viewType
        SafeIntent safeIntent = new SafeIntent(getIntent());
        // Missing extras fall back to a null view type and 0 for the position and ids; a null or
        // empty tab name gives an empty title.
        mViewType = (ViewType) safeIntent.getSerializableExtra(INTENT_VIEW_TYPE);
        mTabPosition = safeIntent.getIntExtra(INTENT_TAB_POSITION_ID, 0);
        mTabName = safeIntent.getStringExtra(INTENT_TAB_NAME);
        mTabId = safeIntent.getLongExtra(INTENT_TAB_ID, 0);
        mLayoutId = safeIntent.getLongExtra(INTENT_LAYOUT_ID, 0);
        mLinkFromDeepLink = safeIntent.getBooleanExtra("linkFromDeeplink", false);
        mTitleView.setRightDrawable(-1);
        mTitleView.getTitleTextView().setText(TextUtils.isEmpty(mTabName) ? "" : mTabName);
        mTitleView.getLeftImageButton().setOnClickListener(this::onBackClick);
        // initRecyclerView has to run before initViews, because initViews calls showProgress,
        // which changes mRecyclerView's visibility.
        initRecyclerView();
        // On non-pad screens the horizontal margin goes on the content container here; pad screens
        // get theirs in applyContentMargins instead.
        if (!mAutoScreenColumn.isScreenPad()) {
            int marginSize = DiscoverySecondPageAdapter.getHorizontalMargin(mAutoScreenColumn);
            LinearLayout lLContent = FindBugs.cast(findViewById(R.id.ll_content));
            FrameLayout.LayoutParams layoutParams = FindBugs.cast(lLContent.getLayoutParams());
            layoutParams.setMarginStart(marginSize);
            layoutParams.setMarginEnd(marginSize);
        }
        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Besides the image-loader call with the page tag, a page-view report is sent carrying
        // only the end time.
        ImageLoader.picasso.c(BACKGROUND_TAG);
        reportPageView(0, System.currentTimeMillis());
    }

    @Override
    public void onResume() {
        super.onResume();
        ImageLoader.picasso.d(BACKGROUND_TAG);
        reportPageView(System.currentTimeMillis(), 0);
    }

    @Override
    public void onDestroy() {
        ImageLoader.picasso.b((Object) BACKGROUND_TAG);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from a page started with SCENE_DETAIL_PAGE whose result code equals
        // ITEM_OVER_CODE is handled; any other result gets only the super call.
        if (requestCode == SCENE_DETAIL_PAGE && resultCode == Integer.parseInt(ITEM_OVER_CODE)) {
            // The standalone app opens its main activity at page 0. Otherwise a VIEW intent with a
            // fixed URI is started, this page finishes, and the exit transition is set after
            // finish.
            if (AppUtils.isStandaloneApp()) {
                HiscenarioMainActivity.startWithPage(this, 0);
            } else {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(
                        "hilink://smarthome.huawei.com?action=hiscenario&login=true&switchTo=myScenes&subAction=sceneRecommendFindMore"));
                ActivityLauncher.safeStartActivity(this, intent);
                finish();
                overridePendingTransition(0, R.anim.hiscenario_slide_in_left);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the page directly; the title bar's back button routes here through onBackClick.
        finish();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Static and given the activity so callbacks can call it. With no cards, the grid and progress
     * are hidden and the exception view is shown, and tapping it retries. With cards already
     * shown, they stay and only a toast appears.
     */
    public static void showEmptyState(DiscoverySecondPageActivity theActivity) {
        if (theActivity.mCardList.isEmpty()) {
            theActivity.mRecyclerView.setVisibility(View.GONE);
            theActivity.mExceptionView.setVisibility(View.VISIBLE);
            theActivity.mProgressView.setVisibility(View.GONE);
        } else {
            ToastUtils.showResToast(R.string.hiscenario_card_loading_fail);
        }
    }

    private void onExceptionRetry(View view) {
        showProgress();
    }

    /**
     * Hides the exception view and the grid, shows the full-page progress and starts a refresh
     * from offset 0. It runs for the first load and for a retry from the exception view.
     */
    public final void showProgress() {
        mExceptionView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mProgressView.setVisibility(View.VISIBLE);
        refreshData();
    }

    public final void showCards(List<DiscoveryCardInfo> newCards) {
        // A null or empty list is ignored, so the current views stay as they are; otherwise the
        // new list replaces mCardList and the adapter data, and the grid becomes visible.
        if (ScenarioUtils.isNotEmpty(newCards)) {
            mCardList = newCards;
            mAdapter.setNewData(newCards);
            mExceptionView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mProgressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void applyContentMargins() {
        // Only pad screens change the container margins: the toolbar content margin minus 12dp on
        // each side. For example, a 60 px margin with 12dp equal to 36 px gives 24 px.
        if (mAutoScreenColumn.isScreenPad()) {
            LinearLayout.LayoutParams layoutParams = FindBugs.cast(containerLayout.getLayoutParams());
            layoutParams.setMarginStart(mAutoScreenColumn.getLrMarginForToolbarContent() - ScenarioUtils.dpToPx(12.0F));
            layoutParams.setMarginEnd(mAutoScreenColumn.getLrMarginForToolbarContent() - ScenarioUtils.dpToPx(12.0F));
        }
    }

    /**
     * Every card gets the same view type from resolveViewType and the shared background tag. This
     * runs on the response before the message is posted, so the adapter receives cards that are
     * already typed.
     */
    public final void assignViewTypes(List<DiscoveryCardInfo> list) {
        for (DiscoveryCardInfo card : list) {
            card.setViewType(resolveViewType());
            card.setBackgroundLoadTag(BACKGROUND_TAG);
        }
    }

    /**
     * A null mViewType gives HALF_BG_PIC_VIEW. Otherwise the ordinal of the passed type selects
     * the card type, and any ordinal outside 1 to 4, including 0, also falls back to
     * HALF_BG_PIC_VIEW.
     */
    public final ViewType resolveViewType() {
        if (mViewType == null) {
            return ViewType.HALF_BG_PIC_VIEW;
        }
        // 按传入的 viewType 序号映射二级页的卡片类型
        switch (mViewType.ordinal()) {
            case 1:
                return ViewType.HALF_BG_COLOR_VIEW;
            case 2:
                return ViewType.SECOND_PAGE_LIST_VIEW;
            case 3:
                return ViewType.HALF_BG_PIC_VIEW;
            case 4:
                return ViewType.COOL_PLAY_VIEW;
            default:
                return ViewType.HALF_BG_PIC_VIEW;
        }
    }

    public final void initRecyclerView() {
        mRecyclerView = findViewById(R.id.recyclerView);
        mAdapter = new DiscoverySecondPageAdapter(mAutoScreenColumn);
        int spanCount;
        // Pads take the span count from the adapter for the view id, other screens take the column
        // count from mAutoScreenColumn. The same count sizes both the layout manager and the
        // spacing decoration, so the two stay in step.
        if (mAutoScreenColumn.isScreenPad()) {
            spanCount = DiscoverySecondPageAdapter.getSpanCount(resolveViewType().getViewId());
        } else {
            spanCount = mAutoScreenColumn.getColumnNum(resolveViewType().getViewId());
        }
        HideousStaggeredLayoutManger layoutManager = new HideousStaggeredLayoutManger(spanCount,
            StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(spanCount));
        mAdapter.setOnItemClickListener(this::onItemClick);

    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // A logged-out tap only shows a toast. A logged-in tap sends the tab position, the tapped
        // position and that card's template and tab ids to queryResourceByTab with mHandler, which
        // then receives a GOTO_* message for that card.
        if (!HiScenario.INSTANCE.isAccountLoggedIn()) {
            ToastUtils.showResToast(R.string.hiscenario_not_login_toast);
        } else {
            IDiscoveryCard discoveryCard = mAdapter.getItem(position);
            DiscoveryRepository.queryResourceByTab(new DiscoveryRepository.PositionBundle(mTabPosition, position,
                discoveryCard.getTemplateId(), discoveryCard.getTabId()), null, mHandler);
        }
    }

    public final void initViews() {
        // The handler is created first, then the views are looked up and the over-scroll header,
        // footer, 1dp load trigger distance and refresh listener are set before showProgress
        // triggers the first refresh.
        mHandler = new MyHandler(this);
        mExceptionView = findViewById(R.id.cl_exception_view);
        mExceptionView.setOnClickListener(this::onExceptionRetry);
        mProgressView = findViewById(R.id.ll_progress_view);
        mLoadMoreProgressBar = findViewById(R.id.loadMoreProgressBar);
        mOverScrollLayout = findViewById(R.id.overScrollLayout);
        PullProgressView headerView = new PullProgressView(this, null);
        View footView = new View(this);
        mOverScrollLayout.setHeaderView(headerView);
        mOverScrollLayout.setFooterView(footView);
        mOverScrollLayout.setLoadTriggerDistance(ScenarioUtils.dpToPx(1.0F));
        mOverScrollLayout.setOnRefreshListener(new DiscoverySecondPageRefreshListener(this));
        showProgress();
    }

    public final void refreshData() {
        // Each call builds a new callback. A refresh always asks from offset 0; a load-more asks
        // from mPageOffset + mPageSize, for example 0 + 20 = 20 after the first page, then 40.
        new RefreshCallback().start();
    }

    public final void loadMoreData() {
        new LoadMoreCallback().start();
    }

    public final void reportPageView(long startTime, long endTime) {
        // onResume passes only a start time and onPause only an end time, with 0 for the other
        // value, so each report carries one timestamp. The tab id and name go in the JSON payload.
        String jsonString = ReportHelper.buildTabJson(String.valueOf(mTabId), mTabName);
        String referTraceId = mLinkFromDeepLink ? "" : "page_discover_scenario";
        ReportHelper.reportPageEvent("page_discover_second_page", referTraceId, startTime, endTime,
            jsonString);
    }

    /**
     * Holds the activity only through a weak reference; a message arriving after the activity has
     * been collected is dropped at the null check.
     */
    public static class MyHandler extends SafeHandlerEx {
        public final WeakReference<DiscoverySecondPageActivity> activityRef;

        public MyHandler(DiscoverySecondPageActivity activity) {
            super(activity);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessageSafely(@NonNull Message msg) {
            final DiscoverySecondPageActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            switch (msg.what) {
                case UPDATE_CARD_LIST:
                    // obj is the CardsCallback that posted the message, so onSuccess runs with
                    // that request's offset and card list.
                    CardsCallback cardsCallback = FindBugs.cast(msg.obj);
                    cardsCallback.onSuccess();
                    break;
                case LOAD_MORE_FAIL:
                    // Ends the load-more state and disables further load-more on the over-scroll
                    // layout.
                    activity.mLoading = false;
                    activity.mOverScrollLayout.loadMoreComplete();
                    activity.mOverScrollLayout.setLoadMoreEnable(false);
                    activity.mLoadMoreProgressBar.setVisibility(View.GONE);
                    break;
                case LOAD_FAIL:
                    cardsCallback = FindBugs.cast(msg.obj);
                    cardsCallback.onLoadFailed();
                    break;
                case GOTO_COOL:
                    // obj is a JSON string and arg2 the card position. The string is parsed twice,
                    // once as a JsonObject to read id and once as DiscoveryCardInfo; a parse error
                    // is logged and leaves the value null, so nothing opens. A JSON null id
                    // becomes template id 0, and both the re-serialised card and the original
                    // string go to CoolPlayActivity.
                    String localCoolJsonStr = FindBugs.cast(msg.obj);
                    int coolPos = msg.arg2;
                    JsonObject responseJson = null;
                    if (!TextUtils.isEmpty(localCoolJsonStr)) {
                        try {
                            responseJson = GsonUtils.fromJson(localCoolJsonStr, JsonObject.class);
                        } catch (ScenarioException e) {
                            LOG.error("parse coolJsonStr failed.");
                        }
                    }
                    if (responseJson != null) {
                        DiscoveryCardInfo discoveryCard = null;
                        try {
                            discoveryCard = GsonUtils.fromJson(localCoolJsonStr, DiscoveryCardInfo.class);
                        } catch (ScenarioException e) {
                            LOG.error("parse coolPlayJson failed");
                        }
                        if (discoveryCard != null && responseJson.has("id")) {
                            discoveryCard.setTemplateId(
                                responseJson.get("id").isJsonNull() ? 0 : responseJson.get("id").getAsLong());
                            String coolPlayCard = GsonUtils.toJson(discoveryCard);
                            Intent intent = new Intent(AppContext.getContext(), CoolPlayActivity.class);
                            intent.putExtra(INTENT_COOL_PLAY_CARD_INFO, coolPlayCard);
                            intent.putExtra(INTENT_COOL_PLAY_SHOW_INFO, localCoolJsonStr);
                            intent.putExtra(INTENT_TAB_ID, String.valueOf(activity.mTabId));
                            intent.putExtra(INTENT_TAB_NAME, activity.mTabName);
                            ActivityLauncher.safeStartActivityForResult(activity, intent, COOL_PLAY);
                            incrementUsage(activity, coolPos);
                        }
                    }
                    break;
                case GOTO_SAMPLE:
                    // Opens the theme detail with the raw scene JSON, the tab id as a string and
                    // the tab name. It is started with SCENE_DETAIL_PAGE so onActivityResult can
                    // react to its result.
                    int samplePos = msg.arg2;
                    Intent sampleIntent = new Intent(AppContext.getContext(), ThemeDetailActivity.class);
                    sampleIntent.putExtra("sceneJsonString", (String) FindBugs.cast(msg.obj));
                    sampleIntent.putExtra(INTENT_TAB_ID, String.valueOf(activity.mTabId));
                    sampleIntent.putExtra(INTENT_TAB_NAME, activity.mTabName);
                    sampleIntent.putExtra("from", FROM_DISCOVERY);
                    ActivityLauncher.safeStartActivityForResult(activity, sampleIntent, SCENE_DETAIL_PAGE);
                    incrementUsage(activity, samplePos);
                    break;
                case GOTO_SCENE_DETAIL:
                    // Same pattern as GOTO_SAMPLE, but opens the discovery scene detail with the
                    // author type and the discovery origin.
                    int pos = msg.arg2;
                    Intent comIntent = new Intent(AppContext.getContext(), DiscoverySceneDetailActivity.class);
                    comIntent.putExtra("sceneJsonString", (String) FindBugs.cast(msg.obj));
                    comIntent.putExtra("sceneAuthorType", "authorItem");
                    comIntent.putExtra("from", FROM_DISCOVERY);
                    comIntent.putExtra(INTENT_TAB_ID, String.valueOf(activity.mTabId));
                    comIntent.putExtra(INTENT_TAB_NAME, activity.mTabName);
                    ActivityLauncher.safeStartActivityForResult(activity, comIntent, SCENE_DETAIL_PAGE);
                    incrementUsage(activity, pos);
                    break;
                default:
                    break;
            }
        }

        /**
         * Adds one to the usage count of the card at pos and redraws only that item. A position at
         * or past the end of mCardList is ignored; for example, pos 5 with 5 cards does nothing.
         */
        public final void incrementUsage(DiscoverySecondPageActivity activity, int pos) {
            if (pos < activity.mCardList.size()) {
                activity.mCardList.get(pos).setUsages(activity.mCardList.get(pos).getUsages() + 1);
                activity.mAdapter.notifyItemChanged(pos);
            }
        }
    }

    /**
     * Spreads a 12dp gutter across the columns so neighbouring items share the gap, and adds 12dp
     * under every item.
     */
    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        public int spanCount;

        public SpacingItemDecoration(int spanCount) {
            this.spanCount = spanCount;
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // The column is taken as the adapter position modulo spanCount. With spanCount 2 and a
            // 36 px spacing, column 0 gets left 0 and right 36 - 36/2 = 18, and column 1 gets left
            // 18 and right 36 - 36 = 0. Each inner gap totals 36 px and the outer edges get none.
            position %= spanCount;
            int spacing = ScenarioUtils.dpToPx(12.0F);
            rect.left = position * spacing / spanCount;
            rect.right = spacing - (position + 1) * spacing / spanCount;
            rect.bottom = spacing;
        }
    }

    /**
     * 解析异步返回的Card对象
     */
    public abstract class CardsCallback implements ResultCallback<CardsInfo> {
        /**
         * Offset sent to the server, fixed at construction so onSuccess stores the offset that was
         * actually requested.
         */
        public final int loadOffset;

        /**
         * Filled by onResponse only when the response has cards, and read later by onSuccess on
         * the handler.
         */
        public List<DiscoveryCardInfo> cardInfos;

        public CardsCallback(int loadOffset) {
            this.loadOffset = loadOffset;
        }

        public abstract void onSuccess();

        public abstract void onLoadFailed();

        public void start() {
            // Marks loading before the asynchronous request. The flag is cleared by the subclass's
            // onSuccess or onLoadFailed, or by LOAD_MORE_FAIL in the handler.
            mLoading = true;
            NetworkServiceProvider.createNetworkService()
                .queryTabCards(mLayoutId, mTabId, loadOffset,
                    mPageSize).enqueue(this);
        }

        @Override
        public void onResponse(Response<CardsInfo> response) {
            // A non-OK response or a null body posts LOAD_FAIL. Otherwise no more data at an
            // offset above 0 sets LOAD_MORE_FAIL, while an empty list at offset 0 posts LOAD_FAIL
            // and also posts a message whose what stays 0, which MyHandler ignores. A non-empty
            // list switches the code to UPDATE_CARD_LIST, replacing LOAD_MORE_FAIL.
            if (response.isOK()) {
                CardsInfo result = response.getBody();
                if (result == null) {
                    notifyFailure();
                    return;
                }
                Message message = Message.obtain();
                message.obj = this;
                mHasMore = result.isHasMore();
                if (!result.isHasMore() && loadOffset > 0) {
                    message.what = LOAD_MORE_FAIL;
                } else if (result.getCardInfoList().isEmpty()) {
                    notifyFailure();
                }

                if (!result.getCardInfoList().isEmpty()) {
                    message.what = UPDATE_CARD_LIST;
                    cardInfos = result.getCardInfoList();
                    assignViewTypes(cardInfos);
                }
                mHandler.sendMessage(message);
            } else {
                LOG.error("getCards failed");
                notifyFailure();
            }
        }

        @Override
        public void onFailure(Throwable error) {
            LOG.error("Failed to get scene data");
            notifyFailure();
        }

        public final void notifyFailure() {
            // Posts LOAD_FAIL with this callback as obj, so the matching subclass's onLoadFailed
            // runs on the handler.
            Message message = Message.obtain();
            message.obj = this;
            message.what = LOAD_FAIL;
            mHandler.sendMessage(message);
        }
    }

    /**
     * Reloads from offset 0. On failure it stops the refresh animation and leaves the choice
     * between the empty view and a toast to showEmptyState.
     */
    public class RefreshCallback extends CardsCallback {
        public RefreshCallback() {
            super(0);
        }

        @Override
        public void onLoadFailed() {
            mLoading = false;
            mOverScrollLayout.refreshComplete();
            showEmptyState(DiscoverySecondPageActivity.this);
        }

        @Override
        public void onSuccess() {
            mLoading = false;
            mOverScrollLayout.refreshComplete();
            // Resets the page offset to 0 and replaces the whole list; UPDATE_CARD_LIST is only
            // posted with a non-empty card list.
            mPageOffset = loadOffset;
            showCards(cardInfos);
        }
    }

    public class LoadMoreCallback extends CardsCallback {
        public LoadMoreCallback() {
            // The offset is computed from the current fields when the callback is built; for
            // example, a page size of 20 and an offset of 40 request 60.
            super(mPageSize + mPageOffset);
        }

        @Override
        public void onLoadFailed() {
            loadMoreComplete();
            ToastUtils.showResToast(R.string.hiscenario_card_loading_fail);
        }

        @Override
        public void onSuccess() {
            // mPageOffset advances only here, so a failed load-more repeats the same offset next
            // time. New cards are appended and the list scrolls to the first new one, using the
            // old size captured before addData; with 20 existing cards it scrolls to position 20.
            loadMoreComplete();
            mPageOffset = loadOffset;
            if (ScenarioUtils.isNotEmpty(cardInfos)) {
                int curCardSize = mCardList.size();
                mAdapter.addData(cardInfos);
                mRecyclerView.smoothScrollToPosition(curCardSize);
            }
        }

        /**
         * Shared ending for both outcomes: clears the loading flag, hides the bottom progress bar
         * and ends the over-scroll load-more state.
         */
        public void loadMoreComplete() {
            mLoading = false;
            mLoadMoreProgressBar.setVisibility(View.GONE);
            mOverScrollLayout.loadMoreComplete();
        }
    }

}
