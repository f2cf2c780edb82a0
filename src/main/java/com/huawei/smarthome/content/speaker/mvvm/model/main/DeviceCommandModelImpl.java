/*
 * Loads device command data from a JSON cache file, from the server, or from both, and writes each
 * successful server reply back to that file. onCreateModel creates the handler, the executor and
 * the cache path, so it must run before the other methods. Cache reads and saves run on the
 * executor. Server replies come through HomeModel.getDeviceCommandData and reach the callback as
 * onRequestSuccess or onRequestFail.
 */
package com.huawei.smarthome.content.speaker.mvvm.model.main;

import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.huawei.smarthome.content.speaker.bean.DeviceCommandBean;
import com.huawei.smarthome.content.speaker.mvvm.contract.main.DeviceCommandContract;
import com.huawei.smarthome.content.speaker.mvvm.model.HomeModel;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.file.FileManager;
import com.huawei.smarthome.content.speaker.utils.file.FilePath;
import com.huawei.smarthome.content.speaker.utils.thread.ThreadPoolFactory;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * 我的 设备控制命令页面
 */
public class DeviceCommandModelImpl implements DeviceCommandContract.DeviceCommandModel {
    public static final String TAG = "DeviceCommandModelImpl";

    /**
     * The single cache file for both reading and saving, set in onCreateModel.
     */
    public String mDeviceCommandDataPath;

    /**
     * Bound to the Looper of the thread that calls onCreateModel, and cleared by cancelTasks.
     */
    public Handler mUiHandler;

    /**
     * Runs both the cache read and the save, so neither one blocks the caller's thread.
     */
    public ThreadPoolExecutor mThreadPoolExecutor;

    /**
     * Needs onCreateModel to have run first, since mUiHandler is null before that. Only handler
     * work is cleared, not executor jobs or the server request.
     */
    @Override
    public void cancelTasks() {
        Log.info(TAG, "cancelTasks");
        mUiHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The no-argument Handler constructor needs a Looper on the calling thread, such as the main
     * thread.
     */
    @Override
    public void onCreateModel() {
        Log.info(TAG, "onCreateModel");
        mUiHandler = new Handler();
        mThreadPoolExecutor = new ThreadPoolFactory.Builder().build().createThreadPool();
        FilePath filePath = FilePath.getInstance();
        mDeviceCommandDataPath = filePath.getCacheFilePath("/appData/device_command_data.json");
    }

    /**
     * A null callback returns at once. With BOTH, the cache read and the server request run side
     * by side, so onLocal and onRequest results can arrive in either order.
     */
    @Override
    public void requestContentData(DeviceCommandContract.RequestType type,
                                   final DeviceCommandContract.Callback<DeviceCommandBean, Exception> callback) {
        if (callback == null) {
            Log.warn(TAG, "request banner data callback is null");
            return;
        }
        if (type == DeviceCommandContract.RequestType.BOTH || type == DeviceCommandContract.RequestType.LOCAL) {
            Log.info(TAG, "request local banner data");
            mThreadPoolExecutor.execute(() -> {
                // 读取banner数据
                DeviceCommandBean bannerBean = readFile(mDeviceCommandDataPath, DeviceCommandBean.class);
                // A null result from readFile, from no path or bad JSON, becomes onLocalFail.
                if (bannerBean != null) {
                    callback.onLocalSuccess(bannerBean);
                } else {
                    callback.onLocalFail(new Exception("banner data is null"));
                }
            });
        }
        if (type == DeviceCommandContract.RequestType.BOTH || type == DeviceCommandContract.RequestType.NETWORK) {
            Log.info(TAG, "request network banner data");
            // 向服务端请求banner数据
            HomeModel.getDeviceCommandData(new HomeModel.Callback<DeviceCommandBean>() {
                @Override
                public void onFail(Exception e) {
                    callback.onRequestFail(e);
                }

                @Override
                public void onSuccess(DeviceCommandBean data) {
                    // The caller is notified first and the file save is queued after, so the cache
                    // lags behind the reply for a moment.
                    callback.onRequestSuccess(data);
                    // 保存本地文件缓存
                    asyncSaveFile(mDeviceCommandDataPath, data);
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
        // An empty path or a null object is logged and skipped. Otherwise serialisation and the
        // write happen on mThreadPoolExecutor, and the result is only logged.
        if (ObjectUtils.isEmpty(path)) {
            Log.warn(TAG, "path is empty");
            return;
        }
        if (obj == null) {
            Log.warn(TAG, "object is null");
            return;
        }
        mThreadPoolExecutor.execute(() -> {
            String jsonString = JSON.toJSONString(obj);

            boolean writeSuccess = FileManager.isWriteDataToFileSuccess(path, jsonString);

            Log.info(TAG, "write file: ", FileManager.getFileName(path), ", result: ", writeSuccess);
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
        // Returns null for an empty path or a null class. Parse errors are logged and also give
        // null.
        if (ObjectUtils.isEmpty(path)) {
            Log.warn(TAG, "path is empty");
            return null;
        }
        if (clazz == null) {
            Log.warn(TAG, "readFile clazz type is null");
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
