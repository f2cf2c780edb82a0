/*
 * Checks the list helpers that judge a device play-status report and a program list. A single
 * cache failure among the statuses makes isPlayStatusError true, and a single program with an
 * empty or null download URL makes isPlayUrlEmpty true. Null entries are passed over, and null or
 * empty lists give false.
 */
package com.huawei.smarthome.content.speaker.storedisplay.utils;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.huawei.smarthome.content.speaker.storedisplay.bean.ContentInfosBean;
import com.huawei.smarthome.content.speaker.storedisplay.bean.UpdatePlayStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class UtilCollectionTest {
    /**
     * Builds a status holding only the given value.
     */
    private static UpdatePlayStatus status(int value) {
        UpdatePlayStatus status = new UpdatePlayStatus();
        status.setStatus(value);
        return status;
    }

    /**
     * Builds a program whose only set field is its download URL.
     */
    private static ContentInfosBean program(String url) {
        ContentInfosBean bean = new ContentInfosBean();
        bean.setDownLoadUrl(url);
        return bean;
    }

    @Test
    public void anyCacheFailureInTheDeviceReportIsAPlayError() {
        assertTrue(UtilCollection.isPlayStatusError(Arrays.asList(
            status(ConstantCarousel.CACHE_COMPLETE), null, status(ConstantCarousel.CACHE_FAILURE))));
        // Swapping the failure for CACHE_STATUS turns the result false, so of these values only
        // CACHE_FAILURE counts as an error.
        assertFalse(UtilCollection.isPlayStatusError(Arrays.asList(
            status(ConstantCarousel.CACHE_COMPLETE), null, status(ConstantCarousel.CACHE_STATUS))));
        assertFalse(UtilCollection.isPlayStatusError(null));
        assertFalse(UtilCollection.isPlayStatusError(new ArrayList<>()));
    }

    @Test
    public void aProgramWithoutDownloadLinkMarksTheListIncomplete() {
        assertTrue(UtilCollection.isPlayUrlEmpty(Arrays.asList(program("https://a/1.mp3"), null, program(""))));
        assertTrue(UtilCollection.isPlayUrlEmpty(Collections.singletonList(program(null))));
        // A null entry next to a valid program does not count as a missing URL.
        assertFalse(UtilCollection.isPlayUrlEmpty(Arrays.asList(program("https://a/1.mp3"), null)));
        assertFalse(UtilCollection.isPlayUrlEmpty(null));
        assertTrue(UtilCollection.isEmpty(null));
        assertFalse(UtilCollection.isEmpty(Collections.singleton(1)));
    }
}
