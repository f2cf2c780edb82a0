/*
 * Adds five language tags, two of them case variants of earlier ones, and expects getLanguageList
 * to keep each language once, in order of first addition and first spelling.
 */
package com.huawei.perrier.ota.spp.entity;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class LanguageInfoTest {
    @Test
    public void languagesTheDeviceReportsAreListedOnceIgnoringCaseInFirstSeenSpelling() {
        LanguageInfo info = new LanguageInfo();
        info.addLanguageItem("en-US");
        info.addLanguageItem("EN-us");
        info.addLanguageItem("zh-CN");
        info.addLanguageItem("zh-cn");
        info.addLanguageItem("fr-FR");

        assertEquals(Arrays.asList("en-US", "zh-CN", "fr-FR"), info.getLanguageList());
    }
}
