package cafebabe;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.json.JSONException;

/**
 * Appends a message event to the report manager's event file, one JSON line per event, while the
 * file is below the configured size.
 */
public class MessageReportTask implements Runnable {
    private final ClientReportManager manager;

    private final MessageEvent event;

    public MessageReportTask(ClientReportManager manager, MessageEvent event) {
        this.manager = manager;
        this.event = event;
    }

    @Override
    public void run() {
        File file = manager.getEventFile();
        synchronized (manager) {
            if (!ListUtil2.cleanOldFile(manager.appContext, file.getPath())) {
                ErrorReporter.logWarn("event file is full, event dropped");
                return;
            }
            try (BufferedWriter writer = new BufferedWriter(new FileWriter(file, true))) {
                writer.write(event.toJson());
                writer.newLine();
            } catch (IOException | JSONException ex) {
                ErrorReporter.logException(ex);
            }
        }
    }
}
