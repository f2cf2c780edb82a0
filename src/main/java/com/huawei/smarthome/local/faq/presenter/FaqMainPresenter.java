/*
 * Drives the help home page, which has two independent sections: a server-backed list and the
 * local device list. The server list is the classification list, or hot or offering knowledge when
 * codes are set. loadData resets both failure flags and starts both sections; a 101 success,
 * either real or issued by loadData itself when the address is already known, decides which server
 * request to make. Every success and failure is handled in a Runnable given to TaskExecutor, so
 * fields are read when that task runs. The two failure flags decide whether a failure is reported
 * as a classification error or a device error.
 */
package com.huawei.smarthome.local.faq.presenter;

import android.content.Context;
import android.text.TextUtils;

import cafebabe.TaskExecutor;
import cafebabe.Logger;
import cafebabe.FaqDeviceFilter;
import cafebabe.FaqBasePresenter;
import cafebabe.NetworkUtils;
import com.huawei.smarthome.local.faq.FaqView;

import com.huawei.smarthome.local.faq.model.FaqApi;
import com.huawei.smarthome.local.faq.model.response.FaqBaseResponse;
import com.huawei.smarthome.local.faq.model.response.FaqClassifyResponse;
import com.huawei.smarthome.local.faq.model.response.FaqHotKnowledgeResponse;
import com.huawei.smarthome.local.faq.model.response.FaqMyDevicesResponse;
import com.huawei.smarthome.local.faq.model.response.FaqOfferingKnowledgeResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 帮助与反馈首页presenter
 *
 */
public class FaqMainPresenter extends FaqBasePresenter {
    public Context mContext;

    public FaqView mViewCallback;

    /**
     * Set on failures with flag 101 or 103, and cleared only by loadData.
     */
    public boolean mIsClassifyFailed = false;

    public boolean mIsMyDevicesFailed = false;

    public String mCategoryCode;

    public String mOfferingCode;

    /**
     * Only when this is set does a category code lead to hot knowledge instead of the
     * classification list.
     */
    public boolean mShowHotKnowledge = false;

    public boolean mIsClassifyLoaded = false;

    public boolean mIsDevicesLoaded = false;

    public String mClassifyCache = "";

    public String mDevicesCache = "";

    public FaqMainPresenter(Context context) {
        super();
        mContext = context;
    }

    /**
     * 加载首页分类与我的设备数据
     *
     * @param view 展示数据的页面
     */
    public void loadData(FaqView view) {
        // Replies use whichever view is current when their task runs.
        mViewCallback = view;
        mIsClassifyFailed = false;
        mIsMyDevicesFailed = false;
        // The classification list needs the server address first; its reply (101) starts the
        // classify request. The local device list needs no server.
        if (TextUtils.isEmpty(FaqApi.getMdAddress())) {
            FaqApi.getInstance().getFaqServerUrl(this);
        } else {
            onRequestSuccess(200, null, 101);
        }
        // Requested whichever address branch ran above, so the device section does not depend on
        // the server list.
        FaqApi.getInstance().getMyDevicesFromLocal(this);
    }

    public void setClassifyLoaded(boolean isClassifyLoaded) {
        mIsClassifyLoaded = isClassifyLoaded;
    }

    public void setDevicesLoaded(boolean isDevicesLoaded) {
        mIsDevicesLoaded = isDevicesLoaded;
    }

    public void setClassifyCache(String classifyCache) {
        mClassifyCache = classifyCache;
    }

    public void setDevicesCache(String devicesCache) {
        mDevicesCache = devicesCache;
    }

    @Override
    public void onRequestSuccess(int seq, FaqBaseResponse response, int resultFlag) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (resultFlag == 101) {
                    // Priority is the offering code first, then the category code with
                    // mShowHotKnowledge, and otherwise the full classification list requested with
                    // an empty code.
                    if (!TextUtils.isEmpty(mOfferingCode)) {
                        FaqApi.getInstance().getOfferingKnowledge(mOfferingCode, 1, FaqMainPresenter.this);
                    } else if (!TextUtils.isEmpty(mCategoryCode) && mShowHotKnowledge) {
                        FaqApi.getInstance().getHotKnowledge(mCategoryCode, 1, FaqMainPresenter.this);
                    } else {
                        FaqApi.getInstance().getFaqClassify("", FaqMainPresenter.this);
                    }
                } else if (resultFlag == 103 && mViewCallback != null) {
                    // Assumes a 103 reply is a FaqClassifyResponse with response data, because
                    // there is no type check here. The list is sorted in place before it is shown,
                    // so its elements must be Comparable.
                    FaqClassifyResponse classifyResponse = (FaqClassifyResponse) response;
                    ArrayList classifies = classifyResponse.getResponseData()
                            .getClassifies();
                    if (classifies != null) {
                        Collections.sort(classifies);
                    }
                    mViewCallback.showData(response, resultFlag);
                } else if (resultFlag == 104
                        && response instanceof FaqMyDevicesResponse && mViewCallback != null) {
                    // The devices are filtered and wrapped in a new response, so the view never
                    // receives the unfiltered list.
                    List<FaqMyDevicesResponse.FaqMyDevice> devices = FaqDeviceFilter
                            .filterFaqDevices(((FaqMyDevicesResponse) response).getFaqMyDevices());
                    FaqMyDevicesResponse faqMyDevicesResponse = new FaqMyDevicesResponse();
                    faqMyDevicesResponse.setFaqMyDevices(devices);
                    mViewCallback.showData(faqMyDevicesResponse, resultFlag);
                } else if (resultFlag == 105
                        && response instanceof FaqHotKnowledgeResponse && mViewCallback != null) {
                    mViewCallback.showData(response, resultFlag);
                } else if (resultFlag == 108
                        && mViewCallback != null && response instanceof FaqOfferingKnowledgeResponse) {
                    mViewCallback.showData(response, resultFlag);
                } else {
                    Logger.warn(true, "FaqMainPresenter", new Object[]{"restfulFlag exception:", resultFlag});
                }
            }
        });
    }

    @Override
    public void onRequestFailure(int seq, int resultFlag) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // A failure of either the 101 step or the classify request counts as a
                // classification failure.
                if (resultFlag == 101
                        || resultFlag == 103) {
                    mIsClassifyFailed = true;
                }

                if (resultFlag == 104) {
                    mIsMyDevicesFailed = true;
                }

                // True only while handling a classification failure itself, and only if the
                // devices have not failed.
                boolean isClassifyFailed = mIsClassifyFailed && !mIsMyDevicesFailed
                        && (resultFlag == 101
                        || resultFlag == 103);

                // Example: the classification fails first and the view gets (103, 401). If the
                // devices then fail, mIsClassifyFailed blocks the device branch, and the failure
                // falls through to showException(104, seq).
                if (mViewCallback != null && mContext != null && !NetworkUtils.isNetworkAvailable(mContext)) {
                    mViewCallback.showException(resultFlag, 405);
                } else if (isClassifyFailed && mViewCallback != null) {
                    mViewCallback.showException(103, 401);
                } else if (mIsMyDevicesFailed && !mIsClassifyFailed && mViewCallback != null
                        && resultFlag == 104) {
                    mViewCallback.showException(104, 401);
                } else if (resultFlag == 105
                        && mViewCallback != null) {
                    mViewCallback.showException(resultFlag, 403);
                } else if (resultFlag == 108
                        && mViewCallback != null) {
                    mViewCallback.showException(resultFlag, 407);
                } else if (mViewCallback != null) {
                    mViewCallback.showException(resultFlag, seq);
                } else {
                    Logger.warn(true, "FaqMainPresenter", new Object[]{"mIsMyDeviceFailed:", mIsMyDevicesFailed,
                            "mIsClassifyFailed:", mIsClassifyFailed});
                }
            }
        });
    }
}
