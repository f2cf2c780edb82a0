/*
 * Parses a cloud feed JSON into FeedInfo with fastjson, then checks how nested parts map and how
 * clone copies them. Several JSON keys differ from the getter names (id to getFeedId, prodId to
 * getProductId, key to getFeedKey), so the first test pins those mappings. The second test edits
 * every nested level of a clone and checks that the parsed original is unchanged. It also checks
 * that the clone keeps scalar fields, drops null buttons and leaves missing lists null.
 */
package com.huawei.smarthome.common.entity.entity.model.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

public class FeedInfoTest {
    /**
     * The JSON puts a null among the buttons, has no moreButtons key, and gives the condition its
     * own start object beside the feed's top-level start.
     */
    private static final String CLOUD_FEED = "{\"id\":7,\"version\":\"2\",\"prodId\":\"A01\",\"priority\":3,"
        + "\"start\":{\"conditionId\":\"c1\",\"value\":\"on\"},"
        + "\"conditions\":[{\"id\":\"c1\",\"path\":\"switch/on\",\"operator\":\"=\",\"value\":\"1\","
        + "\"start\":{\"conditionId\":\"c1\",\"value\":\"s\"}}],"
        + "\"keys\":[{\"conditionId\":\"c1\",\"key\":\"{devId}\"}],"
        + "\"format\":{\"title\":\"Filter\",\"type\":\"card\",\"buttons\":[{\"action\":\"open\"},null,{\"action\":\"buy\"}],"
        + "\"digitals\":[{\"digital\":\"80\",\"unit\":\"%\"}]}}";

    @Test
    public void aCloudFeedCardIsReadWithItsNestedParts() {
        FeedInfo feed = JSON.parseObject(CLOUD_FEED, FeedInfo.class);
        assertEquals(7, feed.getFeedId());
        assertEquals("A01", feed.getProductId());
        assertEquals("on", feed.getStart().getValue());
        assertEquals("switch/on", feed.getConditions().get(0).getPath());
        assertEquals("{devId}", feed.getFeedKeys().get(0).getFeedKey());
        assertEquals("Filter", feed.getFormat().getTitle());
        assertEquals("%", feed.getFormat().getDigitals().get(0).getUnit());
        // A list missing from the JSON stays null after parsing.
        assertNull(feed.getFormat().getMoreButtons());
    }

    @Test
    public void aClonedCardCanBeFilledInWithoutChangingTheOriginal() throws Exception {
        FeedInfo feed = JSON.parseObject(CLOUD_FEED, FeedInfo.class);
        FeedInfo copy = feed.clone();
        // The edits reach each nested level: the key list, the feed start, the condition's own
        // start, the format's buttons and digitals, and the format title.
        copy.getFeedKeys().get(0).setFeedKey("dev-42");
        copy.getStart().setValue("off");
        copy.getConditions().get(0).getStart().setValue("t");
        copy.getFormat().getButtons().get(0).setAction("close");
        copy.getFormat().getDigitals().get(0).setDigital("10");
        copy.getFormat().setTitle("Changed");

        assertEquals("{devId}", feed.getFeedKeys().get(0).getFeedKey());
        assertEquals("on", feed.getStart().getValue());
        assertEquals("s", feed.getConditions().get(0).getStart().getValue());
        assertEquals("open", feed.getFormat().getButtons().get(0).getAction());
        assertEquals("80", feed.getFormat().getDigitals().get(0).getDigital());
        assertEquals("Filter", feed.getFormat().getTitle());
        // the copy keeps the scalar fields and drops empty button slots
        assertEquals(7, copy.getFeedId());
        assertEquals(3, copy.getPriority());
        // Three button slots, one of them null, become two in the copy.
        assertEquals(2, copy.getFormat().getButtons().size());
        assertEquals("buy", copy.getFormat().getButtons().get(1).getAction());
        // A null moreButtons list stays null in the copy rather than becoming empty.
        assertNull(copy.getFormat().getMoreButtons());
    }
}
