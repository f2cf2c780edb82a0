/*
 * Subclass of LightAdapter that adds no behavior of its own.
 */
package com.huawei.wisescenario.musiclight.adapter;

public class BigLightAdapter extends LightAdapter {
}
