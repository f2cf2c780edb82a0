/*
 * Models one node of a music category tree. A node holds its id, its parent's id, a name, a
 * description, an icon type and a list of child nodes of the same class, so nested categories form
 * a tree. The fastjson annotations map the JSON keys parentID and categoryID onto camel-case
 * fields. The other fields use their own names.
 */
package com.huawei.smarthome.content.speaker.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * MusicEntrySimpleBean入口信息
 */
public class EntrySimpleInfo {
    @JSONField(name = "parentID")
    public String parentId;

    @JSONField(name = "categoryID")
    public String categoryId;

    public String description;

    public String categoryName;

    /**
     * Recursive: each child may hold its own childContents; the list is null until set.
     */
    public List<EntrySimpleInfo> childContents;

    public String iconType;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<EntrySimpleInfo> getChildContents() {
        return childContents;
    }

    public String getDescription() {
        return description;
    }

    public String getIconType() {
        return iconType;
    }

    public String getParentId() {
        return parentId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setChildContents(List<EntrySimpleInfo> childContents) {
        this.childContents = childContents;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
