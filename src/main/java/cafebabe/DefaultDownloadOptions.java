package cafebabe;

/**
 * The download options every caller uses: the downloader's defaults, nothing overridden.
 */
public class DefaultDownloadOptions {
}
