/*
 * Adds nothing to BaseEntityModel beyond its own serialVersionUID, giving POST responses a
 * distinct model type.
 */
package com.huawei.smarthome.hilink.entity.entity.model;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * <POST响应的实体Model>
 *
 */
public class BasePostOutputEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = 6184587074516517611L;
}
