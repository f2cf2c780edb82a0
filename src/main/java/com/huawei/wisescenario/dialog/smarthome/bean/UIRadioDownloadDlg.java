/*
 * A radio dialog whose confirm step may first download an audio file named in the selected
 * option's result JSON. onConfirm checks six metadata keys and skips the download if the target
 * file already exists. It rejects files over the size limit or storage with too little free space,
 * then starts a download with a progress bar. Download callbacks post WHAT_SUCCESS or WHAT_FAILURE
 * to DownloadHandler. That handler checks the file is MP3, then either completes the inherited
 * confirm or deletes the file, and in both cases closes the manager. getResult adds the local file
 * paths to the parent's result. onCancel drops pending messages and closes the manager.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import cafebabe.FileStreamUtils;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.FileTypeUtils;
import com.huawei.hiscenario.common.util.FileUtils;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hms.framework.network.download.DownloadException;
import com.huawei.hms.framework.network.download.DownloadManager;
import com.huawei.hms.framework.network.download.DownloadManagerBean;
import com.huawei.hms.framework.network.download.DownloadManagerBuilder;
import com.huawei.hms.framework.network.download.DownloadTaskBean;
import com.huawei.hms.framework.network.download.DownloadTaskHandler;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The type UIRadioDownloadDlg for download mp3 file.
 */
public class UIRadioDownloadDlg extends UIRadioDlg {
    /**
     * Logger
     */
    public static final Logger LOG = LoggerFactory.getLogger(UIRadioDownloadDlg.class);

    /**
     * temperament.
     */
    public static final String TEMPERAMENT = "temperament";

    /**
     * temperamentSize.
     */
    public static final String TEMPERAMENT_SIZE = "temperamentSize";

    /**
     * temperamentSHA256.
     */
    public static final String TEMPERAMENT_SHA256 = "temperamentSHA256";

    /**
     * entrance.
     */
    public static final String ENTRANCE = "entrance";

    /**
     * entranceSize.
     */
    public static final String ENTRANCE_SIZE = "entranceSize";

    /**
     * entranceSHA256.
     */
    public static final String ENTRANCE_SHA256 = "entranceSHA256";

    /**
     * entrancePath.
     */
    public static final String ENTRANCE_PATH = "entrancePath";

    /**
     * temperamentPath.
     */
    public static final String TEMPERAMENT_PATH = "temperamentPath";

    /**
     * Download Folder.
     */
    public static final String DOWNLOAD_FOLDER = Environment.getExternalStorageDirectory()
        + File.separator + "Music" + File.separator + "Doraemon";

    /**
     * Storing Directory.
     */
    public static final String DIRECTORY = Environment.getExternalStorageDirectory()
        + File.separator + "Music" + File.separator + "Doraemon" + File.separator;

    /**
     * Maximum file size (byte).
     */
    public static final long MAXIMUM_FILE_SIZE = 50 * 1000 * 1000L;

    /**
     * Download 0, success!.
     */
    public static final int WHAT_SUCCESS = 0;

    /**
     * Download 1, failure!.
     */
    public static final int WHAT_FAILURE = 1;

    /**
     * downloadHandler.
     */
    public DownloadHandler downloadHandler;

    /**
     * downloadManager.
     */
    public DownloadManager downloadManager;

    /**
     * downloadFile's path.
     */
    public String mEntrancePath = "";

    /**
     * Download handler.
     */
    public static class DownloadHandler extends Handler {
        /**
         * A weak reference, so a queued message does not keep the dialog alive. Each message reads
         * it once and stops if the dialog has been collected.
         */
        public WeakReference<UIRadioDownloadDlg> contextWeakReference;

        /**
         * Constructor
         *
         * @param radioDownloadDlg {@link UIRadioDownloadDlg}
         */
        public DownloadHandler(UIRadioDownloadDlg radioDownloadDlg) {
            this.contextWeakReference = new WeakReference<>(radioDownloadDlg);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            UIRadioDownloadDlg context = contextWeakReference.get();
            switch (msg.what) {
                case WHAT_SUCCESS:
                    // Success path stops when the dialog is gone, like the failure path.
                    if (context == null) {
                        return;
                    }
                    // The MP3 check reads mEntrancePath, which onConfirm sets before the download
                    // starts. On a pass the dialog confirms; otherwise the file is deleted and the
                    // dialog stays open.
                    if (context.areValidFileTypes()) {
                        context.updateProgressBar(false);
                        context.onFinallyConfirm();
                    } else {
                        ToastUtils.showToast(AppContext.getContext().getString(R.string.error_file_type));
                        context.deleteDownloadFiles();
                        context.updateProgressBar(false);
                    }
                    // Success and type failure both end here, closing the manager and destroying
                    // its tasks so the next confirm starts from a new one.
                    context.clearTasks(context.downloadManager);
                    break;
                case WHAT_FAILURE:
                    // This path also needs the dialog window, because its toast text is read from
                    // the window's context. The success path uses AppContext instead.
                    if (context == null || context.getDlgWnd() == null) {
                        return;
                    }
                    ToastUtils.showToast(context.getDlgWnd()
                        .getContext()
                        .getString(R.string.hiscenario_download_failure));
                    context.updateProgressBar(false);
                    context.clearTasks(context.downloadManager);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Constructor
     *
     * @param item {@link UIPopupItem}
     */
    public UIRadioDownloadDlg(UIPopupItem item) {
        super(item);
    }

    /**
     * isValidJSON
     *
     * @param jsonObject {@link JsonObject}
     */
    private boolean isValidJSON(JsonObject jsonObject) {
        // Only these six keys are required, and the two path keys are not checked. For example, a
        // result missing "entranceSHA256" returns false, and onConfirm then treats the dialog as
        // an ordinary radio dialog.
        if (jsonObject.has(TEMPERAMENT)
            && jsonObject.has(TEMPERAMENT_SIZE)
            && jsonObject.has(TEMPERAMENT_SHA256)
            && jsonObject.has(ENTRANCE_SIZE)
            && jsonObject.has(ENTRANCE_SHA256)
            && jsonObject.has(ENTRANCE)) {
            return true;
        }
        return false;
    }

    /**
     * areValidFileTypes Checking whether the downloaded file's type if valid.
     * FileTypeUtils.FileTypes.MP3: true.
     * Else: false.
     *
     * @return boolean
     */
    private boolean areValidFileTypes() {
        FileTypeUtils.FileTypes fileType = FileTypeUtils.INSTANCE.getFileType(mEntrancePath);
        return fileType == FileTypeUtils.FileTypes.MP3 ? true : false;
    }

    @Override
    public boolean setValue(Object value) {
        return checkItemByValue(value);
    }

    @Override
    public void onConfirm() {
        JsonObject paramJson = null;
        try {
            // getResult is this class's override, so the parsed JSON already carries the two path
            // fields.
            paramJson = GsonUtils.fromJson(getResult().toString(), JsonObject.class);
        } catch (ScenarioException e) {
            LOG.error("parse result failed");
        }
        // The handler is created before any early return. Whenever downloadManager exists,
        // downloadHandler therefore exists too, which onCancel relies on.
        downloadHandler = new DownloadHandler(this);
        if (paramJson == null || !isValidJSON(paramJson)) {
            LOG.error("JSON does NOT contain enough metadata, recognized as non-download radioGroup.");
            onFinallyConfirm();
            return;
        }

        int temperamentSize = GsonUtils.getInt(paramJson, TEMPERAMENT_SIZE);
        int entranceSize = GsonUtils.getInt(paramJson, ENTRANCE_SIZE);
        String entranceUrl = null;
        try {
            entranceUrl = GsonUtils.getString(paramJson, ENTRANCE);
        } catch (ScenarioException e) {
            LOG.error("get entrance failed");
        }
        String fileName = getFileName(entranceUrl);
        // The target is DIRECTORY plus the last URL segment. For example, an entrance of
        // "dir/sub/song.mp3" checks DIRECTORY + "song.mp3", and if that file exists the download
        // is skipped.
        if (FileUtils.isFileExists(DIRECTORY + fileName)) {
            onFinallyConfirm();
            return;
        }

        // An oversized file or low free space shows a toast and returns without confirming,
        // leaving the dialog open.
        if (isFileSizeInValid(temperamentSize, entranceSize)) {
            ToastUtils.showToast(getContext().getString(R.string.too_large_file));
            return;
        }

        buildDownloadManager();
        // The path is recorded before the task starts, so the success handler checks the same file
        // the task writes to.
        mEntrancePath = DIRECTORY + fileName;


        String entranceSHA256 = null;
        try {
            entranceSHA256 = GsonUtils.getString(paramJson, ENTRANCE_SHA256);
        } catch (ScenarioException e) {
            LOG.error("get entranceSHA256 failed");
        }

        DownloadTaskBean taskBean = buildTaskBean(entranceUrl, entranceSHA256, entranceSize);
        try {
            downloadManager.createTask(taskBean);
            // The progress bar is shown only after createTask returns without throwing.
            updateProgressBar(true);
        } catch (DownloadException e) {
            LOG.error("Download Exception Occurred");
            ToastUtils.showToast(
                getDlgWnd().getString(R.string.hiscenario_download_failure));
            updateProgressBar(false);
            // A task that fails to start is cleaned up the same way as a download that fails
            // later.
            clearTasks(downloadManager);
        }
    }

    @Override
    public void onCancel() {
        if (downloadManager != null) {
            // Removing every queued message stops a success that arrived before the cancel from
            // confirming the dialog afterwards.
            downloadHandler.removeCallbacksAndMessages(null);
        }

        clearTasks(downloadManager);

        super.onCancel();
    }

    @Override
    public Object getResult() {
        Object superResult = super.getResult();
        if (superResult == null) {
            // With no checked option, a placeholder object is returned instead of null.
            return new Object();
        }
        JsonObject jsonObject = null;
        String entranceUrl = null;
        try {
            jsonObject = GsonUtils.fromJson(superResult.toString(), JsonObject.class);
            entranceUrl = GsonUtils.getString(jsonObject, ENTRANCE);
        } catch (ScenarioException e) {
            LOG.error("parse result|entrance failed");
        }

        // When parsing fails this returns null, and onConfirm then falls back to a plain confirm.
        if (jsonObject == null) {
            return jsonObject;
        }

        // Each call creates a new random name, so two calls return different temperamentPath
        // values.
        String dlFileName = DIRECTORY + UUID.randomUUID() + ".json";

        // This uses the same naming as the existence check and the task's file path, so the
        // reported path is where the download lands.
        String entranceFileName = DIRECTORY + getFileName(entranceUrl);

        GsonUtils.put(jsonObject, TEMPERAMENT_PATH, dlFileName);
        GsonUtils.put(jsonObject, ENTRANCE_PATH, entranceFileName);
        return jsonObject;
    }

    private void updateProgressBar(boolean isVisible) {
        // This assumes the window's root view contains progress_bar.
        HwProgressBar progressBar = getDlgWnd().getRootView().findViewById(R.id.progress_bar);
        progressBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void buildDownloadManager() {
        DownloadManagerBean downloadManagerBean = new DownloadManagerBean();
        DownloadManagerBuilder downloadManagerBuilder = new DownloadManagerBuilder();
        downloadManagerBuilder.context(getDlgWnd().getContext())
            .name("hiscenario")
            .taskNum(1)
            .managerBean(downloadManagerBean);
        // A new manager is built on every confirm that reaches the download step; clearTasks
        // closes it afterwards.
        downloadManager = downloadManagerBuilder.build();
    }

    private DownloadTaskBean buildTaskBean(String entranceUrl, String sha256, int entranceSize) {
        DownloadTaskBean bean = new DownloadTaskBean();
        bean.setName(getFileName(entranceUrl));
        List<String> urls = new ArrayList<String>();
        urls.add(entranceUrl);
        bean.setUrls(urls);
        // The failover list is a separate copy that holds the same single URL.
        List<String> failoverUrls = new ArrayList<>(urls);
        bean.setSha256(sha256);
        bean.setFileSize(entranceSize);
        bean.setFailoverUrls(failoverUrls);
        bean.setFilePath(DIRECTORY + getFileName(entranceUrl));
        // Each download starts at byte 0, with no resume.
        bean.setStartPostition(0L);
        bean.setRequestHeaders(new HashMap<String, String>());
        // The callbacks touch no views. They post to downloadHandler, whose no-argument Handler
        // constructor bound it to the looper of the thread that ran onConfirm.
        bean.setCallback(new DownloadTaskHandler() {
            @Override
            public void onCompleted(DownloadTaskBean bean) {
                LOG.info("onCompleted: taskId={}", bean.getId());
                downloadHandler.sendEmptyMessage(WHAT_SUCCESS);
            }

            @Override
            public void onProgress(DownloadTaskBean bean) {
                LOG.debug("Current progress = {}", bean.getAlreadyDownloadSize());
            }

            @Override
            public void onException(DownloadTaskBean bean, DownloadException e) {
                LOG.error("Maybe Download stopped. code:" + e.toString());
                downloadHandler.sendEmptyMessage(WHAT_FAILURE);
            }

            @Override
            public void updateTaskBean(DownloadTaskBean bean) {

            }
        });
        return bean;
    }

    private boolean isFileSizeInValid(long temperamentSize, long entranceSize) {
        long sdCardSize = Environment.getExternalStorageDirectory().getFreeSpace();
        // Requires at least 100,000,000 bytes free on external storage, double the
        // 50,000,000-byte per-file limit.
        long minimumSdCardSize = 100 * 1000 * 1000L;

        // Any one condition rejects the download. For example, entranceSize 60,000,000 exceeds
        // 50,000,000, and two 10,000,000-byte files still fail with only 80,000,000 bytes free.
        return temperamentSize > MAXIMUM_FILE_SIZE || entranceSize > MAXIMUM_FILE_SIZE || sdCardSize < minimumSdCardSize;
    }

    private String getFileName(String fileUrl) {
        if (fileUrl != null && !fileUrl.isEmpty()) {
            // Trailing empty parts are dropped, so "a/b/" yields "b". "song.mp3" with no slash
            // yields itself.
            String[] fileNameInfo = fileUrl.split("/");
            // A URL of only slashes splits into an empty array and falls through to "".
            if (fileNameInfo.length > 0) {
                return fileNameInfo[fileNameInfo.length - 1];
            }
        }
        return "";
    }

    /**
     * A null manager is ignored, which covers cancel or cleanup before any download was set up.
     */
    private void clearTasks(DownloadManager manger) {
        if (manger != null) {
            manger.close();
            manger.destoryTasks();
        }
    }

    /**
     * Delete all download directory.
     *
     * @return boolean
     */
    public static boolean deleteDownloadDir() {
        // The whole download folder is removed recursively, and true is returned whatever the
        // deletion outcome.
        FileStreamUtils.deleteRecursive(new File(UIRadioDownloadDlg.DOWNLOAD_FOLDER));
        return true;
    }

    private void deleteDownloadFiles() {
        // Only the entrance file is deleted. A failed deletion is logged, not thrown.
        if (!FileUtils.deleteFile(mEntrancePath)) {
            LOG.error("delete File failed!");
        }
    }

    /**
     * onFinallyConfirm calls onConfirm of the parent class.
     */
    public void onFinallyConfirm() {
        // Calling the inherited confirm directly completes the dialog without re-entering this
        // class's download logic.
        super.onConfirm();
    }
}
