/*
 * Sends tagged messages to logcat and, when asked, buffers them for log files that a background
 * handler thread writes. Each level method first prints to logcat in 4000-character pieces. With
 * toFile set, formatLogEntry adds a timestamp, the process and thread ids and the tag, and
 * appendToBuffer queues the text under LOCK. The buffer is flushed 6 seconds after the first
 * pending entry, or at once when it reaches 131072 characters; the handler drains it, rotates the
 * files by size and appends the text. Helpers that mask strings for logs are also here.
 */
package com.huawei.iotplatform.appcommon.base.openapi.log;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cafebabe.AppContext2;
import cafebabe.SharedHelpers;

import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.PackageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Log {
    /**
     * Guards every read and replacement of buffer, which both calling threads and the file thread
     * touch.
     */
    public static final Object LOCK = new Object();
    /**
     * Text waiting for the file; it is null after each drain and is recreated by the next append.
     */
    public static volatile StringBuilder buffer;
    /**
     * Byte limit for 0.log, checked before each write, so the file can go over it by one flushed
     * batch.
     */
    public static int maxFileSize;
    /**
     * Number of files kept, named 0.log up to (maxFileCount - 1).log.
     */
    public static int maxFileCount;
    /**
     * Runs on its own looper thread, so file writes happen one at a time, in order, and off the
     * caller's thread.
     */
    public static volatile Handler fileHandler;

    /**
     * Acts only on message 1, which means flush the buffer to disk.
     */
    public static class LogFileHandler extends Handler {
        /**
         * Directory ending in a separator, resolved on the first flush and then cached; while it
         * stays empty it is resolved again on each flush.
         */
        public static volatile String logDir;

        public LogFileHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            if (message != null && message.what == 1) {
                // Drops other queued flushes, since this one takes all the buffered text.
                Log.fileHandler.removeMessages(1);
                String text = Log.drainBuffer();
                if (TextUtils.isEmpty(text)) {
                    // Uses the variant without toFile so that reporting from the flush thread
                    // queues no further file output.
                    Log.warn("Log", "flushLogFileBufferLocked, text is empty");
                    return;
                }
                File file = null;
                boolean hasDir = true;
                if (TextUtils.isEmpty(logDir)) {
                    logDir = Log.getLogFilePath();
                    Log.printByLevel("debug", "Log", SharedHelpers.newBuilderFrom("file path:").append(logDir).toString());
                    // When no directory can be found, the text already drained is discarded.
                    if (TextUtils.isEmpty(logDir)) {
                        hasDir = false;
                    }
                }
                if (hasDir) {
                    File dir = new File(logDir);
                    if (dir.exists() || dir.mkdirs()) {
                        file = new File(SharedHelpers.appendTwoStrings(new StringBuilder(), logDir, "0.log"));
                        // Rotate: drop the oldest file and shift each N.log to (N+1).log
                        if (file.exists() && file.length() > ((long) Log.maxFileSize)) {
                            // Example with maxFileCount 10: 9.log is deleted, then 8.log becomes
                            // 9.log and so on down to 0.log becoming 1.log; going from the highest
                            // index down means no rename lands on an existing file.
                            File lastFile = new File(logDir + (Log.maxFileCount - 1) + ".log");
                            // If the oldest file exists and cannot be deleted, no shifting happens
                            // and the text is appended to the oversized 0.log.
                            if (!(lastFile.exists() && !lastFile.delete())) {
                                for (int i = Log.maxFileCount - 2; i >= 0; i--) {
                                    File oldFile = new File(logDir + i + ".log");
                                    if (oldFile.exists()) {
                                        if (!oldFile.renameTo(new File(logDir + (i + 1) + ".log"))) {
                                            Log.printByLevel("error", "Log", "rename log file failed");
                                            // Stopping at the first failure leaves the lower files
                                            // in place, so 0.log may still be appended to.
                                            break;
                                        }
                                    }
                                }
                            } else {
                                Log.printByLevel("error", "Log", "delete last log file failed");
                            }
                        }
                    } else {
                        Log.printByLevel("error", "Log", "create log directory failed!");
                        file = null;
                    }
                }
                if (file == null) {
                    Log.warn("Log", "flushLogFileBufferLocked, file is null");
                } else if (!TextUtils.isEmpty(text)) {
                    byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
                    FileOutputStream stream = null;
                    try {
                        // Append mode; after a rotation 0.log no longer exists and is created
                        // fresh here.
                        stream = new FileOutputStream(file, true);
                        stream.write(bytes);
                        stream.flush();
                    } catch (IOException e) {
                        Log.error("Log", "writeFile write exception");
                    } finally {
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (IOException e) {
                                Log.error("Log", "writeFile close failed");
                            }
                        }
                    }
                }
            }
        }
    }

    static {
        // Debug builds keep 50 files of 10 MiB each, release builds 10 files of 2 MiB each.
        if (PackageUtil.isDebug()) {
            maxFileSize = 10485760;
            maxFileCount = 50;
        } else {
            maxFileSize = 2097152;
            maxFileCount = 10;
        }
        fileHandler = new LogFileHandler(SharedHelpers.startHandlerThread("logfile_thread").getLooper());
    }

    public static void debug(String tag, Object... msgs) {
        debug(false, tag, msgs);
    }

    /**
     * Does nothing in release builds; file entries written from here are marked [DEBUG].
     */
    public static void debug(boolean toFile, String tag, Object... msgs) {
        if (PackageUtil.isDebug()) {
            logChunked("debug", tag, msgs);
            if (toFile) {
                formatLogEntry(tag, true, msgs);
            }
        }
    }

    public static void info(String tag, Object... msgs) {
        info(false, tag, msgs);
    }

    public static void info(boolean toFile, String tag, Object... msgs) {
        logChunked("info", tag, msgs);
        if (toFile) {
            formatLogEntry(tag, false, msgs);
        }
    }

    public static void warn(String tag, Object... msgs) {
        warn(false, tag, msgs);
    }

    public static void warn(boolean toFile, String tag, Object... msgs) {
        logChunked("warn", tag, msgs);
        if (toFile) {
            formatLogEntry(tag, false, msgs);
        }
    }

    public static void error(String tag, Object... msgs) {
        error(false, tag, msgs);
    }

    public static void error(boolean toFile, String tag, Object... msgs) {
        logChunked("error", tag, msgs);
        if (toFile) {
            formatLogEntry(tag, false, msgs);
        }
    }

    /**
     * Example: a 9500-character message prints as characters 0 to 4000, 4000 to 8000 and 8000 to
     * 9500. The "|" prefix makes every logcat line start with that separator, followed by the
     * version code.
     */
    public static void logChunked(String level, String tag, Object... msgs) {
        String buildLogMessage = buildLogMessage(msgs, "|");
        if (!TextUtils.isEmpty(buildLogMessage)) {
            int length = buildLogMessage.length();
            int i = 0;
            int end = 4000;
            // Print the message in pieces of 4000 characters
            while (i < length) {
                printByLevel(level, tag, end < length ? buildLogMessage.substring(i, end) : buildLogMessage.substring(i));
                i = end;
                end += 4000;
            }
        }
    }

    /**
     * Maps the level name to a logcat call. A null level, empty tag or empty message prints
     * nothing, and an unknown level name falls to the default without printing.
     */
    public static void printByLevel(String level, String tag, String msg) {
        if (level != null && !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            int i = -1;
            switch (level) {
                case "info":
                    i = 0;
                    break;
                case "warn":
                    i = 1;
                    break;
                case "debug":
                    i = 3;
                    break;
                case "error":
                    i = 2;
                    break;
                default:
                    break;
            }
            switch (i) {
                case 0:
                    android.util.Log.i(tag, msg);
                    return;
                case 1:
                    android.util.Log.w(tag, msg);
                    return;
                case 2:
                    android.util.Log.e(tag, msg);
                    return;
                case 3:
                    android.util.Log.d(tag, msg);
                    return;
                default:
                    return;
            }
        }
    }

    public static void formatLogEntry(String tag, boolean isDebug, Object... msgs) {
        // The prefix starts with the timestamp from getTimePrefix, which already ends in "|",
        // followed by the process and thread ids and the tag.
        String prefix = SharedHelpers.appendFourStrings(new StringBuilder().append(getTimePrefix()),
                SharedHelpers.concatFive(" ", android.os.Process.myPid(), ":", android.os.Process.myTid(), " "),
                tag, "|", "|");
        String buildLogMessage = buildLogMessage(msgs, isDebug ? SharedHelpers.concatPair("[DEBUG]", prefix) : prefix);
        if (!TextUtils.isEmpty(buildLogMessage)) {
            appendToBuffer(buildLogMessage);
        }
    }

    /**
     * Returns "" for null or empty msgs, so callers skip logging. After the prefix come the app
     * version code and the constant 100; null elements are skipped and the rest are joined with no
     * separator.
     */
    public static String buildLogMessage(Object[] msgs, String prefix) {
        if (msgs == null || msgs.length == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder(16);
        if (!TextUtils.isEmpty(prefix)) {
            stringBuilder.append(prefix);
        }
        stringBuilder.append(PackageUtil.getAppVersionCode(AppContext2.appContext));
        stringBuilder.append("|");
        stringBuilder.append(100);
        stringBuilder.append("|");
        for (Object obj : msgs) {
            if (obj != null) {
                stringBuilder.append(obj);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Empty text and text longer than 10485760 characters are not appended, but a flush is still
     * scheduled.
     */
    public static void appendToBuffer(String text) {
        synchronized (LOCK) {
            if (buffer == null) {
                buffer = new StringBuilder(16);
            }
            if (!(TextUtils.isEmpty(text) || text.length() > 10485760)) {
                buffer.append(text).append(System.lineSeparator());
            }
            // Flush at once when the buffer is large, otherwise schedule a delayed flush
            boolean isFull = buffer.length() >= 131072;
            if (isFull) {
                fileHandler.removeMessages(1);
                fileHandler.sendEmptyMessage(1);
                return;
            } else if (!fileHandler.hasMessages(1)) {
                fileHandler.sendEmptyMessageDelayed(1, 6000);
            }
        }
    }

    /**
     * Hands the whole buffer to the caller and sets it to null under LOCK, so text appended
     * afterwards starts a new buffer; returns "" when nothing is pending.
     */
    public static String drainBuffer() {
        String bufferedText;
        synchronized (LOCK) {
            if (buffer != null) {
                bufferedText = buffer.toString();
                buffer = null;
            } else {
                bufferedText = "";
            }
        }
        return bufferedText;
    }

    /**
     * Builds <external files path>/Log/<package>/ with a trailing separator so file names can be
     * appended directly; returns "" when there is no external path, which turns file output off.
     */
    public static String getLogFilePath() {
        String appExternalFilePath = CommonLibUtil.getAppExternalFilePath();
        if (TextUtils.isEmpty(appExternalFilePath)) {
            return "";
        }
        String packageName = PackageUtil.getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            packageName = "iotplatform";
        }
        return SharedHelpers.newBuilderFrom(appExternalFilePath).append(File.separator).append("Log").append(File.separator).append(packageName).append(File.separator).toString();
    }

    /**
     * Makes a new formatter on each call, since SimpleDateFormat is not thread-safe and this runs
     * on any caller's thread.
     */
    public static String getTimePrefix() {
        return SharedHelpers.formatNow(new SimpleDateFormat("yyyyMMdd-HH:mm:ss:SSS|", Locale.ENGLISH));
    }

    /**
     * Masks values for logs by length. Up to 2 characters become "**". From 3 to 8 it keeps the
     * first character and length/3 - 1 trailing ones, so "abcdef" gives "a****f" and "abc" gives
     * "a**". Longer values keep 3 at each end, so "abcdefghij" gives "abc****hij". Null or empty
     * input is returned unchanged.
     */
    public static String fuzzy(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        int length = str.length();
        if (length <= 2) {
            return "**";
        }
        if (length <= 8) {
            return maskString(str, 1, (length / 3) - 1);
        }
        return maskString(str, 3, 3);
    }

    /**
     * Replaces everything between the kept head and tail with one star per character; a negative
     * length, or a head plus tail not shorter than the string, gives "***".
     */
    public static String maskString(String str, int headLength, int tailLength) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        int length = str.length();
        boolean isValid = headLength >= 0 && tailLength >= 0;
        if (!isValid || length <= headLength + tailLength) {
            return "***";
        }
        StringBuilder stringBuilder = new StringBuilder(str);
        StringBuilder stars = new StringBuilder(16);
        for (int i = 0; i < length - headLength - tailLength; i++) {
            stars.append("*");
        }
        stringBuilder.replace(headLength, length - tailLength, stars.toString());
        return stringBuilder.toString();
    }

    /**
     * Forces a flush now and cancels any delayed one.
     */
    public static void putLogFileBufferNoDelay() {
        fileHandler.removeMessages(1);
        fileHandler.sendEmptyMessage(1);
    }
}
