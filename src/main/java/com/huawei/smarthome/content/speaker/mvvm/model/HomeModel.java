/*
 * Static helpers fetch speaker home-page content from cloud endpoints and pass parsed beans to a
 * Callback; lazy loaders read bundled asset JSON. Requests build query strings and header maps
 * from the current speaker in DeviceListSingleton. Cloud replies pass through ResponseCallback,
 * which turns HTTP and read failures into onFail and hands the body text to each request's
 * handleSuccess. The static beans cache asset data after the first successful parse, and their
 * icon URLs are prefixed with the cloud domain at that moment. Several methods return without
 * calling the callback when the speaker, user id or token is missing, so callers may never hear
 * back.
 */
package com.huawei.smarthome.content.speaker.mvvm.model;

import android.text.TextUtils;

import cafebabe.EventBus;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.bean.AudioAndChildBean;
import com.huawei.smarthome.content.speaker.bean.BannerBean;
import com.huawei.smarthome.content.speaker.bean.DeviceCommandBean;
import com.huawei.smarthome.content.speaker.bean.HotBean;
import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.bean.IotConfigBean;
import com.huawei.smarthome.content.speaker.bean.IotHomeMusicData;
import com.huawei.smarthome.content.speaker.bean.IotResultBean;
import com.huawei.smarthome.content.speaker.bean.RecentBean;
import com.huawei.smarthome.content.speaker.bean.RecommendBean;
import com.huawei.smarthome.content.speaker.db.SpeakerDatabaseApi;
import com.huawei.smarthome.content.speaker.db.service.DbConfig;
import com.huawei.smarthome.content.speaker.devices.DeviceInfoEntity;
import com.huawei.smarthome.content.speaker.devices.DeviceListSingleton;
import com.huawei.smarthome.content.speaker.mvvm.contract.main.ISkillContract;
import com.huawei.smarthome.content.speaker.network.ContentOperationCloud;
import com.huawei.smarthome.content.speaker.network.ContentSpeakerCloudHttp;
import com.huawei.smarthome.content.speaker.utils.DomainManagerUtils;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.ResUtil;
import com.huawei.smarthome.content.speaker.utils.json.FastJsonUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class HomeModel {
    public static final String TAG = "HomeModel";

    public static final String RECOMMEND_NAME = "Recommend.json";

    public static final String RECENT_NAME = "Recent.json";

    public static final String HOT_NAME = "Hot.json";

    public static final String KEY_ORDER_TYPE = "orderType";

    public static final String HTTP_HEADER_BEARER = "Bearer ";

    public static final int OFFSET = 0;

    public static final int PAGE_SIZE = 30;

    public static final int SUCCESS_CODE = 200;

    /**
     * Filled by getRecentData on first use and then returned as is. It stays null if parsing
     * throws, so the next call reads the asset again.
     */
    public static RecentBean sRecentBean;

    public static RecommendBean sDataBean;

    public static HotBean sHotBean;

    /**
     * Returns silently, with no callback, when no current speaker exists. The reply goes to
     * handleResponseDataType only for error code 200 with a String body. A 200 with any other body
     * type also ends in onFail.
     */
    public static void getSkillData(ISkillContract.RequestDataType type, Callback<IDataBean> callback) {
        Log.info(TAG, "getSkillData");
        if (callback == null) {
            Log.warn(TAG, "callback is null");
            return;
        }
        Map<String, Object> mapHead = new HashMap<>();
        DeviceInfoEntity speaker = DeviceListSingleton.getInstance().getCurrentSpeaker();
        if (speaker == null) {
            Log.warn(TAG, "getSkillData getDeviceId is null");
            return;
        }
        mapHead.put("deviceId", speaker.getDeviceId());
        mapHead.put("role", speaker.getRole());
        mapHead.put("prodID", speaker.getProdId());

        Map<String, Object> mapTarget = new HashMap<>();
        Map<String, Object> mapParam = new HashMap<>();
        // The target carries an empty "parameter" map; the type-specific values travel in
        // mapParams instead.
        mapTarget.put("parameter", mapParam);

        final Map<String, Object> mapParams = getParamMap(type);
        Map<String, String> argumentMap = new HashMap<>(2);
        argumentMap.put("method", "GET");
        argumentMap.put("url", DomainManagerUtils.getInstance()
            .getDomain("SKILL_URL"));
        ContentSpeakerCloudHttp.sendToSpeakerCloud(mapHead, mapTarget, mapParams, argumentMap,
            ((errorCode, errorDesc, responseBody) -> {
                Log.info(TAG, "getSkillData", errorCode);
                if (errorCode == SUCCESS_CODE && responseBody instanceof String) {
                    handleResponseDataType(type, callback, (String) responseBody);
                } else {
                    callback.onFail(new Exception("errorCode: " + errorCode));
                }
            }));
    }

    /**
     * Three fixed keys are always present. RECENT adds orderType newOrder and HOT adds hotOrder.
     * RECOMMEND adds specifiedOrder, offset 0 and pageSize 30, giving six keys. Any other type,
     * null included, keeps only the three fixed keys.
     */
    public static Map<String, Object> getParamMap(ISkillContract.RequestDataType type) {
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("categories", "");
        mapParams.put("carousel", false);
        mapParams.put("order", "none");
        if (type == ISkillContract.RequestDataType.RECENT) {
            mapParams.put(KEY_ORDER_TYPE, "newOrder");
        } else if (type == ISkillContract.RequestDataType.HOT) {
            mapParams.put(KEY_ORDER_TYPE, "hotOrder");
        } else if (type == ISkillContract.RequestDataType.RECOMMEND) {
            mapParams.put(KEY_ORDER_TYPE, "specifiedOrder");
            mapParams.put("offset", OFFSET);
            mapParams.put("pageSize", PAGE_SIZE);
        } else {
            Log.warn(TAG, "getSkillData other");
        }
        return mapParams;
    }

    /**
     * onSuccess is always called. An unmatched type passes null, so callers must handle a null
     * bean.
     */
    public static void handleResponseDataType(ISkillContract.RequestDataType type, Callback<IDataBean> callback,
        String responseBody) {
        Log.info(TAG, "getSkillData start");
        IDataBean dataBean = null;
        if (type == ISkillContract.RequestDataType.RECENT) {
            dataBean = FastJsonUtils.parseObject(responseBody, RecentBean.class);
        } else if (type == ISkillContract.RequestDataType.RECOMMEND) {
            dataBean = FastJsonUtils.parseObject(responseBody, RecommendBean.class);
        } else if (type == ISkillContract.RequestDataType.HOT) {
            dataBean = FastJsonUtils.parseObject(responseBody, HotBean.class);
        } else {
            Log.warn(TAG, "getSkillData other data");
        }
        callback.onSuccess(dataBean);
    }

    /**
     * The Gson parse and icon prefixing run only while the cache is null. A later call returns the
     * same object, so its icon URLs are never prefixed twice.
     */
    public static RecentBean getRecentData() {
        if (sRecentBean == null) {
            String data = ResUtil.getInstance().readAssetsFile(RECENT_NAME);
            Gson gson = new Gson();
            try {
                sRecentBean = gson.fromJson(data, RecentBean.class);
                initRecentDataIconUrl();
            } catch (JsonSyntaxException e) {
                Log.error(TAG, "getSkillData RecentBean err");
            }
        }
        return sRecentBean;
    }

    /**
     * Same lazy pattern as getRecentData, using Recommend.json and the sDataBean cache.
     */
    public static RecommendBean getRecommendData() {
        Log.info(TAG, "getRecommendData");
        if (sDataBean == null) {
            String data = ResUtil.getInstance().readAssetsFile(RECOMMEND_NAME);
            Gson gson = new Gson();
            try {
                sDataBean = gson.fromJson(data, RecommendBean.class);
                initRecommendDataIconUrl();
            } catch (JsonSyntaxException e) {
                Log.error(TAG, "getSkillData DataBean err");
            }
        }
        return sDataBean;
    }

    /**
     * Same lazy pattern as getRecentData, using Hot.json and the sHotBean cache.
     */
    public static HotBean getHotData() {
        if (sHotBean == null) {
            String data = ResUtil.getInstance().readAssetsFile(HOT_NAME);
            Gson gson = new Gson();
            try {
                sHotBean = gson.fromJson(data, HotBean.class);
                initHotDataIconUrl();
            } catch (JsonSyntaxException e) {
                Log.error(TAG, "getSkillData HotBean err");
            }
        }
        return sHotBean;
    }

    /**
     * Network and HTTP errors reach the callback through ResponseCallback. A body that fastjson
     * cannot parse is reported here through onFail.
     */
    public static void getDeviceCommandData(final Callback<DeviceCommandBean> callback) {
        Log.info(TAG, "getDeviceCommandData");
        if (callback == null) {
            Log.warn(TAG, "callback is null");
            return;
        }
        ContentOperationCloud.getDeviceCommand(new ResponseCallback(callback) {
            @Override
            public void handleSuccess(String response) {
                try {
                    DeviceCommandBean bean = JSON.parseObject(response, DeviceCommandBean.class);
                    callback.onSuccess(bean);
                } catch (JSONException | NumberFormatException e) {
                    Log.error(TAG, "parse json error");
                    callback.onFail(e);
                }
            }
        });
    }

    /**
     * Without a speaker or device id, defaults are used: columnId 7 gives
     * "?columnID=7&isForSale=false&prodId=X007&roleType=ROLE_XE". Otherwise a role service value
     * of 1 maps to ROLE_YO and any other value to ROLE_XE, with the speaker's own prodId.
     */
    public static void getBannerData(String columnId, final Callback<BannerBean> callback) {
        Log.info(TAG, "getBannerData", columnId);
        if (callback == null) {
            Log.warn(TAG, "banner callback is null");
            return;
        }
        DeviceInfoEntity speaker = DeviceListSingleton.getInstance().getCurrentSpeaker();
        StringBuilder param = new StringBuilder("?columnID=");
        if (speaker == null || ObjectUtils.isEmpty(speaker.getDeviceId())) {
            param.append(columnId).append("&isForSale=false&prodId=").append("X007").append("&roleType=ROLE_XE");
        } else {
            String roleType = DeviceListSingleton.getInstance().getRoleService(speaker.getDeviceId())
                == 1 ? "ROLE_YO" : "ROLE_XE";
            String prodId = speaker.getProdId();
            param.append(columnId).append("&isForSale=false&prodId=").append(prodId).append("&roleType=").append(roleType);
        }
        ContentOperationCloud.getBanner(param.toString(), null, new ResponseCallback(callback) {
            @Override
            public void handleSuccess(String response) {
                try {
                    BannerBean bean = JSON.parseObject(response, BannerBean.class);
                    // A result code other than "000000" is only logged. onSuccess still receives
                    // the bean, so callers must check the result code themselves.
                    if (bean != null && bean.getResult() != null) {
                        checkDataSuccess("banner" + columnId, bean.getResult().getResultCode(), bean.getResult()
                            .getResultMessage());
                    }
                    callback.onSuccess(bean);
                } catch (JSONException | NumberFormatException e) {
                    Log.error(TAG, "parse banner json error");
                    callback.onFail(e);
                }
            }
        });
    }

    /**
     * Unlike getBannerData, this returns without a callback when there is no speaker or device id.
     * For pageType "child", prodId P and role service 1 the query is
     * "?pageType=child&enableCharge=true&prodId=P&roleType=ROLE_YO". The header map is sent empty.
     */
    public static void getAudioAndChildData(String pageType, final Callback<AudioAndChildBean> callback) {
        Log.info(TAG, "getAudioAndChildData", pageType);
        if (callback == null) {
            Log.warn(TAG, "audio and child callback is null");
            return;
        }
        Map<String, Object> mapHead = new HashMap<>();
        DeviceInfoEntity speaker = DeviceListSingleton.getInstance().getCurrentSpeaker();
        if (speaker == null || ObjectUtils.isEmpty(speaker.getDeviceId())) {
            Log.warn(TAG, "get currentSpeaker is null");
            return;
        }
        String roleType = DeviceListSingleton.getInstance().getRoleService(speaker.getDeviceId())
            == 1 ? "ROLE_YO" : "ROLE_XE";
        StringBuilder param = new StringBuilder("?pageType=");
        param.append(pageType).append("&enableCharge=true&")
            .append("prodId=").append(speaker.getProdId())
            .append("&roleType=").append(roleType);
        ContentOperationCloud.getAudioAndChild(param.toString(), mapHead, new ResponseCallback(callback) {
            @Override
            public void handleSuccess(String response) {
                try {
                    AudioAndChildBean bean = JSON.parseObject(response, AudioAndChildBean.class);
                    if (bean != null && bean.getResult() != null) {
                        checkDataSuccess("audioAndChild" + pageType, bean.getResult().getResultCode(), bean.getResult()
                            .getResultMessage());
                    }
                    callback.onSuccess(bean);
                } catch (JSONException | NumberFormatException e) {
                    Log.error(TAG, "parse audio and child json error");
                    callback.onFail(e);
                }
            }
        });
    }

    /**
     * No caller callback is involved. ResponseCallback gets null, so network and HTTP failures end
     * silently. The saved last-modify time, or an empty string when none is stored, goes with the
     * request. On a good result the config text is saved, parsed, set on AarApp and broadcast as
     * "onIotConfigCompleted".
     */
    public static void getConfigData() {
        Object object = DbConfig.get("IotCloudConfigLastTime");
        String returnTime = "";
        if (object instanceof String) {
            returnTime = (String) object;
        }
        ContentOperationCloud.getConfig(returnTime, null, new ResponseCallback(null) {
            @Override
            public void handleSuccess(String response) {
                IotConfigBean configBean = null;
                try {
                    configBean = JSON.parseObject(response, IotConfigBean.class);
                } catch (JSONException | NumberFormatException e) {
                    Log.error(TAG, "parse iot config json error");
                }
                // A parse exception leaves configBean null, so it ends here as well.
                if (configBean == null || configBean.getResult() == null) {
                    Log.warn(TAG, "iot config bean or result is null");
                    return;
                }
                IotResultBean result = configBean.getResult();
                if (!ContentOperationCloud.isSuccess(result)) {
                    StringBuilder builder = new StringBuilder("get iot config failed: ")
                        .append(result.getResultCode())
                        .append(", msg: ")
                        .append(result.getResultMessage());
                    Log.warn(TAG, builder.toString());
                    return;
                }
                String data = configBean.getData();
                // When the cloud sends no data, the previously stored config text is reused. A
                // stored String that is empty stops the update.
                if (TextUtils.isEmpty(data)) {
                    Object object = DbConfig.get("IotCloudConfig");
                    if (object instanceof String) {
                        data = (String) object;
                        if (TextUtils.isEmpty(data)) {
                            Log.warn(TAG, "get local iot config failed");
                            return;
                        }
                    }
                }
                Log.info(TAG, "get iot config success");
                // Both values are written before the JSON parse below. They are therefore kept
                // even when that parse throws, and the next request sends this last-modify time.
                DbConfig.set("IotCloudConfig", data);
                DbConfig.set("IotCloudConfigLastTime", configBean.getLastModifyTime());
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    AarApp.setIotConfig(jsonObject);
                    EventBus.dispatch(new EventBus.Event2("onIotConfigCompleted", jsonObject));
                } catch (org.json.JSONException e) {
                    Log.error(TAG, "parse iot config error");
                }
            }
        });
    }

    /**
     * Needs a stored user id, a current speaker and an access token. If any is missing it returns
     * without calling the callback. A token "abc" yields the header "Authorization: Bearer abc",
     * sent next to x-uid and deviceId.
     */
    public static void getIotMusicData(Callback<IotHomeMusicData> callback) {
        if (callback == null) {
            Log.warn(TAG, "getIotMusicData is null");
            return;
        }
        Map<String, Object> mapHead = new HashMap<>();
        String userId = DataBaseApi.getInternalStorage("last_id");
        if (ObjectUtils.isEmpty(userId)) {
            Log.warn(TAG, "userId is null");
            return;
        }
        mapHead.put("x-uid", userId);
        DeviceInfoEntity speaker = DeviceListSingleton.getInstance().getCurrentSpeaker();
        if (speaker == null) {
            Log.warn(TAG, "current speaker is null");
            return;
        }
        mapHead.put("deviceId", speaker.getDeviceId());
        String authorization = SpeakerDatabaseApi.getAccessToken();
        if (TextUtils.isEmpty(authorization)) {
            Log.warn(TAG, "authorization is null");
            return;
        }

        String authorizationValue = HTTP_HEADER_BEARER + authorization;
        mapHead.put("Authorization", authorizationValue);
        String requestParamStr = "?prodId=" + speaker.getProdId();
        ContentOperationCloud.getMusicHomePage(requestParamStr, mapHead, new ResponseCallback(callback) {

            @Override
            public void handleSuccess(String response) {
                try {
                    IotHomeMusicData bean = JSON.parseObject(response, IotHomeMusicData.class);
                    Log.info(TAG, "getIotMusicData homeMusicData");
                    callback.onSuccess(bean);
                } catch (JSONException | NumberFormatException e) {
                    Log.info(TAG, "getIotMusicData homeMusicData：", e.getMessage());
                    callback.onFail(e);
                }
            }
        });
    }

    /**
     * Only logs: any code but "000000", a null code included, writes a warning. The request flow
     * is not changed.
     */
    public static void checkDataSuccess(String tip, String resultCode, String resultMessage) {
        if (!TextUtils.equals(resultCode, "000000")) {
            Log.warn(TAG, "request data error,", tip, resultCode, resultMessage);
        }
    }

    /**
     * Each non-null skill's icon URL becomes base domain plus its stored value, so base B and icon
     * "/a.png" give "B/a.png". A second call would prefix again. getHotData calls it only on the
     * first load. With an empty base the icons are left relative and are not retried for the
     * cached bean.
     */
    public static void initHotDataIconUrl() {
        if (sHotBean == null || sHotBean.getSkills() == null) {
            return;
        }
        String baseUrl = DomainConfig.getInstance().getProperty("speaker_cloud_commercial_app_domain");
        if (ObjectUtils.isEmpty(baseUrl)) {
            Log.warn(TAG, "initHotDataIconUrl baseUrl is error");
            return;
        }
        List<HotBean.SkillsEntity> skills = sHotBean.getSkills();
        for (HotBean.SkillsEntity entity : skills) {
            if (entity != null) {
                entity.setIconUrl(new StringBuilder(baseUrl).append(entity.getIconUrl()).toString());
            }
        }
        // The entities were changed in place; the same list is stored back.
        sHotBean.setSkills(skills);
    }

    /**
     * Same prefixing as initHotDataIconUrl, applied to the cached recommend skills.
     */
    public static void initRecommendDataIconUrl() {
        if (sDataBean == null || sDataBean.getSkills() == null) {
            return;
        }
        String baseUrl = DomainConfig.getInstance().getProperty("speaker_cloud_commercial_app_domain");
        if (ObjectUtils.isEmpty(baseUrl)) {
            Log.warn(TAG, "initRecentDataIconUrl baseUrl is error");
            return;
        }
        List<RecommendBean.SkillsEntity> skills = sDataBean.getSkills();
        for (RecommendBean.SkillsEntity entity : skills) {
            if (entity != null) {
                entity.setIconUrl(new StringBuilder(baseUrl).append(entity.getIconUrl()).toString());
            }
        }
        sDataBean.setSkills(skills);
    }

    /**
     * Same prefixing as initHotDataIconUrl, applied to the cached recent skills.
     */
    public static void initRecentDataIconUrl() {
        if (sRecentBean == null || sRecentBean.getSkills() == null) {
            return;
        }
        String baseUrl = DomainConfig.getInstance().getProperty("speaker_cloud_commercial_app_domain");
        if (ObjectUtils.isEmpty(baseUrl)) {
            Log.warn(TAG, "initRecentDataIconUrl baseUrl is error");
            return;
        }
        List<RecentBean.SkillsEntity> skills = sRecentBean.getSkills();
        for (RecentBean.SkillsEntity entity : skills) {
            if (entity != null) {
                entity.setIconUrl(new StringBuilder(baseUrl).append(entity.getIconUrl()).toString());
            }
        }
        sRecentBean.setSkills(skills);
    }

    /**
     * Adapts an OkHttp callback to Callback. A null response, a non-2xx status, a null body or an
     * IOException while reading all become onFail. Only a readable 2xx body reaches handleSuccess.
     * mCallback may be null, as in getConfigData, so every failure branch checks it. The private
     * constructor limits subclasses to those declared inside HomeModel.
     */
    public abstract static class ResponseCallback implements okhttp3.Callback {
        public Callback mCallback;

        private ResponseCallback(Callback callback) {
            mCallback = callback;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            if (mCallback != null) {
                mCallback.onFail(e);
            }
        }

        @Override
        public void onResponse(Call call, Response response) {
            if (response == null) {
                if (mCallback != null) {
                    mCallback.onFail(new Exception("response is null"));
                }
                return;
            }
            // isSuccessful is true for status 200 to 299. The failure carries the HTTP reason
            // phrase.
            if (!response.isSuccessful()) {
                if (mCallback != null) {
                    mCallback.onFail(new Exception(response.message()));
                }
                response.close();
                return;
            }
            final ResponseBody body = response.body();
            if (body == null) {
                if (mCallback != null) {
                    mCallback.onFail(new Exception("body is null"));
                }
                response.close();
                return;
            }
            try {
                // string() reads the whole body into memory in one pass.
                handleSuccess(body.string());
            } catch (IOException e) {
                if (mCallback != null) {
                    mCallback.onFail(new Exception("body string io exception"));
                }
            }
            // The earlier returns close the response themselves; this path closes it after reading
            // the body.
            response.close();
        }

        /**
         * Receives the full text of a 2xx body. Implementations parse it and call their own
         * callback, including onFail on parse errors.
         */
        public abstract void handleSuccess(String response);
    }

    /**
     * onSuccess may receive null, for example from handleResponseDataType with an unmatched type.
     */
    public interface Callback<T> {
        void onSuccess(T data);

        void onFail(Exception e);
    }
}
