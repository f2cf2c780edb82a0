/*
 * Builds terms sign and query requests and posts each as the form fields nsp_svc, access_token and
 * a fastjson-serialized request; the methods that parse answers here report code 0 or -1 with a
 * status string to a BaseResultCallback. signTerms, signAllTerms and queryGdprVersion take request
 * items from GdprEnums and RegionBranchUtil branch data. The methods keyed by terms id build
 * theirs in initSignOrQueryData, with codes from getTermsType. checkVersionValid compares a query
 * answer with versions that saveLocalSignRecord stored in DataBaseApi under keys made from the
 * last_id user id and the terms id, and may post a three-in-one sign. All retrySign calls share
 * the static retryCount.
 */
package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.entity.model.cloud.PrivacySignData;
import com.huawei.smarthome.common.entity.entity.model.cloud.PrivacySignInfo;
import com.huawei.smarthome.common.entity.entity.model.cloud.PrivacySignResult;
import com.huawei.smarthome.common.entity.utils.PrivacyHttp;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.iotplatform.appcommon.privacy.GdprEnums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 隐私签署帮助类
 *
 */
public class PrivacySignHelper {
    /**
     * Fixed branch ids used instead of a count-down from RegionBranchUtil when
     * CustCommUtil.useFixedBranchIds() is true. signAllTerms (on its non-"true" path) and
     * queryGdprVersion then add exactly four user-agreement items, one per entry.
     */
    public static final int[] BRANCH_IDS = {0, 1, 2, 6};
    private static final String TERMS_AISCREEN = "terms_aiscreen";
    private static final String TERMS_SPEAKER = "terms_speaker";
    private static final String TERMS_CLUB = "terms_club";
    private static final String TERMS_VMALL = "terms_vmall";
    private static final String TERMS_METTIME = "terms_meettime";
    /**
     * Key words joined with the user id and terms id by KeyUtil.join. Once checkVersionValid has
     * passed its early checks, it writes the cloud's latest privacy and agreement versions under
     * these keys before it chooses a result.
     */
    private static final String LOCAL_PRIVACY_VERSION = "localPrivacyVersion";
    public static final String LOCAL_AGREEMENT_VERSION = "localAgreementVersion";
    /**
     * Key words for the signed record written by saveLocalSignRecord: the save time in
     * milliseconds, and the privacy and agreement versions that the cloud-and-local branch of
     * checkVersionValid reads back.
     */
    private static final String TIME = "time";
    private static final String PRIVACY_VERSION = "privacyVersion";
    private static final String AGREEMENT_VERSION = "agreementVersion";
    /**
     * Values of checkTermType for checkVersionValid. QUERY_ONLY_CLOUD takes the cloud-only branch,
     * and any other non-empty value takes the branch that also compares with the local record.
     */
    public static final String QUERY_ONLY_CLOUD = "onlyCloud";
    public static final String QUERY_CLOUD_AND_LOCAL = "cloudAndLocal";
    /**
     * Event name that SignRecordCallback dispatches after a successful record report.
     */
    public static final String SPEAKER_RECORD_REPORT = "sign_record_report_speaker_cloud";
    /**
     * Value of signType in initSignOrQueryData that builds a sign request ("as.user.sign") with
     * both terms marked agreed.
     */
    private static final int SIGN_ALL_TERMS = 1;
    /**
     * Value of signType in initSignOrQueryData that builds a query request ("as.user.query").
     */
    private static final int ONLY_QUERY = 0;
    /**
     * Selectors passed to getTermsType to pick the user-agreement or privacy-statement code; they
     * are never sent themselves.
     */
    private static final String TERMS_TYPE_USER_AGREEMENT = "user_agreement";
    private static final String TERMS_TYPE_PRIVACY_STATEMENT = "privacy_statement";
    /**
     * Agreement type codes sent to the service, chosen by getTermsType per terms id. Result
     * parsing tells the two kinds apart by length: an agrType of at most three characters counts
     * as a user agreement, and a longer one as a privacy statement. Every pair here follows that
     * rule.
     */
    private static final String TERMS_TYPE_VMALL_USER_AGREEMENT = "134";
    private static final String TERMS_TYPE_VMALL_PRIVACY_STATEMENT = "10023";
    private static final String TERMS_TYPE_CLUB_USER_AGREEMENT = "110";
    private static final String TERMS_TYPE_CLUB_PRIVACY_STATEMENT = "10003";
    private static final String TERMS_TYPE_METTIME_USER_AGREEMENT = "428";
    private static final String TERMS_TYPE_METTIME_PRIVACY_STATEMENT = "10193";
    private static final String THREE_IN_ONE_TERMS_TYPE_SPEAKER_USER_AGREEMENT = "289";
    private static final String THREE_IN_ONE_TERMS_TYPE_PRIVACY_STATEMENT = "10125";
    private static final String THREE_IN_ONE_TERMS_TYPE_AISCREEN_USER_AGREEMENT = "168";
    private static final String THREE_IN_ONE_TERMS_TYPE_AISCREEN_PRIVACY_STATEMENT = "10056";
    private static final int MAX_RETRY_NUM = 5;
    /**
     * Static retry counter shared by every retrySign call, whatever the terms id; it starts at 1.
     */
    public static int retryCount = 1;

    /**
     * 发起条款签署请求
     *
     * @param termsFlagType 条款id
     * @param signData      签署实体类
     * @param callback      签署结果回调
     */
    public static void signTerms(String termsFlagType, PrivacySignData signData, BaseResultCallback callback) {
        // A null callback only logs, since there is nowhere to report; every later failure reports
        // -1 "sign fail".
        if (callback == null) {
            Logger2.warn(true, getLogTag(), "sign callback is null");
            return;
        }
        if (signData == null) {
            callback.onResult(-1, "sign fail", "");
            return;
        }
        signData.setNspSvc("as.user.sign");
        // Both the token and the agree flag are required; isAgree is copied verbatim into every
        // item.
        if (TextUtils.isEmpty(signData.getAccessToken()) || TextUtils.isEmpty(signData.getIsAgree())) {
            callback.onResult(-1, "sign fail", "");
            return;
        }
        PrivacySignInfo verInfo = new PrivacySignInfo();
        String isAgree = signData.getIsAgree();
        // The terms id must map to a GdprEnums entry, which supplies the agreement types, country,
        // language and URL used below.
        GdprEnums gdprEnum = GdprEnums.getEnumsByTermsFlagType(termsFlagType);
        if (gdprEnum == null) {
            Logger2.warn(true, getLogTag(), "gdprEnum is null");
            callback.onResult(-1, "sign fail", "");
            return;
        }
        // 初始容量为10
        ArrayList<PrivacySignInfo.PrivacySignInfoItem> signInfoItems = new ArrayList<>(10);
        RegionBranchUtil.getAgreementBranchId(termsFlagType);
        // Counts down from 0, so the body runs once and adds one user-agreement item with branch
        // id "0". A null from buildSignInfoItem (for example for an empty agreement type) is added
        // as is.
        for (int i = 0; i >= 0; i--) {
            signInfoItems.add(buildSignInfoItem(gdprEnum.getUserAgreeType(), gdprEnum, isAgree, String.valueOf(i)));
        }
        if (StringUtils2.isEmptyString(termsFlagType)) {
            Logger2.info(true, "pu5", "getPrivacyVersion termsFlagType is invalid");
        } else {
            switch (termsFlagType.hashCode()) {
                case -742941876:
                    termsFlagType.equals(TERMS_METTIME);
                    break;
                case -541737396:
                    termsFlagType.equals(TERMS_AISCREEN);
                    break;
                case 489150791:
                    termsFlagType.equals(TERMS_SPEAKER);
                    break;
                default:
                    break;
            }
        }
        // With the start fixed at 0, this loop also runs once and adds one privacy item with
        // branch id "0", so the request holds two items in all.
        int privacyBranchCode = 0;
        for (int i = privacyBranchCode; i >= 0; i--) {
            signInfoItems.add(buildSignInfoItem(gdprEnum.getPrivacyAgreeType(), gdprEnum, isAgree, String.valueOf(i)));
        }
        verInfo.setSignInfo(signInfoItems);

        signData.setRequest(verInfo);

        // 实例化HashMap对象并设置请求参数
        HashMap<String, String> params = new HashMap<>(10);
        // The three form fields the service reads; request is the fastjson form of the
        // PrivacySignInfo just set on signData.
        params.put("nsp_svc", signData.getNspSvc());
        params.put("access_token", signData.getAccessToken());
        params.put("request", JSON.toJSONString(signData.getRequest()));

        String url = gdprEnum.getUrl();
        // Terms ids TERMS_SPEAKER and TERMS_AISCREEN go to the three-in-one host instead of the
        // enum's URL.
        if (TextUtils.equals(termsFlagType, TERMS_SPEAKER) || TextUtils.equals(termsFlagType, TERMS_AISCREEN)) {
            url = GdprEnums.getThreeInOneHost();
        }

        // onSignResponse maps the answer: 0 "sign success" only for HTTP 200 with errorCode 0,
        // otherwise -1 "sign fail".
        HttpRequestManager.getInstance().post(url, params, new HttpResponseListener() {
            @Override
            public void response(int statusCode, Headers headers, String response) {
                onSignResponse(statusCode, headers, response, callback);
            }
        });
    }

    /**
     * 全部条款签署
     *
     * @param signData 签署信息实体
     * @param callback 签署结果回调
     */
    public static void signAllTerms(PrivacySignData signData, BaseResultCallback callback) {
        // Unlike signTerms, a null callback returns without logging.
        if (callback == null) {
            return;
        }

        if (signData == null) {
            callback.onResult(-1, "sign fail", "");
            return;
        }
        signData.setNspSvc("as.user.sign");
        if (TextUtils.isEmpty(signData.getAccessToken()) || TextUtils.isEmpty(signData.getIsAgree())) {
            callback.onResult(-1, "sign fail", "");
            return;
        }
        PrivacySignInfo verInfo = new PrivacySignInfo();
        String isAgree = signData.getIsAgree();

        // 初始容量为10
        ArrayList<PrivacySignInfo.PrivacySignInfoItem> signInfoItems = new ArrayList<>(10);
        // Uses the current GdprEnums rather than one looked up by terms id, and always posts to
        // its URL.
        GdprEnums gdprEnums = GdprEnums.getGdprEnums();
        // When isAgree equals "true", only the current branch is signed, with two items. Their
        // branch ids come from getBranchCode and getBranchState, and their versions from
        // getBranchVersion and getBranchDate. Any other isAgree, such as "false", covers every
        // branch instead.
        if (StringUtils2.equalsNullSafe("true", isAgree)) {
            PrivacySignInfo.PrivacySignInfoItem agreementInfoItem = buildSignInfoItem(gdprEnums.getUserAgreeType(),
                gdprEnums, isAgree, String.valueOf(RegionBranchUtil.getBranchCode()));
            agreementInfoItem.setVersion(String.valueOf(RegionBranchUtil.getBranchVersion()));
            signInfoItems.add(agreementInfoItem);
            PrivacySignInfo.PrivacySignInfoItem privacyInfoItem = buildSignInfoItem(gdprEnums.getPrivacyAgreeType(),
                gdprEnums, isAgree, String.valueOf(RegionBranchUtil.getBranchState()));
            privacyInfoItem.setVersion(String.valueOf(RegionBranchUtil.getBranchDate()));
            signInfoItems.add(privacyInfoItem);
        } else {
            // With fixed ids, the user-agreement items are exactly 0, 1, 2 and 6, whatever the
            // region's branch code.
            if (CustCommUtil.useFixedBranchIds()) {
                for (int i : BRANCH_IDS) {
                    signInfoItems.add(buildSignInfoItem(gdprEnums.getUserAgreeType(), gdprEnums, isAgree, String.valueOf(i)));
                }
            } else {
                // Counts down to 0 inclusive: getBranchCode() = 2 gives branch ids "2", "1" and
                // "0", and a negative start adds nothing.
                for (int i = RegionBranchUtil.getBranchCode(); i >= 0; i--) {
                    signInfoItems.add(buildSignInfoItem(gdprEnums.getUserAgreeType(), gdprEnums, isAgree, String.valueOf(i)));
                }
            }
            // Privacy items are always counted down from getBranchState(), even when fixed ids are
            // used for the agreement items; a state of 1 gives "1" and "0".
            for (int i = RegionBranchUtil.getBranchState(); i >= 0; i--) {
                signInfoItems.add(buildSignInfoItem(gdprEnums.getPrivacyAgreeType(), gdprEnums, isAgree, String.valueOf(i)));
            }
        }

        verInfo.setSignInfo(signInfoItems);

        signData.setRequest(verInfo);

        // 实例化HashMap对象并设置请求参数
        HashMap<String, String> params = new HashMap<>(10);
        params.put("nsp_svc", signData.getNspSvc());
        params.put("access_token", signData.getAccessToken());
        params.put("request", JSON.toJSONString(signData.getRequest()));

        GdprEnums enums = GdprEnums.getGdprEnums();
        HttpRequestManager.getInstance().post(enums.getUrl(), params, new HttpResponseListener() {
            @Override
            public void response(int statusCode, Headers headers, String response) {
                onSignResponse(statusCode, headers, response, callback);
            }
        });
    }

 /**
     * 查询当前同意状态
     *
     * @param termsFlagType 条款id
     * @param callback      结果回调
     */
    public static void queryTermsSign(String termsFlagType, final BaseResultCallback callback) {
        if (callback == null) {
            Logger2.warn(true, getLogTag(), "callback is null");
            return;
        }
        // Only this query rejects an empty termsFlagType up front. The other queries pass it on to
        // getTermsType, which returns "".
        if (TextUtils.isEmpty(termsFlagType)) {
            Logger2.warn(true, getLogTag(), "terms flag type is null");
            callback.onResult(-1, "terms flag type is null", "");

            return;
        }
        PrivacySignData signData = new PrivacySignData();
        HashMap<String, String> params = new HashMap<>(10);
        initSignOrQueryData(ONLY_QUERY, termsFlagType, signData, params);

        PrivacyHttp.post(PrivacyUrlProvider.getServiceUrl(), params, new HttpResponseListener() {
            @Override
            public void response(int responseCode, Headers headers, String body) {
                // A non-200 status, an unparseable body, a nonzero errorCode, a missing list or an
                // empty list all give -1 "terms_service_invalid".
                if (responseCode != 200) {
                    callback.onResult(-1, "terms_service_invalid", "");
                    return;
                }

                // JsonUtil3.parseObject maps the body onto PrivacySignResult; a null result is
                // handled like a failed request.
                PrivacySignResult queryVersionResult = JsonUtil3.parseObject(body, PrivacySignResult.class);
                if (queryVersionResult == null || queryVersionResult.getErrorCode() != 0 || queryVersionResult.getSignInfo() == null) {
                    callback.onResult(-1, "terms_service_invalid", "");
                    return;
                }

                List<PrivacySignInfo.PrivacySignInfoItem> signInfoItems = queryVersionResult.getSignInfo();
                if (signInfoItems.size() == 0) {
                    callback.onResult(-1, "terms_service_invalid", "");
                } else {
                    // Cloud-only comparison: checkVersionValid also stores the cloud's latest
                    // versions locally, and saves a record when both terms are current.
                    checkVersionValid(signInfoItems, termsFlagType, QUERY_ONLY_CLOUD, callback);
                }
            }
        });
    }


    /**
     * 工具类：查询是否同意
     *
     * @param termsFlagType 条款id
     * @param callback      结果回调
     */
    public static void queryAgreedState(String termsFlagType, final BaseResultCallback callback) {
        if (callback == null) {
            return;
        }
        PrivacySignData signData = new PrivacySignData();
        HashMap<String, String> params = new HashMap<>(10);
        initSignOrQueryData(ONLY_QUERY, termsFlagType, signData, params);

        PrivacyHttp.post(PrivacyUrlProvider.getServiceUrl(), params, new HttpResponseListener() {
            @Override
            public void response(int responseCode, Headers headers, String body) {
                SecurityHelper.maskSensitive(body);
                if (responseCode != 200) {
                    callback.onResult(-1, "terms_service_invalid", "");
                    return;
                }

                PrivacySignResult queryVersionResult = JsonUtil3.parseObject(body, PrivacySignResult.class);

                // Parse and errorCode failures report -1 with an empty status, unlike the non-200
                // case above, which names "terms_service_invalid".
                if (queryVersionResult == null || queryVersionResult.getErrorCode() != 0 || queryVersionResult.getSignInfo() == null) {
                    callback.onResult(-1, "", "");
                    return;
                }
                List<PrivacySignInfo.PrivacySignInfoItem> resultList = queryVersionResult.getSignInfo();
                // An empty list is reported as code 0 with "sign_disagreement", not as an error.
                if (resultList.size() == 0) {
                    callback.onResult(0, "sign_disagreement", "");
                } else {
                    // Logical AND over the items. Null items and items with a null isAgree are
                    // skipped, and any value that Boolean.parseBoolean does not read as true
                    // (case-insensitive "true") makes the result false for good. Example: "true",
                    // null, "False" gives "sign_disagreement", while items that all have a null
                    // isAgree give "sign_agreement".
                    boolean localAgreedState = true;
                    for (PrivacySignInfo.PrivacySignInfoItem signItem : resultList) {
                        if (signItem != null) {
                            if (signItem.getIsAgree() != null) {
                                if (localAgreedState && Boolean.parseBoolean(signItem.getIsAgree())) {
                                    localAgreedState = true;
                                } else {
                                    localAgreedState = false;
                                }
                            }
                        }
                    }
                    if (localAgreedState) {
                        callback.onResult(0, "sign_agreement", "");
                    } else {
                        callback.onResult(0, "sign_disagreement", "");
                    }
                }
            }
        });
    }

    /**
     * 工具类：查询版本对比结果
     *
     * @param termsType 条款id
     * @param callback  结果回调
     */
    public static void queryVersionState(String termsType, final BaseResultCallback callback) {
        if (callback == null) {
            return;
        }
        PrivacySignData signData = new PrivacySignData();
        HashMap<String, String> params = new HashMap<>(10);
        initSignOrQueryData(ONLY_QUERY, termsType, signData, params);
        PrivacyHttp.post(PrivacyUrlProvider.getServiceUrl(), params, new HttpResponseListener() {
            @Override
            public void response(int responseCode, Headers headers, String body) {
                SecurityHelper.maskSensitive(body);
                if (responseCode != 200) {
                    // Any transport, parse or errorCode failure gives -1 "sign_version_invalid".
                    callback.onResult(-1, "sign_version_invalid", "");
                    return;
                }
                PrivacySignResult queryVersionResult = JsonUtil3.parseObject(body, PrivacySignResult.class);
                if (queryVersionResult == null || queryVersionResult.getErrorCode() != 0 || queryVersionResult.getSignInfo() == null) {
                    callback.onResult(-1, "sign_version_invalid", "");
                    return;
                }
                List<PrivacySignInfo.PrivacySignInfoItem> resultList = queryVersionResult.getSignInfo();
                // An empty list counts as valid: the caller gets 0 "sign_version_valid" first, and
                // then a three-in-one sign is posted. signThreeInOnePrivacy drops that sign
                // without calling back for terms ids other than TERMS_SPEAKER and TERMS_AISCREEN.
                if (resultList.size() == 0) {
                    callback.onResult(0, "sign_version_valid", "");
                    // INSTANCE is one shared object, so tag holds the terms id of the most recent
                    // call that set it.
                    ForwardingCallback forwardingCallback = ForwardingCallback.INSTANCE;
                    forwardingCallback.tag = termsType;
                    signThreeInOnePrivacy(termsType, forwardingCallback);
                } else {
                    // Non-empty lists are also compared with the local record
                    // (QUERY_CLOUD_AND_LOCAL).
                    checkVersionValid(resultList, termsType, QUERY_CLOUD_AND_LOCAL, callback);
                }
            }
        });
    }

    /**
     * Whether the signed version of the terms is still the one in force: the same query and
     * answers ("sign_version_valid" / "sign_version_invalid") as queryVersionState.
     */
    public static void checkSignVersion(String termsType, BaseResultCallback callback) {
        queryVersionState(termsType, callback);
    }

    /**
     * 条款签署失败重试
     *
     * @param termsType 条款id
     * @param callback  结果回调
     */
    public static void retrySign(String termsType, BaseResultCallback callback) {
        // The check comes before the increment. With MAX_RETRY_NUM 5 and a start of 1, calls pass
        // at counts 1 through 5, so five retries run, and the call that finds retryCount at 6 is
        // the first one refused.
        if (retryCount > MAX_RETRY_NUM) {
            if (callback != null) {
                // On refusal the data argument is null, unlike the empty string that the other
                // failure paths pass.
                callback.onResult(-1, "", null);
            }
            Logger2.warn(true, getLogTag(), "the number of retries " + "exceeds the specified number");
            return;
        }
        retryCount++;
        // Retries always go through the three-in-one sign, so for other terms ids the counter
        // still grows but the callback is never called.
        signThreeInOnePrivacy(termsType, callback);
    }

    /**
     * 提供给工具类上报三合一本地隐私签署记录和隐私签署记录
     *
     * @param termsType 条款id
     * @param callback  结果回调
     */
    public static void signThreeInOnePrivacy(String termsType, final BaseResultCallback callback) {
        // Only TERMS_SPEAKER and TERMS_AISCREEN are accepted; for any other id, or for a null
        // callback, it logs and returns without calling back.
        if (callback == null || !(TextUtils.equals(termsType, TERMS_SPEAKER) || TextUtils.equals(termsType, TERMS_AISCREEN))) {
            Logger2.warn(true, getLogTag(), "callback is empty or termsFlagType is not in the triple privacy framework");
            return;
        }
        PrivacySignData signData = new PrivacySignData();
        HashMap<String, String> params = new HashMap<>(10);
        // Builds an as.user.sign request with the fixed item values from initSignOrQueryData. It
        // is posted to PrivacyUrlProvider's service URL, not to the GdprEnums host that signTerms
        // uses.
        initSignOrQueryData(SIGN_ALL_TERMS, termsType, signData, params);

        PrivacyHttp.post(PrivacyUrlProvider.getServiceUrl(), params, new HttpResponseListener() {
            @Override
            public void response(int responseCode, Headers headers, String body) {
                SecurityHelper.maskSensitive(body);
                if (responseCode != 200) {
                    callback.onResult(-1, "terms_service_invalid", "");
                    return;
                }
                PrivacySignResult queryVersionResult = JsonUtil3.parseObject(body, PrivacySignResult.class);
                // A body that does not parse gives -1 with an empty status and a warning; a parsed
                // answer is judged by errorCode alone, and any sign list in it is not read.
                if (queryVersionResult == null) {
                    callback.onResult(-1, "", "");
                    Logger2.warn(true, getLogTag(), "signThreeInOnePrivacy result is empty");
                    return;
                }

                if (queryVersionResult.getErrorCode() == 0) {
                    callback.onResult(0, "sign_agreement", "");
                } else {
                    callback.onResult(-1, "", "");
                }
            }
        });
    }

    /**
     * 提供给工具类上报三合一签署记录
     *
     * @param termsType 条款id
     * @param callback  结果回调
     */
    public static void signRecordAsync(String termsType, final BaseResultCallback callback) {
        // Runs on BackgroundTaskExecutor because SignRecordTask reads and writes local storage before it
        // sends anything.
        BackgroundTaskExecutor.execute(new SignRecordTask(termsType, callback));
    }

    /**
     * vmall和club上报签署记录
     *
     * @param termsType 条款id
     * @param callback  结果回调
     */
    public static void signVmallOrClubTerms(String termsType, final BaseResultCallback callback) {
        // Unlike signThreeInOnePrivacy, this method does not check the terms id; an unknown id
        // reaches getTermsType, which gives "" for both items.
        if (callback == null) {
            return;
        }
        PrivacySignData signData = new PrivacySignData();
        HashMap<String, String> params = new HashMap<>(10);
        initSignOrQueryData(SIGN_ALL_TERMS, termsType, signData, params);
        PrivacyHttp.post(PrivacyUrlProvider.getServiceUrl(), params, new HttpResponseListener() {
            @Override
            public void response(int responseCode, Headers headers, String body) {
                SecurityHelper.maskSensitive(body);
                if (responseCode != 200) {
                    callback.onResult(-1, "terms_service_invalid", "");
                    return;
                }

                PrivacySignResult signResult = JsonUtil3.parseObject(body, PrivacySignResult.class);
                if (signResult == null) {
                    callback.onResult(-1, "", "");
                    Logger2.warn(true, getLogTag(), "signVmallOrClubTerms() result is empty");
                    return;

                }
                if (signResult.getErrorCode() == 0) {
                    callback.onResult(0, "sign_agreement", "");
                } else {
                    callback.onResult(-1, "", "");
                }
            }
        });
    }

    /**
     * 构建签署信息实体
     *
     * @param termsType 条款
     * @param gdprEnums 条款枚举
     * @param isAgree   是否同意
     * @param verCode   版本号code
     * @return 签署信息实体
     */
    public static PrivacySignInfo.PrivacySignInfoItem buildSignInfoItem(String termsType, GdprEnums gdprEnums,
        String isAgree, String verCode) {
        // Returns null when the enum is null or when any of termsType, isAgree or verCode is
        // empty.
        if (gdprEnums == null || StringUtils2.isEmptyString(termsType) || StringUtils2.isEmptyString(isAgree)) {
            return null;
        }
        if (StringUtils2.isEmptyString(verCode)) {
            return null;
        }
        // Country and language come from the enum. The sign time is the device clock in
        // milliseconds at build time, and verCode is stored as the branch id, not as the version.
        PrivacySignInfo.PrivacySignInfoItem signInfoItem = new PrivacySignInfo.PrivacySignInfoItem(termsType,
            gdprEnums.getCountry(), gdprEnums.getLanguage(), isAgree);
        signInfoItem.setSignTime(String.valueOf(System.currentTimeMillis()));
        signInfoItem.setBranchId(verCode);
        return signInfoItem;
    }

    /**
     * 工具类：查询云端最新版本与已签署版本是否一致
     *
     * @param termsType 条款id
     * @param callback  结果回调
     */
    public static void queryLastVersionState(String termsType, final BaseResultCallback callback) {
        if (callback == null) {
            return;
        }
        PrivacySignData signData = new PrivacySignData();
        HashMap<String, String> params = new HashMap<>(10);
        initSignOrQueryData(ONLY_QUERY, termsType, signData, params);
        PrivacyHttp.post(PrivacyUrlProvider.getServiceUrl(), params, new HttpResponseListener() {
            @Override
            public void response(int responseCode, Headers headers, String body) {
                SecurityHelper.maskSensitive(body);
                if (responseCode != 200) {
                    callback.onResult(-1, "terms_service_invalid", "");
                    return;
                }
                PrivacySignResult queryVersionResult = JsonUtil3.parseObject(body, PrivacySignResult.class);
                if (queryVersionResult == null || queryVersionResult.getErrorCode() != 0 || queryVersionResult.getSignInfo() == null) {
                    callback.onResult(-1, "", "");
                    return;
                }
                List<PrivacySignInfo.PrivacySignInfoItem> resultList = queryVersionResult.getSignInfo();
                // Here an empty list gives code 0 with "sign_version_invalid", while
                // queryVersionState treats an empty list as valid.
                if (resultList.size() == 0) {
                    callback.onResult(0, "sign_version_invalid", "");
                } else {
                    // Logical AND over the items that have both lastVersion and version: each such
                    // pair must be equal. Example: ("3","3") and ("4","3") give
                    // "sign_version_invalid". Items missing either value are ignored, so a list of
                    // only such items gives "sign_version_valid".
                    boolean localVersionState = true;
                    for (PrivacySignInfo.PrivacySignInfoItem signItem : resultList) {
                        if (signItem != null) {
                            if (signItem.getLastVersion() != null && signItem.getVersion() != null) {
                                boolean versionValid;
                                if (!TextUtils.equals(signItem.getLastVersion(), signItem.getVersion())) {
                                    versionValid = false;
                                } else {
                                    versionValid = true;
                                }
                                if (localVersionState && versionValid) {
                                    localVersionState = true;
                                } else {
                                    localVersionState = false;
                                }
                            }
                        }
                    }
                    if (localVersionState) {
                        callback.onResult(0, "sign_version_valid", "");
                    } else {
                        callback.onResult(0, "sign_version_invalid", "");
                    }
                }
            }
        });
    }

    /**
     * 查询隐私版本号更新情况。
     *
     * @param gdprGetVersion gdpr get version data
     * @param callback       BaseResultCallback
     */
    public static void queryGdprVersion(PrivacySignData gdprGetVersion, BaseResultCallback callback) {
        if (callback == null) {
            return;
        }
        // A null data object or an empty access token reports -1 "getGdprVersion fail".
        if (gdprGetVersion == null) {
            callback.onResult(-1, "getGdprVersion fail", "");
            return;
        }
        // The query service name is set on the caller's object, which this method then fills with
        // the request.
        gdprGetVersion.setNspSvc("as.user.query");
        SecurityHelper.maskSensitive(gdprGetVersion.toString());
        if (TextUtils.isEmpty(gdprGetVersion.getAccessToken())) {
            callback.onResult(-1, "getGdprVersion fail", "");
            return;
        }
        PrivacySignInfo gdprVerInfo = new PrivacySignInfo();
        // 初始容量为10
        ArrayList<PrivacySignInfo.PrivacySignInfoItem> signInfoItems = new ArrayList<>(10);
        GdprEnums gdprEnums = GdprEnums.getGdprEnums();
        // Query items use the three-argument constructor (type, country, branch id), with no agree
        // flag. Agreement branch ids follow the same fixed-or-count-down rule as signAllTerms.
        if (CustCommUtil.useFixedBranchIds()) {
            for (int i : BRANCH_IDS) {
                signInfoItems.add(
                    new PrivacySignInfo.PrivacySignInfoItem(gdprEnums.getUserAgreeType(), gdprEnums.getCountry(),
                        String.valueOf(i)));
            }
        } else {
            for (int i = RegionBranchUtil.getBranchCode(); i >= 0; i--) {
                signInfoItems.add(
                    new PrivacySignInfo.PrivacySignInfoItem(gdprEnums.getUserAgreeType(), gdprEnums.getCountry(),
                        String.valueOf(i)));
            }
        }

        // Privacy query items count down from getBranchState() in either case.
        for (int i = RegionBranchUtil.getBranchState(); i >= 0; i--) {
            signInfoItems.add(
                new PrivacySignInfo.PrivacySignInfoItem(gdprEnums.getPrivacyAgreeType(), gdprEnums.getCountry(),
                    String.valueOf(i)));
        }
        // Query requests put their items in agrInfo, while sign requests use signInfo.
        gdprVerInfo.setAgrInfo(signInfoItems);
        gdprGetVersion.setRequest(gdprVerInfo);
        // 实例化 HashMap 对象并设置请求参数
        final HashMap<String, String> params = new HashMap<>(10);
        params.put("nsp_svc", gdprGetVersion.getNspSvc());
        params.put("access_token", gdprGetVersion.getAccessToken());
        params.put("request", JSON.toJSONString(gdprGetVersion.getRequest()));
        GdprEnums enums = GdprEnums.getGdprEnums();
        // The answer is handled by GdprResponseHandler, which receives the callback.
        HttpRequestManager.getInstance().post(enums.getUrl(), params, new GdprResponseHandler(callback));
    }


    /**
     * 工具类：查询版本是否更新
     *
     * @param termsType 条款id
     * @param callback  结果回调
     */
    public static void queryAgreementState(String termsType, final BaseResultCallback callback) {
        if (callback == null) {
            return;
        }
        PrivacySignData signData = new PrivacySignData();
        HashMap<String, String> params = new HashMap<>(10);
        initSignOrQueryData(ONLY_QUERY, termsType, signData, params);
        PrivacyHttp.post(PrivacyUrlProvider.getServiceUrl(), params, new HttpResponseListener() {
            @Override
            public void response(int responseCode, Headers headers, String body) {
                SecurityHelper.maskSensitive(body);
                if (responseCode != 200) {
                    callback.onResult(-1, "terms_service_invalid", "");
                    return;
                }
                PrivacySignResult queryVersionResult = JsonUtil3.parseObject(body, PrivacySignResult.class);
                if (queryVersionResult == null || queryVersionResult.getErrorCode() != 0 || queryVersionResult.getSignInfo() == null) {
                    callback.onResult(-1, "", "");
                    return;
                }
                List<PrivacySignInfo.PrivacySignInfoItem> resultList = queryVersionResult.getSignInfo();
                if (resultList.size() == 0) {
                    callback.onResult(0, "sign_version_invalid", "");
                } else {
                    // Two separate ANDs, split by agrType length: at most three characters feeds
                    // localAgreementState, and longer feeds localPrivacyState. An item counts only
                    // when lastVersion, version and agrType are all non-null.
                    boolean localAgreementState = true;
                    boolean localPrivacyState = true;
                    for (PrivacySignInfo.PrivacySignInfoItem signItem : resultList) {
                        if (signItem != null) {
                            if (signItem.getLastVersion() != null && signItem.getVersion() != null && signItem.getAgrType() != null) {
                                if (signItem.getAgrType().length() <= 3) {
                                    boolean versionState;
                                    if (!TextUtils.equals(signItem.getLastVersion(), signItem.getVersion())) {
                                        versionState = false;
                                    } else {
                                        versionState = true;
                                    }
                                    if (localAgreementState && versionState) {
                                        localAgreementState = true;
                                    } else {
                                        localAgreementState = false;
                                    }
                                }
                                if (signItem.getAgrType().length() > 3) {
                                    boolean versionState;
                                    if (!TextUtils.equals(signItem.getLastVersion(), signItem.getVersion())) {
                                        versionState = false;
                                    } else {
                                        versionState = true;
                                    }
                                    if (localPrivacyState && versionState) {
                                        localPrivacyState = true;
                                    } else {
                                        localPrivacyState = false;
                                    }
                                }
                            }
                        }
                    }
                    // Four outcomes. Example: the agreement items match but a privacy item has
                    // lastVersion "2" and version "1", so localPrivacyState is false and the
                    // result is "sign_privacy_version_invalid".
                    if (localAgreementState && localPrivacyState) {
                        callback.onResult(0, "sign_version_valid", "");
                    } else if (!localAgreementState && !localPrivacyState) {
                        callback.onResult(0, "sign_version_invalid", "");
                    } else if (!localAgreementState) {
                        callback.onResult(0, "sign_agreement_version_invalid", "");
                    } else {
                        callback.onResult(0, "sign_privacy_version_invalid", "");
                    }
                }
            }
        });
    }

    /**
     * 签署信息上报 结果回调
     *
     * @param statusCode    响应码
     * @param headers       请求头
     * @param response      响应
     * @param signCallback  回调
     */
    public static void onSignResponse(
        int statusCode, Headers headers, String response, BaseResultCallback signCallback) {
        if (signCallback == null) {
            return;
        }

        // Every failure path gives the same -1 "sign fail", so callers cannot tell a transport
        // error from a service refusal.
        if (statusCode != 200) {
            signCallback.onResult(-1, "sign fail", "");
            return;
        }

        // Success needs an errorCode key whose value getInt reads as 0. A missing key, another
        // number, a value getInt cannot convert, or a body that is not a JSON object all end in
        // "sign fail"; the last two get there through the caught JSONException.
        try {
            JSONObject responseObj = new JSONObject(response);
            if (responseObj.has("errorCode") && responseObj.getInt("errorCode") == 0) {
                signCallback.onResult(0, "sign success", "");
                return;
            }
        } catch (JSONException exception) {
            Logger2.error(true, getLogTag(), "sign JSONException");
        }
        signCallback.onResult(-1, "sign fail", "");
    }



    /**
     * 内部工具类：对比版本结果
     *
     * @param resultList    服务器返回结果列表
     * @param termsType     条款id
     * @param checkTermType 查询方式：仅云端或云端与本地
     * @param callback      结果回调
     */
    public static void checkVersionValid(
        List resultList, String termsType, String checkTermType, BaseResultCallback callback) {
        Logger2.info(true, getLogTag(), "query Tms or local privacy is versionValid");
        if (callback == null) {
            Logger2.warn(true, getLogTag(), "callback is null");
            return;
        }
        if (resultList == null || TextUtils.isEmpty(termsType) || TextUtils.isEmpty(checkTermType)) {
            Logger2.warn(true, getLogTag(), "resultList, termsFlagType, checkTermType or callback is null");
            callback.onResult(-1, "sign_agreement_version_invalid", "");
            return;
        }

        // The loop gathers data only from items that carry both lastVersion and version. isSigned
        // becomes true once any such item has isAgree "true". agreementVersion and privacyVersion
        // each become true once an item of that kind has isAgree exactly "true" and lastVersion
        // equal to version. The latest versions come from the last item of each kind, and the sign
        // time from the last item of any kind.
        boolean isSigned = false;
        boolean agreementVersion = false;
        boolean privacyVersion = false;

        String tmsPrivacyVersion = "";
        String tmsAgreementVersion = "";
        String timeStamp = "";

        for (Object item : resultList) {
            // Items are cast to PrivacySignInfoItem, so the raw list must hold only that type or
            // null.
            PrivacySignInfo.PrivacySignInfoItem signItem = (PrivacySignInfo.PrivacySignInfoItem) item;
            if (signItem != null) {
                if (signItem.getLastVersion() != null && signItem.getVersion() != null) {
                    // isSigned only ever goes from false to true: after one agreed item, later
                    // disagreeing items keep it true.
                    if (!isSigned && !TextUtils.equals(signItem.getIsAgree(), "true")) {
                        isSigned = false;
                    } else {
                        isSigned = true;
                    }
                    // Each counted item overwrites the sign time, so the last item's time is kept.
                    timeStamp = signItem.getSignTime();
                    if (TextUtils.equals(signItem.getLastVersion(), signItem.getVersion()) && TextUtils.equals(signItem.getIsAgree(), "true") && signItem.getAgrType().length() <= 3) {
                        agreementVersion = true;
                    }
                    if (TextUtils.equals(signItem.getLastVersion(), signItem.getVersion()) && TextUtils.equals(signItem.getIsAgree(), "true") && signItem.getAgrType().length() > 3) {
                        privacyVersion = true;
                    }
                    // A kind with no counted item keeps "", and that empty value is what gets
                    // stored locally below.
                    if (signItem.getAgrType().length() <= 3) {
                        tmsAgreementVersion = signItem.getLastVersion();
                    } else {
                        tmsPrivacyVersion = signItem.getLastVersion();
                    }
                }
            }
        }

        // ParamHolder carries the cloud data: label is the agreement version, value the privacy
        // version, enabled the signed flag, extra the terms id and tag the sign time.
        // saveLocalSignRecord reads label and value.
        ParamHolder tmsInfo = new ParamHolder();
        tmsInfo.label = tmsAgreementVersion;
        tmsInfo.value = tmsPrivacyVersion;
        tmsInfo.enabled = isSigned;
        tmsInfo.extra = termsType;
        tmsInfo.tag = timeStamp;

        String userId = DataBaseApi.getInternalStorageWithoutCache("last_id");
        boolean isTmsSigned = tmsInfo.enabled;
        String termsType2 = tmsInfo.extra;
        String tmsLastModifyTime = tmsInfo.tag;
        // No stored user id, or no sign time (for example when no item carried both versions),
        // reports -1 "sign_disagreement".
        if (TextUtils.isEmpty(userId)) {
            callback.onResult(-1, "sign_disagreement", "");
            return;
        }
        if (TextUtils.isEmpty(termsType2) || TextUtils.isEmpty(tmsLastModifyTime)) {
            callback.onResult(-1, "sign_disagreement", "");
            return;
        }

        // Cloud-only path: stores the cloud's latest versions locally, then decides from the cloud
        // flags alone. Both kinds current saves the record and gives valid, one current names the
        // other kind as invalid, and neither current gives "terms_service_invalid".
        if (TextUtils.equals(checkTermType, QUERY_ONLY_CLOUD)) {
            // An unsigned cloud record stops here, before anything is written locally.
            if (!isTmsSigned) {
                callback.onResult(0, "sign_disagreement", "");
                return;
            }
            // The keys below use this second, cached read of last_id, not userId from the uncached
            // read earlier.
            String localUserId = DataBaseApi.getInternalStorage("last_id");
            if (TextUtils.isEmpty(localUserId)) {
                Logger2.warn(true, getLogTag(), "userId or localSignRecord is null");
                callback.onResult(-1, "userId or localSignRecord is null ", "");
                return;
            }
            // These writes happen for every signed answer, before the result is chosen.
            String localPrivacyVersionKey = KeyUtil.join(localUserId,
                KeyUtil.join(termsType2, LOCAL_PRIVACY_VERSION));
            String localAgreementVersionKey = KeyUtil.join(localUserId,
                KeyUtil.join(termsType2, LOCAL_AGREEMENT_VERSION));

            DataBaseApi.setInternalStorage(localPrivacyVersionKey, tmsInfo.value);
            DataBaseApi.setInternalStorage(localAgreementVersionKey, tmsInfo.label);

            // In the cloud-only path, only this full-match case saves the signed record.
            if (agreementVersion && privacyVersion) {
                saveLocalSignRecord(termsType2, tmsInfo);
                callback.onResult(0, "sign_version_valid", "");
                return;
            }

            if (agreementVersion || privacyVersion) {
                if (!agreementVersion) {
                    callback.onResult(0, "sign_agreement_version_invalid", "");
                } else {
                    callback.onResult(0, "sign_privacy_version_invalid", "");
                }
                return;
            }
            // Reached when the record is signed but neither kind has an agreed item whose
            // lastVersion equals version.
            callback.onResult(0, "terms_service_invalid", "");
        } else {
            // Cloud-and-local path: compares the cloud sign time with the TIME value that
            // saveLocalSignRecord stored, both read as milliseconds.
            String localSeconds = DataBaseApi.getInternalStorage(
                KeyUtil.join(userId, KeyUtil.join(termsType2, TIME)));
            long tmsTimeCount;
            try {
                Long localTime = Long.parseLong(localSeconds);
                // Long.parseLong throws NumberFormatException on null or non-numeric text. A
                // missing local time or a bad cloud time therefore sets the difference to 0, which
                // reports "sign_version_valid" below.
                tmsTimeCount = Long.valueOf(Long.parseLong(tmsLastModifyTime)) - localTime;
            } catch (NumberFormatException exception) {
                Logger2.error(true, getLogTag(), "NumberFormatException");
                tmsTimeCount = 0L;
            }
            Long timeDiff = Long.valueOf(tmsTimeCount);
            // Example: cloud time 5000 and local time 5000 give 0, so the result is
            // "sign_version_valid" without further checks or writes.
            if (timeDiff.longValue() == 0) {
                callback.onResult(0, "sign_version_valid", "");
                return;
            }
            // An unsigned cloud record newer than the local save gives disagreement. An unsigned
            // record older than the save (negative difference) falls through to the version
            // checks.
            if (!isTmsSigned && timeDiff.longValue() > 0) {
                callback.onResult(0, "sign_disagreement", "");
                return;
            }
            String localUserId = DataBaseApi.getInternalStorage("last_id");
            if (TextUtils.isEmpty(localUserId)) {
                Logger2.warn(true, getLogTag(), "userId or localSignRecord is null");
                callback.onResult(-1, "sign_agreement_version_invalid", "");
                return;
            }

            // As in the cloud-only path, the cloud's latest versions are stored before any result
            // is chosen.
            String localPrivacyVersionKey = KeyUtil.join(localUserId,
                KeyUtil.join(termsType2, LOCAL_PRIVACY_VERSION));
            String localAgreementVersionKey = KeyUtil.join(localUserId,
                KeyUtil.join(termsType2, LOCAL_AGREEMENT_VERSION));
            // 进行隐私迁移
            DataBaseApi.setInternalStorage(localPrivacyVersionKey, tmsInfo.value);
            DataBaseApi.setInternalStorage(localAgreementVersionKey, tmsInfo.label);

            String privacyVersionKey = KeyUtil.joinBuilder(localUserId,
                new StringBuilder().append(termsType2).append(PRIVACY_VERSION));
            String agreementVersionKey = KeyUtil.join(localUserId,
                KeyUtil.join(termsType2, AGREEMENT_VERSION));

            // Versions stored by the last saveLocalSignRecord, compared with the cloud's latest
            // versions in tmsInfo.
            String localPrivacyVersion = DataBaseApi.getInternalStorage(privacyVersionKey);
            String localAgreementVersion = DataBaseApi.getInternalStorage(agreementVersionKey);

            // Valid when both cloud terms are current, or when both locally recorded versions
            // equal the cloud's latest. The caller gets the result first, then a three-in-one sign
            // is posted, and then the record is saved again, which also renews its TIME.
            if ((agreementVersion && privacyVersion)
                || (TextUtils.equals(localPrivacyVersion, tmsInfo.value)
                && TextUtils.equals(localAgreementVersion, tmsInfo.label))) {
                callback.onResult(0, "sign_version_valid", "");
                ForwardingCallback forwardingCallback = ForwardingCallback.INSTANCE;
                forwardingCallback.tag = termsType2;
                signThreeInOnePrivacy(termsType2, forwardingCallback);
                // 相同时本地记录，校验成功
                saveLocalSignRecord(termsType2, tmsInfo);
                return;
            }
            // Both-invalid needs both cloud flags false and both local versions different.
            // Otherwise, a differing local privacy version with privacyVersion false names the
            // privacy statement, and every remaining case names the agreement. Example:
            // agreementVersion true, privacyVersion false, local privacy "1" and cloud "2" give
            // "sign_privacy_version_invalid".
            if (!agreementVersion && !privacyVersion && (
                !TextUtils.equals(localPrivacyVersion, tmsInfo.value)
                    && !TextUtils.equals(localAgreementVersion, tmsInfo.label))) {
                callback.onResult(0, "sign_version_invalid", "");
            } else if (!TextUtils.equals(DataBaseApi.getInternalStorage(privacyVersionKey), tmsInfo.value)
                && !privacyVersion) {
                callback.onResult(0, "sign_privacy_version_invalid", "");
            } else {
                callback.onResult(0, "sign_agreement_version_invalid", "");
            }
        }
    }

    /**
     * 初始化签署或查询请求参数
     *
     * @param signType 标识
     * @param tmsType  条款id
     * @param signData 签署实体类
     * @param body     解析参数
     */
    public static void initSignOrQueryData(int signType, String tmsType, PrivacySignData signData, HashMap<String, String> body) {
        // Without a stored access token, it logs and returns before touching signData or body, so
        // body stays as the caller passed it, and the callers in this class still post it.
        String accessToken = DataBaseApi.getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            Logger2.warn(true, getLogTag(), "empty accessToken return");
            return;
        }
        signData.setAccessToken(accessToken);
        PrivacySignInfo verInfo = new PrivacySignInfo();

        ArrayList<PrivacySignInfo.PrivacySignInfoItem> signInfoItems = new ArrayList<>(10);

        // ONLY_QUERY builds two as.user.query items (agreement code, "cn") in agrInfo.
        // SIGN_ALL_TERMS builds two as.user.sign items with the fixed values "cn", "0", "zh_cn"
        // and "true" in signInfo. Any other signType leaves an empty PrivacySignInfo and does not
        // set nsp_svc on signData.
        switch (signType) {
            case ONLY_QUERY:
                signData.setNspSvc("as.user.query");
                signInfoItems.add(new PrivacySignInfo.PrivacySignInfoItem(getTermsType(tmsType, TERMS_TYPE_USER_AGREEMENT), "cn"));
                signInfoItems.add(new PrivacySignInfo.PrivacySignInfoItem(getTermsType(tmsType, TERMS_TYPE_PRIVACY_STATEMENT), "cn"));

                verInfo.setAgrInfo(signInfoItems);
                break;
            case SIGN_ALL_TERMS:
                signData.setNspSvc("as.user.sign");
                signInfoItems.add(new PrivacySignInfo.PrivacySignInfoItem(getTermsType(tmsType,
                    TERMS_TYPE_USER_AGREEMENT), "cn", "0", "zh_cn", "true"));
                signInfoItems.add(new PrivacySignInfo.PrivacySignInfoItem(getTermsType(tmsType,
                    TERMS_TYPE_PRIVACY_STATEMENT), "cn", "0", "zh_cn", "true"));

                verInfo.setSignInfo(signInfoItems);
                break;
            default:
                Logger2.warn(true, getLogTag(), "initSignOrQueryData() date type invalid");
                break;
        }
        signData.setRequest(verInfo);
        // These are the same three fields that signTerms builds, so every request in this class
        // uses one form layout.
        body.put("nsp_svc", signData.getNspSvc());
        body.put("access_token", signData.getAccessToken());
        body.put("request", JSON.toJSONString(signData.getRequest()));
    }

    /**
     * 根据条款id获取tms条款类型
     *
     * @param tmsType  条款id
     * @param termType 条款类别：用户协议或隐私声明
     * @return 协议或隐私声明的tms类型
     */
    public static String getTermsType(String tmsType, String termType) {
        // Looks up the service code for a (terms id, selector) pair; an unknown terms id or
        // selector logs and returns "". Example: (TERMS_CLUB, TERMS_TYPE_PRIVACY_STATEMENT) gives
        // TERMS_TYPE_CLUB_PRIVACY_STATEMENT.
        String termsType = "";
        // Matching is exact and case-sensitive on both arguments.
        if (TextUtils.equals(tmsType, TERMS_VMALL)) {
            if (TextUtils.equals(termType, TERMS_TYPE_USER_AGREEMENT)) {
                termsType = TERMS_TYPE_VMALL_USER_AGREEMENT;
            } else if (TextUtils.equals(termType, TERMS_TYPE_PRIVACY_STATEMENT)) {
                termsType = TERMS_TYPE_VMALL_PRIVACY_STATEMENT;
            } else {
                Logger2.warn(true, getLogTag(), "getTermsType() value error");
            }
            return termsType;
        }

        if (TextUtils.equals(tmsType, TERMS_CLUB)) {
            if (TextUtils.equals(termType, TERMS_TYPE_USER_AGREEMENT)) {
                termsType = TERMS_TYPE_CLUB_USER_AGREEMENT;
            } else if (TextUtils.equals(termType, TERMS_TYPE_PRIVACY_STATEMENT)) {
                termsType = TERMS_TYPE_CLUB_PRIVACY_STATEMENT;
            } else {
                Logger2.warn(true, getLogTag(), "getTermsType() value error");
            }
            return termsType;
        }

        if (TextUtils.equals(tmsType, TERMS_METTIME)) {
            if (TextUtils.equals(termType, TERMS_TYPE_USER_AGREEMENT)) {
                termsType = TERMS_TYPE_METTIME_USER_AGREEMENT;
            } else if (TextUtils.equals(termType, TERMS_TYPE_PRIVACY_STATEMENT)) {
                termsType = TERMS_TYPE_METTIME_PRIVACY_STATEMENT;
            } else {
                Logger2.warn(true, getLogTag(), "meettime getTermsType() value error");
            }
            return termsType;
        }

        if (!TextUtils.equals(tmsType, TERMS_SPEAKER)
            && !TextUtils.equals(tmsType, TERMS_AISCREEN)) {
            Logger2.warn(true, getLogTag(), "getTermsType() value error");
            return termsType;
        }
        if (TextUtils.equals(tmsType, TERMS_SPEAKER)) {
            if (TextUtils.equals(termType, TERMS_TYPE_USER_AGREEMENT)) {
                termsType = THREE_IN_ONE_TERMS_TYPE_SPEAKER_USER_AGREEMENT;
            } else if (TextUtils.equals(termType, TERMS_TYPE_PRIVACY_STATEMENT)) {
                // TERMS_SPEAKER uses THREE_IN_ONE_TERMS_TYPE_PRIVACY_STATEMENT, the privacy code
                // with no device word in its name, while TERMS_AISCREEN has its own code.
                termsType = THREE_IN_ONE_TERMS_TYPE_PRIVACY_STATEMENT;
            } else {
                Logger2.warn(true, getLogTag(), "getThreeInOneTermsType value error");
            }
            return termsType;
        }
        if (TextUtils.equals(tmsType, TERMS_AISCREEN)) {
            if (TextUtils.equals(termType, TERMS_TYPE_USER_AGREEMENT)) {
                termsType = THREE_IN_ONE_TERMS_TYPE_AISCREEN_USER_AGREEMENT;
            } else if (TextUtils.equals(termType, TERMS_TYPE_PRIVACY_STATEMENT)) {
                termsType = THREE_IN_ONE_TERMS_TYPE_AISCREEN_PRIVACY_STATEMENT;
            } else {
                Logger2.warn(true, getLogTag(), "getThreeInOneTermsType value error");
            }
            return termsType;
        }
        Logger2.warn(true, getLogTag(), "getThreeInOneTermsType value error");
        return termsType;
    }

    /**
     * Writes the signed record for the current last_id user. It stores the privacy version from
     * tmsInfo.value, the agreement version from tmsInfo.label, and a signed flag "true" under the
     * user id joined with the terms id alone, plus TIME. With no stored user id or a null tmsInfo,
     * it logs and writes nothing.
     */
    public static void saveLocalSignRecord(String termsType, ParamHolder tmsInfo) {
        String userId = DataBaseApi.getInternalStorage("last_id");
        if (TextUtils.isEmpty(userId) || tmsInfo == null) {
            Logger2.warn(true, getLogTag(), "userId or localSignRecord is null");
            return;
        }
        String privacyVersionKey = KeyUtil.join(userId,
            KeyUtil.join(termsType, PRIVACY_VERSION));

        String agreementVersionKey = KeyUtil.join(userId,
            KeyUtil.join(termsType, AGREEMENT_VERSION));

        String signedKey = KeyUtil.join(userId,
            StringUtils2.newBuilderFrom(termsType));

        String secondsKey = KeyUtil.join(userId,
            KeyUtil.join(termsType, TIME));
        DataBaseApi.setInternalStorage(privacyVersionKey, tmsInfo.value);
        DataBaseApi.setInternalStorage(agreementVersionKey, tmsInfo.label);
        DataBaseApi.setInternalStorage(signedKey, "true");

        // 时间戳保存，毫秒
        long milliseconds = System.currentTimeMillis();
        // TIME gets the device clock at save time, not tmsInfo.tag, so checkVersionValid later
        // compares the cloud sign time with this moment.
        DataBaseApi.setInternalStorage(secondsKey, String.valueOf(milliseconds));
        SecurityHelper.maskSensitive(userId);
        System.currentTimeMillis();
    }

    public static String getLogTag() {
        return "z24";
    }
}
