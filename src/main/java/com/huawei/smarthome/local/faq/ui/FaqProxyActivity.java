/*
 * Acts as a pass-through FAQ page that shows a progress notice, or an error notice with retry,
 * while FaqProxyRequester fetches data for the product named in the intent. onCreate stores the
 * half-screen flag in FaqApi before the base creation runs. initData then prepares the presenter,
 * reads the extras, decrypts the device id and starts the request. Once a request has started, the
 * page finishes itself when paused, and onStop always finishes it. Global-region builds only show
 * an empty-data notice.
 */
package com.huawei.smarthome.local.faq.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.FaqProxyRequester;
import cafebabe.FaqStatistics;
import cafebabe.Logger;
import cafebabe.NetworkUtils;

import com.huawei.smarthome.common.db.utils.AesCryptUtils;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.feedback.R;
import com.huawei.smarthome.local.faq.FaqBaseActivity;
import com.huawei.smarthome.local.faq.base.constants.FaqConstants;
import com.huawei.smarthome.local.faq.model.FaqApi;
import com.huawei.smarthome.local.faq.model.response.FaqBaseResponse;
import com.huawei.smarthome.local.faq.presenter.FaqProxyPresenter;
import com.huawei.smarthome.local.faq.widget.FaqNoticeView;
import cafebabe.AppLogger;

/**
 * faq中转页，提供网络错误提示
 */
public class FaqProxyActivity extends FaqBaseActivity implements View.OnClickListener {
    public static final String TAG = FaqProxyActivity.class.getSimpleName();

    public HwAppBar appBar;

    public String prodId;

    public String offeringCode;

    public String faqTitle;

    public String deviceId;

    public int faqFlag;

    /**
     * initPresenter creates it once and points its callback at this activity again on each call.
     */
    public FaqProxyPresenter presenter;

    /**
     * Created lazily and reused by the retry in onClick.
     */
    public FaqProxyRequester dataRequester;

    /**
     * Set after each request starts. Nothing in this class clears it, so every later onPause
     * finishes the page.
     */
    public boolean isLoading;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_faq_proxy_layout;
    }

    @Override
    public void initView() {
        changeAbStatusBar(ContextCompat.getColor(this, R.color.emui_color_bg));
        appBar = findViewById(R.id.proxy_title_back);
        noticeView = findViewById(R.id.faq_proxy_notice_view);
        updateRootViewMargin(findViewById(R.id.faq_proxy_root), 0, 0);
    }

    @Override
    public void initData() {
        if (CustCommUtil.isGlobalRegion()) {
            // 出海版本不支持展示问题列表等，直接展示页面空错误
            noticeView.showError(FaqConstants.FaqErrorCode.EMPTY_DATA_ERROR);
            return;
        }
        // The offline check runs before the intent is read, so the presenter is set up even if the
        // intent turns out to be null.
        initPresenter();
        noticeView.showNotice(FaqNoticeView.FaqNoticeType.PROGRESS);
        Intent intent = getIntent();
        if (intent == null) {
            Logger.error(true, TAG, "initData intent is null.");
            finish();
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        faqTitle = safeIntent.getStringExtra("faqTitle");
        appBar.setTitle(faqTitle);
        prodId = safeIntent.getStringExtra("prodId");
        // The device_id extra is decrypted with AesCryptUtils before any request uses it.
        deviceId = AesCryptUtils.aesDecrypt(safeIntent.getStringExtra("device_id"));
        offeringCode = safeIntent.getStringExtra("offeringCode");
        // Defaults to 0. In this class it is only logged.
        faqFlag = safeIntent.getIntExtra("faqFlag", 0);
        Logger.info(true, TAG, "initData: ", faqTitle, prodId, faqFlag);
        if (dataRequester == null) {
            dataRequester = new FaqProxyRequester();
        }
        dataRequester.requestFaq(prodId, deviceId, faqTitle, offeringCode, this);
        isLoading = true;
    }

    @Override
    public void initListener() {
        appBar.setAppBarListener(new HwAppBar.AppBarListener() {
            @Override
            public void onCancelClick() {
                finish();
            }
        });
        noticeView.setOnClickListener(this);
    }

    public final void initPresenter() {
        if (presenter == null) {
            presenter = new FaqProxyPresenter(this);
        }
        presenter.mViewCallback = this;
        // Checks the network with the presenter's context. When offline, it reports failure code
        // 405 with type 2 through the presenter.
        if (!NetworkUtils.isNetworkConnected(presenter.mContext)) {
            presenter.onRequestFailure(405, 2);
        }
    }

    @Override
    public void onClick(View view) {
        // Every view other than the notice view is logged and ignored.
        if (view == null || view.getId() != R.id.faq_proxy_notice_view) {
            Logger.warn(true, TAG, "clickException");
            return;
        }
        FaqConstants.FaqErrorCode errorType = noticeView.getFaqErrorCode();
        // Only internet and server-connection errors are retryable. Other notice states ignore the
        // tap.
        if (errorType != FaqConstants.FaqErrorCode.INTERNET_ERROR
                && errorType != FaqConstants.FaqErrorCode.CONNECT_SERVER_ERROR) {
            return;
        }
        if (!NetworkUtils.isNetworkConnected(this) || presenter == null) {
            return;
        }
        noticeView.showNotice(FaqNoticeView.FaqNoticeType.PROGRESS);
        // Runs the offline check again and rebinds the presenter before the request is repeated
        // with the stored fields.
        initPresenter();
        if (dataRequester == null) {
            dataRequester = new FaqProxyRequester();
        }
        dataRequester.requestFaq(prodId, deviceId, faqTitle, offeringCode, this);
        isLoading = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // Stored before super.onCreate runs. FaqOfferingCodeActivity.refreshLayout reads the same
        // flag to skip its adaptive margins.
        boolean needHalfScreen = intent.getBooleanExtra("need_half_screen", false);
        FaqApi.getInstance().setIsNeedHalfScreen(needHalfScreen);
        Logger.info(true, TAG, "need_half_screen", needHalfScreen);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showData(FaqBaseResponse showData, int flag) {
        // Ignores both the response and the flag and only makes the notice visible.
        noticeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        FaqStatistics.getInstance().reportPageExit(1);
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Finishes on every stop, so the user never comes back to this page from the back stack.
        finish();
    }

    /**
     * onPause事件，isLoading为true时finish()代理页面
     */
    @Override
    public void onPause() {
        super.onPause();
        if (isLoading) {
            finish();
        }
    }

    @Override
    public void showException(int errorType, int errorCode) {
        AppLogger.error(true, TAG, "showException error:", errorCode);
        FaqStatistics.getInstance().reportEvent("f_exception_0001", 1, 0);
        super.showException(errorType, errorCode);
    }
}
