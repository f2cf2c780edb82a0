/*
 * Parses six banner entries with fastjson and checks when two banners are equal. Equal id and
 * name, the same pictures in any order and the same adapter target make them equal. Fewer
 * pictures, another adapter URL, no pictures or no adapter make them unequal.
 */
package com.huawei.smarthome.content.speaker.bean;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;


import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class BannerBeanTest {
    @Test
    public void bannersMatchOnIdNamePicturesInAnyOrderAndTheirAdapterTarget() {
        String picA = "{\"pictureID\":\"a\",\"pictureURL\":\"https://img/a\",\"pictureType\":\"big\"}";
        String picB = "{\"pictureID\":\"b\",\"pictureURL\":\"https://img/b\",\"pictureType\":\"big\"}";
        String adapter = "\"bannerAdapter\":{\"id\":\"9\",\"name\":\"n\",\"directUrl\":\"https://go\"}";
        List<BannerBean.ContentSimpleInfosBean> banners = JSON.parseObject("{\"contentSimpleInfos\":["
            + "{\"contentId\":\"1\",\"contentName\":\"Jazz\",\"bannerPictures\":[" + picA + "," + picB + "]," + adapter + "},"
            + "{\"contentId\":\"1\",\"contentName\":\"Jazz\",\"bannerPictures\":[" + picB + "," + picA + "]," + adapter + "},"
            + "{\"contentId\":\"1\",\"contentName\":\"Jazz\",\"bannerPictures\":[" + picA + "]," + adapter + "},"
            + "{\"contentId\":\"1\",\"contentName\":\"Jazz\",\"bannerPictures\":[" + picA + "," + picB + "],"
            + "\"bannerAdapter\":{\"id\":\"9\",\"name\":\"n\",\"directUrl\":\"https://elsewhere\"}},"
            + "{\"contentId\":\"1\",\"contentName\":\"Jazz\"},"
            + "{\"contentId\":\"1\",\"contentName\":\"Jazz\",\"bannerPictures\":[" + picA + "," + picB + "]}"
            + "]}", BannerBean.class).getContentSimpleInfos();

        // Entries 0 and 1 differ only in the order of their pictures.
        assertEquals(banners.get(0), banners.get(1));
        // Entry 2 has one picture out of two, and entry 3 changes only the adapter's directUrl.
        // Entry 4 has neither pictures nor adapter, and entry 5 lacks only the adapter.
        assertNotEquals(banners.get(0), banners.get(2));
        assertNotEquals(banners.get(0), banners.get(3));
        assertNotEquals(banners.get(0), banners.get(4));
        assertNotEquals(banners.get(0), banners.get(5));
        // Comparing in both directions also covers equals called on the banner whose adapter is
        // null.
        assertNotEquals(banners.get(5), banners.get(0));

        // Two equal entries become unequal once one name changes, so the name takes part in the
        // comparison.
        banners.get(1).setContentName("Blues");
        assertNotEquals(banners.get(0), banners.get(1));
    }
}
