/*
 * Each run sends at most one queued stats event: it removes the head of the queue, builds push
 * messages for it and sends each through PushServiceClient. When the queue is already empty, it
 * cancels the queue's scheduled future and clears the field, so the repeating schedule stops once
 * the queue drains.
 */
package cafebabe;

import com.xiaomi.push.hf;
import com.xiaomi.push.hj;
import com.xiaomi.push.ie;

import java.util.Arrays;
import java.util.concurrent.ScheduledFuture;

/**
 * 逐条发送队列中的统计事件，队列为空时取消定时任务
 *
 */
public class SendItemTask implements Runnable {
    public final TinyDataClient.MessageQueue queue;

    public SendItemTask(TinyDataClient.MessageQueue events) {
        queue = events;
    }

    @Override
    public void run() {
        ScheduledFuture scheduledFuture;
        // One item is removed from index 0 per run.
        if (queue.items.size() != 0) {
            hj statsEvents = queue.items.remove(0);
            String packageName = queue.outer.context.getPackageName(); // 包名
            String id = com.xiaomi.mipush.sdk.b.a_6(queue.outer.context).b.a;
            // The single event goes to buildMessages with the package name and id, and every
            // message returned is sent.
            for (ie miPushMessage : ClientUploadFilter.buildMessages(Arrays.asList(statsEvents), packageName, id, 30720)) {
                ErrorReporter.log(OutlineHelper.newBuilder("MiTinyDataClient Send item by PushServiceClient.sendMessage(XmActionNotification).").append(statsEvents.d()).toString());
                PushServiceClient.getInstance(queue.outer.context).sendMessage(miPushMessage, hf.Notification, true, null);
            }
        } else {
            scheduledFuture = queue.future;
            if (scheduledFuture != null) {
                // cancel(false) lets a run already in progress finish; clearing the field marks
                // that no schedule is active.
                scheduledFuture.cancel(false);
                queue.future = null;
            }
        }
    }
}
