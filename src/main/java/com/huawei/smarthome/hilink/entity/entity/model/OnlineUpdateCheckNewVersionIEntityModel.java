/*
 * Adds no fields or methods to BaseEntityModel. It only gives the check-new-version result its own
 * type and serialVersionUID.
 */
package com.huawei.smarthome.hilink.entity.entity.model;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * OnlineUpdateCheckNewVersionIEntityModel
 *
 */
public class OnlineUpdateCheckNewVersionIEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = 1908265488919777374L;
}
