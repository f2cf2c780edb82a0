/*
 * Sends ScLogger calls into an in-memory logback ListAppender and checks the level and text of
 * each event. The logger's level and additivity are changed before each test and restored after
 * it, so other tests keep their logging setup.
 */
package com.huawei.hiscenario.log;

import static org.junit.Assert.assertEquals;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ScLoggerTest {
    /**
     * The cast only works while ScLogger.LOG is backed by logback classic, which is what allows
     * its level and appenders to be changed here.
     */
    private final ch.qos.logback.classic.Logger logger = (ch.qos.logback.classic.Logger) ScLogger.LOG;
    private final ListAppender<ILoggingEvent> appender = new ListAppender<>();
    private Level oldLevel;

    @Before
    public void attach() {
        oldLevel = logger.getLevel();
        // Level ALL keeps debug and verbose calls from being filtered out before they reach the
        // appender.
        logger.setLevel(Level.ALL);
        // With additivity off, events stay out of the root logger's appenders, so the list is the
        // only place they land.
        logger.setAdditive(false);
        // A logback appender that has not been started ignores events, so start must come before
        // any logging.
        appender.start();
        logger.addAppender(appender);
    }

    @After
    public void detach() {
        logger.detachAppender(appender);
        logger.setLevel(oldLevel);
        logger.setAdditive(true);
    }

    @Test
    public void eachCallLogsTagAndMessageAtItsLevel() {
        ScLogger.e("Scene", "failed");
        ScLogger.w("Scene", "slow");
        ScLogger.i("Scene", "started");
        ScLogger.d("Scene", "step");
        ScLogger.v("Scene", "detail");
        // Five calls give five expected levels; v and d both map to DEBUG, so the last two entries
        // are the same.
        Level[] levels = {Level.ERROR, Level.WARN, Level.INFO, Level.DEBUG, Level.DEBUG};
        String[] texts = {"failed", "slow", "started", "step", "detail"};
        assertEquals(levels.length, appender.list.size());
        for (int i = 0; i < levels.length; i++) {
            assertEquals(levels[i], appender.list.get(i).getLevel());
            // Each event's text is the tag, a colon and a space, then the message, e.g. "Scene:
            // failed".
            assertEquals("Scene: " + texts[i], appender.list.get(i).getFormattedMessage());
        }
    }

    @Test
    public void errorAndWarnFillPlaceholdersOfTheMessageFromArgs() {
        // The placeholders are filled in order: "s1" goes into the first {} and 42 into the
        // second.
        ScLogger.e("Exec", "scene {} failed with {}", "s1", 42);
        ScLogger.w("Exec", "retry {}", 3);
        assertEquals("Exec: scene s1 failed with 42", appender.list.get(0).getFormattedMessage());
        assertEquals("Exec: retry 3", appender.list.get(1).getFormattedMessage());
    }
}
