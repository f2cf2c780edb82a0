/*
 * Runs one upload task on a worker thread from start to finish. It first lets the task's callback
 * fill in a missing URL or headers, then validates the task. It sends the request through
 * UploadUtils.tryConnect with an UploadRequestProcessor, which reports progress back through
 * onUploadProgress, and it retries failed rounds whose error code counts as a network error. It
 * then sets the task status (2 on the success path, 3 on failure) and posts completion, progress
 * or exception callbacks onto callExecutor. On every exit it removes the task from the shared
 * cache and sends a statistics record built from the task's CollectUtil.
 */
package com.huawei.hms.framework.network.upload.internal.core;

import com.huawei.hms.framework.common.IoUtils;
import com.huawei.hms.framework.network.restclient.Headers;
import com.huawei.hms.framework.network.restclient.hwhttp.Response;
import com.huawei.hms.framework.network.upload.FileBean;
import com.huawei.hms.framework.network.upload.UploadException;
import com.huawei.hms.framework.network.upload.UploadTaskBean;
import com.huawei.hms.framework.network.upload.UploadTaskHandler;
import com.huawei.hms.framework.network.upload.internal.constants.ExceptionCode;
import com.huawei.hms.framework.network.upload.internal.transporter.HttpConnectParams;
import com.huawei.hms.framework.network.upload.internal.transporter.NetworkUtil;
import com.huawei.hms.framework.network.upload.internal.transporter.UploadUtils;
import com.huawei.hms.framework.network.upload.internal.utils.CollectUtil;
import com.huawei.hms.framework.network.upload.internal.utils.FileUtil;
import com.huawei.hms.framework.network.upload.internal.utils.HiAnalyticLog;
import com.huawei.hms.framework.network.upload.internal.utils.HiAppLog;
import com.huawei.hms.framework.network.upload.internal.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/**
 * Runnable drives one task run, and UploadListener lets the request processor push progress back
 * into this object; the mutable fields below hold per-run state (round count and last-report
 * baseline), so an instance serves a single run of a single task.
 */
public class UploadTaskProcessor implements Runnable, UploadListener {
    public static final String TAG = "UploadTaskProcessor";

    /**
     * Divides elapsed milliseconds into seconds for the rate calculation, and is a double so the
     * division is not truncated to whole seconds.
     */
    public static final double CONST_DOUBLE = 1000.0;

    public UploadTask uploadTask;

    // Cached tasks, keyed by task id.
    public Map<?, ?> cachedTaskList = null;

    /**
     * Every handler callback is submitted here so handler code runs off the upload thread; the
     * returned futures are discarded, so an exception thrown inside a handler never reaches this
     * class.
     */
    public ExecutorService callExecutor;

    /**
     * The flag that represent whether the current task is done.
     */
    public boolean isTaskDone = false;

    /**
     * The maximum number of retries.
     */
    public int retryTime;

    /**
     * The progress of the start upload.
     */
    public int originalPercent = 0;

    /**
     * The latest reported progress.
     */
    public int lastReportPercent = 0;

    /**
     * The latest reported time.
     */
    public long lastReportTime = 0L;

    /**
     * The latest reported amount of uploaded data.
     */
    public long lastReportTotal = 0L;

    /**
     * The number of upload rounds.
     */
    public int roundCount = 0;

    /**
     * Shared with the task: run and startUpload write error codes into it, getSomeVariable adds
     * network and timing data, and uploadCollection reads it all back.
     */
    public CollectUtil collectUtil;

    public UploadUtils uploadUtils;

    /**
     * The task must be non-null here, because the collector and the retry limit are read from it
     * at construction time.
     */
    public UploadTaskProcessor(UploadTask task, Map<?, ?> taskList, ExecutorService callExecutor, UploadUtils uploadUtils) {
        this.uploadTask = task;
        this.cachedTaskList = taskList;
        this.callExecutor = callExecutor;
        this.collectUtil = uploadTask.getCollectUtil();
        this.uploadUtils = uploadUtils;
        this.retryTime = uploadTask.getTaskRetryTime();
    }

    @Override
    public void run() {
        // Sets priority 10, the value of Android's THREAD_PRIORITY_BACKGROUND, so uploading yields
        // CPU time to foreground work.
        android.os.Process.setThreadPriority(10);
        try {
            // Returning here still runs the finally block; its null checks skip the task-specific
            // steps, but a statistics record is still sent.
            if (uploadTask == null) {
                HiAppLog.e(TAG, "task is null, Upload terminate");
                return;
            }
            // Cancellation checkpoints between steps; a cancelled task leaves through one of the
            // catch blocks below and gets failure handling.
            uploadTask.throwIfInterrupt();
            HiAppLog.d(TAG, "task id:" + uploadTask.getId() + " begin to upload");
            // Runs before checkTask so that a URL supplied by the callback is the one that gets
            // validated.
            updateTaskBean();
            uploadTask.throwIfInterrupt();
            checkTask();
            doUpload();
            uploadTask.throwIfInterrupt();
            // Only true when doUpload saw uploaded bytes equal to the upload length; a round that
            // returned normally but left bytes short ends in the failure branch with code 1100.
            if (isTaskDone) {
                HiAppLog.i(TAG, "TASK[" + uploadTask.getName() + "]quit Uploadrunnalbe, result : succeed "
                    + ", name:" + uploadTask.getName());
                uploadTask.setStatus(2);
                UploadTaskHandler handler = uploadTask.getTaskBean().getCallback();
                if (handler != null) {
                    uploadTask.copyToTaskBean();
                    callExecutor.submit(new Callable<String>() {
                        @Override
                        public String call() {
                            handler.onCompleted(uploadTask.getTaskBean());
                            return "Task name: " + uploadTask.getName() + " completed";
                        }
                    });
                }
            } else {
                HiAppLog.e(TAG, "TASK[" + uploadTask.getName() + "]quit Upload runnalbe, result : failed "
                    + ", name:" + uploadTask.getName());
                uploadTask.setStatus(3);
                collectUtil.setErrorCode(1100);
                UploadTaskHandler uploadTaskHandler = uploadTask.getTaskBean().getCallback();
                if (uploadTaskHandler != null) {
                    uploadTask.copyToTaskBean();
                    callExecutor.submit(new Callable<String>() {
                        @Override
                        public String call() {
                            uploadTaskHandler.onException(uploadTask.getTaskBean(),
                                new UploadException(1100, "UNKNOW ERROR"));
                            return "Task name: " + uploadTask.getName() + " exception";
                        }
                    });
                }
            }
        } catch (UploadException uploadException) {
            // The UploadException's own code goes to both the collector and the handler unchanged,
            // e.g. an HTTP 503 from doWithResponseCode is reported as 503.
            UploadTaskHandler uploadTaskHandler = uploadTask.getTaskBean().getCallback();
            uploadTask.setStatus(3);
            collectUtil.setErrorCode(uploadException.getErrorCode());
            if (uploadTaskHandler != null) {
                uploadTask.copyToTaskBean();
                callExecutor.submit(new Callable<String>() {
                    @Override
                    public String call() {
                        uploadTaskHandler.onException(uploadTask.getTaskBean(),
                            uploadException);
                        return "Task name: " + uploadTask.getName() + " exception";
                    }
                });
            }
            HiAppLog.e(TAG, "TASK[" + uploadTask.getName() + "]quit Uploadrunnalbe, result : failed" + ", errorcode:"
                + uploadException.getErrorCode() + ",  name:" + uploadTask.getName(), uploadException);
        } catch (Throwable exception) {
            // Covers everything that is not an UploadException; doWithThrowable notifies the
            // handler, and the collector then records the generic 1100.
            this.doWithThrowable(this.uploadTask, exception);
            collectUtil.setErrorCode(1100);
        } finally {
            // Runs on every exit path, so a task leaves the shared cache whether it succeeded,
            // failed or was cancelled.
            if (null != cachedTaskList && !cachedTaskList.isEmpty() && null != uploadTask) {
                cachedTaskList.remove(uploadTask.getId());
            }
            // getSomeVariable must run before uploadCollection, since it fills the collector
            // fields that uploadCollection reads.
            getSomeVariable();
            uploadCollection();
            if (this.uploadTask != null) {
                HiAppLog.i(TAG, "task id:" + uploadTask.getId() + " upload finished");
            }
        }
    }

    @Override
    public void onUploadProgress() {
        // Invoked by the UploadRequestProcessor created in startUpload; passing false keeps the
        // time and percent throttling in updateProgress.
        updateProgress(false);
    }

    private void doUpload() throws UploadException {
        isTaskDone = false;
        mutiUpload();
        // mutiUpload only returns normally after a round got a 2xx response, but that alone does
        // not prove every byte was sent, hence this length check.
        if (isUploadFinish()) {
            HiAppLog.i(TAG, "TASK:[" + uploadTask.getName() + "] upload is done.");
            // true forces a report regardless of the throttle, though updateProgress still skips
            // it if the percentage has not risen since the last report.
            updateProgress(true);
            isTaskDone = true;
        }
    }

    /**
     * Parse response body and obtain response headers.
     *
     * @param response the response of the upload request
     */
    private void parseResponse(Response response) {
        // The whole body is buffered in memory; an IOException during reading is only logged, so
        // whatever bytes arrived before it become the body.
        InputStream inputStream = response.getBody().getInputStream();
        ByteArrayOutputStream responseBuffer = new ByteArrayOutputStream();
        int length = -1;
        byte[] temBuffer = new byte[1024];
        try {
            while ((length = inputStream.read(temBuffer)) != -1) {
                // The bytes are gathered and decoded once, so a multi-byte UTF-8 character split
                // across two reads stays whole.
                responseBuffer.write(temBuffer, 0, length);
            }
        } catch (IOException exception) {
            HiAppLog.e(TAG, "TASK[" + uploadTask.getName() + " body ]", exception);
        } finally {
            FileUtil.close(inputStream);
        }
        // Status, body, headers and timing are stored on the task's response object, which
        // copyToTaskBean-time callbacks can then see.
        uploadTask.getResponse().setStatus(response.getCode());
        // totalTime counts from the task's request start time, so it covers all retry rounds, not
        // just the last request.
        uploadTask.getResponse().getExtendsMap().put("totalTime",
            String.valueOf(System.currentTimeMillis() - uploadTask.getRequestStartTime()));
        uploadTask.getResponse().setBody(new String(responseBuffer.toByteArray(), StandardCharsets.UTF_8));
        Headers headers = response.getHeaders();
        Map<String, List<String>> taskHeaders = uploadTask.getResponse().getHeaders();
        if (headers != null) {
            Map<String, List<String>> rspheaders = headers.toMultimap();
            if (rspheaders != null && !rspheaders.isEmpty()) {
                for (Map.Entry<String, List<String>> entry : rspheaders.entrySet()) {
                    // Keys are lower-cased so later lookups need not match the server's casing;
                    // two headers that differ only in case collapse to one entry, the later one
                    // winning.
                    taskHeaders.put(entry.getKey().toLowerCase(Locale.ROOT), entry.getValue());
                }
            }
        }
    }

    /**
     * Reset the report data during upload.
     */
    private void resetLastReportData() {
        // Called at the start of every round, so each retry measures percent deltas and rate from
        // a fresh baseline instead of the failed round's figures.
        originalPercent = 0;
        lastReportPercent = 0;
        lastReportTime = System.currentTimeMillis();
        lastReportTotal = 0;
    }

    /**
     * Judge whether the upload is done or not.
     *
     * @return whether the upload is done or not.
     */
    private boolean isUploadFinish() {
        // Exact equality: the upload counts as finished only when the bytes already sent match the
        // planned length precisely.
        return uploadTask.getUploadLength() == uploadTask.getAlreadyUploadSize();
    }

    private void updateProgress(boolean isFinished) {
        long fileSize = 0;
        fileSize = uploadTask.getUploadLength();
        long currentTime = System.currentTimeMillis();
        long finished = uploadTask.getAlreadyUploadSize();
        int progress = uploadTask.calculateProgress();

        // Default throttle is one report per 1500 ms or per 10 percentage points; while progress
        // is within 5 points of originalPercent (0 after each reset) the interval drops to 800 ms,
        // e.g. progress 3 after 900 ms reports, but progress 30 five points after the last report
        // at 1000 ms does not.
        long stepTime = 1500;
        int stepPercent = 10;
        if (progress - originalPercent < 5) {
            stepTime = 800;
        }
        // A report needs a rise in the percentage, even when isFinished is true, so repeated calls
        // at the same percent never post duplicate callbacks.
        if (progress - lastReportPercent > 0) {
            if (currentTime - lastReportTime >= stepTime || progress - lastReportPercent >= stepPercent || isFinished) {
                // Rate is bytes sent since the last report divided by elapsed seconds, e.g. 600000
                // bytes over 1500 ms gives 600000 / 1.5 = 400000 byte/sec.
                double reportFrequencyTime = (currentTime - lastReportTime) / CONST_DOUBLE;
                int uploadRate = (int) ((finished - lastReportTotal) / reportFrequencyTime);
                uploadTask.setUploadRate(uploadRate);
                uploadTask.setProgress(progress);
                uploadTask.setStatus(1);
                // Moving the baseline only when a report is made means the next rate covers
                // exactly the interval since this report.
                lastReportTime = currentTime;
                lastReportTotal = finished;
                lastReportPercent = progress;
                HiAppLog.i(TAG, "[TASK:" + uploadTask.getName() + "|" + uploadTask.getId() + " Progress]" + "FileSize:"
                    + fileSize + ", Finished:" + finished + ", Progress" + progress + "%, Rate:"
                    + uploadTask.getUploadRate() + " byte/sec");
                UploadTaskHandler handler = uploadTask.getTaskBean().getCallback();
                if (handler != null) {
                    uploadTask.copyToTaskBean();
                    callExecutor.submit(new Callable<String>() {
                        @Override
                        public String call() {
                            handler.onProgress(uploadTask.getTaskBean());
                            return "Task name: " + uploadTask.getName() + " progress: " + uploadTask.getProgress();
                        }
                    });
                }
            }
        }
    }

    private void startUpload() throws UploadException {
        HiAppLog.i(TAG, "TASK[" + uploadTask.getName() + "] entry startUpload()");
        // Each round, including retries, resets the task and its response before sending anything.
        uploadTask.reset();
        uploadTask.getResponse().reset();
        String host;
        URL url;
        try {
            // checkTask already parsed this URL, but a parse failure here is still mapped to the
            // same 1103 code used for bad task input.
            url = new URL(uploadTask.getUploadUrl());
            host = url.getHost();
        } catch (MalformedURLException exception) {
            HiAppLog.e(TAG, "TASK[" + uploadTask.getName() + "] get host from url failed, " + "cause");
            throw new UploadException(1103, "get host from url failed");
        }
        HiAppLog.i(TAG, "TASK[" + uploadTask.getName() + "] host: " + host);

        // construct the HttpConnectParams.
        HttpConnectParams connectParams = new HttpConnectParams();
        connectParams.url = uploadTask.getUploadUrl();
        connectParams.host = host;
        connectParams.autoRedirect = true;
        connectParams.headers = uploadTask.getHeaders();
        uploadTask.throwIfInterrupt();
        uploadTask.setStatus(1);

        // connect and send the upload request
        UploadRequestProcessor processor = new UploadRequestProcessor(uploadTask, this);
        UploadUtils.ConnectResult result = uploadUtils.tryConnect(processor, connectParams);

        uploadTask.throwIfInterrupt();
        // A missing result, or a failed result carrying no exception, has nothing to classify, so
        // it becomes the generic 1100.
        if (result == null || (!result.isResultOK() && null == result.getException())) {
            HiAppLog.e(TAG, "TASK[" + uploadTask.getName() + "]try connect failed, cause result is null");
            throw new UploadException(1100, "upload result or exception is null");
        }
        if (!result.isResultOK()) {
            Exception exception = result.getException();
            HiAppLog.e(TAG, "TASK[" + uploadTask.getName() + "] upload result isn't ok:", exception);
            // IOExceptions are turned into specific codes so mutiUpload can decide whether to
            // retry; doWithIOException always throws, so the response below is only reached when
            // the result is OK.
            if (exception instanceof IOException) {
                doWithIOException((IOException) exception);
            } else {
                throw new UploadException(1100, exception.getMessage());
            }
        }
        Response response = result.getResponse();
        if (response == null) {
            HiAppLog.i(TAG, "TASK[" + uploadTask.getName() + "] Response is null!");
            throw new UploadException(1100, "Response is null");
        }
        HiAppLog.i(TAG, "TASK[" + uploadTask.getName() + "] httpversion: " + response.getCode());
        // The body is read and stored before the response is closed; the code is read again
        // afterwards from the same object.
        parseResponse(response);
        IoUtils.closeSecure(response);
        int responseCode = response.getCode();
        // The HTTP status is recorded as the collector's error code even on success, so a
        // successful run reports e.g. 200 as error_code.
        collectUtil.setErrorCode(response.getCode());
        HiAppLog.i(TAG, "TASK[" + uploadTask.getName() + "] upload responseCode:" + responseCode);
        doWithResponseCode(responseCode);
        HiAppLog.i(TAG, "TASK[" + uploadTask.getName() + "] upload success !!!");
    }

    /**
     * -1 maps to 1110, and any status whose hundreds digit is not 2 throws with the status itself
     * as the code: 503 / 100 = 5 throws 503, while 204 / 100 = 2 passes; 416 is checked first only
     * to give it its own message.
     */
    private void doWithResponseCode(int responseCode) throws UploadException {
        if (responseCode == -1) {
            throw new UploadException(1110, " upload failed,response null");
        } else if (responseCode == 416) {
            String message = "server file is wrong : 416 response [name= " + uploadTask.getName() + ", uploadSize="
                + uploadTask.getUploadLength() + "]";
            throw new UploadException(responseCode, message);
        } else if (responseCode / 100 != 2) {
            String message = "thread Upload failed:bad http response [responseCode=" + responseCode + "]";
            throw new UploadException(responseCode, message);
        }
    }

    private void doWithIOException(IOException exception) throws UploadException {
        String message = exception.getMessage();
        int errorCode;
        // Timeouts get 110200 directly; every other IOException is classified by its message and
        // type.
        if (exception instanceof SocketTimeoutException) {
            errorCode = 110200;
        } else {
            errorCode = getErrorCodeFromException(exception);
        }

        HiAppLog.e(TAG, "[TASK:" + uploadTask.getName() + "] " + "error: doWithIOException code=" + errorCode, exception);
        String errorMassage = message;
        // An empty exception message is replaced so the UploadException passed on to the handler
        // always carries some text.
        if (StringUtils.isEmpty(message)) {
            errorMassage = "IO exception";
        }
        throw new UploadException(errorCode, errorMassage);
    }

    /**
     * Used for unexpected throwables: a null task is only logged, otherwise the task is marked
     * failed and the handler receives a generic 1100 exception instead of the original throwable.
     */
    private void doWithThrowable(UploadTask task, Throwable exception) {
        if (task == null) {
            HiAppLog.e(TAG, "[TASK: D" + "uploadTask is null]quit Uploadrunnalbe, cause fatal error:", exception);
        } else {
            HiAppLog.e(TAG, "[TASK:" + task.getName() + "]quit Uploadrunnalbe, cause fatal error:", exception);
            task.setStatus(3);
            UploadTaskHandler handler = task.getTaskBean().getCallback();
            if (handler != null) {
                task.copyToTaskBean();
                callExecutor.submit(new Callable<String>() {
                    @Override
                    public String call() {
                        handler.onException(task.getTaskBean(),
                            new UploadException(1100, "UNKNOW ERROR"));
                        return "Task name: " + task.getName() + " exception";
                    }
                });
            }
        }
    }

    private int getErrorCodeFromException(IOException exception) {
        // 1102 is both the default and the "message matched nothing" result; a null exception
        // returns it unchanged.
        int resultCode = 1102;
        if (null != exception) {
            String errorMessage = exception.getMessage();
            if (StringUtils.isEmpty(errorMessage)) {
                // An IOException with an empty message skips classification and returns the
                // generic 1100.
                return 1100;
            }
            // Lower-casing with Locale.ROOT keeps message matching independent of the device
            // language.
            errorMessage = errorMessage.toLowerCase(Locale.ROOT);
            resultCode = ExceptionCode.getErrorCodeFromMsg(errorMessage);
            HiAppLog.i(TAG, "downloadTask name: " + uploadTask.getName() + ",the resultCode from errorMessage is:"
                + resultCode);
            // Only when message matching yields 1102 does the type-based lookup get a chance, and
            // its result is returned as is.
            if (resultCode != 1102) {
                return resultCode;
            }
            resultCode = ExceptionCode.getErrorCodeFromException(exception, errorMessage);
        }
        HiAppLog.i(TAG, "downloadTask name: " + uploadTask.getName() + ",the last resultCode is:" + resultCode);
        return resultCode;
    }

    /**
     * Each failed round is retried by recursion, so recursion depth equals the number of rounds;
     * roundCount counts rounds across the whole run and is never reset here.
     */
    public void mutiUpload() throws UploadException {
        uploadTask.throwIfInterrupt();
        HiAppLog.i(TAG, "TASK:[" + uploadTask.getName() + "]begin Uploadrunnable Upload, name:" + uploadTask.getName());
        // Reset before roundCount is incremented, so a retry's progress reports start from zero
        // again.
        resetLastReportData();
        roundCount++;
        HiAppLog.i(TAG, "uploadTask name: " + uploadTask.getName() + ", " + "roundCount= " + roundCount);
        try {
            // Set again just before sending so the first rate measurement excludes the time spent
            // logging and resetting.
            lastReportTime = System.currentTimeMillis();
            startUpload();
        } catch (UploadException uploadException) {
            HiAppLog.e(TAG, "TASK[" + uploadTask.getName() + "failed, errorcode:" + uploadException.getErrorCode()
                + ",  name:" + uploadTask.getName(), uploadException);
            // Retries only network-class codes while roundCount is at most retryTime; with
            // retryTime 2, rounds 1 and 2 may retry and round 3 rethrows, giving at most 3 rounds.
            if (roundCount > retryTime || !ExceptionCode.isNetworkException(uploadException.getErrorCode())) {
                throw uploadException;
            } else {
                mutiUpload();
            }
        }
    }

    /**
     * The callback is only consulted when the bean lacks a URL or headers; the task's header map
     * must be non-null and mutable because callback headers are written into it.
     */
    private void updateTaskBean() {
        UploadTaskBean uploadTaskBean = uploadTask.getTaskBean();
        if (uploadTaskBean.getUrl() == null || uploadTaskBean.getRequestHeaders() == null) {
            UploadTaskHandler callback = uploadTask.getTaskBean().getCallback();
            if (callback != null) {
                callback.updateTaskBean(uploadTaskBean);
                // A null or empty URL from the callback leaves the task's existing URL in place.
                if (uploadTaskBean.getUrl() != null && !uploadTaskBean.getUrl().isEmpty()) {
                    uploadTask.setUploadUrl(uploadTaskBean.getUrl());
                }
                Map<String, String> originalHeaders = uploadTask.getHeaders();
                Map<String, String> reportHeaders = uploadTaskBean.getRequestHeaders();
                if (reportHeaders != null && !reportHeaders.isEmpty()) {
                    for (Map.Entry<String, String> entry : reportHeaders.entrySet()) {
                        // Callback headers override task headers with the same key; other task
                        // headers stay.
                        originalHeaders.put(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
    }

    private void checkTask() throws UploadException {
        String httpUrl = uploadTask.getUploadUrl();
        if (null == httpUrl || httpUrl.isEmpty()) {
            HiAppLog.e(TAG, "TASK[" + uploadTask.getName() + "]" + "before Upload, check task failed:"
                + "urlList or backupUrlList is null");
            throw new UploadException(1103, "urlList or backupUrlList is null");
        }

        // The prefix check ignores case, so an upper-case "HTTPS" scheme passes; anything else
        // fails with 1103 before the URL is parsed.
        if (!httpUrl.toLowerCase(Locale.ROOT).startsWith("https")) {
            HiAppLog.e(TAG, "TASK[" + uploadTask.getName() + "]" + "before Upload, check task failed:"
                + "urlList or backupUrlList is not https");
            throw new UploadException(1103, "urlList or backupUrlList is not https");
        }

        try {
            // Built only to validate syntax; the parsed object is dropped.
            URL url = new URL(httpUrl);
        } catch (MalformedURLException exception) {
            HiAppLog.e(TAG, "before Upload, check task failed:" + "url is wrong ");
            throw new UploadException(1103, "url is wrong ");
        }

        List<FileBean> filelist = uploadTask.getFileBean();
        // Every file needs a positive length and a non-negative start, e.g. a length of 0 fails
        // with 1103; an empty file list passes the check.
        for (FileBean fileBean : filelist) {
            if (fileBean.getUploadLength() <= 0 || fileBean.getStarPosition() < 0) {
                String errorMessage = "startpos or upload length is wrong : " + "startPos"
                    + fileBean.getStarPosition() + ", length:" + fileBean.getUploadLength();
                HiAppLog.e(TAG, "TASK[" + uploadTask.getName() + "]" + "before Upload, check task failed:"
                    + errorMessage);
                throw new UploadException(1103, errorMessage);
            }
        }
    }

    private void getSomeVariable() {
        if (uploadTask == null) {
            HiAppLog.e(TAG, "task is null, getSomeVariable terminate");
            return;
        }
        collectUtil.setNetworkType(NetworkUtil.getNetworkType());
        // Rounds minus one gives retries, e.g. 3 rounds report 2; if the run ended before any
        // round, this records -1.
        collectUtil.setConnectRetry(roundCount - 1);
        // Records bytes actually sent, not the planned total, so a failed run reports a partial
        // size.
        collectUtil.setFileSize(uploadTask.getAlreadyUploadSize());
        collectUtil.setTotalTime(System.currentTimeMillis() - uploadTask.getRequestStartTime());

        String hostName = "";
        String ip = "";
        String url = uploadTask.getUploadUrl();
        if (StringUtils.isEmpty(url)) {
            return;
        }
        try {
            URL urlObj = new URL(url);
            hostName = urlObj.getHost();
            // Resolves the host on this thread; the finally block stores whatever was obtained, so
            // a failed parse or lookup leaves empty strings for domain or IP.
            ip = InetAddress.getByName(hostName).getHostAddress();
        } catch (MalformedURLException exception) {
            HiAppLog.e(TAG, "uploadTask name: " + uploadTask.getName() + "MalformedURLException", exception);
        } catch (UnknownHostException exception) {
            HiAppLog.e(TAG, "uploadTask name: " + uploadTask.getName() + "UnknownHostException", exception);
        } finally {
            collectUtil.setDomain(hostName);
            collectUtil.setServerIp(ip);
        }
    }

    private void uploadCollection() {
        // LinkedHashMap keeps the fields in insertion order for the analytics record.
        LinkedHashMap<String, String> datas = new LinkedHashMap<String, String>();
        datas.put("sdk_type", collectUtil.getSdkType());
        datas.put("sdk_name", collectUtil.getSdkName());
        datas.put("sdk_version", collectUtil.getSdkVersion());
        datas.put("domain", collectUtil.getDomain());
        datas.put("server_ip", collectUtil.getServerIp());
        datas.put("total_time", String.valueOf(collectUtil.getTotalTime()));
        datas.put("file_size", String.valueOf(collectUtil.getFileSize()));
        datas.put("error_code", collectUtil.getErrorCode());
        datas.put("protocol", collectUtil.getProtocol());
        datas.put("protocol_impl", collectUtil.getProtocolImpl());
        HiAppLog.i(TAG, "error_code: " + collectUtil.getErrorCode());
        datas.put("network_type", String.valueOf(collectUtil.getNetworkType()));
        datas.put("connect_retry", String.valueOf(collectUtil.getConnectRetry()));
        datas.put("read_retry", String.valueOf(collectUtil.getReadRetry()));
        datas.put("request_retry", String.valueOf(collectUtil.getRequestRetry()));
        datas.put("task_num", String.valueOf(collectUtil.getTaskNum()));
        if (uploadTask != null) {
            Map<String, String> traceHeaders = uploadTask.getTaskBean().getLogInfo();
            // The task's log info map must be non-null; without a trace_id a random UUID is added,
            // otherwise all log info entries are merged and can overwrite earlier fields with the
            // same key.
            if (traceHeaders.get("trace_id") == null) {
                datas.put("trace_id", UUID.randomUUID().toString());
            } else {
                // log info supplied with the task
                datas.putAll(traceHeaders);
            }
        }
        HiAnalyticLog.upload(datas);
    }
}
