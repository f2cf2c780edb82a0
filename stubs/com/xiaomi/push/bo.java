// Stand-in for the Mi push SDK's scheduled job (not served as a jar; the app names it by its short
// name): only what this app calls. The push stand-ins deliver nothing on their own.
package com.xiaomi.push;

public abstract class bo implements Runnable {
}
