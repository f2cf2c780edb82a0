/*
 * Adds no members, so callers can tell it apart from other details only by its type.
 */
package com.huawei.smarthome.laboratory.entity;

public class MotionDetailsEntity extends DetailsEntity {
}
