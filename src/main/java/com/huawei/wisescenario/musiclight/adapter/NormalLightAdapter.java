/*
 * Inherits all of its behaviour from LightAdapter without adding any members.
 */
package com.huawei.wisescenario.musiclight.adapter;

public class NormalLightAdapter extends LightAdapter {
    /**灯光适配器*/
}
