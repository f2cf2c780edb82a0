// Stand-in for the Mi push SDK's service binding holder (not served as a jar; the app names it by
// its short names): only what this app calls. The push stand-ins deliver nothing on their own.
package com.xiaomi.push.service;

import java.util.HashMap;
import java.util.Map;

public class av {
    private static final av INSTANCE = new av();

    /**
     * The bindings by channel id.
     */
    private final Map<String, b> bindings = new HashMap<>();

    public static av a() {
        return INSTANCE;
    }

    /**
     * Drops the binding of the channel.
     */
    public synchronized void a_11(String channelId) {
        bindings.remove(channelId);
    }

    /**
     * The binding states of the push service.
     */
    public enum c {
        unbind, binding, binded
    }

    /**
     * The login data of one push channel.
     */
    public static class b {
        public String a;

        public String b;

        public String c_3;

        public String d;

        public boolean e;

        public String f;

        public String g;

        public String h;

        public String i;

        /**
         * Told of each binding state change.
         */
        public interface a_2 {
            void a(c previousState, c currentState, int reason);
        }
    }
}
