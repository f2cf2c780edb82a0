/*
 * Parses a TopAds JSON with fastjson and checks that each AdsContent field binds by its JSON name.
 * Sorting orders the ads by orderNum, with the ad that has no orderNum before orderNum 1.
 * compareTo is expected to give -1 and 1 between the two ends, and 1 against null.
 */
package com.huawei.zhixuan.vmalldata.network.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

public class AdsContentTest {
    @Test
    public void topAdsFromTheMallAnswerBindByTheirJsonNamesAndSortByOrderNumber() {
        TopAds region = JSON.parseObject("{\"adsList\":["
            + "{\"imageUrl\":\"https://img/3.png\",\"contentLink\":\"/product/3\",\"contentName\":\"third\",\"orderNum\":3},"
            + "{\"imageUrl\":\"https://img/1.png\",\"contentLink\":\"/product/1\",\"contentName\":\"first\",\"orderNum\":1},"
            + "{\"imageUrl\":\"https://img/0.png\",\"contentName\":\"unnumbered\"}]}", TopAds.class);
        List<AdsContent> ads = region.getAdsList();

        // Collections.sort uses AdsContent's compareTo. The expected order is the unnumbered ad,
        // then 1, then 3, although the JSON lists them as 3, 1, unnumbered.
        Collections.sort(ads);

        assertEquals("unnumbered", ads.get(0).getContentName());
        // The unnumbered ad has no contentLink in the JSON, so its link stays null.
        assertNull(ads.get(0).getContentLink());
        assertEquals("first", ads.get(1).getContentName());
        assertEquals("https://img/1.png", ads.get(1).getImageUrl());
        assertEquals("/product/1", ads.get(1).getContentLink());
        assertEquals(3, ads.get(2).getOrderNum());
        assertEquals(-1, ads.get(0).compareTo(ads.get(2)));
        assertEquals(1, ads.get(2).compareTo(ads.get(0)));
        assertEquals(1, ads.get(2).compareTo(null));
    }
}
