/*
 * Keeps the user's log-collection switch in step between the local AgreementConfig and a cloud
 * customer-data entry stored under the key logcollection. uploadLogCollection writes the status to
 * the cloud, caches it locally only after success, and retries through LogCollectionRetryTask on
 * failure. uploadCachedLogCollection and fetchLogCollection first send any status flagged as
 * pending. Otherwise fetchLogCollection reads the cloud entry, parses it into LogCollections of
 * LogCollectionModel key/value pairs, reports the logcollection value to its caller and caches it.
 */
package com.huawei.smarthome.homeservice.localattr;

import android.text.TextUtils;

import cafebabe.AgreementConfig;
import cafebabe.HttpRequestManager;
import cafebabe.JsonUtil3;
import cafebabe.AppLogger;
import cafebabe.LogCollectionRetryTask;
import cafebabe.NetworkRequestCallback;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 云侧拉取日志收集字段开关接口
 *
 */
public class CloudLogCollection {
    /**
     * 日志字段封装类
     *
     */
    public static class LogCollections implements Serializable {
        /**
         * 返回的用户自定义数据列表
         */
        @JSONField(name = "customerDatas")
        public List<LogCollectionModel> mCustomerDatas;

        /**
         * 后续是否拥有用户自定义值
         */
        @JSONField(name = "hasMore")
        public boolean mHasMore;

        public static final long serialVersionUID = -9077395181427601284L;

        /**
         * The no-argument constructor lets fastjson create an instance before it fills the
         * annotated fields.
         */
        public LogCollections() {
        }

        /**
         * 获取返回的用户自定义数据列表
         *
         * @return 用户自定义数据列表
         */
        public List<LogCollectionModel> getCustomerDatas() {
            // May be null when the response has no customerDatas key; fetchLogCollection checks
            // for that before it iterates.
            return this.mCustomerDatas;
        }

        /**
         * 获取后续是否拥有用户自定义值
         *
         * @return 后续是否拥有用户自定义值
         */
        public boolean isHasMore() {
            return this.mHasMore;
        }

        /**
         * 设置返回的用户自定义数据列表
         *
         * @param customerDatas 用户自定义数据列表
         */
        public void setCustomerDatas(List<LogCollectionModel> customerDatas) {
            this.mCustomerDatas = customerDatas;
        }

        /**
         * 设置后续是否拥有用户自定义值
         *
         * @param hasMore 后续是否拥有用户自定义值
         */
        public void setHasMore(boolean hasMore) {
            this.mHasMore = hasMore;
        }
    }

    /**
     * 上报字段数据结构
     *
     */
    public static class LogCollectionModel implements Serializable {
        /**
         * key 值
         */
        @JSONField(name = "key")
        public String mKey;

        /**
         * Value 值
         */
        @JSONField(name = "value")
        public String mValue;

        public static final long serialVersionUID = 936542844205439723L;

        public LogCollectionModel() {
        }

        /**
         * 获取key
         *
         * @return key
         */
        public String getKey() {
            return this.mKey;
        }

        /**
         * 获取value
         *
         * @return value
         */
        public String getValue() {
            return this.mValue;
        }

        /**
         * 设置KEY
         *
         * @param key KEY
         */
        public void setKey(String key) {
            this.mKey = key;
        }

        /**
         * 设置Value
         *
         * @param value Value
         */
        public void setValue(String value) {
            this.mValue = value;
        }
    }

    /**
     * 上传 logcollection 字段
     *
     * @param propertyStatus 用户开关状态
     */
    public static void uploadLogCollection(final String propertyStatus) {
        HttpRequestManager manager = HttpRequestManager.getInstance();
        NetworkRequestCallback callback = new NetworkRequestCallback() {
            @Override
            public void onRequestSuccess(int i, Object obj) {
                // The local copy is updated only after the cloud write succeeds, so a failed
                // upload leaves the previously cached status in place.
                AgreementConfig.setLogCollection(propertyStatus);
            }

            @Override
            public void onRequestFailure(int i, Object obj) {
                // The retry resends the same status, this time also setting the key on the model,
                // and reports to a LogCollectionRetryTask built from that status instead of to
                // this callback, so a failed retry does not re-enter this handler.
                LogCollectionRetryTask retryTask = new LogCollectionRetryTask(propertyStatus);
                LogCollectionModel logCollectionModel = new LogCollectionModel();
                logCollectionModel.setKey("logcollection");
                logCollectionModel.setValue(propertyStatus);
                HttpRequestManager.getInstance().putCustomerData("logcollection", logCollectionModel, retryTask);
            }
        };
        // This model carries only the value; the customer-data key is passed as the first argument
        // of putCustomerData.
        LogCollectionModel logCollectionModel = new LogCollectionModel();
        logCollectionModel.setValue(propertyStatus);
        manager.putCustomerData("logcollection", logCollectionModel, callback);
    }

    /**
     * 上传缓存的日志收集字段结果
     */
    public static void uploadCachedLogCollection() {
        // The pending flag is cleared before the send, so a second call does not resend the same
        // status while this one is running; a failed send is then handled by the retry path inside
        // uploadLogCollection, not by the flag.
        if (AgreementConfig.isLogCollectionPending()) {
            AgreementConfig.setLogCollectionPending(false);
            uploadLogCollection(AgreementConfig.getLogCollection());
        }
    }

    /**
     * 从云侧拉取日志收集字段并缓存
     *
     * @param callback 回调
     */
    public static void fetchLogCollection(final NetworkRequestCallback callback) {
        // Without a callback nothing happens, not even the pending upload.
        if (callback == null) {
            return;
        }
        String logcollection = AgreementConfig.getLogCollection();
        // A non-empty cached status is reported at once with code 0 and execution continues, so
        // unless the pending branch below returns, the caller gets a second onRequestSuccess when
        // the cloud answers.
        if (!TextUtils.isEmpty(logcollection)) {
            callback.onRequestSuccess(0, logcollection);
        }
        // A pending local status takes priority over the cloud copy: it is uploaded and the fetch
        // is skipped, so the caller gets only the cached value reported above, or no call at all
        // if the cache was empty.
        if (AgreementConfig.isLogCollectionPending()) {
            AgreementConfig.setLogCollectionPending(false);
            uploadLogCollection(AgreementConfig.getLogCollection());
            return;
        }
        HttpRequestManager manager = HttpRequestManager.getInstance();
        NetworkRequestCallback responseCallback = new NetworkRequestCallback() {
            @Override
            public void onRequestSuccess(int i, Object obj) {
                // Every unusable response (a null body, unparseable JSON, a missing list, or no
                // logcollection entry) is reported as success with an empty string, so callers
                // must read an empty string as "no value", not as a failure.
                if (obj == null) {
                    AppLogger.warn(true, "CloudLogCollection", new Object[]{"response is null"});
                    callback.onRequestSuccess(i, "");
                    return;
                }
                LogCollections collections = JsonUtil3.parseObject(obj.toString(), LogCollections.class);
                if (collections == null) {
                    AppLogger.warn(true, "CloudLogCollection", new Object[]{"collections is null"});
                    callback.onRequestSuccess(i, "");
                    return;
                }
                List<LogCollectionModel> customerDatas = collections.getCustomerDatas();
                if (customerDatas == null) {
                    AppLogger.warn(true, "CloudLogCollection", new Object[]{"customerDatas is null"});
                    callback.onRequestSuccess(i, "");
                    return;
                }
                // Null entries are skipped and the first entry whose key is exactly logcollection
                // wins; e.g. customerDatas [{key a, value x}, {key logcollection, value 1}] gives
                // 1, which is passed to the caller and then cached.
                for (LogCollectionModel logCollectionModel : customerDatas) {
                    if (logCollectionModel == null) {
                        continue;
                    }
                    String cloudPropertyStatus = logCollectionModel.getKey();
                    if (TextUtils.equals(cloudPropertyStatus, "logcollection")) {
                        String propertyStatus = logCollectionModel.getValue();
                        callback.onRequestSuccess(i, logCollectionModel.getValue());
                        AgreementConfig.setLogCollection(logCollectionModel.getValue());
                        return;
                    }
                }
                callback.onRequestSuccess(i, "");
            }

            @Override
            public void onRequestFailure(int i, Object obj) {
                // Only request failures reach this handler, and the caller gets an empty string in
                // place of the server payload.
                callback.onRequestFailure(i, "");
            }
        };
        manager.getCustomerData("logcollection", responseCallback);
    }
}
