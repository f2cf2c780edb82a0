/*
 * Shows a paged grid of recommended scene cards and lets the user open one card's detail or switch
 * to a select-all batch mode and add the selected cards in one request. Each query is tied to a
 * SceneCallback subclass that normalises the response and posts itself to MyHandler, whose
 * handleMessageSafely then runs the subclass's success or failure step. Paging state (currentPage,
 * hasMore, total, requesting) and the cards list are shared by the activity, both modes and the
 * callbacks. currentMode is always recommendMode or batchMode; after every switch, bindMode is
 * called so the title, toolbar buttons, bottom bar and load-more switch match the mode.
 */
package com.huawei.hiscenario.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.NetworkServiceProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.hiscenario.BatchAddCallback;
import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.ItemSpacingDecoration;
import com.huawei.hiscenario.NetworkListenerManager;
import com.huawei.hiscenario.RefreshListener;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.ActivityLauncher;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.ImageLoader;
import com.huawei.hiscenario.NetworkUtils;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.network.bean.BatchCardReq;
import com.huawei.hiscenario.network.bean.discovery.SceneRecommendationCards;
import com.huawei.hiscenario.safeutils.handler.SafeHandlerEx;
import com.huawei.hiscenario.ui.adapter.SceneRecommendationAdapter;
import com.huawei.hiscenario.ui.bean.discovery.DiscoveryCardInfo;
import com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard;
import com.huawei.hiscenario.ui.bean.discovery.ViewType;
import com.huawei.hiscenario.ui.fragment.discovery.repository.DiscoveryRepository;
import com.huawei.hiscenario.ui.fragment.discovery.view.PullProgressView;
import com.huawei.hiscenario.ui.fragment.discovery.view.overscroll.OverScrollLayout;
import com.huawei.hiscenario.ui.fragment.mine.MineFragment;
import com.huawei.hiscenario.ui.fragment.mine.NoNetworkActivity;
import com.huawei.hiscenario.ui.hideous.HideousStaggeredLayoutManger;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.fragment.detail.DetailShowFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SceneRecommendationActivity extends AutoResizeToolbarActivity
    implements NetworkListenerManager.NetworkStateListener {
    public static final Logger LOG = LoggerFactory.getLogger(SceneRecommendationActivity.class);

    /**
     * Request code passed to safeStartActivityForResult when a detail page is opened;
     * onActivityResult switches only on the result code, never on this value.
     */
    private static final int REQUEST_SD = 1101;
    /**
     * Result code from the detail page that makes this page record an added scene, open the
     * my-scenes view through a deep link and finish.
     */
    private static final int RESULT_SD_ADDED = 5000;
    private static final String CONST_FROM = "from";
    private static final String CONST_SCENE_JSON_STRING = "sceneJsonString";
    private static final String CONST_SCENE_AUTHOR_TYPE = "sceneAuthorType";
    /** 场景卡片模板id */
    private static final String SCENE_TEMPLATE_ID = "SCENE_TEMPLATE_ID";
    /** 场景卡片位置 */
    private static final String SCENE_CARD_POSITION = "SCENE_CARD_POSITION";

    /**
     * Tag placed on every card's background and avatar image loads in prepareCards, so Picasso can
     * pause, resume and cancel all of them with this activity's lifecycle.
     */
    private static final String RESOURCE_TAG = "sceneRecommend";

    /**
     * Created in onCreateImpl before the first request is sent; every query and detail lookup
     * reports back through it.
     */
    public MyHandler mHandler;
    public RecyclerView mRecyclerView;
    public View loadMoreProgress;
    public SceneRecommendationAdapter m2Grid2DynamicAdapter;
    /**
     * Starts as an immutable empty list and is replaced by the list from a successful load.
     * Whether it is empty decides between the full-screen error view and a toast, and whether
     * load-more results replace the cards or are appended to them.
     */
    public List<IDiscoveryCard> cards = Collections.emptyList();
    public View bottomBar;
    public TextView tvGoFindMore;
    public ConstraintLayout clExceptionView;
    public LinearLayout llProgressView;
    public HwButton btnSetNetwork;
    public ImageView exceptionImage;
    public HwTextView exceptionWord;
    public HwTextView progressWord;

    public View bottomView;
    /**
     * Computed once in onCreateImpl. It is the page size for every query and also the threshold: a
     * response shorter than this is treated as the last page.
     */
    public int mPageSize;

    /**
     * Number of the last page loaded successfully; load more asks for the next one, and a refresh
     * resets it to 1 through updatePaging.
     */
    public int currentPage;
    public boolean hasMore;
    /**
     * Set when a query is sent and cleared only in the callbacks' success or failure steps; each
     * mode's onLoading and onRefresh send nothing while it is set.
     */
    public boolean requesting;
    /**
     * Stops a second batch add from being sent while one is pending; onBatchAddSucceeded and
     * onBatchAddFailed clear it.
     */
    public boolean addingBatch;

    public ListMode currentMode;
    public RecommendMode recommendMode;
    public BatchSelectMode batchMode;

    /**
     * Overwritten by each successful response; batch mode uses it as the starting selected count
     * when it selects every card.
     */
    public int total;

    public OverScrollLayout overScrollLayout;

    /**
     * 由智能家居入口启动推荐场景页面
     */
    public static Object startFromSmartHome(Object params, HiScenario.Callback callback) {
        FindBugs.unused(callback);
        Map<String, Object> map = FindBugs.cast(params);
        Context context = FindBugs.cast(map.get("context"));
        String prodId = FindBugs.cast(map.get("prodId"));
        String suiteId = FindBugs.cast(map.get("suiteId"));
        Intent intent = new Intent(context, SceneRecommendationActivity.class);
        intent.putExtra(CONST_FROM, "SmartHome-recommendScene");
        intent.putExtra("prodId", prodId);
        intent.putExtra("suiteId", suiteId);
        ActivityLauncher.safeStartActivity(context, intent);
        return FindBugs.UNUSED;
    }

    private void onFindMoreClick(View v) {
        navigateToFindMore();
    }

    @Override
    public void onCreateImpl(@Nullable Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        setContentView(R.layout.hiscenario_activity_scene_recommendation);
        SceneWindowStyleUtils.getInstance()
            .applyWindowColor(ContextCompat.getColor(this, R.color.hiscenario_color_sub_background), this);
        mHandler = new MyHandler(this);

        String fromLocation = new SafeIntent(getIntent()).getStringExtra(CONST_FROM);
        // Only the smart-home entry resets the banner display time and the stored added-scene
        // flag, so later launches from other places keep them.
        if ("SmartHome-recommendScene".equals(fromLocation)) {
            // 更新展示时间
            ScenarioUtils.saveShowBannerTime();
            ScenarioUtils.saveHideRecommendBanner(false);
            // 重置添加结果
            ScenarioUtils.saveAddedRecommendScene(false);
        }

        // 根据屏幕大小计算每页容纳的卡片数
        int width = SceneRecommendationAdapter.getAvailableWidth(mAutoScreenColumn);
        int screenHeight = SceneWindowStyleUtils.getScreenHeight(this);
        int dynamicColumn = SceneRecommendationAdapter.getSpanCount(mAutoScreenColumn);
        // Approximates card height as 4/3 of the column width using integer steps, e.g. width 1000
        // with 2 columns gives 1000/2=500, 500/3=166, 166*4=664.
        final int approximateItemHeight = width / dynamicColumn / 3 * 4;
        // 一屏行数向上取整后乘以列数
        mPageSize = (screenHeight + approximateItemHeight - 1) / approximateItemHeight * dynamicColumn;

        initAdapter();

        mRecyclerView = findViewById(R.id.recyclerView);

        final int spanCount = SceneRecommendationAdapter.getSpanCount(mAutoScreenColumn);
        mRecyclerView.setLayoutManager(new HideousStaggeredLayoutManger(spanCount, LinearLayout.VERTICAL));
        mRecyclerView.setAdapter(m2Grid2DynamicAdapter);
        mRecyclerView.addItemDecoration(new ItemSpacingDecoration());

        // 设置两侧边距为卡片间距
        final LinearLayout llContent = findViewById(R.id.ll_content);
        final int cardMarginStart = SceneRecommendationAdapter.getCardMargin(mAutoScreenColumn);
        // The cast requires the layout to place ll_content inside a FrameLayout.
        FrameLayout.LayoutParams layoutParams =
            FindBugs.cast(llContent.getLayoutParams());
        layoutParams.setMarginStart(cardMarginStart);
        layoutParams.setMarginEnd(cardMarginStart);

        initViews();
        bottomView = findViewById(R.id.ll_bottom_view);
        clExceptionView = findViewById(R.id.cl_exception_view);
        exceptionImage = findViewById(R.id.exception_image);
        exceptionWord = findViewById(R.id.exception_word);
        llProgressView = findViewById(R.id.ll_progress_view);
        progressWord = findViewById(R.id.progress_word);
        btnSetNetwork = findViewById(R.id.btn_set_network);
        // Tapping the exception view retries only while it is clickable; showExceptionView turns
        // clicking off for the "all added" state.
        clExceptionView.setOnClickListener(this::onExceptionRetryClick);
        btnSetNetwork.setOnClickListener(this::onNoNetworkClick);
        overScrollLayout = findViewById(R.id.overScrollLayout);
        overScrollLayout.setHeaderView(new PullProgressView(this, null));
        overScrollLayout.setFooterView(new View(this));
        // A pull of 1 dp past the list end is enough to start load more.
        overScrollLayout.setLoadTriggerDistance(ScenarioUtils.dpToPx(1.0F));
        overScrollLayout.setOnRefreshListener(new RefreshListener(this));
        recommendMode = new RecommendMode();
        batchMode = new BatchSelectMode();
        // Every visit starts in recommend mode; bindMode then applies its title, back button and
        // visible bottom bar.
        currentMode = recommendMode;
        currentMode.bindMode();
        // The loading state hides the grid and the error view so that nothing empty shows before
        // the first response arrives.
        showLoadingState();
        refreshScenes();
    }

    @Override
    public void applyContentMargins() {
    }

    @Override
    public void applyHorizontalEdgeMargins(RelativeLayout.LayoutParams layoutParams) {
    }

    @Override
    public void onDestroy() {
        // Pairs with registerListener in initViews; cancelTag then drops any pending card image
        // loads.
        NetworkListenerManager.INSTANCE.unregisterListener(this);
        ImageLoader.picasso.cancelTag(RESOURCE_TAG);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        ImageLoader.picasso.pauseTag(RESOURCE_TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        ImageLoader.picasso.resumeTag(RESOURCE_TAG);
    }

    @Override
    public void onBackPressed() {
        // Recommend mode finishes the activity; batch mode returns to recommend mode and clears
        // the selection instead.
        currentMode.onBackAction();
    }

    @Override
    public void onAccountStatusChanged(boolean isLogged) {
        // Only a login triggers a refresh. The loading state is shown only when no cards are on
        // screen, so existing cards stay visible while they are reloaded; a logout changes
        // nothing.
        if (isLogged) {
            if (cards.isEmpty()) {
                showLoadingState();
            }
            refreshScenes();
        }
    }

    private void onCardItemClick(BaseQuickAdapter adapter, View view, int position) {
        currentMode.onCardClick(view, position);
    }

    private void onNoNetworkClick(View v) {
        ActivityLauncher.safeStartActivity(this, new Intent(this, NoNetworkActivity.class));
    }

    private void onExceptionRetryClick(View v) {
        showLoadingState();
        refreshScenes();
    }

    private void onBatchAddClick(View v) {
        // bindMode in batch mode checks every loaded card and sets the selected count to total.
        currentMode = batchMode;
        batchMode.bindMode();
    }

    private void onFindMoreTextClick(View v) {
        navigateToFindMore();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes are handled whatever the request code; other results fall through with no
        // effect.
        switch (resultCode) {
            case RESULT_SD_ADDED:
                // Intent info: switchTo = myScenes, subAction = sceneRecommendAddOne
                ScenarioUtils.saveAddedRecommendScene(true);
                final Intent broadcast = new Intent(Intent.ACTION_VIEW);
                broadcast.setData(Uri.parse(
                    "hilink://smarthome.huawei.com?action=hiscenario&login=true&switchTo=myScenes&subAction=sceneRecommendAddOne"));
                ActivityLauncher.safeStartActivity(this, broadcast);
                finish();
                break;
            case 5004:
                // Acts only when the detail page left entries in pendingBriefs; the list is
                // cleared here and before each detail launch, so the same entries are not counted
                // twice.
                if (!DetailShowFragment.pendingBriefs.isEmpty()) {
                    DetailShowFragment.pendingBriefs.clear();
                    ScenarioUtils.saveAddedRecommendScene(true);
                    final SafeIntent safeIntent = new SafeIntent(data);
                    final int position = safeIntent.getIntExtra(SCENE_CARD_POSITION, -1);
                    // The position comes from the returned intent; a missing or out-of-range value
                    // skips the removal.
                    if (position < 0 || position >= cards.size()) {
                        break;
                    }
                    final long id = safeIntent.getLongExtra(SCENE_TEMPLATE_ID, -1L);
                    // The template id check ensures the card at that position is still the one
                    // that was opened, since a refresh while the detail was shown could put a
                    // different card there.
                    if (id == m2Grid2DynamicAdapter.getItem(position).getTemplateId()) {
                        m2Grid2DynamicAdapter.remove(position);
                        // Removing the last visible card either fetches the next page or, with no
                        // more pages, shows the "all added" view in recommend mode.
                        if (cards.isEmpty()) {
                            if (hasMore) {
                                showLoadingState();
                                loadMoreScenes();
                            } else {
                                currentMode = recommendMode;
                                currentMode.bindMode();
                                showExceptionView(R.string.hiscenario_add_done_recommend_scene,
                                    R.drawable.hiscenario_ic_empty_scene, true);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the discovery view through a deep-link view intent, finishes this page and replaces
     * the default transition with a fade.
     */
    public final void navigateToFindMore() {
        // Intent info: switchTo = discover, subAction = sceneRecommendFindMore
        final Intent broadcast = new Intent(Intent.ACTION_VIEW);
        broadcast.setData(Uri.parse(
                "hilink://smarthome.huawei.com?action=hiscenario&login=true&switchTo=discover&subAction=sceneRecommendFindMore"));
        ActivityLauncher.safeStartActivity(this, broadcast);
        finish();

        // 跳转动画
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public final void initViews() {
        loadMoreProgress = findViewById(R.id.loadMoreProgressBar);

        bottomBar = findViewById(R.id.bottomBar);
        final HwButton btnAddBatch = bottomBar.findViewById(R.id.addBatch);
        btnAddBatch.setOnClickListener(this::onBatchAddClick);
        final HwButton btnFindMore = bottomBar.findViewById(R.id.findMore);
        btnFindMore.setOnClickListener(this::onFindMoreClick);
        tvGoFindMore = findViewById(R.id.tv_go_find_more);
        tvGoFindMore.setOnClickListener(this::onFindMoreTextClick);

        // Registered here and unregistered in onDestroy.
        NetworkListenerManager.INSTANCE.registerListener(this);
    }

    public final void initAdapter() {
        // Resets cards to the empty list so the first successful load takes the full-load path in
        // onCardsLoaded and LoadMoreCallback.
        cards = Collections.emptyList();
        m2Grid2DynamicAdapter = new SceneRecommendationAdapter(mAutoScreenColumn);
        m2Grid2DynamicAdapter.setNewData(cards);
        m2Grid2DynamicAdapter.setOnItemClickListener(this::onCardItemClick);
    }

    /**
     * Records the add, marks the mine page to reload and to know a batch was added, then leaves
     * for the my-scenes view through a deep link and finishes.
     */
    private void onBatchAddSucceeded(int responseCode) {
        addingBatch = false;
        ScenarioUtils.saveAddedRecommendScene(true);
        showAddingResult();
        MineFragment.requestRefresh();
        MineFragment.setBatchAdded(true);
        // Intent info: switchTo = myScenes, subAction = sceneRecommendAddBatch
        final Intent broadcast = new Intent(Intent.ACTION_VIEW);
        broadcast.setData(Uri.parse(
                "hilink://smarthome.huawei.com?action=hiscenario&login=true&switchTo=myScenes&subAction=sceneRecommendAddBatch"));
        ActivityLauncher.safeStartActivity(this, broadcast);
        finish();
    }

    public final void showAddingResult() {
        llProgressView.setVisibility(View.GONE);
        progressWord.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the pending flag and shows a toast; response code 3001 swaps the generic failure text
     * for the maximum-count text formatted with 100.
     */
    private void onBatchAddFailed(int responseCode) {
        addingBatch = false;
        showAddingResult();
        String message = getString(R.string.hiscenario_add_scene_fail);
        if (responseCode == 3001) {
            int maxNumber = 100;
            message = getString(R.string.hiscenario_max_created_num, maxNumber);
        }
        ToastUtils.showTextToastNow(message, Toast.LENGTH_SHORT);
    }

    /**
     * Guarded by addingBatch so repeated taps on confirm send one request.
     */
    private void sendBatchAddRequest() {
        if (!addingBatch) {
            addingBatch = true;
            // 显示添加进度
            llProgressView.setVisibility(View.VISIBLE);
            progressWord.setVisibility(View.GONE);

            // Ids are gathered from every loaded card whose checkbox is checked, not only the
            // visible ones; selectedCount only sizes the list.
            final ArrayList<String> ids = new ArrayList<>(batchMode.selectedCount);
            for (IDiscoveryCard card : cards) {
                if (card.isSelectedButtonChecked().get()) {
                    ids.add(String.valueOf(card.getTemplateId()));
                }
            }
            MineFragment.requestRefresh();
            // The message (what 407, arg1 0) and the id list are handed to BatchAddCallback
            // together with the request.
            final Message message = Message.obtain();
            message.what = 407;
            message.arg1 = 0;
            NetworkServiceProvider.createNetworkService()
                .batchAddDeviceRecommendScene(new BatchCardReq.BatchCardReqBuilder().templateIdList(ids).build())
                .enqueue(new BatchAddCallback(this, message, ids));
        }
    }

    /**
     * Needs a logged-in account, otherwise it only shows a toast. The bundle carries the
     * templateId that the handler's case 5 reads back from the message data to confirm the card
     * before opening the detail.
     */
    public final void openCardDetail(int position) {
        if (!HiScenario.INSTANCE.isAccountLoggedIn()) {
            ToastUtils.showResToast(R.string.hiscenario_not_login_toast);
            return;
        }
        final IDiscoveryCard card = m2Grid2DynamicAdapter.getItem(position);
        final long templateId = card.getTemplateId();
        final long tabId = card.getTabId();
        final DiscoveryRepository.PositionBundle log =
            new DiscoveryRepository.PositionBundle(-10, position, templateId, tabId);
        final Bundle bundle = new Bundle();
        bundle.putLong("templateId", card.getTemplateId());
        DiscoveryRepository.queryResourceByTab(log, bundle, mHandler);
    }

    /**
     * LoadMoreCallback fixes its page number as currentPage + 1 when it is built, before the
     * request is sent.
     */
    public final void loadMoreScenes() {
        final SceneCallback callback = new LoadMoreCallback();
        requesting = true;
        NetworkServiceProvider.createNetworkService()
            .queryRecommendScene(callback.pageNumber, mPageSize).enqueue(callback);
    }

    /**
     * A refresh always asks for page 1 and, on success, replaces the whole list.
     */
    public final void refreshScenes() {
        final SceneCallback callback = new RefreshCallback();
        requesting = true;
        NetworkServiceProvider.createNetworkService()
            .queryRecommendScene(callback.pageNumber, mPageSize).enqueue(callback);
    }

    /**
     * The current mode sees the new cards before the adapter gets them, so in batch mode they
     * appear already selected. An empty or null list returns to recommend mode and shows the "all
     * added" view.
     */
    public final void onCardsLoaded(List<IDiscoveryCard> cards) {
        if (ScenarioUtils.isNotEmpty(cards)) {
            currentMode.onCardsReplaced(cards);
            this.cards = cards;
            m2Grid2DynamicAdapter.setNewData(cards);
            mRecyclerView.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(currentMode.bottomBarVisibility);
            clExceptionView.setVisibility(View.GONE);
            llProgressView.setVisibility(View.GONE);
        } else {
            currentMode = recommendMode;
            currentMode.bindMode();
            showExceptionView(R.string.hiscenario_add_done_recommend_scene, R.drawable.hiscenario_ic_empty_scene, true);
        }
    }

    /**
     * With no network connection, the no-network text, image and settings button override the
     * given word and drawable. hasDone shows the find-more link and makes the view non-clickable;
     * with hasDone false, a tap retries.
     */
    public final void showExceptionView(int word, int drawable, boolean hasDone) {
        mRecyclerView.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);
        clExceptionView.setVisibility(View.VISIBLE);
        llProgressView.setVisibility(View.GONE);

        if (NetworkUtils.isNetworkConnected(this)) {
            exceptionWord.setText(word);
            exceptionImage.setBackgroundResource(drawable);
            btnSetNetwork.setVisibility(View.GONE);
        } else {
            exceptionWord.setText(R.string.hiscenario_no_network);
            exceptionImage.setBackgroundResource(R.drawable.hiscenario_ic_error_network);
            btnSetNetwork.setVisibility(View.VISIBLE);
        }
        tvGoFindMore.setVisibility(hasDone ? View.VISIBLE : View.GONE);
        clExceptionView.setClickable(!hasDone);
    }

    public final void showLoadingState() {
        mRecyclerView.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);
        clExceptionView.setVisibility(View.GONE);
        llProgressView.setVisibility(View.VISIBLE);
    }

    /**
     * A failure before any card is shown gives the full-screen retry view; once cards exist, they
     * stay on screen and only a toast is shown.
     */
    private void showLoadError() {
        if (cards.isEmpty()) {
            showExceptionView(R.string.hiscenario_try_touch_screen, R.drawable.hiscenario_ic_error_network, false);
        } else {
            ToastUtils.showResToast(R.string.hiscenario_card_loading_fail);
        }
    }

    /**
     * 设置卡片展示类型、图片加载标签，并重置选择状态
     */
    public final void prepareCards(List<DiscoveryCardInfo> cards) {
        for (DiscoveryCardInfo card : cards) {
            card.setViewType(ViewType.HALF_BG_PIC_VIEW);
            card.setBackgroundLoadTag(RESOURCE_TAG);
            card.setAuthorAvatarLoadTag(RESOURCE_TAG);
            card.rebindSelectedButtonVisible(new ObservableField<>(false));
            card.rebindSelectedButtonChecked(new ObservableField<>(false));
        }
    }

    /**
     * Lifecycle-bound handler that turns network and detail replies into UI changes, dispatched on
     * msg.what.
     */
    public class MyHandler extends SafeHandlerEx {
        public MyHandler(LifecycleOwner owner) {
            super(owner);
        }

        @Override
        public void handleMessageSafely(@NonNull Message msg) {
            switch (msg.what) {
                case 6:
                    // The toast text depends on whether the device is connected at the moment the
                    // message is handled.
                    int code = NetworkUtils.isNetworkConnected(AppContext.getContext())
                        ? R.string.hiscenario_network_not_ready : R.string.hiscenario_network_no;
                    ToastUtils.showResToast(code);
                    break;
                case 12:
                    ToastUtils.showResToast(R.string.hiscenario_sdk_new_version_app_force_content);
                    break;
                case 5:
                    // arg2 holds the card position and obj the scene JSON string; the card is used
                    // only if the position is inside the list and its template id matches the id
                    // in the message data.
                    final int position = msg.arg2;
                    final long id = msg.getData().getLong("templateId");
                    IDiscoveryCard card = null;
                    if (position < cards.size()) {
                        final IDiscoveryCard candidate = cards.get(position);
                        if (candidate.getTemplateId() == id) {
                            card = candidate;
                        }
                    }
                    if (card == null) {
                        LOG.error("Card with templateId(={}) is absent", id);
                        break;
                    }
                    // The usage count is incremented and redrawn locally before the detail page is
                    // opened.
                    updateUsages(position);
                    final Intent intent = new Intent(AppContext.getContext(), SceneRecommendationDetailActivity.class);
                    intent.putExtra(CONST_SCENE_JSON_STRING, (String) FindBugs.cast(msg.obj));
                    intent.putExtra(CONST_SCENE_AUTHOR_TYPE, "authorItem");
                    // 将模板id和卡片位置传给详情页，返回时据此移除已添加的卡片
                    intent.putExtra(SCENE_TEMPLATE_ID, card.getTemplateId());
                    intent.putExtra(SCENE_CARD_POSITION, position);
                    // Cleared before launching so that onActivityResult's non-empty check is not
                    // satisfied by entries left from an earlier visit.
                    DetailShowFragment.pendingBriefs.clear();
                    ActivityLauncher.safeStartActivityForResult(SceneRecommendationActivity.this, intent, REQUEST_SD);
                    break;
                case 405:
                    // refresh or load more
                    final SceneCallback callback = FindBugs.cast(msg.obj);
                    callback.onRequestFailed();
                    break;
                case 406:
                    // batch add ok
                    onBatchAddSucceeded(msg.arg1);
                    break;
                case 407:
                    // batch add ng
                    onBatchAddFailed(msg.arg1);
                    break;
                case 403:
                    final SceneCallback callback1 = FindBugs.cast(msg.obj);
                    // Runs the posting callback's success step: append for load more, replace for
                    // refresh.
                    callback1.onSuccess();
                    break;
                default:
                    break;
            }
        }

        public void updateUsages(int position) {
            // The cast requires the adapter item to be a DiscoveryCardInfo, which is how
            // prepareCards receives every card.
            final DiscoveryCardInfo card =
                FindBugs.cast(m2Grid2DynamicAdapter.getItem(position));
            card.setUsages(card.getUsages() + 1L);
            m2Grid2DynamicAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Holds per-mode title, toolbar drawables and bottom-bar visibility, set by each subclass
     * constructor and applied by bindMode.
     */
    public abstract class ListMode {
        @DrawableRes
        public int mLeftButtonDrawable;
        @DrawableRes
        public int mRightButtonDrawable;
        @StringRes
        public int mTitleText;
        public int bottomBarVisibility;

        /**
         * The toolbar listeners call currentMode when clicked, so currentMode must already point
         * at this mode. Load more is enabled only while hasMore is set.
         */
        public void bindMode() {
            mTitleView.setTitle(mTitleText);
            mTitleView.setLeftDrawable(mLeftButtonDrawable);
            mTitleView.setRightDrawable(mRightButtonDrawable);
            mTitleView.getLeftImageButton().setOnClickListener(this::onLeftClick);
            mTitleView.getRightImageButton().setOnClickListener(this::onRightClick);
            bottomBar.setVisibility(bottomBarVisibility);
            overScrollLayout.setLoadMoreEnable(hasMore);
        }

        private void onLeftClick(View v) {
            currentMode.onBackAction();
        }

        private void onRightClick(View v) {
            currentMode.onRightAction();
        }

        abstract public void onBackAction();

        abstract public void onLoading();

        abstract public void onRefresh();

        abstract public void onCardClick(View view, int position);

        abstract public void onCardsAppended(List<IDiscoveryCard> cards);

        abstract public void onCardsReplaced(List<IDiscoveryCard> cards);

        abstract public void onRightAction();
    }

    public class RecommendMode extends ListMode {
        public RecommendMode() {
            mLeftButtonDrawable = R.drawable.hiscenario_state_list_drawable_back;
            mRightButtonDrawable = -1;
            mTitleText = R.string.hiscenario_recommend_scene;
            bottomBarVisibility = View.VISIBLE;
        }

        @Override
        public void onBackAction() {
            finish();
        }

        @Override
        public void onLoading() {
            // Skipped while any query is pending; otherwise the load-more progress bar is shown
            // until loadMoreComplete hides it.
            if (!requesting) {
                loadMoreProgress.setVisibility(View.VISIBLE);
                loadMoreScenes();
            }
        }

        @Override
        public void onRefresh() {
            if (!requesting) {
                refreshScenes();
            }
        }

        @Override
        public void onCardClick(View view, int position) {
            openCardDetail(position);
        }

        @Override
        public void onCardsAppended(List<IDiscoveryCard> cards) {
        }

        @Override
        public void onCardsReplaced(List<IDiscoveryCard> cards) {
        }

        @Override
        public void onRightAction() {
        }
    }

    public class BatchSelectMode extends ListMode {
        /**
         * Count of checked cards: set to total when cards are selected in bulk, then changed by
         * one on each tap.
         */
        public int selectedCount;

        public BatchSelectMode() {
            mLeftButtonDrawable = R.drawable.hiscenario_state_list_drawable_back;
            mRightButtonDrawable = R.drawable.hiscenario_state_list_drawable_confirm;
            mTitleText = R.string.hiscenario_batch_add;
            bottomBarVisibility = View.GONE;
        }

        @Override
        public void onBackAction() {
            // Back leaves batch mode, rebinds recommend mode and hides and unchecks every
            // selection button.
            currentMode = recommendMode;
            recommendMode.bindMode();
            setCardsSelected(cards, false);
        }

        @Override
        public void onLoading() {
            if (!requesting) {
                loadMoreProgress.setVisibility(View.VISIBLE);
                loadMoreScenes();
            }
        }

        @Override
        public void onRefresh() {
            if (!requesting) {
                refreshScenes();
            }
        }

        @Override
        public void onCardClick(View view, int position) {
            final IDiscoveryCard card = m2Grid2DynamicAdapter.getItem(position);
            // Toggles the tapped card, e.g. with 8 selected, a tap unchecks one and the title
            // shows 7. At 0, the plain title returns and the confirm button is disabled.
            final boolean checked = !card.isSelectedButtonChecked().get();
            card.setSelectedButtonChecked(checked);
            selectedCount += checked ? 1 : -1;
            if (selectedCount > 0) {
                updateSelectionTitle();
            } else {
                mTitleView.setTitle(mTitleText);
                mTitleView.getRightImageButton().setEnabled(false);
            }
        }

        @Override
        public void onCardsAppended(List<IDiscoveryCard> cards) {
            // Cards from a new page arrive already selected and show their checkboxes.
            setCardsSelected(cards, true);
        }

        @Override
        public void onCardsReplaced(List<IDiscoveryCard> cards) {
            setCardsSelected(cards, true);
            // Uses the total from the response, not the size of the loaded list.
            selectedCount = total;
            updateSelectionTitle();
        }

        @Override
        public void onRightAction() {
            sendBatchAddRequest();
        }

        @Override
        public void bindMode() {
            // The base binding runs first, then every loaded card is selected and the count and
            // title are updated.
            super.bindMode();
            setCardsSelected(cards, true);
            selectedCount = total;
            updateSelectionTitle();
        }

        public final void updateSelectionTitle() {
            // The plural form follows selectedCount, and that count is also the format argument;
            // the confirm button is enabled.
            final String title = getResources().getQuantityString(R.plurals.hiscenario_number_of_selected_scenarios,
                selectedCount, selectedCount);
            mTitleView.setTitle(title);
            mTitleView.getRightImageButton().setEnabled(true);
        }

        /**
         * Visibility and checked state are set together, so a hidden button is never left checked.
         */
        public final void setCardsSelected(List<? extends IDiscoveryCard> cards, boolean selected) {
            for (IDiscoveryCard card : cards) {
                card.setSelectedButtonVisible(selected);
                card.setSelectedButtonChecked(selected);
            }
        }
    }

    /**
     * One instance per request with a fixed page number. onResponse reads the body, fills cardList
     * and hasMore and sets total, then posts itself to mHandler with what 403 on success or 405 on
     * failure, so the subclass's onSuccess or onRequestFailed runs from the handler.
     */
    public abstract class SceneCallback implements ResultCallback<SceneRecommendationCards> {
        public final int pageNumber;
        public boolean hasMore;
        public List<DiscoveryCardInfo> cardList;

        public SceneCallback(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        @Override
        public void onResponse(Response<SceneRecommendationCards> response) {
            if (response.isOK()) {
                LOG.info("Successfully get recommend scene data");
                final SceneRecommendationCards body = response.getBody();
                cardList = body.getCardInfoList();
                hasMore = body.isHasMore();
                total = body.getTotal();
                // A null card list is turned into an empty one so later size checks and loops do
                // not fail.
                if (cardList == null) {
                    cardList = Collections.emptyList();
                }
                // 返回数量不足一页时视为没有更多
                if (cardList.size() < mPageSize) {
                    hasMore = false;
                }
                prepareCards(cardList);
                final Message message = mHandler.obtainMessage(403, this);
                mHandler.sendMessage(message);
            } else {
                final Message message = Message.obtain();
                message.what = 405;
                message.obj = this;
                mHandler.sendMessage(message);
                StringUtils2.logFailedResponse(response, LOG, "Get recommend scene data failed, responseCode = {}");
            }
        }

        @Override
        public void onFailure(Throwable throwable) {
            final Message message = Message.obtain();
            message.what = 405;
            message.obj = this;
            mHandler.sendMessage(message);
            LOG.error("Failed to get recommend scene data");
        }

        public abstract void onSuccess();

        public abstract void onRequestFailed();

        /**
         * Called only on success, so a failed load more leaves currentPage and hasMore as they
         * were and the same page is asked for again.
         */
        public void updatePaging() {
            currentPage = pageNumber;
            SceneRecommendationActivity.this.hasMore = this.hasMore;
            overScrollLayout.setLoadMoreEnable(SceneRecommendationActivity.this.hasMore);
        }
    }

    public class LoadMoreCallback extends SceneCallback {
        public LoadMoreCallback() {
            // Reads currentPage when built, e.g. after page 2 has loaded, this requests page 3.
            super(currentPage + 1);
        }

        @Override
        public void onSuccess() {
            loadMoreComplete();
            updatePaging();
            List<IDiscoveryCard> cards = FindBugs.cast(cardList);
            // With no cards shown yet, a loaded page is treated like a full load, including the
            // "all added" view when it is empty.
            if (SceneRecommendationActivity.this.cards.isEmpty()) {
                onCardsLoaded(cards);
            } else if (ScenarioUtils.isNotEmpty(cards)) {
                currentMode.onCardsAppended(cards);
                // Taken before addData, so it is the index of the first appended card, which the
                // list then scrolls to.
                final int start = SceneRecommendationActivity.this.cards.size();
                m2Grid2DynamicAdapter.addData(cards);
                mRecyclerView.smoothScrollToPosition(start);
            }
        }

        @Override
        public void onRequestFailed() {
            loadMoreComplete();
            ToastUtils.showResToast(R.string.hiscenario_card_loading_fail);
        }

        /**
         * Clears the pending flag and ends both the progress bar and the over-scroll footer for
         * success and failure alike.
         */
        public void loadMoreComplete() {
            requesting = false;
            loadMoreProgress.setVisibility(View.GONE);
            overScrollLayout.loadMoreComplete();
        }
    }

    public class RefreshCallback extends SceneCallback {
        public RefreshCallback() {
            // Refresh always starts from the first page.
            super(1);
        }

        @Override
        public void onSuccess() {
            requesting = false;
            overScrollLayout.refreshComplete();
            updatePaging();
            List<IDiscoveryCard> cards = FindBugs.cast(cardList);
            onCardsLoaded(cards);
        }

        @Override
        public void onRequestFailed() {
            requesting = false;
            overScrollLayout.refreshComplete();
            // Stops the pull-to-refresh header and then decides between the full-screen error view
            // and a toast.
            showLoadError();
        }
    }
}
