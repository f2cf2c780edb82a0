/*
 * Uploads a list of log files one after another over a BaseHttpConnection, retries failed files
 * and broadcasts progress. upload validates its input and passes the file list to uploadFiles.
 * uploadFiles sets the current file on the shared uploadParams and calls uploadWithRetry, which
 * uses uploadFileData to stream the file and read the response code. The byte counters are fields,
 * so reportProgress can compare uploadedBytes against tenths of the total size.
 */
package cafebabe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.smarthome.cust.CustCommUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.util.List;

/**
 * 实现上传任务
 *
 */
public class LogUploadTask extends BaseUploadTask {
    /**
     * Fetched at the start of each run. Progress broadcasts are skipped while it is null.
     */
    public Context context;

    //实际需要上传的参数
    public LogUploadInfo uploadParams = null;
    //已上传完成的文件的总字节数
    public long totalBytes = 0;

    //已经上传的字节数
    public long uploadedBytes;
    /**
     * Counts the progress steps already passed, each about a tenth of totalSize. It is reset at
     * the start of each run.
     */
    public int progressStep;

    /*
     * 异常情况重试次数
     */
    public int retryCount;

    public LogUploadTask(@NonNull BaseHttpConnection connection) {
        super(connection);
    }

    /**
     * 上传接口
     *
     * @param uploadInfo 上传的参数
     * @return 上传状态
     */
    @Override
    public int upload(LogUploadInfo uploadInfo) {
        uploadParams = uploadInfo;
        // 101 is the failure status throughout this class. A null info, connection or file list
        // fails at once.
        if (uploadParams == null || connection == null) {
            return 101;
        }
        List<LogUploadInfo.LogFileEntry> files = uploadParams.files;
        if (files == null) {
            return 101;
        }
        return uploadFiles(files);
    }

    private int uploadFiles(List<LogUploadInfo.LogFileEntry> files) {
        // Starts as failure, so an empty list, or a first entry that is null or has no path,
        // returns 101. A null or pathless entry later in the list stops the loop but keeps the
        // previous file's status.
        int status = 101;
        uploadedBytes = 0;
        progressStep = 0;
        context = AppContextHelper.getAppContext();
        int index = 0;
        for (LogUploadInfo.LogFileEntry entry : files) {
            if (entry == null || TextUtils.isEmpty(entry.filePath)) {
                break;
            }
            // The per-file fields are set on the shared uploadParams, which uploadFileData reads
            // and passes to connection.connect.
            uploadParams.currentFileIndex = index++;
            retryCount = 0;
            uploadParams.uploadFile = new File(entry.filePath);
            uploadParams.currentExtraInfo = entry.extraInfo;
            status = uploadWithRetry() == HttpURLConnection.HTTP_OK
                    ? 0 : 101;
            if (status != 0) {
                break;
            }
        }
        return status;
    }

    /**
     * 上传当前文件，失败时重试
     *
     * @return 响应码，失败时为101
     */
    public final int uploadWithRetry() {
        String respons;
        try {
            respons = uploadFileData();
            // A 200 response adds the file's length to totalBytes, which is the base for the next
            // file's byte count.
            int responseCode = Integer.parseInt(respons);
            if (responseCode == HttpURLConnection.HTTP_OK) {
                if (uploadParams.uploadFile != null) {
                    totalBytes += uploadParams.uploadFile.length();
                }
                return responseCode;
            } else if (retryCount < 3) {
                // A non-200 code or an IOException retries recursively while retryCount is below
                // 3, so one file gets at most four attempts. uploadedBytes is rolled back to
                // totalBytes to drop the failed attempt's partial count.
                retryCount++;
                uploadedBytes = totalBytes;
                return uploadWithRetry();
            } else {
                return 101;
            }
        } catch (IOException e) {
            AppLogger.error(true, "nv4", new Object[] {"upload fail"});
        }
        if (retryCount < 3) {
            retryCount++;
            uploadedBytes = totalBytes;
            return uploadWithRetry();
        }
        return 101;
    }

    public final String uploadFileData() throws IOException {
        String response;
        // A connect result of 101 becomes a ConnectException, which uploadWithRetry retries like
        // any other IOException.
        if (connection.connect(uploadParams) == 101) {
            throw new ConnectException();
        }

        File uploadFile = uploadParams.uploadFile;

        FileInputStream inputStream = null;
        final int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        try {
            // One progress step is a tenth of totalSize plus one byte. For totalSize 10000 the
            // step is 1001 bytes, and the added byte keeps the step above zero when totalSize is
            // under 10.
            long uploadTotal = uploadParams.totalSize / 10 + 1;
            inputStream = new FileInputStream(uploadFile);
            while (true) {
                int len = inputStream.read(buffer);
                // Reading stops at end of file or when a write fails. Either way finish is called,
                // and the server response decides success.
                if (len == -1 || !connection.write(buffer, 0, len)) {
                    connection.finish();
                    break;
                }
                uploadedBytes += len;
                if (uploadParams.isShowProgress) {
                    reportProgress(uploadTotal, uploadParams);
                }
            }
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    AppLogger.error(true, "nv4", new Object[] {"writeFile fail"});
                }
            }
        }
        response = connection.getResponse();
        return response;
    }

    public final void reportProgress(long uploadTotal, LogUploadInfo uploadParams) {
        // Advances one step per call. With a 1001-byte step and uploadedBytes 2500, progressStep
        // goes from 1 to 2 because 2500 > 2002. Nothing is sent once uploadedBytes reaches
        // totalSize.
        if (uploadedBytes > (uploadTotal * (progressStep + 1))) {
            progressStep++;
            if (uploadedBytes < uploadParams.totalSize) {
                Message msg = Message.obtain();
                msg.what = 1001;
                msg.obj = uploadParams.notificationId;
                Bundle bundle = new Bundle();
                bundle.putLong("size", uploadParams.totalSize);
                // The range text has the form "[0,N]", where N is the number of bytes sent so far.
                // It is stored on uploadParams and parsed back below.
                StringBuilder contentRange = new StringBuilder(3);
                contentRange.append("[0,");
                contentRange.append(String.valueOf(uploadedBytes));
                contentRange.append("]");
                bundle.putString("contentRange", contentRange.toString());
                msg.setData(bundle);
                uploadParams.contentRange = contentRange.toString();
                Context appContext = context;
                if (appContext != null) {
                    long notificationId = uploadParams.notificationId;
                    int currentProgress = 45;
                    String contentRangeParam = uploadParams.contentRange;
                    if (!TextUtils.isEmpty(contentRangeParam)) {
                        // Splitting "[0,2500]" on the comma gives "2500]", which goes through
                        // substringTrimEnd before parsing.
                        String[] resultArray = contentRangeParam.split(",");
                        if (resultArray.length >= 2) {
                            String progressStr1 = resultArray[1];
                            if (!TextUtils.isEmpty(progressStr1) && progressStr1.length() - 1 >= 0) {
                                contentRangeParam = SharedHelpers.substringTrimEnd(progressStr1, 1, 0);
                            }
                        }
                    } else {
                        contentRangeParam = Integer.toString(0);
                    }
                    try {
                        long endLocation = uploadParams.totalSize;
                        int uploadedBytes = Integer.parseInt(contentRangeParam);
                        if (endLocation > 0) {
                            // Maps the upload into the range 45 to 100. For 2500 of 10000 bytes
                            // this gives 0.25 × 55 + 45 = 58.75, cast to 58. A parse failure keeps
                            // the default of 45.
                            currentProgress = (int) (((uploadedBytes / (float) endLocation)
                                    * 55.0F) + 45.0F);
                        }
                    } catch (NumberFormatException e) {
                        AppLogger.error(true, "nv4", new Object[] {"getUploadProgress fail"});
                    }
                    String progress = Integer.toString(currentProgress);
                    Intent intent1 = new Intent();
                    intent1.setAction("com.example.logupload.progress");
                    intent1.putExtra("notificationId", notificationId);
                    intent1.putExtra("isPause", "0");
                    intent1.putExtra("progress", progress);
                    // The broadcast is sent only when a permission name resolves, and that
                    // permission is passed along with the intent.
                    String permission1 = CustCommUtil.getPermissionName(".permission.FEEDBACK");
                    if (!TextUtils.isEmpty(permission1)) {
                        BroadcastSender.sendBroadcast(appContext.getApplicationContext(), intent1, permission1);
                    }
                }
            }
        }
    }
}
