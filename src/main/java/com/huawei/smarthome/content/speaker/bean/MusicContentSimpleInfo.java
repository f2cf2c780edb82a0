/*
 * Describes one column of music content. It holds identifiers, a type, a name, a click image and a
 * parent id, plus two lists: the programs in the column and simple category entries. Access is
 * through plain getters and setters. Both lists are kept and returned by reference and are null
 * until set.
 */
package com.huawei.smarthome.content.speaker.bean;

import java.util.List;

/**
 * Audio column information
 */
public class MusicContentSimpleInfo implements IDataBean {
    /**
     * column and columnId are separate values; nothing here keeps them consistent.
     */
    public String column;

    public String columnId;

    public String columnType;

    public String columnName;

    public String clickImg;

    public String parentId;

    /**
     * ProgramInfo items shown in this column.
     */
    public List<ProgramInfo> columnContent;

    /**
     * Category entries; each EntrySimpleInfo may nest further entries through its childContents.
     */
    public List<EntrySimpleInfo> entrySimpleList;

    public String getClickImg() {
        return clickImg;
    }

    public String getColumn() {
        return column;
    }

    public List<ProgramInfo> getColumnContent() {
        return columnContent;
    }

    public String getColumnId() {
        return columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getColumnType() {
        return columnType;
    }

    public List<EntrySimpleInfo> getEntrySimpleList() {
        return entrySimpleList;
    }

    public String getParentId() {
        return parentId;
    }

    public void setClickImg(String clickImg) {
        this.clickImg = clickImg;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public void setColumnContent(List<ProgramInfo> columnContent) {
        this.columnContent = columnContent;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setColumnType(String columnType) {
        this.columnType = columnType;
    }

    public void setEntrySimpleList(List<EntrySimpleInfo> entrySimpleList) {
        this.entrySimpleList = entrySimpleList;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
