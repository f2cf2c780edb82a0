package com.huawei.hms.framework.network.upload;

import android.content.Context;

import com.huawei.hms.framework.network.restclient.hwhttp.HttpClient;

/**
 * Collects the settings for an UploadManager. name and context are required, and build throws if
 * either is missing.
 */
public class UploadManagerBuilder {
    /**
     * UploadManagerBuilder TAG
     */
    public static final String TAG = "UploadManagerBuilder";

    public String mname = null;

    public Context mContext = null;

    public String mlogUrl = null;

    public int mtaskNum = 0;

    public String mlocalRegion = null;

    public boolean manalyticEnable = true;

    public UploadManagerBean mUploadManagerBean;

    public HttpClient httpClient;

    /**
     * UploadManagerBuilder construction method
     */
    public UploadManagerBuilder() {
        // The bean starts with default limits so build never passes a null bean to init.
        mUploadManagerBean = new UploadManagerBean();
    }

    /**
     * set UploadManagerBean
     *
     * @param uploadManagerBean UploadManagerBean
     * @return UploadManagerBuilder
     */
    public UploadManagerBuilder managerBean(UploadManagerBean uploadManagerBean) {
        // A null argument keeps the current bean instead of clearing it.
        if (uploadManagerBean != null) {
            this.mUploadManagerBean = uploadManagerBean;
        }
        return this;
    }

    /**
     * set name that is unique to identify the UploadManager
     *
     * @param name String
     * @return UploadManagerBuilder
     */
    public UploadManagerBuilder name(String name) {
        this.mname = name;
        return this;
    }

    /**
     * set the application context
     *
     * @param context Context
     * @return UploadManagerBuilder
     * @throws NullPointerException UploadManagerBuilder
     */
    public UploadManagerBuilder context(Context context) {
        if (context == null) {
            throw new NullPointerException("the context mustn't be null");
        }
        // Only the application context is kept, so the builder does not hold on to an activity or
        // service.
        this.mContext = context.getApplicationContext();
        return this;
    }

    /**
     * analyticUrl
     * <p>
     * This method has been deprecated.
     *
     * @param url String
     * @return UploadManagerBuilder
     */
    @Deprecated
    public UploadManagerBuilder analyticUrl(String url) {
        this.mlogUrl = url;
        return this;
    }

    /**
     * taskNum
     *
     * @param taskNum int
     * @return UploadManagerBuilder
     */
    public UploadManagerBuilder taskNum(int taskNum) {
        // Passed unchanged as the size of the fixed thread pool. No range check is done here.
        this.mtaskNum = taskNum;
        return this;
    }

    /**
     * localRegion
     * <p>
     * This method has been deprecated.
     *
     * @param region String
     * @return UploadManagerBuilder
     */
    @Deprecated
    public UploadManagerBuilder localRegion(String region) {
        this.mlocalRegion = region;
        return this;
    }

    /**
     * analyticEnable
     * <p>
     * This method has been deprecated.
     *
     * @param enable boolean
     * @return UploadManagerBuilder
     */
    @Deprecated
    public UploadManagerBuilder analyticEnable(boolean enable) {
        this.manalyticEnable = enable;
        return this;
    }

    /**
     * httpClient
     *
     * @param httpClient HttpClient
     * @return UploadManagerBuilder
     */
    public UploadManagerBuilder httpClient(HttpClient httpClient) {
        this.httpClient = httpClient;
        return this;
    }

    /**
     * create a {@link UploadManager} according to the given parameters.
     * <p>
     * if the parameter is valid , it will return a new UploadManager immediately,
     * else it will throw an exception.
     *
     * @return UploadManager
     * @throws IllegalArgumentException illegal argument
     */
    public UploadManager build() {
        // The instance is created before validation, so a failing check discards it without
        // calling init.
        UploadManagerImpl uploadManagerImpl = new UploadManagerImpl();
        if (mname == null || mContext == null) {
            throw new IllegalArgumentException("name or mContext == null,please set it!");
        }
        uploadManagerImpl.init(mContext, mname, mlogUrl, mtaskNum, mlocalRegion, manalyticEnable, mUploadManagerBean,
            httpClient);
        return uploadManagerImpl;
    }
}
