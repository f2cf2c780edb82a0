package com.huawei.smarthome.laboratory.entity;

/**
 * The Wake up details entity
 *
 */

public class WakeUpDetailsEntity extends DetailsEntity {
}
