// Stand-in for the HMS download SDK DownloadTaskBean (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.download;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A download as the app sees it: where from (with fallback addresses), where to, how to check it,
 * whom to tell, and how far it got.
 */
public class DownloadTaskBean {
    private long id = -1L;

    private String name;

    private List<String> urls = new ArrayList<>();

    private List<String> failoverUrls = new ArrayList<>();

    private String filePath;

    private long fileSize;

    private String sha256;

    private long startPostition;

    private Map<String, String> requestHeaders = new HashMap<>();

    private DownloadTaskHandler callback;

    private int status;

    private int progress;

    private int downloadRate;

    private long alreadyDownloadSize;

    private DownloadResponse response;

    private Map<String, String> logInfo = new HashMap<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public List<String> getFailoverUrls() {
        return failoverUrls;
    }

    public void setFailoverUrls(List<String> failoverUrls) {
        this.failoverUrls = failoverUrls;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getSha256() {
        return sha256;
    }

    public void setSha256(String sha256) {
        this.sha256 = sha256;
    }

    public long getStartPostition() {
        return startPostition;
    }

    public void setStartPostition(long startPostition) {
        this.startPostition = startPostition;
    }

    public Map<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    public void setRequestHeaders(Map<String, String> requestHeaders) {
        this.requestHeaders = requestHeaders;
    }

    public DownloadTaskHandler getCallback() {
        return callback;
    }

    public void setCallback(DownloadTaskHandler callback) {
        this.callback = callback;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getDownloadRate() {
        return downloadRate;
    }

    public void setDownloadRate(int downloadRate) {
        this.downloadRate = downloadRate;
    }

    public long getAlreadyDownloadSize() {
        return alreadyDownloadSize;
    }

    public void setAlreadyDownloadSize(long alreadyDownloadSize) {
        this.alreadyDownloadSize = alreadyDownloadSize;
    }

    public DownloadResponse getResponse() {
        return response;
    }

    public void setResponse(DownloadResponse response) {
        this.response = response;
    }

    public Map<String, String> getLogInfo() {
        return logInfo;
    }

    public void setLogInfo(Map<String, String> logInfo) {
        this.logInfo = logInfo;
    }
}
