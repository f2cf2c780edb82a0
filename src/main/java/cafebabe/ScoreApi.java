/*
 * Issues the score feature's server requests (daily sign-in label, config version, task list,
 * payment history, task upload and score rules) and turns their callbacks into results for the
 * caller. Most request methods build a callback, return early if the "score" feature is off, ask
 * ScoreRequestManager whether the request may go out, and then send a GET built from the manager's
 * base or score URL. The task upload goes through the manager's doTask, and the rule requests go
 * through its requestScoreRule. On a network failure (code 0 or -2), each one is issued again with
 * one fewer retry. The retry budget travels as an argument or a constructor value, not as shared
 * state.
 */
package cafebabe;

import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.smarthome.common.entity.lottery.entity.TaskDoneEntity;
import com.huawei.smarthome.common.entity.lottery.request.DoTaskRequest;
import com.huawei.smarthome.cust.CustCommUtil;

import java.util.TimeZone;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * Holds only static entry points and nested helpers, with no instance state.
 */
public class ScoreApi {
    /**
     * Log tag; the score-rule callback classes repeat the same literal.
     */
    private static final String TAG = "no5";

    /**
     * Retries through the retry action on a network failure (code 0 or -2) while attempts remain,
     * otherwise reports -1 to the delegate.
     */
    public static class RetryCallback implements RequestCallback3 {
        /**
         * Read only here; the retry action re-enters the request method with retries - 1, which
         * builds a new RetryCallback instead of decrementing this one.
         */
        public int retries;
        /**
         * Caller's callback. It gets code 0 with the parsed object on success, or -1 with null
         * once the request has finally failed.
         */
        public RequestCallback3 delegate;
        /**
         * Supplies both the re-request and the response parsing, so one callback class serves
         * several endpoints.
         */
        public RetryAction retryAction;

        public RetryCallback(int retries, RequestCallback3 delegate, RetryAction retryAction) {
            this.retries = retries;
            this.delegate = delegate;
            this.retryAction = retryAction;
        }

        @Override
        public void onRequestFailure(int errorCode, Object response) {
            if (errorCode == 0) {
                errorCode = -2;
            }
            if (errorCode == -2 && this.retries > 0) {
                this.retryAction.retry();
            } else {
                this.delegate.onRequestFailure(-1, null);
            }
        }

        @Override
        public void onRequestSuccess(int statusCode, Object response) {
            if (statusCode != 200 || response == null) {
                Logger2.warn(true, ScoreApi.TAG, " statusCode= ", Integer.valueOf(statusCode));
                this.delegate.onRequestFailure(-1, null);
                return;
            }
            this.delegate.onRequestSuccess(0, this.retryAction.parseResponse(response));
        }
    }

    /**
     * Per-endpoint strategy: retry() repeats the same request with one retry fewer, and
     * parseResponse() turns a 200 body into the caller's result.
     */
    public abstract static class RetryAction {
        public RetryAction() {
        }

        public abstract void retry();

        public abstract Object parseResponse(Object response);
    }

    /**
     * Fetches the daily sign-in label and delivers the result of
     * ScoreResponseParser.parseDailySignInfo. A null callback only logs, because there would be
     * nobody to notify.
     */
    public static void getDailySignInfo(final RequestCallback3 callback, final int retryTimes) {
        if (callback == null) {
            Logger2.error(true, ScoreApi.TAG, "getDailySignInfo, callback is null");
            return;
        }
        ScoreRequestManager manager = ScoreRequestManager.getInstance();
        // The anonymous action captures callback and retryTimes, so each retry starts over with
        // retryTimes - 1.
        RetryCallback retry = new RetryCallback(retryTimes, callback, new RetryAction() {
            @Override
            public void retry() {
                getDailySignInfo(callback, retryTimes -1);
            }

            @Override
            public Object parseResponse(Object response) {
                String body = ObjectConvertUtil.convertToGenerics(response, String.class);
                if (body != null) {
                    return ScoreResponseParser.parseDailySignInfo(body);
                }
                Logger2.error(true, ScoreApi.TAG, "getDailySignInfo response format is error");
                return null;
            }
        });
        if (manager == null) {
            throw null;
        }
        // When the score feature is off, this returns without ever calling the callback.
        if (!CustCommUtil.isFeatureEnabled("score")) {
            Logger2.warn(true, "yz3", "current feature not support and return.");
            return;
        }
        // If checkRequest returns false, nothing is sent and this method does not notify the
        // callback itself.
        if (manager.checkRequest(retry, false)) {
            StringBuilder b = new StringBuilder(manager.getBaseUrl());
            b.append("operation/score/dailyLabel.json");
            HttpRequester.get(b.toString(), retry);
        }
    }

    /**
     * Fetches the score config version. ScoreResponseParser.handleConfigVersion consumes the body,
     * and the caller receives only the Integer 0 as its result object.
     */
    public static void getScoreConfigVersion(final RequestCallback3 callback, final int retryTimes) {
        if (callback == null) {
            Logger2.error(true, ScoreApi.TAG, "getScoreConfigVersion, callback is null");
            return;
        }
        ScoreRequestManager manager = ScoreRequestManager.getInstance();
        RetryCallback retry = new RetryCallback(retryTimes, callback, new RetryAction() {
            @Override
            public void retry() {
                getScoreConfigVersion(callback, retryTimes -1);
            }

            @Override
            public Object parseResponse(Object response) {
                String body = ObjectConvertUtil.convertToGenerics(response, String.class);
                if (body == null) {
                    Logger2.error(true, ScoreApi.TAG, "getScoreConfigVersion response format is error");
                    return null;
                }
                ScoreResponseParser.handleConfigVersion(body);
                // Serves as a success marker. RetryCallback still reports result code 0 alongside
                // it.
                return 0;
            }
        });
        if (manager == null) {
            throw null;
        }
        if (!CustCommUtil.isFeatureEnabled("score")) {
            Logger2.warn(true, "yz3", "current feature not support and return.");
            return;
        }
        if (manager.checkRequest(retry, false)) {
            StringBuilder b = new StringBuilder(manager.getBaseUrl());
            b.append("operation/score/version.json");
            HttpRequester.get(b.toString(), retry);
        }
    }

    /**
     * Asks the manager for the "score_rule_award_detail" rules. ScoreRuleAwardDetailCallback
     * carries the retry count and stores the body on success.
     */
    public static void getScoreRuleAwardDetail(BaseResultCallback callback, int retries) {
        if (callback != null) {
            ScoreRequestManager.getInstance().requestScoreRule(new ScoreRuleAwardDetailCallback(callback, retries), "score_rule_award_detail");
        }
    }

    /**
     * Queries tasks for the device time zone, optionally filtered by the IDs under "task_id_list".
     * It uses its own callback rather than RetryCallback, so raw HTTP codes and responses reach
     * the caller. A null bundle is reported at once as -1, with the callback object itself as the
     * data argument.
     */
    public static void getTaskInfo2(final Bundle bundle, final BaseResultCallback callback, final int retries) {
        if (callback != null) {
            String[] taskIdList = null;
            if (bundle == null) {
                Logger2.warn(true, TAG, "getTaskInfo(): bundle is null");
                callback.onResult(-1, "Error", callback);
                return;
            }
            // If the read fails, taskIdList stays null and the request still goes out, just
            // without a task filter.
            try {
                taskIdList = bundle.getStringArray("task_id_list");
            } catch (ArrayIndexOutOfBoundsException e) {
                Logger2.error(true, TAG, "get task error");
            }
            ScoreRequestManager manager = ScoreRequestManager.getInstance();
            // The zone ID is read once, so checkRequest and the query string see the same value
            // within one attempt.
            String timeZone = TimeZone.getDefault().getID();
            RequestCallback3 requestCallback = new RequestCallback3() {
                @Override
                public void onRequestSuccess(int errorCode, Object response) {
                    BaseResultCallback resultCallback = callback;
                    Logger2.info(true, ScoreApi.TAG, "getTaskInfoSuccess, statusCode = ", Integer.valueOf(errorCode));
                    // Success needs exactly 200 and a body. Any other status is passed through
                    // with "Error", so a 204 reaches the caller as 204.
                    if (errorCode == 200 && response != null) {
                        resultCallback.onResult(0, "OK", response);
                        return;
                    }
                    Logger2.warn(true, ScoreApi.TAG, "getTaskInfoSuccess fail statusCode= ", Integer.valueOf(errorCode));
                    resultCallback.onResult(errorCode, "Error", response);
                }

                @Override
                public void onRequestFailure(int errorCode, Object response) {
                    Logger2.error(true, ScoreApi.TAG, "getTaskInfo onRequestFailure, statusCode = ", Integer.valueOf(errorCode));
                    // A zero code counts as a network failure. Each retry re-reads the same
                    // bundle, so the task filter stays the same across attempts.
                    if (errorCode == 0) {
                        errorCode = -2;
                    }
                    if (errorCode == -2 && retries > 0) {
                        getTaskInfo2(bundle, callback, retries -1);
                    } else {
                        callback.onResult(errorCode, "Error", response);
                    }
                }
            };
            if (manager == null) {
                throw null;
            }
            if (!CustCommUtil.isFeatureEnabled("score")) {
                Logger2.warn(true, "yz3", "current feature not support and return.");
                return;
            }
            if (manager.checkRequest(requestCallback, true, timeZone)) {
                StringBuilder builder = new StringBuilder(manager.getScoreUrl());
                builder.append("task?timeZoneId=");
                builder.append(timeZone);
                // Example: zone UTC with IDs {"a", "", "b"} gives
                // task?timeZoneId=UTC&taskId=a&taskId=b, because empty IDs are skipped.
                if (taskIdList != null) {
                    for (String taskId : taskIdList) {
                        if (!TextUtils.isEmpty(taskId)) {
                            builder.append("&taskId=");
                            builder.append(taskId);
                        }
                    }
                }
                HttpRequester.get(builder.toString(), requestCallback);
            }
        }
    }

    /**
     * Pages through score history of type 0 for the device time zone. Retries reuse the same page
     * index and page size.
     */
    public static void getScorePaymentHistory(final String pageIndex, final int pageSize, final BaseResultCallback callback, final int retries) {
        if (callback != null) {
            ScoreRequestManager manager = ScoreRequestManager.getInstance();
            String timeZone = TimeZone.getDefault().getID();
            RequestCallback3 requestCallback = new RequestCallback3() {
                @Override
                public void onRequestSuccess(int errorCode, Object response) {
                    BaseResultCallback resultCallback = callback;
                    Logger2.info(true, ScoreApi.TAG, "getScorePaymentSuccess, statusCode = ", Integer.valueOf(errorCode));
                    if (errorCode == 200 && response != null) {
                        resultCallback.onResult(0, "OK", response);
                    } else {
                        Logger2.warn(true, ScoreApi.TAG, "getScorePaymentSuccess fail statusCode= ", Integer.valueOf(errorCode));
                        resultCallback.onResult(errorCode, "Error", response);
                    }
                }

                @Override
                public void onRequestFailure(int errorCode, Object response) {
                    if (errorCode == 0) {
                        errorCode = -2;
                    }
                    if (errorCode == -2 && retries > 0) {
                         getScorePaymentHistory(pageIndex, pageSize, callback, retries -1);
                    } else {
                        callback.onResult(errorCode, "Error", response);
                    }
                }
            };
            if (manager == null) {
                throw null;
            }
            if (!CustCommUtil.isFeatureEnabled("score")) {
                Logger2.warn(true, "yz3", "current feature not support and return.");
                return;
            }
            if (manager.checkRequest(requestCallback, true, timeZone)) {
                StringBuilder sb = new StringBuilder();
                sb.append(manager.getScoreUrl());
                sb.append("history?timeZoneId=");
                sb.append(timeZone);
                sb.append("&type=0");
                String url = sb.toString();
                // Example: pageIndex "3" and pageSize 20 give
                // history?timeZoneId=UTC&type=0&pageIndex=3&pageSize=20. An empty index, or a size
                // of 0 or less, leaves that parameter out.
                if (!TextUtils.isEmpty(pageIndex)) {
                    url = StringUtils2.concat(url, "&pageIndex=", pageIndex);
                }
                HttpRequester.get(pageSize > 0 ? StringUtils2.concatNumber(url, "&pageSize=", pageSize) : url, requestCallback);
            }
        }
    }

    /**
     * Reports progress on the task named under "upload_score_task". On success the response JSON
     * becomes a TaskDoneEntity, which is stamped with the sent status, saved through TaskDoneCache
     * and returned with 0 and "OK".
     */
    public static void doUploadScoreTask2(final Bundle bundle, final BaseResultCallback callback, final int retries) {
        if (callback != null) {
            // A missing bundle or an empty task ID is rejected before any request, with -1 and an
            // empty string.
            if (bundle == null) {
                Logger2.warn(true, TAG, "doUploadScoreTask(): bundle is null");
                callback.onResult(-1, "Error", "");
                return;
            }
            String taskId = bundle.getString("upload_score_task");
            if (TextUtils.isEmpty(taskId)) {
                Logger2.warn(true, TAG, "doUploadScoreTask(): taskId is empty");
                callback.onResult(-1, "Error", "");
                return;
            }
            DoTaskRequest doTaskRequest = new DoTaskRequest();
            doTaskRequest.setTaskId(taskId);
            // A missing "task_status" key yields 0, since Bundle.getInt defaults to 0.
            doTaskRequest.setStatus(bundle.getInt("task_status"));
            ScoreRequestManager.getInstance().doTask(doTaskRequest, new RequestCallback3() {
                @Override
                public void onRequestSuccess(int errorCode, Object response) {
                    BaseResultCallback resultCallback = callback;
                    // The status comes from the request rather than the response, so the cached
                    // entity records the value that was sent.
                    int status = doTaskRequest.getStatus();
                    Logger2.info(true, ScoreApi.TAG, "doUploadScoreTaskSuccess, statusCode = ", Integer.valueOf(errorCode));
                    if (errorCode == 200 && response != null) {
                        TaskDoneEntity taskDoneEntity = JsonUtils.fromJson(response.toString(), TaskDoneEntity.class);
                        taskDoneEntity.setStatus(status);
                        TaskDoneCache.saveTaskDone(taskDoneEntity);
                        resultCallback.onResult(0, "OK", taskDoneEntity);
                        return;
                    }
                    // A non-200 or empty response gets a message mapped from its status code and
                    // null data.
                    String message = DeviceEntityConverter.getErrorMessage(errorCode);
                    Logger2.error(true, ScoreApi.TAG, "doUploadScoreTaskSuccess(), onResult errorCode = ", Integer.valueOf(errorCode));
                    resultCallback.onResult(errorCode, message, null);
                }

                @Override
                public void onRequestFailure(int errorCode, Object response) {
                    // Only this copy is folded from 0 to -2, so once retries run out the caller
                    // sees -2 while errorCode keeps the raw value.
                    int code = errorCode;
                    if (code == 0) {
                        code = -2;
                    }
                    if (code == -2 && retries > 0) {
                        doUploadScoreTask2(bundle, callback, retries -1);
                        return;
                    }
                    // the message is looked up for the original code
                    String message = DeviceEntityConverter.getErrorMessage(errorCode);
                    callback.onResult(code, message, response);
                }
            });
        }
    }

    /**
     * Requests the "score_rule_v2" rules. ScoreRuleV2Callback stores the body on success and
     * retries on network failure.
     */
    public static void getScoreRuleV2(BaseResultCallback callback, int retries) {
        if (callback != null) {
            ScoreRequestManager.getInstance().requestScoreRule(new ScoreRuleV2Callback(callback, retries), "score_rule_v2");
        }
    }
}
