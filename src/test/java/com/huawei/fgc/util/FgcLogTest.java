/*
 * Captures what FgcLog writes by attaching a logback ListAppender to the logger behind
 * ScLogger.LOG, in a plain JUnit test without the Android runner. setUp opens the logger to every
 * level and records the previous level and default locale. tearDown detaches the appender and
 * restores both, since logger and locale are process-wide and would otherwise affect other tests.
 * The tests check that each FgcLog method lands at the expected logback level, with tag and
 * message joined as tag, colon, message.
 */
package com.huawei.fgc.util;

import static org.junit.Assert.assertEquals;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;
import com.huawei.hiscenario.log.ScLogger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Locale;

public class FgcLogTest {
    private final Logger logger = (Logger) ScLogger.LOG;
    /**
     * Keeps every event in its in-memory list, but it records nothing until it is started.
     */
    private final ListAppender<ILoggingEvent> appender = new ListAppender<>();
    private Level oldLevel;
    private Locale oldLocale;

    @Before
    public void setUp() {
        oldLevel = logger.getLevel();
        oldLocale = Locale.getDefault();
        logger.setLevel(Level.ALL);
        appender.start();
        logger.addAppender(appender);
    }

    @After
    public void tearDown() {
        logger.detachAppender(appender);
        logger.setLevel(oldLevel);
        Locale.setDefault(oldLocale);
    }

    @Test
    public void formatVariantsFormatWithRootLocaleAndReachLoggerAtTheirLevel() {
        // Under a German default locale, %.1f would print 1234,5 with a decimal comma; expecting
        // 1234.5 shows the format does not follow the default locale.
        Locale.setDefault(Locale.GERMANY);
        FgcLog.infoFormat("FGC", "v=%.1f n=%d", 1234.5, 7);
        FgcLog.errorFormat("FGC", "code %s", "E1");
        // A null format is expected to log the text null instead of throwing.
        FgcLog.debugFormat("FGC", null);

        assertEquals(3, appender.list.size());
        assertEquals(Level.INFO, appender.list.get(0).getLevel());
        assertEquals("FGC: v=1234.5 n=7", appender.list.get(0).getFormattedMessage());
        assertEquals(Level.ERROR, appender.list.get(1).getLevel());
        assertEquals("FGC: code E1", appender.list.get(1).getFormattedMessage());
        assertEquals(Level.DEBUG, appender.list.get(2).getLevel());
        assertEquals("FGC: null", appender.list.get(2).getFormattedMessage());
    }

    @Test
    public void plainVariantsPassMessageToMatchingLevelAndWarnReplacesNull() {
        FgcLog.warn("FGC", null);
        FgcLog.verbose("FGC", "trace");
        FgcLog.error("FGC", "boom");

        assertEquals(3, appender.list.size());
        assertEquals(Level.WARN, appender.list.get(0).getLevel());
        assertEquals("FGC: null", appender.list.get(0).getFormattedMessage());
        // verbose has no logback level of its own and is expected to arrive at DEBUG.
        assertEquals(Level.DEBUG, appender.list.get(1).getLevel());
        assertEquals("FGC: trace", appender.list.get(1).getFormattedMessage());
        assertEquals(Level.ERROR, appender.list.get(2).getLevel());
        assertEquals("FGC: boom", appender.list.get(2).getFormattedMessage());
    }
}
