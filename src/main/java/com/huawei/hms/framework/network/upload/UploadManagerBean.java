package com.huawei.hms.framework.network.upload;

/**
 * Connection and timeout settings handed to UploadUtils. Only pingInterval is range-checked; every
 * other setter stores its value as given.
 */
public class UploadManagerBean {
    public int maxRequests = 64;
    public int maxHttp1RequestsPerHost = 5;
    public int maxHttp2RequestsPerHost = 32;
    public int maxHttp2ConnectionsPerHost = 4;
    public int readTimeOut = 20;
    public int writeTimeOut = 20;
    public int idleConnections = 8;
    public int keepAliveDuration = 5;
    public int connectionTimeOut = 9;
    /**
     * Zero is the default and also the fallback value for out-of-range input in setPingInterval.
     */
    public long pingInterval = 0L;

    /**
     * get idleConnections
     *
     * @return int
     */
    public int getIdleConnections() {
        return idleConnections;
    }

    /**
     * get connectionTimeOut
     *
     * @return int
     */
    public int getConnectionTimeOut() {
        return connectionTimeOut;
    }

    /**
     * get readTimeOut
     *
     * @return int
     */
    public int getReadTimeOut() {
        return readTimeOut;
    }

    /**
     * get keepAliveDuration
     *
     * @return int
     */
    public int getKeepAliveDuration() {
        return keepAliveDuration;
    }

    /**
     * get maxHttp1RequestsPerHost
     *
     * @return int
     */
    public int getMaxHttp1RequestsPerHost() {
        return maxHttp1RequestsPerHost;
    }

    /**
     * get maxHttp2ConnectionsPerHost
     *
     * @return int
     */
    public int getMaxHttp2ConnectionsPerHost() {
        return maxHttp2ConnectionsPerHost;
    }

    /**
     * get maxHttp2RequestsPerHost
     *
     * @return int
     */
    public int getMaxHttp2RequestsPerHost() {
        return maxHttp2RequestsPerHost;
    }

    /**
     * get maxRequests
     *
     * @return int
     */
    public int getMaxRequests() {
        return maxRequests;
    }

    /**
     * get writeTimeOut
     *
     * @return int
     */
    public int getWriteTimeOut() {
        return writeTimeOut;
    }

    /**
     * get pingInterval
     *
     * @return long
     */
    public long getPingInterval() {
        return pingInterval;
    }

    /**
     * set idleConnections
     *
     * @param idleConnections int
     */
    public void setIdleConnections(int idleConnections) {
        this.idleConnections = idleConnections;
    }

    /**
     * set connectionTimeOut
     *
     * @param connectionTimeOut int
     */
    public void setConnectionTimeOut(int connectionTimeOut) {
        this.connectionTimeOut = connectionTimeOut;
    }

    /**
     * set readTimeOut
     *
     * @param readTimeOut int
     */
    public void setReadTimeOut(int readTimeOut) {
        this.readTimeOut = readTimeOut;
    }

    /**
     * set keepAliveDuration
     *
     * @param keepAliveDuration int
     */
    public void setKeepAliveDuration(int keepAliveDuration) {
        this.keepAliveDuration = keepAliveDuration;
    }

    /**
     * set maxHttp1RequestsPerHost
     *
     * @param maxHttp1RequestsPerHost int
     */
    public void setMaxHttp1RequestsPerHost(int maxHttp1RequestsPerHost) {
        this.maxHttp1RequestsPerHost = maxHttp1RequestsPerHost;
    }

    /**
     * set maxHttp2ConnectionsPerHost
     *
     * @param maxHttp2ConnectionsPerHost int
     */
    public void setMaxHttp2ConnectionsPerHost(int maxHttp2ConnectionsPerHost) {
        this.maxHttp2ConnectionsPerHost = maxHttp2ConnectionsPerHost;
    }

    /**
     * set maxHttp2RequestsPerHost
     *
     * @param maxHttp2RequestsPerHost int
     */
    public void setMaxHttp2RequestsPerHost(int maxHttp2RequestsPerHost) {
        this.maxHttp2RequestsPerHost = maxHttp2RequestsPerHost;
    }

    /**
     * set maxRequests
     *
     * @param maxRequests int
     */
    public void setMaxRequests(int maxRequests) {
        this.maxRequests = maxRequests;
    }

    /**
     * set writeTimeOut
     *
     * @param writeTimeOut int
     */
    public void setWriteTimeOut(int writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
    }

    /**
     * set pingInterval
     *
     * @param pingInterval long
     */
    public void setPingInterval(long pingInterval) {
        // Values below zero or above Integer.MAX_VALUE are replaced by 0, so the stored interval
        // always fits in an int. For example, 3000000000 becomes 0 and 1000 is kept.
        if (pingInterval < 0L || pingInterval > Integer.MAX_VALUE) {
            pingInterval = 0L;
        }
        this.pingInterval = pingInterval;
    }
}
