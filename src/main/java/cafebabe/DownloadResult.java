package cafebabe;

/**
 * The answer of a download by {@link ListUtil2#downloadBytes}: the bytes read and their count. A
 * read that reached its cap carries no bytes.
 */
public class DownloadResult {
    public byte[] data;

    public int size;

    public DownloadResult(byte[] data, int size) {
        this.data = data;
        this.size = size;
    }
}
