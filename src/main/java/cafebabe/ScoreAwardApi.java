/*
 * Static entry points for the score, award and coupon features. Each request method checks the
 * "score" feature flag and a non-null callback, checks its inputs, builds a URL (and sometimes a
 * body) from a ScoreHttpClient or MallSurveyUrlConfig base URL, and sends it through HttpRequester
 * with an anonymous NetworkRequestCallback. Replies go to onResponseSuccess, which reports code 0
 * "OK" only for status 200 with a body. Failures go to onResponseFailure. The exception is a
 * status of 0 or -2 while retryCount is above zero: that case is handed to CloudServiceControl or
 * TaskExecutor for another attempt with the same retryCount. When the feature is off or the
 * callback is null, the caller is never called back.
 */
package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.MineDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.operationtable.LotteryTaskManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.LotteryTaskTable;
import com.huawei.smarthome.common.entity.lottery.entity.TaskDoneEntity;
import com.huawei.smarthome.common.entity.lottery.request.AwardDrawRequest;
import com.huawei.smarthome.common.entity.lottery.request.AwardExchangeRequest;
import com.huawei.smarthome.common.entity.lottery.request.DoTaskRequest;
import com.huawei.smarthome.common.entity.lottery.request.MyAwardsRequest;
import com.huawei.smarthome.cust.CustCommUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ScoreAwardApi {
    /**
     * Fetches the lottery description with a GET and takes no identifier, so checkRequest rather
     * than checkRequestParams guards the send.
     */
    public static void queryLotteryInfo(BaseResultCallback resultCallback, int retryCount) {
        // When the feature is off this returns after logging and the callback is never invoked, so
        // callers must not wait for a result in that case.
        if (!CustCommUtil.isFeatureSupported("score")) {
            AppLogger.info(true, "v24", "current feature not support and return.");
        } else if (resultCallback != null) {
            ScoreHttpClient instance = ScoreHttpClient.getInstance();
            // The callback is built before the client is checked and captures retryCount as passed
            // in; this method never lowers the count itself.
            NetworkRequestCallback callback = new NetworkRequestCallback() {
                @Override
                public void onRequestSuccess(int statusCode, Object response) {
                    ScoreAwardApi.onResponseSuccess(statusCode, response, resultCallback);
                }

                @Override
                public void onRequestFailure(int statusCode, Object response) {
                    // A status of 0 counts as a timeout; timeouts are retried while retries remain
                    if (statusCode == 0) {
                        statusCode = -2;
                    }
                    // Only the timeout code is retried. Any other failure, or a timeout with
                    // retryCount at 0 or below, goes straight to the caller. For example, status
                    // 500 with retries left still reports onResult(500, "Error", body text).
                    if (statusCode != -2 || retryCount <= 0) {
                        ScoreAwardApi.onResponseFailure(statusCode, response, resultCallback);
                    } else {
                        CloudServiceControl control = CloudServiceControl.getInstance();
                        if (control == null) {
                            throw null;
                        }
                        if (resultCallback != null) {
                            // The retry is queued as a LotteryQueryTask on TaskExecutor and is
                            // handed the same retryCount.
                            TaskExecutor.execute(new LotteryQueryTask(control, resultCallback, retryCount));
                        }
                    }
                }
            };
            if (instance == null) {
                throw null;
            } else if (!CustCommUtil.isFeatureSupported("score")) {
                AppLogger.warn(true, "yz3", "current feature not support and return.");
            } else if (instance.checkRequest(callback, true)) {
                // The path is appended to getOperationUrl(), a different base from the
                // getScoreUrl() used by most other queries here.
                HttpRequester.get(instance.getOperationUrl() + "operation/lottery/lottery.json", callback);
            }
        }
    }

    /**
     * Loads the award list of one lottery. An empty or null lotteryId is answered at once with
     * onResult(-1, "Error", "Error") and nothing is sent.
     */
    public static void queryAwardInfoList(String lotteryId, BaseResultCallback resultCallback, int retryCount) {
        if (!CustCommUtil.isFeatureSupported("score")) {
            AppLogger.info(true, "v24", "current feature not support and return.");
        } else if (resultCallback != null) {
            if (TextUtils.isEmpty(lotteryId)) {
                AppLogger.warn(true, "v24", "queryAwardInfoList(): lotteryId is empty");
                onResponseFailure(-1, "Error", resultCallback);
                return;
            }
            ScoreHttpClient instance = ScoreHttpClient.getInstance();
            NetworkRequestCallback callback = new NetworkRequestCallback() {
                @Override
                public void onRequestSuccess(int statusCode, Object response) {
                    ScoreAwardApi.onResponseSuccess(statusCode, response, resultCallback);
                }

                @Override
                public void onRequestFailure(int statusCode, Object response) {
                    if (statusCode == 0) {
                        statusCode = -2;
                    }
                    // Worked case: status 0 becomes -2. With retryCount 1, control passes to
                    // retryQueryAwardInfoList with lotteryId and the same count; with retryCount 0
                    // the caller receives -2.
                    if (statusCode != -2 || retryCount <= 0) {
                        ScoreAwardApi.onResponseFailure(statusCode, response, resultCallback);
                    } else {
                        CloudServiceControl.getInstance().retryQueryAwardInfoList(lotteryId, resultCallback, retryCount);
                    }
                }
            };
            if (instance == null) {
                throw null;
            } else if (!CustCommUtil.isFeatureSupported("score")) {
                AppLogger.warn(true, "yz3", "current feature not support and return.");
            } else if (instance.checkRequestParams(callback, true, lotteryId)) {
                // lotteryId has already passed checkRequestParams before it is placed in the path;
                // for example, id "L1" gives scoreUrl + "award/lotteries/L1".
                HttpRequester.get(instance.getScoreUrl() + "award/lotteries/" + lotteryId, callback);
            }
        }
    }

    /**
     * Reads the user's personal score data for one time zone. The time zone id is required and
     * goes into the query string unchanged.
     */
    public static void queryPersonalInfo(String timeZoneId, BaseResultCallback resultCallback, int retryCount) {
        if (!CustCommUtil.isFeatureSupported("score")) {
            AppLogger.info(true, "v24", "current feature not support and return.");
        } else if (resultCallback != null) {
            if (TextUtils.isEmpty(timeZoneId)) {
                AppLogger.warn(true, "v24", "timeZoneId is empty");
                onResponseFailure(-1, "Error", resultCallback);
                return;
            }
            ScoreHttpClient instance = ScoreHttpClient.getInstance();
            NetworkRequestCallback callback = new NetworkRequestCallback() {
                @Override
                public void onRequestSuccess(int statusCode, Object response) {
                    ScoreAwardApi.onResponseSuccess(statusCode, response, resultCallback);
                }

                @Override
                public void onRequestFailure(int statusCode, Object response) {
                    if (statusCode == 0) {
                        statusCode = -2;
                    }
                    if (statusCode != -2 || retryCount <= 0) {
                        ScoreAwardApi.onResponseFailure(statusCode, response, resultCallback);
                    } else {
                        CloudServiceControl control = CloudServiceControl.getInstance();
                        if (control == null) {
                            throw null;
                        }
                        if (resultCallback != null) {
                            // As in queryLotteryInfo, the retry is queued as a task on
                            // TaskExecutor with the same retryCount rather than sent from this
                            // callback.
                            TaskExecutor.execute(new PersonalInfoQueryTask(control, resultCallback, retryCount));
                        }
                    }
                }
            };
            if (instance == null) {
                throw null;
            } else if (!CustCommUtil.isFeatureSupported("score")) {
                AppLogger.warn(true, "yz3", "current feature not support and return.");
            } else if (instance.checkRequestParams(callback, true, timeZoneId)) {
                HttpRequester.get(instance.getScoreUrl() + "personal?timeZoneId=" + timeZoneId, callback);
            }
        }
    }

    /**
     * Needs both a non-empty task id list and a time zone id; if either is missing, -1 is reported
     * before any network work.
     */
    public static void queryTaskList(String timeZoneId, List<String> taskIdList, BaseResultCallback resultCallback, int retryCount) {
        if (!CustCommUtil.isFeatureSupported("score")) {
            AppLogger.info(true, "v24", "current feature not support and return.");
        } else if (resultCallback != null) {
            if (taskIdList == null || taskIdList.isEmpty() || TextUtils.isEmpty(timeZoneId)) {
                AppLogger.warn(true, "v24", "taskIdList or timeZoneId is empty");
                onResponseFailure(-1, "Error", resultCallback);
                return;
            }
            ScoreHttpClient instance = ScoreHttpClient.getInstance();
            NetworkRequestCallback callback = new NetworkRequestCallback() {
                @Override
                public void onRequestSuccess(int statusCode, Object response) {
                    ScoreAwardApi.onResponseSuccess(statusCode, response, resultCallback);
                }

                @Override
                public void onRequestFailure(int statusCode, Object response) {
                    if (statusCode == 0) {
                        statusCode = -2;
                    }
                    if (statusCode != -2 || retryCount <= 0) {
                        ScoreAwardApi.onResponseFailure(statusCode, response, resultCallback);
                    } else {
                        CloudServiceControl.getInstance().retryQueryTaskList(taskIdList, resultCallback, retryCount);
                    }
                }
            };
            if (instance == null) {
                throw null;
            } else if (!CustCommUtil.isFeatureSupported("score")) {
                AppLogger.warn(true, "yz3", "current feature not support and return.");
            } else if (instance.checkRequestParams(callback, true, timeZoneId)) {
                // Only timeZoneId was passed to checkRequestParams; the task ids are appended with
                // no further checks.
                StringBuilder sb = new StringBuilder(instance.getScoreUrl());
                sb.append("task?timeZoneId=");
                sb.append(timeZoneId);
                // Each id adds its own taskId parameter. For example, ["a", "b"] with zone "UTC"
                // gives scoreUrl + "task?timeZoneId=UTC&taskId=a&taskId=b", with the values
                // inserted as they are.
                for (String taskId : taskIdList) {
                    sb.append("&taskId=");
                    sb.append(taskId);
                }
                HttpRequester.get(sb.toString(), callback);
            }
        }
    }

    /**
     * Posts the MyAwardsRequest body to the award list endpoint, filtered by activityCode. Both
     * the code and the body must be present, or -1 is reported.
     */
    public static void queryMyScoreAwards(String activityCode, MyAwardsRequest myAwardsRequest, int pageIndex, BaseResultCallback resultCallback, int retryCount) {
        if (!CustCommUtil.isFeatureSupported("score")) {
            AppLogger.info(true, "v24", "current feature not support and return.");
        } else if (resultCallback != null) {
            if (TextUtils.isEmpty(activityCode) || myAwardsRequest == null) {
                AppLogger.warn(true, "v24", "queryMyScoreAwards(): activityCode is empty");
                onResponseFailure(-1, "Error", resultCallback);
                return;
            }
            ScoreHttpClient instance = ScoreHttpClient.getInstance();
            NetworkRequestCallback callback = new NetworkRequestCallback() {
                @Override
                public void onRequestSuccess(int statusCode, Object response) {
                    ScoreAwardApi.onResponseSuccess(statusCode, response, resultCallback);
                }

                @Override
                public void onRequestFailure(int statusCode, Object response) {
                    if (statusCode == 0) {
                        statusCode = -2;
                    }
                    if (statusCode != -2 || retryCount <= 0) {
                        ScoreAwardApi.onResponseFailure(statusCode, response, resultCallback);
                    } else {
                        CloudServiceControl.getInstance().retryQueryMyScoreAwards(activityCode, myAwardsRequest, pageIndex, resultCallback, retryCount);
                    }
                }
            };
            if (instance == null) {
                throw null;
            } else if (!CustCommUtil.isFeatureSupported("score")) {
                AppLogger.warn(true, "yz3", "current feature not support and return.");
            } else if (instance.checkRequestParams(callback, true, activityCode)) {
                // Page numbers below 1 are raised to 1: pageIndex 0 or -3 sends pageIndex=1, and
                // pageIndex 4 sends 4. The retry path still receives the original pageIndex.
                int page = pageIndex > 0 ? pageIndex : 1;
                HttpRequester.postModel(instance.getScoreUrl() + "award/list?activityCode=" + activityCode + "&pageIndex=" + page, myAwardsRequest, callback);
            }
        }
    }

    /**
     * Follows the same paging and body rules as queryMyScoreAwards, but is keyed by activityTag
     * and sent to getServerUrl() plus an /opr-manager/v2 path instead of the score base URL.
     */
    public static void queryWallpaperAwards(String activityTag, MyAwardsRequest myAwardsRequest, int pageIndex, BaseResultCallback resultCallback, int retryCount) {
        if (!CustCommUtil.isFeatureSupported("score")) {
            AppLogger.warn(true, "v24", "current feature not support and return.");
        } else if (resultCallback != null) {
            if (TextUtils.isEmpty(activityTag) || myAwardsRequest == null) {
                AppLogger.warn(true, "v24", "queryWallpaperAwards activityTag or model is empty");
                onResponseFailure(-1, "Error", resultCallback);
                return;
            }
            ScoreHttpClient instance = ScoreHttpClient.getInstance();
            NetworkRequestCallback callback = new NetworkRequestCallback() {
                @Override
                public void onRequestSuccess(int statusCode, Object response) {
                    ScoreAwardApi.onResponseSuccess(statusCode, response, resultCallback);
                }

                @Override
                public void onRequestFailure(int statusCode, Object response) {
                    // The raw status is logged before 0 is mapped to -2, so the log shows the
                    // value the transport reported.
                    AppLogger.info(true, "v24", "queryWallpaperAwards statusCode = ", Integer.valueOf(statusCode));
                    if (statusCode == 0) {
                        statusCode = -2;
                    }
                    if (statusCode != -2 || retryCount <= 0) {
                        ScoreAwardApi.onResponseFailure(statusCode, response, resultCallback);
                    } else {
                        CloudServiceControl.getInstance().retryQueryWallpaperAwards(activityTag, myAwardsRequest, pageIndex, resultCallback, retryCount);
                    }
                }
            };
            if (instance == null) {
                throw null;
            } else if (!CustCommUtil.isFeatureSupported("score")) {
                AppLogger.warn(true, "yz3", "current feature not support and return.");
            } else if (instance.checkRequestParams(callback, true, activityTag)) {
                int page = pageIndex > 0 ? pageIndex : 1;
                HttpRequester.postModel(instance.getServerUrl() + "/opr-manager/v2/award/list?activityTag=" + activityTag + "&pageIndex=" + page, myAwardsRequest, callback);
            }
        }
    }

    /**
     * Reports a completed task. The send and its request checks are delegated to
     * ScoreHttpClient.doTask, so this method has no second feature check or checkRequest call of
     * its own.
     */
    public static void doTask(DoTaskRequest doTaskRequest, BaseResultCallback resultCallback, int retryCount) {
        if (!CustCommUtil.isFeatureSupported("score")) {
            AppLogger.info(true, "v24", "current feature not support and return.");
        } else if (resultCallback != null) {
            if (doTaskRequest == null) {
                AppLogger.warn(true, "v24", "doTask(): model is null");
                onResponseFailure(-1, "Error", resultCallback);
                return;
            }
            ScoreHttpClient.getInstance().doTask(doTaskRequest, new NetworkRequestCallback() {
                @Override
                public void onRequestSuccess(int statusCode, Object response) {
                    TaskDoneEntity taskDoneEntity;
                    String taskId = doTaskRequest.getTaskId();
                    // A reply counts only if it is a String that JsonUtil3 parses into a
                    // TaskDoneEntity. Any other reply, including a non-String object, goes to
                    // onResponseFailure with the original status.
                    if ((response instanceof String) && (taskDoneEntity = JsonUtil3.fromJson((String) response, TaskDoneEntity.class)) != null) {
                        // The server's credit total is stored before the local task row is
                        // touched.
                        MineDataBaseApi.setCreditSum(taskDoneEntity.getCreditSum());
                        LotteryTaskManager lotteryTaskManager = new LotteryTaskManager();
                        // The task row is looked up by the stored "last_id" value and the task id.
                        // If no row exists, no count changes but success is still reported.
                        LotteryTaskTable task = lotteryTaskManager.getTask(DataBaseApi.getInternalStorage("last_id"), taskId);
                        if (task != null) {
                            // Each accepted reply raises the completed count by one, for example
                            // from 2 to 3, so a repeated reply for the same task counts twice
                            // locally.
                            task.setCurrentNum(task.getCurrentNum() + 1);
                            lotteryTaskManager.update(task);
                        }
                        // The local updates above have already run when onResponseSuccess checks
                        // the status. A parsed body with a status other than 200 therefore still
                        // changes stored data, while the caller receives that status as an error.
                        ScoreAwardApi.onResponseSuccess(statusCode, response, resultCallback);
                        return;
                    }
                    ScoreAwardApi.onResponseFailure(statusCode, response, resultCallback);
                }

                @Override
                public void onRequestFailure(int statusCode, Object response) {
                    if (statusCode == 0) {
                        statusCode = -2;
                    }
                    if (statusCode != -2 || retryCount <= 0) {
                        ScoreAwardApi.onResponseFailure(statusCode, response, resultCallback);
                    } else {
                        CloudServiceControl.getInstance().retryDoTask(doTaskRequest, resultCallback, retryCount);
                    }
                }
            });
        }
    }

    /**
     * Turns a transport success into the caller's result. Only status 200 with a non-null body
     * yields onResult(0, "OK", response). For example, status 204 with a body yields onResult(204,
     * "Error", body), and status 200 with null yields onResult(200, "Error", null).
     */
    public static void onResponseSuccess(int statusCode, Object response, BaseResultCallback resultCallback) {
        if (statusCode != 200 || response == null) {
            AppLogger.warn(true, "v24", "fail statusCode= ", Integer.valueOf(statusCode));
            resultCallback.onResult(statusCode, "Error", response);
            return;
        }
        resultCallback.onResult(0, "OK", response);
    }

    /**
     * Fetches activity details by tag with a GET on getServerUrl() plus an /opr-manager/v2 path;
     * like the wallpaper query, it does not use getScoreUrl().
     */
    public static void queryActivityInfo(String activityTag, BaseResultCallback resultCallback, int retryCount) {
        if (!CustCommUtil.isFeatureSupported("score")) {
            AppLogger.info(true, "v24", "current feature not support and return.");
        } else if (resultCallback != null) {
            if (TextUtils.isEmpty(activityTag)) {
                AppLogger.warn(true, "v24", "queryActivityInfo(): activityTag is empty");
                onResponseFailure(-1, "Error", resultCallback);
                return;
            }
            ScoreHttpClient instance = ScoreHttpClient.getInstance();
            NetworkRequestCallback callback = new NetworkRequestCallback() {
                @Override
                public void onRequestSuccess(int statusCode, Object response) {
                    ScoreAwardApi.onResponseSuccess(statusCode, response, resultCallback);
                }

                @Override
                public void onRequestFailure(int statusCode, Object response) {
                    // Every failure status is logged as a warning before it is mapped, including
                    // statuses that are then retried.
                    AppLogger.warn(true, "v24", "statusCode = ", Integer.valueOf(statusCode));
                    if (statusCode == 0) {
                        statusCode = -2;
                    }
                    if (statusCode != -2 || retryCount <= 0) {
                        ScoreAwardApi.onResponseFailure(statusCode, response, resultCallback);
                    } else {
                        CloudServiceControl.getInstance().retryQueryActivityInfo(activityTag, resultCallback, retryCount);
                    }
                }
            };
            if (instance == null) {
                throw null;
            } else if (!CustCommUtil.isFeatureSupported("score")) {
                AppLogger.warn(true, "yz3", "current feature not support and return.");
            } else if (instance.checkRequestParams(callback, true, activityTag)) {
                HttpRequester.get(instance.getServerUrl() + "/opr-manager/v2/activities?activityTag=" + activityTag, callback);
            }
        }
    }

    /**
     * Posts a draw request. Only a null model is rejected locally, and checkRequest guards the
     * send because no identifier goes into the URL.
     */
    public static void drawAward(AwardDrawRequest awardDrawRequest, BaseResultCallback resultCallback, int retryCount) {
        if (!CustCommUtil.isFeatureSupported("score")) {
            AppLogger.info(true, "v24", "current feature not support and return.");
        } else if (resultCallback != null) {
            if (awardDrawRequest == null) {
                AppLogger.warn(true, "v24", "drawAward(): model is null");
                onResponseFailure(-1, "Error", resultCallback);
                return;
            }
            ScoreHttpClient instance = ScoreHttpClient.getInstance();
            NetworkRequestCallback callback = new NetworkRequestCallback() {
                @Override
                public void onRequestSuccess(int statusCode, Object response) {
                    ScoreAwardApi.onResponseSuccess(statusCode, response, resultCallback);
                }

                @Override
                public void onRequestFailure(int statusCode, Object response) {
                    if (statusCode == 0) {
                        statusCode = -2;
                    }
                    if (statusCode != -2 || retryCount <= 0) {
                        ScoreAwardApi.onResponseFailure(statusCode, response, resultCallback);
                    } else {
                        // A timed-out draw goes to retryDrawAward, which is handed the same
                        // request object and the same retryCount.
                        CloudServiceControl.getInstance().retryDrawAward(awardDrawRequest, resultCallback, retryCount);
                    }
                }
            };
            if (instance == null) {
                throw null;
            } else if (!CustCommUtil.isFeatureSupported("score")) {
                AppLogger.warn(true, "yz3", "current feature not support and return.");
            } else if (instance.checkRequest(callback, true)) {
                HttpRequester.postModel(instance.getScoreUrl() + "lottery/draw", awardDrawRequest, callback);
            }
        }
    }

    /**
     * Lists award records from caller-supplied query parameters. A null or empty map reports -1
     * before anything is sent.
     */
    public static void queryAwardRecords(HashMap<String, String> paramMap, BaseResultCallback resultCallback, int retryCount) {
        if (!CustCommUtil.isFeatureSupported("score")) {
            AppLogger.info(true, "v24", "current feature not support and return.");
        } else if (resultCallback != null) {
            if (paramMap == null || paramMap.size() == 0) {
                AppLogger.warn(true, "v24", "queryAwardRecords(): paramMap is empty");
                onResponseFailure(-1, "Error", resultCallback);
                return;
            }
            ScoreHttpClient instance = ScoreHttpClient.getInstance();
            NetworkRequestCallback callback = new NetworkRequestCallback() {
                @Override
                public void onRequestSuccess(int statusCode, Object response) {
                    ScoreAwardApi.onResponseSuccess(statusCode, response, resultCallback);
                }

                @Override
                public void onRequestFailure(int statusCode, Object response) {
                    if (statusCode == 0) {
                        statusCode = -2;
                    }
                    if (statusCode != -2 || retryCount <= 0) {
                        ScoreAwardApi.onResponseFailure(statusCode, response, resultCallback);
                    } else {
                        CloudServiceControl.getInstance().retryQueryAwardRecords(paramMap, resultCallback, retryCount);
                    }
                }
            };
            if (instance == null) {
                throw null;
            } else if (CustCommUtil.isFeatureSupported("score")) {
                StringBuilder sb = new StringBuilder();
                // Entries with a null or empty key or value are skipped, and parameters follow
                // HashMap iteration order, which is unspecified. For example, {a=1, b=} builds
                // "a=1&", which is trimmed to "a=1".
                for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                    if (!(entry == null || TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue()))) {
                        sb.append(entry.getKey());
                        sb.append("=");
                        sb.append(entry.getValue());
                        sb.append("&");
                    }
                }
                // Drop the trailing separator
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                // If every entry was skipped, the builder stays empty and the URL ends with
                // "award/all?" and no parameters.
                HttpRequester.get(instance.getScoreUrl() + "award/all?" + sb, callback);
            }
        }
    }

    /**
     * Sends the same paged POST as queryMyScoreAwards, but filtered by lotteryId instead of
     * activityCode.
     */
    public static void queryMyAwards(String lotteryId, MyAwardsRequest myAwardsRequest, int pageIndex, BaseResultCallback resultCallback, int retryCount) {
        if (!CustCommUtil.isFeatureSupported("score")) {
            AppLogger.info(true, "v24", "current feature not support and return.");
        } else if (resultCallback != null) {
            if (TextUtils.isEmpty(lotteryId) || myAwardsRequest == null) {
                AppLogger.warn(true, "v24", "queryMyAwards(): lotteryId or model is empty");
                onResponseFailure(-1, "Error", resultCallback);
                return;
            }
            ScoreHttpClient instance = ScoreHttpClient.getInstance();
            NetworkRequestCallback callback = new NetworkRequestCallback() {
                @Override
                public void onRequestSuccess(int statusCode, Object response) {
                    ScoreAwardApi.onResponseSuccess(statusCode, response, resultCallback);
                }

                @Override
                public void onRequestFailure(int statusCode, Object response) {
                    if (statusCode == 0) {
                        statusCode = -2;
                    }
                    if (statusCode != -2 || retryCount <= 0) {
                        ScoreAwardApi.onResponseFailure(statusCode, response, resultCallback);
                    } else {
                        CloudServiceControl.getInstance().retryQueryMyAwards(lotteryId, myAwardsRequest, pageIndex, resultCallback, retryCount);
                    }
                }
            };
            if (instance == null) {
                throw null;
            } else if (!CustCommUtil.isFeatureSupported("score")) {
                AppLogger.warn(true, "yz3", "current feature not support and return.");
            } else if (instance.checkRequestParams(callback, true, lotteryId)) {
                int page = pageIndex > 0 ? pageIndex : 1;
                HttpRequester.postModel(instance.getScoreUrl() + "award/list?lotteryId=" + lotteryId + "&pageIndex=" + page, myAwardsRequest, callback);
            }
        }
    }

    /**
     * Posts an award exchange request to the score base URL. Only a null model is rejected
     * locally, and a timeout retry is handed the same request object.
     */
    public static void exchangeAward(AwardExchangeRequest awardExchangeRequest, BaseResultCallback resultCallback, int retryCount) {
        if (!CustCommUtil.isFeatureSupported("score")) {
            AppLogger.info(true, "v24", "current feature not support and return.");
        } else if (resultCallback != null) {
            if (awardExchangeRequest == null) {
                AppLogger.warn(true, "v24", "exchangeAward(): model is null");
                onResponseFailure(-1, "Error", resultCallback);
                return;
            }
            ScoreHttpClient instance = ScoreHttpClient.getInstance();
            NetworkRequestCallback callback = new NetworkRequestCallback() {
                @Override
                public void onRequestSuccess(int statusCode, Object response) {
                    ScoreAwardApi.onResponseSuccess(statusCode, response, resultCallback);
                }

                @Override
                public void onRequestFailure(int statusCode, Object response) {
                    if (statusCode == 0) {
                        statusCode = -2;
                    }
                    if (statusCode != -2 || retryCount <= 0) {
                        ScoreAwardApi.onResponseFailure(statusCode, response, resultCallback);
                    } else {
                        CloudServiceControl.getInstance().retryExchangeAward(awardExchangeRequest, resultCallback, retryCount);
                    }
                }
            };
            if (instance == null) {
                throw null;
            } else if (!CustCommUtil.isFeatureSupported("score")) {
                AppLogger.warn(true, "yz3", "current feature not support and return.");
            } else if (instance.checkRequest(callback, true)) {
                HttpRequester.postModel(instance.getScoreUrl() + "award/exchange", awardExchangeRequest, callback);
            }
        }
    }

    /**
     * Binds a coupon code to a user on the mall promotion service. Both values must be non-empty,
     * and both are passed to checkRequestParams with false as the flag, where most score queries
     * pass true. This path has no second feature check.
     */
    public static void bindUserCoupon(String userId, String couponCode, BaseResultCallback resultCallback, int retryCount) {
        if (!CustCommUtil.isFeatureSupported("score")) {
            AppLogger.info(true, "v24", "current feature not support and return.");
        } else if (resultCallback != null) {
            if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(couponCode)) {
                AppLogger.warn(true, "v24", "userId or couponCode is empty");
                onResponseFailure(-1, "Error", resultCallback);
                return;
            }
            ScoreHttpClient instance = ScoreHttpClient.getInstance();
            NetworkRequestCallback callback = new NetworkRequestCallback() {
                @Override
                public void onRequestSuccess(int statusCode, Object response) {
                    ScoreAwardApi.onResponseSuccess(statusCode, response, resultCallback);
                }

                @Override
                public void onRequestFailure(int statusCode, Object response) {
                    if (statusCode == 0) {
                        statusCode = -2;
                    }
                    if (statusCode != -2 || retryCount <= 0) {
                        ScoreAwardApi.onResponseFailure(statusCode, response, resultCallback);
                    } else {
                        CloudServiceControl.getInstance().retryBindUserCoupon(userId, couponCode, resultCallback, retryCount);
                    }
                }
            };
            if (instance == null) {
                throw null;
            } else if (instance.checkRequestParams(callback, false, userId, couponCode)) {
                // A LinkedHashMap keeps insertion order, so the JSON body always lists "userID"
                // before "couponCode"; the key is spelled "userID", not after the parameter name.
                Map<String, String> body = new LinkedHashMap<>();
                body.put("userID", userId);
                body.put("couponCode", couponCode);
                String requestBody = JSON.toJSONString(body);
                // The base URL comes from MallSurveyUrlConfig, not ScoreHttpClient, and the body
                // is sent as JSON text through postJson rather than through postModel.
                HttpRequester.postJson(MallSurveyUrlConfig.serverUrl.getBaseUrl() + "/mms/promotion/userCouponBound", requestBody, callback);
            }
        }
    }

    public static void queryCouponInfo(List<String> couponCodeList, BaseResultCallback resultCallback, int retryCount) {
        if (!CustCommUtil.isFeatureSupported("score")) {
            AppLogger.info(true, "v24", "current feature not support and return.");
        } else if (resultCallback != null) {
            if (couponCodeList == null || couponCodeList.isEmpty()) {
                AppLogger.warn(true, "v24", "couponCodeList is empty");
                onResponseFailure(-1, "Error", resultCallback);
                return;
            }
            ScoreHttpClient instance = ScoreHttpClient.getInstance();
            NetworkRequestCallback callback = new NetworkRequestCallback() {
                @Override
                public void onRequestSuccess(int statusCode, Object response) {
                    ScoreAwardApi.onResponseSuccess(statusCode, response, resultCallback);
                }

                @Override
                public void onRequestFailure(int statusCode, Object response) {
                    if (statusCode == 0) {
                        statusCode = -2;
                    }
                    if (statusCode != -2 || retryCount <= 0) {
                        ScoreAwardApi.onResponseFailure(statusCode, response, resultCallback);
                    } else {
                        CloudServiceControl.getInstance().retryQueryCouponInfo(couponCodeList, resultCallback, retryCount);
                    }
                }
            };
            // checkRequest runs with false and no parameters; the list was already found non-empty
            // by the first check in this method.
            if (instance.checkRequest(callback, false)) {
                if (couponCodeList.isEmpty()) {
                    AppLogger.warn(true, "yz3", "couponCodeList is empty");
                    callback.onRequestFailure(-1, "");
                    return;
                }
                // The body wraps the JSON array under a singular key: codes ["c1", "c2"] give
                // {"couponCode":["c1","c2"]}.
                String requestBody = StringUtils2.builderOf("{\"couponCode\":").append(JSON.toJSONString(couponCodeList)).append("}").toString();
                HttpRequester.postJson(MallSurveyUrlConfig.serverUrl.getBaseUrl() + "/mms/promotion/queryCouponInfoByCodes", requestBody, callback);
            }
        }
    }

    /**
     * Reports a failure with the message fixed to "Error" and the result set to the response's
     * text, not the response object. A null response gives the text "Error" and is not logged. For
     * example, status 404 with body "nf" calls onResult(404, "Error", "nf"). resultCallback must
     * be non-null; every caller here checks it first.
     */
    public static void onResponseFailure(int statusCode, Object response, BaseResultCallback resultCallback) {
        String message = "Error";
        if (response != null) {
            message = response.toString();
            AppLogger.warn(true, "v24", "fail-response = ", message);
        }
        resultCallback.onResult(statusCode, "Error", message);
    }
}
