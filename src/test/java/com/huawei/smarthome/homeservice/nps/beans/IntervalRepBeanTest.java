/*
 * Reads a survey interval response from JSON and checks that the quantity arrives under the "qty"
 * key. The bean is then serialised and parsed again to show that the quantity and the intervals
 * string survive the round trip.
 */
package com.huawei.smarthome.homeservice.nps.beans;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

public class IntervalRepBeanTest {
    @Test
    public void theSurveyQuantityIsReadUnderTheKeyItIsWrittenUnder() {
        IntervalRepBean answer = JSON.parseObject("{\"responseCode\":200,\"responseData\":{\"npsId\":\"n1\","
            + "\"qty\":3,\"batch\":\"b1\",\"intervals\":\"b1:1-30\"}}", IntervalRepBean.class);
        assertEquals(3, answer.getResponseData().getQty());

        // Parsing the serialised bean again fails here if writing uses a different key for the
        // quantity than reading does.
        IntervalRepBean restored = JSON.parseObject(JSON.toJSONString(answer), IntervalRepBean.class);
        assertEquals(3, restored.getResponseData().getQty());
        assertEquals("b1:1-30", restored.getResponseData().getIntervals());
    }
}
