/*
 * Holds the parse context shared while dialog JSON is turned into UI items. It gives id-based
 * access to the map of dialog definitions and an optional map of conflict lists keyed by tag.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.common.util.GsonUtils;

public class UIParseCtx {
    public static final JsonObject EMPTY_JSON_OBJECT = new JsonObject();
    public final JsonObject mDlgs;
    /**
     * Until parseConflicts runs, this points at a shared empty object, so hasConflicts is false
     * and conflict lookups read from an empty map.
     */
    public JsonObject mConflicts = EMPTY_JSON_OBJECT;

    public UIParseCtx(JsonObject dlgs) {
        mDlgs = dlgs;
    }

    public JsonArray getConflictItems(String tag) {
        // Looks up the conflict list stored under the given tag in the current conflicts object.
        return GsonUtils.getJsonArray(mConflicts, tag);
    }

    public JsonObject getDlg(String id) {
        return getDlgImpl(id);
    }

    public JsonObject getDlgImpl(String id) {
        return GsonUtils.getJsonObject(mDlgs, id);
    }

    public boolean hasConflicts() {
        return mConflicts.size() > 0;
    }

    public void parseConflicts(JsonObject conflicts) {
        mConflicts = conflicts;
    }
}
