/*
 * Loads the audio and children pages' content and banner data from a local JSON cache file, from
 * the server, or from both, and writes each successful server result back to its cache file.
 * onCreateModel must run first, because it fills the four cache paths that the request methods
 * choose from by column id. Cache reads run as runnables on ThreadPoolUtilsForContent and report
 * through onLocalSuccess or onLocalFail. Server replies arrive through onRequestSuccess or
 * onRequestFail, and a successful reply is serialised with fastjson and written on the same pool.
 * With BOTH, the local path and the network path start together, so the callback may hear from
 * either one first.
 */
package com.huawei.smarthome.content.speaker.mvvm.model.main;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.huawei.smarthome.content.speaker.bean.AudioAndChildBean;
import com.huawei.smarthome.content.speaker.bean.BannerBean;
import com.huawei.smarthome.content.speaker.mvvm.contract.main.IAudioAndChildContract;
import com.huawei.smarthome.content.speaker.mvvm.enums.RequestType;
import com.huawei.smarthome.content.speaker.mvvm.model.HomeModel;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.file.FileManager;
import com.huawei.smarthome.content.speaker.utils.file.FilePath;
import com.huawei.smarthome.content.speaker.utils.thread.ThreadPoolUtilsForContent;
import java.util.Objects;

/**
 * 音频、儿童具体页面逻辑类
 */
public class AudioAndChildModelImpl implements IAudioAndChildContract.IAudioAndChildModel {
    public static final String TAG = "AudioAndChildModelImpl";

    /**
     * 音频页面内容文件缓存路径
     */
    public String mAudioDataPath;

    /**
     * 儿童页面内容文件缓存路径
     */
    public String mChildDataPath;

    /**
     * 音频页面banner文件缓存路径
     */
    public String mAudioBannerDataPath;

    /**
     * 儿童页面banner文件缓存路径
     */
    public String mChildBannerDataPath;

    /**
     * 内容读取文件runnable
     */
    public Runnable mContentDataRunnable;

    /**
     * banner读取文件runnable
     */
    public Runnable mBannerDataRunnable;

    /**
     * Only the runnable from the latest local read of each kind is kept, so earlier reads that are
     * still queued, pending file saves and server requests are not cancelled here.
     */
    @Override
    public void cancelTasks() {
        Log.info(TAG, "cancelTasks");

        // 取消内容文件读取等任务
        if (mContentDataRunnable != null) {
            ThreadPoolUtilsForContent.cancel(mContentDataRunnable);
        }

        // 取消banner文件读取等任务
        if (mBannerDataRunnable != null) {
            ThreadPoolUtilsForContent.cancel(mBannerDataRunnable);
        }
    }

    /**
     * Must run before either request method, because until then all four paths are null and the
     * request methods have no cache file to read or write.
     */
    @Override
    public void onCreateModel() {
        Log.info(TAG, "onCreateModel");
        FilePath filePath = FilePath.getInstance();

        // 音频页面内容文件缓存路径
        mAudioDataPath = filePath.getCacheFilePath("/appData/main_audio_data.json");

        // 儿童页面内容文件缓存路径
        mChildDataPath = filePath.getCacheFilePath("/appData/main_child_data.json");

        // 音频页面banner文件缓存路径
        mAudioBannerDataPath = filePath.getCacheFilePath("/appData/main_audio_banner_data.json");

        // 儿童页面banner文件缓存路径
        mChildBannerDataPath = filePath.getCacheFilePath("/appData/main_child_banner_data.json");
    }

    /**
     * Column id 301004 selects the audio banner cache and 301005 selects the children banner
     * cache. Any other id leaves the path empty, which readFile and asyncSaveFile reject, so the
     * local read ends in onLocalFail and a fetched banner is not saved. The server request is
     * still sent with that id.
     */
    @Override
    public void requestBannerData(String columnId, RequestType type,
        IAudioAndChildContract.Callback<BannerBean, Exception> callback) {
        Log.info(TAG, "requestBannerData");
        // A null callback ends the call before any read or request starts, so the caller gets no
        // signal at all.
        if (callback == null) {
            Log.info(TAG, "callback is null");
            return;
        }

        // 本地缓存文件路径
        String path = "";

        // 应对ColumnId获取不同的banner数据缓存路径
        if (Objects.equals(columnId, "301004")) {
            path = mAudioBannerDataPath;
        } else if (Objects.equals(columnId, "301005")) {
            path = mChildBannerDataPath;
        }

        if (type == RequestType.BOTH || type == RequestType.LOCAL) {
            // 异步读取文件缓存
            final String finalPath = path;
            // The lambda needs an effectively final copy of the path. The runnable is stored so
            // that cancelTasks can cancel it, and it replaces any earlier stored one.
            mBannerDataRunnable = () -> readBannerCache(finalPath, callback);
            ThreadPoolUtilsForContent.execute(mBannerDataRunnable);
        }

        // This branch is independent of the local one, so a NETWORK-only call skips the cache read
        // but still saves the result.
        if (type == RequestType.BOTH || type == RequestType.NETWORK) {
            final String finalPath = path;
            // 向服务端请求banner数据
            HomeModel.getBannerData(columnId, new HomeModel.Callback<BannerBean>() {
                @Override
                public void onFail(Exception e) {
                    callback.onRequestFail(e);
                }

                @Override
                public void onSuccess(BannerBean data) {
                    // The caller is notified before the save is queued, so the cache file may
                    // still hold older data when onRequestSuccess returns.
                    callback.onRequestSuccess(data);

                    // 保存本地文件缓存
                    asyncSaveFile(finalPath, data);
                }
            });
        }
    }

    /**
     * Follows the same flow as requestBannerData but for content data: column id 3 maps to the
     * audio cache and 4 maps to the children cache, and any other id gets no cache file.
     */
    @Override
    public void requestContentData(String columnId, RequestType type,
        IAudioAndChildContract.Callback<AudioAndChildBean, Exception> callback) {
        if (callback == null) {
            Log.info(TAG, "callback is null");
            return;
        }
        Log.info(TAG, "requestContentData");

        // 本地缓存文件路径
        String path = "";

        // 应对ColumnId获取不同的内容缓存路径
        if (Objects.equals(columnId, "3")) {
            path = mAudioDataPath;
        } else if (Objects.equals(columnId, "4")) {
            path = mChildDataPath;
        }

        if (type == RequestType.BOTH || type == RequestType.LOCAL) {
            final String finalPath = path;

            // 异步读取文件缓存
            mContentDataRunnable = () -> readContentCache(finalPath, callback);
            ThreadPoolUtilsForContent.execute(mContentDataRunnable);
        }
        if (type == RequestType.BOTH || type == RequestType.NETWORK) {
            final String finalPath = path;

            // 向服务端请求内容数据
            HomeModel.getAudioAndChildData(columnId, new HomeModel.Callback<AudioAndChildBean>() {
                @Override
                public void onFail(Exception e) {
                    callback.onRequestFail(e);
                }

                @Override
                public void onSuccess(AudioAndChildBean data) {
                    callback.onRequestSuccess(data);

                    // 保存本地文件缓存
                    asyncSaveFile(finalPath, data);
                }
            });
        }
    }

    /**
     * 异步保存文件
     *
     * @param path 保存位置
     * @param obj 内容
     */
    private void asyncSaveFile(String path, Object obj) {
        // An empty path or a null object is logged and dropped. Otherwise both the serialisation
        // and the write run on the pool, so the caller's thread does no JSON or file work, and
        // only a log line reports whether the write succeeded.
        if (ObjectUtils.isEmpty(path)) {
            Log.warn(TAG, "path is empty");
            return;
        }
        if (obj == null) {
            Log.warn(TAG, "object is null");
            return;
        }
        ThreadPoolUtilsForContent.execute(() -> {
            String jsonString = JSON.toJSONString(obj);
            boolean isWriteSuccess = FileManager.isWriteDataToFileSuccess(path, jsonString);

            Log.info(TAG, "write file: ", FileManager.getFileName(path), ", result: ", isWriteSuccess);
        });
    }

    /**
     * 读取banner等资源文件
     *
     * @param path 路径
     * @param callback 读取回调
     */
    private void readBannerCache(String path, IAudioAndChildContract.Callback<BannerBean, Exception> callback) {
        // Runs on a pool thread, so both callbacks fire away from the caller's thread. A null
        // result from readFile, whether from no path or from bad JSON, becomes an onLocalFail with
        // its own message.
        try {
            // 读取banner数据
            BannerBean bannerBean = readFile(path, BannerBean.class);
            if (bannerBean != null) {
                callback.onLocalSuccess(bannerBean);
            } else {
                callback.onLocalFail(new Exception("local banner data is null"));
            }
        } catch (JSONException e) {
            callback.onLocalFail(e);
        }
    }

    /**
     * 读取内容资源文件
     *
     * @param path 路径
     * @param callback 读取回调
     */
    private void readContentCache(String path, IAudioAndChildContract.Callback<AudioAndChildBean, Exception> callback) {
        // Works like readBannerCache: a null result from readFile is reported as onLocalFail, and
        // a parsed bean goes to onLocalSuccess on the pool thread.
        try {
            // 读取内容数据
            AudioAndChildBean audioAndChildBean = readFile(path, AudioAndChildBean.class);
            if (audioAndChildBean != null) {
                callback.onLocalSuccess(audioAndChildBean);
            } else {
                callback.onLocalFail(new Exception("local audioAndChildBean data is null"));
            }
        } catch (JSONException e) {
            callback.onLocalFail(e);
        }
    }

    /**
     * 读取本地缓存文件
     *
     * @param path 路径
     * @return 解析后的数据
     */
    private <T> T readFile(String path, Class<T> tClass) {
        // Returns null for an empty path or a null class. Fastjson parse errors and
        // NumberFormatException are logged and also give null, so callers only need a null check.
        // Example: if the cache file holds text that is not valid JSON, the error is logged, null
        // is returned, and the caller reports that the local data is null.
        if (ObjectUtils.isEmpty(path)) {
            Log.warn(TAG, "path is empty");
            return null;
        }
        if (tClass == null) {
            Log.warn(TAG, "class type is null");
            return null;
        }

        // 读取文件
        String dataFromFile = FileManager.readDataFromFile(path);
        // The value stays null when parsing throws, and that is how a bad file turns into a plain
        // null result.
        T data = null;
        try {
            // 内容数据转换
            data = JSON.parseObject(dataFromFile, tClass);
            Log.info(TAG, "read file: ", FileManager.getFileName(path));
        } catch (com.alibaba.fastjson.JSONException | NumberFormatException e) {
            Log.error(TAG, "read file transform to json error");
        }
        return data;
    }
}
