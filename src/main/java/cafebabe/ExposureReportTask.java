package cafebabe;

import java.io.File;
import java.util.HashMap;

/**
 * Adds a performance record to the report manager's perf file: each record key
 * ("type#key#code#value") keeps the sum of its counts and bytes ("count#bytes").
 */
public class ExposureReportTask implements Runnable {
    private final ClientReportManager manager;

    private final EnvKey record;

    public ExposureReportTask(ClientReportManager manager, EnvKey record) {
        this.manager = manager;
        this.record = record;
    }

    @Override
    public void run() {
        File file = manager.getPerfFile();
        synchronized (manager) {
            if (!ListUtil2.cleanOldFile(manager.appContext, file.getPath())) {
                ErrorReporter.logWarn("perf file is full, record dropped");
                return;
            }
            HashMap<String, String> records = ListUtil2.readKeyValueFile(file.getPath());
            ListUtil2.accumulateTraffic(records, ListUtil2.formatPerKey(record), record.counter, record.size);
            ListUtil2.writeKeyValueFile(file.getPath(), records);
        }
    }
}
