/*
 * Wraps the FAQ web service calls behind one shared instance. A first request fetches a list of
 * service addresses and stores the one whose country code matches the device, and most later
 * requests build their URL by appending a fixed path to that stored address. Each public request
 * method fills a parameter object or map from domestic or global locale settings and sends it
 * through RestfulService with the same timeout. A private parse method then reports to the
 * FaqPresenterCallback through onResult or onError, with a constant that tells the caller which
 * request kind answered. Failures from onRequestFailure re-send the same request until a shared
 * counter reaches its limit, while empty hot-question and category lists use their own counters. A
 * separate path reads bound devices from the local cache and turns them into FAQ device entries.
 */
package com.huawei.smarthome.local.faq.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import cafebabe.DeviceCacheApiImpl;
import cafebabe.DeviceFilter;
import cafebabe.FaqPresenterCallback;
import cafebabe.JsonUtil3;
import cafebabe.JsonUtils;
import cafebabe.AppLogger;
import cafebabe.NetworkRequestCallback;
import cafebabe.RestfulService;
import cafebabe.SharedHelpers;

import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.utils.DeviceUriCommUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.local.faq.model.param.FaqClassifyParam;
import com.huawei.smarthome.local.faq.model.param.FaqHotKnowledgeParam;
import com.huawei.smarthome.local.faq.model.param.FaqOfferingKnowledgeParam;
import com.huawei.smarthome.local.faq.model.param.FaqSearchParam;
import com.huawei.smarthome.local.faq.model.response.FaqClassifyResponse;
import com.huawei.smarthome.local.faq.model.response.FaqHotKnowledgeResponse;
import com.huawei.smarthome.local.faq.model.response.FaqMyDevicesResponse;
import com.huawei.smarthome.local.faq.model.response.FaqOfferingKnowledgeResponse;
import com.huawei.smarthome.local.faq.model.response.FaqSearchResponse;
import com.huawei.smarthome.local.faq.model.response.FaqServiceUrlResponse;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import cafebabe.BaseResultCallback;

/**
 * faq网络访问模块
 */
public class FaqApi {
    public static final String TAG = "FaqApi";

    /**
     * Status value the final-failure paths compare against to choose HTTP_NOT_ACCEPTABLE (406)
     * over HTTP_BAD_REQUEST (400); any other failing status is reported as 400.
     */
    public static final int STATUS_TIMEOUT = -1;

    /**
     * Used both as the initial capacity of the FAQ device list and as the page size sent with hot
     * and offering knowledge requests, so each page asks for 20 entries.
     */
    public static final int DEVICE_COUNT = 20;

    /**
     * Timeout value handed to every RestfulService.request call in this class.
     */
    public static final int MAIN_TIME_OUT = 5000;

    /**
     * Start and reset value for all three retry counters. Because the limit checks use strict
     * less-than, starting at 1 means each limit counts total attempts, not extra retries.
     */
    public static final int INIT_RETRY_COUNT = 1;

    /**
     * Limit for mRetryCount. Starting at 1, the counter goes 1 to 2 to 3 to 4, so a request is
     * sent at most four times (the first try plus three retries) before its error is reported or
     * logged.
     */
    public static final int MAX_RETRY_COUNT = 4;

    /**
     * Initial capacity for the search-log map, which ends up holding six keys: data, action,
     * idsite, r, t and tz.
     */
    public static final int MORE_PARAM_INIT = 10;

    /**
     * Initial capacity for the smaller parameter maps; the largest of them, in evaluateKnowledge,
     * holds four keys.
     */
    public static final int FEW_PARAM_INIT = 5;

    /**
     * Limit for the two empty-result counters. Starting at 1, a request that keeps returning an
     * empty list is sent at most three times before the failure is reported.
     */
    public static final int MAX_EMPTY_RETRY_COUNT = 3;

    public static final String REGION_CODE_CHINA = "CN";

    public static final String CCPCMD_DISPATCH = "/ccpcmd/services/dispatch";

    /**
     * Holds the lazily created shared instance returned by getInstance.
     */
    public static FaqApi sFaqApi;

    /**
     * Base address of the FAQ service. It is stored by parseFaqSerUrlData and used as the prefix
     * of the category, detail, hot, offering, evaluation, statistics and search URLs. Being
     * static, it is the same for every instance.
     */
    public static String sMdAddress;

    /**
     * 掌服请求重试次数，初始化为1，最大次数请求失败则回调网络状态码给页面
     */
    public int mRetryCount = INIT_RETRY_COUNT;

    /**
     * 热点问题为空时重试次数，初始化为1，最大为3
     */
    public int mEmptyRetryCount = INIT_RETRY_COUNT;

    /**
     * 商品类型分类为空时重试次数，初始为1，最大为3
     */
    public int mClassifyEmptyRetryCount = INIT_RETRY_COUNT;

    /**
     * 是否商品类型分类缓存，初始化为false，无缓存
     */
    public boolean mIsHaveClassifyCache = false;

    /**
     * 业务标志位
     */
    public int mBusinessFlag = 0;

    /**
     * 列表页面是否需要半弹窗样式
     */
    public boolean mIsNeedHalfScreen = false;

    /**
     * 是否因为百科内某个App定制化问答界面入口进入，默认false
     */
    public boolean mIsFromEncyclopedia = false;

    /**
     * 单例模式获取实例对象
     *
     * @return FaqApi
     */
    public static FaqApi getInstance() {
        // Creates the instance on the first call, and later calls return the same object. All
        // retry counters and flags are therefore shared by every caller.
        if (sFaqApi == null) {
            sFaqApi = new FaqApi();
        }
        return sFaqApi;
    }

    /**
     * 获取用户私有域方法
     *
     * @return 用户私有域
     */
    public static String getMdAddress() {
        // Holds null until setMdAddress is first called; after that it keeps the last stored
        // address.
        return sMdAddress;
    }

    /**
     * 设置问答服务地址
     *
     * @param mdAddress 问答服务地址
     */
    public static void setMdAddress(String mdAddress) {
        // Also called by parseFaqSerUrlData with the address of the item whose country code
        // matches the device.
        FaqApi.sMdAddress = mdAddress;
    }

    /**
     * 获取faq服务地址
     *
     * @param presenterCallback MainHelpSdkPersenter回调
     */
    public void getFaqServerUrl(final FaqPresenterCallback presenterCallback) {
        // The address lookup sends only language and country. Domestic builds use the EMUI
        // language and country code, others use the global equivalents.
        HashMap<String, String> param = new HashMap<>(FEW_PARAM_INIT);

        if (CustCommUtil.isDomestic()) {
            param.put("lang", BaseConfig.getEmuiLanguage());
            param.put("country", BaseConfig.getCountryCode());
        } else {
            param.put("lang", BaseConfig.getGlobalLanguage());
            param.put("country", BaseConfig.getGlobalCountryCode());
        }

        // Uses the fixed base URL rather than getMdAddress, since this call is the one that
        // supplies the address the other requests are built on.
        RestfulService.request(FaqRestConstants.getFaqBaseUrl(), param, MAIN_TIME_OUT, new NetworkRequestCallback() {
            @Override
            public void onRequestSuccess(int statusCode, Object responseBody) {
                // 请求成功，重置重试次数为1
                mRetryCount = INIT_RETRY_COUNT;
                // The retry counter is reset before this null check, so a success with no callback
                // still clears earlier failures.
                if (presenterCallback == null) {
                    AppLogger.warn(true, TAG, "presenterCallback is null");
                    return;
                }
                parseFaqSerUrlData(statusCode, responseBody, presenterCallback);
            }

            @Override
            public void onRequestFailure(int statusCode, Object responseBody) {
                AppLogger.warn(true, TAG, "request faqServerUrl failure = ", statusCode);
                // Re-sends the same lookup until the shared counter reaches its limit; see
                // dealFaqServerFail.
                dealFaqServerFail(presenterCallback);
            }
        });
    }

    /**
     * launch服务器返回失败、空、json不合理后，异常处理
     *
     * @param presenterCallback MainHelpSdkPersenter回调
     */
    private void dealFaqServerFail(FaqPresenterCallback presenterCallback) {
        // Example: starting from 1, failures raise the counter to 2, 3 and 4, with a new request
        // each time. The fourth failure sees 4, which is not below MAX_RETRY_COUNT, so the counter
        // resets to 1 and error 400 is reported with request kind 101.
        if (mRetryCount < MAX_RETRY_COUNT) {
            AppLogger.warn(true, TAG, "faqServer retry");
            mRetryCount++;
            // Passes the same callback along, so the final result or error still reaches the
            // original caller.
            getFaqServerUrl(presenterCallback);
        } else {
            mRetryCount = INIT_RETRY_COUNT;
            if (presenterCallback != null) {
                // The null test is needed because the failure path reaches this method without the
                // check done on the success path.
                presenterCallback.onError(HttpURLConnection.HTTP_BAD_REQUEST, 101);
            }
        }
    }

    /**
     * 解析掌服faq服务地址
     *
     * @param statusCode        状态码
     * @param responseBody               返回体
     * @param presenterCallback MainHelpSdkPersenter回调
     */
    private void parseFaqSerUrlData(int statusCode, Object responseBody, FaqPresenterCallback presenterCallback) {
        AppLogger.info(true, TAG, "request faqServerUrl success");
        // Unlike the other parsers, this one does not check the HTTP status code. Any String body
        // that parses as JSON goes on to item matching.
        if (responseBody instanceof String && JsonUtil3.isJson((String) responseBody)) {
            FaqServiceUrlResponse serviceUrlResponse = JsonUtil3.parseObject((String) responseBody, FaqServiceUrlResponse.class);
            // A null object, missing data or an empty item list is handled as a server failure. It
            // consumes a retry from the shared counter, not from the separate empty counters.
            if (serviceUrlResponse == null || serviceUrlResponse.getResponseData() == null
                || serviceUrlResponse.getResponseData().getItemList() == null
                || serviceUrlResponse.getResponseData().getItemList().isEmpty()) {
                // 服务器返回不可用或者为空时进行重试
                dealFaqServerFail(presenterCallback);
            } else {
                List<FaqServiceUrlResponse.ResponseData.ItemList> itemList = serviceUrlResponse.
                    getResponseData().getItemList();
                // The same domestic or global choice as the request decides which country code to
                // match.
                String countryCode = CustCommUtil.isDomestic() ? BaseConfig.getCountryCode()
                    : BaseConfig.getGlobalCountryCode();
                // Null items are skipped and the first match wins. If no item matches, sMdAddress
                // keeps its previous value and the callback still receives onResult.
                for (FaqServiceUrlResponse.ResponseData.ItemList item : itemList) {
                    if (item == null) {
                        continue;
                    }
                    if (countryCode.equals(item.getCountryCode())) {
                        // 使用与当前国家码匹配的问答服务地址
                        setMdAddress(item.getMdAddress());
                        break;
                    }
                }
                // The callback receives the HTTP status and the whole response, not just the
                // chosen address.
                presenterCallback.onResult(statusCode, serviceUrlResponse, 101);
            }
        } else {
            // A body that is not a String or not JSON is not retried. If mIsHaveClassifyCache is
            // true, the callback receives neither a result nor an error.
            AppLogger.warn(true, TAG, "faqServer response not json");
            // 没有商品类型分类缓存时才回调失败
            if (!mIsHaveClassifyCache) {
                presenterCallback.onError(HttpURLConnection.HTTP_NOT_ACCEPTABLE, 101);
            }
        }
    }

    /**
     * 获取分类信息
     *
     * @param productCategoryCode 商品类型编码
     * @param presenterCallback   MainHelpSdkPersenter回调
     */
    public void getFaqClassify(final String productCategoryCode, final FaqPresenterCallback presenterCallback) {
        // Builds the category request; channel, country, language and product category code are
        // the only fields set.
        FaqClassifyParam faqClassifyParam = new FaqClassifyParam();
        faqClassifyParam.setChannel("10018");

        if (CustCommUtil.isDomestic()) {
            faqClassifyParam.setCountriesCode(BaseConfig.getCountryCode());
            faqClassifyParam.setLanguageCode(BaseConfig.getEmuiLanguage());
        } else {
            // 问答目录为空重试时，用英语为语言去获取
            if (mClassifyEmptyRetryCount > 1) {
                // mClassifyEmptyRetryCount is above 1 only while dealClassifyEmpty is retrying.
                // The first attempt therefore uses the global language, and the second and third
                // use English. Domestic builds never switch language.
                faqClassifyParam.setLanguageCode("en");
            } else {
                faqClassifyParam.setLanguageCode(BaseConfig.getGlobalLanguage());
            }
            faqClassifyParam.setCountriesCode(BaseConfig.getGlobalCountryCode());
        }
        // 商品类型编码为空时使用默认编码
        if (TextUtils.isEmpty(productCategoryCode)) {
            // Null and empty codes both fall back to a fixed default, which differs between
            // domestic and global builds.
            if (CustCommUtil.isDomestic()) {
                faqClassifyParam.setProductCategoryCode("HL-10000001");
            } else {
                faqClassifyParam.setProductCategoryCode("HL-10000009");
            }
        } else {
            faqClassifyParam.setProductCategoryCode(productCategoryCode);
        }
        // The path is appended to the stored service address, so getFaqServerUrl must have stored
        // an address first for this URL to reach the service.
        RestfulService.request(getMdAddress() + "/secured/CCPC/EN/tkb/findCategory/3000",
            faqClassifyParam, MAIN_TIME_OUT, new NetworkRequestCallback() {
                @Override
                public void onRequestSuccess(int statusCode, Object responseBody) {
                    // 请求成功，重置重试次数为1
                    mRetryCount = INIT_RETRY_COUNT;
                    // Success resets only the shared transport counter. The empty counter is reset
                    // later, in parseClassifyData, and only when categories actually arrive.
                    if (presenterCallback == null) {
                        AppLogger.warn(false, TAG, "presenterCallback is null");
                        return;
                    }
                    parseClassifyData(statusCode, responseBody, presenterCallback, productCategoryCode);
                }

                @Override
                public void onRequestFailure(int statusCode, Object responseBody) {
                    AppLogger.warn(true, TAG, "getFaqClassify failure statusCode:", statusCode);
                    // The caller's original productCategoryCode, not the substituted default, is
                    // kept for the retry, so each retry makes the default choice again.
                    dealClassifyFail(statusCode, productCategoryCode, presenterCallback);
                }
            });
    }

    /**
     * 获取智慧hilink版本的导航页中的faq分类信息
     *
     * @param presenterCallback MainHelpSdkPersenter回调
     */
    public void getMyDevicesFromLocal(final FaqPresenterCallback presenterCallback) {
        // A null callback returns before anything is loaded, since no one could receive the
        // result.
        if (presenterCallback == null) {
            AppLogger.warn(false, TAG, "presenterCallback is null");
            return;
        }
        // Loads cached devices with an empty string argument. The callback's errorCode and msg are
        // ignored, and only the data object is used.
        DeviceCacheApiImpl.INSTANCE.loadFromDb("", new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String msg, @Nullable Object deviceData) {
                // A conversion failure yields null and is reported as error 400 with request kind
                // 104, the same as an empty list.
                List<AiLifeDeviceEntity> deviceList = objectConvertToHiLinkDeviceEntity(deviceData);
                if (deviceList == null) {
                    presenterCallback.onError(HttpURLConnection.HTTP_BAD_REQUEST, 104);
                    return;
                }
                // Iterator.remove drops shielded entries while walking the list without raising a
                // ConcurrentModificationException.
                Iterator<AiLifeDeviceEntity> it = deviceList.iterator();
                while (it.hasNext()) {
                    if (DeviceFilter.isShieldedEntity(it.next())) {
                        it.remove();
                    }
                }
                // Emptiness is checked after filtering, so a cache holding only shielded devices
                // reports the same error as an empty cache.
                if (deviceList.isEmpty()) {
                    presenterCallback.onError(HttpURLConnection.HTTP_BAD_REQUEST, 104);
                } else {
                    getGroupBean(deviceList, presenterCallback);
                }
            }
        });
    }

    /**
     * 获取本地数据组成前端bean
     *
     * @param list              List<T> list
     * @param presenterCallback callBack<List < FaqMyDevicesResponse.FaqMyDevice>>
     */
    private void getGroupBean(List<AiLifeDeviceEntity> list,
        FaqPresenterCallback presenterCallback) {
        // Starts with capacity DEVICE_COUNT (20); the list grows past that if more devices
        // qualify.
        ArrayList<FaqMyDevicesResponse.FaqMyDevice> faqMyDevices = new ArrayList<>(DEVICE_COUNT);
        convertToFaqMyDevice(list, faqMyDevices);
        // The list can still be empty here even though devices were passed in, because
        // convertToFaqMyDevice skips devices without a device-list record. That case also ends in
        // error 400.
        if (!faqMyDevices.isEmpty()) {
            FaqMyDevicesResponse response = new FaqMyDevicesResponse();
            response.setFaqMyDevices(faqMyDevices);
            presenterCallback.onResult(HttpURLConnection.HTTP_OK, response, 104);
        } else {
            presenterCallback.onError(HttpURLConnection.HTTP_BAD_REQUEST, 104);
        }
    }

    private <T> List<AiLifeDeviceEntity> objectConvertToHiLinkDeviceEntity(@Nullable T deviceData) {
        List<AiLifeDeviceEntity> deviceList;
        try {
            // A ClassCastException from the conversion is caught and turned into null, which the
            // caller treats as having no devices. Other exceptions are not caught here.
            deviceList = JsonUtils.convertToList(deviceData, AiLifeDeviceEntity.class);
        } catch (ClassCastException e) {
            deviceList = null;
            AppLogger.error(true, TAG, "convertToListT ClassCastException exception");
        }
        return deviceList;
    }

    /**
     * 将设备列表转换为faq设备列表
     *
     * @param listT      List<T> list
     * @param bindFaqDev List<FaqMyDevicesResponse.FaqMyDevice> bindFaqDev
     */
    private void convertToFaqMyDevice(List<AiLifeDeviceEntity> listT,
        List<FaqMyDevicesResponse.FaqMyDevice> bindFaqDev) {
        // Iterating AiLifeDeviceEntity elements as HiLinkDeviceEntity compiles only because the
        // former is a subtype, so only base-type getters are used below.
        for (HiLinkDeviceEntity device : listT) {
            if (device == null) {
                continue;
            }
            FaqMyDevicesResponse.FaqMyDevice faqMyDevice = new FaqMyDevicesResponse.FaqMyDevice();
            faqMyDevice.setDeviceId(device.getDeviceId());
            String prodId = device.getProdId();
            faqMyDevice.setProdId(prodId);
            // The record is looked up by product id. Devices with no record are left out entirely
            // rather than added with blank fields.
            MainHelpEntity mainHelpDeviceEntity = DeviceListManager.getDeviceListTableByDeviceId(prodId);
            if (mainHelpDeviceEntity != null) {
                String mainHelpName = GetDeviceInfoUtils.getDeviceNameSpreading(mainHelpDeviceEntity);
                String platform = mainHelpDeviceEntity.getPlatform();

                faqMyDevice.setDeviceName(mainHelpName);
                faqMyDevice.setPlatform(platform);
                faqMyDevice.setManufacturerId(mainHelpDeviceEntity.getManufacturerId());
                faqMyDevice.setDeviceMode(mainHelpDeviceEntity.getDeviceModel());
                // The icon URL is built from the cached device's product id and device id. Name,
                // platform, manufacturer and model come from the looked-up record.
                faqMyDevice.setDeviceIconUrl(DeviceUriCommUtils.getOnlineDeviceUri(prodId, device.getDeviceId()));
                faqMyDevice.setDeviceType(device.getDeviceType());
                bindFaqDev.add(faqMyDevice);
            }
        }
    }

    /**
     * 服务器返回失败、空、json不合理后，异常处理
     *
     * @param productCategoryCode 商品类型编码
     * @param presenterCallback   MainHelpSdkPersenter回调
     */
    private void dealClassifyFail(final int statusCode, String productCategoryCode,
        FaqPresenterCallback presenterCallback) {
        // mRetryCount is shared with every other request kind, so a success of any request in
        // between resets the count for this sequence as well.
        if (mRetryCount < MAX_RETRY_COUNT) {
            mRetryCount++;
            getFaqClassify(productCategoryCode, presenterCallback);
        } else {
            mRetryCount = INIT_RETRY_COUNT;
            // The last failing status is passed on so that a timeout (-1) can be reported as 406
            // rather than 400.
            callbackFailedClassify(presenterCallback, statusCode);
        }
    }

    /**
     * 服务器返回classify failed回调
     *
     * @param presenterCallback MainHelpSdkPersenter回调
     */
    private void callbackFailedClassify(FaqPresenterCallback presenterCallback, int statusCode) {
        if (presenterCallback == null) {
            return;
        }
        // Example: a final failure with status -1 gives onError(406, 103). Any other status,
        // including the 200 passed in from dealClassifyEmpty, gives onError(400, 103).
        if (statusCode == STATUS_TIMEOUT) {
            presenterCallback.onError(HttpURLConnection.HTTP_NOT_ACCEPTABLE, 103);
        } else {
            presenterCallback.onError(HttpURLConnection.HTTP_BAD_REQUEST, 103);
        }
    }

    /**
     * 服务器返回classify为空时异常处理
     *
     * @param statusCode          状态码
     * @param productCategoryCode 商品类型编码
     * @param presenterCallback   MainHelpSdkPersenter回调
     */
    private void dealClassifyEmpty(final int statusCode, String productCategoryCode,
        FaqPresenterCallback presenterCallback) {
        // Example: the first empty reply sees 1, raises the counter to 2 and re-requests, now in
        // English on global builds. The second empty reply raises it to 3. The third sees 3,
        // resets it to 1 and reports the failure, so three requests are sent in all.
        if (mClassifyEmptyRetryCount < MAX_EMPTY_RETRY_COUNT) {
            mClassifyEmptyRetryCount++;
            getFaqClassify(productCategoryCode, presenterCallback);
        } else {
            mClassifyEmptyRetryCount = INIT_RETRY_COUNT;
            callbackFailedClassify(presenterCallback, statusCode);
        }
    }

    /**
     * 解析问答分类数据
     *
     * @param statusCode          状态码
     * @param responseBody                 返回体
     * @param presenterCallback   MainHelpSdkPersenter回调
     * @param productCategoryCode 商品类型编码
     */
    private void parseClassifyData(int statusCode, Object responseBody, FaqPresenterCallback presenterCallback,
        String productCategoryCode) {
        // A non-200 status or a non-String body fails at once with 400. Unlike transport failures,
        // it is not retried.
        if (statusCode == HttpURLConnection.HTTP_OK && responseBody instanceof String) {
            AppLogger.info(true, TAG, "statusCode : ", statusCode);
            if (JsonUtil3.isJson((String) responseBody)) {
                FaqClassifyResponse response = JsonUtil3.parseObject((String) responseBody,
                    FaqClassifyResponse.class);
                if (response == null || response.getResponseData() == null
                    || response.getResponseData().getClassifies() == null
                    || response.getResponseData().getClassifies().isEmpty()) {
                    // 问答目录为空时重试
                    dealClassifyEmpty(statusCode, productCategoryCode, presenterCallback);
                } else {
                    // Resetting here lets the next category request start in the normal language
                    // again.
                    mClassifyEmptyRetryCount = INIT_RETRY_COUNT;
                    presenterCallback.onResult(statusCode, response, 103);
                }
            } else {
                AppLogger.warn(true, TAG, "classify response not json");
                // A non-JSON body is reported as 406 without retrying.
                presenterCallback.onError(HttpURLConnection.HTTP_NOT_ACCEPTABLE,
                    103);
            }
        } else {
            presenterCallback.onError(HttpURLConnection.HTTP_BAD_REQUEST,
                103);
        }
    }

    /**
     * 获取问答详情
     *
     * @param knowledgeId       知识库id
     * @param presenterCallback MainHelpSdkPersenter回调
     */
    public void getFaqDetail(final String knowledgeId, final FaqPresenterCallback presenterCallback) {
        // The map carries only the knowledge id; no locale or channel is sent for details.
        HashMap<String, String> faqDetailParam = SharedHelpers.newSizedMap(FEW_PARAM_INIT, "knowledgeId",
            knowledgeId);

        RestfulService.request(
            getMdAddress() + "/secured/CCPC/EN/tkb/findAppKnowlegeDetails/3000", faqDetailParam, MAIN_TIME_OUT,
            new NetworkRequestCallback() {
                @Override
                public void onRequestSuccess(int statusCode, Object responseBody) {
                    // 获取详情页后，重置重试次数为1
                    mRetryCount = INIT_RETRY_COUNT;
                    if (presenterCallback == null) {
                        AppLogger.warn(false, TAG, "presenterCallback is null");
                        return;
                    }
                    parseDetailData(statusCode, responseBody, presenterCallback);
                }

                @Override
                public void onRequestFailure(int statusCode, Object responseBody) {
                    AppLogger.warn(true, TAG, "getFaqDetail failure statusCode:", statusCode);
                    // The same knowledgeId is re-requested, and the shared counter limits this to
                    // four sends in all.
                    dealDetailFail(knowledgeId, presenterCallback);
                }
            });
    }

    /**
     * 服务器返回失败、空、json不合理后，异常处理
     *
     * @param knowledgeId       知识库id
     * @param presenterCallback MainHelpSdkPersenter回调
     */
    private void dealDetailFail(String knowledgeId, FaqPresenterCallback presenterCallback) {
        // Same four-attempt limit as the other transport retries. After the last attempt,
        // callbackFailedDetail reports 400 whatever the status was, unlike the category and
        // hot-question paths, which map a timeout to 406.
        if (mRetryCount < MAX_RETRY_COUNT) {
            mRetryCount++;
            getFaqDetail(knowledgeId, presenterCallback);
        } else {
            mRetryCount = INIT_RETRY_COUNT;
            callbackFailedDetail(presenterCallback);
        }
    }

    /**
     * 解析问答详情数据
     *
     * @param statusCode        状态码
     * @param responseBody               返回体
     * @param presenterCallback MainHelpSdkPersenter回调
     */
    private void parseDetailData(int statusCode, Object responseBody, FaqPresenterCallback presenterCallback) {
        if (statusCode == HttpURLConnection.HTTP_OK && responseBody instanceof String) {
            if (JsonUtil3.isJson((String) responseBody)) {
                // No empty-content check is made. The object the parser returns goes straight to
                // onResult with request kind 107, and detail replies are parsed with the
                // hot-knowledge response type.
                FaqHotKnowledgeResponse hotKnowledgeResponse = JsonUtil3.parseObject((String) responseBody,
                    FaqHotKnowledgeResponse.class);
                presenterCallback.onResult(statusCode, hotKnowledgeResponse, 107);
            } else {
                AppLogger.warn(true, TAG, "detail response not json");
                presenterCallback.onError(HttpURLConnection.HTTP_NOT_ACCEPTABLE, 107);
            }
        } else {
            AppLogger.warn(true, TAG, "parseDetail status code:", statusCode);
            presenterCallback.onError(HttpURLConnection.HTTP_BAD_REQUEST, 107);
        }
    }

    /**
     * 问答详情失败回调
     *
     * @param presenterCallback MainHelpSdkPersenter回调
     */
    private void callbackFailedDetail(FaqPresenterCallback presenterCallback) {
        // The null test is needed because this is reached from the failure path, which does not
        // test the callback.
        if (presenterCallback != null) {
            presenterCallback.onError(HttpURLConnection.HTTP_BAD_REQUEST, 107);
        }
    }

    /**
     * 问答首页和产品型知识库热点问答列表请求
     *
     * @param productCategoryCode 商品类型编码
     * @param currentPage         当前页
     * @param presenterCallback   MainHelpSdkPersenter回调
     */
    public void getHotKnowledge(final String productCategoryCode, final int currentPage,
        final FaqPresenterCallback presenterCallback) {
        // Uses the same locale rules as getFaqClassify, with mEmptyRetryCount deciding when to
        // switch to English. The caller's category code is sent unchanged, with no default
        // substituted.
        FaqHotKnowledgeParam faqHotKnowledgeParam = new FaqHotKnowledgeParam();
        faqHotKnowledgeParam.setChannel("10018");

        if (CustCommUtil.isDomestic()) {
            faqHotKnowledgeParam.setCountriesCode(BaseConfig.getCountryCode());
            faqHotKnowledgeParam.setLanguageCode(BaseConfig.getEmuiLanguage());
        } else {
            if (mEmptyRetryCount > 1) {
                faqHotKnowledgeParam.setLanguageCode("en");
            } else {
                faqHotKnowledgeParam.setLanguageCode(BaseConfig.getGlobalLanguage());
            }
            faqHotKnowledgeParam.setCountriesCode(BaseConfig.getGlobalCountryCode());
        }
        faqHotKnowledgeParam.setProductCategoryCode(productCategoryCode);
        // Paging fields are sent as strings: currentPage as given and a page size of 20 from
        // DEVICE_COUNT.
        faqHotKnowledgeParam.setCurrentPage(String.valueOf(currentPage));
        faqHotKnowledgeParam.setPageSize(String.valueOf(DEVICE_COUNT));

        RestfulService.request(getMdAddress() + "/secured/CCPC/EN/tkb/findProblemKnow/3000",
            faqHotKnowledgeParam, MAIN_TIME_OUT, new NetworkRequestCallback() {
                @Override
                public void onRequestSuccess(int statusCode, Object responseBody) {
                    AppLogger.info(true, TAG, "getHotKnowledge success statusCode:", statusCode);

                    // 请求后，重置重试次数为1
                    mRetryCount = INIT_RETRY_COUNT;
                    if (presenterCallback == null) {
                        AppLogger.warn(false, TAG, "presenterCallback is null");
                        return;
                    }
                    parseHotKnowledgeData(productCategoryCode, currentPage, statusCode, responseBody, presenterCallback);
                }

                @Override
                public void onRequestFailure(int statusCode, Object responseBody) {
                    AppLogger.warn(true, TAG, "getHotKnowledge failure statusCode:", statusCode);
                    // The failure status is carried through so the final report can tell a timeout
                    // from other errors.
                    dealHotFail(productCategoryCode, currentPage, presenterCallback, statusCode);
                }
            });
    }

    /**
     * 服务器返回热点问题失败、空、json不合理后，异常处理
     *
     * @param productCategoryCode 商品类型编码
     * @param currentPage         当前页
     * @param presenterCallback   MainHelpSdkPersenter回调
     */
    private void dealHotFail(String productCategoryCode, int currentPage, FaqPresenterCallback presenterCallback,
        int statusCode) {
        // Each retry asks for the same category and the same page, so paging position is never
        // lost across retries.
        if (mRetryCount < MAX_RETRY_COUNT) {
            mRetryCount++;
            getHotKnowledge(productCategoryCode, currentPage, presenterCallback);
        } else {
            mRetryCount = INIT_RETRY_COUNT;
            callbackFailedHotKnowledge(presenterCallback, statusCode);
        }
    }

    /**
     * 服务器返回热点问题为空时异常处理
     *
     * @param productCategoryCode 商品类型编码
     * @param currentPage         当前页
     * @param presenterCallback   MainHelpSdkPersenter回调
     * @param statusCode          状态码
     */
    private void dealHotEmpty(String productCategoryCode, int currentPage, FaqPresenterCallback presenterCallback,
        int statusCode) {
        // Example for a global build: an empty page raises the counter to 2 and retries in
        // English. A second empty page raises it to 3 and retries in English again. A third empty
        // page resets it to 1 and gives onError(400, 105), since the status passed in is 200.
        if (mEmptyRetryCount < MAX_EMPTY_RETRY_COUNT) {
            mEmptyRetryCount++;
            getHotKnowledge(productCategoryCode, currentPage, presenterCallback);
        } else {
            mEmptyRetryCount = INIT_RETRY_COUNT;
            callbackFailedHotKnowledge(presenterCallback, statusCode);
        }
    }

    /**
     * 解析热点问答数据
     *
     * @param productCategoryCode 商品类型编码
     * @param currentPage         当前页
     * @param statusCode          状态码
     * @param responseBody                 返回体
     * @param presenterCallback   MainHelpSdkPersenter回调
     */
    private void parseHotKnowledgeData(String productCategoryCode, int currentPage, int statusCode, Object responseBody,
        FaqPresenterCallback presenterCallback) {
        if (statusCode == HttpURLConnection.HTTP_OK && responseBody instanceof String) {
            if (JsonUtil3.isJson((String) responseBody)) {
                FaqHotKnowledgeResponse hotKnowledgeResponse = JsonUtil3.parseObject((String) responseBody,
                    FaqHotKnowledgeResponse.class);
                // Empty lists go to dealHotEmpty instead of being reported, so the caller only
                // hears about emptiness after the third empty reply.
                if (hotKnowledgeResponse == null || hotKnowledgeResponse.getResponseData() == null
                    || hotKnowledgeResponse.getResponseData().getHotKnowledge() == null
                    || hotKnowledgeResponse.getResponseData().getHotKnowledge().isEmpty()) {
                    // 热点问题为空时重试
                    AppLogger.warn(true, TAG, "haven't hotKnowledge");
                    dealHotEmpty(productCategoryCode, currentPage, presenterCallback, statusCode);
                } else {
                    // Reset only when data arrives, so a later request on global builds goes back
                    // to the configured language instead of English.
                    mEmptyRetryCount = INIT_RETRY_COUNT;
                    presenterCallback.onResult(statusCode, hotKnowledgeResponse, 105);
                }
            } else {
                AppLogger.warn(true, TAG, "hot response not json");
                presenterCallback.onError(HttpURLConnection.HTTP_NOT_ACCEPTABLE, 105);
            }
        } else {
            AppLogger.warn(true, TAG, "hotKnowledge response or error question : ", statusCode);
            presenterCallback.onError(HttpURLConnection.HTTP_BAD_REQUEST, 105);
        }
    }

    /**
     * 热点问答失败回调
     *
     * @param presenterCallback MainHelpSdkPersenter回调
     */
    private void callbackFailedHotKnowledge(FaqPresenterCallback presenterCallback, int statusCode) {
        if (presenterCallback == null) {
            AppLogger.warn(true, TAG, "callback is null");
            return;
        }
        if (statusCode == STATUS_TIMEOUT) {
            // Timeout status -1 maps to 406; every other status falls through to 400.
            presenterCallback.onError(HttpURLConnection.HTTP_NOT_ACCEPTABLE, 105);
        } else {
            presenterCallback.onError(HttpURLConnection.HTTP_BAD_REQUEST, 105);
        }
    }

    /**
     * 产品型知识库列表请求
     *
     * @param offeringCode      掌服定位信息
     * @param currentPage       当前页
     * @param presenterCallback mainHelpSdkPresenter回调
     */
    public void getOfferingKnowledge(final String offeringCode, final int currentPage,
        final FaqPresenterCallback presenterCallback) {
        // Offering requests set a region code rather than a countries code. They always use the
        // configured language, even on repeat calls, and they also send the site code.
        FaqOfferingKnowledgeParam faqOfferingKnowledgeParam = new FaqOfferingKnowledgeParam();
        faqOfferingKnowledgeParam.setChannel("10018");

        if (CustCommUtil.isDomestic()) {
            faqOfferingKnowledgeParam.setRegionCode(BaseConfig.getCountryCode());
            faqOfferingKnowledgeParam.setLanguageCode(BaseConfig.getEmuiLanguage());
        } else {
            faqOfferingKnowledgeParam.setRegionCode(BaseConfig.getGlobalCountryCode());
            faqOfferingKnowledgeParam.setLanguageCode(BaseConfig.getGlobalLanguage());
        }

        faqOfferingKnowledgeParam.setSiteCode(BaseConfig.getSiteCode());
        faqOfferingKnowledgeParam.setCurrentPage(currentPage);
        faqOfferingKnowledgeParam.setOfferingCode(offeringCode);
        faqOfferingKnowledgeParam.setPageSize(String.valueOf(DEVICE_COUNT));
        // Asks for a fixed 30-day window. currentPage is passed here as an int, unlike the string
        // page sent for hot knowledge.
        faqOfferingKnowledgeParam.setDays(String.valueOf(30));

        RestfulService.request(
            getMdAddress() + "/secured/CCPC/EN/tkb/findSelfTypeTopKnow/3000",
            faqOfferingKnowledgeParam, MAIN_TIME_OUT, new NetworkRequestCallback() {
                @Override
                public void onRequestSuccess(int statusCode, Object responseBody) {
                    // 请求后，重置重试次数为1
                    mRetryCount = INIT_RETRY_COUNT;
                    // No callback null check is made here, because parseOfferingKnowledgeData does
                    // its own.
                    parseOfferingKnowledgeData(statusCode, responseBody, presenterCallback);
                }

                @Override
                public void onRequestFailure(int statusCode, Object responseBody) {
                    // Carries the failure status forward so the final report can separate a
                    // timeout from other failures.
                    dealOfferingCodeFail(offeringCode, currentPage, presenterCallback, statusCode);
                }
            });
    }

    /**
     * offeringCode失败后，异常处理
     *
     * @param offeringCode      掌服定位信息
     * @param currentPage       当前页
     * @param presenterCallback mainHelpSdkPresenter回调
     */
    private void dealOfferingCodeFail(String offeringCode, int currentPage, FaqPresenterCallback presenterCallback,
        int statusCode) {
        if (mRetryCount < MAX_RETRY_COUNT) {
            mRetryCount++;
            // The retry asks for the page that the failed call requested.
            getOfferingKnowledge(offeringCode, currentPage, presenterCallback);
        } else {
            mRetryCount = INIT_RETRY_COUNT;
            if (presenterCallback == null) {
                return;
            }

            // Timeout status -1 becomes 406 with request kind 108; every other status becomes 400.
            if (statusCode == STATUS_TIMEOUT) {
                presenterCallback.onError(HttpURLConnection.HTTP_NOT_ACCEPTABLE, 108);
            } else {
                presenterCallback.onError(HttpURLConnection.HTTP_BAD_REQUEST, 108);
            }
        }
    }

    /**
     * 解析offeringKnowledge数据
     *
     * @param statusCode        状态码
     * @param responseBody               返回体
     * @param presenterCallback mainHelpSdkPresenter回调
     */
    private void parseOfferingKnowledgeData(int statusCode, Object responseBody, FaqPresenterCallback presenterCallback) {
        // This test is the only null guard on the offering success path.
        if (presenterCallback == null) {
            return;
        }
        if (statusCode == HttpURLConnection.HTTP_OK && responseBody instanceof String) {
            if (JsonUtil3.isJson((String) responseBody)) {
                FaqOfferingKnowledgeResponse response = JsonUtil3.parseObject((String) responseBody,
                    FaqOfferingKnowledgeResponse.class);
                // Empty offering data is reported at once as 400. There is no empty-retry counter
                // for this request kind, unlike hot questions and categories.
                if (response == null || response.getResponseData() == null
                    || response.getResponseData().getOfferingKnowledge() == null
                    || response.getResponseData().getOfferingKnowledge().isEmpty()) {
                    // 空数据
                    presenterCallback.onError(HttpURLConnection.HTTP_BAD_REQUEST, 108);
                } else {
                    presenterCallback.onResult(statusCode, response, 108);
                }
            } else {
                // 数据非法
                presenterCallback.onError(HttpURLConnection.HTTP_NOT_ACCEPTABLE, 108);
            }
        } else {
            presenterCallback.onError(HttpURLConnection.HTTP_BAD_REQUEST, 108);
        }
    }

    /**
     * faq服务-评价机制接口
     *
     * @param knowledgeId 知识库id
     * @param score       评价结果
     */
    public void evaluateKnowledge(final String knowledgeId, final String score) {
        // Builds the map with the knowledge id and channel first, then adds the country code and
        // score.
        HashMap<String, String> faqEvaluateParam = SharedHelpers.newSizedMapPair(FEW_PARAM_INIT, "knowledgeId",
            knowledgeId, "channel", "10018");

        if (CustCommUtil.isDomestic()) {
            faqEvaluateParam.put("countryCode", BaseConfig.getCountryCode());
        } else {
            faqEvaluateParam.put("countryCode", BaseConfig.getGlobalCountryCode());
        }
        faqEvaluateParam.put("score", score);

        RestfulService.request(getMdAddress() + "/secured/CCPC/EN/tkb/createComment/3000", faqEvaluateParam,
            MAIN_TIME_OUT, new NetworkRequestCallback() {
                @Override
                public void onRequestSuccess(int statusCode, Object responseBody) {
                    // 请求后，重置重试次数为1
                    mRetryCount = INIT_RETRY_COUNT;
                    // Nothing goes back to a caller from this request; success and final failure
                    // are only logged.
                    AppLogger.info(true, TAG, "evaluateKnowledge success statusCode:", statusCode, " score:", score);
                }

                @Override
                public void onRequestFailure(int statusCode, Object responseBody) {
                    // Retries call evaluateKnowledge again with the captured id and score, so the
                    // same evaluation is resent up to three more times.
                    if (mRetryCount < MAX_RETRY_COUNT) {
                        mRetryCount++;
                        evaluateKnowledge(knowledgeId, score);
                    } else {
                        mRetryCount = INIT_RETRY_COUNT;
                        AppLogger.error(true, TAG, "evaluateKnowledge failure statusCode:", statusCode, " score:",
                            score);
                    }
                }
            });
    }

    /**
     * 掌服faq问答服务-上报问答服务统计数据
     *
     * @param knowledgeId 知识库id
     */
    public void reportFaqStatistics(final String knowledgeId) {
        HashMap<String, String> param = new HashMap<>(FEW_PARAM_INIT);

        // Country code follows the same domestic or global choice as the other requests.
        if (CustCommUtil.isDomestic()) {
            param.put("countryCode", BaseConfig.getCountryCode());
        } else {
            param.put("countryCode", BaseConfig.getGlobalCountryCode());
        }
        param.put("channel", "10018");
        param.put("knowledgeId", knowledgeId);

        // Same pattern as evaluateKnowledge: no callback, at most four sends, then an error log.
        RestfulService.request(getMdAddress() + "/secured/CCPC/EN/tkb/createKnowBrowseLog/3000", param,
            MAIN_TIME_OUT, new NetworkRequestCallback() {
                @Override
                public void onRequestSuccess(int statusCode, Object responseBody) {
                    mRetryCount = INIT_RETRY_COUNT;
                    AppLogger.info(true, TAG, "reportFaqStatistics success statusCode:", statusCode);
                }

                @Override
                public void onRequestFailure(int statusCode, Object responseBody) {
                    if (mRetryCount < MAX_RETRY_COUNT) {
                        mRetryCount++;
                        reportFaqStatistics(knowledgeId);
                    } else {
                        mRetryCount = INIT_RETRY_COUNT;
                        AppLogger.error(true, TAG, "reportFaqStatistics failure statusCode:", statusCode);
                    }
                }
            });
    }

    /**
     * 掌服faq问答服务-搜索问题
     *
     * @param param             请求体
     * @param presenterCallback MainHelpSdkPersenter回调
     */
    public void searchFaq(final FaqSearchParam param, final FaqPresenterCallback presenterCallback) {
        // A null param returns silently, so the callback receives neither a result nor an error.
        if (param == null) {
            return;
        }
        // These setters overwrite fields on the caller's object, so any siteCode or knowledgeType
        // the caller set is cleared. Country always comes from BaseConfig.getCountryCode with no
        // domestic check, and the language is fixed.
        param.setSiteCode(null);
        param.setCountry(BaseConfig.getCountryCode());
        param.setExternalModel(BaseConfig.getModel());
        param.setBrand(BaseConfig.getBrand());
        param.setAppName("App_1005");
        param.setLanguage("zh-cn");
        param.setProductFeatures("HL-10000001");
        param.setReleaseChannel("10018");
        param.setKnowledgeType(null);

        RestfulService.request(getMdAddress() + "/secured/CCPC/EN/vsearch/search/3000", param, MAIN_TIME_OUT,
            new NetworkRequestCallback() {
                @Override
                public void onRequestSuccess(int statusCode, Object responseBody) {
                    AppLogger.info(true, TAG, "searchFaq success statusCode:", statusCode);

                    // 成功则重置重试次数
                    mRetryCount = INIT_RETRY_COUNT;
                    if (presenterCallback == null) {
                        AppLogger.warn(false, TAG, "presenterCallback is null");
                        return;
                    }
                    parseSearchData(statusCode, responseBody, presenterCallback);
                }

                @Override
                public void onRequestFailure(int statusCode, Object responseBody) {
                    AppLogger.warn(true, TAG, "searchFaq failure statusCode:", statusCode);
                    // The retry passes the same, already filled param object, so its fields are
                    // simply set again to the same values.
                    dealSearchFail(param, presenterCallback);
                }
            });
    }

    /**
     * 服务器返回搜索结果失败、空、json不合理后，异常处理
     *
     * @param param             请求体
     * @param presenterCallback MainHelpSdkPersenter回调
     */
    private void dealSearchFail(FaqSearchParam param, FaqPresenterCallback presenterCallback) {
        if (mRetryCount < MAX_RETRY_COUNT) {
            mRetryCount++;
            searchFaq(param, presenterCallback);
        } else {
            mRetryCount = INIT_RETRY_COUNT;
            callbackFailedSearch(presenterCallback);
        }
    }

    /**
     * 解析搜索结果数据
     *
     * @param statusCode        状态码
     * @param responseBody               返回体
     * @param presenterCallback callBack<FaqSearchResponse>
     */
    private void parseSearchData(int statusCode, Object responseBody, FaqPresenterCallback presenterCallback) {
        // As with details, the parsed search response goes to onResult with request kind 106
        // without any empty check.
        if (statusCode == HttpURLConnection.HTTP_OK && responseBody instanceof String) {
            if (JsonUtil3.isJson((String) responseBody)) {
                FaqSearchResponse response = JsonUtil3.parseObject((String) responseBody, FaqSearchResponse.class);
                presenterCallback.onResult(statusCode, response, 106);
            } else {
                AppLogger.warn(true, TAG, "search response not json");
                presenterCallback.onError(HttpURLConnection.HTTP_NOT_ACCEPTABLE, 106);
            }
        } else {
            AppLogger.warn(true, TAG, "parse Search statusCode:", statusCode);
            presenterCallback.onError(HttpURLConnection.HTTP_BAD_REQUEST, 106);
        }
    }

    /**
     * 搜索结果失败回调
     *
     * @param presenterCallback MainHelpSdkPersenter回调
     */
    private void callbackFailedSearch(FaqPresenterCallback presenterCallback) {
        // Final search failures always report 400, whatever status the last attempt had.
        if (presenterCallback != null) {
            presenterCallback.onError(HttpURLConnection.HTTP_BAD_REQUEST, 106);
        }
    }

    /**
     * 上报搜索日志
     *
     * @param subParam 请求子体
     * @param action   请求体
     */
    public void reportSearchLog(Map<String, Object> subParam, String action) {
        // A null sub-map returns with only a warning log; nothing is sent.
        if (subParam == null) {
            AppLogger.warn(false, TAG, "subParam is null");
            return;
        }
        HashMap<String, Object> faqKnowLogParam = new HashMap<>(MORE_PARAM_INIT);
        // The caller's map is nested under data rather than merged key by key. Its site_id value
        // is also copied to the top-level idsite key.
        faqKnowLogParam.put("data", subParam);
        faqKnowLogParam.put("action", action);

        faqKnowLogParam.put("idsite", subParam.get("site_id"));

        faqKnowLogParam.put("r", "495556");
        // t is the current time in milliseconds since the epoch, and tz is the toString text of
        // the default TimeZone object.
        faqKnowLogParam.put("t", String.valueOf(System.currentTimeMillis()));
        faqKnowLogParam.put("tz", String.valueOf(Calendar.getInstance().getTimeZone()));

        // Uses its own fixed URL from FaqRestConstants rather than the stored service address, so
        // it does not depend on getFaqServerUrl having run.
        RestfulService.request(FaqRestConstants.getSearchLogUrl(), faqKnowLogParam, MAIN_TIME_OUT,
            new NetworkRequestCallback() {
                @Override
                public void onRequestSuccess(int statusCode, Object responseBody) {
                    // 成功则重置重试次数
                    mRetryCount = INIT_RETRY_COUNT;
                    AppLogger.info(true, TAG, "report search log success");
                }

                @Override
                public void onRequestFailure(int statusCode, Object responseBody) {
                    if (mRetryCount < MAX_RETRY_COUNT) {
                        mRetryCount++;
                        // Retries resend the same sub-map and action, but t is computed again on
                        // each attempt.
                        reportSearchLog(subParam, action);
                    } else {
                        mRetryCount = INIT_RETRY_COUNT;
                        AppLogger.error(true, TAG, "report search log failed statusCode: ", statusCode);
                    }
                }
            });
    }

    /**
     * 获取是否是从百科内某个App定制化问答界面入口进入
     *
     * @return 如果是 {@code true},否则 {@code false}
     */
    public boolean isFromEncyclopedia() {
        // Plain flag read; it is set by setIsFromEncyclopedia and not changed by any request in
        // this class.
        return mIsFromEncyclopedia;
    }

    /**
     * 设置是否是从百科内某个App定制化问答界面入口进入
     *
     * @param isFromEncyclopedia 是否从百科内某个App入口进入
     */
    public void setIsFromEncyclopedia(boolean isFromEncyclopedia) {
        // Stored on the shared instance, so the value stays in effect for every later caller until
        // it is set again.
        this.mIsFromEncyclopedia = isFromEncyclopedia;
    }

    /**
     * 获取列表页面是否需要半弹窗样式
     *
     * @return 如果是 {@code true},否则 {@code false}
     */
    public boolean isNeedHalfScreen() {
        // Like the other flags, this lives on the shared instance, so a value set by one screen is
        // seen by every later caller until changed.
        return this.mIsNeedHalfScreen;
    }

    /**
     * 设置列表页面是否需要半弹窗样式
     *
     * @param isNeedHalfScreen 半弹窗样式
     */
    public void setIsNeedHalfScreen(boolean isNeedHalfScreen) {
        // Only stored; none of the request methods here read it.
        this.mIsNeedHalfScreen = isNeedHalfScreen;
    }

    /**
     * 设置业务标志位
     *
     * @param businessFlag 业务标志位
     */
    public void setBusinessFlag(int businessFlag) {
        // Only stored here. The field is public, so callers may also read or write it directly.
        this.mBusinessFlag = businessFlag;
    }

}
