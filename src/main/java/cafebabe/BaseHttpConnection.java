package cafebabe;

/**
 * A connection that log files are uploaded through: connect, write the body, close the output,
 * then read the response.
 */
public abstract class BaseHttpConnection {
    /**
     * Opens the connection for an upload.
     *
     * @return 100 on success, 101 on failure
     */
    public abstract int connect(LogUploadInfo params);

    public abstract boolean writeBytes(byte[] data, int offset, int length);

    public abstract boolean writeBytes(byte[] data);

    public abstract String readResponse();

    public abstract void closeOutput();

    public boolean write(byte[] data, int offset, int length) {
        return writeBytes(data, offset, length);
    }

    public void finish() {
        closeOutput();
    }

    public String getResponse() {
        return readResponse();
    }
}
