/*
 * Drives the shared SoDownloadManager singleton through SoVersionCallback and through its own
 * parseSoList and startDownload methods. Each test checks the codes sent to a callback, the
 * manager's downloadState and the values it stores. Both the manager and the stored values persist
 * across tests. So setUp empties the library map, sets downloadState to 1 and blanks the three
 * stored keys, and tearDown empties the map and sets the state to 0. A finished run leaves state
 * 3; every failing run here leaves state 4.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.db.DataBaseApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * The native libraries of the speaker pages (FakeMainFragment's retry): the library list's answer
 * (SoVersionCallback) and the libraries' check and download (SoDownloadManager), whose stored
 * version and finish flag FakeMainFragment reads to show its pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class SoDownloadManagerTest {
    /**
     * The bytes of a library that is already on disk; their SHA-256 goes into the list so the
     * presence check matches.
     */
    private static final byte[] LIB = "native library bytes".getBytes(StandardCharsets.UTF_8);

    /**
     * The same instance in every test, which is why setUp and tearDown reset its fields.
     */
    private final SoDownloadManager manager = SoDownloadManager.getInstance();

    private final List<Integer> codes = new ArrayList<>();

    /**
     * Records only the error codes, in the order reported.
     */
    private final BaseResultCallback callback = (errorCode, message, data) -> codes.add(errorCode);

    @Before
    public void setUp() {
        manager.soInfoMap.clear();
        manager.downloadState = 1;
        // Stored values outlive a test; each starts with none.
        DataBaseApi.setInternalStorage("armeabiMap", "");
        DataBaseApi.setInternalStorage("armeabiVersion", "");
        DataBaseApi.setInternalStorage("armeabi_load_finish", "");
    }

    @After
    public void tearDown() {
        manager.soInfoMap.clear();
        manager.downloadState = 0;
    }

    @Test
    public void aListOfTheVersionWhoseLibrariesArePresentFinishesTheDownload() throws Exception {
        File dir = AppContextHelper.getAppContext().getDir("armeabi", Context.MODE_PRIVATE);
        // The library is written into the app's private "armeabi" directory before the list
        // arrives, so it is found already present.
        writeFile(new File(dir, "libspeaker.so"), LIB);
        // The list maps each library name to a url and sha256, next to a version key; the hash is
        // given in upper case while the helper yields lower case, so the check must accept either.
        String list = "{\"version\":\"20210601\",\"libspeaker.so\":{\"url\":\"https://example.invalid/libspeaker.so\","
            + "\"sha256\":\"" + sha256(LIB).toUpperCase() + "\"}}";

        // A 200 answer with this list reports 0 once and stores the raw list, its version and the
        // finish flag "true".
        new SoVersionCallback(manager, callback).onRequestSuccess(200, list);

        assertEquals(List.of(0), codes);
        assertEquals(3, manager.downloadState);
        assertEquals(list, DataBaseApi.getInternalStorage("armeabiMap"));
        // What FakeMainFragment.initUi takes for libraries in place.
        assertEquals("20210601", DataBaseApi.getInternalStorage("armeabiVersion"));
        assertEquals("true", DataBaseApi.getInternalStorage("armeabi_load_finish"));
    }

    @Test
    public void listsOfAnotherVersionOrNoneFailAndAreNotKept() {
        SoVersionCallback versionCallback = new SoVersionCallback(manager, callback);
        // Three failure cases: a version other than the one expected, text that is not JSON, and a
        // null body. Each reports -1 and none is stored.
        versionCallback.onRequestSuccess(200, "{\"version\":\"20200101\"}");
        versionCallback.onRequestSuccess(200, "not a list");
        versionCallback.onRequestSuccess(200, null);
        // A failed request also reports -1, making four codes in all.
        versionCallback.onRequestFailure(500, null);
        assertEquals(List.of(-1, -1, -1, -1), codes);
        assertEquals(4, manager.downloadState);
        assertEquals("", DataBaseApi.getInternalStorage("armeabiMap"));
    }

    @Test
    public void incompleteEntriesAreSkippedAndNoLibraryIsWrittenOutsideItsDirectory() {
        // Only libd.so has an object holding both url and sha256. liba lacks sha256, libb lacks
        // url and libc is a plain string, so the map ends with one entry; the version key is not
        // taken as a library.
        manager.parseSoList("{\"version\":\"20210601\",\"liba.so\":{\"url\":\"u\"},\"libb.so\":{\"sha256\":\"h\"},"
            + "\"libc.so\":\"u\",\"libd.so\":{\"url\":\"u\",\"sha256\":\"h\"}}");
        assertEquals(1, manager.soInfoMap.size());
        assertEquals("u", manager.soInfoMap.get("libd.so").url);

        // Nothing to download is no success.
        manager.soInfoMap.clear();
        // An empty library map reports -1.
        manager.startDownload(callback);
        assertEquals(List.of(-1), codes);

        // A name leading out of the library directory fails before anything is fetched.
        manager.parseSoList("{\"../../databases/evil.so\":{\"url\":\"https://example.invalid/e\",\"sha256\":\"00\"}}");
        manager.startDownload(callback);
        // Both failures leave state 4 and no finish flag.
        assertEquals(List.of(-1, -1), codes);
        assertEquals(4, manager.downloadState);
        assertEquals("", DataBaseApi.getInternalStorage("armeabi_load_finish"));
    }

    private static void writeFile(File file, byte[] content) throws IOException {
        try (FileOutputStream stream = new FileOutputStream(file)) {
            stream.write(content);
        }
    }

    /**
     * Lower-case hex, two digits per byte; a negative byte such as -1 prints as "ff", since the
     * formatter treats a byte as unsigned 8-bit.
     */
    private static String sha256(byte[] content) throws NoSuchAlgorithmException {
        StringBuilder builder = new StringBuilder();
        for (byte value : MessageDigest.getInstance("SHA-256").digest(content)) {
            builder.append(String.format("%02x", value));
        }
        return builder.toString();
    }
}
