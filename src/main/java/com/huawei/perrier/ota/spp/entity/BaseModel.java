package com.huawei.perrier.ota.spp.entity;

import java.io.Serializable;

/**
 * BaseModel for all entity
 */
public abstract class BaseModel implements Serializable {
}
