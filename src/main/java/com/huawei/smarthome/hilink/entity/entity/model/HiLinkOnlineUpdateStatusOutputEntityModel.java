/*
 * Holds a list of OnlineUpdateStatusOutputEntityModel entries that starts as an empty ArrayList,
 * so it is non-null unless the public field is reassigned.
 */
package com.huawei.smarthome.hilink.entity.entity.model;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

import java.util.ArrayList;
import java.util.List;

/**
 * HiLinkOnlineUpdateStatusOutputEntityModel
 *
 */
public class HiLinkOnlineUpdateStatusOutputEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = -1633588508142830411L;
    /**
     * online upgrade list
     */
    public List<OnlineUpdateStatusOutputEntityModel> mOnlineUpgradeList = new ArrayList<>();

    /**
     * 获取在线升级列表
     *
     * @return List<OnlineUpdateStatusOutputEntityModel>
     */
    public List<OnlineUpdateStatusOutputEntityModel> getOnlineUpgradeList() {
        // There is no setter, so changes go through this returned list or the public field.
        return mOnlineUpgradeList;
    }
}
