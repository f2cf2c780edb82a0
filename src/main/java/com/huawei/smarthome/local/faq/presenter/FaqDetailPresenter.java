/*
 * Handles one FAQ knowledge item: it sends the user's helpful or not-helpful rating, and after a
 * 101 success it requests hot knowledge for the item's category. Replies go straight to the view,
 * and the only shared state is the codes that callers set on the public fields.
 */
package com.huawei.smarthome.local.faq.presenter;

import android.content.Context;
import android.text.TextUtils;

import cafebabe.Logger;
import cafebabe.FaqBasePresenter;
import cafebabe.NetworkUtils;
import com.huawei.smarthome.local.faq.FaqViewCallback;

import com.huawei.smarthome.local.faq.model.FaqApi;
import com.huawei.smarthome.local.faq.model.response.FaqBaseResponse;
import com.huawei.smarthome.local.faq.model.response.FaqHotKnowledgeResponse;

/**
 * faq知识详情处理器
 *
 */
public class FaqDetailPresenter extends FaqBasePresenter {
    public Context mContext;

    public FaqViewCallback mViewCallback;

    public String mCategoryCode;

    public String mKnowledgeCode;

    public FaqDetailPresenter(Context context) {
        super();
        mContext = context;
    }

    /**
     * 知识点评价
     *
     * @param isHelpful 是否有用
     */
    public void evaluate(boolean isHelpful) {
        // Helpful sends the score "5" and not helpful sends "1", both for mKnowledgeCode. The call
        // passes no callback, so no reply comes back here.
        if (isHelpful) {
            FaqApi.getInstance().evaluateKnowledge(mKnowledgeCode, "5");
        } else {
            FaqApi.getInstance().evaluateKnowledge(mKnowledgeCode, "1");
        }
    }

    @Override
    public void onRequestSuccess(int seq, FaqBaseResponse response, int resultFlag) {
        // A 107 reply shows data only when its knowledge list is non-empty. A null or empty list
        // becomes showException(107, 400).
        if (resultFlag == 107
            && response instanceof FaqHotKnowledgeResponse && mViewCallback != null) {
            FaqHotKnowledgeResponse relationKnowledgeResponse = (FaqHotKnowledgeResponse) response;
            if (relationKnowledgeResponse.getResponseData() != null
                && relationKnowledgeResponse.getResponseData().getHotKnowledge() != null
                && !relationKnowledgeResponse.getResponseData().getHotKnowledge().isEmpty()) {
                mViewCallback.showData(response, resultFlag);
            } else {
                // 热门问题为空
                mViewCallback.showException(resultFlag, 400);
            }
        } else if (resultFlag == 101) {
            // 系统没有网络
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                // The arguments are seq 405 and flag 100, so onRequestFailure shows (100, 405)
                // whether it takes the no-network branch or the seq branch.
                onRequestFailure(405, 100);
                return;
            }
            // Without a category code no request is made and the view gets nothing.
            if (!TextUtils.isEmpty(mCategoryCode)) {
                FaqApi.getInstance().getHotKnowledge(mCategoryCode, 1, this);
            }
        } else if (resultFlag == 105
            && mViewCallback != null) {
            // Unlike 107, a 105 reply is shown without checking its type or its contents.
            mViewCallback.showData(response, resultFlag);
        } else {
            Logger.warn(true, "FaqDetailPresenter", new Object[]{"resultFlag exception : ", resultFlag});
        }
    }

    @Override
    public void onRequestFailure(int seq, int resultFlag) {
        if (mViewCallback == null) {
            return;
        }
        // 系统网络异常
        if (mContext != null && !NetworkUtils.isNetworkAvailable(mContext)) {
            mViewCallback.showException(resultFlag, 405);
        } else {
            // With network available, the caller's seq is passed through as the second argument.
            mViewCallback.showException(resultFlag, seq);
        }
    }
}
