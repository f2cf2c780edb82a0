/*
 * Takes a HandlerThread at construction but declares no fields or other methods.
 */
package cafebabe;

import android.os.HandlerThread;

import java.util.HashMap;

public class HandlerThreadHolder {

    public HandlerThreadHolder(HandlerThread handlerThread) {
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
    }
}
