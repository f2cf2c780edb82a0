/*
 * Builds MessageEvent records from call arguments or from the messageId and eventMessageType
 * extras of an Intent, stamps them with fixed part, event and version values, and passes them,
 * like EnvKey records, to dispatch. dispatch looks up ClientReportManager for the stored context
 * and hands each record to its executor as a MessageReportTask or ExposureReportTask, only while
 * the matching config flag is set. The shorter overloads differ only in the fixed status they
 * apply and in taking the current time.
 */
package cafebabe;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * 这是一个事件上报类
 *
 */
public class PushEventReporter {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    public static volatile PushEventReporter instance;

    public Context context;

    public PushEventReporter(Context context) {
        this.context = context;
    }

    /**
     * The first caller's context is kept; contexts passed on later calls are ignored.
     */
    public static PushEventReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (PushEventReporter.class) {
                if (instance == null) {
                    instance = new PushEventReporter(context);
                }
            }
        }
        return instance;
    }

    public void reportEvent(String eventCategory, String eventName, String
        messageId, int status, long time, String detailDescription) {
        // Events without a name or message id are dropped; category and description may be empty.
        if (TextUtils.isEmpty(eventName) || TextUtils.isEmpty(messageId)) {
            return;
        }
        MessageEvent messageEvent = new MessageEvent();
        // Part id, event id and version are identical for every event built here.
        messageEvent.partId = 1000;
        messageEvent.eventId = 1001;
        messageEvent.eventName = eventName;
        messageEvent.messageId = messageId;
        messageEvent.status = status;
        messageEvent.time = time;
        messageEvent.description = detailDescription;
        messageEvent.category = eventCategory;
        messageEvent.version = "3_8_5";
        dispatch(messageEvent);
    }

    public void reportEvent(String eventCategory, String eventName, String messageId,
        String detailDescription) {
        // The overloads fix the status: 5002 here, 5001 for default events and 4002 for error
        // events, each stamped with System.currentTimeMillis at call time.
        reportEventWithCode(eventCategory, eventName, messageId, 5002,
            detailDescription);
    }

    public void reportEventWithCode(String eventCategory, String eventName,
        String messageId, int status, String detailDescription) {
        long timeMillis = System.currentTimeMillis();
        String desc = detailDescription;
        reportEvent(eventCategory, eventName, messageId,
            status, timeMillis, desc);
    }

    public void reportIntentDefault(String eventCategory, Intent intent,
        String eventName) {
        if (intent == null) {
            return;
        }
        String description = eventName;
        // A missing messageId extra reads as null, and reportEvent then drops the event.
        String messageId = intent.getStringExtra("messageId");
        // An absent eventMessageType extra becomes -1 before EventMessageType.fromCode turns it
        // into the event name.
        reportDefaultEvent(eventCategory, EventMessageType.fromCode(
            intent.getIntExtra("eventMessageType", -1)),
            messageId, description);
    }

    public void reportDefaultEvent(String eventCategory, String eventName,
        String messageId, String detailDescription) {
        int status = 5001;
        String description = detailDescription;
        long timeMillis = System.currentTimeMillis();
        reportEvent(eventCategory, eventName, messageId, status,
            timeMillis, description);
    }

    public void reportErrorEvent(String eventCategory, String eventName,
        String messageId, String detailDescription) {
        int status = 4002;
        String description = detailDescription;
        long timeMillis = System.currentTimeMillis();
        reportEvent(eventCategory, eventName, messageId, status,
            timeMillis, description);
    }

    public void reportIntentEvent(String eventCategory, Intent intent,
        int eventResult, String detailDescription) {
        if (intent == null) {
            return;
        }
        String eventName = detailDescription;
        String messageId = intent.getStringExtra("messageId");
        reportEventWithCode(eventCategory, EventMessageType.fromCode(
            intent.getIntExtra("eventMessageType", -1)),
            messageId, eventResult, eventName);
    }


    /**
     * Records a performance record of the push client.
     */
    public void record(EnvKey envKey) {
        dispatch(envKey);
    }

    /**
     * Reports other than performance records (the exposure branch) and message events are
     * ignored.
     */
    public final void dispatch(ReportEvent reportEvent) {
        // Records are routed by runtime type; a ReportEvent that is neither EnvKey nor
        // MessageEvent is dropped without logging.
        if (reportEvent instanceof EnvKey) {
            EnvKey exposureEvent = (EnvKey) reportEvent;
            if (exposureEvent != null) {
                ClientReportManager host = ClientReportManager.getInstance(context);
                // The flag is read on every dispatch, so while exposure reporting is disabled the
                // record is skipped, not queued.
                if (host.getConfig().exposureReportEnabled) {
                    host.executor.execute(new ExposureReportTask(host, exposureEvent));
                }
            }
        } else if (reportEvent instanceof MessageEvent) {
            MessageEvent messageEvent = (MessageEvent) reportEvent;
            if (messageEvent != null) {
                ClientReportManager host = ClientReportManager.getInstance(context);
                if (host.getConfig().messageReportEnabled) {
                    host.executor.execute(new MessageReportTask(host, messageEvent));
                }
            }
        }
    }
}
