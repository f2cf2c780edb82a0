/*
 * Parses one dot-separated JsonPath segment into a name and an optional array selector, and prints
 * it back. The selector is written as [key|value], as [value] (which uses key id), or as [*];
 * either part may be the wildcard *.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import androidx.annotation.NonNull;

import com.huawei.hiscenario.common.util.FindBugs;

import java.util.Locale;

/**
 * JsonPathLevel work with JsonPath Class
 */
public class JsonPathLevel {
    public static final String WILDCARD = "*";

    public String mName = FindBugs.nullRef();

    public String mIndexKey = FindBugs.nullRef();

    public String mIndexValue = FindBugs.nullRef();

    /**
     * Examples: list[id|a1] gives name list, key id and value a1; list[a1] gives key id; list[*]
     * sets both to *; [id|x] gives an empty name. Text that does not end in ']' or lacks '['
     * becomes the whole name, and the selector fields stay unset.
     */
    public void parse(String json) {
        if (json.isEmpty()) {
            mName = json;
            return;
        }
        int endIndex = json.length() - 1;
        if (json.charAt(endIndex) == ']') {
            int startIndex = json.indexOf('[', 0);
            if (startIndex >= 0) {
                mName = json.substring(0, startIndex);
                // The text splits at the first '|' after '[', so list[k|v|w] gives value v|w.
                int splitIndex = json.indexOf('|', startIndex);
                if (splitIndex >= 0) {
                    mIndexKey = json.substring(1 + startIndex, splitIndex);
                    mIndexValue = json.substring(1 + splitIndex, endIndex);
                    if (WILDCARD.equals(mIndexValue)) {
                        mIndexValue = WILDCARD;
                    }
                } else if (!WILDCARD.equals(json.substring(1 + startIndex, endIndex))) {
                    mIndexKey = "id";
                    mIndexValue = json.substring(1 + startIndex, endIndex);
                } else {
                    mIndexKey = WILDCARD;
                    mIndexValue = WILDCARD;
                }
                return;
            }
        }
        mName = json;
    }

    @Override
    @NonNull
    public String toString() {
        // A wildcard key prints as [*], whatever the value holds.
        if (mIndexKey == null) {
            return mName;
        } else {
            if (mIndexKey.equals("*")) {
                return mName + "[*]";
            }
            return String.format(Locale.ROOT, "%s[%s|%s]", mName, mIndexKey, mIndexValue);
        }
    }
}
