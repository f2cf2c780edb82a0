package cafebabe;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One feedback log upload: its stored record (id, path, creation time, package, transaction) and,
 * while it uploads, the file parts to send with the progress of the current one.
 */
public class LogUploadInfo {
    public long uploadId;

    public String filePath;

    public long createTime;

    public String feedBackPackageName;

    public long transactionId;

    public boolean isReportEnabled;

    /**
     * The upload address and its authorization header.
     */
    public String initUrl;

    public String authorization;

    public List<LogFileEntry> files = new ArrayList<>();

    public int currentFileIndex;

    public File uploadFile;

    public String currentExtraInfo;

    public long totalSize;

    public boolean isShowProgress;

    public long notificationId;

    public String contentRange;

    /**
     * One part file of the upload and the extra information sent with it.
     */
    public static class LogFileEntry {
        public String filePath;

        public String extraInfo;
    }

    /**
     * Builds the upload of a log file from its split parts, which lie in the "encryptsplit" folder
     * beside it (or "split" when that does not exist), in name order.
     *
     * @param logFile the log file
     * @return the upload, or null when there are no parts
     */
    public static LogUploadInfo fromFile(File logFile) {
        if (logFile == null) {
            return null;
        }
        File splitFolder = new File(logFile.getParent() + File.separator + "encryptsplit");
        if (!splitFolder.exists()) {
            splitFolder = new File(logFile.getParent() + File.separator + "split");
        }
        File[] parts = splitFolder.listFiles(File::isFile);
        if (parts == null || parts.length == 0) {
            return null;
        }
        Arrays.sort(parts);
        LogUploadInfo info = new LogUploadInfo();
        info.filePath = logFile.getPath();
        for (File part : parts) {
            LogFileEntry entry = new LogFileEntry();
            entry.filePath = part.getPath();
            info.files.add(entry);
            info.totalSize += part.length();
        }
        return info;
    }
}
