/*
 * Plain holder for a page's title, title-bar style, a raw JSON object of conflicts and a list of
 * UIListMetaInfo entries, with getters and setters.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.List;

public class PageInfo {
    public String titleName;

    public TitleUIStyle titleUIStyle;

    /**
     * Kept as an untyped JsonObject, so no structure is enforced here.
     */
    public JsonObject conflicts;

    public List<UIListMetaInfo> list;

    public PageInfo() {
    }

    public PageInfo(String titleName, TitleUIStyle titleUIStyle, JsonObject conflicts, List<UIListMetaInfo> list) {
        this.titleName = titleName;
        this.titleUIStyle = titleUIStyle;
        this.conflicts = conflicts;
        this.list = list;
    }

    public JsonObject getConflicts() {
        return conflicts;
    }

    public List<UIListMetaInfo> getList() {
        return list;
    }

    public String getTitleName() {
        return titleName;
    }

    public TitleUIStyle getTitleUIStyle() {
        return titleUIStyle;
    }

    public void setConflicts(JsonObject conflicts) {
        this.conflicts = conflicts;
    }

    public void setList(List<UIListMetaInfo> list) {
        this.list = list;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setTitleUIStyle(TitleUIStyle titleUIStyle) {
        this.titleUIStyle = titleUIStyle;
    }

    /**
     * Prints only the title; the other fields do not appear.
     */
    @Override
    @NonNull
    public String toString() {
        return titleName;
    }

    /**
     * The constants are lowercase, so name() gives confirm, back and back_confirm exactly as
     * written.
     */
    public enum TitleUIStyle {
        confirm, back, back_confirm
    }
}
