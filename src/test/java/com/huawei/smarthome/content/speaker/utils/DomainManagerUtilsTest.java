package com.huawei.smarthome.content.speaker.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DomainManagerUtilsTest {
    @Test
    public void keyValueEntriesAreSplitAtTheFirstEqualsSignAndMalformedOnesDropped() {
        DomainManagerUtils domains = new DomainManagerUtils();
        domains.initDomains(new String[] {"music=https://music.example.com/a=b", "=nokey", "novalue=", "plain"});
        domains.initSensitiveData(new String[] {"appId=12", "appId=34"});

        assertEquals("https://music.example.com/a=b", domains.getDomain("music"));
        assertEquals("", domains.getDomain("novalue"));
        assertEquals("", domains.getDomain("plain"));
        assertEquals("", domains.getDomain(""));
        assertEquals("34", domains.getCommonData("appId"));
        assertEquals("", domains.getCommonData("music"));
    }
}
