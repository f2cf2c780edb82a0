/*
 * Detects repeated push message ids per key. The last 25 ids per key are kept in memory and in the
 * "push_message_ids" preferences as one comma-joined string.
 */
package cafebabe;

import android.content.SharedPreferences;

import com.xiaomi.push.service.XMPushService;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

/**
 * 消息id持久化
 */
public class PushMessageIdStore {
    private static final int MESSAGE_ID_MAX_LENGTH = 25;

    public static Map<String, Queue<String>> messageIdQueues = new HashMap<>();
    public static Object lock = new Object();

    /**
     * Returns true for an id already seen under this key; otherwise records it and returns false.
     * The static lock serializes all keys, and the first call per key loads its stored ids.
     */
    public static boolean isDuplicateMessage(XMPushService service, String key, String messageId) {
        synchronized (lock) {
            SharedPreferences sharedPreferences = service.getSharedPreferences("push_message_ids", 0);
            Queue<String> queue = messageIdQueues.get(key);
            if (queue == null) {
                String[] storedIds = sharedPreferences.getString(key, "").split(",");
                LinkedList<String> idList = new LinkedList<>();
                for (String id : storedIds) {
                    idList.add(id);
                }
                messageIdQueues.put(key, idList);
                queue = idList;
            }
            if (queue.contains(messageId)) {
                return true;
            }
            queue.add(messageId);
            // Example: adding the 26th id evicts the oldest, so the queue holds 25 ids.
            if (queue.size() > MESSAGE_ID_MAX_LENGTH) {
                queue.poll();
            }
            String joined = SecureRandomProvider.join(queue, ",");
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, joined);
            // commit writes synchronously before returning false.
            editor.commit();
            return false;
        }
    }
}
