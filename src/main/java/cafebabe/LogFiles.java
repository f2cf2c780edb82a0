/*
 * Collects formatted log lines in a shared in-memory buffer and later appends them to a per-tag
 * file in the DeviceLog directory. writeLog adds each line to logBuffer under logLock and then
 * schedules flushLog through LogDispatcher. The flush runs at once when the buffer has reached
 * 131072 characters, and otherwise after 6 seconds. flushLog swaps the buffer out and appends its
 * text to the file from getLogFile. getLogFile empties that file once it exceeds 10 MiB on Wi-Fi
 * or 2 MiB otherwise.
 */
package cafebabe;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

public class LogFiles {
    /**
     * Guards logBuffer and the size check and recreation of the log file, so hold it for any read,
     * append or swap of the buffer.
     */
    public static final Object logLock = new Object();

    /**
     * Becomes the suffix of the log file name; buildLogFilePath turns null into an empty string.
     */
    public static String logTag = "";

    /**
     * Its capacity of 131072 characters is the same figure isBufferFull uses as its threshold;
     * flushLog replaces this object on every flush.
     */
    public static StringBuffer logBuffer = new StringBuffer(2 * 64 * 1024);

    /**
     * Scans DeviceLog for the first entry whose name contains the tag and no "@". Matching "@"
     * entries met before it are deleted, but those after it stay because the loop stops at the
     * first match. Returns null for an empty tag, an unlistable directory or no match.
     */
    public static File getDeviceLogFile(String logFileTag) {
        if (TextUtils.isEmpty(logFileTag)) {
            return null;
        }
        File file = new File(AppFileUtils.getBaseDirectory() + "DeviceLog");
        File[] files = file.listFiles();
        if (files == null) {
            return null;
        }
        File destFile = null;
        for (File logFile : files) {
            if (logFile == null) {
                continue;
            }
            String fileName = logFile.getName();
            if (!TextUtils.isEmpty(fileName) && fileName.contains(logFileTag)) {
                if (!fileName.contains("@")) {
                    destFile = logFile;
                    break;
                } else {
                    // 清除带@的log日志
                    logFile.delete();
                }
            }
        }
        return destFile;
    }

    public static File getLogFile() {
        synchronized (logLock) {
            // The limit is checked only when the file is fetched, so a single flush can push the
            // file past it.
            int maxLength = NetworkUtils.isWifiConnected(AppContext2.getAppContext())
                ? 10485760 : 2097152;
            File file = new File(AppFileUtils.getBaseDirectory() + "DeviceLog");
            if (!file.exists() && !file.mkdirs()) {
                return null;
            }
            File logFile = new File(buildLogFilePath());

            // An oversized file is deleted and recreated empty, so its old contents are dropped
            // rather than rotated; if createNewFile fails, the File is still returned.
            if (logFile.exists() && logFile.length() > maxLength) {
                boolean deleteSuccess = logFile.delete();
                if (!deleteSuccess) {
                    return null;
                }
                try {
                    logFile.createNewFile();
                } catch (IOException ignored) {
                    ErrorLogUtil.error(false, "up5", new Object[] {"io fail"});
                }
            }
            return logFile;
        }
    }

    public static boolean isBufferFull() {
        synchronized (logLock) {
            if (logBuffer != null) {
                // For example, 130000 buffered characters plus a 2000-character line gives 132000,
                // which is at least 131072, so the next flush is posted at once.
                return logBuffer.length() >= 64 * 2 * 1024;
            }
            return false;
        }
    }

    public static String buildLogFilePath() {
        if (logTag == null) {
            logTag = "";
        }
        StringBuilder filePath = new StringBuilder();
        filePath.append(AppFileUtils.getBaseDirectory());
        filePath.append("DeviceLog");
        filePath.append(File.separator);
        filePath.append("smarthomeAPPdev_run_");
        filePath.append(logTag);
        return StringUtils2.concat(filePath.toString(), ".log");
    }

    /**
     * Levels 0 to 3 map to ERROR, WARN, INFO and DEBUG, and any other value maps to INFO; strLevel
     * is written into the "[line=...]" field.
     */
    public static void writeLog(String tag, String strLevel, String fileName, int level,
        Object ... logContent) {
        String strLevelInt;

        /* 判断log等级 */
        if (level == 0) {
            strLevelInt = "ERROR";
        } else if (level == 1) {
            strLevelInt = "WARN";
        } else if (level == 2) {
            strLevelInt = "INFO";
        } else if (level == 3) {
            strLevelInt = "DEBUG";
        } else {
            strLevelInt = "INFO";
        }

        if ("DEBUG".equals(strLevelInt) && !NetworkUtils.isWifiConnected(AppContext2.getAppContext())) {
            // 非wifi时不打debug日志
            if (logContent == null) {
                return;
            }
            StringBuilder contentBuilder = new StringBuilder(16);
            for (Object obj : logContent) {
                contentBuilder.append(obj);
            }
            String content = contentBuilder.toString();
            return;
        }
        StringBuilder dataBuilder = new StringBuilder(16);
        // The pattern ends in "|" and another "|" follows, giving
        // "time||tag|LEVEL[line=..][file=..]".
        dataBuilder.append(DateFormatter.formatNow("yyyyMMdd-HH:mm:ss:SSS|"));
        dataBuilder.append("|");
        dataBuilder.append(tag);
        dataBuilder.append("|");
        dataBuilder.append(strLevelInt);
        StringUtils2.appendAll(dataBuilder, "[line=", strLevel, "]", "[file=");
        dataBuilder.append(fileName).append("]");
        String logTime = dataBuilder.toString();
        String logData = AppLogger.buildLogMessage(logContent, logTime);
        // 写入缓存
        synchronized (logLock) {
            logBuffer.append(logData);
        }
        LogDispatcher dispatcher = LogDispatcher.getInstance();
        long delay;
        // isBufferFull takes logLock again on its own, so other threads may append between the
        // append above and this check.
        if (isBufferFull()) {
            delay = 0L;
        } else {
            delay = 6000L;
        }
        LogDispatcher.FlushTask flushTask = new LogDispatcher.FlushTask() {
            @Override
            public void run() {
                LogFiles.flushLog();
            }
        };
        // 缓存已满时立即写入，否则延迟写入
        if (delay == 0L) {
            dispatcher.handler.post(new FlushTaskRunnable(dispatcher, flushTask));
        } else {
            // Each delayed call overwrites pendingTask, so only the latest task object stays in
            // that field.
            dispatcher.pendingTask = flushTask;
            dispatcher.handler.sendEmptyMessageDelayed(2, delay);
        }
    }

    /**
     * Swaps the buffer under the lock and writes outside it, so writers are not blocked during
     * file I/O; if getLogFile returns null, the swapped-out text is lost.
     */
    public static void flushLog() {
        String logData;
        synchronized (logLock) {
            if (logBuffer == null) {
                return;
            }
            logData = logBuffer.toString();
            logBuffer = new StringBuffer(2 * 64 * 1024);
        }
        File file = getLogFile();
        if (file != null) {
            // The true flag appends to the existing file instead of overwriting it.
            ErrorLogUtil.writeToFile(file, logData, true);
        }
    }
}
