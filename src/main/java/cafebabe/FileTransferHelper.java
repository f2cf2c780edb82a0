/*
 * Carries out file and HTTP requests that a web page hosted in a DeviceWebBridge asks for, and
 * reports each outcome back to the page under the callback name the page passed in. Uploads decode
 * base64 into a short-lived temp file only to measure it, then send its size and digests to the
 * cloud. Downloads and deletes parse the page's JSON into a request entity and hand the cloud's
 * reply to a background handler. Images are saved to the gallery, and raw URL calls are built by
 * createConnection, with a non-2xx error body returned through buildJavascriptCall. Most failures
 * report code 12; the image path reports -1.
 */
package cafebabe;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.common.entity.entity.model.cloud.DownloadObjectReqEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.UploadObjectReqEntity;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * H5与宿主app交互辅助类
 */
public class FileTransferHelper {
    /**
     * 上传文件
     *
     * @param deviceWebBridge DeviceWebBridge
     * @param base64Data      图片base64
     * @param jsonStr         上传参数
     * @param resultCode      结果回调标识
     */
    public static void uploadFile(DeviceWebBridge deviceWebBridge, String base64Data,
        String jsonStr, String resultCode) {
        // Without a live bridge or a callback name there is nowhere to report to, so these cases
        // return with no callback at all.
        if (deviceWebBridge == null || deviceWebBridge.isActivityGone() || TextUtils.isEmpty(resultCode)) {
            return;
        }
        // From here on, each failure is reported to the page as code 12 under resultCode.
        if (TextUtils.isEmpty(base64Data) || TextUtils.isEmpty(jsonStr)) {
            deviceWebBridge.sendCallback(12, resultCode);
            return;
        }
        // 每次上传时创建临时文件
        File folder = deviceWebBridge.activity.getExternalFilesDir("temp");
        // The folder must exist or be creatable; getExternalFilesDir also returns null when shared
        // storage is unavailable, which ends the upload the same way.
        if (folder == null || (!folder.exists() && !folder.mkdirs())) {
            deviceWebBridge.sendCallback(12, resultCode);
            return;
        }
        // The name is the current time in milliseconds, so each upload gets its own file unless
        // two start in the same millisecond.
        File file = new File(AppContextHelper.getExternalFilesPath("temp")
            + File.separator + System.currentTimeMillis());
        BufferedOutputStream bufferedOutputStream = null;
        FileOutputStream outputStream = null;
        // Set only after the decoded bytes are written, so a malformed base64 string and a write
        // error both leave it false.
        boolean isWritten = false;
        try {
            outputStream = FileStreamUtils.openFileOutputStream(file);
            bufferedOutputStream = new BufferedOutputStream(outputStream);
            // Base64.decode throws IllegalArgumentException on malformed input, which the second
            // catch handles.
            bufferedOutputStream.write(Base64.decode(base64Data, Base64.DEFAULT));
            isWritten = true;
        } catch (IOException exception) {
            LogUtil.error(true, "gb0", "uploadFileRequest IOException");
        } catch (IllegalArgumentException exception) {
            LogUtil.error(true, "gb0", "uploadFileRequest IllegalArgumentException");
        } finally {
            // The buffered stream is closed first so its buffered bytes are flushed into the file
            // stream before that stream is closed.
            LocalStateManager.closeQuietly(bufferedOutputStream);
            LocalStateManager.closeQuietly(outputStream);
        }
        if (!isWritten) {
            // The temporary file is removed as on the other paths, then the failure is reported
            // once.
            if (file.exists() && !file.delete()) {
                LogUtil.warn(true, "gb0", "uploadFile delete failed");
            }
            deviceWebBridge.sendCallback(12, resultCode);
            return;
        }
        // The file exists only to compute these two digests and the byte count; it is deleted
        // right after, before the results are checked.
        String md5 = AppFileUtils.fileDigest(file, "MD5");
        String sha256 = AppFileUtils.fileDigest(file, "SHA-256");
        long fileSize = file.length();
        // A failed delete is only logged and does not stop the upload.
        if (!file.delete()) {
            LogUtil.warn(true, "gb0", "uploadFile delete failed");
        }
        // An empty digest means hashing failed, and a zero size means the base64 decoded to no
        // bytes; either way nothing is sent.
        if (TextUtils.isEmpty(md5) || TextUtils.isEmpty(sha256) || fileSize == 0L) {
            deviceWebBridge.sendCallback(12, resultCode);
            return;
        }

        // 从web获取到的json转换为上传实体类
        UploadObjectReqEntity uploadObject = CloudConfigManager.jsonParser.parseJson(jsonStr, UploadObjectReqEntity.class);
        if (uploadObject == null) {
            deviceWebBridge.sendCallback(12, resultCode);
            return;
        }
        // 设置文件的长度
        uploadObject.setObjectLength(ObjectConvertUtil.longToInt(fileSize));
        // 设置文件对应的MD5
        uploadObject.setMd5(md5);
        // 设置文件对应的SHA-256
        uploadObject.setSha256(sha256);
        DeviceController.getInstance();
        // The cloud's answer goes to UploadObjectResultHandler, which also receives the original
        // base64 data and the callback name.
        AiLifeDeviceApi.uploadObjectReq(uploadObject,
            new UploadObjectResultHandler(deviceWebBridge, base64Data, resultCode));
    }

    /**
     * 下载文件
     *
     * @param deviceWebBridge DeviceWebBridge
     * @param jsonStr         下载参数
     * @param resultCode      结果回调标识
     */
    public static void downloadFile(final DeviceWebBridge deviceWebBridge, String jsonStr,
        final String resultCode) {
        // Unlike uploadFile, an invalid argument here is logged and returns without any callback
        // to the page.
        if (deviceWebBridge == null || TextUtils.isEmpty(jsonStr) || TextUtils.isEmpty(resultCode)) {
            LogUtil.warn(true, "gb0", " downloadFileRequest() jsonStr or resultCallback is empty");
            return;
        }

        // 从web获取到的json转换为下载实体类
        DownloadObjectReqEntity downloadObject = CloudConfigManager.jsonParser.parseJson(jsonStr, DownloadObjectReqEntity.class);
        if (downloadObject == null) {
            deviceWebBridge.sendCallback(12, resultCode);
            return;
        }
        DeviceController.getInstance();
        final BaseResultCallback resultCallback = new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String errorMessage, @Nullable Object response) {
                // A non-zero cloud error code is passed to the page unchanged rather than mapped
                // to 12.
                if (errorCode != 0) {
                    LogUtil.warn(true, "gb0", "downloadFileRequest() failed");
                    deviceWebBridge.sendCallback(errorCode, resultCode);
                } else {
                    // On success the response object is turned into a string and parsed as JSON; a
                    // response that does not parse reports 12.
                    String jsonString = ObjectConvertUtil.convertToString(response);
                    // 从返回json数据转换为JSONObject
                    JSONObject jsonObject = CloudConfigManager.jsonParser.parseJsonObject(jsonString);
                    // Only a parsed object is handed on, on the background executor, to
                    // DownloadResultHandler, which takes over reporting to the page.
                    if (jsonObject == null) {
                        LogUtil.warn(true, "gb0", "downloadFileRequest() failed");
                        deviceWebBridge.sendCallback(12, resultCode);
                        return;
                    }
                    // 下载url进行处理
                    BackgroundTaskExecutor.execute(new DownloadResultHandler(jsonObject, deviceWebBridge, resultCode));
                }
            }
        };
        // The request entity comes straight from the page's JSON; unlike uploads, no fields are
        // added before sending.
        AiLifeDeviceApi.downloadObjectReq(downloadObject, resultCallback);
    }

    /**
     * 下载图片
     *
     * @param deviceWebBridge DeviceWebBridge
     * @param base64Data      图片base64
     * @param resultCode      结果回调标识
     */
    public static void downloadImage(DeviceWebBridge deviceWebBridge, String base64Data, String resultCode) {
        LogUtil.info(true, "gb0", "downloadImage");
        // All three arguments are required; if any is missing nothing is reported back.
        if (deviceWebBridge == null || TextUtils.isEmpty(base64Data) || TextUtils.isEmpty(resultCode)) {
            LogUtil.warn(true, "gb0", "downloadImage params is empty");
            return;
        }

        Bitmap bitmap = null;
        try {
            // The image arrives as base64 and is decoded to a Bitmap before MediaImageSaver stores
            // it under a name from generateFileName.
            byte[] bitmapArray = Base64.decode(base64Data, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            String path = MediaImageSaver.insertImage(deviceWebBridge.activity.getContentResolver(),
                bitmap, generateFileName(), null);
            // This path reports -1 and 0 rather than the 12 used elsewhere; an empty stored path
            // means the insert failed.
            if (TextUtils.isEmpty(path)) {
                deviceWebBridge.sendCallback(-1, resultCode);
            } else {
                deviceWebBridge.sendCallback(0, resultCode);
            }
        } catch (IndexOutOfBoundsException exception) {
            // These two exceptions from decoding or storing also report -1 to the page.
            LogUtil.error(true, "gb0", "downloadImage IndexOutOfBoundsException");
            deviceWebBridge.sendCallback(-1, resultCode);
        } catch (IllegalArgumentException exception) {
            LogUtil.error(true, "gb0", "downloadImage IllegalArgumentException");
            deviceWebBridge.sendCallback(-1, resultCode);
        } finally {
            // The bitmap is recycled on success and failure alike to free its pixel memory once
            // MediaImageSaver is done with it.
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }

    /**
     * 访问url
     *
     * @param deviceWebBridge DeviceWebBridge
     * @param headers         请求参数，包含headers、url和method
     * @param requestBody     请求体
     * @param resultCode      请求结果回调
     */
    public static void loadFileUrl(DeviceWebBridge deviceWebBridge, JSONObject headers,
        String requestBody, String resultCode) {
        // Declared outside the try so the finally block can release whatever was opened.
        HttpURLConnection httpURLConnection = null;
        OutputStream outputStream = null;
        try {
            httpURLConnection = createConnection(headers);
            // createConnection returns null when the parameters lack a headers object or the URL
            // does not open an HTTP connection.
            if (httpURLConnection == null) {
                deviceWebBridge.sendCallback(12, resultCode);
                return;
            }
            // Output must be enabled before getOutputStream, which otherwise throws for an
            // HttpURLConnection.
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            outputStream = httpURLConnection.getOutputStream();
            // 写入请求体
            outputStream.write(CompressUtil.toBytes(requestBody));
            // Reading the response code completes the request; a 2xx status is sent to the page as
            // the callback code itself, so a 204 arrives as 204.
            int responseCode = httpURLConnection.getResponseCode();
            if (responseCode >= 200 && responseCode < 300) {
                deviceWebBridge.sendCallback(responseCode, resultCode);
            } else {
                // Any other status has its error body read by loadUrl while the connection is
                // still open; the finally block disconnects only afterwards.
                loadUrl(deviceWebBridge, httpURLConnection, resultCode);
            }
        } catch (IOException e) {
            // A malformed URL or unsupported method also lands here, since createConnection throws
            // MalformedURLException or ProtocolException, both IOExceptions.
            LogUtil.error(true, "gb0", "loadFileUrl IOException error");
            deviceWebBridge.sendCallback(12, resultCode);
        } finally {
            LocalStateManager.closeQuietly(outputStream);
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }

    /**
     * 请求url结果处理
     *
     * @param deviceWebBridge DeviceWebBridge
     * @param urlConnection   HttpURLConnection
     * @param resultCode      请求结果回调
     */
    public static void loadUrl(DeviceWebBridge deviceWebBridge, HttpURLConnection urlConnection,
        String resultCode) {
        InputStream errorStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            // getErrorStream returns null when the server sent no error body, which reports 12
            // instead of a script call.
            errorStream = urlConnection.getErrorStream();
            if (errorStream == null) {
                deviceWebBridge.sendCallback(12, resultCode);
                return;
            }
            inputStreamReader = new InputStreamReader(errorStream, "UTF-8");
            bufferedReader = new BufferedReader(inputStreamReader);
            // At most 1024 characters are kept: the loop stops at end of stream (-1), at a NUL
            // character (0), or once the builder holds 1024 characters.
            StringBuilder errorContent = new StringBuilder(1024);
            int input;
            while ((input = bufferedReader.read()) > 0 && errorContent.length() < 1024) {
                errorContent.append((char) input);
            }
            // The error body reaches the page by evaluating resultCode as a function with the body
            // as its single-quoted argument.
            deviceWebBridge.evaluateScript(buildJavascriptCall(resultCode, errorContent.toString()));
        } catch (UnsupportedEncodingException exception) {
            LogUtil.error(true, "gb0", "loadUrl UnsupportedEncodingException");
            deviceWebBridge.sendCallback(12, resultCode);
        } catch (IOException exception) {
            LogUtil.error(true, "gb0", "loadUrl IOException");
            deviceWebBridge.sendCallback(12, resultCode);
        } finally {
            // Closed from the outermost wrapper down to the raw stream.
            LocalStateManager.closeQuietly(bufferedReader);
            LocalStateManager.closeQuietly(inputStreamReader);
            LocalStateManager.closeQuietly(errorStream);
        }
    }

    /**
     * 处理 H5 请求
     *
     * @param headersJSON 请求参数
     * @return URL 连接类
     * @throws IOException IO 异常
     */
    public static HttpURLConnection createConnection(JSONObject headersJSON) throws IOException {
        // Expects an object with url, method and a nested headers object, for example {"url":...,
        // "method":"POST", "headers":{"Content-Type":"application/json"}}.
        Object headers = headersJSON.get("headers");
        // A missing or non-object headers value yields null rather than an exception.
        if (!(headers instanceof JSONObject)) {
            return null;
        }
        URL url = new URL(headersJSON.getString("url"));
        URLConnection connection = url.openConnection();
        // Non-HTTP schemes such as file produce a plain URLConnection and also yield null.
        if (!(connection instanceof HttpURLConnection)) {
            return null;
        }
        HttpURLConnection urlConnection = (HttpURLConnection) connection;
        // Caching is turned off so each call reaches the server.
        urlConnection.setUseCaches(false);
        // setRequestMethod throws ProtocolException for a method HttpURLConnection does not
        // support.
        urlConnection.setRequestMethod(headersJSON.getString("method"));
        JSONObject requiredJSON = (JSONObject) headers;
        // Each header value is sent as the string form of its JSON value; null keys are skipped.
        for (String key : requiredJSON.keySet()) {
            if (key != null) {
                urlConnection.setRequestProperty(key, requiredJSON.getString(key));
            }
        }
        return urlConnection;
    }

    /**
     * 删除文件
     *
     * @param deviceWebBridge DeviceWebBridge
     * @param jsonString      json字符串
     * @param resultCode      结果回调标识
     */
    public static void deleteFile(final DeviceWebBridge deviceWebBridge, String jsonString,
        final String resultCode) {
        // As with downloads, invalid arguments are logged and return without a callback.
        if (deviceWebBridge == null || TextUtils.isEmpty(jsonString) || TextUtils.isEmpty(resultCode)) {
            LogUtil.warn(true, "gb0", " deleteFileRequest() jsonString or resultCallback is empty");
            return;
        }

        // 从 js 获取到的 json 转换为删除实体类
        DownloadObjectReqEntity deleteObject = CloudConfigManager.jsonParser.parseJson(jsonString, DownloadObjectReqEntity.class);
        if (deleteObject == null) {
            deviceWebBridge.sendCallback(12, resultCode);
            return;
        }
        DeviceController.getInstance();
        final BaseResultCallback deleteCallback = new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String errorMessage, @Nullable Object response) {
                LogUtil.info(true, "gb0", "deleteFileRequest() errorCode = ", errorCode);
                // A failure code is passed through, while a success code with a non-String
                // response reports 12; for example (0, a map) reports 12 and (5, null) reports 5.
                if (errorCode != 0 || !(response instanceof String)) {
                    deviceWebBridge.sendCallback(errorCode != 0 ? errorCode : 12, resultCode);
                    return;
                }
                // Only a String response that parses to a JSON object reaches DeleteResultHandler
                // on the background executor.
                JSONObject jsonObject = CloudConfigManager.jsonParser.parseJsonObject((String) response);
                if (jsonObject == null) {
                    LogUtil.warn(true, "gb0", "response == null");
                    deviceWebBridge.sendCallback(12, resultCode);
                    return;
                }
                // 删除url进行处理
                BackgroundTaskExecutor.execute(new DeleteResultHandler(
                    jsonObject, deviceWebBridge, resultCode));
            }
        };
        // The delete request carries the page's parameters in the same entity type used for
        // downloads.
        AiLifeDeviceApi.deleteObjectReq(deleteObject, deleteCallback);
    }

    /**
     * 构建js调用, 格式为: javascript:xxx('json')
     *
     * @param resultCode 识别标识
     * @param jsonString json字符串
     * @return 返回构建后的jsString
     */
    public static String buildJavascriptCall(String resultCode, String jsonString) {
        // For resultCode cb and text {"a":1} the result is javascript:cb('{"a":1}').
        StringBuilder builder = new StringBuilder();
        builder.append("javascript:");
        builder.append(resultCode);
        builder.append("(");
        builder.append("'");
        // The text is escaped because it sits between single quotes; a null text makes the builder
        // append the word null.
        builder.append(escapeScriptString(jsonString));
        builder.append("'");
        builder.append(")");

        return builder.toString();
    }

    /**
     * 转义单引号字符串中的特殊字符，防止内容跳出js字符串
     *
     * @param value 原始内容
     * @return 转义后的内容
     */
    private static String escapeScriptString(String value) {
        // Null passes through as null.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the backslashes added for quotes and line breaks are
        // not doubled again; for example it's becomes it\'s and a newline becomes the two
        // characters \n.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * 生成以当前系统时间生成分文件名称
     *
     * @return 文件名称
     */
    public static String generateFileName() {
        // Names take the form aiLife_ plus a 14-digit yyyyMMddHHmmss stamp, so two images saved
        // within the same second get the same name.
        Date date = new Date(System.currentTimeMillis());
        String dateName = DateFormatter.format("yyyyMMddHHmmss", date);
        StringBuilder builder = new StringBuilder();
        builder.append("aiLife_");
        builder.append(dateName);
        return builder.toString();
    }
}
