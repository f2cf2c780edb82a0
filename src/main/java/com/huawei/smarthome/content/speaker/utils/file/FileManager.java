/*
 * Reads, writes, deletes, renames and lists local files, and downloads remote files over HTTP into
 * local storage, reporting download outcomes through a React Native Promise. Text reading runs
 * readDataFromFile, then readFileToBytes, then getString, which picks a charset from leading byte
 * values via isUtf8, isUtf16BigEndian and isUtf16LitterEndian, falling back to Utf8Charset and
 * then GBK. Downloads validate their inputs and build an OkHttp Request. downloadFileFromCloud or
 * downloadFileCloud then enqueue it on one shared client that initOkhttpClient creates lazily.
 * Their callbacks hand off to onDownloadSuccess or onDownloadFileSuccess, which stream the body to
 * disk. Download outcomes are reported only through resolve(true) or resolve(false); reject is
 * never called.
 */
package com.huawei.smarthome.content.speaker.utils.file;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cafebabe.SecureTrustManagerHolder;
import cafebabe.SslSocketFactoryProvider;

import com.facebook.react.bridge.Promise;
import com.huawei.secure.android.common.ssl.SecureX509TrustManager;
import com.huawei.smarthome.content.speaker.HiContent;
import com.huawei.smarthome.content.speaker.utils.CommonLibUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.Utf8Charset;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

/**
 * 读写文件管理类
 *
 */
public class FileManager {
    /**
     * Chunk size for each read in readFileToBytes.
     */
    public static final int BUFFER_BYTE_LENGTH = 4096;
    public static final int BUFFER_FIRST_INDEX = 239;
    public static final int BUFFER_SECOND_INDEX = 187;
    public static final int BUFFER_THIRD_INDEX = 191;
    public static final int INPUT_STREAM_END_SIGN = 0;
    public static final String TAG = FileManager.class.getSimpleName();
    public static final int UTF16_BIG_ENDIAN = 254;
    public static final int UTF16_LITTER_ENDIAN = 255;
    /**
     * Shared client for all downloads; volatile so the unlocked null checks in initOkhttpClient
     * and the download methods see a fully built client published by another thread.
     */
    public static volatile OkHttpClient sOkHttpClient;
    /**
     * Monitor guarding client creation in initOkhttpClient, so concurrent first downloads build
     * only one client.
     */
    public static final Object LOCK_OBJECT = new Object();

    /**
     * 读取文件中的数据转换为String类型（不含Base64转换）
     *
     * @param filePath 文件路径
     * @return 转后的string，带编码转换
     */
    public static String readDataFromFile(@Nullable String filePath) {
        // A null or empty path returns "" without touching the file system; a missing file, an
        // empty file and an IOException also give "", since fileData starts as "".
        if (!TextUtils.isEmpty(filePath)) {
            String fileData = "";
            try {
                // Canonicalizing resolves "." and ".." segments and may throw IOException, which
                // lands in the catch and yields "".
                String file = new File(filePath).getCanonicalFile().getCanonicalPath();
                byte[] buffer = readFileToBytes(file);
                String data = "";
                if (buffer != null && buffer.length != 0) {
                    data = getString(buffer);
                }
                fileData = data;
            } catch (IOException error) {
                Log.error(TAG, "data convert to String ERROR");
            }
            return fileData;
        }
        return "";
    }

    /**
     * The buffer must not be null, because its length is read first. The checks run in a fixed
     * order: the three-byte test of isUtf8, then the two-byte big-endian and little-endian tests,
     * then Utf8Charset. The leading bytes are passed to the String constructor along with the rest
     * of the content.
     */
    public static String getString(byte[] buffer) {
        String entityString;
        try {
            int length = buffer.length;
            if (isUtf8(buffer, length)) {
                entityString = new String(buffer, StandardCharsets.UTF_8);
            } else if (isUtf16BigEndian(buffer, length)) {
                entityString = new String(buffer, StandardCharsets.UTF_16BE);
            } else if (isUtf16LitterEndian(buffer, length)) {
                entityString = new String(buffer, StandardCharsets.UTF_16LE);
            } else {
                // When no prefix matches, a non-empty result from getCharset(0) selects UTF-8 and
                // an empty or null one selects GBK; the returned name is used only for that test.
                String charset = new Utf8Charset(buffer).getCharset(0);
                String resultTemp;
                if (TextUtils.isEmpty(charset)) {
                    resultTemp = new String(buffer, "GBK");
                } else {
                    resultTemp = new String(buffer, StandardCharsets.UTF_8);
                }
                entityString = resultTemp;
            }
        } catch (UnsupportedEncodingException exception) {
            Log.error(TAG, "encoding error");
            entityString = new String(buffer, StandardCharsets.UTF_8);
        }
        return entityString;
    }

    /**
     * count is expected to be buffer.length, as getString passes it. The result is true only for
     * more than three bytes whose first three match. A buffer of exactly those three bytes (count
     * 3) fails and falls to the later branches.
     */
    public static boolean isUtf8(byte[] buffer, int count) {
        final int bufferFirstIndex = 239;
        final int bufferSecondIndex = 187;
        final int bufferThirdIndex = 191;
        // The ints are cast to byte because Java bytes are signed; for example, 239 becomes -17,
        // which is what the array holds for that value.
        return count > 3
                && buffer[0] == (byte) bufferFirstIndex
                && buffer[1] == (byte) bufferSecondIndex
                && buffer[2] == (byte) bufferThirdIndex;
    }

    /**
     * Needs more than two bytes (count > 2), with 254 then 255 first; a two-byte buffer never
     * matches.
     */
    public static boolean isUtf16BigEndian(byte[] buffer, int count) {
        final int utf16BigFirstIndex = 254;
        final int utf16BigSecondIndex = 255;
        return count > 2
                && buffer[0] == (byte) utf16BigFirstIndex
                && buffer[1] == (byte) utf16BigSecondIndex;
    }

    /**
     * Same length rule as isUtf16BigEndian with the two values swapped, 255 then 254.
     */
    public static boolean isUtf16LitterEndian(byte[] buffer, int count) {
        final int utf16LitterSecondIndex = 254;
        final int utf8LitterFirstIndex = 255;
        return count > 2
                && buffer[0] == (byte) utf8LitterFirstIndex
                && buffer[1] == (byte) utf16LitterSecondIndex;
    }

    /**
     * 将数据以UTF-8编码写入到文件中
     *
     * @param filePath 文件路径
     * @return 是否已写入
     */
    public static boolean isWriteDataToFileSuccess(String filePath, String data) {
        // An empty data string returns false and leaves any existing file untouched.
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(data)) {
            return false;
        }
        // writeFile returns "" on every failure and the caller's path on success, so emptiness
        // alone decides the result.
        if (TextUtils.isEmpty(FileManager.writeFile(filePath, data.getBytes(StandardCharsets.UTF_8)))) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 读取文件，返回文件内容的Base64编码
     *
     * @param filePath 读取的文件路径
     * @return 文件内容的Base64编码，如果读取的文件为空文件返回 “”
     */
    public static String readFile(@Nullable String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        File file = new File(filePath);
        String readFileStr;
        try {
            // A missing file yields an empty array rather than an exception, so it reaches the
            // emptiness test below.
            byte[] fileByte = readFileToBytes(file.getCanonicalPath());
            // Only a zero-length array decodes to an empty string, so any non-empty content is
            // Base64 encoded, even bytes that are not valid UTF-8.
            if (TextUtils.isEmpty(new String(fileByte, StandardCharsets.UTF_8))) {
                return "";
            }
            readFileStr = CommonLibUtil.base64Encode(fileByte);
        } catch (IOException e) {
            Log.error(TAG, "read file failed");
            return "";
        }
        return readFileStr;
    }

    /**
     * 根据文件路径，读取对应文件
     *
     * @param filePath 待读取的文件的路径
     * @return 文件的内容，文件不存在则返回空数组
     */
    public static byte[] readFileToBytes(String filePath) {
        // A missing file returns an empty array with only a warning. A directory passes this
        // check, fails when opened, and lands in the catch.
        File file = new File(filePath);
        if (!file.exists()) {
            Log.warn(TAG, "The target file does not exist! Please check the path of the file");
            return new byte[0];
        }
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            byte[] buffer = new byte[BUFFER_BYTE_LENGTH];
            outputStream = new ByteArrayOutputStream();
            inputStream = new FileInputStream(file);
            int len;
            // read returns -1 at end of file. For example, reads returning 4096, 4096 and 1808
            // bytes copy a 10000-byte file, and the next -1 ends the loop.
            while ((len = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, len);
            }
        } catch (IOException exception) {
            Log.error(TAG, "read file failed");
        } finally {
            // Closing a ByteArrayOutputStream does not discard its contents, so toByteArray below
            // still works after this close.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException exception) {
                    Log.error(TAG, "outputStream close failed");
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException exception) {
                    Log.error(TAG, "inputStream close failed");
                }
            }
        }
        return outputStream.toByteArray();
    }

    /**
     * 将给定的字节数组写入文件中
     *
     * @param filePath    文件的路径
     * @param bytesToFile 写入文件的字节数组
     * @return 若创建文件夹失败或写入文件失败，则返回 ""；其他则返回文件路径
     */
    @NonNull
    public static String writeFile(@Nullable String filePath, @Nullable byte[] bytesToFile) {
        // A null array is rejected, but an empty array is allowed and creates or truncates the
        // file to zero length.
        if (TextUtils.isEmpty(filePath) || bytesToFile == null) {
            return "";
        }
        try {
            File file = new File(filePath).getCanonicalFile();
            File parentFile = file.getParentFile();
            // Missing parent directories are created first; if mkdirs fails, the method stops with
            // "".
            if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) {
                Log.warn(TAG, "path mkdirs fail");
                return "";
            }
            if (!file.exists() && !file.createNewFile()) {
                Log.warn(TAG, "path not exists");
                return "";
            }
            // Restricts write permission to the owner; if it cannot be set, nothing is written and
            // "" is returned.
            if (!file.setWritable(true, true)) {
                return "";
            }
            // FileOutputStream without append truncates existing content, so the file ends up
            // holding exactly bytesToFile; try-with-resources closes it even when write throws.
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                outputStream.write(bytesToFile);
                outputStream.flush();
            }
        } catch (IOException error) {
            Log.error(TAG, "write to file failed");
            return "";
        }
        // Returns the path as passed, not the canonical form used for writing.
        return filePath;
    }

    /**
     * 删除文件
     * <p>
     * 文件删除成功则返回true，否则返回false
     *
     * @param filePath 文件路径
     * @return 文件是否删除成功
     */
    public static boolean deleteFile(@Nullable String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        try {
            File file = new File(filePath).getCanonicalFile();
            // Directories and missing paths are rejected here, so only a regular file is ever
            // deleted.
            boolean isFileValid = file.exists() && file.isFile();
            if (!isFileValid) {
                Log.warn(TAG, "The target file is not valid file or not exist");
                return false;
            }
            // File.delete's result is returned directly; false covers permission and other
            // failures without logging a reason.
            return file.delete();
        } catch (IOException e) {
            Log.error(TAG, "delete file failed");
            return false;
        }
    }

    /**
     * 删除列表中的文件
     *
     * @param filesAllPath 待删除的文件路径列表
     * @return 列表为null返回false，否则返回true
     */
    public static boolean isFinishDelete(List<Object> filesAllPath) {
        if (filesAllPath == null) {
            Log.warn(TAG, "filePaths is null");
            return false;
        }
        int filesNum = 1;
        for (int i = 0; i < filesAllPath.size(); i += filesNum) {
            Object filePath = filesAllPath.get(i);
            // Entries that are not a String, including null, are skipped silently. Failed
            // deletions are logged but do not change the result, so true means only that the list
            // was non-null.
            if (filePath instanceof String) {
                if (!deleteFile((String) filePath)) {
                    Log.warn(TAG, "deleteFile is error");
                }
            }
        }
        return true;
    }

    /**
     * 创建文件
     *
     * @param folderPath 文件所在文件夹
     * @param fileName   文件的名字
     * @return 本地路径下的File格式
     */
    @Nullable
    public static File createFile(@Nullable String folderPath, @Nullable String fileName) {
        if (TextUtils.isEmpty(folderPath) || TextUtils.isEmpty(fileName)) {
            return null;
        }
        File saveFle = null;
        try {
            File folder = new File(folderPath).getCanonicalFile();
            if (!folder.exists()) {
                boolean isMkdirs = folder.mkdirs();
                Log.info(TAG, "commonDown folder ", isMkdirs);
                if (!isMkdirs) {
                    return null;
                }
            }
            // The path is built from the raw folderPath, not the canonical folder. Canonicalizing
            // it then resolves ".." in fileName: folder "/data/x" with name "../y.txt" gives
            // "/data/y.txt" when no symbolic links are involved.
            String filePath = folderPath + File.separator + fileName;
            File file = new File(filePath).getCanonicalFile();
            saveFle = file;
            // An existing file is reused as is. The createNewFile result is only logged, so a
            // false result still returns the File.
            if (!file.exists()) {
                boolean isCreate = saveFle.createNewFile();
                Log.info(TAG, "commonDown create", isCreate);
            }
        } catch (IOException error) {
            Log.error(TAG, "commonDown error");
        }
        return saveFle;
    }

    /**
     * 获取文件所在包下面所有子文件的名字
     *
     * @param folderPath 文件所在文件夹
     * @return 子文件名字列表
     */
    @NonNull
    public static List<String> getFilesAllName(@Nullable String folderPath) {
        if (TextUtils.isEmpty(folderPath)) {
            Log.warn(TAG, "getFilesAllName folderPath is null");
            return Collections.emptyList();
        }
        try {
            File file = new File(folderPath).getCanonicalFile();
            if (!file.exists()) {
                Log.warn(TAG, "getFilsAllName is warn");
                return Collections.emptyList();
            }
            // listFiles returns null when the path is not a directory or cannot be read, which is
            // reported as an empty list.
            File[] files = file.listFiles();
            if (files == null) {
                Log.warn(TAG, "file is invalid");
                return Collections.emptyList();
            }
            List<String> filesTemp = new ArrayList<>();
            for (int i = 0; i < files.length; i++) {
                File fileTemp = files[i];
                // Collects only non-directory entries, by bare name, in the order listFiles gives,
                // which is unspecified.
                if (fileTemp != null && !fileTemp.isDirectory() && fileTemp.exists()) {
                    filesTemp.add(fileTemp.getName());
                }
            }
            // Success returns a mutable ArrayList, while every failure returns the immutable
            // Collections.emptyList, so callers must copy before adding.
            return filesTemp;
        } catch (IOException exception) {
            Log.error(TAG, "getFilesAllName is invalid");
        }
        return Collections.emptyList();
    }

    /**
     * 判断文件是否存在
     *
     * @param path     文件所在文件夹
     * @param fileName 文件的名字
     * @return 文件是否存在
     */
    public static boolean isFileExists(String path, String fileName) {
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(fileName)) {
            return false;
        }
        try {
            // The two-argument constructor joins path and fileName as parent and child; exists is
            // also true for a directory of that name.
            File file = new File(path, fileName).getCanonicalFile();
            if (file.exists()) {
                Log.info(TAG, "fileIsExists true");
                return true;
            }
            Log.warn(TAG, "fileIsExists false");
            return false;
        } catch (IOException exception) {
            Log.error(TAG, "file is invalid");
        }
        return false;
    }

    /**
     * 下载文件并存储到指定路径
     *
     * @param folderPath 文件存储路径
     * @param filePath   文件链接
     * @param promise    Promise对象
     */
    public static void downloadFiles(@Nullable String folderPath, @Nullable String filePath,
        @NonNull Promise promise) {
        Log.info(TAG, "downloadFiles");
        // A null promise ends the call silently, since there is nothing to report to; every later
        // exit resolves it.
        if (promise == null) {
            return;
        }
        if (TextUtils.isEmpty(folderPath) || TextUtils.isEmpty(filePath)) {
            Log.warn(TAG, "path or url is null");
            promise.resolve(false);
            return;
        }
        Request request = null;
        try {
            // Request.Builder.url throws IllegalArgumentException for a link it cannot parse as an
            // HTTP or HTTPS URL. The catch resolves false and leaves request null, so the check
            // below stops before any download.
            request = new Request.Builder().url(filePath).build();
        } catch (IllegalStateException | IllegalArgumentException exception) {
            Log.error(TAG, "url build is fail");
            promise.resolve(false);
        }
        if (request == null) {
            return;
        }
        // folderPath is passed on as the target, and onDownloadSuccess writes the body to that
        // path itself.
        downloadFileFromCloud(folderPath, promise, request);
    }

    /**
     * Runs asynchronously: enqueue returns at once and OkHttp later invokes one callback on its
     * own thread, so the promise is resolved from that thread.
     */
    public static void downloadFileFromCloud(String folderPath, Promise promise, Request request) {
        // The null check avoids the lock in the common case; initOkhttpClient repeats it under the
        // lock.
        if (sOkHttpClient == null) {
            initOkhttpClient();
        }
        sOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException exception) {
                // Covers connection errors, timeouts and cancellation, where no response exists,
                // so the promise resolves false.
                Log.warn(TAG, "downloadFiles fail");
                promise.resolve(false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response == null) {
                    Log.warn(TAG, "response is null");
                    promise.resolve(false);
                    return;
                }
                onDownloadSuccess(response, folderPath, promise);
            }
        });
    }

    /**
     * Treats folderPath as the target file path: it is created as a file when absent, and the
     * response body is streamed into it.
     */
    public static void onDownloadSuccess(Response response, String folderPath, Promise promise) {
        Log.info(TAG, "onDownloadSuccess");
        Sink outStream = null;
        BufferedSink bufferedSink = null;
        try {
            // isSuccessful is true only for codes 200 to 299. Anything else resolves false without
            // writing, though the finally block still closes the body.
            if (!response.isSuccessful()) {
                Log.warn(TAG, "downloadFiles response not successful");
                promise.resolve(false);
                return;
            }
            File writeFile = new File(folderPath).getCanonicalFile();
            if (!writeFile.exists()) {
                // createNewFile throws IOException when the parent directory is missing, which
                // resolves false; no directories are created here.
                boolean isCreated = writeFile.createNewFile();
                Log.info(TAG, "createNewFile " + isCreated);
            }
            // Okio.sink over a File opens it without append, so earlier contents are replaced.
            outStream = Okio.sink(writeFile);
            bufferedSink = Okio.buffer(outStream);
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                // writeAll drains the whole body into the buffered sink, and flush pushes it to
                // the file before true is reported.
                bufferedSink.writeAll(responseBody.source());
                bufferedSink.flush();
                Log.info(TAG, "downloadFiles success");
                promise.resolve(true);
            } else {
                promise.resolve(false);
            }
        } catch (IOException exception) {
            promise.resolve(false);
            Log.error(TAG, "downloadFiles create file error");
        } finally {
            closeSinkStream(outStream, bufferedSink);
            if (response.body() != null) {
                response.body().close();
            }
        }
    }

    /**
     * Each stream is closed in its own try, so a failure closing one still lets the other close;
     * either argument may be null when setup stopped early.
     */
    public static void closeSinkStream(Sink outStream, BufferedSink bufferedSink) {
        if (outStream != null) {
            try {
                outStream.close();
            } catch (IOException e) {
                Log.error(TAG, "sink exception");
            }
        }
        if (bufferedSink != null) {
            try {
                bufferedSink.close();
            } catch (IOException e) {
                Log.error(TAG, "bufferedSink exception");
            }
        }
    }

    /**
     * Double-checked locking: the outer test skips the lock once a client exists, and the inner
     * test stops a thread that waited on LOCK_OBJECT from building a second client.
     */
    public static void initOkhttpClient() {
        if (sOkHttpClient != null) {
            return;
        }
        synchronized (LOCK_OBJECT) {
            if (sOkHttpClient != null) {
                return;
            }
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            SslSocketFactoryProvider sslSocketFactory = null;
            SecureX509TrustManager domainBlackListTrustManager = null;
            try {
                Context context = HiContent.INSTANCE.getApplicationContext();
                sslSocketFactory = SslSocketFactoryProvider.getSocketFactory(context);
                domainBlackListTrustManager = SecureTrustManagerHolder.getTrustManager(context);
            } catch (IOException
                | NoSuchAlgorithmException
                | CertificateException
                | KeyStoreException
                | IllegalAccessException
                | KeyManagementException exception) {
                // Setup failures are only logged. With a null factory or trust manager, the custom
                // TLS settings are skipped and the client uses OkHttp defaults, so downloads still
                // proceed.
                Log.error(TAG, "initOkhttpClient Exception");
            }
            if (sslSocketFactory != null && domainBlackListTrustManager != null) {
                builder.sslSocketFactory(sslSocketFactory, domainBlackListTrustManager);
            }
            // Assigned last, after the builder is fully configured, so readers of the volatile
            // field never see a half-made client.
            sOkHttpClient = builder.build();
        }
    }

    /**
     * 修改文件名
     *
     * @param oldFilePath 待改名的文件全路径
     * @param newFilePath 新文件名的全路径
     * @return 是否改名成功
     */
    public static boolean isRenameFileSuccess(@Nullable String oldFilePath, @Nullable String newFilePath) {
        if (TextUtils.isEmpty(oldFilePath) || TextUtils.isEmpty(newFilePath)) {
            Log.warn(TAG, "renameFile path is invalid");
            return false;
        }
        try {
            File oldFile = new File(oldFilePath).getCanonicalFile();
            File newFile = new File(newFilePath).getCanonicalFile();
            // renameTo returns false instead of throwing on failure; whether it can move across
            // directories or replace an existing target depends on the platform.
            return oldFile.renameTo(newFile);
        } catch (IOException e) {
            Log.error(TAG, "renameFile error");
            return false;
        }
    }

    /**
     * Like onDownloadSuccess, but the target is fileName inside folderPath, made through
     * createFile, which also creates missing folders.
     */
    public static void onDownloadFileSuccess(Response response, String folderPath, String fileName,
        Promise promise) {
        Log.info(TAG, "commonDown Success");
        Sink outStream = null;
        BufferedSink bufferedSink = null;
        ResponseBody responseBody = null;
        try {
            // The body is taken before the status check, so the finally block closes it on every
            // exit, including the early returns for a failed status or createFile.
            responseBody = response.body();
            if (!response.isSuccessful()) {
                Log.warn(TAG, "commonDown response not successful");
                promise.resolve(false);
                return;
            }
            // createFile returns null for empty arguments or a failed canonicalization; an
            // existing file is reused, and the sink below replaces its content.
            File saveFile = createFile(folderPath, fileName);
            if (saveFile == null) {
                Log.warn(TAG, "commonDown create fail");
                promise.resolve(false);
                return;
            }
            outStream = Okio.sink(saveFile);
            bufferedSink = Okio.buffer(outStream);
            if (responseBody != null) {
                bufferedSink.writeAll(responseBody.source());
                bufferedSink.flush();
                Log.info(TAG, "commonDown write success");
                promise.resolve(true);
            } else {
                promise.resolve(false);
            }
        } catch (IOException error) {
            promise.resolve(false);
            Log.error(TAG, "commonDown error");
        } finally {
            closeSinkStream(outStream, bufferedSink);
            if (responseBody != null) {
                responseBody.close();
            }
        }
    }

    /**
     * Same asynchronous flow as downloadFileFromCloud, ending in onDownloadFileSuccess with
     * folderPath and fileName kept apart.
     */
    public static void downloadFileCloud(String folderPath, String fileName, Request request, Promise promise) {
        if (sOkHttpClient == null) {
            initOkhttpClient();
        }
        sOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException exception) {
                Log.warn(TAG, "commonDown respone fail");
                promise.resolve(false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response == null) {
                    Log.warn(TAG, "commonDown response is null");
                    promise.resolve(false);
                    return;
                }
                onDownloadFileSuccess(response, folderPath, fileName, promise);
            }
        });
    }

    /**
     * 通过链接下载文件
     *
     * @param folderPath 文件路径
     * @param fileName   文件名
     * @param filePath   文件链接
     * @param promise    Promise对象
     */
    public static void downloadFileWithFileName(@Nullable String folderPath, @Nullable String fileName,
        @Nullable String filePath, @Nullable Promise promise) {
        if (promise == null) {
            return;
        }
        // The flag is true when either folderPath or fileName is empty; together with the
        // empty-link test, any missing input resolves false before network work starts.
        boolean isFilePathValid = TextUtils.isEmpty(folderPath) || TextUtils.isEmpty(fileName);
        if (isFilePathValid || TextUtils.isEmpty(filePath)) {
            Log.warn(TAG, "commonDown invalid path");
            promise.resolve(false);
            return;
        }
        Request request = null;
        try {
            // An unparsable link resolves false here and leaves request null, so the check below
            // returns without downloading.
            request = new Request.Builder().url(filePath).build();
        } catch (IllegalStateException | IllegalArgumentException exception) {
            Log.error(TAG, "commonDown request fail");
            promise.resolve(false);
        }
        if (request == null) {
            return;
        }
        downloadFileCloud(folderPath, fileName, request, promise);
    }

    /**
     * 获取文件的名称
     *
     * @param fileAbsolutePath 文件的绝对路径
     * @return 文件名称
     */
    public static String getFileName(String fileAbsolutePath) {
        if (TextUtils.isEmpty(fileAbsolutePath)) {
            return "";
        }
        // Only File.separator counts, and a path without it returns "" rather than the whole
        // string, so "b.txt" gives "".
        if (fileAbsolutePath.contains(File.separator)) {
            final int intOne = 1;
            // "/data/a/b.txt" has its last separator at index 7, so the substring starts at 8 and
            // yields "b.txt". With a trailing separator, "/data/" starts at 6, equal to its
            // length, and gives "".
            String result = fileAbsolutePath.substring(
                    Math.min((fileAbsolutePath.lastIndexOf(File.separator)) + intOne, fileAbsolutePath.length()));
            return result;
        }
        return "";
    }
}
