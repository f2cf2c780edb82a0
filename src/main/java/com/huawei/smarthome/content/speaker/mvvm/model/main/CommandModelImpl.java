/*
 * Supplies the command page with two banner lists and skill content. Each banner method reads its
 * own JSON cache file on an executor made in onCreateModel and, separately, asks the server with a
 * fixed column id, saving each successful reply back to that file. Content first tries
 * recommendation data from HomeModel on the calling thread, and it reaches the server only when
 * that data is absent. onCreateModel must run before any other method, because it creates the
 * handler, the executor and the two cache paths they use.
 */
package com.huawei.smarthome.content.speaker.mvvm.model.main;

import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.huawei.smarthome.content.speaker.bean.BannerBean;
import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.bean.RecommendBean;
import com.huawei.smarthome.content.speaker.mvvm.contract.main.CommandContract;
import com.huawei.smarthome.content.speaker.mvvm.contract.main.ISkillContract;
import com.huawei.smarthome.content.speaker.mvvm.enums.RequestType;
import com.huawei.smarthome.content.speaker.mvvm.model.HomeModel;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.file.FileManager;
import com.huawei.smarthome.content.speaker.utils.file.FilePath;
import com.huawei.smarthome.content.speaker.utils.thread.ThreadPoolFactory;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * 命令页面具体页面逻辑类
 */
public class CommandModelImpl implements CommandContract.CommandModel {
    public static final String TAG = "CommandModelImpl";

    /**
     * 列表id
     */
    public static final String COMMAND_COLUMN_ID = "301001";

    /**
     * 第二条
     */
    public static final String COMMAND_COLUMN_ID_SMALL = "301002";

    /**
     * 本地缓存文件路径
     */
    public String mCommandBannerDataPath;

    /**
     * Cache file for the list fetched with COMMAND_COLUMN_ID_SMALL. It is set in onCreateModel and
     * is separate from mCommandBannerDataPath, so the two lists never overwrite each other.
     */
    public String mCommandBannerSmallDataPath;

    /**
     * Created in onCreateModel on the calling thread's Looper. cancelTasks clears its pending
     * callbacks and messages.
     */
    public Handler mUiHandler;

    /**
     * Built in onCreateModel and shared by the cache reads and saves of both banner lists.
     */
    public ThreadPoolExecutor mThreadPoolExecutor;

    /**
     * Needs onCreateModel to have run, since mUiHandler is null before that. It clears only queued
     * handler work and leaves executor jobs and server requests running.
     */
    @Override
    public void cancelTasks() {
        Log.info(TAG, "cancelTasks");
        mUiHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The no-argument android.os.Handler constructor binds to the current thread's Looper, so this
     * method must be called on a thread that has one, such as the main thread.
     */
    @Override
    public void onCreateModel() {
        Log.info(TAG, "onCreateModel");
        mUiHandler = new Handler();
        mThreadPoolExecutor = new ThreadPoolFactory.Builder().build().createThreadPool();
        FilePath filePath = FilePath.getInstance();
        mCommandBannerDataPath = filePath.getCacheFilePath("/appData/command_banner_data.json");
        mCommandBannerSmallDataPath = filePath.getCacheFilePath("/appData/command_banner_small_data.json");
    }

    /**
     * LOCAL reads mCommandBannerDataPath on the executor. NETWORK fetches COMMAND_COLUMN_ID and
     * saves a successful reply to that same file. BOTH does both, with no set order between the
     * two callbacks. A null callback returns at once.
     */
    @Override
    public void requestBannerData(RequestType requestType,
                                  final CommandContract.Callback<BannerBean, Exception> callback) {
        if (callback == null) {
            Log.warn(TAG, "request banner data callback is null");
            return;
        }
        if (requestType == RequestType.BOTH || requestType == RequestType.LOCAL) {
            Log.info(TAG, "request local banner data");
            mThreadPoolExecutor.execute(() -> {
                // 读取banner数据
                BannerBean bannerBean = readFile(mCommandBannerDataPath, BannerBean.class);
                // A missing path and a parse failure both arrive as the same generic exception, so
                // the caller cannot tell them apart.
                if (bannerBean != null) {
                    callback.onLocalSuccess(bannerBean);
                } else {
                    callback.onLocalFail(new Exception("banner data is null"));
                }
            });
        }
        if (requestType == RequestType.BOTH || requestType == RequestType.NETWORK) {
            Log.info(TAG, "request network banner data");

            // 向服务端请求banner数据
            HomeModel.getBannerData(CommandModelImpl.COMMAND_COLUMN_ID, new HomeModel.Callback<BannerBean>() {
                @Override
                public void onFail(Exception e) {
                    callback.onRequestFail(e);
                }

                @Override
                public void onSuccess(BannerBean data) {
                    // The caller is notified before the save is queued, so a local read started
                    // right after this may still see the older file.
                    callback.onRequestSuccess(data);
                    // 保存本地文件缓存
                    asyncSaveFile(mCommandBannerDataPath, data);
                }
            });
        }
    }

    /**
     * Same as requestBannerData but bound to COMMAND_COLUMN_ID_SMALL and
     * mCommandBannerSmallDataPath, so the two lists keep separate caches and separate server
     * requests.
     */
    @Override
    public void requestBannerSmallData(RequestType requestType,
                                       final CommandContract.Callback<BannerBean, Exception> callback) {
        if (callback == null) {
            Log.warn(TAG, "request banner data callback is null");
            return;
        }
        if (requestType == RequestType.BOTH || requestType == RequestType.LOCAL) {
            Log.info(TAG, "request local banner data");
            mThreadPoolExecutor.execute(() -> {
                // 读取banner数据
                BannerBean bannerBean = readFile(mCommandBannerSmallDataPath, BannerBean.class);
                if (bannerBean != null) {
                    callback.onLocalSuccess(bannerBean);
                } else {
                    callback.onLocalFail(new Exception("banner data is null"));
                }
            });
        }
        if (requestType == RequestType.BOTH || requestType == RequestType.NETWORK) {
            Log.info(TAG, "request network banner data");

            // 向服务端请求banner数据
            HomeModel.getBannerData(CommandModelImpl.COMMAND_COLUMN_ID_SMALL, new HomeModel.Callback<BannerBean>() {
                @Override
                public void onFail(Exception e) {
                    callback.onRequestFail(e);
                }

                @Override
                public void onSuccess(BannerBean data) {
                    callback.onRequestSuccess(data);
                    // 保存本地文件缓存
                    asyncSaveFile(mCommandBannerSmallDataPath, data);
                }
            });
        }
    }


    /**
     * Unlike the banner methods, this one accepts a null callback: the local step then counts as
     * not handled, and the null checks drop the server reply. requestDataType affects only the
     * server request.
     */
    @Override
    public void requestContentData(ISkillContract.RequestDataType requestDataType, RequestType type,
                                   ISkillContract.Callback<IDataBean, Exception> callback) {
        Log.info(TAG, "requestContentData");
        if (type == RequestType.BOTH || type == RequestType.LOCAL) {
            // Recommendation data ends the call. For example, type BOTH with recommendation data
            // present gives one onLocalSuccess and no server request, while with no recommendation
            // data the call falls through to getSkillData.
            boolean skillRecommend = getRecommendBeans(callback);
            if (skillRecommend) {
                // 本方法处理后，下面的不会调用
                return;
            }
        }

        if (type == RequestType.BOTH || type == RequestType.NETWORK) {
            Log.info(TAG, "requestContentData network into");
            // 向服务端请求内容数据
            HomeModel.getSkillData(requestDataType, new HomeModel.Callback<IDataBean>() {
                @Override
                public void onFail(Exception e) {
                    if (callback != null) {
                        callback.onRequestFail(e);
                    }
                }

                @Override
                public void onSuccess(IDataBean data) {
                    if (callback != null) {
                        callback.onRequestSuccess(data);
                    }
                }
            });
        } else {
            // Reached for LOCAL when no recommendation data was found, and in that case the
            // callback receives nothing.
            Log.info(TAG, "requestContentData other");
        }
    }

    /**
     * 获取来源是本地的推荐命令数据
     *
     * @param callback 返回接口
     * @return 是否离线推荐数据
     */
    private boolean getRecommendBeans(ISkillContract.Callback<IDataBean, Exception> callback) {
        // Reads synchronously on the caller's thread. It returns true only when both the data and
        // the callback are non-null, so a true result always means the callback was notified.
        RecommendBean iDataBean = HomeModel.getRecommendData();
        if (iDataBean != null && callback != null) {
            callback.onLocalSuccess(iDataBean);
            return true;
        }
        return false;
    }

    /**
     * 异步保存文件
     *
     * @param path 保存位置
     * @param obj 内容
     */
    private void asyncSaveFile(String path, Object obj) {
        // Skips an empty path or a null object with a warning. Otherwise the JSON conversion and
        // the file write run on mThreadPoolExecutor, and the result is only logged.
        if (ObjectUtils.isEmpty(path)) {
            Log.warn(TAG, "asyncSaveFile path is empty");
            return;
        }
        if (obj == null) {
            Log.warn(TAG, "asyncSaveFile object is null");
            return;
        }
        mThreadPoolExecutor.execute(() -> {
            String jsonString = JSON.toJSONString(obj);

            boolean writeSuccess = FileManager.isWriteDataToFileSuccess(path, jsonString);

            Log.info(TAG, "asyncSaveFile write file: ", FileManager.getFileName(path), ", result: ", writeSuccess);
        });
    }

    /**
     * 读取本地缓存文件
     *
     * @param path 路径
     * @return 解析后的数据
     */
    @SuppressWarnings({"all"})
    private <T> T readFile(String path, Class<T> clazz) {
        // An empty path or a null class returns null. Fastjson errors and NumberFormatException
        // from parsing are logged and also give null, so the banner callers need only a null
        // check.
        if (ObjectUtils.isEmpty(path)) {
            Log.warn(TAG, "path is empty");
            return null;
        }
        if (clazz == null) {
            Log.warn(TAG, "readFile class type is null");
            return null;
        }

        // 读取文件
        String dataFromFile = FileManager.readDataFromFile(path);

        T data = null;
        try {
            // json转换成实体类
            data = JSON.parseObject(dataFromFile, clazz);
            Log.info(TAG, "read file: ", FileManager.getFileName(path));
        } catch (com.alibaba.fastjson.JSONException | NumberFormatException e) {
            Log.error(TAG, "read file transform to json error");
        }
        return data;
    }
}
