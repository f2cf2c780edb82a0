/*
 * Formats log messages, passes them through printLogToConsole in pieces of at most 4000
 * characters, and, when asked, buffers them in memory for a background thread to append to a
 * rotating file. error, info and warn build a line with buildMessage; saveLogToFile adds the level
 * and tag and hands the line to putLogFileBuffer. putLogFileBuffer appends to the static
 * StringBuffer under LOCK and schedules a flush message on a LogFileHandler running on its own
 * HandlerThread. The handler flushes after 6 seconds, or at once when 128K characters are
 * buffered, and quits its thread after five idle minutes. getInstance must set the directory
 * first; flushing appends to security.log there, renaming it to a timestamped name once it passes
 * 2 MiB and deleting the oldest rotated file when ten files exist.
 */
package com.huawei.iotplatform.security.common.impl;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;


import com.huawei.iotplatform.security.common.openapi.InterfaceLog;
import com.huawei.iotplatform.security.common.util.CompatUtil;
import com.huawei.iotplatform.security.common.util.FuzzyUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import cafebabe.StringUtils2;

/**
 *  the class of the log
 */
public class LogImpl implements InterfaceLog {
    /**
     * Substrings whose presence makes getMessage tag a string and pass it through
     * FuzzyUtil.fuzzyData, whatever its length.
     */
    public static final List<String> FUZZY_TAG_LIST = Arrays.asList("https://", "http://");

    /**
     * Guards sLogFileBuffer and sLogFileHandler; putLogFileBuffer, flushLogFileBufferLocked and
     * the handler all take it, so buffering, scheduling and thread exit cannot interleave.
     */
    public static final Object LOCK = new Object();
    /**
     * Guards rotation in getLogFile, so the size check, deletion of the oldest file and the rename
     * run as one step.
     */
    public static final Object LOG_FILE_LOCK = new Object();
    public static final String UNDERLINE = "_";

    /**
     * Pattern for rotated file names; every field has a fixed width, so plain string sorting in
     * deleteEarlyFile puts the oldest name first.
     */
    public static final String AUDIT_LOG_FORMAT = "yyyyMMddHHmmssSSS";
    public static final String BUSINESS_NAME = "Security";
    public static final String COLON = ":";
    public static final String EMPTY_VALUE = "";
    public static final String FUZZY_STRING_TAG = "FUZZYFUZZY";
    public static final String LINE = " | ";
    public static final String LOG_DEBUG = "d";
    public static final String LOG_DEBUG_PREFIX = "[DEBUG]";
    public static final String LOG_ERROR = "e";
    public static final String LOG_ERROR_PREFIX = "[ERROR]";
    public static final String LOG_FILE_THREAD = "logfile_thread";
    public static final String LOG_INFO = "i";
    public static final String LOG_INFO_PREFIX = "[INFO]";
    public static final String LOG_PREFIX_APP_VERSION = "|";
    public static final String LOG_PREFIX_SPLIT = "|";
    public static final String LOG_PREFIX_TIME_FORMAT = "yyyyMMdd-HH:mm:ss:SSS";
    public static final String LOG_UTIL = "LogImpl";
    public static final String LOG_WARN = "w";
    public static final String LOG_WARN_PREFIX = "[WARN]";
    public static final String NEXT_LINE = "\n";
    public static final String STRING_DEFAULT_LOG_NAME = "security";
    public static final String STRING_LOG_NAME = ".log";
    public static final String TAG = "LogImpl";

    /**
     * Equals MAX_TEXT_LENGTH plus the newline, the most that a single entry adds to the buffer.
     */
    public static final int BUFFER_INITIAL_CAPACITY = 3072;
    public static final int DEFAULT_INT_ZERO = 0;
    public static final int DEFAULT_LIST_SIZE = 10;
    public static final int FUZZY_STRING_LENGTH = 256;
    /**
     * Largest piece printLogToConsole hands to recordLogMessage in one call.
     */
    public static final int LOGCAT_MESSAGE_MAX_LENGTH = 4000;
    /**
     * Buffer length in characters (128K) at which putLogFileBuffer asks for an immediate flush
     * instead of waiting LOG_FILE_DELAY.
     */
    public static final int LOG_FILE_BUFFER_MAX = 131072;
    /**
     * Milliseconds from the first unflushed entry to its scheduled flush.
     */
    public static final int LOG_FILE_DELAY = 6000;
    /**
     * Milliseconds (five minutes) the file thread stays idle after a flush before it quits.
     */
    public static final int LOG_FILE_THREAD_EXIT_DELAY = 300000;
    /**
     * Size in bytes (2 MiB) above which getLogFile rotates security.log.
     */
    public static final int MAX_LOG_FILE_LENGTH = 2097152;
    public static final int MAX_LOG_FILE_LENGTH_DEBUG = 10485760;
    public static final int MAX_LOG_FILE_NUMBER = 10;
    public static final int MAX_LOG_FILE_NUMBER_DEBUG = 50;
    /**
     * Longest entry text kept in the buffer; longer text is cut to its first 3071 characters.
     */
    public static final int MAX_TEXT_LENGTH = 3071;
    public static final int MSG_LOG_FILE_THREAD_EXIT = 2;
    public static final int MSG_SAVE_LOG_FILE = 1;
    public static final int RET_STRING_LENGTH = 512;
    public static final int TAG_NO_CONTAIN = -1;

    /**
     * Created lazily by putLogFileBuffer and reset to null by quitHandler; null means no file
     * thread is running.
     */
    public static Handler sLogFileHandler;
    public static LogImpl sInstance = new LogImpl();
    /**
     * Pending file text; set back to null by each flush, so a flush with nothing buffered does
     * nothing.
     */
    public static StringBuffer sLogFileBuffer;
    /**
     * Directory ending in a separator, set by getInstance; while it is null, getLogFile returns
     * null.
     */
    public static String sLogFilePath = null;

    /**
     * Clear expired log files. Once the log files reach the maximum number, delete the first one generated
     *
     * @param path               log file path
     * @param maxExistLogFileNum The maximum number of log files allowed to exist
     * @return Returns whether the file was successfully deleted
     */
    public static boolean deleteEarlyFile(File path, int maxExistLogFileNum) {
        // Counts every regular file in the directory but lists only base names other than
        // security, so the count includes the live file while the list holds only rotated ones.
        int count = 0;
        File file;
        List<String> logNameList = new ArrayList<String>(10);
        File[] files = path.listFiles();
        if (files == null || files.length == 0) {
            return true;
        }
        for (File file2 : files) {
            if (file2.isFile()) {
                count++;
                String name = file2.getName();
                String logName = name.substring(0, name.lastIndexOf("."));
                if (!STRING_DEFAULT_LOG_NAME.equals(logName)) {
                    logNameList.add(logName);
                }
            }
        }
        // With a limit of ten, deletion happens once the live file and nine rotated ones exist,
        // leaving room for the rename that follows.
        if (count >= maxExistLogFileNum) {
            // Rotated names are fixed-width digits, so the first after sorting is the oldest; for
            // example a name stamped at 09:59:59.999 sorts before one stamped at 10:00:00.000 on
            // the same day, because '0' precedes '1' at the first hour digit.
            Collections.sort(logNameList);
            // Rebuilt from sLogFilePath rather than from the path argument, so callers must pass
            // that same directory.
            file = new File(new StringBuilder().append(sLogFilePath)
                    .append(logNameList.get(0))
                    .append(STRING_LOG_NAME)
                    .toString());
            // A file that is already gone counts as success, so rotation can continue.
            if (!file.exists()) {
                return true;
            } else if (!file.delete()) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * To compile error Logs
     *
     * @param isSaveLogFile Save all error logs to the log file
     * @param tag           Application Code
     * @param message       log message
     */
    public static void error(boolean isSaveLogFile, String tag, @NonNull String message) {
        // The console copy gets a bare | as its prefix, while the file copy, if requested, is
        // rebuilt by saveLogToFile with level and tag, so buildMessage and its timestamp run
        // twice.
        printLogToConsole(LOG_ERROR, tag, buildMessage(message, LOG_PREFIX_SPLIT));
        if (isSaveLogFile) {
            saveLogToFile(tag, LOG_ERROR_PREFIX, message);
        }
    }

    /**
     * flush log file
     */
    public static void flushLogFileBufferLocked() {
        String bufferedData;
        // The buffer is swapped out under LOCK and written after this block, so new entries start
        // a fresh buffer; if getLogFile returns null, the taken text is dropped.
        synchronized (LOCK) {
            if (sLogFileBuffer == null) {
                return;
            }
            bufferedData = sLogFileBuffer.toString();
            sLogFileBuffer = null;
        }
        File logFile = getLogFile();
        if (logFile != null) {
            writeFile(logFile, bufferedData, true);
        }
    }

    /**
     * Get caller information
     *
     * @return Return Information about the throwing method
     */
    public static String getCallerInfo() {
        StackTraceElement caller;
        StackTraceElement self;
        // Walks adjacent frame pairs and returns the first frame that follows a frame whose file
        // name contains LogImpl, as file name, colon and line, e.g. Foo.java:42; any frame without
        // a file name ends the search with an empty string.
        StackTraceElement[] stes = new Exception().getStackTrace();
        int length = stes.length;
        for (int i = 1; i < length; i++) {
            caller = stes[i - 1];
            self = stes[i];
            String classNameCaller = caller.getFileName();
            if (classNameCaller == null) {
                return "";
            }
            String classNameSelf = self.getFileName();
            if (classNameSelf == null) {
                return "";
            }
            if (classNameCaller.contains(LOG_UTIL) && !classNameSelf.contains(LOG_UTIL)) {
                return new StringBuilder().append(classNameSelf)
                        .append(COLON)
                        .append(self.getLineNumber())
                        .toString();
            }
        }
        return "";
    }

    /**
     * get file path
     *
     * @return Return file object
     */
    public static File getLogFile() {
        File logFile;
        synchronized (LOG_FILE_LOCK) {
            // Returns null when getInstance has not set a path or the directory cannot be created.
            if (sLogFilePath == null) {
                return null;
            }
            File logsDirectory = new File(sLogFilePath);
            if (!logsDirectory.exists() && !logsDirectory.mkdirs()) {
                return null;
            }
            logFile = new File(sLogFilePath + STRING_DEFAULT_LOG_NAME + STRING_LOG_NAME);
            // Length is in bytes; once it passes 2097152, the returned File still names
            // security.log, which the append stream in writeFile creates again after the rename.
            if (logFile.exists() && logFile.length() > MAX_LOG_FILE_LENGTH) {
                // If either step fails, null is returned, so the caller skips the write instead of
                // appending to the oversized file.
                if (!deleteEarlyFile(logsDirectory, MAX_LOG_FILE_NUMBER) || !renameToHistoryFile()) {
                    return null;
                }
            }
            return logFile;
        }
    }

    /**
     * Get audit log message
     *
     * @param message message
     * @return Return log information
     */
    public static String getLogMsg(String message) {
        // Null or empty input yields an empty string.
        StringBuilder stringBuilder = new StringBuilder(512);
        if (!TextUtils.isEmpty(message)) {
            stringBuilder.append(message);
        }
        return stringBuilder.toString();
    }

    /**
     * processing a given string
     *
     * @param input Input character
     * @return the input, or a tagged form with its length when it is long or contains a URL (fuzzed if it contains a URL)
     */
    public static String getMessage(String input) {
        // Null or empty input gives an empty string.
        if (TextUtils.isEmpty(input)) {
            return EMPTY_VALUE;
        }
        boolean isContainFuzzyTag = false;
        List<String> data = new ArrayList<String>(10);
        for (String tag : FUZZY_TAG_LIST) {
            if (input.indexOf(tag) != TAG_NO_CONTAIN) {
                isContainFuzzyTag = true;
                break;
            }
        }
        // Strings under 256 characters that contain no URL scheme come back unchanged.
        if (input.length() < FUZZY_STRING_LENGTH && !isContainFuzzyTag) {
            return input;
        }
        // For example, a 300-character text without a URL yields the parts FUZZYFUZZY, _, 300, _
        // and the text itself; with a URL, the last part is the result of FuzzyUtil.fuzzyData
        // instead.
        data.add(FUZZY_STRING_TAG);
        data.add(UNDERLINE);
        data.add(input.length() + EMPTY_VALUE);
        data.add(UNDERLINE);

        if (!isContainFuzzyTag) {
            data.add(input);
        } else {
            data.add(FuzzyUtil.fuzzyData(input));
        }
        return CompatUtil.join(data);
    }

    /**
     * get the time prefix of a log line
     *
     * @return Return format time
     */
    public static String getTimePrefix() {
        // A new SimpleDateFormat is made per call because that class is not thread-safe and log
        // calls may come from any thread.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(LOG_PREFIX_TIME_FORMAT, Locale.ROOT);
        return StringUtils2.formatTime(simpleDateFormat);
    }

    /**
     * General information Log
     *
     * @param isSaveLogFile Save all error logs to the log file
     * @param tag           Application Code
     * @param message       log message
     */
    public static void info(boolean isSaveLogFile, String tag, @NonNull String message) {
        printLogToConsole(LOG_INFO, tag, buildMessage(message, LOG_PREFIX_SPLIT));
        if (isSaveLogFile) {
            saveLogToFile(tag, LOG_INFO_PREFIX, message);
        }
    }

    /**
     * Print log
     *
     * @param priority Corresponding log priority, "d"、"i"、"w"、"e"
     * @param tag      log Tag
     * @param msg      Log information (to be printed in its entirety, if greater than 4000, it will be cut before printing)
     */
    public static void printLogToConsole(String priority, String tag, String msg) {
        // A null message produces no pieces.
        if (msg == null) {
            return;
        }
        if (msg.length() <= LOGCAT_MESSAGE_MAX_LENGTH) {
            recordLogMessage(priority, tag, msg);
        } else {
            String logContent = msg;
            // Cuts off 4000-character pieces until the rest fits; for example, 9000 characters
            // give 4000, 4000 and 1000, while exactly 8000 gives two pieces and no empty third
            // call.
            while (true) {
                recordLogMessage(priority, tag, logContent.substring(0, LOGCAT_MESSAGE_MAX_LENGTH));
                logContent = logContent.substring(LOGCAT_MESSAGE_MAX_LENGTH);
                int count = logContent.length();
                if (count <= LOGCAT_MESSAGE_MAX_LENGTH) {
                    if (count > 0) {
                        recordLogMessage(priority, tag, logContent);
                        return;
                    }
                    return;
                }
            }
        }
    }

    /**
     * Put string information into the memory cache of the log to facilitate subsequent file drop operations.
     * To ensure the timely storage of log information, the buffer is written to the file when:
     * 1. 6 seconds have passed since the information was buffered
     * 2. The content in memory reaches 128K
     *
     * @param logContent log contact information
     */
    public static void putLogFileBuffer(String logContent) {
        // All buffer and handler changes happen under LOCK, pairing with flushLogFileBufferLocked
        // and quitHandler.
        synchronized (LOCK) {
            if (sLogFileBuffer == null) {
                sLogFileBuffer = new StringBuffer(BUFFER_INITIAL_CAPACITY);
            }
            int size = logContent.length();
            // Each entry is cut to 3071 characters and ends in a newline, so one call adds at most
            // 3072.
            if (size <= MAX_TEXT_LENGTH) {
                sLogFileBuffer.append(logContent);
            } else {
                sLogFileBuffer.append(logContent.substring(0, MAX_TEXT_LENGTH));
            }
            sLogFileBuffer.append(NEXT_LINE);

            // Checked after appending, so the entry that crosses 131072 characters triggers the
            // immediate flush.
            boolean isForceFlush = sLogFileBuffer.length() >= LOG_FILE_BUFFER_MAX;
            if (sLogFileHandler == null) {
                // This is the first entry ever, or the first since the thread quit: start a new
                // HandlerThread and schedule the first flush (message 1 is MSG_SAVE_LOG_FILE).
                HandlerThread handlerThread = new HandlerThread(LOG_FILE_THREAD);
                handlerThread.start();
                Looper looper = handlerThread.getLooper();
                // getLooper returns null only if the thread is not alive; the handler then stays
                // null and the next call tries again, keeping the buffered text.
                if (looper == null) {
                    return;
                }
                sLogFileHandler = new LogFileHandler(looper);
                sLogFileHandler.sendEmptyMessageDelayed(1, isForceFlush ? DEFAULT_INT_ZERO : LOG_FILE_DELAY);
                return;
            }
            // New text cancels a pending thread exit (message 2 is MSG_LOG_FILE_THREAD_EXIT).
            sLogFileHandler.removeMessages(2);
            // A full buffer replaces any delayed flush with an immediate one; otherwise an
            // existing pending flush is kept, so the 6-second delay counts from the first
            // unflushed entry, not the latest.
            if (isForceFlush) {
                sLogFileHandler.removeMessages(1);
                sLogFileHandler.sendEmptyMessage(1);
            } else if (!sLogFileHandler.hasMessages(1)) {
                sLogFileHandler.sendEmptyMessageDelayed(1, LOG_FILE_DELAY);
            }
        }
    }

    /**
     * Record log to console
     *
     * @param level log level
     * @param tag   Tag containing log
     * @param log   log information
     */
    public static void recordLogMessage(String level, String tag, String log) {
        // A null tag or level, or empty text, returns at once.
        if (tag == null || level == null || TextUtils.isEmpty(log)) {
            return;
        }
        if (LOG_DEBUG.equalsIgnoreCase(log)) {
            getLogMsg(log);
        } else if (LOG_ERROR.equalsIgnoreCase(log)) {
            getLogMsg(log);
        } else if (LOG_INFO.equalsIgnoreCase(log)) {
            getLogMsg(log);
        } else {
            getLogMsg(log);
        }
    }

    /**
     * Rename log file to Year Month Day Hour Minute Second Millisecond. log
     *
     * @return Whether the rename was successful
     */
    public static boolean renameToHistoryFile() {
        // The new name is the current time in yyyyMMddHHmmssSSS plus .log, in the same directory,
        // which is the form deleteEarlyFile sorts.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(AUDIT_LOG_FORMAT, Locale.ROOT);
        String newFormat = new StringBuilder().append(simpleDateFormat.format(System.currentTimeMillis()))
                .append(STRING_LOG_NAME)
                .toString();

        File logFileOrigin = new File(sLogFilePath + STRING_DEFAULT_LOG_NAME + STRING_LOG_NAME);
        File logFileNew = new File(new StringBuilder().append(sLogFilePath).append(newFormat).toString());

        // With no live file there is nothing to rotate, which counts as success.
        if (!logFileOrigin.exists()) {
            return true;
        }
        return logFileOrigin.renameTo(logFileNew);
    }

    /**
     * 保存日志到文件
     *
     * @param tag       标识
     * @param logLevel  日志级别
     * @param logString 日志内容
     */
    public static void saveLogToFile(String tag, String logLevel, String logString) {
        // The prefix is the level, the tag and two | characters, e.g. [ERROR]Crypto|| for the tag
        // Crypto, passed to buildMessage as its tag prefix.
        String log = buildMessage(logString, new StringBuilder().append(logLevel)
                .append(tag)
                .append(LOG_PREFIX_SPLIT)
                .append(LOG_PREFIX_SPLIT)
                .toString());
        if (log == null) {
            return;
        }
        putLogFileBuffer(log);
    }

    /**
     * 警告Log
     *
     * @param isSaveLogFile 存放所有的错误的Log到日志文件中
     * @param tag           应用模块编码
     * @param message       信息
     */
    public static void warn(boolean isSaveLogFile, String tag, @NonNull String message) {
        printLogToConsole(LOG_WARN, tag, buildMessage(message, LOG_PREFIX_SPLIT));
        if (isSaveLogFile) {
            saveLogToFile(tag, LOG_WARN_PREFIX, message);
        }
    }

    /**
     * 写文件操作
     *
     * @param file    文件对象
     * @param content 写入内容
     * @param append  是否追加
     */
    public static void writeFile(File file, String content, boolean append) {
        // A null file or null content writes nothing.
        FileOutputStream fos = null;
        OutputStreamWriter osw = null;
        if (!(file == null || content == null)) {
            try {
                fos = new FileOutputStream(file, append);
                // Text is encoded as UTF-8; append mode keeps the text of earlier flushes in the
                // file.
                osw = new OutputStreamWriter(fos, "UTF-8");
                osw.write(content);
                osw.flush();

                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                    }
                }

                if (osw != null) {
                    try {
                        osw.close();
                    } catch (IOException e) {
                    }
                }
            } catch (IOException e) {
                // An IOException from opening or writing closes whatever was opened and is then
                // dropped, so flushLogFileBufferLocked gets no sign that the text was not written.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e1) {
                    }
                }

                if (osw != null) {
                    try {
                        osw.close();
                    } catch (IOException e1) {
                    }
                }
            } catch (Throwable throwable) {
                // Any other throwable closes the streams and is rethrown to the caller.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                    }
                }

                if (osw != null) {
                    try {
                        osw.close();
                    } catch (IOException e) {
                    }
                }
                throw throwable;
            }
        }
    }

    /**
     * 调试Log，不做任何输出
     *
     * @param isSaveLogFile 是否存放到日志文件中（未使用）
     * @param tag           应用模块编码
     * @param message       信息
     */
    public static void debug(boolean isSaveLogFile, String tag, @NonNull String message) {
    }

    /**
     * 构建日志消息
     *
     * @param data         具体的日志消息
     * @param extTagPrefix 日志Tag
     * @return 日志消息
     */
    public static String buildMessage(String data, String extTagPrefix) {
        List<String> data2 = new ArrayList<String>(10);
        // The header is the time prefix, a separator and FuzzyUtil.getPidAndTid(); null data
        // returns this header alone, without the separator or tag prefix.
        String message = new StringBuilder().append(getTimePrefix())
                .append(LINE)
                .append(FuzzyUtil.getPidAndTid())
                .toString();
        if (data == null) {
            return message;
        }
        // Parts go to CompatUtil.join in this order: separator, header, tag prefix, then the text
        // from getFuzzyMessage.
        data2.add(LINE);
        data2.add(message);
        data2.add(extTagPrefix);
        data2.add(getFuzzyMessage(data));
        return CompatUtil.join(data2);
    }

    /**
     * 获取日志信息
     *
     * @param str 原信息
     * @return 原信息，不做脱敏
     */
    public static String getFuzzyMessage(String str) {
        return str;
    }

    /**
     * 获取日志实例
     *
     * @param path 日志路径
     * @return 日志实例
     */
    public static LogImpl getInstance(@NonNull String path) {
        // Every call overwrites the shared path with path/Security/ and returns the one shared
        // instance; the trailing separator is needed because file names are appended to it
        // directly.
        sLogFilePath = StringUtils2.newBuilder(path)
                .append(File.separator)
                .append(BUSINESS_NAME)
                .append(File.separator)
                .toString();
        return sInstance;
    }

    @Override
    public void d(String tag, @NonNull String message) {
        debug(true, tag, message);
    }

    @Override
    public void e(String tag, @NonNull String message) {
        // The instance methods pass true, so each e, i and w call also goes to the file buffer.
        error(true, tag, message);
    }

    @Override
    public void i(String tag, @NonNull String message) {
        info(true, tag, message);
    }

    @Override
    public void w(String tag, @NonNull String message) {
        warn(true, tag, message);
    }

    /**
     * 将日志缓存写入文件的Handler
     */
    public static class LogFileHandler extends Handler {

        /**
         * quit handlerThread
         */
        private void quitHandler() {
            // Quits only when no flush is pending; clearing sLogFileHandler under LOCK makes the
            // next putLogFileBuffer start a new thread.
            synchronized (LOCK) {
                if (!sLogFileHandler.hasMessages(MSG_SAVE_LOG_FILE)) {
                    sLogFileHandler.getLooper()
                            .quit();
                    sLogFileHandler = null;
                }
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg == null) {
                return;
            }
            switch (msg.what) {
                case MSG_SAVE_LOG_FILE:
                    // LOCK is already held here, so the synchronized block in
                    // flushLogFileBufferLocked re-enters it and the file write runs with LOCK
                    // held; putLogFileBuffer callers wait until it ends.
                    synchronized (LOCK) {
                        sLogFileHandler.removeMessages(MSG_SAVE_LOG_FILE);
                        flushLogFileBufferLocked();
                        // Each flush schedules a thread exit five minutes later, which
                        // putLogFileBuffer cancels when more text arrives.
                        sLogFileHandler.sendEmptyMessageDelayed(2, LOG_FILE_THREAD_EXIT_DELAY);
                    }
                    return;
                case 2:
                    quitHandler();
                    return;
                default:
                    return;
            }
        }

        private LogFileHandler(Looper looper) {
            super(looper);
        }
    }
}
