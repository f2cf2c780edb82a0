package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.httpclient.net.out.DownloadData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads files over HTTP into the folder of its DownloadConfig, one background task per URL,
 * and tells the listener of the start, progress, end or error of each. A running task can be
 * paused or stopped by its URL.
 */
public class ApkFileHelper {
    private static final String TAG = "ApkFileHelper";

    private static final int STATUS_RUNNING = 1;

    private static final int STATUS_PAUSED = 2;

    private static final int STATUS_STOPPED = 3;

    private static final int BUFFER_SIZE = 8192;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * The running tasks of all helpers by URL, so that any helper can stop a task.
     */
    private static final Map<String, DownloadData> RUNNING_TASKS = new ConcurrentHashMap<>();

    /**
     * The listener of each URL's task while it runs or stays paused, so startTask can restart it.
     */
    private static final Map<String, DownloadStateListener> TASK_LISTENERS = new ConcurrentHashMap<>();

    private static final Map<String, DownloadData> PAUSED_TASKS = new ConcurrentHashMap<>();

    public final DownloadConfig config;

    /**
     * The download folder, under each name the callers use.
     */
    public final String downloadPath;

    public final String mDownloadPath;

    public final String savePath;

    /**
     * The running tasks by URL, under each name the callers use.
     */
    public final Map<String, DownloadData> taskMap = RUNNING_TASKS;

    public final Map<String, DownloadData> taskGroup = taskMap;

    public ApkFileHelper(DownloadConfig config) {
        this.config = config;
        downloadPath = config.downloadDir;
        mDownloadPath = downloadPath;
        savePath = downloadPath;
    }

    public static ApkFileHelper create(DownloadConfig config) {
        return new ApkFileHelper(config);
    }

    public static ApkFileHelper createClient(DownloadConfig config) {
        return new ApkFileHelper(config);
    }

    public static ApkFileHelper createClient(DownloadConfig config, int downloadType) {
        return new ApkFileHelper(config);
    }

    public static ApkFileHelper getInstance(DownloadConfig config) {
        return new ApkFileHelper(config);
    }

    /**
     * Downloads the URL into the file of that name. Unless isForce is set, a URL that is already
     * downloading is not started again and is reported through repeat (callers read repeat as
     * "already downloading").
     */
    public void download(String url, String fileName, boolean isForce, DownloadStateListener listener) {
        DownloadData data = new DownloadData();
        data.url = url;
        data.name = fileName;
        data.path = downloadPath;
        listener.init(data);
        if (!isForce && taskMap.containsKey(url)) {
            listener.repeat(data);
            return;
        }
        data.status = STATUS_RUNNING;
        DownloadData old = taskMap.put(url, data);
        if (old != null) {
            old.status = STATUS_STOPPED;
        }
        TASK_LISTENERS.put(url, listener);
        PAUSED_TASKS.remove(url);
        EXECUTOR.execute(() -> runDownload(data, listener));
    }

    public void startDownload(String url, String fileName, boolean isForce, DownloadStateListener listener) {
        download(url, fileName, isForce, listener);
    }

    private void runDownload(DownloadData data, DownloadStateListener listener) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(data.url).openConnection();
            connection.setConnectTimeout(config.timeout);
            connection.setReadTimeout(config.timeout);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                fail(data, listener, "response code " + connection.getResponseCode());
                return;
            }
            data.totalLength = connection.getContentLengthLong();
            listener.start(data);
            File file = new File(data.path, data.name);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                fail(data, listener, "cannot create folder");
                return;
            }
            try (InputStream input = connection.getInputStream(); OutputStream output = new FileOutputStream(file)) {
                byte[] buffer = new byte[BUFFER_SIZE];
                int count;
                while ((count = input.read(buffer)) != -1) {
                    if (data.status != STATUS_RUNNING) {
                        break;
                    }
                    output.write(buffer, 0, count);
                    data.currentLength += count;
                    data.percent = data.totalLength > 0 ? (float) data.currentLength / data.totalLength : 0f;
                    listener.progress(data, data.percent, data.currentLength, data.totalLength);
                }
            }
            if (!release(data)) {
                return;
            }
            if (data.status == STATUS_PAUSED) {
                PAUSED_TASKS.put(data.url, data);
                listener.pause(data);
            } else if (data.status == STATUS_STOPPED) {
                TASK_LISTENERS.remove(data.url);
                deleteFile(data.name, downloadPath);
            } else {
                TASK_LISTENERS.remove(data.url);
                listener.done(data);
            }
        } catch (IOException | IllegalArgumentException e) {
            fail(data, listener, e.getClass().getSimpleName());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void fail(DownloadData data, DownloadStateListener listener, String errorMsg) {
        AppLogger.warn(true, TAG, "download failed: ", errorMsg);
        if (release(data)) {
            TASK_LISTENERS.remove(data.url);
        }
        listener.error(data, errorMsg);
    }

    /**
     * Drops the task's entry; false when another task of the same URL has taken its place.
     */
    private boolean release(DownloadData data) {
        return taskMap.remove(data.url, data) || !taskMap.containsKey(data.url);
    }

    /**
     * Starts the paused task of this URL again (from the start of the file, with the listener it
     * had); a task still running is left alone.
     */
    public void startTask(String url) {
        if (TextUtils.isEmpty(url) || taskMap.containsKey(url)) {
            return;
        }
        DownloadData paused = PAUSED_TASKS.get(url);
        DownloadStateListener listener = TASK_LISTENERS.get(url);
        if (paused == null || listener == null) {
            AppLogger.warn(true, TAG, "no paused task to start");
            return;
        }
        download(url, paused.name, true, listener);
    }

    /**
     * The task of this URL stops after the part it has; the listener gets pause.
     */
    public void pauseDownload(String url) {
        DownloadData data = taskMap.get(url);
        if (data != null) {
            data.status = STATUS_PAUSED;
        }
    }

    /**
     * The task of this URL stops and its partial file is deleted.
     */
    public void stopDownload(String url) {
        DownloadData data = taskMap.get(url);
        if (data != null) {
            data.status = STATUS_STOPPED;
            return;
        }
        DownloadData paused = url == null ? null : PAUSED_TASKS.remove(url);
        if (paused != null) {
            TASK_LISTENERS.remove(url);
            deleteFile(paused.name, paused.path);
        }
    }

    /**
     * The task of this URL stops and its partial file is deleted.
     */
    public void cancelDownload(String url) {
        stopDownload(url);
    }

    /**
     * Stops the tasks that write this file and deletes it.
     */
    public void cancelDownload(String fileName, String folder) {
        removeTask(fileName, taskMap);
        deleteFile(fileName, folder);
    }

    public void cancelDownload(String fileName, DownloadConfig downloadConfig) {
        cancelDownload(fileName, downloadConfig.downloadDir);
    }

    public void removeTask(String fileName, Map<String, DownloadData> tasks) {
        for (DownloadData data : tasks.values()) {
            if (TextUtils.equals(fileName, data.name)) {
                data.status = STATUS_STOPPED;
                tasks.remove(data.url);
            }
        }
        for (DownloadData data : PAUSED_TASKS.values()) {
            if (TextUtils.equals(fileName, data.name)) {
                PAUSED_TASKS.remove(data.url);
                TASK_LISTENERS.remove(data.url);
            }
        }
    }

    /**
     * Drops what is still kept for the download of this URL (its paused record and its listener),
     * once the downloaded file has been used.
     */
    public static void removeRecord(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        PAUSED_TASKS.remove(url);
        TASK_LISTENERS.remove(url);
    }

    public boolean isDownloading(String fileName) {
        for (DownloadData data : taskMap.values()) {
            if (TextUtils.equals(fileName, data.name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tasks live only while they run, so there is nothing stored to load.
     */
    public void loadTasks() {
        AppLogger.info(true, TAG, "running tasks: ", taskMap.size());
    }

    public boolean deleteFile(String fileName, String folder) {
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(folder)) {
            return false;
        }
        File file = new File(folder, fileName);
        return file.exists() && file.delete();
    }
}
