package cafebabe;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Hands a device config text (profile or chat menu) that the open service waits for to the
 * waiting call: a success adds it to the list, and the wait ends in every case.
 */
public final class ProfileCallbackHelper {
    private ProfileCallbackHelper() {
    }

    public static void handleProfileResult(List<String> list, CountDownLatch latch, int errorCode, String message,
        String result) {
        if (errorCode == 0 && result != null) {
            list.add(result);
        }
        latch.countDown();
    }

    public static void handleChatMenuResult(List<String> list, CountDownLatch latch, int errorCode, String message,
        String result) {
        handleProfileResult(list, latch, errorCode, message, result);
    }
}
