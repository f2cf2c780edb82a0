// Stand-in for the HMS HmsInstanceId (not served as a jar): only what this app calls.
// The push service is not part of this build: the anonymous id is made and kept on the device,
// and no push token is issued (getToken answers "").
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;

import cafebabe.HmsTask;
import cafebabe.HmsTaskCompletionSource;

import com.huawei.hms.aaid.entity.AAIDResult;
import com.huawei.hms.common.ApiException;

import java.util.UUID;

public final class HmsInstanceId {
    private static final String PREFS = "aaid";

    private static final String KEY_AAID = "aaid";

    private final Context mContext;

    private HmsInstanceId(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    /**
     * The anonymous id of this app instance, made on first use and kept until the app data goes.
     */
    public synchronized String getId() {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_AAID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_AAID, id).apply();
        }
        return id;
    }

    public HmsTask<AAIDResult> getAAID() {
        HmsTaskCompletionSource<AAIDResult> task = new HmsTaskCompletionSource<>();
        task.setResult(new AAIDResult(getId()));
        return task;
    }

    /**
     * The push token of the app for the scope; "" as no push service issues one here.
     */
    public String getToken(String appId, String scope) throws ApiException {
        return "";
    }
}
