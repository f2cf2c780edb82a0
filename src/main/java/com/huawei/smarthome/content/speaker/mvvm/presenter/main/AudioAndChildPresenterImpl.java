/*
 * Loads the banner and the content columns of the audio or child page and pushes them to the view
 * as one combined list. Requests are debounced on mInnerHandler: requestData and the
 * changeCurrentDevice event each cancel the pending runnable and post a new one. It runs 300 ms
 * later while the page is shown, or 3000 ms later otherwise. Model results come back through the
 * two callbacks, which hand successes to the base mHandler so dispatchMessage runs on the main
 * thread. There the latest banner and content are cached, so whichever arrives second is merged
 * with the first, and mIsLoadDataError records whether a reload is needed.
 */
package com.huawei.smarthome.content.speaker.mvvm.presenter.main;

import android.os.Handler;
import android.os.Message;

import cafebabe.EventBus;

import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.bean.AudioAndChildBean;
import com.huawei.smarthome.content.speaker.bean.BannerBean;
import com.huawei.smarthome.content.speaker.bean.ColumnInfoBean;
import com.huawei.smarthome.content.speaker.bean.ContentSimpleInfosBean;
import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.bean.PictureBean;
import com.huawei.smarthome.content.speaker.devices.DeviceInfoEntity;
import com.huawei.smarthome.content.speaker.devices.DeviceListSingleton;
import com.huawei.smarthome.content.speaker.mvvm.contract.main.IAudioAndChildContract;
import com.huawei.smarthome.content.speaker.mvvm.enums.RequestType;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;

import java.util.ArrayList;

/**
 * Audio And Child Presenter Impl
 */
public class AudioAndChildPresenterImpl extends IAudioAndChildContract.AbsAudioAndChildPresenter {
    public static final String TAG = AudioAndChildPresenterImpl.class.getSimpleName();

    public static final int MESSAGE_GET_BANNER_SUCCESS = 1;

    public static final int MESSAGE_GET_BANNER_FAIL = 2;

    public static final int MESSAGE_GET_CONTENT_SUCCESS = 3;

    public static final int MESSAGE_GET_CONTENT_FAIL = 4;

    /**
     * Delay in ms before a queued request runs while mIsActive is true; REQUEST_INTERVAL_LONG_TIME
     * applies otherwise.
     */
    public static final int REQUEST_INTERVAL_TIME = 300;

    public static final int REQUEST_INTERVAL_LONG_TIME = 3000;

    public static final String PAGE_TYPE_AUDIO = "3";

    public static final String PAGE_TYPE_CHILD = "4";

    /**
     * Content types for placeholder columns: the first placeholder column uses
     * QUICK_NAVIGATION_BAR_TYPE and the rest use this one.
     */
    public static final String AUDIO_AND_CHILDREN_TYPE = "20";

    public static final String QUICK_NAVIGATION_BAR_TYPE = "12";

    /**
     * Runs only the delayed request runnables; model results go through the base class's mHandler
     * instead.
     */
    public InnerHandler mInnerHandler;

    /**
     * The single pending request, shared by requestData and the device-change listener, so each
     * cancels whatever the other queued before posting its own.
     */
    public Runnable mGetDataRunnable;

    public AudioAndChildBean mAudioAndChildBean;

    /**
     * banner数据
     */
    public BannerBean mBannerBean;

    /**
     * Page chosen by the last requestData call; device-change reloads reuse it, and it appears in
     * most log lines.
     */
    public IAudioAndChildContract.RequestDataType mRequestDataType;

    /**
     * 界面数据是否加载失败
     */
    public boolean mIsLoadDataError = true;

    /**
     * 记录音乐和启蒙当前界面是否展示
     */
    public boolean mIsActive = false;

    public AudioAndChildPresenterImpl() {
        mInnerHandler = new InnerHandler();
        // On a changeCurrentDevice event the same debounce as requestData applies, but data is
        // fetched from the network only, without checking for a current speaker.
        EventBus.register(event -> {
            if (mInnerHandler == null) {
                Log.warn(TAG, "sHandler is null");
                return;
            }
            if (mGetDataRunnable != null) {
                mInnerHandler.removeCallbacks(mGetDataRunnable);
            }
            // If requestData was never called, mRequestDataType is null and this runnable only
            // logs a warning.
            mGetDataRunnable = () -> {
                // When AarApp reports it is not attached, nothing is requested and
                // mIsLoadDataError keeps its value.
                if (!AarApp.isAttach()) {
                    Log.warn(TAG, "change device isAttach is false");
                    return;
                }
                if (mRequestDataType == IAudioAndChildContract.RequestDataType.AUDIO) {
                    Log.info(TAG, "receiver change current device event, request audio data", mRequestDataType);
                    mModel.requestBannerData("301004", RequestType.NETWORK, mBannerDataCallback);
                    mModel.requestContentData(PAGE_TYPE_AUDIO, RequestType.NETWORK, mContentDataCallback);
                    // Cleared as soon as both requests are issued; a later remote failure or a
                    // wrong payload type sets it again.
                    mIsLoadDataError = false;
                } else if (mRequestDataType == IAudioAndChildContract.RequestDataType.CHILD) {
                    Log.info(TAG, "receiver change current device event, request child data", mRequestDataType);
                    mModel.requestBannerData("301005", RequestType.NETWORK, mBannerDataCallback);
                    mModel.requestContentData(PAGE_TYPE_CHILD, RequestType.NETWORK, mContentDataCallback);
                    mIsLoadDataError = false;
                } else {
                    Log.warn(TAG, "requestDataType error ", mRequestDataType);
                }
            };
            Log.info(TAG, "device change requestData " + mIsActive);
            // Example: a device change while the page is hidden fetches 3000 ms later; another
            // event within that time cancels it and restarts the wait.
            mInnerHandler.postDelayed(mGetDataRunnable, mIsActive ? REQUEST_INTERVAL_TIME : REQUEST_INTERVAL_LONG_TIME);
        }, 1, new String[]{"changeCurrentDevice"});
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (msg == null) {
            Log.warn(TAG, "dispatchMessage msg is null ", mRequestDataType);
            return;
        }
        // Results arriving while AarApp is not attached are dropped, and both caches stay
        // unchanged.
        if (!AarApp.isAttach()) {
            Log.warn(TAG, "dispatchMessage isAttach is false");
            return;
        }
        Log.info(TAG, "dispatchMessage: ", mRequestDataType, msg.what);
        switch (msg.what) {
            case MESSAGE_GET_BANNER_SUCCESS:
                Object bannerObj = msg.obj;
                // A null or wrongly typed payload fails the instanceof check, counts as a load
                // error and leaves the cached banner as it was.
                if (bannerObj instanceof BannerBean) {
                    dealBannerData((BannerBean) bannerObj);
                } else {
                    mIsLoadDataError = true;
                    Log.warn(TAG, "banner data is not instanceof BannerBean ", mRequestDataType);
                }
                break;
            // Failure messages are only logged here; mIsLoadDataError is not changed.
            case MESSAGE_GET_BANNER_FAIL:
                Log.warn(TAG, "get banner fail", mRequestDataType);
                break;
            case MESSAGE_GET_CONTENT_SUCCESS:
                Object contentObj = msg.obj;
                if (contentObj instanceof AudioAndChildBean) {
                    dealContentData((AudioAndChildBean) contentObj);
                } else {
                    mIsLoadDataError = true;
                    Log.warn(TAG, "quick navigation data is not instanceof AudioAndChildBean ", mRequestDataType);
                }
                break;
            case MESSAGE_GET_CONTENT_FAIL:
                Log.warn(TAG, "get content fail", mRequestDataType);
                break;
            default:
                Log.warn(TAG, "can't need deal msg", mRequestDataType);
                break;
        }
    }

    /**
     * The banner always goes first, followed by the cached content columns once content has
     * arrived; the cache is updated even when no view is attached.
     */
    private void dealBannerData(BannerBean bannerBean) {
        mBannerBean = bannerBean;
        ArrayList<IDataBean> dataInfoList = new ArrayList<>();
        dataInfoList.add(mBannerBean);
        if (mAudioAndChildBean != null) {
            dataInfoList.addAll(mAudioAndChildBean.getDataInfo());
        }
        // getView returns null once the view is detached, and the list is then not shown.
        if (getView() == null) {
            Log.warn(TAG, "dealBannerData view is null ", mRequestDataType);
            return;
        }
        getView().updateView(dataInfoList);
    }

    /**
     * Mirrors dealBannerData: the cached banner, if any, is placed ahead of the new columns, so
     * the view always sees the banner and then the columns, whichever result came last.
     */
    private void dealContentData(AudioAndChildBean audioAndChildBean) {
        mAudioAndChildBean = audioAndChildBean;
        ArrayList<IDataBean> dataInfoList = new ArrayList<>();
        if (mBannerBean != null) {
            dataInfoList.add(mBannerBean);
        }
        dataInfoList.addAll(mAudioAndChildBean.getDataInfo());
        if (getView() == null) {
            Log.warn(TAG, "dealContentData view is null ", mRequestDataType);
            return;
        }
        getView().updateView(dataInfoList);
    }

    /**
     * mRequestDataType is stored first so that logs and device-change reloads use this page, while
     * the runnable itself checks the captured requestDataType argument.
     */
    @Override
    public void requestData(IAudioAndChildContract.RequestDataType requestDataType) {
        mRequestDataType = requestDataType;
        if (mInnerHandler == null) {
            Log.warn(TAG, "sHandler is null");
            return;
        }
        if (mGetDataRunnable != null) {
            mInnerHandler.removeCallbacks(mGetDataRunnable);
        }
        mGetDataRunnable = () -> {
            if (!AarApp.isAttach()) {
                Log.warn(TAG, "requestData isAttach is false");
                return;
            }
            // A current speaker with a non-empty prodId makes the model query BOTH sources,
            // otherwise LOCAL only; for example, with no speaker selected the request type is
            // LOCAL.
            DeviceInfoEntity deviceInfoEntity = DeviceListSingleton.getInstance().getCurrentSpeaker();
            boolean hadDevice = deviceInfoEntity != null && !ObjectUtils.isEmpty(deviceInfoEntity.getProdId());
            RequestType requestType = hadDevice ? RequestType.BOTH : RequestType.LOCAL;
            if (requestDataType == IAudioAndChildContract.RequestDataType.AUDIO) {
                Log.info(TAG, "request audio data type: ", requestType.name(), mRequestDataType);
                mModel.requestBannerData("301004", requestType, mBannerDataCallback);
                mModel.requestContentData(PAGE_TYPE_AUDIO, requestType, mContentDataCallback);
                mIsLoadDataError = false;
            } else if (requestDataType == IAudioAndChildContract.RequestDataType.CHILD) {
                Log.info(TAG, "request child data type: ", requestType.name(), mRequestDataType);
                mModel.requestBannerData("301005", requestType, mBannerDataCallback);
                mModel.requestContentData(PAGE_TYPE_CHILD, requestType, mContentDataCallback);
                mIsLoadDataError = false;
            } else {
                Log.warn(TAG, "requestDataType error", mRequestDataType);
            }
        };
        Log.info(TAG, "requestData " + mIsActive);
        mInnerHandler.postDelayed(mGetDataRunnable, mIsActive ? REQUEST_INTERVAL_TIME : REQUEST_INTERVAL_LONG_TIME);
    }

    @Override
    public boolean isNeedReloadData() {
        return mIsLoadDataError;
    }

    @Override
    public void setIsActive(boolean isActive) {
        mIsActive = isActive;
    }

    /**
     * Builds a skeleton page: a banner with one empty item and three placeholder columns, the
     * first of type 12 with 5 items and the next two of type 20 with 6 items each, 17 items in
     * all, with pictures labelled from "1" upward. It goes through dealContentData, so it becomes
     * the cached content, and a real banner that arrives before real content is shown above these
     * placeholders.
     */
    @Override
    public void getPlaceholderData() {
        mBannerBean = new BannerBean();
        ArrayList<BannerBean.ContentSimpleInfosBean> contentSimpleInfosBeans = new ArrayList<>();
        BannerBean.ContentSimpleInfosBean contentSimpleInfosBean = new BannerBean.ContentSimpleInfosBean();
        contentSimpleInfosBeans.add(contentSimpleInfosBean);
        mBannerBean.setContentSimpleInfos(contentSimpleInfosBeans);

        AudioAndChildBean audioAndChildBean = new AudioAndChildBean();
        ArrayList<AudioAndChildBean.DataInfoBean> dataInfoBeans = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ArrayList<ContentSimpleInfosBean> contentSimpleInfosBeanList = new ArrayList<>();
            // Items per column: i=0 gives 5, while i=1 and i=2 give 6.
            int count = i == 0 ? 5 : 6;
            for (int j = 0; j < count; j++) {
                ContentSimpleInfosBean contentSimpleInfoBean = new ContentSimpleInfosBean(
                        new PictureBean(String.valueOf(j + 1)), true);
                contentSimpleInfosBeanList.add(contentSimpleInfoBean);
            }
            ColumnInfoBean columnInfoBean = new ColumnInfoBean();
            if (i == 0) {
                columnInfoBean.setContentType(QUICK_NAVIGATION_BAR_TYPE);
            } else {
                columnInfoBean.setContentType(AUDIO_AND_CHILDREN_TYPE);
            }
            columnInfoBean.setPlaceholderData(true);
            AudioAndChildBean.DataInfoBean dataInfo = new AudioAndChildBean.DataInfoBean();
            dataInfo.setColumnInfo(columnInfoBean);
            dataInfo.setContentSimpleInfos(contentSimpleInfosBeanList);
            dataInfoBeans.add(dataInfo);
        }
        audioAndChildBean.setDataInfo(dataInfoBeans);
        dealContentData(audioAndChildBean);
    }

    /**
     * Remote and local successes post the same message, so when both report, the view is updated
     * twice and the later result replaces the cached banner.
     */
    public IAudioAndChildContract.Callback<BannerBean, Exception> mBannerDataCallback = new IAudioAndChildContract.Callback<BannerBean, Exception>() {
        @Override
        public void onRequestSuccess(BannerBean bannerBean) {
            // mHandler is null before attachModelView, and the result is then dropped.
            if (mHandler != null) {
                mHandler.obtainMessage(MESSAGE_GET_BANNER_SUCCESS, bannerBean).sendToTarget();
            }
        }

        @Override
        public void onRequestFail(Exception e) {
            // Only remote failures mark the page for reload; local failures are just logged.
            mIsLoadDataError = true;
            Log.warn(TAG, "mBannerDataCallback onRequestFail ", mRequestDataType);
        }

        @Override
        public void onLocalSuccess(BannerBean bannerBean) {
            if (mHandler != null) {
                mHandler.obtainMessage(MESSAGE_GET_BANNER_SUCCESS, bannerBean).sendToTarget();
            }
        }

        @Override
        public void onLocalFail(Exception e) {
            Log.warn(TAG, "mBannerDataCallback onLocalFail ", mRequestDataType);
        }
    };

    public IAudioAndChildContract.Callback<AudioAndChildBean, Exception> mContentDataCallback = new IAudioAndChildContract.Callback<AudioAndChildBean, Exception>() {
        @Override
        public void onRequestSuccess(AudioAndChildBean audioAndChildBean) {
            if (mHandler != null) {
                mHandler.obtainMessage(MESSAGE_GET_CONTENT_SUCCESS, audioAndChildBean).sendToTarget();
            }
        }

        @Override
        public void onRequestFail(Exception e) {
            mIsLoadDataError = true;
            Log.warn(TAG, "get contentData onRequestFail ", mRequestDataType);
        }

        @Override
        public void onLocalSuccess(AudioAndChildBean audioAndChildBean) {
            if (mHandler != null) {
                mHandler.obtainMessage(MESSAGE_GET_CONTENT_SUCCESS, audioAndChildBean).sendToTarget();
            }
        }

        @Override
        public void onLocalFail(Exception e) {
            Log.warn(TAG, "get contentData onLocalFail ", mRequestDataType);
        }
    };

    /**
     * Created with Handler's no-argument constructor, which binds it to the Looper of the thread
     * that constructs the presenter; inside this class its name hides the base class's
     * InnerHandler.
     */
    public static class InnerHandler extends Handler {
        private InnerHandler() {
        }
    }
}
