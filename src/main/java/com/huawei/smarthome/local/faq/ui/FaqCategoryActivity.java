/*
 * Shows a FAQ category page as one list that mixes hot knowledge entries with second-level
 * categories. The page also has a search input, a mask, a notice view for progress and errors, and
 * a feedback button. initView finds the widgets, initListener wires the clicks, and initData reads
 * the launching intent. initData then either uses hot and category lists passed in a bundle or
 * asks a FaqCategoryPresenter to load them, and the presenter answers through showData,
 * setMoreVisible and showException. The ids and issue types read from the intent are kept in
 * fields and forwarded to the more, detail and search pages and to the feedback manager.
 */
package com.huawei.smarthome.local.faq.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import cafebabe.ListViewUtils;
import cafebabe.FaqFeedbackManager;
import cafebabe.SharedHelpers;
import cafebabe.DeviceUtils2;
import cafebabe.Logger;
import cafebabe.DeviceLayoutUtils;
import cafebabe.NetworkUtils;
import com.huawei.smarthome.local.faq.FaqView;
import cafebabe.FaqStatistics;

import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.feedback.R;
import com.huawei.smarthome.local.faq.FaqBaseActivity;
import com.huawei.smarthome.local.faq.adapter.FaqHotAndCategoryAdapter;
import com.huawei.smarthome.local.faq.base.constants.FaqConstants;
import com.huawei.smarthome.local.faq.model.FaqApi;
import com.huawei.smarthome.local.faq.model.response.FaqBaseResponse;
import com.huawei.smarthome.local.faq.model.response.FaqClassifyResponse;
import com.huawei.smarthome.local.faq.model.response.FaqClassifyResponse.ResponseData.Classify;
import com.huawei.smarthome.local.faq.model.response.FaqHotKnowledgeResponse;
import com.huawei.smarthome.local.faq.model.response.FaqHotKnowledgeResponse.ResponseData.HotKnowledge;
import com.huawei.smarthome.local.faq.presenter.FaqCategoryPresenter;
import com.huawei.smarthome.local.faq.widget.FaqFootOverScrollListView;
import com.huawei.smarthome.local.faq.widget.FaqNoticeView;
import com.huawei.smarthome.local.faq.widget.FaqSdkSearchInput;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.io.Serializable;
import java.util.List;
import cafebabe.AppLogger;

/**
 * A single instance handles list item clicks, view clicks, search submits and the adapter's "more"
 * row, so every navigation starts from this class.
 */
public class FaqCategoryActivity extends FaqBaseActivity implements FaqView, AdapterView.OnItemClickListener,
        View.OnClickListener, FaqSdkSearchInput.SearchViewListener, FaqHotAndCategoryAdapter.MoreClickListener {
    public static final String TAG = FaqCategoryActivity.class.getSimpleName();

    /**
     * Read from the intent in initData, handed to the presenter before each load, and forwarded
     * when "more" is tapped.
     */
    public String productCategoryCode;
    /**
     * Created in initData and null before then, or for good when initData returns early for the
     * global region; setMoreVisible and updateViewLayout test it before use.
     */
    public FaqHotAndCategoryAdapter<HotKnowledge> adapter;
    /**
     * Created on the first loadData call and reused on retries; it stays null when the lists
     * arrive preloaded in the intent bundle.
     */
    public FaqCategoryPresenter presenter;

    public String firstIssueType;
    public String secondIssueType;
    public String prodId;
    public HwButton feedbackButton;
    public LinearLayout feedbackRootView;
    /**
     * Set only when feedback is disabled, so a retry in onClick does not show the button again.
     */
    public boolean isFeedbackHidden = false;
    public String deviceId;
    public FaqFootOverScrollListView listView;
    public FaqSdkSearchInput searchInput;
    public LinearLayout maskView;
    public HwAppBar appBar;
    /**
     * setMoreVisible(true) can replace this with a four-entry sublist of the list received.
     */
    public List<HotKnowledge> hotKnowledgeList;
    public List<Classify> classifyList;
    /**
     * Starts from the intent extra, default 0, and is overwritten by a parsed hot knowledge
     * response; setMoreVisible(false) turns "more" on only when it is above 1.
     */
    public int totalPage;
    public String devicePlatform;
    public String deviceType;

    @Override
    public void onMoreClick() {
        // Opens the more page with moreType 2 for the current category, the same value onItemClick
        // uses for a category whose subclass is "N".
        Intent intent = new Intent();
        intent.setClassName(getPackageName(), FaqMoreActivity.class.getName());
        intent.putExtra("faqTitle", appBar.getTitle());
        intent.putExtra("productCategoryCode", productCategoryCode);
        intent.putExtra("1stIssueType", firstIssueType);
        intent.putExtra("2stIssueType", secondIssueType);
        intent.putExtra("prodId", prodId);
        intent.putExtra("device_id", deviceId);
        intent.putExtra("moreType", 2);
        intent.putExtra("device_platform", devicePlatform);
        intent.putExtra("device_type", deviceType);
        startActivity(intent);
    }


    @Override
    public void hideMask() {
        maskView.setVisibility(View.GONE);
    }

    @Override
    public void showData(FaqBaseResponse faqResponse, int type) {
        // Each response type fills only its own list; nothing is drawn here. The view is rebuilt
        // later, when setMoreVisible reads classifyList, hotKnowledgeList and totalPage.
        if (type == 103 && faqResponse instanceof FaqClassifyResponse) {
            FaqClassifyResponse classifyResponse = (FaqClassifyResponse) faqResponse;
            if (classifyResponse.getResponseData() != null) {
                // A response without data leaves the earlier classifyList in place.
                classifyList = classifyResponse.getResponseData().getClassifies();
            }
        } else if (type == 105 && faqResponse instanceof FaqHotKnowledgeResponse) {
            FaqHotKnowledgeResponse hotKnowledgeResponse = (FaqHotKnowledgeResponse) faqResponse;
            // Integer.parseInt throws NumberFormatException for null or non-numeric text, so
            // totalPage then keeps its earlier value, for example 0 from the intent, and the list
            // below is still stored.
            try {
                if (hotKnowledgeResponse.getResponseData() != null) {
                    totalPage = Integer.parseInt(hotKnowledgeResponse.getResponseData().getTotalPage());
                }
            } catch (NumberFormatException e) {
                Logger.error(true, TAG, "total page exception");
            }
            if (hotKnowledgeResponse.getResponseData() != null) {
                hotKnowledgeList = hotKnowledgeResponse.getResponseData().getHotKnowledge();
            }
        } else {
            // A type that does not match its response class, for example 103 with a hot knowledge
            // response, is only logged.
            Logger.warn(true, TAG, "showData exception flag:", type);
        }
    }


    @Override
    public void setMoreVisible(boolean isShowMore) {
        // Hidden in both branches, because this is reached only once there is content to show.
        noticeView.setVisibility(View.GONE);
        Logger.warn(true, TAG, "isShowMore:", isShowMore);
        if (isShowMore) {
            if (adapter == null) {
                Logger.warn(true, TAG, "mAdapter is null");
                return;
            }
            if (classifyList != null && !classifyList.isEmpty()) {
                adapter.setSecondCategories(classifyList);
            }
            // Hot knowledge is cut to the first four entries before being handed to the adapter,
            // and the "more" row is turned on. Five or more entries show four plus "more". Four or
            // fewer are handed over as they are, and the adapter's showMore flag is left as it was.
            if (hotKnowledgeList != null && hotKnowledgeList.size() > 4) {
                // Example: seven entries become the first four and showMore becomes true. The
                // field now holds four entries, so a later call with the same data takes the
                // branch below.
                hotKnowledgeList = hotKnowledgeList.subList(0, 4);
                adapter.setHotKnowledgeList(hotKnowledgeList);
                adapter.showMore = true;
            } else if (hotKnowledgeList != null) {
                adapter.setHotKnowledgeList(hotKnowledgeList);
            }
            adapter.notifyDataSetChanged();
        } else {
            if (adapter == null) {
                // Error code 400 matches none of the special cases in showException, so it goes to
                // the base handler.
                showException(100, 400);
                return;
            }
            Logger.warn(true, TAG, "adapter:", adapter, "  knowledge:", hotKnowledgeList);
            if (hotKnowledgeList != null) {
                adapter.setHotKnowledgeList(hotKnowledgeList);
            }
            if (classifyList != null) {
                adapter.setSecondCategories(classifyList);
            }
            // Example: totalPage 3 shows the "more" row; 1 or the default 0 hides it.
            if (totalPage > 1) {
                adapter.showMore = true;
            } else {
                adapter.showMore = false;
            }
            adapter.notifyDataSetChanged();
        }
        // Runs after either branch, but not after the early returns above.
        ListViewUtils.refreshListView(listView, adapter);
    }

    @Override
    public void onSearch(String input) {
        // The typed text goes to the search page, and the mask is hidden once that page is
        // launched.
        Intent intent = new Intent(this, FaqSearchActivity.class);
        intent.putExtra("searchContent", input);
        startActivity(intent);
        maskView.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // For the global region the page shows an empty-data error and stops before reading the
        // intent or creating the adapter.
        if (CustCommUtil.isGlobalRegion()) {
            noticeView.showError(FaqConstants.FaqErrorCode.EMPTY_DATA_ERROR);
            return;
        }
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        productCategoryCode = safeIntent.getStringExtra("productCategoryCode");
        String title = safeIntent.getStringExtra("faqTitle");
        appBar.setTitle(title);
        firstIssueType = safeIntent.getStringExtra("1stIssueType");
        secondIssueType = safeIntent.getStringExtra("2stIssueType");
        prodId = safeIntent.getStringExtra("prodId");
        deviceId = safeIntent.getStringExtra("device_id");
        // The default 0 keeps "more" hidden in setMoreVisible(false) unless a response later
        // supplies a page count.
        totalPage = safeIntent.getIntExtra("totalPage", 0);
        devicePlatform = safeIntent.getStringExtra("device_platform");
        deviceType = safeIntent.getStringExtra("device_type");
        boolean clickDeviceToCategory = false;
        // The optional bundle decides where the data comes from: clickDeviceToCategory true means
        // the lists are already inside it.
        Bundle data = safeIntent.getBundleExtra("bundle");
        if (data != null) {
            clickDeviceToCategory = data.getBoolean("clickDeviceToCategory");
        }
        // The adapter is attached before any data arrives, so the list view exists empty.
        // setMoreVisible and updateViewLayout check for it before using it.
        adapter = new FaqHotAndCategoryAdapter<>(this);
        adapter.moreClickListener = this;
        listView.setAdapter(adapter);
        ListViewUtils.refreshListView(listView, adapter);
        // With no preloaded data, a progress notice is shown and the presenter fetches both lists.
        if (!clickDeviceToCategory) {
            noticeView.showNotice(FaqNoticeView.FaqNoticeType.PROGRESS);
            loadData();
        } else {
            noticeView.setVisibility(View.GONE);
            if (data != null) {
                try {
                    Serializable hots = data.getSerializable("hot");
                    // The instanceof test checks only the list type; its elements are cast where
                    // they are read.
                    if (hots instanceof List<?>) {
                        hotKnowledgeList = (List<HotKnowledge>) hots;
                    }
                    Serializable classifies = data.getSerializable("classifies");
                    if (classifies instanceof List<?>) {
                        classifyList = (List<Classify>) classifies;
                    }
                } catch (ClassCastException e) {
                    Logger.error(true, TAG, "ClassCastException");
                }
            }
            boolean hasHot = hotKnowledgeList != null && !hotKnowledgeList.isEmpty();
            boolean hasClassify = classifyList != null && !classifyList.isEmpty();
            // Both lists go through setMoreVisible(true), which trims hot entries to four. Hot
            // entries alone go through the branch that uses totalPage. Categories alone are put
            // straight into the adapter.
            if (hasHot && hasClassify) {
                setMoreVisible(true);
            } else if (hasHot) {
                setMoreVisible(false);
            } else if (hasClassify) {
                adapter.setSecondCategories(classifyList);
                ListViewUtils.refreshListView(listView, adapter);
                adapter.notifyDataSetChanged();
            } else {
                // both hot & classify are null or empty
                noticeView.showError(FaqConstants.FaqErrorCode.EMPTY_DATA_ERROR);
            }
        }
    }

    @Override
    public void initListener() {
        appBar.setAppBarListener(new HwAppBar.AppBarListener() {
            @Override
            public void onCancelClick() {
                finish();
            }
        });
        searchInput.setSearchViewListener(this);
        listView.setOnItemClickListener(this);
        // Tapping the notice view is how an error screen retries, see onClick.
        noticeView.setOnClickListener(this);
        feedbackButton.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Widgets are looked up here, and initData and initListener use them, so this must run
        // before both.
        updateRootViewMargin(findViewById(R.id.faq_category_root), 0, 0);
        Logger.info(true, TAG, "initView enter");
        appBar = findViewById(R.id.faq_title_back);
        listView = findViewById(R.id.lv_category);
        // Over-scroll effects apply only when the list is long enough to scroll.
        listView.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
        searchInput = findViewById(R.id.faq_sdk_searchinput);
        searchInput.setVisibility(View.GONE);
        maskView = findViewById(R.id.faq_sdk_mask);
        noticeView = findViewById(R.id.faq_notice_view);
        feedbackRootView = findViewById(R.id.lin_feedback_btn_root);
        feedbackButton = findViewById(R.id.btn_faq_feedback);
        // On this first call the adapter is still null, so only padding, button width and margins
        // are applied.
        updateViewLayout();
        // Either condition hides feedback, but only the disabled-feedback case sets
        // isFeedbackHidden; onClick checks the encyclopedia case again itself.
        if (!CustCommUtil.isFeedbackEnabled()) {
            isFeedbackHidden = true;
            feedbackRootView.setVisibility(View.GONE);
        }
        if (FaqApi.getInstance().isFromEncyclopedia()) {
            feedbackRootView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMask() {
        maskView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_faq_category;
    }

    /**
     * Runs from initView and after every configuration change, and re-applies app bar padding,
     * feedback button width and content margins.
     */
    public final void updateViewLayout() {
        DeviceLayoutUtils.applyPadding8(appBar);
        updateButtonWidth(R.id.btn_faq_feedback);
        if (adapter != null) {
            ListViewUtils.refreshListView(listView, adapter);
            adapter.notifyDataSetChanged();
        }
        View view = findViewById(R.id.rel_content_root);
        // Adaptive margins are applied only when the page is not in half-screen mode.
        if (!FaqApi.getInstance().isNeedHalfScreen()) {
            DeviceLayoutUtils.setAdaptiveMargins(view, 0,
                    2);
        }
    }

    /**
     * The view is attached again and the category code set before every load, so a retry uses the
     * current values.
     */
    public final void loadData() {
        if (presenter == null) {
            presenter = new FaqCategoryPresenter(this);
        }
        presenter.attachView(this);
        presenter.mProductCategoryCode = productCategoryCode;
        presenter.loadData();
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        if (view.getId() == noticeView.getId()) {
            // Only internet and server-connection errors retry, and only with a working network
            // and an existing presenter. In the preloaded-bundle path the presenter is null, so
            // tapping the notice does nothing.
            if (noticeView.getFaqErrorCode() == FaqConstants.FaqErrorCode.INTERNET_ERROR ||
                    noticeView.getFaqErrorCode() == FaqConstants.FaqErrorCode.CONNECT_SERVER_ERROR) {
                if (NetworkUtils.isNetworkAvailable(this) && presenter != null) {
                    noticeView.showNotice(FaqNoticeView.FaqNoticeType.PROGRESS);
                    // Undoes the hiding done for error code 405, unless feedback was turned off or
                    // the page came from the encyclopedia.
                    if (!isFeedbackHidden && !FaqApi.getInstance().isFromEncyclopedia()) {
                        feedbackRootView.setVisibility(View.VISIBLE);
                        feedbackButton.setClickable(true);
                    }
                    loadData();
                }
            }
        } else if (view.getId() == R.id.btn_faq_feedback && isCurrentActivityHasFocus()) {
            // The click counts only while this activity has focus, and the device info is saved
            // before the feedback manager is set up.
            DeviceUtils2.saveDeviceInfo(prodId, deviceType, devicePlatform);
            if ((TextUtils.equals(deviceType, "09C") || TextUtils.equals(deviceType, "02E"))
                    && FaqFeedbackManager.getInstance() == null) {
                throw null;
            }
            // Entrance 2 is recorded here and cleared in onDestroy.
            FaqStatistics.getInstance().setEntrance(2);
            // The issue types and product id must be set on the manager before startFeedback runs.
            FaqFeedbackManager.getInstance().setFirstIssueType(firstIssueType);
            FaqFeedbackManager.getInstance().secondIssueType = secondIssueType;
            FaqFeedbackManager.getInstance().prodId = prodId;
            FaqFeedbackManager.getInstance().startFeedback();
        } else {
            Logger.warn(true, TAG, "the click not defined");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Layout values depend on the configuration, so they are recomputed here.
        updateViewLayout();
    }

    @Override
    public void onDestroy() {
        // The half-screen flag and entrance 2 live in shared singletons, so they are reset when
        // this page is destroyed. The presenter's category code and view callback are nulled afterwards,
        // so later presenter callbacks do not reach this activity.
        FaqApi.getInstance().setIsNeedHalfScreen(false);
        FaqStatistics.getInstance().clearEntrance(2);
        super.onDestroy();
        if (presenter != null) {
            presenter.mProductCategoryCode = null;
            presenter.mViewCallback = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks are ignored while another window has focus or when there is no parent list.
        if (!isCurrentActivityHasFocus() || parent == null) {
            Logger.warn(true, TAG, "isCurrentActivityHasFocus is false or parent is null.");
            return;
        }
        // These extras are shared by both item kinds; the item's class then picks the target page.
        Intent intent = new Intent();
        intent.putExtra("faqTitle", appBar.getTitle());
        intent.putExtra("1stIssueType", firstIssueType);
        intent.putExtra("2stIssueType", secondIssueType);
        intent.putExtra("prodId", prodId);
        intent.putExtra("device_id", deviceId);
        intent.putExtra("device_platform", devicePlatform);
        intent.putExtra("device_type", deviceType);
        Object object = parent.getItemAtPosition(position);
        // A null item fails both instanceof tests and ends in the final log branch.
        boolean isHotKnowledge = object != null && object instanceof HotKnowledge;
        if (isHotKnowledge) {
            HotKnowledge hotKnowledge = (HotKnowledge) object;
            SharedHelpers.setClassExtra(FaqDetailActivity.class, intent, getPackageName(), "whereToDetail", "hotKnowledge");
            intent.putExtra("knowledgeId", hotKnowledge.getKnowledgeId());
            intent.putExtra("knowledgeTitle", hotKnowledge.getKnowledgeTitle());
            intent.putExtra("knowledgeUrl", hotKnowledge.getUrl());
            startActivity(intent);
        } else if (object instanceof Classify) {
            Classify classify = (Classify) object;
            intent.setClassName(getPackageName(), FaqMoreActivity.class.getName());
            intent.putExtra("productCategoryCode", classify.getProductCategoryCode());
            // Subclass "N" opens the more page with moreType 2; any other value, null included,
            // gives 3.
            if ("N".equals(classify.getSubClass())) {
                intent.putExtra("moreType", 2);
            } else {
                intent.putExtra("moreType", 3);
            }
            intent.putExtra("device_id", deviceId);
            intent.putExtra("prodId", prodId);
            // Example: code "A1" and name "Router" give "A1_Router". Putting it under 2stIssueType
            // replaces the value set above, and 5 is only the initial capacity.
            StringBuilder sb = new StringBuilder(5);
            sb.append(classify.getProductCategoryCode());
            sb.append("_");
            sb.append(classify.getProductCategoryName());
            intent.putExtra("2stIssueType", sb.toString());
            // Each category tap is reported with the category code before the page opens.
            FaqStatistics.getInstance().reportEvent(classify.getProductCategoryCode(), 2,
                0);
            startActivity(intent);
        } else {
            Logger.warn(true, TAG, "the itemClick not defined.");
        }
    }

    @Override
    public void showException(int type, int errorCode) {
        // Every error is logged and reported as f_exception_0001 before it is handled.
        AppLogger.error(true, TAG, "error:", errorCode);
        FaqStatistics.getInstance().reportEvent("f_exception_0001",
            1, 0);
        // A 401 for the hot knowledge or category request only hides the notice; a 401 for any
        // other type reaches the base handler in the last branch.
        if (type == 105 && errorCode == 401) {
            noticeView.setVisibility(View.GONE);
        } else if (type == 103 && errorCode == 401) {
            noticeView.setVisibility(View.GONE);
        } else if (errorCode == 402) {
            // 402 shows the server-connection error, which onClick treats as retryable.
            noticeView.showError(FaqConstants.FaqErrorCode.CONNECT_SERVER_ERROR);
        } else if (errorCode == 405) {
            // 405 hides and disables feedback before the base handler runs; a later retry in
            // onClick can show it again.
            feedbackRootView.setVisibility(View.GONE);
            feedbackButton.setClickable(false);
            super.showException(type, errorCode);
        } else {
            super.showException(type, errorCode);
            Logger.warn(true, TAG, "flag:", type);
        }
    }
}
