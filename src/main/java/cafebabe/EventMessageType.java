package cafebabe;

import com.xiaomi.push.hf;
import com.xiaomi.push.hp;

/**
 * The event message type codes of the push client's reports: 1000 + the action type's number
 * (com.xiaomi.push.hf, from 1001) for the actions, 2001 + the position of the notification type
 * (com.xiaomi.push.hp) for the notifications; -1 for none.
 */
public class EventMessageType {
    private static final int ACTION_BASE = 1000;

    private static final int NOTIFICATION_BASE = 2001;

    public static int fromActionType(int actionType) {
        return actionType > 0 ? ACTION_BASE + actionType : -1;
    }

    public static int toCode(hp type) {
        return type == null ? -1 : NOTIFICATION_BASE + type.ordinal();
    }

    /**
     * The notification type of the name, null when there is none.
     */
    public static hp fromName(String name) {
        for (hp type : hp.values()) {
            if (type.a_6.equals(name)) {
                return type;
            }
        }
        return null;
    }

    /**
     * The name of the type the code stands for, "" for a code of no type.
     */
    public static String fromCode(int code) {
        for (hf type : hf.values()) {
            if (fromActionType(type.a()) == code) {
                return type.name();
            }
        }
        for (hp type : hp.values()) {
            if (toCode(type) == code) {
                return type.a_6;
            }
        }
        return "";
    }
}
