/*
 * Shows a help screen with two grids, one of the user's devices and one of FAQ categories, plus a
 * feedback button and a shared notice view for progress and errors. initView looks up the views
 * and sets grid columns. initData creates the adapters and asks FaqMainPresenter to load. The
 * presenter reports back through showData or showException, using type codes 103 for categories
 * and 104 for devices. Tapping a device requests its FAQ through FaqProxyRequester and shows
 * progress. Tapping a category opens a category screen or a router guide. initData uses the grids
 * and notice view that initView assigns, so initView must run first.
 */
package com.huawei.smarthome.local.faq.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.FaqFeedbackManager;
import cafebabe.SharedHelpers;
import cafebabe.AppLogger;
import cafebabe.DeviceLayoutUtils;
import cafebabe.NetworkUtils;
import cafebabe.AppContextHelper;
import com.huawei.smarthome.local.faq.FaqView;
import cafebabe.FaqProxyRequester;
import cafebabe.FaqStatistics;

import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.ui.view.CustomGridView;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.feedback.R;
import com.huawei.smarthome.local.faq.FaqBaseActivity;
import com.huawei.smarthome.local.faq.adapter.FaqClassifyAdapter;
import com.huawei.smarthome.local.faq.adapter.FaqMyDeviceAdapter;
import com.huawei.smarthome.local.faq.base.constants.FaqConstants;
import com.huawei.smarthome.local.faq.model.BaseConfig;
import com.huawei.smarthome.local.faq.model.response.FaqBaseResponse;
import com.huawei.smarthome.local.faq.model.response.FaqClassifyResponse;
import com.huawei.smarthome.local.faq.model.response.FaqMyDevicesResponse;
import com.huawei.smarthome.local.faq.presenter.FaqMainPresenter;
import com.huawei.smarthome.local.faq.widget.FaqNoticeView;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.util.List;
import java.util.Locale;
import cafebabe.HomeAppUtils;

/**
 * Acts as the view the presenter calls back. It is also the single item listener for both grids
 * and the click listener for the button, the "more" header and the notice view.
 */
public class FaqMainActivity extends FaqBaseActivity implements FaqView, AdapterView.OnItemClickListener,
        View.OnClickListener {
    public static final String TAG = FaqMainActivity.class.getSimpleName();

    public CustomGridView mClassifyGrid;

    public CustomGridView mMyDevicesGrid;

    public FaqMyDeviceAdapter mMyDeviceAdapter;

    public FaqClassifyAdapter mClassifyAdapter;

    public FaqMainPresenter mPresenter;

    public HwButton mFeedbackButton;

    public Context mContext;

    /**
     * The last device list from showData. It is null until the first device response arrives, and
     * onResume and refreshMyDevices rebind the adapter from it.
     */
    public List<FaqMyDevicesResponse.FaqMyDevice> mMyDevices;

    public HwAppBar mAppBar;

    public LinearLayout mMyDevicesRoot;

    public LinearLayout mClassifyRoot;

    public LinearLayout mRightLayout;

    public TextView mBakHintView;

    /**
     * Created on the first device tap and then reused for later taps.
     */
    public FaqProxyRequester mDeviceHelper;

    /**
     * Set by a device tap and cleared in onResume. While it is true, onPause and onStop hide the
     * progress notice left by the device request.
     */
    public boolean mFromDeviceClick = false;

    /**
     * Decided once in initView. When false, showException never makes the feedback hint or button
     * visible.
     */
    public boolean mbSupportFeedback = true;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_faq_main;
    }

    @Override
    public void initData() {
        // loadData passes mContext to the presenter, so it must be assigned before loadData runs.
        mContext = this;
        // Progress stays up until showData or showException replaces or hides it.
        noticeView.showNotice(FaqNoticeView.FaqNoticeType.PROGRESS);
        mMyDeviceAdapter = new FaqMyDeviceAdapter(mContext);
        mClassifyAdapter = new FaqClassifyAdapter(mContext);
        mClassifyGrid.setAdapter(mClassifyAdapter);
        mMyDevicesGrid.setAdapter(mMyDeviceAdapter);

        // Loading starts only after both adapters are attached, so a response cannot reach an
        // unbound grid.
        loadData();
    }

    @Override
    public void initListener() {
        mAppBar.setAppBarListener(new HwAppBar.AppBarListener() {
            @Override
            public void onCancelClick() {
                finish();
            }
        });
        mMyDevicesGrid.setOnItemClickListener(this);
        mClassifyGrid.setOnItemClickListener(this);
        mFeedbackButton.setOnClickListener(this);
        mRightLayout.setOnClickListener(this);
        noticeView.setOnClickListener(this);
    }

    @Override
    public void initView() {
        AppLogger.info(true, TAG, new Object[] { "initView enter" });
        changeAbStatusBar(ContextCompat.getColor(this, R.color.emui_color_subbg));
        mAppBar = (HwAppBar) findViewById(R.id.faq_title_back);
        mBakHintView = findViewById(R.id.faq_bak_hint);
        // Without feedback support the title becomes the plain FAQ title and the hint keeps its
        // layout visibility. With support, the hint is shown from the start.
        if (!CustCommUtil.isFeedbackSupported()) {
            mbSupportFeedback = false;
            mAppBar.setTitle(R.string.settings_faq_1);
        } else {
            mAppBar.setTitle(R.string.faq_sdk_help_feedback);
            mBakHintView.setVisibility(View.VISIBLE);
        }
        mMyDevicesRoot = (LinearLayout) findViewById(R.id.lin_my_device_root);
        mMyDevicesGrid = (CustomGridView) findViewById(R.id.grid_my_device);
        mClassifyRoot = (LinearLayout) findViewById(R.id.lin_faq_classify_root);
        mClassifyGrid = (CustomGridView) findViewById(R.id.grid_faq_classify);
        mFeedbackButton = (HwButton) findViewById(R.id.btn_faq_feedback);
        // The button is half the screen width, so a 1080 px wide screen gives a 540 px button.
        mFeedbackButton.setWidth((int) (DeviceLayoutUtils.getScreenWidth(AppContextHelper.getAppContext()) * 0.5f));

        HwTextView myDevices = (HwTextView) findViewById(R.id.title_left);
        HwTextView feedbackIssue = (HwTextView) findViewById(R.id.sub_header_title);
        String myDevicesStr = getString(R.string.faq_sdk_my_devices);
        String feedbackIssueStr = getString(R.string.faq_sdk_app_issues);
        // For other languages the headers are upper-cased with Locale.ENGLISH, so the result does
        // not depend on the device locale's case rules.
        if (LanguageUtil.isChineseLanguage()) {
            myDevices.setText(myDevicesStr);
            feedbackIssue.setText(feedbackIssueStr);
        } else {
            String myDevicesUpper = myDevicesStr.toUpperCase(Locale.ENGLISH);
            myDevices.setText(myDevicesUpper);
            String feedbackIssueUpper = feedbackIssueStr.toUpperCase(Locale.ENGLISH);
            feedbackIssue.setText(feedbackIssueUpper);
        }
        mRightLayout = findViewById(R.id.layout_right);
        TextView rightText = findViewById(R.id.hwlistpattern_text_right);
        rightText.setText(getString(R.string.faq_sdk_more));
        // noticeView is assigned here, and initData calls it right after, which is another reason
        // initView must come first.
        noticeView = (FaqNoticeView) findViewById(R.id.faq_notice_view);

        updateGridColumns();
        int paddingLeftRight = DeviceLayoutUtils.dipToPx(24.0f);
        DeviceLayoutUtils.updateAppBarLayout(mAppBar);
        DeviceLayoutUtils.setViewPadding(findViewById(R.id.scroll_main_layout), paddingLeftRight);
        updateRootViewMargin(findViewById(R.id.faq_main_root), 0, 0);
    }

    /**
     * Picks 7 columns on a large screen, 5 on an unfolded foldable and 3 otherwise. The
     * large-screen test runs first, so a large foldable gets 7. These counts are half of the
     * display limits in refreshMyDevices (14, 10, 6), so the limit fills exactly two rows.
     */
    public final void updateGridColumns() {
        if (DeviceLayoutUtils.isLargeScreen(this)) {
            mMyDevicesGrid.setNumColumns(7);
        } else if (DeviceLayoutUtils.isFoldScreenDevice() && DeviceLayoutUtils.isFoldExpanded(this)) {
            mMyDevicesGrid.setNumColumns(5);
        } else {
            mMyDevicesGrid.setNumColumns(3);
        }
        // Only the device grid turns off equal heights. The category grid keeps its default.
        mMyDevicesGrid.setSameHeight(false);
        /* 网格高度固定方法 */
        mMyDevicesGrid.setFixHeight(true);

        if (DeviceLayoutUtils.isLargeScreen(this)) {
            mClassifyGrid.setNumColumns(7);
        } else if (DeviceLayoutUtils.isFoldScreenDevice() && DeviceLayoutUtils.isFoldExpanded(this)) {
            mClassifyGrid.setNumColumns(5);
        } else {
            mClassifyGrid.setNumColumns(3);
        }
        mClassifyGrid.setFixHeight(true);
    }

    public final void loadData() {
        // The presenter is created once and reused, so retries from the notice view go through the
        // same instance.
        if (mPresenter == null) {
            mPresenter = new FaqMainPresenter(mContext);
        }
        mPresenter.loadData(this);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        // The feedback and "more" clicks act only while isCurrentActivityHasFocus is true. The
        // retry click below does not check focus.
        if (v.getId() == R.id.btn_faq_feedback && isCurrentActivityHasFocus()) {
            FaqStatistics.getInstance().recordEvent("f_exception_0001", 2, 0);
            /* 反馈按钮 */
            FaqFeedbackManager.getInstance().mSource = "app";
            FaqFeedbackManager.getInstance().mModule = "FAQ";
            FaqFeedbackManager.getInstance().startFeedback();
        } else if (v.getId() == mRightLayout.getId() && isCurrentActivityHasFocus()) {
            /* 我的设备更多 */
            Intent myDevicesIntent = new Intent();
            myDevicesIntent.setClassName(getPackageName(), FaqMoreActivity.class.getName());
            // moreType 1 and the "my devices" title tell FaqMoreActivity what to list.
            myDevicesIntent.putExtra("moreType", 1);
            myDevicesIntent.putExtra("faqTitle", getResources().getString(R.string.faq_sdk_my_devices));
            startActivity(myDevicesIntent);
        } else if (v.getId() == R.id.faq_notice_view) {
            /* 刷新 */
            FaqConstants.FaqErrorCode code = noticeView.getFaqErrorCode();
            // Retry happens only for the two connection error codes, when the network is available
            // and a presenter exists. Taps on any other notice are ignored.
            if ((code == FaqConstants.FaqErrorCode.INTERNET_ERROR
                    || code == FaqConstants.FaqErrorCode.CONNECT_SERVER_ERROR) && NetworkUtils.isNetworkAvailable(mContext)
                && mPresenter != null) {
                // Progress replaces the error before reloading, matching the state initData starts
                // in.
                noticeView.showNotice(FaqNoticeView.FaqNoticeType.PROGRESS);
                loadData();
            }
        } else {
            AppLogger.warn(true, TAG, new Object[] { "clickException" });
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Column counts and the device display limit depend on screen size and fold state, which
        // may change with the configuration, so both are recomputed.
        updateGridColumns();
        refreshMyDevices();
        // Both device grid spacings are 16 dp. The category grid gets only the horizontal spacing.
        int verticalSpacing = DeviceLayoutUtils.dipToPx(16.0f);
        mMyDevicesGrid.setHorizontalSpacing(verticalSpacing);
        mMyDevicesGrid.setVerticalSpacing(verticalSpacing);
        mClassifyGrid.setHorizontalSpacing(verticalSpacing); // 分类构建宫格主要设置横向间距
    }

    @Override
    public void onDestroy() {
        FaqStatistics.getInstance().setPageFlag(0);
        super.onDestroy();
        // The presenter exists only if loadData ran. Its loaded flags and cached strings are reset
        // when this screen is destroyed.
        if (mPresenter != null) {
            mPresenter.setClassifyLoaded(false);
            mPresenter.setDevicesLoaded(false);
            mPresenter.setClassifyCache("");
            mPresenter.setDevicesCache("");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == null) {
            return;
        }
        // Both grids share this listener, so the type of the adapter item decides the branch.
        Object object = parent.getItemAtPosition(position);
        // The device branch skips the focus check. A fast click on a device falls through, fails
        // the category type check and does nothing.
        if (object instanceof FaqMyDevicesResponse.FaqMyDevice && !HomeAppUtils.isFastClick()) {
            /* 设备 */
            FaqMyDevicesResponse.FaqMyDevice device = (FaqMyDevicesResponse.FaqMyDevice) object;
            // Marks that a device request is pending, for onPause and onStop.
            mFromDeviceClick = true;
            if (mDeviceHelper == null) {
                mDeviceHelper = new FaqProxyRequester();
            }
            // Progress is shown over the screen while the device FAQ request runs.
            mDeviceHelper.requestDeviceFaq(device, this, 0);
            noticeView.setVisibility(View.VISIBLE);
            noticeView.showNotice(FaqNoticeView.FaqNoticeType.PROGRESS);
            FaqStatistics.getInstance().recordEvent(device.getProdId(), 1, 0);
            mMyDeviceAdapter.recordClick(device.getProdId());
        } else if (!isCurrentActivityHasFocus()) {
            AppLogger.info(true, TAG, new Object[] { "isCurrentActivityHasFocus is false" });
        } else if (object instanceof FaqClassifyResponse.ResponseData.Classify) {
            /* 分类 */
            FaqClassifyResponse.ResponseData.Classify classify = (FaqClassifyResponse.ResponseData.Classify) object;
            Intent intent = new Intent();

            /* 路由器指导按条线 */
            if (!"routerGuide".equals(classify.getProductCategoryCode())) {
                intent.setClassName(getPackageName(), FaqCategoryActivity.class.getName());
                intent.putExtra("productCategoryCode", classify.getProductCategoryCode());
                intent.putExtra("faqTitle", classify.getProductCategoryName());
                // Builds "code_name_app", so code "A" with name "B" gives "A_B_app". The capacity
                // of 5 is only an initial size and the builder grows as needed.
                StringBuilder sb = new StringBuilder(5);
                sb.append(classify.getProductCategoryCode());
                sb.append("_");
                sb.append(classify.getProductCategoryName());
                sb.append("_");
                sb.append("app");
                intent.putExtra("1stIssueType", sb.toString());
                FaqStatistics.getInstance().recordEvent(classify.getProductCategoryCode(), 1, 0);
            } else {
                intent.setClassName(getPackageName(), "com.huawei.smarthome.about.FaqActivity");
                // An EMUI language equal to "en-US", ignoring case, selects the zh-EN path. Any
                // other language gets the zh-CN path.
                String url = "en-US".equalsIgnoreCase(BaseConfig.getEmuiLanguage())
                        ? SharedHelpers.buildUrl("domain_ailife_rooter_guide", new StringBuilder(),
                        "/SmartHome/AI_Life/EMUI10.0/Router/QSG/zh-EN/index.html")
                        : SharedHelpers.buildUrl("domain_ailife_rooter_guide", new StringBuilder(),
                        "/SmartHome/AI_Life/EMUI10.0/Router/QSG/zh-CN/index.html");
                intent.putExtra("routerGuideUrl", url);
                intent.putExtra("routerTitle", classify.getProductCategoryName());
            }
            // Either target can be missing, the router one being named only by a string. The
            // failure is logged and the tap does nothing.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException activityNotFoundException) {
                AppLogger.error(true, TAG, new Object[] { "onClassifyItemClick ActivityNotFoundException" });
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // After a device tap, leaving the screen hides the progress notice. With a handler it
        // hides 500 ms later, otherwise at once.
        if (noticeView != null && mFromDeviceClick) {
            if (handler == null) {

                noticeView.setVisibility(View.GONE);
            } else {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        noticeView.setVisibility(View.GONE);
                    }
                }, 500);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on return, so later pauses do not hide a notice the user is meant to see.
        mFromDeviceClick = false;
        // An empty category adapter keeps the category section INVISIBLE, which keeps its space
        // but shows nothing.
        if (mClassifyAdapter != null && mClassifyAdapter.getCount() <= 0) {
            mClassifyRoot.setVisibility(View.INVISIBLE);
        }
        // Rebinds the stored device list on return to this screen.
        if (mMyDevices != null && mMyDeviceAdapter != null) {
            mMyDeviceAdapter.setDevices(mMyDevices);
            mMyDeviceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (noticeView != null && mFromDeviceClick) {
            noticeView.setVisibility(View.GONE);
        }
    }

    /**
     * Limits devices to 14, 10 or 6 by screen class. More devices than the limit shows the "more"
     * header. One up to the limit hides it. A null or empty list hides the whole section. For
     * example, 8 devices on a phone gives 8 > 6, so six are shown with "more"; on a large screen 8
     * ≤ 14, so all show without it.
     */
    public final void refreshMyDevices() {
        // Guards against a late response or configuration change arriving while the activity is
        // finishing.
        if (isFinishing()) {
            AppLogger.warn(true, TAG, new Object[] { "myDevicesGrid is null or activity is finishing" });
            return;
        }
        int displayLimit = DeviceLayoutUtils.isLargeScreen(this) ? 14
                : (DeviceLayoutUtils.isFoldScreenDevice() && DeviceLayoutUtils.isFoldExpanded(FaqMainActivity.this)) ? 10 : 6;
        if (mMyDevices != null && mMyDevices.size() > displayLimit) {
            mMyDevicesRoot.setVisibility(View.VISIBLE);
            mMyDeviceAdapter.displayLimit = displayLimit;
            mMyDeviceAdapter.setDevices(mMyDevices);
            mMyDeviceAdapter.notifyDataSetChanged();
            setMoreVisible(true);
        } else {
            if (mMyDevices != null && !mMyDevices.isEmpty()) {
                mMyDeviceAdapter.displayLimit = displayLimit;
                mMyDevicesRoot.setVisibility(View.VISIBLE);
                mMyDeviceAdapter.setDevices(mMyDevices);
                mMyDeviceAdapter.notifyDataSetChanged();
                setMoreVisible(false);
            } else {
                mMyDevicesRoot.setVisibility(View.GONE);
                AppLogger.warn(true, TAG, new Object[] { "haven't devices" });
            }
        }
    }

    @Override
    public void showData(FaqBaseResponse response, int type) {
        // The type code must agree with the response class. A mismatch falls to the warning
        // branch.
        if (type == 104 && response instanceof FaqMyDevicesResponse) {
            mMyDevices = ((FaqMyDevicesResponse) response).getFaqMyDevices(); // 获取我的设备列表

            refreshMyDevices();
        } else if (type == 103 && response instanceof FaqClassifyResponse) {
            /* 分类 */
            FaqClassifyResponse classifyResponse = (FaqClassifyResponse) response;
            // The notice is hidden even when the category data is null, leaving the section in its
            // previous state.
            noticeView.setVisibility(View.GONE);
            if (classifyResponse.getResponseData() != null) {
                mClassifyRoot.setVisibility(View.VISIBLE);
                // The category list is assigned straight into the adapter field and then redrawn.
                mClassifyAdapter.classifies = classifyResponse.getResponseData().getClassifies();
                mClassifyAdapter.notifyDataSetChanged();
            }
        } else {
            AppLogger.warn(true, TAG, new Object[] { "showException flag:", type });
        }
    }

    @Override
    public void showException(int flag, int error) {
        AppLogger.error(true, TAG, new Object[] { "showException error:", error });
        // Every error is recorded under the same event id before the cases below.
        FaqStatistics.getInstance().recordEvent("f_exception_0001", 1, 0);
        // 103/401 hides the categories and offers feedback without calling the base class. 104/401
        // hides only the device section and leaves the notice alone. 405 hides the feedback button
        // and defers to the base class. Any other error offers feedback and defers.
        if (flag == 103 && error == 401) {
            noticeView.setVisibility(View.GONE);
            mClassifyRoot.setVisibility(View.INVISIBLE);
            if (mbSupportFeedback) {
                mBakHintView.setVisibility(View.VISIBLE);
                mFeedbackButton.setVisibility(View.VISIBLE);
                mFeedbackButton.setClickable(true);
            }
        } else if (flag == 104 && error == 401) {
            mMyDevicesRoot.setVisibility(View.GONE);
        } else if (error == 405) {
            if (mbSupportFeedback) {
                mBakHintView.setVisibility(View.VISIBLE);
            }
            mFeedbackButton.setVisibility(View.GONE);
            mFeedbackButton.setClickable(false);
            super.showException(flag, error);
        } else {
            if (mbSupportFeedback) {
                mBakHintView.setVisibility(View.VISIBLE);
                mFeedbackButton.setVisibility(View.VISIBLE);
                mFeedbackButton.setClickable(true);
            }
            super.showException(flag, error);
        }
    }

    @Override
    public String getSupportRegion() {
        // Region list this screen reports through the base class override.
        return "ZH|FOREIGNCLOUD";
    }

    @Override
    public void setMoreVisible(boolean enable) {
        if (enable) {
            mRightLayout.setVisibility(View.VISIBLE);
            mRightLayout.setClickable(true);
        } else {
            mRightLayout.setVisibility(View.INVISIBLE);
            mRightLayout.setClickable(false);
        }
    }
}
