/*
 * Gives AsyncTask work a single abstract doInBackground() so it can run on the shared pool from
 * ThreadPoolUtil through executeParallel, or on the calling thread through executeSync.
 */
package com.huawei.iotplatform.appcommon.base.openapi.task;

import android.os.AsyncTask;

import cafebabe.ApiResult;

import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;

public abstract class BaseTask<Result> extends AsyncTask<Void, Void, ApiResult<Result>> {
    public abstract ApiResult<Result> doInBackground();

    public void executeParallel() {
        executeOnExecutor(ThreadPoolUtil.getExecutor(), new Void[0]);
    }

    /**
     * Runs on the calling thread and skips AsyncTask callbacks such as onPostExecute.
     */
    public ApiResult<Result> executeSync() {
        return doInBackground();
    }

    @Override
    public ApiResult<Result> doInBackground(Void... params) {
        return doInBackground();
    }
}
