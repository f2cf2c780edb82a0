/*
 * Loads the skill page's banner and its three content lists (recommend, recent and hot) from a
 * JSON cache file, from HomeModel over the network, or both, and reports them through an
 * ISkillContract callback. onCreateModel resolves the four cache paths and must run before any
 * request. A local content read that finds no usable cache falls back to HomeModel's matching
 * getter. A network success is forwarded to the caller and then written to the matching cache
 * file. The three content read tasks are kept in fields so that cancelTasks can withdraw them from
 * ThreadPoolUtilsForContent.
 */
package com.huawei.smarthome.content.speaker.mvvm.model.main;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.huawei.smarthome.content.speaker.bean.BannerBean;
import com.huawei.smarthome.content.speaker.bean.HotBean;
import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.bean.RecentBean;
import com.huawei.smarthome.content.speaker.bean.RecommendBean;
import com.huawei.smarthome.content.speaker.mvvm.contract.main.ISkillContract;
import com.huawei.smarthome.content.speaker.mvvm.enums.RequestType;
import com.huawei.smarthome.content.speaker.mvvm.model.HomeModel;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.file.FileManager;
import com.huawei.smarthome.content.speaker.utils.file.FilePath;
import com.huawei.smarthome.content.speaker.utils.thread.ThreadPoolUtilsForContent;

public class SkillModelImpl implements ISkillContract.ISkillModel {
    public static final String TAG = "SkillModelImpl";

    /**
     * Latest hot-list read task. Each new local request replaces it, so cancelTasks can only reach
     * the most recent one; the recommend and recent fields follow the same rule.
     */
    public Runnable mHotRunnable;

    public Runnable mRecommendRunnable;

    public Runnable mRecentRunnable;

    /**
     * 热门技能文件路径.
     */
    public String mSkillHotDataPath;

    /**
     * 智能设备技能界面推荐技能数据本地文件路径.
     */
    public String mSkillRecommendDataPath;

    /**
     * 智能设备技能界面最近享用技能数据本地文件路径.
     */
    public String mSkillRecentDataPath;

    /**
     * 智能设备技能界面banner数据缓存文件路径.
     */
    public String mSkillBannerDataPath;

    /**
     * Only the three content read tasks are cancelled; banner reads, cache writes and network
     * requests are not tracked. A field that is still null because no request of that kind was
     * made is skipped.
     */
    @Override
    public void cancelTasks() {
        Log.info(TAG, "cancelTasks");
        if (mRecommendRunnable != null) {
            ThreadPoolUtilsForContent.cancel(mRecommendRunnable);
        }
        if (mRecentRunnable != null) {
            ThreadPoolUtilsForContent.cancel(mRecentRunnable);
        }
        if (mHotRunnable != null) {
            ThreadPoolUtilsForContent.cancel(mHotRunnable);
        }
    }

    @Override
    public void onCreateModel() {
        Log.info(TAG, "onCreateModel");
        // Each RequestDataType (RECENT, RECOMMEND, HOT) reads and writes its own file.
        mSkillRecentDataPath = FilePath.getInstance().getCacheFilePath("/appData/skill_recent_data.json");
        mSkillRecommendDataPath = FilePath.getInstance().getCacheFilePath("/appData/skill_recommend_data.json");
        mSkillHotDataPath = FilePath.getInstance().getCacheFilePath("/appData/skill_hot_data.json");
        mSkillBannerDataPath = FilePath.getInstance().getCacheFilePath("/appData/skill_banner_data.json");
    }

    @Override
    public void requestBannerData(RequestType requestType, ISkillContract.Callback<BannerBean, Exception> callback) {
        // Unlike the music model, a null callback does not stop the request: the cache is still
        // read and a network success is still cached, and only the notifications are skipped.
        if (requestType == RequestType.BOTH || requestType == RequestType.LOCAL) {
            Log.info(TAG, "request local banner data");
            ThreadPoolUtilsForContent.execute(() -> {
                BannerBean bannerBean = readFile(mSkillBannerDataPath, BannerBean.class);
                // Checked after the read, so the file is read even when no one will be told.
                if (callback == null) {
                    return;
                }
                if (bannerBean != null) {
                    callback.onLocalSuccess(bannerBean);
                } else {
                    callback.onLocalFail(new Exception("banner data is null"));
                }
            });
        }
        if (requestType == RequestType.BOTH || requestType == RequestType.NETWORK) {
            Log.info(TAG, "request NETWORK banner data");
            HomeModel.getBannerData("301006", new HomeModel.Callback<BannerBean>() {
                @Override
                public void onSuccess(BannerBean bean) {
                    if (callback != null) {
                        callback.onRequestSuccess(bean);
                    }
                    // Runs whether or not a callback exists, which keeps the banner cache current.
                    asyncSaveFile(mSkillBannerDataPath, bean);
                }

                @Override
                public void onFail(Exception exception) {
                    if (callback != null) {
                        callback.onRequestFail(exception);
                    }
                }
            });
        }
    }

    @Override
    public void requestContentData(ISkillContract.RequestDataType requestDataType, RequestType requestType,
            ISkillContract.Callback<IDataBean, Exception> callback) {
        if (requestType == RequestType.BOTH || requestType == RequestType.LOCAL) {
            Log.info(TAG, "requestContentData LOCAL into");
            // Any other data type only logs and starts no local read, yet it still goes to the
            // network below when the request type allows it.
            if (requestDataType == ISkillContract.RequestDataType.RECOMMEND) {
                handleSaveRecommendBeans(callback);
            } else if (requestDataType == ISkillContract.RequestDataType.RECENT) {
                handleSaveRecentBeans(callback);
            } else if (requestDataType == ISkillContract.RequestDataType.HOT) {
                handleSaveHotBeans(callback);
            } else {
                Log.warn(TAG, "getSkillData other data");
            }
        }
        if (requestType == RequestType.BOTH || requestType == RequestType.NETWORK) {
            Log.info(TAG, "requestContentData network into");
            // The same requestDataType is sent to the network and used again on success to choose
            // which cache file the bean replaces.
            HomeModel.getSkillData(requestDataType, new HomeModel.Callback<IDataBean>() {
                @Override
                public void onSuccess(IDataBean bean) {
                    if (callback != null) {
                        callback.onRequestSuccess(bean);
                    }
                    if (requestDataType == ISkillContract.RequestDataType.RECOMMEND) {
                        asyncSaveFile(mSkillRecommendDataPath, bean);
                    } else if (requestDataType == ISkillContract.RequestDataType.RECENT) {
                        asyncSaveFile(mSkillRecentDataPath, bean);
                    } else if (requestDataType == ISkillContract.RequestDataType.HOT) {
                        asyncSaveFile(mSkillHotDataPath, bean);
                    } else {
                        Log.warn(TAG, "requestContentData other save");
                    }
                }

                @Override
                public void onFail(Exception exception) {
                    if (callback != null) {
                        callback.onRequestFail(exception);
                    }
                }
            });
        } else {
            // This else pairs with the network check, so a LOCAL request reaches it and it only
            // logs.
            Log.warn(TAG, "requestContentData other");
        }
    }

    /**
     * An empty path or null bean is logged and dropped before any task is queued. Serialising and
     * writing happen on a pool task; a JSONException from serialising is logged instead of
     * escaping the task, and the write result is only logged.
     */
    private void asyncSaveFile(String filePath, Object object) {
        Log.info(TAG, "asyncSaveFile into");
        if (ObjectUtils.isEmpty(filePath)) {
            Log.warn(TAG, "asyncSaveFile path is empty");
            return;
        }
        if (object == null) {
            Log.warn(TAG, "asyncSaveFile object is null");
            return;
        }
        ThreadPoolUtilsForContent.execute(() -> {
            try {
                boolean isWriteSuccess = FileManager.isWriteDataToFileSuccess(filePath, JSON.toJSONString(object));
                Log.info(TAG, new Object[] {"asyncSaveFile write file: ", FileManager.getFileName(filePath),
                    ", result=", isWriteSuccess});
            } catch (JSONException e) {
                Log.error(TAG, "asyncSaveFile file transform to json error");
            }
        });
    }

    /**
     * Synchronous read and fastjson parse, called only from pool tasks here; the two caught parse
     * errors give null, and other exceptions propagate to the task.
     */
    private <T> T readFile(String filePath, Class<T> clazz) {
        if (ObjectUtils.isEmpty(filePath)) {
            Log.warn(TAG, "readFile path is empty");
            return null;
        }
        if (clazz == null) {
            Log.warn(TAG, "readFile class type is null");
            return null;
        }
        String data = FileManager.readDataFromFile(filePath);
        try {
            T result = JSON.parseObject(data, clazz);
            Log.info(TAG, new Object[]{"readFile file: ", FileManager.getFileName(filePath)});
            return result;
        } catch (JSONException | NumberFormatException e) {
            Log.error(TAG, "readFile file transform to json error");
        }
        return null;
    }

    /**
     * Reads the recommend cache on a pool task. On a hit the cached bean goes to onLocalSuccess.
     * On a miss or parse failure, getRecommendBeans asks HomeModel for recommend data; if that is
     * null as well, nothing is reported and the caller gets no onLocalFail for this list.
     */
    private void handleSaveRecommendBeans(ISkillContract.Callback<IDataBean, Exception> callback) {
        Log.info(TAG, "handleRecommendBeans into");
        if (callback == null) {
            return;
        }
        mRecommendRunnable = () -> {
            RecommendBean recommendBeans = readFile(mSkillRecommendDataPath, RecommendBean.class);
            if (recommendBeans != null) {
                callback.onLocalSuccess(recommendBeans);
            } else {
                // isLocal is true when nothing was delivered: for example, a null
                // HomeModel.getRecommendData() gives true and logs "local data is: true", while
                // delivered fallback data gives false.
                boolean isLocal = getRecommendBeans(callback);
                Log.warn(TAG, "handleRecommendBeans local data is: ", isLocal);
            }
        };
        // The field is set before the task is queued, so cancelTasks can reach it while it waits.
        ThreadPoolUtilsForContent.execute(mRecommendRunnable);
    }

    /**
     * Same flow as the recommend handler, using the recent cache file, RecentBean, and
     * HomeModel.getRecentData as the fallback.
     */
    private void handleSaveRecentBeans(ISkillContract.Callback<IDataBean, Exception> callback) {
        Log.info(TAG, "handleRecentBeans into");
        if (callback == null) {
            return;
        }
        mRecentRunnable = () -> {
            RecentBean recentBeans = readFile(mSkillRecentDataPath, RecentBean.class);
            if (recentBeans != null) {
                callback.onLocalSuccess(recentBeans);
            } else {
                boolean isLocal = getRecentBeans(callback);
                Log.warn(TAG, "handleRecentBeans local data is: ", isLocal);
            }
        };
        ThreadPoolUtilsForContent.execute(mRecentRunnable);
    }

    /**
     * Same flow as the recommend handler, using the hot cache file, HotBean, and
     * HomeModel.getHotData as the fallback.
     */
    private void handleSaveHotBeans(ISkillContract.Callback<IDataBean, Exception> callback) {
        Log.info(TAG, "handleHotBeans into");
        if (callback == null) {
            return;
        }
        mHotRunnable = () -> {
            HotBean hotBeans = readFile(mSkillHotDataPath, HotBean.class);
            if (hotBeans != null) {
                callback.onLocalSuccess(hotBeans);
            } else {
                boolean isLocal = getHotBeans(callback);
                Log.warn(TAG, "handleHotBeans local data is: ", isLocal);
            }
        };
        ThreadPoolUtilsForContent.execute(mHotRunnable);
    }

    /**
     * Returns true when nothing was delivered (null data or null callback) and false after handing
     * HomeModel's data to onLocalSuccess; that fallback data is not written to the cache file.
     */
    private boolean getRecommendBeans(ISkillContract.Callback<IDataBean, Exception> callback) {
        RecommendBean recommendBeans = HomeModel.getRecommendData();
        if (recommendBeans == null || callback == null) {
            return true;
        }
        callback.onLocalSuccess(recommendBeans);
        return false;
    }

    private boolean getRecentBeans(ISkillContract.Callback<IDataBean, Exception> callback) {
        RecentBean recentBeans = HomeModel.getRecentData();
        if (recentBeans == null || callback == null) {
            return true;
        }
        callback.onLocalSuccess(recentBeans);
        return false;
    }

    private boolean getHotBeans(ISkillContract.Callback<IDataBean, Exception> callback) {
        HotBean hotBeans = HomeModel.getHotData();
        if (hotBeans == null || callback == null) {
            return true;
        }

        Log.info(TAG, "requestContentData size");
        callback.onLocalSuccess(hotBeans);
        return false;
    }
}
