/*
 * Describes the version range a device supports as a current version, a minimum version and a list
 * of supported versions. It converts this to and from a JSON object keyed by the three constants
 * below. One constructor reads a received JSONObject, and the two getJson methods build the
 * outgoing form, with or without the list. The list reference is stored and returned as is, so
 * changes made through it are seen by every holder.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VersionInfo {
    /**
     * TAG
     */
    public static final String TAG = "HichainDevAuthVersion";

    /**
     * KEY : current version
     */
    public static final String CURRENT_VERSION = "currentVersion";

    /**
     * KEY : support min version
     */
    public static final String MIN_VERSION = "minVersion";

    /**
     * KEY : support version
     */
    public static final String SUPPORT_VERSION = "supportVersions";

    /**
     * current highest version
     */
    public String mCurrentVersion;

    /**
     * minimum support version
     */
    public String mSupportMinVersion;

    /**
     * support version list
     */
    public List<String> mSupportVersionList;

    public VersionInfo() {
    }

    public String getCurrentVersion() {
        return this.mCurrentVersion;
    }

    /**
     * Builds currentVersion, minVersion and supportVersions. When the list is null, the object is
     * returned with only the two version keys. A JSONException is logged, and whatever was put
     * before it is returned.
     */
    public JSONObject getJsonVersionInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(CURRENT_VERSION, this.mCurrentVersion);
            jsonObject.put(MIN_VERSION, this.mSupportMinVersion);
            JSONArray jsonArray = new JSONArray();
            if (this.mSupportVersionList == null) {
                LogUtil.error(TAG, "support version list is null");
                return jsonObject;
            }
            for (String version : this.mSupportVersionList) {
                jsonArray.put(version);
            }
            jsonObject.put(SUPPORT_VERSION, jsonArray);
        } catch (JSONException e) {
            LogUtil.error(TAG, "get json version information failed");
        }
        return jsonObject;
    }

    /**
     * Same as getJsonVersionInfo, but never writes supportVersions, so a null list makes no
     * difference here.
     */
    public JSONObject getJsonVersionInfoNoSupportList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(CURRENT_VERSION, this.mCurrentVersion);
            jsonObject.put(MIN_VERSION, this.mSupportMinVersion);
        } catch (JSONException e) {
            LogUtil.error(TAG, "get json version information failed");
        }
        return jsonObject;
    }

    public String getSupportMinVersion() {
        return this.mSupportMinVersion;
    }

    public List<String> getSupportVersionList() {
        return this.mSupportVersionList;
    }

    public void setCurrentVersion(String currentVersion) {
        this.mCurrentVersion = currentVersion;
    }

    public void setSupportMinVersion(String supportMinVersion) {
        this.mSupportMinVersion = supportMinVersion;
    }

    public void setSupportVersionList(List<String> supportVersionList) {
        this.mSupportVersionList = supportVersionList;
    }

    public VersionInfo(String currentVersion, String minVersion, List<String> supportVersionList) {
        this.mCurrentVersion = currentVersion;
        this.mSupportMinVersion = minVersion;
        this.mSupportVersionList = supportVersionList;
    }

    /**
     * A null argument leaves all three fields null.
     */
    public VersionInfo(@NonNull JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // Both strings are read in one try block. If currentVersion is missing, minVersion is not
        // read either and both stay null; if only minVersion is missing, currentVersion is kept.
        try {
            this.mCurrentVersion = jsonObject.getString(CURRENT_VERSION);
            this.mSupportMinVersion = jsonObject.getString(MIN_VERSION);
        } catch (JSONException e) {
            LogUtil.error(TAG, "generate version info object from json object error");
        }

        try {
            // The list is created before the array is looked up, so after this constructor it is
            // non-null even when supportVersions is missing. If an element fails to read, the
            // entries added before it remain in the list.
            this.mSupportVersionList = new ArrayList<String>(0);
            JSONArray jsonArray = jsonObject.getJSONArray(SUPPORT_VERSION);
            if (jsonArray == null) {
                LogUtil.error(TAG, "get support version failed");
                return;
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                this.mSupportVersionList.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            LogUtil.error(TAG, "no support version list");
        }
    }
}
