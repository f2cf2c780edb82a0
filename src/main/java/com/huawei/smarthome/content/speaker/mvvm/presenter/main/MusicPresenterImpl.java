/*
 * Loads a music home page made of three sections (banner, quick navigation and content), each of
 * which a model may answer from a local source, the network, or both. Model callbacks turn every
 * result into a handler message carrying the section code, a status and a source; apart from
 * setting the error flag, they change no state. dispatchMessage passes each message to a handler
 * for that section, which stores the bean and updates two per-section flag maps. A network success
 * is stored and shown at once, while local results fill a section only until its network data
 * arrives, and they are shown together once every section has a recorded local outcome.
 * requestData starts a load and resets the flags, and getPlaceholderData shows a skeleton page in
 * the meantime.
 */
package com.huawei.smarthome.content.speaker.mvvm.presenter.main;

import android.os.Message;
import android.util.SparseBooleanArray;

import cafebabe.EventBus;

import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.bean.AudioAndChildBean;
import com.huawei.smarthome.content.speaker.bean.BannerBean;
import com.huawei.smarthome.content.speaker.bean.ContentSimpleInfosBean;
import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.bean.IotHomeMusicData;
import com.huawei.smarthome.content.speaker.bean.KugouBindBean;
import com.huawei.smarthome.content.speaker.bean.MusicContentSimpleInfo;
import com.huawei.smarthome.content.speaker.bean.MusicHomePageInfo;
import com.huawei.smarthome.content.speaker.bean.MusicZoneInfo;
import com.huawei.smarthome.content.speaker.bean.PictureBean;
import com.huawei.smarthome.content.speaker.bean.ProgramInfo;
import com.huawei.smarthome.content.speaker.devices.DeviceInfoEntity;
import com.huawei.smarthome.content.speaker.devices.DeviceListSingleton;
import com.huawei.smarthome.content.speaker.kugou.manager.KuGouManager;
import com.huawei.smarthome.content.speaker.mvvm.contract.main.IMusicContract;
import com.huawei.smarthome.content.speaker.mvvm.enums.RequestType;
import com.huawei.smarthome.content.speaker.mvvm.enums.ViewType;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumn;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 音乐处理子类
 */
public class MusicPresenterImpl extends IMusicContract.AbsMusicPresenter {
    public static final String TAG = MusicPresenterImpl.class.getSimpleName();

    /**
     * Section codes, used both as Message.what and as keys of the two status maps; arg1 carries a
     * DATA_STATUS_* value and arg2 a DATA_FROM_* value.
     */
    public static final int MESSAGE_BANNER = 200;
    public static final int MESSAGE_QUICK_NAVIGATION = 400;
    public static final int MESSAGE_CONTENT = 300;
    public static final int DATA_FROM_LOCAL = 1;
    public static final int DATA_FROM_NETWORK = 2;
    public static final int DATA_STATUS_SUCCESS = 10;
    public static final int DATA_STATUS_FAIL = 20;
    /**
     * Program count per placeholder content zone; QUICK_NAVIGATION_SIZE is the placeholder quick
     * navigation item count.
     */
    public static final int PLACEHOLDER_DATA_SIZE = 6;
    public static final int QUICK_NAVIGATION_SIZE = 5;
    public static final int DEFAULT_SIZE = 0;
    /**
     * Initial capacity for the three tracked sections.
     */
    public static final int DATA_SIZE = 3;
    public static final int ARRAY_SIZE = 8;

    /**
     * Per section, true once a local result has been accepted: stored, skipped because network
     * data already exists, or an empty quick navigation list. A local failure stores false.
     * dispatchMessage waits for every entry to be true.
     */
    public SparseBooleanArray mLocalDataStatus = new SparseBooleanArray(DATA_SIZE);
    /**
     * True once a network success for the section has been stored; while true, later local results
     * for that section are ignored so cached data cannot replace network data. Missing keys read
     * as false.
     */
    public SparseBooleanArray mNetworkDataStatus = new SparseBooleanArray(DATA_SIZE);

    /**
     * Current section data; updateData hands these to the view in this order.
     */
    public BannerBean mBannerBean;
    public AudioAndChildBean.DataInfoBean mQuickNavigationData;
    public List<IDataBean> mContentDataList;
    /**
     * Set after the combined local refresh has run. Nothing in this class sets it back to false,
     * so local results that arrive afterwards do not refresh the view.
     */
    public boolean mIsLocalUpdated = false;
    /**
     * Starts true so isNeedReloadData asks for a first load; cleared when requests start and set
     * again by any failure or unusable payload.
     */
    public boolean mIsLoadDataError = true;

    /**
     * Banner信息回调
     */
    public final IMusicContract.Callback<BannerBean, Exception> mBannerDataCallback = new IMusicContract.Callback<BannerBean, Exception>(){
        @Override
        public void onLocalSuccess(BannerBean result) {
            // Every callback posts only while mHandler is non-null; otherwise the result is
            // dropped and no status flag changes.
            Log.info(TAG, "onLocalSuccess banner data ", (mHandler != null));
            if (mHandler != null) {
                mHandler.obtainMessage(MESSAGE_BANNER, DATA_STATUS_SUCCESS, DATA_FROM_LOCAL, result).sendToTarget();
            }
        }

        @Override
        public void onLocalFail(Exception data) {
            Log.warn(TAG, "onLocalFail banner data ", (mHandler != null));
            if (mHandler != null) {
                // Failure messages carry no obj; the section handlers read only arg1 and arg2 for
                // them.
                mHandler.obtainMessage(MESSAGE_BANNER, DATA_STATUS_FAIL, DATA_FROM_LOCAL).sendToTarget();
            }
        }

        @Override
        public void onRequestFail(Exception data) {
            Log.warn(TAG, "onRequestFail banner data ", (mHandler != null));
            // Set here before dispatch; dealBannerData sets it again for every failure message,
            // local ones included.
            mIsLoadDataError = true;
            if (mHandler != null) {
                mHandler.obtainMessage(MESSAGE_BANNER, DATA_STATUS_FAIL, DATA_FROM_NETWORK).sendToTarget();
            }
        }

        @Override
        public void onRequestSuccess(BannerBean result) {
            Log.info(TAG, "onRequestSuccess banner data ", (mHandler != null));
            if (mHandler != null) {
                mHandler.obtainMessage(MESSAGE_BANNER, DATA_STATUS_SUCCESS, DATA_FROM_NETWORK, result).sendToTarget();
            }
        }
    };

    /**
     * 快捷导航信息回调
     */
    public IMusicContract.Callback<AudioAndChildBean, Exception> mQuickDataCallback = new IMusicContract.Callback<AudioAndChildBean, Exception>() {
        @Override
        public void onLocalSuccess(AudioAndChildBean result) {
            Log.info(TAG, "onLocalSuccess: quick navigation data ", (mHandler != null));
            if (mHandler != null) {
                mHandler.obtainMessage(MESSAGE_QUICK_NAVIGATION, DATA_STATUS_SUCCESS, DATA_FROM_LOCAL, result).sendToTarget();
            }
        }

        @Override
        public void onLocalFail(Exception data) {
            Log.warn(TAG, "onLocalFail quick navigation data ", (mHandler != null));
            if (mHandler != null) {
                mHandler.obtainMessage(MESSAGE_QUICK_NAVIGATION, DATA_STATUS_FAIL, DATA_FROM_LOCAL).sendToTarget();
            }
        }

        @Override
        public void onRequestFail(Exception data) {
            mIsLoadDataError = true;
            Log.warn(TAG, "onRequestFail quick navigation data ", (mHandler != null));
            if (mHandler != null) {
                mHandler.obtainMessage(MESSAGE_QUICK_NAVIGATION, DATA_STATUS_FAIL, DATA_FROM_NETWORK).sendToTarget();
            }
        }

        @Override
        public void onRequestSuccess(AudioAndChildBean result) {
            Log.info(TAG, "onRequestSuccess quick navigation data ", (mHandler != null));
            if (mHandler != null) {
                mHandler.obtainMessage(MESSAGE_QUICK_NAVIGATION, DATA_STATUS_SUCCESS, DATA_FROM_NETWORK, result).sendToTarget();
            }
        }
    };

    /**
     * 内容信息回调
     */
    public IMusicContract.Callback<IotHomeMusicData, Exception> mContentDataCallback
            = new IMusicContract.Callback<IotHomeMusicData, Exception>() {
        @Override
        public void onLocalSuccess(IotHomeMusicData result) {
            Log.info(TAG, "onLocalSuccess: content data ", (mHandler != null));
            // Only the page-info list is forwarded. A null result posts nothing, so the content
            // local flag stays false and the combined local refresh does not run for this load.
            if (mHandler != null && result != null) {
                List<MusicHomePageInfo> pageInfos = result.getMusicPageInfo();
                mHandler.obtainMessage(MESSAGE_CONTENT, DATA_STATUS_SUCCESS, DATA_FROM_LOCAL, pageInfos).sendToTarget();
            }
        }

        @Override
        public void onLocalFail(Exception data) {
            Log.warn(TAG, "onLocalFail: content data ", (mHandler != null));
            if (mHandler != null) {
                mHandler.obtainMessage(MESSAGE_CONTENT, DATA_STATUS_FAIL, DATA_FROM_LOCAL).sendToTarget();
            }
        }

        @Override
        public void onRequestFail(Exception data) {
            mIsLoadDataError = true;
            Log.warn(TAG, "onRequestFail: content data ", (mHandler != null));
            if (mHandler != null) {
                mHandler.obtainMessage(MESSAGE_CONTENT, DATA_STATUS_FAIL, DATA_FROM_NETWORK).sendToTarget();
            }
        }

        @Override
        public void onRequestSuccess(IotHomeMusicData result) {
            Log.info(TAG, "onRequestSuccess: content data ", (mHandler != null));
            // A null network result posts nothing, so no content is stored and no refresh or error
            // is recorded.
            if (mHandler != null && result != null) {
                List<MusicHomePageInfo> pageInfos = result.getMusicPageInfo();
                mHandler.obtainMessage(MESSAGE_CONTENT, DATA_STATUS_SUCCESS, DATA_FROM_NETWORK, pageInfos).sendToTarget();
            }
        }
    };

    /**
     * On a current-device change event, reloads all three sections from the network only and
     * leaves both status maps as they are; the handler dereferences mModel, so the model must be
     * set before such an event arrives.
     */
    public MusicPresenterImpl() {
        Log.info(TAG, "subscribe event: CHANGE_CURRENT_DEVICE");
        EventBus.register(event -> {
            Log.info(TAG, "receiver change current device event");
            mModel.requestContentData(RequestType.NETWORK, mContentDataCallback);
            mModel.requestBannerData(RequestType.NETWORK, mBannerDataCallback);
            mModel.requestQuickNavigationData(RequestType.NETWORK, mQuickDataCallback);
            mIsLoadDataError =  false;
        }, 1, new String[]{"changeCurrentDevice"});
    }

    @Override
    public void dispatchMessage(Message message) {
        // While the app is not attached, messages are dropped without touching any flag, so a
        // result arriving then is lost for this load.
        if (!AarApp.isAttach()) {
            Log.warn(TAG, "isAttach is false");
            return;
        }
        if (message == null) {
            Log.warn(TAG, "dispatch message is null");
            return;
        }
        Log.info(TAG, "dispatch message: ", message.what, ", from: ", message.arg2, ", status: ", message.arg1);
        int what = message.what;
        switch (what) {
            case MESSAGE_BANNER:
                dealBannerData(message);
                break;

            case MESSAGE_CONTENT:
                dealContentData(message);
                break;

            case MESSAGE_QUICK_NAVIGATION:
                dealQuickNavigationData(message);
                break;

            // Unknown codes return before the combined local check.
            default:
                Log.warn(TAG, "not support msg: ", what);
                return;
        }

        // Example: after requestData all three local keys are false; local banner and content
        // successes set two of them to true, and the view refreshes only when the quick navigation
        // local result (a success or an empty list) sets the third. If no local key has been
        // written yet, the loop finds nothing false and the refresh runs.
        if (!mIsLocalUpdated) {
            boolean isLoadSuccess = true;
            for (int i = 0; i < mLocalDataStatus.size(); i++) {
                if (!mLocalDataStatus.valueAt(i)) {
                    isLoadSuccess = false;
                    break;
                }
            }
            if (isLoadSuccess) {
                Log.info(TAG, "update all local");
                updateData();
                mIsLocalUpdated = true;
            }
        }
    }

    /**
     * Null sections are skipped. Example: with a banner, a quick navigation item and three content
     * pages plus the KuGou card, the view gets six items: banner, quick navigation, KuGou card,
     * then the three pages. Nothing is shown while the view is detached.
     */
    private void updateData() {
        Log.info(TAG, "updateData");
        List<IDataBean> viewData = new ArrayList<>(DEFAULT_SIZE);
        if (mBannerBean != null) {
            viewData.add(mBannerBean);
        }

        if (mQuickNavigationData != null) {
            viewData.add(mQuickNavigationData);
        }

        if (mContentDataList != null) {
            viewData.addAll(mContentDataList);
        }

        IMusicContract.IMusicView view = getView();
        if (view != null) {
            view.updateView(viewData);
        }
    }

    /**
     * Only the first DataInfoBean of a non-empty response is kept.
     */
    private void dealQuickNavigationData(Message message) {
        int status = message.arg1;
        int from = message.arg2;
        Object payload = message.obj;
        if (status == DATA_STATUS_SUCCESS) {
            // A wrong payload type returns without touching either status map, so the combined
            // local refresh keeps waiting.
            if (!(payload instanceof AudioAndChildBean)) {
                mIsLoadDataError = true;
                Log.warn(TAG, "quick navigation data is not AudioAndChildBean");
                return;
            }
            AudioAndChildBean responseBean = (AudioAndChildBean) payload;
            // An empty or null list counts as "not exists". A local result still sets the local
            // flag, so the all-local update in dispatchMessage is not held back by an empty
            // section.
            if (responseBean.getDataInfo() == null || responseBean.getDataInfo().size() <= 0) {
                Log.warn(TAG, "quick navigation is not exists");
                if (from == DATA_FROM_LOCAL) {
                    mLocalDataStatus.put(MESSAGE_QUICK_NAVIGATION, true);
                }
                return;
            }
            if (from == DATA_FROM_LOCAL) {
                // Local data is applied only if no network data has been stored for this section;
                // the local flag is set either way.
                if (!mNetworkDataStatus.get(MESSAGE_QUICK_NAVIGATION)) {
                    Log.info(TAG, "update quick navigation data");
                    mQuickNavigationData = responseBean.getDataInfo().get(0);
                }
                mLocalDataStatus.put(MESSAGE_QUICK_NAVIGATION, true);
            } else if (from == DATA_FROM_NETWORK) {
                Log.info(TAG, "update quick navigation data");
                mQuickNavigationData = responseBean.getDataInfo().get(0);
                mNetworkDataStatus.put(MESSAGE_QUICK_NAVIGATION, true);
                // Network success refreshes at once, without waiting for the other sections.
                updateData();
            } else {
                Log.warn(TAG, "not support data from type");
            }
        } else {
            // A local failure writes false and holds back the combined refresh; a network failure
            // writes false so later local results are applied again.
            mIsLoadDataError = true;
            if (from == DATA_FROM_LOCAL) {
                mLocalDataStatus.put(MESSAGE_QUICK_NAVIGATION, false);
            }
            if (from == DATA_FROM_NETWORK) {
                mNetworkDataStatus.put(MESSAGE_QUICK_NAVIGATION, false);
            }
        }
    }

    /**
     * The payload is the MusicHomePageInfo list, stored as it is through an unchecked cast to
     * List<IDataBean>, with the KuGou card put in front.
     */
    private void dealContentData(Message message) {
        int status = message.arg1;
        int from = message.arg2;
        Object payload = message.obj;
        if (status == DATA_STATUS_SUCCESS) {
            // Only the container type is checked; element types are not.
            if (!(payload instanceof List)) {
                mIsLoadDataError = true;
                Log.warn(TAG, "content data list not list");
                return;
            }

            if (from == DATA_FROM_LOCAL) {
                if (!mNetworkDataStatus.get(MESSAGE_CONTENT)) {
                    Log.info(TAG, "update content data");
                    mContentDataList = (List<IDataBean>) payload;
                    addKugouBean();
                }
                mLocalDataStatus.put(MESSAGE_CONTENT, true);
            } else if (from == DATA_FROM_NETWORK) {
                Log.info(TAG, "update content data");
                mContentDataList = (List<IDataBean>) payload;
                addKugouBean();
                mNetworkDataStatus.put(MESSAGE_CONTENT, true);
                updateData();
            } else {
                Log.warn(TAG, "not support from type");
            }
        } else {
            mIsLoadDataError = true;
            if (from == DATA_FROM_LOCAL) {
                mLocalDataStatus.put(MESSAGE_CONTENT, false);
            }
            if (from == DATA_FROM_NETWORK) {
                mNetworkDataStatus.put(MESSAGE_CONTENT, false);
            }
        }
    }

    /**
     * Inserts at index 0 of the list held in mContentDataList, which is the list received in the
     * message, so it must run right after that field is assigned. Each call adds one more card.
     * The manager's bind bean is dereferenced and gets its view type set so the view draws it as
     * the bind card.
     */
    private void addKugouBean() {
        KugouBindBean kugouBindBean = KuGouManager.getInstance().getKuGouBindBean();
        kugouBindBean.setViewType(ViewType.KUGOU_BIND_CARD);
        mContentDataList.add(0, kugouBindBean);
    }

    /**
     * Same flow as quick navigation, but without an emptiness check: any BannerBean is accepted,
     * even one with no items.
     */
    private void dealBannerData(Message message) {
        int status = message.arg1;
        int from = message.arg2;
        Object obj = message.obj;
        if (status == DATA_STATUS_SUCCESS) {
            if (!(obj instanceof BannerBean)) {
                mIsLoadDataError = true;
                Log.warn(TAG, "banner data is not BannerBean");
                return;
            }
            if (from == DATA_FROM_LOCAL) {
                if (!mNetworkDataStatus.get(MESSAGE_BANNER)) {
                    Log.info(TAG, "update banner");
                    mBannerBean = (BannerBean) obj;
                }
                mLocalDataStatus.put(MESSAGE_BANNER, true);
            } else if (from == DATA_FROM_NETWORK) {
                Log.info(TAG, "update banner");
                mBannerBean = (BannerBean) obj;
                mNetworkDataStatus.put(MESSAGE_BANNER, true);
                updateData();
            } else {
                Log.warn(TAG, "not support from type ", from);
            }
        } else {
            mIsLoadDataError = true;
            if (from == DATA_FROM_LOCAL) {
                mLocalDataStatus.put(MESSAGE_BANNER, false);
            }
            if (from == DATA_FROM_NETWORK) {
                mNetworkDataStatus.put(MESSAGE_BANNER, false);
            }
        }
    }

    /**
     * Builds a skeleton page. The banner gets one empty item per column from the current zone
     * count, so a zone count of 0 gives an empty list. Quick navigation gets five items with
     * pictures "1" to "5".
     */
    @Override
    public void getPlaceholderData() {
        mBannerBean = new BannerBean();
        List<BannerBean.ContentSimpleInfosBean> list = new ArrayList<>(DEFAULT_SIZE);
        for (int i = 0; i < AutoScreenColumn.getInstance().getZoneCount(); i++) {
            list.add(new BannerBean.ContentSimpleInfosBean());
        }
        mBannerBean.setContentSimpleInfos(list);

        mQuickNavigationData = new AudioAndChildBean.DataInfoBean();
        List<ContentSimpleInfosBean> contentSimpleInfosBeans = new ArrayList<>(DEFAULT_SIZE);
        for (int i = 0; i < QUICK_NAVIGATION_SIZE; i++) {
            contentSimpleInfosBeans.add(new ContentSimpleInfosBean(new PictureBean(String.valueOf(i + 1)), true));
        }
        mQuickNavigationData.setContentSimpleInfos(contentSimpleInfosBeans);

        // One recommended zone with a single songList column of six programs ("1" to "6"), then
        // two clones renamed rankMusic and sceneMusic. No KuGou card is added here.
        mContentDataList = new ArrayList<>(DEFAULT_SIZE);
        MusicHomePageInfo musicInfo = new MusicHomePageInfo();
        musicInfo.setPlaceholderData(true);
        MusicZoneInfo music = new MusicZoneInfo();
        music.setZone("recommendMusic");
        music.setPlaceholderData(true);
        musicInfo.setZoneInfo(music);
        List<ProgramInfo> programInfos = new ArrayList<>(DEFAULT_SIZE);
        for (int i = 0; i < PLACEHOLDER_DATA_SIZE; i++) {
            programInfos.add(new ProgramInfo(String.valueOf(i + 1)));
        }
        List<MusicContentSimpleInfo> musicContents = new ArrayList<>(DEFAULT_SIZE);
        MusicContentSimpleInfo musicContent = new MusicContentSimpleInfo();
        musicContent.setColumnType("songList");
        musicContent.setColumnContent(programInfos);
        musicContents.add(musicContent);
        musicInfo.setContentSimpleInfos(musicContents);
        mContentDataList.add(musicInfo);

        // Each clone's zone is renamed only when the clone has a zone object.
        MusicHomePageInfo rank = musicInfo.clone();
        MusicZoneInfo rankInfo = rank.getZoneInfo();
        if (rankInfo != null) {
            rankInfo.setZone("rankMusic");
        }
        mContentDataList.add(rank);

        MusicHomePageInfo scene = musicInfo.clone();
        MusicZoneInfo sceneInfo = scene.getZoneInfo();
        if (sceneInfo != null) {
            sceneInfo.setZone("sceneMusic");
        }
        mContentDataList.add(scene);

        // Refreshes at once, regardless of mIsLocalUpdated; later real data replaces these fields.
        updateData();
    }

    @Override
    public boolean isNeedReloadData() {
        return mIsLoadDataError;
    }

    @Override
    public void requestData() {
        Log.info(TAG, "request data");
        // BOTH is used only when a current speaker with a non-empty device id exists. Otherwise
        // only LOCAL is requested, the network flags stay false, and every local result is
        // applied.
        DeviceInfoEntity deviceInfo = DeviceListSingleton.getInstance().getCurrentSpeaker();
        boolean isSpeakerEntity = deviceInfo != null && !ObjectUtils.isEmpty(deviceInfo.getDeviceId());
        RequestType requestType = isSpeakerEntity ? RequestType.BOTH : RequestType.LOCAL;
        Log.info(TAG, "speaker is ready: ", isSpeakerEntity, ", request ", requestType.name(), " data");
        mModel.requestContentData(requestType, mContentDataCallback);
        mModel.requestBannerData(requestType, mBannerDataCallback);
        mModel.requestQuickNavigationData(requestType, mQuickDataCallback);
        // All six flags are reset so that only this load's results count. mIsLocalUpdated is not
        // reset here, so the combined local refresh runs only if it has not run before.
        mIsLoadDataError = false;
        mNetworkDataStatus.put(MESSAGE_BANNER, false);
        mNetworkDataStatus.put(MESSAGE_CONTENT, false);
        mNetworkDataStatus.put(MESSAGE_QUICK_NAVIGATION, false);
        mLocalDataStatus.put(MESSAGE_BANNER, false);
        mLocalDataStatus.put(MESSAGE_CONTENT, false);
        mLocalDataStatus.put(MESSAGE_QUICK_NAVIGATION, false);
    }
}
