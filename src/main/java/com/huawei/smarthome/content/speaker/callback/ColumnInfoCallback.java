package com.huawei.smarthome.content.speaker.callback;

/**
 * column信息回调
 */
public interface ColumnInfoCallback<T> {
    /**
     * 获取column信息
     *
     * @return column信息
     */
    T getColumnInfo();

    /**
     * 获取table id
     *
     * @return table id的字符串
     */
    String getTableId();

    /**
     * 获取table name
     *
     * @return table name的字符串
     */
    String getTableName();
}
