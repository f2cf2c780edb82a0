/*
 * Starts a plugin download by key and republishes the download callback's results as
 * DownloadStatus values on a LiveData that observers can watch. startDownload registers a shared
 * callback with the PluginRegistry singleton and marks that key's task as started. Each result the
 * callback receives becomes a status, and repeated progress values are dropped by comparing
 * against lastProgress.
 */
package com.huawei.app.devicecontrol.viewmodel;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cafebabe.DownloadStatus;
import cafebabe.AppLogger;
import cafebabe.PluginRegistry;
import cafebabe.BaseResultCallback;

import com.huawei.smarthome.httpclient.net.out.DownloadData;

/**
 * viewmodel of downloading plugin
 */
public class DownloadPluginViewModel extends ViewModel {
    public MutableLiveData<DownloadStatus> statusData = new MutableLiveData<>();

    /**
     * Starts at -1 so that a first report of 0 percent is not mistaken for a repeat.
     */
    public int lastProgress = -1;

    public BaseResultCallback downloadCallback = new BaseResultCallback() {
        @Override
        public void onResult(int code, String msg, @Nullable Object data) {
            AppLogger.info(true, "DownloadPluginViewModel", new Object[]{"errorCode = ", Integer.valueOf(code)});
            DownloadStatus status = new DownloadStatus();
            status.code = code;
            // Code 1007 with DownloadData is a progress report. percent is scaled by 100 and
            // truncated, so 0.427 gives 42. A report that truncates to the last posted value
            // returns early, so 0.421 arriving after 0.427 posts nothing.
            if (code == 1007 && (data instanceof DownloadData)) {
                int progress = (int) (((DownloadData) data).percent * 100.0f);
                if (lastProgress == progress) {
                    return;
                }
                lastProgress = progress;
                status.progress = progress;
            }
            // postValue may be called from any thread, unlike setValue. Codes other than a
            // progress report post a status with only the code set here.
            statusData.postValue(status);
        }
    };

    /**
     * startDownload
     *
     * @param url key of the plugin to download
     * @return false if the url is empty, else true
     */
    public boolean startDownload(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // The same callback object is registered for every url, so all downloads started through
        // this model feed one statusData and share one lastProgress.
        PluginRegistry.getInstance().addCallback(url, downloadCallback);
        PluginRegistry registry = PluginRegistry.getInstance();
        if (!TextUtils.isEmpty(url)) {
            // mark the task of this url as started, creating it when missing
            PluginRegistry.DownloadTask task = registry.taskMap.get(url);
            if (task == null) {
                task = new PluginRegistry.DownloadTask(url);
                registry.taskMap.put(url, task);
            }
            task.started = true;
        }
        return true;
    }
}
