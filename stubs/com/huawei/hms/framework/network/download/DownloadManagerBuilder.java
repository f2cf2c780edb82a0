// Stand-in for the HMS download SDK DownloadManagerBuilder (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.download;

import android.content.Context;

import com.huawei.hms.framework.network.restclient.hwhttp.HttpClient;

/**
 * Builds a download manager with a name, a context and a number of parallel tasks.
 */
public class DownloadManagerBuilder {
    private static final int DEFAULT_TASK_NUM = 1;

    private String mName;

    private Context mContext;

    private int mTaskNum = DEFAULT_TASK_NUM;

    private DownloadManagerBean mManagerBean = new DownloadManagerBean();

    private HttpClient mHttpClient;

    public DownloadManagerBuilder name(String name) {
        mName = name;
        return this;
    }

    public DownloadManagerBuilder context(Context context) {
        if (context == null) {
            throw new NullPointerException("the context mustn't be null");
        }
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return this;
    }

    public DownloadManagerBuilder taskNum(int taskNum) {
        mTaskNum = Math.max(1, taskNum);
        return this;
    }

    public DownloadManagerBuilder managerBean(DownloadManagerBean managerBean) {
        if (managerBean != null) {
            mManagerBean = managerBean;
        }
        return this;
    }

    public DownloadManager build() {
        if (mName == null || mContext == null) {
            throw new IllegalArgumentException("name or context == null, please set it!");
        }
        DownloadManagerImpl manager = new DownloadManagerImpl();
        manager.init(mContext, mName, null, mTaskNum, null, false, mManagerBean, mHttpClient);
        return manager;
    }
}
