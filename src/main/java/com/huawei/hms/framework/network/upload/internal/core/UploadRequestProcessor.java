/*
 * Streams the byte ranges listed by an UploadTask's FileBean list as an HTTP request body.
 * contentLength and contentType come from the task, body() is empty, and all content is produced
 * by writeTo, which reads each file range in chunks of up to 1 MB and writes them to the output
 * stream. After each write it stores the running byte total on the task and calls the listener;
 * before each write it polls the task's interrupt flag, so a pause or cancel stops the upload
 * between chunks. Stream write failures propagate as their original IOException, and every other
 * failure surfaces as an InterruptedIOException.
 */
package com.huawei.hms.framework.network.upload.internal.core;

import cafebabe.SharedHelpers;

import com.huawei.hms.framework.network.restclient.hwhttp.RequestBody;
import com.huawei.hms.framework.network.upload.FileBean;
import com.huawei.hms.framework.network.upload.UploadException;
import com.huawei.hms.framework.network.upload.internal.utils.CreateFileUtil;
import com.huawei.hms.framework.network.upload.internal.utils.FileUtil;
import com.huawei.hms.framework.network.upload.internal.utils.HiAppLog;
import com.huawei.hms.framework.network.upload.internal.utils.StringUtils;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.Map;

public class UploadRequestProcessor extends RequestBody {
    public static final int INIT_ZERO = 0;
    public static final int ONE_MB = 1048576;
    public static final String TAG = "UploadRequestProcessor";
    /**
     * Called through onUploadProgress after every chunk written by writeTo, so it must be set
     * before the body is written.
     */
    public UploadListener listener = null;
    public UploadTask uploadTask;

    /**
     * Wraps a failure of the output stream itself, so writeTo's handlers can rethrow its cause
     * unchanged instead of converting it the way other failures are converted.
     */
    public class OkIOException extends Exception {
        public OkIOException(Throwable th) {
            super(th);
        }
    }

    public UploadRequestProcessor(UploadTask uploadTask, UploadListener uploadListener) {
        this.uploadTask = uploadTask;
        this.listener = uploadListener;
    }

    @Override
    public byte[] body() {
        // Empty because the content is streamed by writeTo rather than held in memory.
        return new byte[0];
    }

    @Override
    public long contentLength() throws IOException {
        StringBuilder sb = SharedHelpers.newStringBuilder("TASK[");
        sb.append(this.uploadTask.getName());
        sb.append("] contentLength() ");
        sb.append(this.uploadTask.getUploadLength());
        HiAppLog.i(TAG, sb.toString());
        // Equals the sum of the FileBean upload lengths as computed by UploadTask.setFileBean,
        // which must match the bytes writeTo sends.
        return this.uploadTask.getUploadLength();
    }

    @Override
    public String contentType() {
        Map<String, String> headers = this.uploadTask.getHeaders();
        // Falls back to application/octet-stream when headers is null or empty or has no non-empty
        // Content-Type value.
        return (headers != null && !headers.isEmpty() && !StringUtils.isEmpty(headers.get("Content-Type"))) ? headers.get("Content-Type") : "application/octet-stream";
    }

    public UploadTask getUploadTask() {
        return this.uploadTask;
    }

    @Override
    public void writeTo(OutputStream stream) throws IOException {
        HiAppLog.i(TAG, SharedHelpers.newStringBuilder("TASK[").append(this.uploadTask.getName())
                .append("] entry UploadRequestProcessor.writeTo()").toString());
        long startTime = System.currentTimeMillis();
        // requestTime is the delay between the task's request start and the start of body writing.
        this.uploadTask.getResponse().getExtendsMap()
                .put("requestTime", String.valueOf(startTime - this.uploadTask.getRequestStartTime()));
        // Counts bytes across all FileBeans, so the size stored on the task is cumulative for the
        // whole request rather than per file.
        long totalSize = 0;
        for (FileBean fileBean : this.uploadTask.getFileBean()) {
            long uploadLength = fileBean.getUploadLength();
            // A range shorter than 1 MB gets an exactly sized buffer; a zero-length range gets an
            // empty one, so the read loop is skipped and nothing is written for it.
            int bufSize = uploadLength > ONE_MB ? ONE_MB : (int) uploadLength;
            byte[] buffer = new byte[bufSize];
            HiAppLog.i(TAG, SharedHelpers.newStringBuilder("TASK[").append(this.uploadTask.getName())
                    .append("]begin to read file and upload to server[bufSize:").append(bufSize)
                    .append(", uploadSize:").append(uploadLength).append("]").toString());
            RandomAccessFile file = null;
            try {
                this.uploadTask.throwIfInterrupt();
                file = CreateFileUtil.newRandomAccessFile(fileBean.getFilePath(), "r");
                // The IOException raised for a range past end of file is caught by the generic
                // handler below and rethrown as InterruptedIOException.
                if (fileBean.getStarPosition() + fileBean.getUploadLength() > file.length()) {
                    HiAppLog.e(TAG, "TASK[" + this.uploadTask.getName()
                            + "]uploadTask pos + upload length is outoff filesize, FileSize:" + file.length()
                            + ", startPos:" + fileBean.getStarPosition() + ", uploadLength:"
                            + fileBean.getUploadLength());
                    throw new IOException("uploadTask pos + upload length outof filesize");
                }
                file.seek(fileBean.getStarPosition());
                int offset = 0;
                long fileReadSize = 0;
                // readSize is the number of bytes the next read may add: the free space in the
                // buffer, cut down to the bytes still owed for this range. For a 2621440-byte
                // range, two full 1048576-byte buffers are written, then readSize drops to 524288;
                // once those bytes are read the remainder is 0, the loop ends, and the partial
                // buffer is flushed below.
                int readSize = bufSize;
                while (readSize > 0) {
                    int read = file.read(buffer, offset, readSize);
                    // A short file ends the loop early; bytes already in the buffer are still
                    // written below.
                    if (read <= 0) {
                        break;
                    }
                    fileReadSize += read;
                    offset += read;
                    totalSize += read;
                    if (offset >= bufSize) {
                        // The interrupt is checked before each write, so a pause or cancel takes
                        // effect between chunks.
                        this.uploadTask.throwIfInterrupt();
                        HiAppLog.i(TAG, "TASK[" + this.uploadTask.getName() + "] buffer is full, upload to server");
                        // Stream write failures are wrapped so they are rethrown as the original IOException
                        try {
                            stream.write(buffer, 0, offset);
                        } catch (IOException writeException) {
                            throw new OkIOException(writeException);
                        }
                        this.uploadTask.setAlreadyUploadSize(totalSize);
                        this.listener.onUploadProgress();
                        readSize = bufSize;
                        offset = 0;
                    } else {
                        readSize = bufSize - offset;
                    }
                    long remaining = uploadLength - fileReadSize;
                    if (remaining < readSize) {
                        readSize = (int) remaining;
                    }
                }
                // Flushes the last partial buffer, which is the only write for ranges smaller than
                // 1 MB.
                if (offset > 0) {
                    this.uploadTask.throwIfInterrupt();
                    try {
                        stream.write(buffer, 0, offset);
                    } catch (IOException writeException) {
                        throw new OkIOException(writeException);
                    }
                    this.uploadTask.setAlreadyUploadSize(totalSize);
                    this.listener.onUploadProgress();
                }
                this.uploadTask.throwIfInterrupt();
                HiAppLog.i(TAG, "TASK[" + this.uploadTask.getName() + "]success:read file and upload to server");
            } catch (OkIOException e) {
                HiAppLog.e(TAG, "TASK[" + this.uploadTask.getName() + "]error:read file and upload to server, cause:",
                        e.getCause());
                // Rethrown as the original IOException so that
                // ExceptionCode.getErrorCodeFromException can classify it by its real type.
                throw (IOException) e.getCause();
            } catch (UploadException e) {
                HiAppLog.e(TAG, "TASK[" + this.uploadTask.getName()
                        + "]error:read file and upload to server, cause UploadException:", e);
                // An interrupt becomes an InterruptedIOException that carries the task's interrupt
                // message, so getErrorCodeFromException handles it in its InterruptedIOException
                // branch.
                throw new InterruptedIOException(e.getMessage());
            } catch (Exception e) {
                HiAppLog.e(TAG, "TASK[" + this.uploadTask.getName()
                        + "]error:read file and upload to server, unknow exception:", e);
                // Any other failure, including file open and read errors and the range check
                // above, is also reported as InterruptedIOException.
                throw new InterruptedIOException(e.getMessage());
            } finally {
                // Each file is closed after its own range, on success or failure.
                FileUtil.close(file);
            }
        }
        HiAppLog.i(TAG, SharedHelpers.newStringBuilder("TASK[").append(this.uploadTask.getName())
                .append("]end read file and upload to server ...").toString());
        // responseTime covers only the time spent writing the body, and it is not recorded when
        // writeTo throws.
        this.uploadTask.getResponse().getExtendsMap()
                .put("responseTime", String.valueOf(System.currentTimeMillis() - startTime));
    }
}
