/*
 * Shows the question-category page for one product code, with offering knowledge items and
 * second-level classifies in a single adapter. initView binds the views and initData reads the
 * intent extras. initData then either shows lists passed in a "bundle" extra or, through
 * loadCategories, asks a FaqCategoryPresenter to load them. The view callbacks work together:
 * showData stores a list by its flag, setMoreVisible pushes the stored lists into the adapter and
 * hides the notice, and showException switches the notice or feedback area. Item clicks open
 * FaqDetailActivity or FaqMoreActivity, carrying the issue types and the product and device ids
 * forward. Global-region builds stop at an empty-data notice.
 */
package com.huawei.smarthome.local.faq.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceUtils2;
import cafebabe.FaqFeedbackManager;
import cafebabe.FaqStatistics;
import com.huawei.smarthome.local.faq.FaqView;
import cafebabe.ListViewUtils;
import cafebabe.Logger;
import cafebabe.NetworkUtils;
import cafebabe.SharedHelpers;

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
import com.huawei.smarthome.local.faq.model.response.FaqOfferingKnowledgeResponse;
import com.huawei.smarthome.local.faq.presenter.FaqCategoryPresenter;
import com.huawei.smarthome.local.faq.widget.FaqFootOverScrollListView;
import com.huawei.smarthome.local.faq.widget.FaqNoticeView;
import com.huawei.smarthome.local.faq.widget.FaqSdkSearchInput;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.io.Serializable;
import java.util.List;
import cafebabe.AppLogger;

/**
 * 点击案头设备检索获取到商编之后，跳转的问题分类页面。
 */
public class FaqOfferingCodeActivity extends FaqBaseActivity implements FaqView, AdapterView.OnItemClickListener,
        View.OnClickListener, FaqSdkSearchInput.SearchViewListener, FaqHotAndCategoryAdapter.MoreClickListener {
    public static final String TAG = FaqOfferingCodeActivity.class.getSimpleName();

    public FaqFootOverScrollListView categoryListView;

    public FaqSdkSearchInput searchInput;

    public LinearLayout maskLayout;

    public HwButton feedbackButton;

    public LinearLayout feedbackRootLayout;

    public HwAppBar appBar;

    /**
     * Filled either from the intent bundle or by showData with flag 108. setMoreVisible(true) may
     * replace it with a subList view of its first four entries.
     */
    public List<FaqOfferingKnowledgeResponse.ResponseData.OfferingKnowledge> offeringKnowledgeList;

    public List<FaqClassifyResponse.ResponseData.Classify> classifyList;

    public FaqHotAndCategoryAdapter<FaqOfferingKnowledgeResponse.ResponseData.OfferingKnowledge> adapter;

    public FaqCategoryPresenter presenter;

    /**
     * Read from the intent and handed to the presenter in loadCategories. Of the outgoing intents,
     * only onMoreClick forwards it.
     */
    public String offeringCode;

    public String firstIssueType;

    public String secondIssueType;

    public String prodId;

    public String deviceId;

    public String devicePlatform;

    public String deviceType;

    /**
     * Defaults to 0 when the extra is missing. It is read only in the setMoreVisible(false) path.
     */
    public int totalPage;

    /**
     * Set only when the build does not support feedback. The retry path in onClick reads it so
     * that path does not bring the button back.
     */
    public boolean isFeedbackHidden = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_faq_category;
    }

    @Override
    public void initView() {
        Logger.info(true, TAG, "initView enter");
        appBar = findViewById(R.id.faq_title_back);
        categoryListView = findViewById(R.id.lv_category);
        categoryListView.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
        searchInput = findViewById(R.id.faq_sdk_searchinput);
        searchInput.setVisibility(View.GONE);
        maskLayout = findViewById(R.id.faq_sdk_mask);
        // noticeView is not declared in this class. It is assigned here from the layout, before
        // initData and initListener use it.
        noticeView = findViewById(R.id.faq_notice_view);
        feedbackRootLayout = findViewById(R.id.lin_feedback_btn_root);
        feedbackButton = findViewById(R.id.btn_faq_feedback);
        // On this first call the adapter is still null, so only padding, button width and margins
        // are applied.
        refreshLayout();
        updateRootViewMargin(findViewById(R.id.faq_category_root), 0, 0);
        // Hides the feedback area and also records that in isFeedbackHidden. The encyclopedia
        // check below only hides it, and onClick repeats that check on retry.
        if (!CustCommUtil.isSupportFeedback()) {
            isFeedbackHidden = true;
            feedbackRootLayout.setVisibility(View.GONE);
        }
        // 从百科进入时不显示反馈按钮
        if (FaqApi.getInstance().isFromEncyclopedia()) {
            feedbackRootLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // Returns before the intent is read, so the adapter, presenter and id fields all stay null
        // on this path.
        if (CustCommUtil.isGlobalRegion()) {
            // 出海版本展示为空视图
            noticeView.showError(FaqConstants.FaqErrorCode.EMPTY_DATA_ERROR);
            return;
        }
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        offeringCode = safeIntent.getStringExtra("offeringCode");
        String faqTitle = safeIntent.getStringExtra("faqTitle");
        appBar.setTitle(faqTitle);
        firstIssueType = safeIntent.getStringExtra("1stIssueType");
        secondIssueType = safeIntent.getStringExtra("2stIssueType");
        prodId = safeIntent.getStringExtra("prodId");
        deviceId = safeIntent.getStringExtra("device_id");
        // With the default 0, the knowledge-only path shows no "more" entry.
        totalPage = safeIntent.getIntExtra("totalPage", 0);
        devicePlatform = safeIntent.getStringExtra("device_platform");
        deviceType = safeIntent.getStringExtra("device_type");
        Bundle bundle = safeIntent.getBundleExtra("bundle");
        // Without a bundle this stays false, so the page falls back to a network load.
        boolean clickDeviceToCategory = false;
        if (bundle != null) {
            clickDeviceToCategory = bundle.getBoolean("clickDeviceToCategory");
        }
        // Created before either branch so that setMoreVisible and the classify-only path always
        // find an adapter.
        adapter = new FaqHotAndCategoryAdapter<>(this);
        adapter.moreClickListener = this;
        categoryListView.setAdapter(adapter);
        ListViewUtils.refreshListView(categoryListView, adapter);
        // 如果产品设备检索，直接获取的问题列表，直接展示
        if (!clickDeviceToCategory) {
            // The progress notice stays up until setMoreVisible hides the notice or showException
            // replaces it.
            noticeView.showNotice(FaqNoticeView.FaqNoticeType.PROGRESS);
            loadCategories();
        } else {
            noticeView.setVisibility(View.GONE);
            if (bundle != null) {
                try {
                    Serializable offering = bundle.getSerializable("offering");
                    // Only the raw List type is checked here. The element types are not verified
                    // at this point.
                    if (offering instanceof List) {
                        offeringKnowledgeList = (List<FaqOfferingKnowledgeResponse.ResponseData.OfferingKnowledge>) offering;
                    }
                    Serializable classifies = bundle.getSerializable("classifies");
                    if (classifies instanceof List) {
                        classifyList = (List<FaqClassifyResponse.ResponseData.Classify>) classifies;
                    }
                } catch (ClassCastException exception) {
                    Logger.error(true, TAG, "ClassCastException");
                }
            }
            boolean isOfferingPresent = offeringKnowledgeList != null && !offeringKnowledgeList.isEmpty();
            boolean isClassifyPresent = classifyList != null && !classifyList.isEmpty();
            // With both lists present, setMoreVisible(true) caps the knowledge list at four items and
            // marks "more", ignoring totalPage.
            if (isOfferingPresent && isClassifyPresent) {
                setMoreVisible(true);
            } else if (isOfferingPresent) {
                // With knowledge only, setMoreVisible(false) shows every item and sets "more" only
                // when totalPage from the intent is above 1.
                setMoreVisible(false);
            } else if (isClassifyPresent) {
                // Takes this path when knowledge is missing or empty. Only the classifies are set
                // and setMoreVisible is not called, so adapter.showMore is not touched here. The
                // notice was already hidden above.
                adapter.setSecondCategories(classifyList);
                adapter.notifyDataSetChanged();
                ListViewUtils.refreshListView(categoryListView, adapter);
            } else {
                // 给一个空视图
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
        categoryListView.setOnItemClickListener(this);
        noticeView.setOnClickListener(this);
        feedbackButton.setOnClickListener(this);
    }

    /**
     * Runs from initView and again on every configuration change. Once initData has created the
     * adapter, the list is also redrawn for the new size.
     */
    public final void refreshLayout() {
        DeviceLayoutUtils.applyPadding8(appBar);
        updateButtonWidth(R.id.btn_faq_feedback);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            ListViewUtils.refreshListView(categoryListView, adapter);
        }
        View contentRootView = findViewById(R.id.rel_content_root);
        // Adaptive margins apply only in full-screen mode. FaqProxyActivity.onCreate stores this
        // half-screen flag from its intent.
        if (!FaqApi.getInstance().isNeedHalfScreen()) {
            DeviceLayoutUtils.setAdaptiveMargins(contentRootView, 0, 2);
        }
    }

    /**
     * Reuses an existing presenter and re-attaches this view on every call. This method is the
     * retry target in onClick.
     */
    public final void loadCategories() {
        if (presenter == null) {
            presenter = new FaqCategoryPresenter(this);
        }
        presenter.attachView(this);
        // The code must be set before loadData so that the request uses the value read from the
        // intent.
        presenter.mOfferingCode = offeringCode;
        presenter.loadData();
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            Logger.warn(true, TAG, "view is null");
            return;
        }
        // A tap on the notice retries only after an internet or server-connection error. Other
        // notice states ignore the tap.
        if (view.getId() == noticeView.getId()) {
            if (noticeView.getFaqErrorCode() == FaqConstants.FaqErrorCode.INTERNET_ERROR
                    || noticeView.getFaqErrorCode() == FaqConstants.FaqErrorCode.CONNECT_SERVER_ERROR) {
                // The presenter is created only by loadCategories. So on the bundle path, where it
                // stays null, tapping an error notice does nothing.
                if (!NetworkUtils.isNetworkConnected(this) || presenter == null) {
                    return;
                }
                noticeView.showNotice(FaqNoticeView.FaqNoticeType.PROGRESS);
                // Brings back the feedback button that a 405 in showException hid. It stays hidden
                // when the build lacks feedback or the page was opened from the encyclopedia.
                if (!isFeedbackHidden && !FaqApi.getInstance().isFromEncyclopedia()) {
                    feedbackRootLayout.setVisibility(View.VISIBLE);
                    feedbackButton.setClickable(true);
                }
                loadCategories();
            }
        } else if (view.getId() == R.id.btn_faq_feedback) {
            if (isCurrentActivityHasFocus()) {
                // Device info and both issue types are stored in the shared managers before
                // startFeedback is called.
                DeviceUtils2.saveDeviceInfo(prodId, deviceType, devicePlatform);
                // The same value 2 is passed to reportPageExit in onDestroy.
                FaqStatistics.getInstance().reportFeedbackClick(2);
                FaqFeedbackManager.getInstance().setFirstIssueType(firstIssueType);
                FaqFeedbackManager.getInstance().secondIssueType = secondIssueType;
                FaqFeedbackManager.getInstance().prodId = prodId;
                FaqFeedbackManager.getInstance().startFeedback();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshLayout();
    }

    @Override
    public void onDestroy() {
        FaqStatistics.getInstance().reportPageExit(2);
        super.onDestroy();
        // Clears the presenter's references to this activity's callback and context after the base
        // teardown.
        if (presenter != null) {
            presenter.mViewCallback = null;
            presenter.mContext = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!isCurrentActivityHasFocus()) {
            Logger.info(true, TAG, "isCurrentActivityHasFocus is false");
            return;
        }
        if (parent == null) {
            Logger.warn(true, TAG, "parent is null");
            return;
        }
        Intent intent = new Intent();
        // These extras are shared by both targets. The classify branch later overwrites
        // 2stIssueType.
        intent.putExtra("faqTitle", appBar.getTitle());
        intent.putExtra("1stIssueType", firstIssueType);
        intent.putExtra("2stIssueType", secondIssueType);
        intent.putExtra("prodId", prodId);
        intent.putExtra("device_id", deviceId);
        intent.putExtra("device_platform", devicePlatform);
        intent.putExtra("device_type", deviceType);
        Object object = parent.getItemAtPosition(position);
        // Knowledge rows open the detail page with the row's id, title and URL. Classify rows open
        // FaqMoreActivity instead.
        if (object instanceof FaqOfferingKnowledgeResponse.ResponseData.OfferingKnowledge) {
            FaqOfferingKnowledgeResponse.ResponseData.OfferingKnowledge hotKnowledge = (FaqOfferingKnowledgeResponse.ResponseData.OfferingKnowledge) object;
            SharedHelpers.setClassExtra(FaqDetailActivity.class, intent, getPackageName(), "whereToDetail","offering");
            intent.putExtra("knowledgeId", hotKnowledge.getKnowledgeId());
            intent.putExtra("knowledgeTitle", hotKnowledge.getKnowledgeTitle());
            intent.putExtra("knowledgeUrl", hotKnowledge.getUrl());
            startActivity(intent);
        } else if (object instanceof FaqClassifyResponse.ResponseData.Classify) {
            FaqClassifyResponse.ResponseData.Classify classify = (FaqClassifyResponse.ResponseData.Classify) object;
            intent.setClassName(getPackageName(), FaqMoreActivity.class.getName());
            intent.putExtra("productCategoryCode", classify.getProductCategoryCode());
            // Only a subClass of exactly "N" gives moreType 2. Any other value, null included,
            // gives 3.
            if ("N".equals(classify.getSubClass())) {
                intent.putExtra("moreType", 2);
            } else {
                intent.putExtra("moreType", 3);
            }
            intent.putExtra("prodId", prodId);
            intent.putExtra("device_id", deviceId);
            // Replaces the incoming second issue type with code_name; for example, code "A1" and
            // name "Lock" give "A1_Lock". The 5 is only the builder's starting capacity.
            intent.putExtra("2stIssueType", new StringBuilder(5).append(classify.getProductCategoryCode()).append("_")
                    .append(classify.getProductCategoryName()).toString());
            FaqStatistics.getInstance().reportEvent(classify.getProductCategoryCode(), 2, 0);
            startActivity(intent);
        } else {
            Logger.warn(true, TAG, "the itemClick not defined");
        }
    }

    @Override
    public void showException(int errorType, int errorCode) {
        AppLogger.error(true, TAG, "error:", errorCode);
        FaqStatistics.getInstance().reportEvent("f_exception_0001", 1, 0);
        // A 401 on either the knowledge load (108) or the classify load (103) only hides the
        // notice, leaving whatever the adapter already shows.
        if (errorType == 108 && errorCode == 401) {
            noticeView.setVisibility(View.GONE);
        } else if (errorType == 103 && errorCode == 401) {
            noticeView.setVisibility(View.GONE);
        } else if (errorCode == 402) {
            noticeView.showError(FaqConstants.FaqErrorCode.CONNECT_SERVER_ERROR);
        } else if (errorCode == 405) {
            // A 405 hides and disables feedback before the base handling. A successful retry in
            // onClick re-enables it.
            feedbackRootLayout.setVisibility(View.GONE);
            feedbackButton.setClickable(false);
            super.showException(errorType, errorCode);
        } else {
            // Every other code, including the 100/400 that setMoreVisible raises, goes to the base
            // handling.
            super.showException(errorType, errorCode);
            Logger.warn(true, TAG, "flag:", errorType);
        }
    }

    @Override
    public void showMask() {
        maskLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMask() {
        maskLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSearch(String query) {
        Intent intent = new Intent(FaqOfferingCodeActivity.this, FaqSearchActivity.class);
        intent.putExtra("searchContent", query);
        startActivity(intent);
        // The mask is hidden after the search page is started, so it is gone when the user comes
        // back.
        maskLayout.setVisibility(View.GONE);
    }

    /**
     * 页面切换展示页面
     *
     * @param flag 更多请求类型
     * @param showData 展示的类
     */
    @Override
    public void showData(FaqBaseResponse showData, int flag) {
        // Flag 103 carries classifies and 108 carries offering knowledge; this only stores the
        // lists, and setMoreVisible must be called afterwards to display them.
        if (flag == 103 && showData instanceof FaqClassifyResponse) {
            // Flag 103 must come with a FaqClassifyResponse. A mismatch of flag and type falls
            // through to the warning and leaves both lists as they were.
            FaqClassifyResponse classifyResponse = (FaqClassifyResponse) showData;
            if (classifyResponse.getResponseData() != null) {
                classifyList = classifyResponse.getResponseData().getClassifies();
            }
        } else if (flag == 108 && showData instanceof FaqOfferingKnowledgeResponse) {
            FaqOfferingKnowledgeResponse offeringKnowledgeResponse = (FaqOfferingKnowledgeResponse) showData;
            if (offeringKnowledgeResponse.getResponseData() != null) {
                // A null getResponseData keeps the previous list rather than clearing it.
                offeringKnowledgeList =
                        offeringKnowledgeResponse.getResponseData().getOfferingKnowledge();
            }
        } else {
            Logger.warn(true, TAG, "showData exception flag:", flag);
        }
    }

    @Override
    public void setMoreVisible(boolean isShowMore) {
        // Both modes hide the notice first, including when they then return early because the
        // adapter is null.
        if (noticeView != null) {
            noticeView.setVisibility(View.GONE);
        }
        // 取消进度条
        if (isShowMore) {
            // Here the early return only logs. The other mode reports a null adapter through
            // showException.
            if (adapter == null) {
                Logger.warn(true, TAG, "mAdapter is null");
                return;
            }
            // An empty classify list is skipped here, unlike the other mode, which passes any
            // non-null list.
            if (classifyList != null && !classifyList.isEmpty()) {
                adapter.setSecondCategories(classifyList);
            }
            // Only lists longer than four are trimmed; a list of one to four items is handed to
            // the adapter as is.
            if (offeringKnowledgeList != null && offeringKnowledgeList.size() > 4) {
                // With seven items, the first four are shown and "more" is turned on. showMore is
                // never set to false in this mode.
                offeringKnowledgeList = offeringKnowledgeList.subList(0, 4);
                adapter.showMore = true;
            }
            if (offeringKnowledgeList != null) {
                adapter.setHotKnowledgeList(offeringKnowledgeList);
            }
        } else {
            // Raises code 400, which no branch of showException matches, so the base error
            // handling runs.
            if (adapter == null) {
                // adapter未初始化时按加载失败处理
                showException(100, 400);
                return;
            }
            if (offeringKnowledgeList != null) {
                adapter.setHotKnowledgeList(offeringKnowledgeList);
            }
            if (classifyList != null) {
                adapter.setSecondCategories(classifyList);
            }
            // With totalPage 3 the "more" entry is shown. With 0 or 1 it is cleared, even if it
            // was set earlier.
            if (this.totalPage > 1) {
                adapter.showMore = true;
            } else {
                adapter.showMore = false;
            }
        }
        // Every path that gets this far ends with the adapter redrawn and the list view refreshed.
        adapter.notifyDataSetChanged();
        ListViewUtils.refreshListView(categoryListView, adapter);
    }

    @Override
    public void onMoreClick() {
        Intent intent = new Intent();
        intent.setClassName(getPackageName(), FaqMoreActivity.class.getName());
        intent.putExtra("faqTitle", appBar.getTitle());
        intent.putExtra("offeringCode", offeringCode);
        intent.putExtra("1stIssueType", firstIssueType);
        intent.putExtra("2stIssueType", secondIssueType);
        intent.putExtra("prodId", prodId);
        intent.putExtra("device_id", deviceId);
        // Unlike item clicks, this passes moreType 4 together with offeringCode and the device
        // platform and type.
        intent.putExtra("moreType", 4);
        intent.putExtra("device_platform", devicePlatform);
        intent.putExtra("device_type", deviceType);
        startActivity(intent);
    }
}
