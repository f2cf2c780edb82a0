/*
 * Shows a FAQ "more" screen whose content depends on an integer type read from the launching
 * intent. Type 1 shows the user's devices in a grid inflated from a stub. Types 2, 4 and 3 show
 * hot knowledge, offering knowledge or categories in a paged list. initData reads the intent,
 * prepares the matching view and calls loadData, which configures one shared FaqMorePresenter and
 * asks it for page 1. Replies come back through showData or showException, and showData hands
 * matching content to updateView, which fills the adapter. Scrolling to the list's footer requests
 * further pages through the same presenter, and item clicks open follow-up screens carrying the
 * issue and device context.
 */
package com.huawei.smarthome.local.faq.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import cafebabe.FaqFeedbackManager;
import cafebabe.StringUtils2;
import cafebabe.DeviceUtils2;
import cafebabe.Logger2;
import cafebabe.WindowUtils;
import cafebabe.WifiStateUtil;
import cafebabe.AppContext2;
import cafebabe.FaqProxyRequester;
import cafebabe.FaqStatistics;

import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.CustomGridView;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.feedback.R;
import com.huawei.smarthome.local.faq.FaqBaseActivity;
import com.huawei.smarthome.local.faq.adapter.FaqMoreAdapter;
import com.huawei.smarthome.local.faq.adapter.FaqMyDeviceAdapter;
import com.huawei.smarthome.local.faq.base.constants.FaqConstants.FaqErrorCode;
import com.huawei.smarthome.local.faq.model.FaqApi;
import com.huawei.smarthome.local.faq.model.response.FaqBaseResponse;
import com.huawei.smarthome.local.faq.model.response.FaqClassifyResponse;
import com.huawei.smarthome.local.faq.model.response.FaqHotKnowledgeResponse;
import com.huawei.smarthome.local.faq.model.response.FaqMyDevicesResponse;
import com.huawei.smarthome.local.faq.model.response.FaqOfferingKnowledgeResponse;
import com.huawei.smarthome.local.faq.presenter.FaqMorePresenter;
import com.huawei.smarthome.local.faq.widget.FaqFootOverScrollListView;
import com.huawei.smarthome.local.faq.widget.FaqNoticeView;
import com.huawei.smarthome.local.faq.widget.NoMoreDrawable;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.util.ArrayList;
import java.util.List;
import cafebabe.DeviceLayoutUtils;

public class FaqMoreActivity extends FaqBaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    public static final String TAG = FaqMoreActivity.class.getSimpleName();

    public HwAppBar mAppBar;
    public LinearLayout mFeedbackRoot;
    public HwButton mFeedbackButton;
    public FaqFootOverScrollListView mListView;
    /**
     * Selects the screen: 1 device grid, 2 hot knowledge, 3 categories, 4 offering knowledge. The
     * intent default 0 requests nothing, and any other value only logs a warning.
     */
    public int mMoreType;
    public String mProductCategoryCode;
    /**
     * Last device list received in showData; onResume binds it to the grid adapter again.
     */
    public List<FaqMyDevicesResponse.FaqMyDevice> mMyDevices;
    public ViewStub mGridViewStub;
    public CustomGridView mGridView;
    /**
     * Set before the stub is inflated, because a ViewStub can be inflated only once. A later
     * showMyDevices call therefore skips inflation even when the inflated root was not a
     * LinearLayout and mGridView stayed null.
     */
    public boolean mGridInflated = false;
    /**
     * Page last requested. mTotalPage is only written from hot knowledge and offering replies, so
     * for categories it stays 0 and the scroll listener never pages.
     */
    public int mCurrentPage = 1;
    public int mTotalPage = 0;
    public FaqMorePresenter mFaqMorePresenter;
    public FaqMoreAdapter<?> mFaqMoreAdapter;
    public FaqMyDeviceAdapter mFaqMyDeviceAdapter;
    public String mFirstIssueType;
    public String mSecondIssueType;
    public String mDeviceType;
    public String mProdId;
    public String mDeviceId;
    public String mDevicePlatform;
    public NoMoreDrawable mNoMoreDrawable;
    public View mFooterView;
    public FaqProxyRequester mFaqProxyRequester;
    // true表示feedbackButton被禁用，false表示没有被禁用
    public boolean mIsFeedbackBtnDisable = false;
    /**
     * Cleared when a further page is requested and set back by every reply or error, so only one
     * page request is pending at a time.
     */
    public boolean mCanLoadMore = true;
    public String mOfferingCode;
    /**
     * Set when an item click leaves this screen and cleared in onResume; onPause and onStop hide
     * the notice view only while it is set.
     */
    public boolean mIsIntentWithNavigation = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_faq_more_layout;
    }

    @Override
    public void initView() {
        Logger2.info(true, TAG, "initView enter");
        updateRootViewMargin(findViewById(R.id.faq_more_layout), 0, 0);
        mAppBar = findViewById(R.id.include_title_back);
        mListView = findViewById(R.id.faq_search_list);
        mListView.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
        mGridViewStub = findViewById(R.id.vs_my_device_grid);
        noticeView = findViewById(R.id.faq_search_notice_view);
        mNoMoreDrawable = new NoMoreDrawable(this);
        mFeedbackRoot = findViewById(R.id.lin_feedback_btn_root);
        mFeedbackButton = findViewById(R.id.btn_faq_feedback);
        // The footer is inflated with no parent here; initData attaches it for the list types, and
        // the scroll test relies on its position.
        mFooterView = getLayoutInflater().inflate(R.layout.activity_footer, null);
        updateHorizontalSpacing();
        refreshButtons();
        // mIsFeedbackBtnDisable records the unsupported case so initData and the notice retry
        // never show the button again. The encyclopedia case is not stored and is checked again at
        // each of those places.
        if (!CustCommUtil.isFeedbackSupported()) {
            mIsFeedbackBtnDisable = true;
            mFeedbackRoot.setVisibility(View.GONE);
        }
        if (FaqApi.getInstance().isFromEncyclopedia()) {
            mFeedbackRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Switches to the device grid: it hides the list, inflates the grid at most once, and wires
     * clicks and the adapter on inflation, so grid clicks work whatever order the setup methods
     * run in. Column count is 7 in pad landscape, 5 on a fold screen in full window, otherwise 3.
     * The feedback button is hidden and made unclickable.
     */
    public final void showMyDevices() {
        if (mFaqMyDeviceAdapter == null) {
            mFaqMyDeviceAdapter = new FaqMyDeviceAdapter(this);
        }
        mListView.setVisibility(View.GONE);
        if (mGridView == null && !mGridInflated) {
            mGridInflated = true;
            View gridFrame = mGridViewStub.inflate();
            if (gridFrame instanceof LinearLayout) {
                LinearLayout linearLayout = (LinearLayout) gridFrame;
                mGridView = linearLayout.findViewById(R.id.gv_faq_more);
                mGridView.setOnItemClickListener(this);
                mGridView.setAdapter(mFaqMyDeviceAdapter);
            }
        }
        // Runs on every call, so a configuration change recomputes padding and columns for the new
        // window.
        if (mGridView != null) {
            WindowUtils.applyCompactPadding(mGridView);
            if (WindowUtils.isPadLandscape(this)) {
                mGridView.setNumColumns(7);
            } else if (WindowUtils.isFoldScreenDevice() && WindowUtils.isPadFullWindow(this)) {
                mGridView.setNumColumns(5);
            } else {
                mGridView.setNumColumns(3);
            }
            mGridView.setSameHeight(false);
        }
        mFeedbackButton.setClickable(false);
        mFeedbackRoot.setVisibility(View.GONE);
    }

    /**
     * Does nothing until the grid exists, so the call in initView has no effect and spacing is
     * first applied from onConfigurationChanged. Pad categories get 24 dp, all others 16 dp.
     */
    public final void updateHorizontalSpacing() {
        if (mGridView != null) {
            String deviceCategory = WindowUtils.getDeviceCategory(this);
            if (TextUtils.equals(deviceCategory, "pad_land")
                || TextUtils.equals(deviceCategory, "pad_port")) {
                mGridView.setHorizontalSpacing(WindowUtils.dpToPx(24.0F));
            } else {
                mGridView.setHorizontalSpacing(WindowUtils.dpToPx(16.0F));
            }
        }
    }

    /**
     * Reapplies widths, padding and margins that depend on window size; notifying the adapter
     * makes list rows redraw for the new size. Called from initView and onConfigurationChanged.
     */
    public final void refreshButtons() {
        updateButtonWidth(mFeedbackButton.getId());
        if (mFaqMoreAdapter != null) {
            mFaqMoreAdapter.notifyDataSetChanged();
        }
        WindowUtils.applyPadding8(mAppBar);
        updateButtonWidth(R.id.btn_faq_feedback);
        if (!FaqApi.getInstance().isNeedHalfScreen()) {
            WindowUtils.setAdaptiveMargins(mListView, 0, 2);
        }
    }

    @Override
    public void initData() {
        // The progress notice stays until showData hides it or showException replaces it; with
        // type 0 nothing is requested, so it stays.
        noticeView.showNotice(FaqNoticeView.FaqNoticeType.PROGRESS);
        Intent intentFromOut = getIntent();
        if (intentFromOut != null) {
            SafeIntent intent = new SafeIntent(intentFromOut);
            String faqTitle = intent.getStringExtra("faqTitle");
            mAppBar.setTitle(faqTitle);
            mMoreType = intent.getIntExtra("moreType", 0);
            mProductCategoryCode = intent.getStringExtra("productCategoryCode");
            mOfferingCode = intent.getStringExtra("offeringCode");
            mFirstIssueType = intent.getStringExtra("1stIssueType");
            mSecondIssueType = intent.getStringExtra("2stIssueType");
            mProdId = intent.getStringExtra("prodId");
            mDeviceId = intent.getStringExtra("device_id");
            mDeviceType = intent.getStringExtra("device_type");
            mDevicePlatform = intent.getStringExtra("device_platform");
        }
        // List types share one adapter and the footer view. The feedback button is shown at half
        // the screen width unless it is unsupported or the screen came from the encyclopedia.
        if (mMoreType == 2 || mMoreType == 3 || mMoreType == 4) {
            if (mFaqMoreAdapter == null) {
                mFaqMoreAdapter = new FaqMoreAdapter<>(this);
            }
            mListView.setVisibility(View.VISIBLE);
            mListView.addFooterView(mFooterView);
            mListView.setAdapter(mFaqMoreAdapter);
            if (mGridView != null) {
                mGridView.setVisibility(View.GONE);
            }

            if (!mIsFeedbackBtnDisable && !FaqApi.getInstance().isFromEncyclopedia()) {
                int padding = DeviceLayoutUtils.getScreenWidth(AppContext2.getAppContext());
                mFeedbackButton.setWidth((int) (padding * 0.5F));
                mFeedbackRoot.setVisibility(View.VISIBLE);
                mFeedbackButton.setClickable(true);
            }
        } else if (mMoreType == 1) {
            showMyDevices();
        } else {
            Logger2.warn(true, TAG, "moreType:", mMoreType);
        }
        // Called after the view for the type is set up, so replies find the grid or list already
        // in place.
        loadData();
    }

    @Override
    public void initListener() {
        // Cancel in the app bar closes the screen, like the title_back branch of onClick.
        mAppBar.setAppBarListener(new HwAppBar.AppBarListener() {
            @Override
            public void onCancelClick() {
                FaqMoreActivity.this.finish();
            }
        });
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(mOnScrollListener);
        if (mGridView != null) {
            mGridView.setOnItemClickListener(this);
        }
        noticeView.setOnClickListener(this);
        mFeedbackButton.setOnClickListener(this);
    }

    /**
     * Starts a full reload. Setting mViewCallback to this routes the presenter's replies to
     * showData and showException. Type 4 is queried by offering code, all others by product
     * category code.
     */
    public final void loadData() {
        if (mFaqMorePresenter == null) {
            mFaqMorePresenter = new FaqMorePresenter(this);
        }
        mFaqMorePresenter.mViewCallback = this;
        mFaqMorePresenter.mCategoryType = mMoreType;
        if (mMoreType == 4) {
            mFaqMorePresenter.mOfferingCode = mOfferingCode;
        } else {
            // The offering and hot knowledge lists (types 4 and 2) keep the footer added in initData.
            // The other types drop it here, so isScrollAtBottom's position test will not match for them.
            if (mMoreType != 2) {
                mListView.removeFooterView(mFooterView);
            }
            mFaqMorePresenter.mCategoryCode = mProductCategoryCode;
        }
        // Every full reload restarts at page 1. A page 1 reply replaces the adapter's items in
        // updateView, and later pages are appended.
        mCurrentPage = 1;
        mFaqMorePresenter.mPageNum = 1;
        // With type 0 no request is sent, so the progress notice from initData is never cleared.
        if (mMoreType != 0) {
            mFaqMorePresenter.loadData();
        }
    }

    /**
     * Handles clicks from the notice view, the feedback button and title_back. Views with other
     * ids, or the feedback button while the activity lacks focus, only log a warning.
     */
    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        if (view.getId() == R.id.title_back) {
            finish();
        } else if (view.getId() == R.id.faq_search_notice_view) {
            if (!mIsFeedbackBtnDisable && !FaqApi.getInstance().isFromEncyclopedia()) {
                mFeedbackRoot.setVisibility(View.VISIBLE);
                mFeedbackButton.setClickable(true);
            }
            if ((noticeView.getFaqErrorCode() == FaqErrorCode.INTERNET_ERROR || noticeView.getFaqErrorCode() == FaqErrorCode.CONNECT_SERVER_ERROR)
                && WifiStateUtil.isNetworkConnected(this) && mFaqMorePresenter != null) {
                noticeView.showNotice(FaqNoticeView.FaqNoticeType.PROGRESS);
                loadData();
            }
        } else if (view.getId() == R.id.btn_faq_feedback && isCurrentActivityHasFocus()) {
            // The feedback flow reads the saved device info and the issue types and product set on
            // the shared FaqFeedbackManager, so these are set before start.
            DeviceUtils2.saveDeviceInfo(mProdId, mDeviceType, mDevicePlatform);
            if ((TextUtils.equals(mDeviceType, "09C")
                || TextUtils.equals(mDeviceType, "02E"))
                && FaqFeedbackManager.getInstance() == null) {
                throw new NullPointerException();
            }
            // Stay type 2 marks that the user went to feedback; onDestroy reports stay type 1 for
            // this screen.
            FaqStatistics.getInstance().markStayType(2);
            FaqFeedbackManager.getInstance().setFirstIssueType(mFirstIssueType);
            FaqFeedbackManager.getInstance().secondIssueType = mSecondIssueType;
            FaqFeedbackManager.getInstance().prodId = mProdId;
            FaqFeedbackManager.getInstance().start();
        } else {
            Logger2.warn(true, TAG, "click exception");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // The device grid is refreshed only for the device screen (type 1).
        if (mMoreType == 1) {
            showMyDevices();
        }
        // Runs after showMyDevices, so a grid created or resized there gets the spacing for the
        // new window.
        updateHorizontalSpacing();
        refreshButtons();
    }

    @Override
    public void onDestroy() {
        // Reported before the base class tears the activity down.
        FaqStatistics.getInstance().reportStayType(1);
        super.onDestroy();
    }

    /**
     * Dispatches on the runtime type of the tapped item, so one handler serves both the list and
     * the grid. Clicks are ignored without window focus, which stops repeated taps while another
     * screen opens. Every branch copies title, issue types and device fields so the next screen
     * keeps this context.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (!isCurrentActivityHasFocus() || adapterView == null) {
            Logger2.warn(true, TAG, "isCurrentActivityHasFocus is false or parent is null");
            return;
        }
        mIsIntentWithNavigation = true;
        Intent intent = new Intent();
        intent.putExtra("faqTitle", mAppBar.getTitle());
        intent.putExtra("1stIssueType", mFirstIssueType);
        intent.putExtra("2stIssueType", mSecondIssueType);
        intent.putExtra("prodId", mProdId);
        intent.putExtra("device_id", mDeviceId);
        intent.putExtra("device_type", mDeviceType);
        intent.putExtra("device_platform", mDevicePlatform);
        // A footer row yields no item of these four types and ends in the warning branch.
        Object itemAtPosition = adapterView.getItemAtPosition(position);
        if (itemAtPosition instanceof FaqClassifyResponse.ResponseData.Classify) {
            FaqClassifyResponse.ResponseData.Classify classify =
                (FaqClassifyResponse.ResponseData.Classify) adapterView.getItemAtPosition(position);
            if (classify != null) {
                // A category opens FaqCategoryActivity for its product category code. The click is
                // reported with source 2, and the notice is hidden before leaving.
                intent.setClassName(getPackageName(), FaqCategoryActivity.class.getName());
                String productCategoryCode = classify.getProductCategoryCode();
                intent.putExtra("productCategoryCode", productCategoryCode);
                FaqStatistics.getInstance().reportClick(productCategoryCode, 2, 0);
                noticeView.setVisibility(View.GONE);
                startActivity(intent);
            }
        } else if (itemAtPosition instanceof FaqHotKnowledgeResponse.ResponseData.HotKnowledge) {
            // Hot knowledge and offering items both open FaqDetailActivity; whereToDetail tells it
            // which kind of item it received, next to the id, title and URL.
            StringUtils2.setClassAndExtra(FaqDetailActivity.class, intent, getPackageName(), "whereToDetail", "hotKnowledge");
            Object item = adapterView.getItemAtPosition(position);
            if (item instanceof FaqHotKnowledgeResponse.ResponseData.HotKnowledge) {
                FaqHotKnowledgeResponse.ResponseData.HotKnowledge hotKnowledge =
                    (FaqHotKnowledgeResponse.ResponseData.HotKnowledge) item;
                intent.putExtra("knowledgeId", hotKnowledge.getKnowledgeId());
                intent.putExtra("knowledgeTitle", hotKnowledge.getKnowledgeTitle());
                intent.putExtra("knowledgeUrl", hotKnowledge.getUrl());
            }
            startActivity(intent);
        } else if (itemAtPosition instanceof FaqOfferingKnowledgeResponse.ResponseData.OfferingKnowledge) {
            intent.setClassName(getPackageName(), FaqDetailActivity.class.getName());
            Object object = adapterView.getItemAtPosition(position);
            if (object instanceof FaqOfferingKnowledgeResponse.ResponseData.OfferingKnowledge) {
                FaqOfferingKnowledgeResponse.ResponseData.OfferingKnowledge offeringKnowledge =
                    (FaqOfferingKnowledgeResponse.ResponseData.OfferingKnowledge) object;
                StringUtils2.setClassAndExtra(FaqDetailActivity.class, intent, getPackageName(), "whereToDetail", "offering");
                intent.putExtra("knowledgeId", offeringKnowledge.getKnowledgeId());
                intent.putExtra("knowledgeTitle", offeringKnowledge.getKnowledgeTitle());
                intent.putExtra("knowledgeUrl", offeringKnowledge.getUrl());
            }
            startActivity(intent);
        } else if (itemAtPosition instanceof FaqMyDevicesResponse.FaqMyDevice) {
            // A device is not opened directly: the requester fetches its FAQ data while the
            // progress notice is shown. The click is recorded in the adapter and reported with
            // source 1, and device info is saved only where that is enabled.
            FaqMyDevicesResponse.FaqMyDevice myDevice = (FaqMyDevicesResponse.FaqMyDevice) itemAtPosition;
            if (mFaqProxyRequester == null) {
                mFaqProxyRequester = new FaqProxyRequester();
            }
            String productId = myDevice.getProdId();
            mFaqMyDeviceAdapter.recordClick(productId);
            String deviceType = myDevice.getDeviceType();
            Logger2.info(true, TAG, "productId is : ", productId, " , deviceType is : ", deviceType);
            if (CustCommUtil.isSaveDeviceInfoEnabled()) {
                DeviceUtils2.saveDeviceInfo(productId, deviceType, myDevice.getPlatform());
            }
            if (mFaqProxyRequester == null) {
                mFaqProxyRequester = new FaqProxyRequester();
            }
            mFaqProxyRequester.requestDeviceFaq(myDevice, this, 0);
            noticeView.setVisibility(View.VISIBLE);
            noticeView.showNotice(FaqNoticeView.FaqNoticeType.PROGRESS);
            FaqStatistics.getInstance().reportClick(productId, 1, 0);
        } else {
            Logger2.warn(true, TAG, "itemClick exception");
        }
    }

    /**
     * Applies a reply only when its kind matches mMoreType and showData set the flag for it;
     * anything else only logs. For list types page 1 replaces the adapter list and later pages are
     * appended. The other two adapter lists are cleared so a single kind is shown.
     */
    private void updateView(boolean myDevFlag, boolean hotKnowledgeFlag, boolean offeringKnowledgeFlag,
        boolean classifyFlag, FaqBaseResponse response, int type) {
        // The cast is safe because myDevFlag is set only for a FaqMyDevicesResponse. The adapter
        // exists because showMyDevices created it before the grid.
        if (mMoreType == 1 && myDevFlag && mGridView != null) {
            mMyDevices = ((FaqMyDevicesResponse) response).getFaqMyDevices();
            mFaqMyDeviceAdapter.setDevices(mMyDevices);
            mFaqMyDeviceAdapter.notifyDataSetChanged();
        } else if (mMoreType == 2 && hotKnowledgeFlag && mListView != null
            && response instanceof FaqHotKnowledgeResponse) {
            ArrayList<FaqHotKnowledgeResponse.ResponseData.HotKnowledge> hotKnowledgeList =
                ((FaqHotKnowledgeResponse) response).getResponseData().getHotKnowledge();
            if (mFaqMoreAdapter.hotKnowledgeList == null || mCurrentPage == 1) {
                mFaqMoreAdapter.hotKnowledgeList = hotKnowledgeList;
            } else {
                mFaqMoreAdapter.hotKnowledgeList.addAll(hotKnowledgeList);
            }
            if (mFaqMoreAdapter.offeringKnowledgeList != null) {
                mFaqMoreAdapter.offeringKnowledgeList.clear();
            }
            if (mFaqMoreAdapter.classifyList != null) {
                mFaqMoreAdapter.classifyList.clear();
            }
            mFaqMoreAdapter.notifyDataSetChanged();

            // The hot knowledge total arrives as text. Only digits pass the pattern: "3" gives
            // mTotalPage 3. A digit string too large for an int throws in parseInt, is caught, and
            // leaves the previous total.
            String totalPage = ((FaqHotKnowledgeResponse) response).getResponseData().getTotalPage();
            if (totalPage != null && totalPage.matches("[0-9]*")) {
                try {
                    mTotalPage = Integer.parseInt(totalPage);
                } catch (NumberFormatException e) {
                    Logger2.error(true, TAG, "parse total page NumberFormatException");
                }
            } else {
                Logger2.warn(true, TAG, "total page not int : ", totalPage);
            }
        } else if (mMoreType == 4 && offeringKnowledgeFlag && mListView != null
            && response instanceof FaqOfferingKnowledgeResponse) {
            FaqOfferingKnowledgeResponse offeringKnowledgeResponse = (FaqOfferingKnowledgeResponse) response;
            ArrayList<FaqOfferingKnowledgeResponse.ResponseData.OfferingKnowledge> offeringKnowledgeList =
                offeringKnowledgeResponse.getResponseData().getOfferingKnowledge();
            if (mFaqMoreAdapter.offeringKnowledgeList == null || mCurrentPage == 1) {
                mFaqMoreAdapter.offeringKnowledgeList = offeringKnowledgeList;
            } else {
                mFaqMoreAdapter.offeringKnowledgeList.addAll(offeringKnowledgeList);
            }
            if (mFaqMoreAdapter.hotKnowledgeList != null) {
                mFaqMoreAdapter.hotKnowledgeList.clear();
            }
            if (mFaqMoreAdapter.classifyList != null) {
                mFaqMoreAdapter.classifyList.clear();
            }
            mFaqMoreAdapter.notifyDataSetChanged();
            // The offering total is taken as returned, with no check.
            mTotalPage = offeringKnowledgeResponse.getResponseData().getTotalPage();
        } else if (mMoreType == 3 && classifyFlag && mListView != null
            && response instanceof FaqClassifyResponse) {
            List<FaqClassifyResponse.ResponseData.Classify> classifyList =
                ((FaqClassifyResponse) response).getResponseData().getClassifies();
            if (mFaqMoreAdapter.classifyList == null || mCurrentPage == 1) {
                mFaqMoreAdapter.classifyList = classifyList;
            } else {
                mFaqMoreAdapter.classifyList.addAll(classifyList);
            }
            if (mFaqMoreAdapter.hotKnowledgeList != null) {
                mFaqMoreAdapter.hotKnowledgeList.clear();
            }
            if (mFaqMoreAdapter.offeringKnowledgeList != null) {
                mFaqMoreAdapter.offeringKnowledgeList.clear();
            }
            mFaqMoreAdapter.notifyDataSetChanged();
        } else {
            Logger2.warn(true, TAG, "showData flag:", type);
        }
    }

    /**
     * Hides the notice as soon as any reply arrives. Each flag is set only when the reply code and
     * class match and the list is non-empty: 104 devices, 105 hot knowledge, 108 offering, 103
     * categories. An empty page sets no flag, so the adapter keeps its previous items. Each check
     * that fails logs its own warning, so a successful reply still logs three.
     */
    @Override
    public void showData(FaqBaseResponse response, int type) {
        if (response == null) {
            return;
        }
        noticeView.setVisibility(View.GONE);
        boolean myDevFlag = false;
        boolean hotKnowledgeFlag = false;
        boolean offeringKnowledgeFlag = false;
        boolean classifyFlag = false;
        if (type == 104 && response instanceof FaqMyDevicesResponse) {
            List<FaqMyDevicesResponse.FaqMyDevice> faqMyDevices = ((FaqMyDevicesResponse) response).getFaqMyDevices();
            if (faqMyDevices != null && !faqMyDevices.isEmpty()) {
                myDevFlag = true;
            }
        }
        if (type == 105 && response instanceof FaqHotKnowledgeResponse
            && ((FaqHotKnowledgeResponse) response).getResponseData() != null
            && ((FaqHotKnowledgeResponse) response).getResponseData().getHotKnowledge() != null
            && !((FaqHotKnowledgeResponse) response).getResponseData().getHotKnowledge().isEmpty()) {
            hotKnowledgeFlag = true;
        } else {
            Logger2.warn(true, TAG, "haven't hotKnowledge");
        }
        if (type == 108 && response instanceof FaqOfferingKnowledgeResponse
            && ((FaqOfferingKnowledgeResponse) response).getResponseData() != null
            && ((FaqOfferingKnowledgeResponse) response).getResponseData().getOfferingKnowledge() != null
            && !((FaqOfferingKnowledgeResponse) response).getResponseData().getOfferingKnowledge().isEmpty()) {
            offeringKnowledgeFlag = true;
        } else {
            Logger2.warn(true, TAG, "haven't offeringKnowledge");
        }
        if (type == 103 && response instanceof FaqClassifyResponse
            && ((FaqClassifyResponse) response).getResponseData() != null
            && ((FaqClassifyResponse) response).getResponseData().getClassifies() != null
            && !((FaqClassifyResponse) response).getResponseData().getClassifies().isEmpty()) {
            classifyFlag = true;
        } else {
            Logger2.warn(true, TAG, "haven't classify");
        }
        updateView(myDevFlag, hotKnowledgeFlag, offeringKnowledgeFlag, classifyFlag, response, type);
        // Re-enabled after the view update so the next idle scroll at the bottom may request
        // another page.
        mCanLoadMore = true;
    }

    /**
     * Error code 405 also hides the feedback button and makes it unclickable. mCanLoadMore is
     * reset so scrolling can request again. The base class then shows the error notice.
     */
    @Override
    public void showException(int errorCode, int errMsg) {
        if (errMsg == 405) {
            mFeedbackRoot.setVisibility(View.GONE);
            mFeedbackButton.setClickable(false);
        }
        mCanLoadMore = true;
        super.showException(errorCode, errMsg);
    }

    /**
     * Drives paging for the list types. When all pages are loaded, it swaps the footer view for
     * the "no more" overscroll drawable.
     */
    public AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Paging only starts when the list is idle, the last visible position equals the
            // adapter count, more pages remain and no request is pending. mCanLoadMore is cleared
            // here and set back in showData or showException, so a second scroll before the reply
            // cannot queue a duplicate page.
            if (isScrollAtBottom(FaqMoreActivity.this, scrollState) && mCurrentPage < mTotalPage && mCanLoadMore) {
                mCanLoadMore = false;
                // The request runs 500 ms later on the main thread. Before each page the
                // presenter's type and code are set again, because loadData may have changed them
                // on a retry.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mFaqMorePresenter != null) {
                            mFaqMorePresenter.mCategoryType = mMoreType;
                            if (mMoreType == 4) {
                                mFaqMorePresenter.mOfferingCode = mOfferingCode;
                            } else {
                                mFaqMorePresenter.mCategoryCode = mProductCategoryCode;
                            }
                            // Example with mTotalPage 3: pages 2 and 3 are requested by two bottom
                            // scrolls. At the next idle event mCurrentPage 3 is not below 3, so
                            // the footer branch runs.
                            mCurrentPage++;
                            mFaqMorePresenter.mPageNum = mCurrentPage;
                            mFaqMorePresenter.loadData();
                        }
                    }
                }, 500L);
            } else if (mCurrentPage >= mTotalPage && mCanLoadMore) {
                // 当不在加载数据且全部加载完的时显示footView，无更多数据
                mListView.removeFooterView(mFooterView);
                // Shown when the list is over-scrolled past its last row, marking the end of the
                // data.
                mListView.setOverscrollFooter(mNoMoreDrawable);
            } else {
                Logger2.warn(true, TAG, "currentPage:", mCurrentPage, " total:", mTotalPage);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    };

    /**
     * With the footer attached, rows occupy positions 0 to count-1 and the footer sits at count.
     * For example, with 20 items the test passes only when position 20, the footer, is the last
     * visible one and the list is idle.
     */
    public static boolean isScrollAtBottom(FaqMoreActivity activity, int scrollState) {
        return scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && activity.mFaqMoreAdapter != null
            && activity.mListView.getLastVisiblePosition() == activity.mFaqMoreAdapter.getCount();
    }

    /**
     * After leaving through an item click, the notice is hidden 500 ms later when the inherited
     * handler exists, otherwise at once. This keeps a progress notice from being visible on
     * return.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (noticeView != null && mIsIntentWithNavigation) {
            if (handler == null) {
                noticeView.setVisibility(View.GONE);
            } else {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        noticeView.setVisibility(View.GONE);
                    }
                }, 500L);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on return so a later pause without navigation leaves the notice as it is.
        mIsIntentWithNavigation = false;
        // Rebinds the last received device list so the grid redraws after returning from a device
        // screen.
        if (mMoreType == 1 && mGridView != null) {
            mFaqMyDeviceAdapter.setDevices(mMyDevices);
            mFaqMyDeviceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides the notice at once when the screen is fully hidden after navigation, even if the
     * delayed hide from onPause has not run yet.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (noticeView != null && mIsIntentWithNavigation) {
            noticeView.setVisibility(View.GONE);
        }
    }
}
