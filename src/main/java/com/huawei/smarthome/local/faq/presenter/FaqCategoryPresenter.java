/*
 * Loads the FAQ category page: hot knowledge plus the classification list for a product category
 * code, or else offering knowledge for an offering code, asking for the server address first when
 * none is known. Each reply comes through onRequestSuccess or onRequestFailure, which set a
 * success or failure flag for its request kind and then call updateViewState. The hot and
 * classification requests reply independently, so the "more" control and the error shown depend on
 * which flags are set when each reply lands. Callers set the code fields and call attachView
 * before loadData, which clears all six flags so each load is judged afresh.
 */
package com.huawei.smarthome.local.faq.presenter;

import android.content.Context;
import android.text.TextUtils;

import cafebabe.Logger;
import cafebabe.FaqBasePresenter;
import cafebabe.NetworkUtils;
import com.huawei.smarthome.local.faq.FaqViewCallback;
import com.huawei.smarthome.local.faq.FaqView;

import com.huawei.smarthome.local.faq.model.FaqApi;
import com.huawei.smarthome.local.faq.model.response.FaqBaseResponse;
import com.huawei.smarthome.local.faq.model.response.FaqClassifyResponse;
import com.huawei.smarthome.local.faq.model.response.FaqHotKnowledgeResponse;
import com.huawei.smarthome.local.faq.model.response.FaqOfferingKnowledgeResponse;

/**
 * faq分类列表Presenter
 *
 */
public class FaqCategoryPresenter extends FaqBasePresenter {
    public Context mContext;

    public FaqView mViewCallback;

    public String mProductCategoryCode;

    public String mOfferingCode;

    /**
     * Each request kind has a failure flag and a success flag, and both are false until this load
     * gets a reply of that kind.
     */
    public boolean mIsClassifyCallbackFailed = false;

    public boolean mIsHotCallbackFailed = false;

    public boolean mIsOfferingCallbackFailed = false;

    public boolean mIsClassifyCallbackSuccess = false;

    public boolean mIsHotCallbackSuccess = false;

    public boolean mIsOfferingCallbackSuccess = false;

    /**
     * Kept from the last successful hot reply so updateViewState can count its items. loadData
     * does not clear it, but updateViewState only reads it after a hot success in the current
     * load.
     */
    public FaqHotKnowledgeResponse mHotKnowledgeResponse;

    public FaqCategoryPresenter(Context context) {
        super();
        mContext = context;
    }

    /**
     * A view that is not a FaqView is ignored, so any earlier view stays attached.
     */
    public void attachView(FaqViewCallback view) {
        if (view instanceof FaqView) {
            mViewCallback = (FaqView) view;
        }
    }

    /**
     * 加载分类列表数据以及热门问题知识内容数据
     */
    public void loadData() {
        // All result flags are cleared on reload, so updateViewState only sees this load's replies.
        mIsHotCallbackSuccess = false;
        mIsHotCallbackFailed = false;
        mIsClassifyCallbackSuccess = false;
        mIsClassifyCallbackFailed = false;
        mIsOfferingCallbackSuccess = false;
        mIsOfferingCallbackFailed = false;
        // With neither code set nothing is requested, and two failures go through
        // onRequestFailure. The first marks the classification failed and only logs, since hot has
        // no result yet. The second marks hot failed, so with network available the view gets
        // showException(105, 402).
        if (TextUtils.isEmpty(mProductCategoryCode) && TextUtils.isEmpty(mOfferingCode)) {
            Logger.warn(false, "FaqCategoryPresenter", new Object[]{"ProductCategoryCode and offeringCode is null"});
            onRequestFailure(400, 103);
            onRequestFailure(400, 105);
            return;
        }
        // Without a server address only the address is requested, and the 101 branch of
        // onRequestSuccess later makes the same requests as the branches below.
        if (TextUtils.isEmpty(FaqApi.getMdAddress())) {
            FaqApi.getInstance().getFaqServerUrl(this);
        } else if (!TextUtils.isEmpty(mProductCategoryCode)) {
            FaqApi.getInstance().getHotKnowledge(mProductCategoryCode, 1, this);
            FaqApi.getInstance().getFaqClassify(mProductCategoryCode, this);
        } else {
            FaqApi.getInstance().getOfferingKnowledge(mOfferingCode, 1, this);
        }
    }

    @Override
    public void onRequestSuccess(int seq, FaqBaseResponse response, int resultFlag) {
        // A reply is accepted only when its flag and response type agree and a view is attached.
        // Otherwise it falls through to the warning, and no flag changes.
        if (resultFlag == 103
            && mViewCallback != null && response instanceof FaqClassifyResponse) {
            mIsClassifyCallbackSuccess = true;
            mViewCallback.showData(response, resultFlag);
        } else if (resultFlag == 105
                && mViewCallback != null && response instanceof FaqHotKnowledgeResponse) {
            mIsHotCallbackSuccess = true;
            mViewCallback.showData(response, resultFlag);
            mHotKnowledgeResponse = (FaqHotKnowledgeResponse) response;
        } else if (resultFlag == 108
                && mViewCallback != null && response instanceof FaqOfferingKnowledgeResponse) {
            mIsOfferingCallbackSuccess = true;
            mViewCallback.showData(response, resultFlag);
        } else if (resultFlag == 101) {
            // Mirrors the branches in loadData: a product category code takes priority over the
            // offering code.
            if (TextUtils.isEmpty(mProductCategoryCode)) {
                FaqApi.getInstance().getOfferingKnowledge(mOfferingCode, 1, this);
            } else {
                FaqApi.getInstance().getHotKnowledge(mProductCategoryCode, 1, this);
                FaqApi.getInstance().getFaqClassify(mProductCategoryCode, this);
            }
        } else {
            Logger.warn(true, "FaqCategoryPresenter", new Object[]{"exception resultFlag : ", resultFlag});
        }
        // Runs after every reply, including 101 and unmatched ones, so updateViewState has to cope
        // with partial results.
        updateViewState();
    }

    public final void updateViewState() {
        // Both category replies succeeded in this load. The control shows only when there are more
        // than four hot items: six items show it, four hide it.
        if (mIsClassifyCallbackSuccess && mIsHotCallbackSuccess && mHotKnowledgeResponse != null) {
            if (mViewCallback == null) {
                return;
            }
            if (mHotKnowledgeResponse.getResponseData() != null
                && mHotKnowledgeResponse.getResponseData().getHotKnowledge() != null
                && mHotKnowledgeResponse.getResponseData().getHotKnowledge().size() > 4) {
                mViewCallback.setMoreVisible(true);
            } else {
                mViewCallback.setMoreVisible(false);
            }
        } else if (mViewCallback != null && (mIsHotCallbackSuccess && mIsClassifyCallbackFailed
                || mIsOfferingCallbackSuccess)) {
            // Hot succeeded while the classification failed, or the offering reply succeeded, so
            // the control is hidden. Any other mix, such as only one of the two category replies
            // so far, is just logged.
            mViewCallback.setMoreVisible(false);
        } else {
            Logger.warn(true, "FaqCategoryPresenter",
                new Object[]{"mIsHotCallbackSuccess:", mIsHotCallbackSuccess,
                    "mIsClassifyCallbackFailed:", mIsClassifyCallbackFailed,
                    "mIsOfferingCallbackSuccess:", mIsOfferingCallbackSuccess});
        }
    }

    @Override
    public void onRequestFailure(int seq, int resultFlag) {
        // The flags are set before the view check, so later replies still see this failure even
        // when no view is attached.
        if (resultFlag == 103) {
            mIsClassifyCallbackFailed = true;
        }
        if (resultFlag == 105) {
            mIsHotCallbackFailed = true;
        }
        if (resultFlag == 108) {
            mIsOfferingCallbackFailed = true;
        }
        if (mViewCallback == null) {
            Logger.error(true, "FaqCategoryPresenter", new Object[]{"onRequestFailure mViewCallback is null"});
            return;
        }
        // 系统网络异常
        if (mContext != null && !NetworkUtils.isNetworkAvailable(mContext)) {
            // The order of this chain matters. No network wins for any flag, then an offering
            // failure, then one category request failing while the other succeeded, then both
            // failing. A failure whose partner has not replied yet only reaches the log.
            mViewCallback.showException(resultFlag, 405);
        } else if (mIsOfferingCallbackFailed) {
            mViewCallback.showException(108, 401);
        } else if (mIsHotCallbackFailed && mIsClassifyCallbackSuccess) {
            mViewCallback.showException(105, 401);
        } else if (mIsClassifyCallbackFailed && mIsHotCallbackSuccess) {
            mViewCallback.showException(103, 401);
        } else if (mIsClassifyCallbackFailed && mIsHotCallbackFailed) {
            mViewCallback.showException(resultFlag, 402);
        } else {
            Logger.warn(true, "FaqCategoryPresenter", new Object[]{"handle requestFailure exception :", resultFlag});
        }
        updateViewState();
    }
}
