/*
 * Shows a theme detail page from a JSON project bean passed in the launching intent. It fills the
 * author header and title, then builds one page per recommendation entry whose url is https. Each
 * page holds a WebView plus one of three bodies: embedded detail fragments, an icon list or a
 * two-column card grid. Card clicks reach CardJumpHandler as message 3, which opens the scene
 * detail for request 1101. That result and the scenario callbacks are passed back through
 * setResult. The shared cardViews list stays hidden behind the progress layout until hideProgress
 * shows it all at once, and biBeans collects the tab, theme and template entries sent with page
 * events.
 */
package com.huawei.hiscenario.ui.fragment.discovery.theme;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cafebabe.SharedHelpers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.ReportHelper;
import com.huawei.hiscenario.DeepLinkWaitTask;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioOptional;
import com.huawei.hiscenario.ActivityLauncher;
import com.huawei.hiscenario.SoftInputResizer;
import com.huawei.hiscenario.AuthorClickListener;
import com.huawei.hiscenario.ShareResultBuilder;
import com.huawei.hiscenario.ScenarioBriefCallback;
import com.huawei.hiscenario.WeChatShareInfo;
import com.huawei.hiscenario.ShareThumbLoader;
import com.huawei.hiscenario.WeChatShareHelper;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.ResizeBoundsTransition;
import com.huawei.hiscenario.ImageLoader;
import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hiscenario.common.hianalytics.bean.BiTemplateBean;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.HorizontalPaddingUtil;
import com.huawei.hiscenario.ui.activity.AutoResizeModalActivity;
import com.huawei.hiscenario.ui.bean.discovery.DiscoveryCardInfo;
import com.huawei.hiscenario.ui.fragment.discovery.DiscoverySceneDetailActivity;
import com.huawei.hiscenario.ui.fragment.discovery.ProjectBean;
import com.huawei.hiscenario.ui.fragment.discovery.share.ShareFragment;
import com.huawei.hiscenario.ui.fragment.discovery.theme.adapter.ThemeCardAdapter;
import com.huawei.hiscenario.ui.fragment.discovery.theme.adapter.ThemeIconAdapter;
import com.huawei.hiscenario.ui.view.CustomCollapsingToolbarLayout;
import com.huawei.hms.common.utils.CollectionUtil;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.author.AuthorHomepageActivity;
import com.huawei.wisescenario.fragment.detail.DetailShowFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Receives ScenarioBriefCallback events and turns them into activity results or navigation to the
 * scenario detail.
 */
public class ThemeDetailActivity extends AutoResizeModalActivity implements ScenarioBriefCallback {
    public static final Logger LOG = LoggerFactory.getLogger(ThemeDetailActivity.class);
    /**
     * Created in onCreateImpl before any page is bound, because addWebViewCard asks it for every
     * WebView.
     */
    public ThemeWebviewMng webviewMng;
    /**
     * Visible from onCreateImpl until hideProgress runs; its visibility is the only state
     * isProgressHidden reads.
     */
    public RelativeLayout progressLayout;
    /**
     * Set only when the recommendation list is a single entry with a single key; otherwise it
     * stays null and the share button is gone.
     */
    public ShareFragment shareFragment;
    public ProjectBean projectBean;
    /**
     * Views revealed together by hideProgress: the author layout first, then one content container
     * per page, in the order pages are built.
     */
    public List<View> cardViews = new ArrayList<>();
    /**
     * Every WebView created for a page; onDestroy detaches each one from ll_fragment and destroys
     * it.
     */
    public List<WebView> webViews = new ArrayList<>();
    /**
     * Holds the tab bean first, then the theme bean, then one template entry per card; serialized
     * to JSON for every page event.
     */
    public List<BiTemplateBean> biBeans = new ArrayList<>();
    public String themeId;
    public String themeName;
    public String tabId;
    public String tabName;
    /**
     * Starts as the theme card's likeEnable; onBriefUpdatedWithCard compares it against that same
     * card value to decide the like result.
     */
    public boolean isLike;
    public CardJumpHandler jumpHandler;
    public HwTextView titleView;
    public HwImageView shareButton;
    /**
     * Paired with createReported so the open delay is measured from creation to the first resume
     * only, once per instance.
     */
    public long startTime;
    public boolean createReported;
    /**
     * Number of detail fragments added, capped at 5; it gives containers ids 1 to 5 and tags
     * indexes 0 to 4.
     */
    public int fragmentCount;

    @Override
    public void onCreateImpl(@Nullable Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        startTime = System.currentTimeMillis();
        SceneWindowStyleUtils.prepare();
        // A restored instance gets back the fragments tagged by getFragmentTag for indexes 0 to 4.
        // They are removed here because bindProjectDetail adds fresh fragments into newly inflated
        // containers. The bound of 5 matches the cap in addDetailFragment.
        if (null != savedInstanceState) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int index = 0; index < 5; index++) {
                String fragmenTag = getFragmentTag(index);
                Fragment byTag = getSupportFragmentManager().findFragmentByTag(fragmenTag);
                if (null != byTag) {
                    transaction.remove(byTag);
                }
            }
            // commitNow makes the removals finish before setContentView and before new fragments
            // are added under the same tags.
            transaction.commitNow();
        }
        webviewMng = new ThemeWebviewMng(this);
        setContentView(R.layout.hiscenario_activity_project_detail);
        SceneWindowStyleUtils.getInstance().setStatusBarTheme(this, true);
        // The return transition uses the enter values with the first two and the last two
        // arguments swapped, so the bounds animation plays in reverse.
        ChangeBounds sharedElementEnterTransition = new ResizeBoundsTransition(16.0F, 0.0F, 5.3F, 18.0F, 24.0F);
        sharedElementEnterTransition.setStartDelay(100L);
        sharedElementEnterTransition.setDuration(250L);
        getWindow().setSharedElementEnterTransition(sharedElementEnterTransition);
        ChangeBounds sharedElementReturnTransition = new ResizeBoundsTransition(0.0F, 16.0F, 5.3F, 24.0F, 18.0F);
        getWindow().setSharedElementReturnTransition(sharedElementReturnTransition);
        // The shared-element enter animation waits until startPostponedEnterTransition is called.
        postponeEnterTransition();
        jumpHandler = new CardJumpHandler(this);
        View root = findViewById(R.id.activity_project_detail_id);
        new SoftInputResizer(root);
        SafeIntent intent = new SafeIntent(getIntent());
        tabId = intent.getStringExtra("hiscenario_discovery_tab_id");
        tabName = intent.getStringExtra("hiscenario_discovery_tab_name");
        // The tab bean is always the first biBeans entry, even when no project data is bound.
        BiTemplateBean tabBean = new BiTemplateBean();
        tabBean.setTab_id(tabId);
        tabBean.setTab_name(tabName);
        biBeans.add(tabBean);
        String sceneString = intent.getStringExtra("sceneJsonString");
        FindBugs.unused(sceneString);
        // Hidden here and added to cardViews so the author block appears together with the cards
        // when the progress layout is hidden.
        FrameLayout authorLayout = findViewById(R.id.content_author);
        authorLayout.setVisibility(View.GONE);
        cardViews.add(authorLayout);
        titleView = findViewById(R.id.toolbar_title);
        progressLayout = findViewById(R.id.progress_layout);
        progressLayout.setVisibility(View.VISIBLE);
        WeChatShareHelper.instance.initWeChat(this);
        Toolbar toolbar = findViewById(R.id.theme_toolbar);
        // The top margin is overridden only when the toolbar sits in a CollapsingToolbarLayout and
        // the screen is normal; other cases keep the layout value.
        if (toolbar.getLayoutParams() instanceof CollapsingToolbarLayout.LayoutParams
            && mAutoScreenColumn.isScreenNormal()) {
            CollapsingToolbarLayout.LayoutParams toolbarParams =
                (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
            toolbarParams.topMargin = SceneWindowStyleUtils.getInstance().getToolbarTopMargin();
            toolbar.setLayoutParams(toolbarParams);
        }
        CustomCollapsingToolbarLayout customCollapsingToolbarLayout =
            findViewById(R.id.collapsing_toolbar);
        HwImageView back = findViewById(R.id.detail_toolbar_back);
        shareButton = findViewById(R.id.detail_toolbar_share);
        RelativeLayout.LayoutParams backParams =
            (RelativeLayout.LayoutParams) FindBugs.cast(back.getLayoutParams());
        // The start margin is the card margin minus 12dp. For example, a 48 px card margin with
        // 12dp equal to 36 px leaves 12 px.
        backParams.setMarginStart(
            mAutoScreenColumn.getCardLRMargin() - ScenarioUtils.dpToPx(12.0F));
        // Switches icons, title and status bar theme whenever the collapsing toolbar's scrim
        // changes state.
        customCollapsingToolbarLayout.setOnScrimChangeListener(
            inVisible -> updateToolbarStyle(back, inVisible));
        NestedScrollView scrollView = findViewById(R.id.sv_scrollbars);
        scrollView.setHorizontalFadingEdgeEnabled(false);
        back.setOnClickListener(this::onBackClicked);
        shareButton.setOnClickListener(this::onShareClicked);
        // Without a theme card the method returns before binding anything, so the progress layout
        // stays visible and themeId stays null.
        try {
            projectBean = GsonUtils.fromJson(sceneString, ProjectBean.class);
            if (projectBean != null && projectBean.getThemeCard() != null) {
                isLike = projectBean.getThemeCard().getLikeEnable();
                themeId = String.valueOf(projectBean.getThemeCard().getId());
                themeName = projectBean.getThemeCard().getTitle();
            } else {
                return;
            }
            bindProjectDetail(projectBean);
        } catch (ScenarioException exception) {
            LOG.error("Failed to init data");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The pause event carries only an end time and the resume event only a start time, so each
        // visit is reported as a pair.
        ReportHelper.reportPageEvent("page_discover_see_article_scenario",
            "page_discover_scenario", 0L, System.currentTimeMillis(),
            GsonUtils.toJson(biBeans));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported once per instance; recreate builds a new instance, so startTime and this flag
        // both reset.
        if (!createReported) {
            ReportHelper.reportOpenSpendTime("hiscenario_open_create_theme_delay",
                System.currentTimeMillis() - startTime);
            createReported = true;
        }
        ReportHelper.reportPageEvent("page_discover_see_article_scenario",
            "page_discover_scenario", System.currentTimeMillis(), 0L,
            GsonUtils.toJson(biBeans));
        // A share sheet that is still showing is dismissed when the user returns to this screen.
        if (shareFragment != null && shareFragment.isAdded() && !shareFragment.isHidden()) {
            shareFragment.dismiss();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change rebuilds the activity; the savedInstanceState branch in
        // onCreateImpl then clears the old detail fragments.
        recreate();
    }

    @Override
    public void onSceneChanged(boolean enabled) {
    }

    @Override
    public void onDestroy() {
        // Each WebView is detached from its container before being destroyed; a missing container
        // skips only the detach.
        LinearLayout linearLayout = findViewById(R.id.ll_fragment);
        for (WebView webView : webViews) {
            if (linearLayout != null) {
                linearLayout.removeView(webView);
            }
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1101 comes from CardJumpHandler. Its data is forwarded as result 5003, and this
        // screen closes unless the child returned 5004.
        if (requestCode == 1101) {
            setResult(5003, data);
            if (resultCode != 5004) {
                finish();
            }
        }
    }

    @Override
    public void onBriefUpdatedWithCard(String id, String requestId, int requestCode) {
        Intent mIntent = new Intent();
        long likeType;
        // The XOR is false when both like values agree, giving 0. For example, isLike true with
        // card false gives 1 and result 4998; isLike false with card true gives -1 and result
        // 4999.
        if (!(isLike ^ projectBean.getThemeCard().getLikeEnable())) {
            // Like state & card like enable equal, nochange.
            likeType = 0;
        } else {
            likeType = isLike ? 1 : -1;
        }
        // The like result is put in the intent even when likeType is 0, but in that case setResult
        // is skipped below.
        ShareResultBuilder.putLikeResult(mIntent, id, requestId, requestCode, likeType);
        int mResult;
        if (likeType == 1) {
            // liked
            mResult = 4998;
        } else if (likeType == -1) {
            // like removed
            mResult = 4999;
        } else {
            FindBugs.nop();
            return;
        }
        setResult(mResult, mIntent);
    }

    @Override
    public void onScenarioAdded(ScenarioBrief scenarioBrief) {
        // openMyScenes is passed as the callback, so this activity may finish after the brief is
        // opened.
        ScenarioUtils.openScenarioDetail(this, getIntent(), scenarioBrief, this::openMyScenes);
    }

    @Override
    public void onBriefUpdated(ScenarioBrief scenarioBrief) {
        Intent intent = new Intent();
        // The updated brief is passed back as JSON under scenarioBrief with result 5001.
        intent.putExtra("scenarioBrief", GsonUtils.toJson(scenarioBrief));
        setResult(5001, intent);
    }

    public final void bindProjectDetail(@NonNull ProjectBean projectBean) {
        HwImageView authorImage = findViewById(R.id.detail_authorHeadImage);
        RelativeLayout authorLayout = findViewById(R.id.scenario_detail_author_layout);
        // The author click listener is attached even when authorInfo is null; only the image and
        // texts depend on it.
        authorLayout.setOnClickListener(new AuthorClickListener(this, projectBean));
        TextView authorName = findViewById(R.id.detail_authorName);
        TextView authorTitle = findViewById(R.id.detail_authorTitle);
        ProjectBean.AuthorInfoBean authorInfo = projectBean.getAuthorInfo();
        if (authorInfo != null) {
            ImageLoader.loadImage(authorInfo.getAuthorLogo(), authorImage,
                R.drawable.hiscenario_background_placeholder);
            authorName.setText(authorInfo.getAuthorName());
            authorTitle.setText(authorInfo.getTitle());
        }
        loadRecommendations(projectBean);
        if (projectBean.getThemeCard() != null) {
            ProjectBean.ThemeCardBean themeCardBean = projectBean.getThemeCard();
            // A hideHead of 0 shows the header image and pushes the fragment list down 16dp. Any
            // other value leaves iv_background and the margin as the layout sets them.
            if (themeCardBean.getHideHead() == 0) {
                LinearLayout layout = findViewById(R.id.ll_fragment);
                LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) layout.getLayoutParams();
                layoutParams.setMargins(0, ScenarioUtils.dpToPx(16.0F), 0, 0);
                String path = themeCardBean.getThumbnail();
                HwImageView imageView = findViewById(R.id.iv_background);
                imageView.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(path, imageView, R.drawable.hiscenario_ic_discovery_placeholder_full);
            }
            titleView.setText(themeCardBean.getTitle());
        }
    }

    public final void loadRecommendations(ProjectBean projectBean) {
        List<JsonObject> recommendList = projectBean.getScenarioRecommendList();
        // An empty or missing list returns before the theme bean is added, so biBeans then holds
        // only the tab bean and the share button keeps its layout visibility.
        if (CollectionUtil.isEmpty(recommendList)) {
            return;
        }
        float padding = 0.0f;
        RelativeLayout.LayoutParams layoutParams =
            (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        // Sharing is offered only for exactly one entry with one key. For example, [{"url":…}]
        // shows the share button, while an entry that also has scenarios hides it. A missing url
        // becomes the text "null" through String.valueOf.
        if (recommendList.size() == 1 && recommendList.get(0).size() == 1) {
            // The url is read as a plain string, without the JSON quotes.
            String url = String.valueOf(ScenarioOptional.ofNullable(recommendList.get(0).get("url"))
                .map(JsonElement::getAsString).value);
            String path = "";
            if (!TextUtils.isEmpty(projectBean.getThemeCard().getThumbnail())) {
                path = projectBean.getThemeCard().getThumbnail();
            }
            String desc = "";
            if (!TextUtils.isEmpty(projectBean.getThemeCard().getDescription())) {
                desc = projectBean.getThemeCard().getDescription();
            }
            String title = projectBean.getThemeCard().getTitle();
            WeChatShareInfo shareInfo = new WeChatShareInfo(url, title, desc, null,
                String.valueOf(projectBean.getThemeCard().getId()),
                "page_discover_see_article_scenario", null);
            // The new ShareFragment is stored in shareFragment and handed to the thumbnail loader
            // in the same expression.
            ShareThumbLoader.loadShareThumb(path,
                shareFragment = ShareFragment.newInstance(shareInfo));
            shareButton.setVisibility(View.VISIBLE);
            // The 30dp end margin keeps the title clear of the share button; without sharing the
            // margin is 0.
            padding = 30;
        } else {
            shareButton.setVisibility(View.GONE);
        }
        layoutParams.setMarginEnd(ScenarioUtils.dpToPx(padding));
        BiTemplateBean themeBean = new BiTemplateBean();
        themeBean.setTheme_id(themeId);
        themeBean.setTheme_name(themeName);
        biBeans.add(themeBean);
        // Each entry whose url passes isHttpsUrl gets its own page, in list order. A missing url
        // becomes "" and is logged and skipped like any non-https url.
        for (JsonObject jsonObject : recommendList) {
            final String temUrl = ScenarioOptional.ofNullable(jsonObject.get("url"))
                .map(JsonElement::getAsString).value;
            String url = temUrl == null ? "" : temUrl;
            if (URLUtil.isHttpsUrl(url)) {
                addWebViewCard(jsonObject, url);
            } else {
                LOG.error("Invalid html scheme.");
            }
        }
    }

    public final void addWebViewCard(JsonObject cardJson, String url) {
        // Inflated with no parent and appended to ll_fragment, so pages stack in recommendation
        // order.
        View page = LayoutInflater.from(this).inflate(R.layout.hiscenario_add_view_top, null);
        WebView view = webviewMng.createWebView(url, page);
        webViews.add(view);
        LinearLayout linearLayout = findViewById(R.id.ll_fragment);
        linearLayout.addView(page);
        final String temDisplay = ScenarioOptional.ofNullable(cardJson.get("scenarioDisplay"))
            .map(JsonElement::getAsString).value;
        String display = temDisplay == null ? "" : temDisplay;
        // A missing or empty scenarioDisplay embeds a detail fragment only if scenarioCardDetail
        // is present. "icon" builds a vertical list, and any other value builds the two-column
        // grid.
        if (TextUtils.isEmpty(display)) {
            ScenarioOptional
                .ofNullable(cardJson.get("scenarioCardDetail"))
                .map(JsonElement::getAsJsonObject)
                .ifPresent(detail -> addDetailFragment(page, detail));
        } else if (Objects.equals(display, "icon")) {
            LinearLayout iconContent = page.findViewById(R.id.icon_list_content);
            // The icon container joins cardViews before the empty check, so it is revealed even
            // when no icons follow. The grid branch adds its container only after its check.
            cardViews.add(iconContent);
            JsonArray iconArr = cardJson.get("scenarios").getAsJsonArray();
            if (iconArr.size() == 0) {
                return;
            }
            applyCardMargins(page, R.id.icon_list_content);
            List<DiscoveryCardInfo> itemList = parseDiscoveryCards(iconArr);
            for (DiscoveryCardInfo card : itemList) {
                // Each parsed card adds a template entry to biBeans, after the theme bean.
                addBiTemplateEntry(String.valueOf(card.getTemplateId()), card.getTitle());
            }
            ThemeIconAdapter adapter = new ThemeIconAdapter(itemList, jumpHandler);
            HwRecyclerView recycleView = page.findViewById(R.id.rl_Icon_view);
            recycleView.setAdapter(adapter);
            recycleView.setLayoutManager(new LinearLayoutManager(this));
            // Both list branches turn off over-scroll and physical fling on their recycler views.
            recycleView.enableOverScroll(false);
            recycleView.enablePhysicalFling(false);
        } else {
            JsonArray cardArr = cardJson.get("scenarios").getAsJsonArray();
            if (cardArr.size() == 0) {
                return;
            }
            applyCardMargins(page, R.id.card_list_content);
            LinearLayout cardContent = page.findViewById(R.id.card_list_content);
            cardViews.add(cardContent);
            List<DiscoveryCardInfo> itemList = parseDiscoveryCards(cardArr);
            for (DiscoveryCardInfo card : itemList) {
                addBiTemplateEntry(String.valueOf(card.getTemplateId()), card.getTitle());
            }
            ThemeCardAdapter adapter =
                new ThemeCardAdapter(itemList, mAutoScreenColumn.getUsableWidthForModal(), jumpHandler);
            HwRecyclerView recycleView = page.findViewById(R.id.rl_card_view);
            recycleView.setAdapter(adapter);
            recycleView.setLayoutManager(new GridLayoutManager(this, 2));
            recycleView.enableOverScroll(false);
            recycleView.enablePhysicalFling(false);
        }
    }

    public final void applyCardMargins(View page, int cardContent) {
        LinearLayout cardContent1 = page.findViewById(cardContent);
        LinearLayout.LayoutParams layoutParams =
            (LinearLayout.LayoutParams) FindBugs.cast(cardContent1.getLayoutParams());
        // Margins change only on normal screens; other screen types keep the layout margins.
        if (mAutoScreenColumn.isScreenNormal()) {
            layoutParams.setMarginStart(mAutoScreenColumn.getCardLRMargin());
            layoutParams.setMarginEnd(mAutoScreenColumn.getCardLRMargin());
        }
    }

    private void addDetailFragment(View view, JsonObject detail) {
        // Beyond five fragments, detail pages keep their WebView but get no fragment; the cap
        // matches the cleanup loop in onCreateImpl.
        if (fragmentCount >= 5) {
            return;
        }
        if (detail != null) {
            LinearLayout detailContent = view.findViewById(R.id.detail_content);
            cardViews.add(detailContent);
            FrameLayout layout = view.findViewById(R.id.fl_add_fragment);
            LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) FindBugs.cast(layout.getLayoutParams());
            // The fragment container is widened past the edge padding by negative margins, while
            // the author layout gets the same widths as positive margins.
            layoutParams.setMarginStart(-HorizontalPaddingUtil.getInstance().getLeftEdgeWidth());
            layoutParams.setMarginEnd(-HorizontalPaddingUtil.getInstance().getRightEdgeWidth());
            applyCardMargins(view, R.id.detail_content);
            FrameLayout authorLayout = findViewById(R.id.content_author);
            LinearLayout.LayoutParams authorLayoutParams =
                (LinearLayout.LayoutParams) FindBugs.cast(authorLayout.getLayoutParams());
            authorLayoutParams.setMarginStart(
                HorizontalPaddingUtil.getInstance().getLeftEdgeWidth());
            authorLayoutParams.setMarginEnd(HorizontalPaddingUtil.getInstance().getRightEdgeWidth());
            // The container id is fragmentCount + 1, so each fragment has its own id. For example,
            // the third fragment uses container id 3 and tag index 2.
            layout.setId(fragmentCount + 1);
            TextView title = view.findViewById(R.id.tv_project_title);
            // A bad scenarioCard only loses the title and template entry; the fragment is still
            // added.
            try {
                JsonObject scenarioCard = GsonUtils.getJsonObject(detail, "scenarioCard");
                String name = GsonUtils.getString(scenarioCard, "title");
                String sceneId = GsonUtils.getString(scenarioCard, "scenarioCardId");
                title.setText(name);
                addBiTemplateEntry(sceneId, name);
            } catch (ScenarioException exception) {
                LOG.error("parse scenarioCard error");
            }
            Bundle bundle = new Bundle();
            bundle.putString("hiscenario_discovery_tab_id", tabId);
            bundle.putString("hiscenario_discovery_tab_name", tabName);
            // themeId comes from the theme card and is replaced below by the intent's themeId when
            // that is non-empty.
            bundle.putString("themeId", themeId);
            bundle.putString("nameId", themeName);
            bundle.putString("fromTheme", "fromTheme");
            bundle.putString("from",
                new SafeIntent(getIntent()).getStringExtra("from"));
            bundle.putString("sceneAuthorType", "noAuthorItem");
            bundle.putString("sceneJsonString", GsonUtils.toJson(detail));
            SafeIntent intent = new SafeIntent(getIntent());
            String identify = intent.getStringExtra("themeId");
            if (!TextUtils.isEmpty(identify)) {
                bundle.putString("themeId", identify);
            }
            DetailShowFragment detailShowFragment = new DetailShowFragment();
            detailShowFragment.setArguments(bundle);
            getSupportFragmentManager()
                .beginTransaction()
                .add(layout.getId(), detailShowFragment, getFragmentTag(fragmentCount++))
                .commit();
        }
    }

    public final void addBiTemplateEntry(String templateId, String templateName) {
        BiTemplateBean templateBean = new BiTemplateBean();
        templateBean.setTemplate_id(templateId);
        templateBean.setTemplate_name(templateName);
        biBeans.add(templateBean);
    }

    private void updateToolbarStyle(HwImageView back, boolean inVisible) {
        // True means the scrim is shown: dark icons, a visible title and the matching status bar
        // theme. False switches to white icons and hides the title.
        if (inVisible) {
            back.setBackgroundResource(R.drawable.hiscenario_state_list_drawable_back);
            shareButton.setBackgroundResource(R.drawable.hiscenario_layer_drawable_share);
            titleView.setVisibility(View.VISIBLE);
            SceneWindowStyleUtils.getInstance().setStatusBarTheme(this, false);
        } else {
            back.setBackgroundResource(R.drawable.hiscenario_general_white_ico_back);
            shareButton.setBackgroundResource(R.drawable.hiscenario_layer_drawable_share_white);
            titleView.setVisibility(View.GONE);
            SceneWindowStyleUtils.getInstance().setStatusBarTheme(this, true);
        }
    }

    public final void openMyScenes(ScenarioBrief scenarioBrief) {
        Uri uri =
            Uri.parse("hilink://smarthome.huawei.com?action=hiscenario&login=true"
                + "&switchTo=myScenes&duola_jump=deepLinkToDora");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
        // The brief is added to the user's scenes only after the "myScenes" deep link reports
        // ready. This screen then finishes with a slide animation.
        DeepLinkWaitTask.scheduleAfterReady("myScenes",
            () -> DetailShowFragment.addBriefToMine(scenarioBrief));
        finish();
        overridePendingTransition(0, R.anim.hiscenario_slide_in_left);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onShareClicked(View view) {
        FragmentTransaction transaction;
        // An already added share fragment is shown again instead of being added twice; commitNow
        // shows it at once.
        if (shareFragment.isAdded()) {
            transaction = getSupportFragmentManager().beginTransaction().show(shareFragment);
        } else {
            transaction = getSupportFragmentManager().beginTransaction()
                .add(shareFragment, ShareFragment.class.getName());
        }
        transaction.commitNow();
    }

    public final void openAuthorPage(View view, ProjectBean.AuthorInfoBean authorInfo) {
        Intent intent = new Intent(AppContext.getContext(), AuthorHomepageActivity.class);
        String authorInfoStr =
            GsonUtils.toJson(authorInfo, ProjectBean.AuthorInfoBean.class);
        // An empty author JSON only animates the head image. Coming from an author page finishes
        // this screen instead of opening another author page; otherwise the author page starts for
        // request 5005.
        if (TextUtils.isEmpty(authorInfoStr)) {
            View headImage = view.findViewById(R.id.detail_authorHeadImage);
            if (headImage == null) {
                return;
            }
            headImage.startAnimation(
                AnimationUtils.loadAnimation(this, R.anim.hiscenario_author_anim));
        } else {
            String fromIntent =
                new SafeIntent(getIntent()).getStringExtra("from");
            if ("fromAuthor".equals(fromIntent)) {
                finish();
            } else {
                LOG.debug("ThemeDetailActivity jump 2 authorHomePage");
                intent.putExtra("authorDetail", authorInfoStr);
                ActivityLauncher.safeStartActivityForResult(this, intent, 5005);
            }
        }
    }

    /**
     * A card page failed to load; the progress gives way to the cards, as after a load timeout.
     */
    public void showLoadError() {
        hideProgress();
    }

    public boolean isProgressHidden() {
        // Returns true for both GONE and INVISIBLE.
        return progressLayout.getVisibility() != View.VISIBLE;
    }

    public void hideProgress() {
        // Runs once in effect: after the first call the layout is gone and later calls do nothing.
        if (progressLayout.getVisibility() == View.VISIBLE) {
            progressLayout.setVisibility(View.GONE);
            ScenarioUtils.forEachElement(cardViews, view -> view.setVisibility(View.VISIBLE));
        }
    }

    public final List<DiscoveryCardInfo> parseDiscoveryCards(JsonArray cardArr) {
        List<DiscoveryCardInfo> itemList = new ArrayList<>();
        // Each element must hold a scenarioCard object; cards that fail to parse are logged and
        // left out.
        for (JsonElement jsonElement : cardArr) {
            JsonObject cardObjects =
                jsonElement.getAsJsonObject().getAsJsonObject("scenarioCard");
            try {
                DiscoveryCardInfo discoveryCardInfo =
                    GsonUtils.fromJson(cardObjects, DiscoveryCardInfo.class);
                discoveryCardInfo.setShowDivider(true);
                itemList.add(discoveryCardInfo);
            } catch (ScenarioException exception) {
                LOG.error("parse scenarioCard error");
            }
        }
        // Every card shows a divider except the last. For example, three cards give true, true,
        // false; an empty array returns an empty list.
        if (itemList.size() > 0) {
            itemList.get(itemList.size() - 1).setShowDivider(false);
        }
        return itemList;
    }

    public final String getFragmentTag(int index) {
        return SharedHelpers.concatWithInt("detailShowFragment", index);
    }

    /**
     * These static accessors let CardJumpHandler read the activity's ids through its weak
     * reference.
     */
    public static String getThemeId(ThemeDetailActivity activity) {
        return activity.themeId;
    }

    public static String getThemeName(ThemeDetailActivity activity) {
        return activity.themeName;
    }

    public static String getTabId(ThemeDetailActivity activity) {
        return activity.tabId;
    }

    public static String getTabName(ThemeDetailActivity activity) {
        return activity.tabName;
    }

    public static void openAuthorPageFrom(ThemeDetailActivity activity, View view,
        ProjectBean.AuthorInfoBean authorInfoBean) {
        activity.openAuthorPage(view, authorInfoBean);
    }

    /**
     * Holds the activity weakly and watches its lifecycle, so messages after destroy or after
     * collection are dropped.
     */
    public static class CardJumpHandler extends Handler implements LifecycleObserver {
        public final WeakReference<ThemeDetailActivity> reference;
        public boolean destroyed = false;

        public CardJumpHandler(ThemeDetailActivity activity) {
            // Registering in the constructor ties the destroyed flag to this activity's ON_DESTROY
            // event.
            activity.getLifecycle().addObserver(this);
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message message) {
            if (destroyed || reference.get() == null) {
                return;
            }
            super.handleMessage(message);
            final ThemeDetailActivity activity = reference.get();
            // 3: jump to the scene detail of a clicked card
            if (message.what == 3) {
                Intent intent = new Intent(AppContext.getContext(), DiscoverySceneDetailActivity.class);
                BaseQuickAdapter<?, ?> baseQuickAdapter = (BaseQuickAdapter<?, ?>) FindBugs.cast(message.obj);
                baseQuickAdapter.notifyItemChanged(message.arg1);
                intent.putExtra("sceneJsonString", message.getData().getString("scenarioDetail"));
                intent.putExtra("sceneAuthorType", "authorItem");
                intent.putExtra("themeId", getThemeId(activity));
                intent.putExtra("nameId", getThemeName(activity));
                intent.putExtra("fromThemeListCard", "fromThemeListCard");
                intent.putExtra("hiscenario_discovery_tab_id", getTabId(activity));
                intent.putExtra("hiscenario_discovery_tab_name", getTabName(activity));
                ActivityLauncher.safeStartActivityForResult(activity, intent, 1101);
            } else {
                LOG.error("Impossible, Cannot handle the message.");
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onActivityDestroy() {
            destroyed = true;
        }
    }
}
