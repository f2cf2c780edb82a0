/*
 * Loads the music page's three data sets (banner, content feed and quick navigation) from a JSON
 * cache file, from HomeModel over the network, or both, and reports each through one
 * IMusicContract callback. onCreateModel must run before any request, because it creates the
 * Handler and resolves the three cache paths that the request methods read and write. Cache reads
 * run in tasks handed to ThreadPoolUtilsForContent and end in onLocalSuccess or onLocalFail. A
 * network success goes to onRequestSuccess and is then written back to the same cache file by
 * asyncSaveFile, so the next local read returns the latest network result.
 */
package com.huawei.smarthome.content.speaker.mvvm.model.main;

import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.huawei.smarthome.content.speaker.bean.AudioAndChildBean;
import com.huawei.smarthome.content.speaker.bean.BannerBean;
import com.huawei.smarthome.content.speaker.bean.IotHomeMusicData;
import com.huawei.smarthome.content.speaker.callback.ICallback;
import com.huawei.smarthome.content.speaker.mvvm.contract.main.IMusicContract;
import com.huawei.smarthome.content.speaker.mvvm.enums.RequestType;
import com.huawei.smarthome.content.speaker.mvvm.model.HomeModel;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.file.FileManager;
import com.huawei.smarthome.content.speaker.utils.file.FilePath;
import com.huawei.smarthome.content.speaker.utils.thread.ThreadPoolUtilsForContent;

public class MusicModelImpl implements IMusicContract.IMusicModel {
    public static final String TAG = "MusicModelImpl";

    /**
     * Page type passed to HomeModel.getAudioAndChildData by requestQuickNavigationData.
     */
    public static final String MUSIC_PAGE_TYPE = "2";

    /**
     * 音乐界面数据本地文件路径.
     */
    public String mMusicContentDataPath;

    /**
     * Cache file for banner data; like the other two paths it stays null until onCreateModel sets
     * it.
     */
    public String mMusicBannerDataPath;

    public String mMusicQuickNavigationDataPath;

    /**
     * Built in onCreateModel with the no-argument constructor, so it is bound to the Looper of the
     * thread that called onCreateModel; cancelTasks clears its queue.
     */
    public Handler mUiHandler;

    /**
     * Needs onCreateModel to have run first, since mUiHandler is assigned only there. Passing null
     * removes every pending callback and message on the handler; tasks already given to
     * ThreadPoolUtilsForContent and network requests are not touched here.
     */
    @Override
    public void cancelTasks() {
        Log.info(TAG, "cancelTasks");
        mUiHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onCreateModel() {
        Log.info(TAG, "onCreateModel");
        mUiHandler = new Handler();
        // All three caches sit in the same appData folder under the cache path, one JSON file per
        // data set.
        mMusicContentDataPath = FilePath.getInstance().getCacheFilePath("/appData/"
            + "main_music_data.json");
        mMusicBannerDataPath = FilePath.getInstance().getCacheFilePath("/appData/"
            + "main_music_banner_data.json");
        mMusicQuickNavigationDataPath = FilePath.getInstance().getCacheFilePath("/appData/"
            + "main_music_quick_navigation_data.json");
    }

    @Override
    public void requestBannerData(RequestType requestType, IMusicContract.Callback<BannerBean, Exception> callback) {
        if (callback == null) {
            Log.warn(TAG, "request banner data callback is null");
            return;
        }
        // BOTH starts the local read and the network request together, and nothing here orders
        // their results, so the caller must accept onLocalSuccess and onRequestSuccess in either
        // order.
        if (requestType == RequestType.BOTH || requestType == RequestType.LOCAL) {
            Log.info(TAG, "request local banner data");
            ThreadPoolUtilsForContent.execute(() -> {
                // readFile gives null when the path is empty or the text does not parse, and that
                // null becomes onLocalFail rather than an exception.
                BannerBean bannerBean = readFile(mMusicBannerDataPath, BannerBean.class);
                if (bannerBean != null) {
                    callback.onLocalSuccess(bannerBean);
                } else {
                    callback.onLocalFail(new Exception("local banner data is null"));
                }
            });
        }
        if (requestType == RequestType.BOTH || requestType == RequestType.NETWORK) {
            Log.info(TAG, "request network banner data");
            HomeModel.getBannerData("301003", new HomeModel.Callback<BannerBean>() {
                @Override
                public void onSuccess(BannerBean bean) {
                    // The caller is told first and the cache is written afterwards; a null bean
                    // still reaches onRequestSuccess, but asyncSaveFile skips it and the old cache
                    // file stays.
                    callback.onRequestSuccess(bean);
                    asyncSaveFile(mMusicBannerDataPath, bean);
                }

                @Override
                public void onFail(Exception exception) {
                    callback.onRequestFail(exception);
                }
            });
        }
    }

    @Override
    public void requestContentData(RequestType requestType,
        IMusicContract.Callback<IotHomeMusicData, Exception> callback) {
        if (callback == null) {
            Log.warn(TAG, "request content data callback is null");
            return;
        }
        if (requestType == RequestType.BOTH || requestType == RequestType.LOCAL) {
            Log.info(TAG, "request local content data");
            ThreadPoolUtilsForContent.execute(() -> {
                IotHomeMusicData contentBeans = readFile(mMusicContentDataPath, IotHomeMusicData.class);
                if (contentBeans != null) {
                    callback.onLocalSuccess(contentBeans);
                } else {
                    callback.onLocalFail(new Exception("local content data is null"));
                }
            });
        }
        if (requestType == RequestType.BOTH || requestType == RequestType.NETWORK) {
            Log.info(TAG, "request network content data");
            // Unlike banner and quick navigation, a null network result is dropped here: neither
            // onRequestSuccess nor onRequestFail is called and the cache is left unchanged.
            ICallback<IotHomeMusicData> networkSuccessCallback = mobileCards -> {
                if (mobileCards == null) {
                    return;
                }
                callback.onRequestSuccess(mobileCards);
                asyncSaveFile(mMusicContentDataPath, mobileCards);
            };
            HomeModel.getIotMusicData(new HomeModel.Callback<IotHomeMusicData>() {
                @Override
                public void onSuccess(IotHomeMusicData iotHomeMusicData) {
                    // 信息流数据请求成功后返回至控制层
                    networkSuccessCallback.callback(iotHomeMusicData);
                }

                @Override
                public void onFail(Exception e) {
                    callback.onRequestFail(e);
                }
            });
        }
    }

    @Override
    public void requestQuickNavigationData(RequestType requestType,
        IMusicContract.Callback<AudioAndChildBean, Exception> callback) {
        if (callback == null) {
            Log.warn(TAG, "request quick navigation data callback is null");
            return;
        }
        if (requestType == RequestType.BOTH || requestType == RequestType.LOCAL) {
            Log.info(TAG, "request local quick navigation data");
            ThreadPoolUtilsForContent.execute(() -> {
                AudioAndChildBean contentBeans =
                    readFile(mMusicQuickNavigationDataPath, AudioAndChildBean.class);
                if (contentBeans != null) {
                    callback.onLocalSuccess(contentBeans);
                } else {
                    callback.onLocalFail(new Exception("local quick navigation is null"));
                }
            });
        }
        if (requestType == RequestType.BOTH || requestType == RequestType.NETWORK) {
            Log.info(TAG, "request network quick navigation data");
            // Same flow as banner data: success goes to the caller, then overwrites the
            // quick-navigation cache.
            HomeModel.getAudioAndChildData(MUSIC_PAGE_TYPE, new HomeModel.Callback<AudioAndChildBean>() {
                @Override
                public void onSuccess(AudioAndChildBean bean) {
                    callback.onRequestSuccess(bean);
                    asyncSaveFile(mMusicQuickNavigationDataPath, bean);
                }

                @Override
                public void onFail(Exception exception) {
                    callback.onRequestFail(exception);
                }
            });
        }
    }

    /**
     * An empty path or null object returns before any task is queued. Otherwise fastjson
     * serialises the object on a pool task and the text replaces the cache file; the write result
     * is only logged, so callers never learn whether caching worked.
     */
    private void asyncSaveFile(String filePath, Object object) {
        if (ObjectUtils.isEmpty(filePath)) {
            Log.warn(TAG, "asyncSaveFile path is empty");
            return;
        }
        if (object == null) {
            Log.warn(TAG, "asyncSaveFile object is null");
            return;
        }
        ThreadPoolUtilsForContent.execute(() -> {
            boolean isWriteSuccess = FileManager.isWriteDataToFileSuccess(filePath, JSON.toJSONString(object));
            Log.info(TAG, new Object[] {"write file: ", FileManager.getFileName(filePath), ", result: ",
                isWriteSuccess});
        });
    }

    /**
     * Reads and parses synchronously on the calling thread, which is why every shown caller runs
     * it inside a pool task. JSONException and NumberFormatException from parsing are logged and
     * turned into null; other exceptions propagate to the task.
     */
    private <T> T readFile(String filePath, Class<T> clazz) {
        if (ObjectUtils.isEmpty(filePath)) {
            Log.warn(TAG, "readFile path is empty");
            return null;
        }
        if (clazz == null) {
            Log.warn(TAG, "class type is null");
            return null;
        }
        String data = FileManager.readDataFromFile(filePath);
        try {
            T result = JSON.parseObject(data, clazz);
            Log.info(TAG, new Object[]{"read file: ", FileManager.getFileName(filePath)});
            return result;
        } catch (JSONException | NumberFormatException e) {
            Log.error(TAG, "read file to json error");
        }
        return null;
    }
}
