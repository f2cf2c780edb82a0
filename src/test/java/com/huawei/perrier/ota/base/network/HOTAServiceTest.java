package com.huawei.perrier.ota.base.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cafebabe.AppUtils;
import cafebabe.StorageUtils;

import com.huawei.perrier.ota.base.event.Event;
import com.huawei.smarthome.SmartHomeApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class HOTAServiceTest {
    private final List<Integer> events = new ArrayList<>();

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Object event = intent.getSerializableExtra("KEY_EVENT");
            if (event instanceof Event) {
                events.add(((Event) event).getCode());
            }
        }
    };

    private HOTAService service;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        AppUtils.init(context, true);
        AppUtils.appPrefs = context.getSharedPreferences("preferencesperrier", 0);
        AppUtils.registerEventReceiver(receiver);
        AppUtils.swVersion = "1.0.0";
        AppUtils.setCloudVersion(null);
        service = Robolectric.setupService(HOTAService.class);
    }

    @After
    public void tearDown() {
        AppUtils.unregisterEventReceiver(receiver);
        service.onDestroy();
    }

    private List<Integer> takeEvents() {
        shadowOf(Looper.getMainLooper()).idle();
        List<Integer> taken = new ArrayList<>(events);
        events.clear();
        return taken;
    }

    private static File write(String name, String text) throws Exception {
        File file = new File(StorageUtils.getDownloadDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    @Test
    public void downloadedListsThatCannotBeReadEndTheCheckAsNoUpdateOrFailure() throws Exception {
        // (android.util.Xml's parser is native and does not run here: the lists are missing files)
        File missing = new File(StorageUtils.getDownloadDir(), "filelist.xml");
        AppUtils.putPreference("HAS_NEW_VERSION", true);

        // no readable file list: a manual check shows "no update", an automatic one ends quietly
        new FileListDownloadCallback(service, true).onSuccess(missing);
        assertFalse(AppUtils.getPreference("HAS_NEW_VERSION", true));
        assertEquals(List.of(12299), takeEvents());
        new FileListDownloadCallback(service, false).onSuccess(missing);
        assertEquals(List.of(12296), takeEvents());

        // no readable version answer: the check fails, the cloud version stays unknown
        new CotaFileListCallback(service, false).onSuccess(missing);
        assertEquals(List.of(12291), takeEvents());
        assertNull(AppUtils.getCloudVersion());

        // no readable change log: "no update" rather than a new version without its log
        new VersionCheckCallback(service, true).onSuccess(missing);
        assertEquals(List.of(12299), takeEvents());
        assertEquals("", service.getChangeLogText());

        // no package address (no answer read): the download ends as "no update"
        service.baseUrl = null;
        service.downloadFile(true);
        assertEquals(List.of(12299), takeEvents());

        // no firmware offered (no package address): its download fails
        service.downloadHotaFirmware();
        assertEquals(List.of(12292), takeEvents());

        // a cancelled download ends silently
        service.cancelDownload();
        new CotaFileListCallback(service, false).onSuccess(missing);
        new CotaFileListCallback(service, false).onFailure("cancel");
        assertEquals(List.of(), takeEvents());
    }

    @Test
    public void updateServerAnswerDecidesBetweenNoUpdateFailureAndNewVersion() throws Exception {
        // a refused check is "no update"
        HOTAService.callParseCotaResponse(service, "{\"status\":\"1\"}", true);
        assertEquals(List.of(12299), takeEvents());

        // the device's own version: no update, the https address is kept, and an automatic check
        // drops downloaded files that no file list vouches for
        File stale = write("FreeBuds_1.0.0.zip", "old");
        String same = "{\"status\":\"0\",\"components\":[{\"name\":\"fw\",\"description\":\"d\","
            + "\"version\":\"1.0.0\",\"url\":\"http://update.example/fw/\",\"versionID\":\"7\"}]}";
        HOTAService.callParseCotaResponse(service, same, false);
        assertEquals("https://update.example/fw/", service.baseUrl);
        assertEquals(List.of(12296), takeEvents());
        assertFalse(stale.exists());

        // a newer version after the check was aborted: nothing is kept or sent
        service.checkAborted = true;
        HOTAService.callParseCotaResponse(service, same.replace("1.0.0", "1.0.2"), false);
        assertNull(AppUtils.getCloudVersion());
        assertEquals(List.of(), takeEvents());

        // an answer that is not the expected JSON fails the check
        AppUtils.putPreference("HAS_NEW_VERSION", true);
        HOTAService.callParseCotaResponse(service, "{\"status\":\"0\"}", true);
        assertFalse(AppUtils.getPreference("HAS_NEW_VERSION", true));
        assertEquals(List.of(12291), takeEvents());
    }
}
