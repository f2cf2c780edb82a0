/*
 * Wraps a list of MonitoringStatusEntityModel snapshots. Unlike
 * HiLinkOnlineUpdateStatusOutputEntityModel, the list starts null, not empty.
 */
package com.huawei.smarthome.hilink.entity.entity.model;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

import java.util.List;

/**
 * <返回查询连接状态信息列表的实体Model>
 *
 */
public class MonitoringStatusOutputEntityListModel extends BaseEntityModel {
    public static final long serialVersionUID = -7115022162553011637L;

    public List<MonitoringStatusEntityModel> mList;

    /**
     * 获取列表对象
     *
     * @return List<MonitoringStatusEntityModel>
     */
    public List<MonitoringStatusEntityModel> getList() {
        // Returns null until setList or a direct write to mList assigns it, so callers must check
        // before iterating.
        return mList;
    }

    /**
     * 设置列表
     *
     * @param list list
     */
    public void setList(List<MonitoringStatusEntityModel> list) {
        this.mList = list;
    }
}
