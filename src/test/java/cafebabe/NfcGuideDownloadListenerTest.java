/*
 * Checks that NfcGuideDownloadListener passes download events on to its callback as code, message
 * and data. Progress is passed on only for the guide video, completion for the three NFC videos
 * named here, and every error is passed on. Each callback call is recorded as one string, so a
 * single list comparison checks both which events pass and their order.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;


import com.huawei.smarthome.httpclient.net.out.DownloadData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class NfcGuideDownloadListenerTest {
    /**
     * Builds a DownloadData with only its name set; the other fields keep their defaults.
     */
    private static DownloadData file(String name) {
        DownloadData data = new DownloadData();
        data.name = name;
        return data;
    }

    @Test
    public void reportsProgressOfTheGuideVideoCompletionOfAnyNfcVideoAndEveryError() {
        List<String> results = new ArrayList<>();
        NfcGuideDownloadListener listener = new NfcGuideDownloadListener(
                (code, msg, data) -> results.add(code + " " + msg + " " + data));
        listener.progress(file("nfc_guide.mp4"), 0.5f, 10L, 20L);
        listener.progress(file("nfc_all_done.mp4"), 0.5f, 10L, 20L);
        // Progress for another NFC video and for null data adds no entry; only the guide video's
        // 201 appears in the expected list.
        listener.progress(null, 0.5f, 10L, 20L);
        listener.done(file("nfc_guide.mp4"));
        listener.done(file("nfc_scan_register.mp4"));
        listener.done(file("nfc_all_done.mp4"));
        listener.done(file("other.mp4"));
        listener.done(null);
        // The reported entry is code 1006 with a fixed message and null data; neither the file nor
        // the "timeout" reason appears in it.
        listener.error(file("other.mp4"), "timeout");
        assertEquals(List.of("201 nfc_guide.mp4 0.5", "200 nfc_guide.mp4 null", "200 nfc_scan_register.mp4 null",
                "200 nfc_all_done.mp4 null", "1006 App download error: null"), results);
    }
}
