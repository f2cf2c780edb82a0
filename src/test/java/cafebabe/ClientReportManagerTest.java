/*
 * Runs the client report pipeline under Robolectric on a simulated wifi connection. Before each
 * test the shared context holder is pointed at the test application and the manager's config is
 * saved; both are put back afterwards. The perf file is deleted on both sides, so each test starts
 * from an empty file. Reports go through ListUtil2 and are written on the task scheduler's
 * executor, so each test drains that executor before reading the perf file back as key-value
 * records.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import com.xiaomi.push.hp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ClientReportManagerTest {
    private Context context;

    private ClientReportManager manager;

    /**
     * The manager is a shared instance, so tearDown swaps the config a test installs back out to
     * keep it from reaching other tests.
     */
    private ClientReportConfig savedConfig;

    private Context savedHolderContext;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The network helper reads the connection through the holder that the SDK's start fills.
        savedHolderContext = AppContextHolder.context;
        AppContextHolder.context = context;
        // A wifi connection: the client counts 11/10 of the bytes for its overhead.
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        manager = ClientReportManager.getInstance(context);
        savedConfig = manager.config;
        // Deleting the file here keeps records left by earlier tests out of the sums checked
        // below.
        manager.getPerfFile().delete();
    }

    @After
    public void tearDown() {
        manager.config = savedConfig;
        AppContextHolder.context = savedHolderContext;
        manager.getPerfFile().delete();
    }

    /**
     * Waits up to 10 seconds for an empty task on the scheduler's executor; the tests read the
     * perf file only after this returns.
     */
    private void drain() throws Exception {
        TaskScheduler.getInstance().executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
    }

    /**
     * Each record maps a key to a value of the form count#bytes, such as 2#1650.
     */
    private HashMap<String, String> perfRecords() {
        return ListUtil2.readKeyValueFile(manager.getPerfFile().getPath());
    }

    @Test
    public void trafficIsSummedPerTypeInThePerfFile() throws Exception {
        ClientReportConfig config = new ClientReportConfig();
        // Recording needs exposure reports enabled; the second test shows that turning the flag
        // off stops new records.
        config.exposureReportEnabled = true;
        com.xiaomi.clientreport.processor.a_2 processor = new com.xiaomi.clientreport.processor.a_2();
        com.xiaomi.clientreport.processor.b uploader = new com.xiaomi.clientreport.processor.b();
        ListUtil2.initClientReport(context, config, processor, uploader);
        assertSame(config, manager.getConfig());
        // The processor signs with the client's report key, made once and kept.
        assertEquals(20, processor.b.length());
        assertEquals(processor.b, ListUtil2.getClientReportKey(context));

        ListUtil2.reportPerfData("com.huawei.smarthome", context, 10, 1000);
        ListUtil2.reportPerfData("com.huawei.smarthome", context, 10, 500);
        ListUtil2.reportPerfData("com.huawei.smarthome", context, 11, 200);
        // Tiny-data uploads and records without a size are not counted.
        ListUtil2.reportPerfData("com.huawei.smarthome", context, EventMessageType.toCode(hp.UploadTinyData), 300);
        ListUtil2.reportPerfData("com.huawei.smarthome", context, 12, 0);
        drain();

        HashMap<String, String> records = perfRecords();
        assertEquals(2, records.size());
        // Type 10 got 1000 and 500 bytes: 1500 times 11/10 is 1650 over 2 reports. Type 11 got 200
        // bytes in 1 report, which is 220 after the factor.
        assertEquals("2#1650", records.get("1000#P100000#1000#10"));
        assertEquals("1#220", records.get("1000#P100000#1000#11"));
    }

    @Test
    public void recordsStopWhenTheFileIsFullOrReportsAreOff() throws Exception {
        ClientReportConfig config = new ClientReportConfig();
        config.exposureReportEnabled = true;
        ListUtil2.initClientReport(context, config, new com.xiaomi.clientreport.processor.a_2(),
                new com.xiaomi.clientreport.processor.b());
        ListUtil2.reportPerfData("com.huawei.smarthome", context, 10, 1000);
        drain();
        File file = manager.getPerfFile();
        // The length after one record becomes the measure: a limit one byte below it marks the
        // file as full.
        long full = file.length();

        // A file past the configured size takes no more records.
        config.maxFileSize = full - 1;
        ListUtil2.reportPerfData("com.huawei.smarthome", context, 10, 1000);
        drain();
        // The second type-10 report was dropped, so the record still holds 1 report of 1000 bytes,
        // 1100 after the wifi factor.
        assertEquals("1#1100", perfRecords().get("1000#P100000#1000#10"));
        assertFalse(ListUtil2.cleanOldFile(context, file.getPath()));

        // With the reports off, nothing is recorded at all.
        config.maxFileSize = 1024L * 1024L;
        // The limit was set back to 1 MiB just before, so only this flag can keep the type-11
        // report out.
        config.exposureReportEnabled = false;
        ListUtil2.reportPerfData("com.huawei.smarthome", context, 11, 1000);
        drain();
        assertEquals(1, perfRecords().size());
        assertEquals(full, file.length());
    }
}
