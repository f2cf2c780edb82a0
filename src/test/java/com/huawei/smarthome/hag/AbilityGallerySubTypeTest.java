/*
 * Feeds one service type's JSON straight into the activity's parser, then reads the static ability
 * cache. This shows that an empty first sub-type does not stop the later sub-types from being
 * stored under the type's key.
 */
package com.huawei.smarthome.hag;

import static org.junit.Assert.assertTrue;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.hag.activity.AbilityGalleryActivity;

import cafebabe.AbilityCache;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A service type whose first sub-type has no abilities still caches the sub-types after it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class AbilityGallerySubTypeTest {
    @Test
    public void anEmptySubTypeKeepsTheLaterSubTypes() throws Exception {
        // The activity is built but its lifecycle is never run, so only the parser is exercised,
        // without any page setup.
        AbilityGalleryActivity page = Robolectric.buildActivity(AbilityGalleryActivity.class).get();
        page.parseServiceType("life", new JSONObject("{\"abilityList\":[],\"subTypeList\":["
                + "{\"subTypeName\":\"empty\",\"subTypeAbilityList\":[]},"
                + "{\"subTypeName\":\"travel\",\"subTypeAbilityList\":[{\"abilityId\":\"a1\"}]}]}"));

        assertTrue(AbilityCache.abilityMap.get("life").containsKey("travel"));
    }
}
