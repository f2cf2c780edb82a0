/*
 * Loads one "see more" list, chosen by mCategoryType: local devices, a page of hot knowledge, the
 * classification list or a page of offering knowledge. Callers set the type, codes and page number
 * on the public fields before calling loadData. A device reply with devices is filtered in a
 * TaskExecutor task before it is shown. Other matching replies are shown directly, and anything
 * else becomes an error on the view.
 */
package com.huawei.smarthome.local.faq.presenter;

import android.content.Context;

import cafebabe.TaskExecutor;
import cafebabe.Logger;
import cafebabe.FaqDeviceFilter;
import cafebabe.FaqBasePresenter;
import cafebabe.NetworkUtils;
import com.huawei.smarthome.local.faq.FaqViewCallback;

import com.huawei.smarthome.local.faq.model.FaqApi;
import com.huawei.smarthome.local.faq.model.response.FaqBaseResponse;
import com.huawei.smarthome.local.faq.model.response.FaqClassifyResponse;
import com.huawei.smarthome.local.faq.model.response.FaqHotKnowledgeResponse;
import com.huawei.smarthome.local.faq.model.response.FaqMyDevicesResponse;
import com.huawei.smarthome.local.faq.model.response.FaqOfferingKnowledgeResponse;

import java.util.List;

/**
 * faq查看更多的数据处理器
 *
 */
public class FaqMorePresenter extends FaqBasePresenter {

    public Context mContext;

    public FaqViewCallback mViewCallback;

    /**
     * 1 means devices, 2 hot knowledge, 3 classification, 4 offering knowledge; any other value
     * requests nothing.
     */
    public int mCategoryType;

    /**
     * Passed only to the hot and offering requests.
     */
    public int mPageNum;

    public String mOfferingCode;

    public String mCategoryCode;

    public FaqMorePresenter(Context context) {
        super();
        mContext = context;
    }

    /**
     * 加载查看更多数据
     */
    public void loadData() {
        // 查看系统是否有网络
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            // The arguments are seq 405 and flag 100, so the view ends up with (100, 405) on
            // either branch of onRequestFailure.
            onRequestFailure(405, 100);
            return;
        }
        switch (mCategoryType) {
            case 1:
                FaqApi.getInstance().getMyDevicesFromLocal(this);
                break;
            case 2:
                FaqApi.getInstance().getHotKnowledge(mCategoryCode, mPageNum, this);
                break;
            case 3:
                FaqApi.getInstance().getFaqClassify(mCategoryCode, this);
                break;
            case 4:
                FaqApi.getInstance().getOfferingKnowledge(mOfferingCode, mPageNum, this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestSuccess(int seq, FaqBaseResponse response, int resultFlag) {
        // Checked first, so any reply that arrives with no view attached is dropped, including a
        // device reply.
        if (mViewCallback == null) {
            Logger.warn(false, "FaqMorePresenter", new Object[]{"mViewCallback is null"});
            return;
        }

        boolean isMyDeviceCallback = resultFlag == 104
            && response instanceof FaqMyDevicesResponse;

        boolean isHotKnowledgeCallback = resultFlag == 105
            && response instanceof FaqHotKnowledgeResponse;

        boolean isOfferingKnowledgeCallback = resultFlag == 108
            && response instanceof FaqOfferingKnowledgeResponse;

        boolean categoryCallback = resultFlag == 103
            && response instanceof FaqClassifyResponse;
        FaqMyDevicesResponse myDevicesResponse = null;
        if (isMyDeviceCallback) {
            myDevicesResponse = (FaqMyDevicesResponse) response;
        }
        // Every reply except a device reply holding devices enters this block. Classification, hot
        // or offering replies of the matching type are shown as they are, even with empty lists.
        // Anything else, including a device reply with a null or empty list, becomes
        // showException(flag, 400).
        if (myDevicesResponse == null || myDevicesResponse.getFaqMyDevices() == null || myDevicesResponse
            .getFaqMyDevices().isEmpty()) {
            if (!categoryCallback && !isHotKnowledgeCallback && !isOfferingKnowledgeCallback) {
                mViewCallback.showException(resultFlag, 400);
                Logger.warn(true, "FaqMorePresenter", new Object[]{"showException ui"});
            } else {
                mViewCallback.showData(response, resultFlag);
            }
            return;
        }
        // Filtering runs in a task, and the view receives a new response that holds only the
        // filtered devices.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                FaqMyDevicesResponse myDevicesResponse = (FaqMyDevicesResponse) response;
                List<FaqMyDevicesResponse.FaqMyDevice> devices = FaqDeviceFilter
                        .filterFaqDevices(myDevicesResponse.getFaqMyDevices());
                FaqMyDevicesResponse faqMyDevicesResponse = new FaqMyDevicesResponse();
                faqMyDevicesResponse.setFaqMyDevices(devices);
                mViewCallback.showData(faqMyDevicesResponse, resultFlag);
            }
        });
    }

    @Override
    public void onRequestFailure(int seq, int resultFlag) {
        // The view check happens inside the task, so a view detached before the task runs gets
        // nothing.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (mViewCallback == null) {
                    return;
                }
                // Without network the error code is 405 for any flag; otherwise seq is passed on
                // as the second argument.
                if (mContext != null && !NetworkUtils.isNetworkAvailable(mContext)) {
                    mViewCallback.showException(resultFlag, 405);
                } else {
                    mViewCallback.showException(resultFlag, seq);
                }
            }
        });
    }
}
