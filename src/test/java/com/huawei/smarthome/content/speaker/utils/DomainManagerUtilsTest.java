/*
 * Parses key=value strings into the domain and common-data lookups and checks how updates replace
 * the domain map. Lookups of unknown keys return an empty string, not null.
 */
package com.huawei.smarthome.content.speaker.utils;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DomainManagerUtilsTest {
    @Test
    public void keyValueEntriesAreSplitAtTheFirstEqualsSignAndMalformedOnesDropped() {
        DomainManagerUtils domains = new DomainManagerUtils();
        // Only the first = splits an entry, so the URL keeps its a=b; the entry with an empty key
        // and the one with no = are dropped, and novalue= reads as an empty string.
        domains.initDomains(new String[] {"music=https://music.example.com/a=b", "=nokey", "novalue=", "plain"});
        // A repeated key keeps the later value, so appId reads 34.
        domains.initSensitiveData(new String[] {"appId=12", "appId=34"});

        assertEquals("https://music.example.com/a=b", domains.getDomain("music"));
        assertEquals("", domains.getDomain("novalue"));
        assertEquals("", domains.getDomain("plain"));
        assertEquals("", domains.getDomain(""));
        assertEquals("34", domains.getCommonData("appId"));
        assertEquals("", domains.getCommonData("music"));
    }

    @Test
    public void aNonEmptyMapReplacesTheDomainsWhileAnEmptyOneIsIgnored() {
        DomainManagerUtils domains = new DomainManagerUtils();
        domains.initDomains(new String[] {"music=old.example.com", "radio=radio.example.com"});
        // Neither the empty map nor the null map changes the old domains.
        domains.updateDomains(new HashMap<>());
        domains.initDomains((Map<String, String>) null);
        assertEquals("old.example.com", domains.getDomain("music"));

        Map<String, String> fresh = new HashMap<>();
        fresh.put("music", "new.example.com");
        domains.updateDomains(fresh);
        assertEquals("new.example.com", domains.getDomain("music"));
        // The new map replaces the old one wholly, so radio is gone.
        assertEquals("", domains.getDomain("radio"));
        // later entries go into the map that replaced the old one
        domains.initDomains(new String[] {"video=v.example.com"});
        assertEquals("v.example.com", fresh.get("video"));
    }
}
