/*
 * Presenter that loads a banner and three skill lists (recommend, recent, hot) through the model
 * and pushes them to the view. Each request picks RequestType.BOTH when the current speaker has a
 * device id, otherwise LOCAL. The two callbacks only post success payloads to mHandler.
 * dispatchMessage then routes them by message code and payload type to the deal methods, which
 * refill reusable lists and call the matching view update. A "changeCurrentDevice" event,
 * registered in the constructor, re-requests all four from the network. Failures are only logged,
 * so the view keeps whatever it last showed.
 */
package com.huawei.smarthome.content.speaker.mvvm.presenter.main;

import android.os.Message;

import cafebabe.EventBus;

import com.huawei.smarthome.content.speaker.bean.BannerBean;
import com.huawei.smarthome.content.speaker.bean.HotBean;
import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.bean.RecentBean;
import com.huawei.smarthome.content.speaker.bean.RecommendBean;
import com.huawei.smarthome.content.speaker.devices.DeviceInfoEntity;
import com.huawei.smarthome.content.speaker.devices.DeviceListSingleton;
import com.huawei.smarthome.content.speaker.mvvm.contract.main.ISkillContract;
import com.huawei.smarthome.content.speaker.mvvm.enums.RequestType;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐技能 presenter
 *
 */
public class SkillPresenterImpl extends ISkillContract.AbsSkillPresenter {
    public static final String TAG = SkillPresenterImpl.class.getSimpleName();

    /**
     * These codes are the what values that dispatchMessage switches on; the callbacks below post
     * the two SUCCESS codes with the bean as msg.obj.
     */
    public static final int MESSAGE_GET_BANNER_SUCCESS = 1;

    public static final int MESSAGE_GET_BANNER_FAIL = 2;

    public static final int MESSAGE_GET_CONTENT_SUCCESS = 3;

    public static final int MESSAGE_GET_CONTENT_FAIL = 4;

    /**
     * This is only an initial ArrayList capacity, not a limit: a list of 20 skills still grows and
     * holds all 20.
     */
    public static final int LIST_CAPACITY = 16;

    /**
     * Starts as an empty bean and is replaced by each banner that reaches dealBannerData.
     */
    public BannerBean mBannerBean = new BannerBean();

    /**
     * The lists are created on first delivery and then reused, so the view receives the same list
     * instance on every update.
     */
    public List<RecommendBean.SkillsEntity> mRecommendDataList;
    public List<RecentBean.SkillsEntity> mRecentDataList;
    public List<HotBean.SkillsEntity> mHotDataList;

    /**
     * Local and network successes are handled alike: each posts one message, so every result the
     * model delivers reaches the view. Failures post nothing.
     */
    public final ISkillContract.Callback<BannerBean, Exception> mBannerDataCallback =
        new ISkillContract.Callback<BannerBean, Exception>() {
        @Override
        public void onLocalSuccess(BannerBean bannerBean) {
            Log.info(TAG, "onLocalSuccess bannerBean");
            // With no handler the result is dropped rather than delivered on the caller's thread.
            if (mHandler != null) {
                mHandler.obtainMessage(MESSAGE_GET_BANNER_SUCCESS, bannerBean).sendToTarget();
            }
        }

        @Override
        public void onRequestSuccess(BannerBean bannerBean) {
            Log.info(TAG, "onRequestSuccess bannerBean");
            if (mHandler != null) {
                mHandler.obtainMessage(MESSAGE_GET_BANNER_SUCCESS, bannerBean).sendToTarget();
            }
        }

        @Override
        public void onLocalFail(Exception e) {
            Log.warn(TAG, "onLocalFail bannerBean");
        }

        @Override
        public void onRequestFail(Exception e) {
            Log.warn(TAG, "onRequestFail bannerBean");
        }
    };

    /**
     * This single callback serves all three list types; the runtime class of the bean is what
     * later tells dispatchMessage which list it belongs to.
     */
    public final ISkillContract.Callback<IDataBean, Exception> mContentDataCallback =
        new ISkillContract.Callback<IDataBean, Exception>() {
        @Override
        public void onLocalSuccess(IDataBean dataBean) {
            Log.info(TAG, "onLocalSuccess");
            if (mHandler != null) {
                mHandler.obtainMessage(MESSAGE_GET_CONTENT_SUCCESS, dataBean).sendToTarget();
            }
        }

        @Override
        public void onRequestSuccess(IDataBean dataBean) {
            Log.info(TAG, "onRequestSuccess");
            if (mHandler != null) {
                mHandler.obtainMessage(MESSAGE_GET_CONTENT_SUCCESS, dataBean).sendToTarget();
            }
        }

        @Override
        public void onLocalFail(Exception e) {
            Log.warn(TAG, "onLocalFail");
        }

        @Override
        public void onRequestFail(Exception e) {
            Log.warn(TAG, "onRequestFail: content");
        }
    };

    /**
     * 构造函数
     */
    public SkillPresenterImpl() {
        // reload all data from the network when the current device changes
        EventBus.register((ignored) -> {
            // If no model is attached yet, the event is ignored. NETWORK skips the local source,
            // and the shared callbacks are reused so the results flow through dispatchMessage like
            // any other delivery.
            if (mModel != null) {
                mModel.requestBannerData(RequestType.NETWORK, mBannerDataCallback);
                mModel.requestContentData(ISkillContract.RequestDataType.RECOMMEND,
                    RequestType.NETWORK, mContentDataCallback);
                mModel.requestContentData(ISkillContract.RequestDataType.RECENT,
                    RequestType.NETWORK, mContentDataCallback);
                mModel.requestContentData(ISkillContract.RequestDataType.HOT,
                    RequestType.NETWORK, mContentDataCallback);
            }
        }, 1, new String[]{"changeCurrentDevice"});
    }

    @Override
    public void requestBannerData() {
        DeviceInfoEntity speakerEntity = DeviceListSingleton.getInstance().getCurrentSpeaker();
        // Example: a speaker with a non-empty device id gives BOTH. No current speaker, or an
        // empty id, gives LOCAL, so only locally held data is requested.
        boolean needCloud = speakerEntity != null && !ObjectUtils.isEmpty(speakerEntity.getDeviceId());
        RequestType requestType = needCloud ? RequestType.BOTH : RequestType.LOCAL;
        Log.info(TAG, "requestBannerData=", needCloud, ", request ", requestType.name());
        // Without a model nothing is requested and the callback never fires.
        if (mModel != null) {
            mModel.requestBannerData(requestType, mBannerDataCallback);
        }
    }

    @Override
    public void requestData(ISkillContract.RequestDataType dataType) {
        DeviceInfoEntity speakerEntity = DeviceListSingleton.getInstance().getCurrentSpeaker();
        // This uses the same BOTH/LOCAL rule as requestBannerData, applied to the single list type
        // the caller names.
        boolean needCloud = speakerEntity != null && !ObjectUtils.isEmpty(speakerEntity.getDeviceId());
        RequestType requestType = needCloud ? RequestType.BOTH : RequestType.LOCAL;
        Log.info(TAG, "requestData= ", needCloud, ", request ", requestType.name());
        if (mModel != null) {
            mModel.requestContentData(dataType, requestType, mContentDataCallback);
        }
    }

    /**
     * Runs on the handler that the callbacks post to. A null message, or one arriving once the view
     * is gone, is ignored, and a payload of an unexpected type is logged and dropped without
     * touching the view.
     */
    @Override
    public void dispatchMessage(Message msg) {
        if (msg == null || getView() == null) {
            return;
        }
        Object data = msg.obj;
        switch (msg.what) {
            case MESSAGE_GET_BANNER_SUCCESS:
                if (data instanceof BannerBean) {
                    dealBannerData((BannerBean) data);
                } else {
                    Log.warn(TAG, "banner data is not instanceof BannerBean");
                }
                break;
            // Both FAIL codes are only logged, and the view is left untouched.
            case MESSAGE_GET_BANNER_FAIL:
                Log.warn(TAG, "dispatchMessage banner fail");
                break;
            case MESSAGE_GET_CONTENT_SUCCESS:
                // Each bean class maps to exactly one list; the instanceof tests also exclude a
                // null payload.
                if (data instanceof RecommendBean) {
                    dealRecommendData((RecommendBean) data);
                } else if (data instanceof RecentBean) {
                    dealRecentData((RecentBean) data);
                } else if (data instanceof HotBean) {
                    dealHotData((HotBean) data);
                } else {
                    Log.warn(TAG, "dispatchMessage other data");
                }
                break;
            case MESSAGE_GET_CONTENT_FAIL:
                Log.warn(TAG, "dispatchMessage data fail");
                break;
            default:
                Log.warn(TAG, "can't need deal msg");
                break;
        }
    }

    private void dealHotData(HotBean hotBean) {
        if (hotBean == null) {
            Log.warn(TAG, "dealHotData null");
            return;
        }
        Log.info(TAG, "dealHotData into");
        List<HotBean.SkillsEntity> skills = hotBean.getSkills();
        // The list is created here on first use and kept for later deliveries.
        if (mHotDataList == null) {
            mHotDataList = new ArrayList<>(LIST_CAPACITY);
        }
        // Clear then addAll replaces the contents: a previous 5 skills followed by a bean with 3
        // leaves 3, not 8.
        mHotDataList.clear();
        mHotDataList.addAll(skills);
        Log.info(TAG, "dealHotData into=", mHotDataList.size());
        // The view gets the presenter's own list, so its contents change again on the next
        // delivery.
        getView().updateHotView(mHotDataList);
    }

    private void dealRecentData(RecentBean recentBean) {
        if (recentBean == null) {
            Log.warn(TAG, "dealRecentData null");
            return;
        }
        Log.info(TAG, "dealRecentData into");
        List<RecentBean.SkillsEntity> skills = recentBean.getSkills();
        // The list is created here on first use and kept for later deliveries.
        if (mRecentDataList == null) {
            mRecentDataList = new ArrayList<>(LIST_CAPACITY);
        }
        mRecentDataList.clear();
        mRecentDataList.addAll(skills);
        Log.info(TAG, "dealRecentData into=", mRecentDataList.size());
        // The view gets the presenter's own list, which the next recent delivery clears and
        // refills.
        getView().updateRecentView(mRecentDataList);
    }

    private void dealRecommendData(RecommendBean recommendBean) {
        if (recommendBean == null) {
            Log.warn(TAG, "dealRecommendData null");
            return;
        }
        Log.info(TAG, "dealRecommendData into");
        List<RecommendBean.SkillsEntity> recommendViewData = recommendBean.getSkills();
        // The list is created here on first use and kept for later deliveries.
        if (mRecommendDataList == null) {
            mRecommendDataList = new ArrayList<>(LIST_CAPACITY);
        }
        mRecommendDataList.clear();
        mRecommendDataList.addAll(recommendViewData);
        Log.info(TAG, "dealRecommendData into=", mRecommendDataList.size());
        // The view gets the presenter's own list, which the next recommend delivery clears and
        // refills.
        getView().updateRecommendView(mRecommendDataList);
    }

    /**
     * This method has no null check of its own because its only caller passes a bean that passed
     * an instanceof test, which is never null. The single bean is wrapped in a fresh one-element
     * list because the view takes a list of IDataBean.
     */
    private void dealBannerData(BannerBean bannerBean) {
        mBannerBean = bannerBean;
        List<IDataBean> bannerDataList = new ArrayList<>(LIST_CAPACITY);
        bannerDataList.add(mBannerBean);
        getView().updateBannerView(bannerDataList);
    }
}
