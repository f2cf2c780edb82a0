package cafebabe;

/**
 * An upload of log files over a connection.
 */
public abstract class BaseUploadTask {
    public BaseHttpConnection connection;

    public BaseUploadTask(BaseHttpConnection connection) {
        this.connection = connection;
    }

    /**
     * Uploads the files of the given info.
     *
     * @return 0 on success, 101 on failure
     */
    public abstract int upload(LogUploadInfo uploadInfo);
}
