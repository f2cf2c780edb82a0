package cafebabe;

/**
 * One report of a plugin download: the result code and, while downloading, the percent done.
 */
public class DownloadStatus {
    public int code;

    public int progress;
}
