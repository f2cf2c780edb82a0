/*
 * Downloads one byte range of a task into the task's temporary file on a background thread, then
 * reports success or failure to the listener. run calls downloadOneSlice and then checks that the
 * range is complete. downloadOneSlice loops over attempts: each one requests the bytes from start
 * plus finished up to end, copies the response headers and status into the task's response, checks
 * the status and streams the body through readStream. readStream moves the slice's finished count
 * forward as bytes reach the file, so a later attempt resumes where the last one stopped.
 * doWithIOException decides whether an IOException allows another pass or ends the slice with a
 * DownloadException.
 */
package com.huawei.hms.framework.network.download.internal.core;

import android.os.Process;

import com.huawei.hms.framework.network.download.DownloadException;
import com.huawei.hms.framework.network.upload.internal.constants.ExceptionCode;
import com.huawei.hms.framework.network.download.internal.transporter.DownloadUtils;
import com.huawei.hms.framework.network.download.internal.transporter.HttpConnectParams;
import com.huawei.hms.framework.network.download.internal.utils.CollectUtil;
import com.huawei.hms.framework.network.upload.internal.utils.CreateFileUtil;
import com.huawei.hms.framework.network.upload.internal.utils.FileUtil;
import com.huawei.hms.framework.network.upload.internal.utils.HiAppLog;
import com.huawei.hms.framework.network.upload.internal.utils.StringUtils;
import com.huawei.hms.framework.network.restclient.Headers;
import com.huawei.hms.framework.network.restclient.hwhttp.Response;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DownloadSliceProcessor implements Runnable {
    public static final String TAG = "DownloadSliceProcessor";

    /**
     * The value sliceRetryCount is reset to once a chunk of data arrives, so only failures with no
     * data in between are counted.
     */
    public static final int FIRST_INIT = 0;

    public DownloadTask downloadTask = null;

    public DownloadSlice downloadSlice = null;

    public CollectUtil collectUtil = null;

    public DownloadUtils downloadUtils = null;

    public String hostStr = "";

    public String httpVersion = "";

    public boolean lengthCheckedBeforeDownload = false;

    /**
     * Bytes read from the network over all attempts; totalWrite counts bytes written to the file.
     * Both are only logged when run ends.
     */
    public long totalRead = 0;

    public long totalWrite = 0;

    public DownloadListener listener = null;

    /**
     * Volatile because isSliceDone() may be read from a thread other than the one running run.
     */
    public volatile boolean isSliceDone = false;

    /**
     * Set when the body stream reaches its end or the status has no readable body; run relies on
     * it alone when the task's file size is 0.
     */
    public boolean readFinish;

    /**
     * Consecutive failed attempts. Reset at the start of downloadOneSlice and after every
     * successful read, and reported to collectUtil after each pass.
     */
    public int sliceRetryCount = 0;

    public String urlStr = "";

    public DownloadSliceProcessor(DownloadTask task, DownloadSlice downloadSlice, DownloadListener listener,
            DownloadUtils downloadUtils) {
        readFinish = false;
        this.downloadTask = task;
        this.downloadSlice = downloadSlice;
        this.listener = listener;
        // The task must be non-null here, since collectUtil is taken from it at construction.
        this.collectUtil = this.downloadTask.getCollectUtil();
        this.downloadUtils = downloadUtils;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        HiAppLog.i(TAG,
                "one download thread begin: " + downloadTask.getName() + " thread:" + Thread.currentThread().getId()
                        + " start pos= " + downloadSlice.getStart());

        try {
            downloadOneSlice();
            // With a file size of 0, completeness is judged only by readFinish. Otherwise
            // needContinueDownload compares the finished bytes with the slice's inclusive length.
            if (downloadTask.getFileSize() == 0) {
                if (!readFinish) {
                    throw new DownloadException(1100, "download slice is not finish");
                }
            } else {
                if (needContinueDownload()) {
                    throw new DownloadException(1100, "download slice size is error");
                }
            }
            isSliceDone = true;
            notifySucceed();
        } catch (DownloadException ex) {
            HiAppLog.e(TAG,
                    "DownloadException one download slice failed: task=" + downloadTask.getName() + ", error:", ex);
            isSliceDone = false;
            notifyFailed(ex);
        } catch (Throwable ex) {
            HiAppLog.e(TAG,
                    "Throwable one download slice failed: task=" + downloadTask.getName() + ", error:", ex);
            isSliceDone = false;
            notifyFailed(new DownloadException(1100, ex.getMessage()));
        } finally {
            HiAppLog.i(TAG,
                    "one download thread end: task=" + downloadTask.getName() + ", sliceId= "
                            + downloadSlice.getSliceId()
                            + ", start = " + downloadSlice.getStart() + " , totalRead = " + totalRead + ", totalWrite="
                            + totalWrite);
        }
    }

    public DownloadSlice getDownloadSlice() {
        return downloadSlice;
    }

    public boolean isSliceDone() {
        return isSliceDone;
    }

    public void setSliceDone(boolean isSliceDone) {
        this.isSliceDone = isSliceDone;
    }

    /**
     * Runs attempts until one ends by break or an exception escapes. A DownloadException thrown
     * inside the loop is rethrown, and only an IOException that doWithIOException accepts leads to
     * another pass.
     */
    private void downloadOneSlice() throws DownloadException {
        downloadTask.throwIfInterrupt();
        downloadTask.throwIfException();
        HiAppLog.i(TAG, "downloadOneSlice begin, task:" + downloadTask.getName());
        Response res = null;
        RandomAccessFile fw = null;
        sliceRetryCount = 0;
        urlStr = downloadSlice.getDownloadUrl();
        String host = null;
        try {
            URL url = new URL(urlStr);
            host = url.getHost();
        } catch (MalformedURLException ex) {
            HiAppLog.e(TAG, "downloadTask name: " + downloadTask.getName() + "downloadOneRangeWithOkHttp");

        }
        BufferedInputStream in = null;
        InputStream inputStream = null;
        while (true) {
            res = null;
            try {
                hostStr = "";
                downloadTask.throwIfInterrupt();
                downloadTask.throwIfException();
                // Resume point. For example, start 1000 with 400 bytes finished gives from = 1400,
                // so a retry requests only the bytes still missing.
                long from = downloadSlice.getStart() + downloadSlice.getFinished();
                long end = downloadSlice.getEnd();
                HiAppLog.i(TAG,
                        "downloadOneRange before connect, task:" + downloadTask.getName() + ", host =" + host
                                + ", protocol=  range:" + from + "---" + end);
                HttpConnectParams httpConnectParams = new HttpConnectParams();
                httpConnectParams.url = urlStr;
                httpConnectParams.host = host;
                httpConnectParams.start = from;
                httpConnectParams.end = end;
                httpConnectParams.autoRedirect = true;
                httpConnectParams.requestHeaders = downloadTask.getRequestHeaders();
                DownloadUtils.ConnectResult conResult = downloadUtils.tryConnect(downloadTask, httpConnectParams);
                downloadTask.throwIfInterrupt();
                downloadTask.throwIfException();
                // Throws the connect result's own exception when there is one, so an IOException
                // from connecting reaches the retry handling below.
                checkConnectResult(conResult);
                res = conResult.getResponse();
                int httpResponseCode = res.getCode();
                // hostStr is filled in only after a successful connect, so errors logged before
                // this point show an empty host.
                hostStr = host;
                collectUtil.setErrorCode(res.getCode());
                Headers responseHeaders = res.getHeaders();
                Map<String, List<String>> resp = downloadTask.getResponse().getHeaders();
                if (responseHeaders != null) {
                    Map<String, List<String>> header = responseHeaders.toMultimap();
                    if (header != null && !header.isEmpty()) {
                        for (Map.Entry<String, List<String>> e : header.entrySet()) {
                            // Keys are lowercased before they go into the task's shared header
                            // map, and a later response overwrites values under the same key.
                            resp.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue());
                        }
                    }
                }
                // Stored status is later read by needContinueDownload to decide whether a body was
                // expected.
                downloadTask.getResponse().setStatus(res.getCode());

                HiAppLog.i(TAG, "hostStr=" + hostStr + " httpVersion:" + httpVersion);

                checkResponseCode(httpResponseCode, from, end);
                // checkResponseCode has already limited the code to 200, 206 or 304. When
                // StringUtils says the code has no readable stream, the slice counts as read
                // without a body.
                if (!StringUtils.checkReadableStream(httpResponseCode)) {
                    readFinish = true;
                    break;
                }
                inputStream = res.getBody().getInputStream();
                // Breaking here leaves readFinish false, so run then reports failure 1100 when the
                // file size is 0 or bytes are still missing.
                if (inputStream == null) {
                    String error = "get inputStream from response failed,  in == null";
                    HiAppLog.e(TAG, error);
                    break;
                }
                in = new BufferedInputStream(inputStream);
                try {
                    // The "rwd" mode writes file content synchronously to storage. The temp file
                    // begins at the task's start position, so the offset is relative: a task
                    // starting at 0 with from = 1400 seeks to 1400.
                    fw = CreateFileUtil.newRandomAccessFile(downloadTask.getTmpFilePath(), "rwd");
                    fw.seek(from - downloadTask.getStartPostition());
                } catch (IOException e) {
                    HiAppLog.e(TAG, "downloadTask name: " + downloadTask.getName() + "get file failed", e);
                    // Thrown as a DownloadException, so a file-open failure ends the slice without
                    // a retry.
                    throw new DownloadException(1107, e.getMessage());

                }
                readStream(in, fw);
                break;
            } catch (IOException e) {
                HiAppLog.e(TAG, "downloadTask name: " + downloadTask.getName()
                        + "catch IO exception in downloadOneSlice: hostStr = " + hostStr + ", Cause:", e);
                // Returns normally to allow another pass, or throws to end the slice.
                doWithIOException(e);
            } catch (DownloadException e) {
                HiAppLog.e(TAG, "downloadTask name: " + downloadTask.getName()
                        + "catch DownloadException in downloadOneSlice");
                throw e;
            } catch (Exception ex) {
                HiAppLog.e(TAG, "downloadTask name: " + downloadTask.getName()
                        + "catch Exception in downloadOneSlice, error:", ex);
                throw new DownloadException(1100, ex.getMessage());
            } finally {
                // Close all I/O streams
                FileUtil.close(fw);
                // Streams and the response are closed on every pass, so each retry opens a new
                // connection and file handle.
                FileUtil.close(inputStream);
                FileUtil.close(in);
                if (res != null) {
                    try {
                        res.close();
                    } catch (IOException e) {
                        HiAppLog.w(TAG, "the response hasn't been closed!");
                    }
                }
                collectUtil.setReadRetry(sliceRetryCount);
            }
        }
    }

    /**
     * A null result, or a failed one with no exception, becomes 1100. A failed result that carries
     * an exception rethrows that exception unchanged.
     */
    private void checkConnectResult(DownloadUtils.ConnectResult conResult) throws Exception {
        if (conResult == null || (!conResult.isReultOk() && conResult.getException() == null)) {
            String error = "try connect failed, cause result is null";
            HiAppLog.e(TAG, error);
            throw new DownloadException(1100, "tryConnect result == null");
        }
        if (!conResult.isReultOk()) {
            throw conResult.getException();
        }
    }

    private void checkResponseCode(int responseCode, long start, long end) throws DownloadException {
        HiAppLog.i(TAG, "downloadTask name: " + downloadTask.getName() + ", the httpResponseCode is:" + responseCode);
        // A code of -1 means no response was obtained.
        if (responseCode == -1) {
            throw new DownloadException(1110,
                    " thread download failed,response null, hostStr=" + hostStr);
        }

        // The 416 code itself is the error code, and the message carries the stored and backup
        // sizes along with the requested range.
        if (responseCode == 416) {
            // 416
            throw new DownloadException(responseCode,
                    "server file is wrong : 416 response [package= " + downloadTask.getComment() + ", storeSize="
                            + downloadTask.getFileSize() + ", fullSize=" + downloadTask.getBackupFileSize()
                            + ", rangeStart=" + start + ", rangeEnd=" + end + ", hostStr=" + hostStr + "]");
        }

        // Apart from the cases above, only 200, 206 and 304 pass.
        if (responseCode != 200 && responseCode != 206
                && responseCode != 304) {
            // wrong http response
            throw new DownloadException(responseCode,
                    "thread download failed:bad http response [responseCode=" + responseCode + ", hostStr=" + hostStr
                            + "]");
        }
    }

    /**
     * Starts from 1102, and an empty message gives 1100. A code mapped from the lowercased message
     * wins unless it is 1102, in which case the mapping from the exception and message is used. A
     * null exception returns 1102.
     */
    private int getErrorCodeFromException(IOException ex) {
        int resultCode = 1102;
        if (ex != null) {
            String errorMsg = ex.getMessage();
            if (StringUtils.isEmpty(errorMsg)) {
                return 1100;
            }
            errorMsg = errorMsg.toLowerCase(Locale.ROOT);
            int msgResultCode = ExceptionCode.getErrorCodeFromMsg(errorMsg);
            HiAppLog.i(TAG, "downloadTask name: " + downloadTask.getName() + ",the resultCode from errorMessage is:"
                    + msgResultCode);
            if (msgResultCode != 1102) {
                return msgResultCode;
            }
            // For special exceptions
            resultCode = ExceptionCode.getErrorCodeFromException(ex, errorMsg);
        }
        HiAppLog.i(TAG, "downloadTask name: " + downloadTask.getName() + ",the last resultCode is:" + resultCode);
        return resultCode;
    }

    /**
     * Timeouts use code 1102. On the third consecutive one sliceRetryCount reaches 3, which is
     * over 2, so 110200 is thrown; the first two return and the loop retries. Other errors retry
     * only for the codes in needRetryByErrorCode, also up to the third failure, and any other code
     * fails at once. An empty message is replaced with "IO exception".
     */
    private void doWithIOException(IOException ex) throws DownloadException {
        String msg = ex.getMessage();
        boolean needCreateNewTask = false;
        int errorCode;
        if (ex instanceof SocketTimeoutException) {
            errorCode = 1102;
            sliceRetryCount++;
            if (sliceRetryCount > 2) {
                needCreateNewTask = true;
                errorCode = 110200;
            }
        } else {
            errorCode = getErrorCodeFromException(ex);
            if (needRetryByErrorCode(errorCode)) {
                sliceRetryCount++;
                if (sliceRetryCount > 2) {
                    needCreateNewTask = true;
                }
            } else {
                // Does not require direct failure
                needCreateNewTask = true;
            }
        }
        if (needCreateNewTask) {
            HiAppLog.e(TAG, "downloadTask name: " + downloadTask.getName() + "DownloadSlice faile, retrycount="
                    + sliceRetryCount + ", code=" + errorCode);
            if (StringUtils.isEmpty(msg)) {
                HiAppLog.e(TAG,
                        "downloadTask name: " + downloadTask.getName() + " , and the Exception is:" + ex.toString());
                msg = "IO exception";
            }
            throw new DownloadException(errorCode, msg);
        }
    }

    /**
     * Reads 8 KiB chunks into a 1 MiB cache and writes the cache out before adding a chunk that
     * would overflow it, or once more than a second has passed since the last write. For example,
     * with readIndex 1,044,480 and readCount 8192 the sum of 1,052,672 exceeds 1,048,576, so the
     * cache is written and the chunk lands at index 0.
     */
    private void readStream(BufferedInputStream in, RandomAccessFile fw) throws IOException, DownloadException {
        int readCount = 0;
        int readIndex = 0;
        final int MAX_READ_ONCE = 1024 * 1024;
        final int MAX_READ_ONCE_SPANS = 1024 * 8;

        // Starting 500 ms in the past makes the first time-based write happen about half a second
        // after reading begins, not a full second.
        long lastWriteTime = System.currentTimeMillis() - 500;
        byte[] readCache = new byte[MAX_READ_ONCE_SPANS];
        byte[] cache = new byte[MAX_READ_ONCE];
        try {
            while (true) {
                readCount = in.read(readCache);
                // End of stream: anything left in the cache is written before readFinish is set.
                if (readCount <= 0) {
                    if (readIndex > 0) {
                        try {
                            fw.write(cache, 0, readIndex);
                            downloadSlice.setFinished(downloadSlice.getFinished() + (long) readIndex);
                            totalWrite += (long) readIndex;
                            readIndex = 0;
                            notifyProgress();
                        } catch (IOException ex) {
                            HiAppLog.e(TAG,
                                    "downloadTask name: " + downloadTask.getName() + "write file failed:", ex);
                            readIndex = 0;
                            throw new DownloadException(1108, ex.getMessage());
                        }
                    }
                    readFinish = true;
                    break;
                }
                // reset retry count
                sliceRetryCount = FIRST_INIT;
                totalRead += readCount;
                if (readIndex + readCount > MAX_READ_ONCE
                        || System.currentTimeMillis() > lastWriteTime + 1000) {
                    if (readIndex > 0) {
                        // buffer full,write it to file,and notify;
                        try {
                            fw.write(cache, 0, readIndex);
                            lastWriteTime = System.currentTimeMillis();
                            downloadSlice.setFinished(downloadSlice.getFinished() + (long) readIndex);
                            totalWrite += (long) readIndex;
                            readIndex = 0;
                            notifyProgress();
                        } catch (IOException ex) {
                            HiAppLog.e(TAG,
                                    "downloadTask name: " + downloadTask.getName() + "write file failed:", ex);
                            readIndex = 0;
                            throw new DownloadException(1108, ex.getMessage());
                        }
                    }
                }
                // Runs after any write, so the copy always fits: a chunk of at most 8192 bytes
                // goes into a cache with room for it.
                System.arraycopy(readCache, 0, cache, readIndex, readCount);
                readIndex += readCount;
                // Checked after every chunk, so an interruption or a failure elsewhere in the task
                // stops this slice within one read.
                downloadTask.throwIfInterrupt();
                downloadTask.throwIfException();
            }
        } finally {
            // On an exception path, bytes already cached are still written and counted in
            // finished, so the next attempt resumes after them. A write error here is only logged,
            // so the original exception still propagates.
            if (readIndex > 0) {
                try {
                    fw.write(cache, 0, readIndex);
                    downloadSlice.setFinished(downloadSlice.getFinished() + (long) readIndex);
                    totalWrite += (long) readIndex;
                    readIndex = 0;
                    notifyProgress();
                } catch (IOException ex) {
                    HiAppLog.e(TAG, "downloadTask name: " + downloadTask.getName() + "write file failed:", ex);
                }
            }
        }
    }

    /**
     * Each listener call is synchronized on the listener object, so calls made through the same
     * listener never overlap.
     */
    private void notifyFailed(DownloadException ex) {
        synchronized (listener) {
            listener.onDownloadFailed(ex, this);
        }
    }

    private void notifyProgress() {
        synchronized (listener) {
            listener.onDownloadProgress();
        }
    }

    private void notifySucceed() {
        synchronized (listener) {
            listener.onDownloadCompleted();
        }
    }

    /**
     * Only these five codes allow a retry. Every other code makes doWithIOException fail the slice
     * at once.
     */
    private boolean needRetryByErrorCode(int errorCode) {
        boolean need = false;
        switch (errorCode) {
            case 110203:
            case 110204:
            case 110205:
            case 110201:
            case 110210:
                need = true;
                break;
            default:
                break;
        }
        return need;
    }

    /**
     * True when a body was expected but fewer bytes were written than the inclusive range holds.
     * For example, start 0 and end 999 span 1000 bytes, so 900 finished returns true and run fails
     * with 1100.
     */
    private boolean needContinueDownload() {
        return StringUtils.checkReadableStream(downloadTask.getResponse().getStatus())
                && (downloadSlice.getEnd() - downloadSlice.getStart() + 1 > downloadSlice.getFinished());
    }
}
