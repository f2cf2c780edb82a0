package cafebabe;

/**
 * Where and how a file download runs: the folder the file is saved in, the network timeout (ms)
 * and the download options.
 */
public class DownloadConfig {
    public final String downloadDir;
    public final int timeout;
    public final DefaultDownloadOptions options;

    public DownloadConfig(String downloadDir, int timeout, DefaultDownloadOptions options) {
        this.downloadDir = downloadDir;
        this.timeout = timeout;
        this.options = options;
    }
}
