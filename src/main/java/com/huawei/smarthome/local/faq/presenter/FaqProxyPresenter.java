/*
 * After a 101 success, requests the first page of offering knowledge when an offering code is set,
 * and otherwise the first page of hot knowledge for the category code. Successes and failures are
 * both handled in TaskExecutor tasks and passed on to the view, with the error code picked by
 * flag.
 */
package com.huawei.smarthome.local.faq.presenter;

import android.content.Context;
import android.text.TextUtils;

import cafebabe.TaskExecutor;
import cafebabe.Logger;
import cafebabe.FaqBasePresenter;
import cafebabe.NetworkUtils;
import com.huawei.smarthome.local.faq.FaqViewCallback;

import com.huawei.smarthome.local.faq.model.FaqApi;
import com.huawei.smarthome.local.faq.model.response.FaqBaseResponse;
import com.huawei.smarthome.local.faq.model.response.FaqHotKnowledgeResponse;
import com.huawei.smarthome.local.faq.model.response.FaqOfferingKnowledgeResponse;

/**
 * faq代答处理器
 *
 */
public class FaqProxyPresenter extends FaqBasePresenter {
    public Context mContext;

    public FaqViewCallback mViewCallback;

    public String mCategoryCode;

    public String mOfferingCode;

    public FaqProxyPresenter(Context context) {
        super();
        mContext = context;
    }

    @Override
    public void onRequestSuccess(int seq, FaqBaseResponse response, int resultFlag) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The offering code takes priority. With neither code set nothing is requested and
                // the view gets no error, only a log entry.
                if (resultFlag == 101) {
                    if (!TextUtils.isEmpty(mOfferingCode)) {
                        FaqApi.getInstance().getOfferingKnowledge(mOfferingCode, 1, FaqProxyPresenter.this);
                    } else if (!TextUtils.isEmpty(mCategoryCode)) {
                        FaqApi.getInstance().getHotKnowledge(mCategoryCode, 1, FaqProxyPresenter.this);
                    } else {
                        Logger.warn(true, "FaqProxyPresenter", new Object[]{"CategoryCode or OfferingCode is isEmpty."});
                    }
                } else if (resultFlag == 105 && mViewCallback != null
                        && response instanceof FaqHotKnowledgeResponse) {
                    // Each display branch needs a matching response type and an attached view. A
                    // mismatch is only logged.
                    mViewCallback.showData(response, resultFlag);
                } else if (resultFlag == 108
                        && mViewCallback != null && response instanceof FaqOfferingKnowledgeResponse) {
                    mViewCallback.showData(response, resultFlag);
                } else {
                    Logger.warn(true, "FaqProxyPresenter", new Object[]{"restfulFlag exception:", resultFlag});
                }
            }
        });
    }

    @Override
    public void onRequestFailure(int seq, int resultFlag) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // No network overrides the flag. Otherwise 105 maps to 403, 108 maps to 407, and
                // any other flag passes seq through. Without a view only a log entry is written.
                if (mViewCallback != null && mContext != null && !NetworkUtils.isNetworkAvailable(mContext)) {
                    mViewCallback.showException(resultFlag, 405);
                } else if (resultFlag == 105
                        && mViewCallback != null) {
                    mViewCallback.showException(resultFlag, 403);
                } else if (resultFlag == 108
                        && mViewCallback != null) {
                    mViewCallback.showException(resultFlag, 407);
                } else if (mViewCallback != null) {
                    mViewCallback.showException(resultFlag, seq);
                } else {
                    Logger.warn(true, "FaqProxyPresenter", new Object[]{"dealRequestFailed", mOfferingCode});
                }
            }
        });
    }
}
