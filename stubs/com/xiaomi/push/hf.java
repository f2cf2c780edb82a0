// Stand-in for the Mi push SDK's action type enum (not served as a jar; the app names it by its short
// name): only what this app calls. The push stand-ins deliver nothing on their own.
package com.xiaomi.push;

public enum hf {
    Registration, UnRegistration, Subscription, UnSubscription, SendMessage, Notification, Command;

    public int a() {
        return ordinal() + 1;
    }
}
