/*
 * Checks how DeviceTimeDelayValueEntity orders timers and how fastjson binds its cloud fields.
 * Timers are ordered by start first and by end only when starts tie, and the order follows local
 * time rather than the raw UTC "HHmmssZ" text. The other asserts cover missing or unparsable
 * times: a start-less timer with an end sorts before a timed one, a timer with neither sorts after
 * that, and an unparsable start sorts first.
 */
package com.huawei.smarthome.common.entity.entity.model.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeviceTimeDelayValueEntityTest {
    private static DeviceTimeDelayValueEntity timer(String start, String end) {
        DeviceTimeDelayValueEntity entity = new DeviceTimeDelayValueEntity();
        entity.setStart(start);
        entity.setEnd(end);
        return entity;
    }

    @Test
    public void timersSortByTheirLocalStartThenEndAndTimelessOnesLast() {
        // The expected order fits a zone about eight hours ahead of UTC. Then 170000Z becomes
        // 01:00, 010000Z becomes 09:00 and 123456Z becomes 20:34:56, so the 17Z timer leads and
        // the 12Z timer comes last.
        DeviceTimeDelayValueEntity evening = timer("123456Z", null);
        DeviceTimeDelayValueEntity afterMidnight = timer("170000Z", null);
        DeviceTimeDelayValueEntity earlyEnd = timer("010000Z", "020000Z");
        // Both timers share the 010000Z start, so their ends, 02Z and 03Z, decide their order.
        DeviceTimeDelayValueEntity lateEnd = timer("010000Z", "030000Z");
        DeviceTimeDelayValueEntity endOnly = timer(null, "000000Z");
        List<DeviceTimeDelayValueEntity> timers = new ArrayList<>(List.of(evening, lateEnd, afterMidnight, earlyEnd));
        Collections.sort(timers);
        assertEquals(List.of(afterMidnight, earlyEnd, lateEnd, evening), timers);
        // A timer with no start but with an end compares before a timed one.
        assertTrue(endOnly.compareTo(evening) < 0);
        // the start decides before the end: 01:00 starts before 02:00 although its end is later
        assertTrue(timer("010000Z", "100000Z").compareTo(timer("020000Z", null)) < 0);
        // A timer with neither start nor end compares greater than one that has only an end.
        assertTrue(timer(null, null).compareTo(endOnly) > 0);
    }

    @Test
    public void timerReadsItsCloudFieldsAndCompareInvalidTimeFirst() {
        DeviceTimeDelayValueEntity parsed = JSON.parseObject(
            "{\"id\":3,\"enable\":1,\"week\":127,\"start\":\"080000Z\",\"sid\":\"timer\",\"paraValue\":5}",
            DeviceTimeDelayValueEntity.class);
        // The week value binds as an Integer, and paraValue binds as a primitive int.
        assertEquals(Integer.valueOf(127), parsed.getWeek());
        assertEquals(5, parsed.getParaValue());
        // An unparsable start compares before a valid one.
        assertTrue(timer("bad", null).compareTo(timer("000000Z", null)) < 0);
    }
}
