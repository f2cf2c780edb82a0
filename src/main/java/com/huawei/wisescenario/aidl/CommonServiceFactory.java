/*
 * Maps a service id to its strategy: the static block registers one shared AudioPluginStrategy
 * under AUDIO_PLUGIN, and getService returns null for any other id.
 */
package com.huawei.wisescenario.aidl;

import com.huawei.wisescenario.aidl.inf.CommonStrategy;

import java.util.HashMap;
import java.util.Map;

public class CommonServiceFactory {
    public static Map<String, CommonStrategy> factory = new HashMap<>();

    static {
        factory.put(HiscenarioConstants.ServiceConfig.AUDIO_PLUGIN, new AudioPluginStrategy());
    }

    public static CommonStrategy getService(String serviceId) {
        return factory.get(serviceId);
    }
}
