/*
 * Parses a survey search answer and checks that the "id" key fills the survey id. It then checks a
 * first-query time from the last days of a year field by field, and writes the bean back out to
 * make sure the time keeps its original text.
 */
package com.huawei.smarthome.homeservice.nps.beans;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

import java.util.Calendar;

public class SearchRepBeanTest {
    @Test
    public void theSurveyAnswerKeepsTheCalendarDateOfItsFirstTimeAroundNewYear() {
        SearchRepBean answer = JSON.parseObject(
            "{\"id\":\"s1\",\"firstTime\":\"2024-12-30 10:00:00\",\"queryTimes\":2,\"responseCode\":0}",
            SearchRepBean.class);

        // The JSON key "id" is read by getSurveyId().
        assertEquals("s1", answer.getSurveyId());
        assertEquals(2, answer.getQueryTimes());
        // The parsed time is read back through a Calendar in the default time zone, so the year,
        // month, day and hour are checked against local time.
        Calendar firstTime = Calendar.getInstance();
        firstTime.setTime(answer.getFirstTime());
        assertEquals(2024, firstTime.get(Calendar.YEAR));
        assertEquals(Calendar.DECEMBER, firstTime.get(Calendar.MONTH));
        assertEquals(30, firstTime.get(Calendar.DAY_OF_MONTH));
        assertEquals(10, firstTime.get(Calendar.HOUR_OF_DAY));
        // Serialising again must give the same text as the input, so the written format has to
        // match the parsed one in year, day and time.
        assertEquals("2024-12-30 10:00:00", JSON.parseObject(JSON.toJSONString(answer)).getString("firstTime"));
    }
}
