// Stand-in for logback-android's LogcatAppender (served only as an AAR): only what this app calls.
package ch.qos.logback.classic.android;

import android.util.Log;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.UnsynchronizedAppenderBase;

/**
 * Writes each event to logcat: the tag from the tag encoder (the logger name without one), the
 * message from the encoder, at the priority of the event's level.
 */
public class LogcatAppender extends UnsynchronizedAppenderBase<ILoggingEvent> {
    private PatternLayoutEncoder encoder;

    private PatternLayoutEncoder tagEncoder;

    public void setEncoder(PatternLayoutEncoder encoder) {
        this.encoder = encoder;
    }

    public void setTagEncoder(PatternLayoutEncoder tagEncoder) {
        this.tagEncoder = tagEncoder;
    }

    @Override
    public void start() {
        if (encoder == null || encoder.getLayout() == null) {
            addError("No layout set for the appender named [" + name + "].");
            return;
        }
        super.start();
    }

    @Override
    protected void append(ILoggingEvent event) {
        if (!isStarted()) {
            return;
        }
        String tag = tagEncoder != null && tagEncoder.getLayout() != null
            ? tagEncoder.getLayout().doLayout(event) : event.getLoggerName();
        Log.println(priorityOf(event.getLevel()), tag, encoder.getLayout().doLayout(event));
    }

    private static int priorityOf(Level level) {
        switch (level.toInt()) {
            case Level.ERROR_INT:
                return Log.ERROR;
            case Level.WARN_INT:
                return Log.WARN;
            case Level.INFO_INT:
                return Log.INFO;
            case Level.DEBUG_INT:
                return Log.DEBUG;
            default:
                return Log.VERBOSE;
        }
    }
}
