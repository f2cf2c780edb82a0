package cafebabe;

import android.content.Context;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * Keeps the push client's reports on the device: message events and performance records are
 * written by report tasks, on the push scheduler's thread, into the files "event" and "perf"
 * under the app's "client_report" folder, as the configuration allows. The report server that
 * would take the files is not in the sources, so no upload job runs and the files stay here.
 */
public class ClientReportManager {
    private static volatile ClientReportManager instance;

    public final Context appContext;

    public final Executor executor = TaskScheduler.getInstance().executor;

    public ClientReportConfig config = new ClientReportConfig();

    public com.xiaomi.clientreport.processor.a_2 processor;

    public com.xiaomi.clientreport.processor.b uploader;

    /**
     * The client's random report key, kept once made.
     */
    public final String reportKey;

    /**
     * The host that takes the reports; the sources name none, so it stays null.
     */
    public String reportHost;

    private ClientReportManager(Context context) {
        appContext = context.getApplicationContext();
        reportKey = ListUtil2.getClientReportKey(appContext);
    }

    public static ClientReportManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ClientReportManager.class) {
                if (instance == null) {
                    instance = new ClientReportManager(context);
                }
            }
        }
        return instance;
    }

    public ClientReportConfig getConfig() {
        return config;
    }

    public File getEventFile() {
        return new File(new File(appContext.getFilesDir(), "client_report"), "event");
    }

    public File getPerfFile() {
        return new File(new File(appContext.getFilesDir(), "client_report"), "perf");
    }

    public void scheduleEventJob() {
        if (config.messageReportEnabled) {
            // The report server is not in the sources: the recorded events stay in their file.
            ErrorReporter.logInfo("event reports kept on the device, no upload job");
        }
    }

    public void schedulePerfJob() {
        if (config.exposureReportEnabled) {
            // The report server is not in the sources: the recorded traffic stays in its file.
            ErrorReporter.logInfo("perf reports kept on the device, no upload job");
        }
    }
}
