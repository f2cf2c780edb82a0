// Stand-in for the Mi push SDK's service binding holder (not served as a jar; the app names it by
// its short names): only what this app calls. The push stand-ins deliver nothing on their own.
package com.xiaomi.push.service;

public class av {
    /**
     * The binding states of the push service.
     */
    public enum c {
        unbind, binding, binded
    }
}
