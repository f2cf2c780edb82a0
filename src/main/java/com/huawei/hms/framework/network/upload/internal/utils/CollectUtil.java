/*
 * Holds the metrics for one upload report: SDK identity, error code, retry counters, domain and
 * server IP, protocol, network type, task count, file size and total time, all reached through
 * getters and setters. Most setters overwrite their field, but setReadRetry adds to it.
 * getErrorCode returns a string built from a prefix and the stored int rather than the int itself.
 */
package com.huawei.hms.framework.network.upload.internal.utils;

/******************************
 * 数据收集
 *************************/
public class CollectUtil {
    public String sdkType = "UxPP";

    public String sdkName = "Upload";

    public String sdkVersion = "4.0.2.300";

    /**
     * Put in front of the numeric code by getErrorCode; with the default value the result is just
     * the number as text.
     */
    public String preErrorcode = "";

    public int errorCode;

    public int connectRetry = 0;

    public int readRetry = 0;

    public int requestRetry = 0;

    /**
     * domain and serverIp stay null until their setters are called.
     */
    public String domain = null;

    public String serverIp = null;

    public String protocol = "https";

    public String protocolImpl = "okhttp";

    public int networkType = 0;

    public int taskNum;

    public long fileSize;

    public long totalTime;

    public String getSdkType() {
        return sdkType;
    }

    public void setSdkType(String sdkType) {
        this.sdkType = sdkType;
    }

    public String getSdkName() {
        return sdkName;
    }

    public void setSdkName(String sdkName) {
        this.sdkName = sdkName;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     * Concatenates prefix and number: a prefix "E" with errorCode 12 gives "E12".
     */
    public String getErrorCode() {
        return preErrorcode + this.errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(int taskNum) {
        this.taskNum = taskNum;
    }

    public int getConnectRetry() {
        return connectRetry;
    }

    public void setConnectRetry(int connectRetry) {
        this.connectRetry = connectRetry;
    }

    public int getReadRetry() {
        return readRetry;
    }

    /**
     * Adds instead of replacing: two calls with 1 leave readRetry at 2, while setConnectRetry and
     * setRequestRetry overwrite.
     */
    public void setReadRetry(int readRetry) {
        this.readRetry += readRetry;
    }

    public int getRequestRetry() {
        return requestRetry;
    }

    public void setRequestRetry(int requestRetry) {
        this.requestRetry = requestRetry;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public int getNetworkType() {
        return networkType;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public String getProtocolImpl() {
        return protocolImpl;
    }

    public void setProtocolImpl(String protocolImpl) {
        this.protocolImpl = protocolImpl;
    }
}
