package cafebabe;

/**
 * Hands out the upload task of a feedback log: the log's parts go by HTTPS POST to the address and
 * authorization the upload info carries.
 */
public class UploadClient {
    private static final UploadClient INSTANCE = new UploadClient();

    private UploadClient() {
    }

    public static UploadClient getInstance() {
        return INSTANCE;
    }

    public BaseUploadTask createTask(LogUploadInfo uploadInfo) {
        return new LogUploadTask(new HttpsPostConnection());
    }
}
