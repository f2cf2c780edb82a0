/*
 * Subclasses the profile service's subscribe-listener base without overriding anything and adds
 * only a log tag.
 */
package com.huawei.smarthome.fullscene;

import com.huawei.profile.service.AbstractSubscribeProfileListener;

public class AllScenarioProfileListener extends AbstractSubscribeProfileListener {
    public static final String TAG = AllScenarioProfileListener.class.getSimpleName();
}
