/*
 * Parses an allow list of hosts from an XML attribute holding a JSON array and appends them to a
 * caller's list. The Parcelable side carries no data, so a parceled instance arrives empty.
 */
package com.huawei.hwidauth.datatype;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.huawei.hwidauth.utils.LogUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;

public class ReadAllowListInfo implements Parcelable {
    /**
     * Each instance is rebuilt through the Parcel constructor, which reads nothing.
     */
    public static final Parcelable.Creator<ReadAllowListInfo> CREATOR = new Parcelable.Creator() {

        public ReadAllowListInfo createReadAllowListInfo(Parcel parcel) {
            return new ReadAllowListInfo(parcel);
        }

        public ReadAllowListInfo[] createReadAllowListInfoArray(int size) {
            return new ReadAllowListInfo[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return createReadAllowListInfo(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createReadAllowListInfoArray(size);
        }
    };
    private static final String TAG = "ReadAllowListInfo";

    public ReadAllowListInfo(Parcel parcel) {
    }

    /**
     * Only the attribute at index 0 is inspected, and it must be named "hosts". str is checked for
     * null but otherwise unused. hosts must be non-null when that attribute holds a non-empty
     * value. Entries are appended, so existing items and duplicates remain.
     */
    public static void parseHosts(XmlPullParser xmlPullParser, ArrayList<String> hosts, String str) {
        if (xmlPullParser != null && str != null && "hosts".equals(xmlPullParser.getAttributeName(0))) {
            String attributeValue = xmlPullParser.getAttributeValue(0);
            if (!TextUtils.isEmpty(attributeValue)) {
                try {
                    // For example, the value ["h1","h2"] appends "h1" then "h2" in array order. A
                    // malformed value throws here before any add, and the JSONException is only
                    // logged, so the method returns silently with the list unchanged.
                    JSONArray jSONArray = new JSONArray(attributeValue);
                    for (int i = 0; i < jSONArray.length(); i++) {
                        hosts.add(jSONArray.getString(i));
                    }
                } catch (JSONException e) {
                    LogUtils.logWithFlag(TAG, "JSONException", true);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, matching the Parcel constructor, which reads nothing.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
