package com.huawei.smarthome;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AilifeDownloadCallback;
import cafebabe.HiScenarioInitializer;

import com.huawei.hiscenario.common.network.NetworkManager;
import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hms.framework.network.restclient.RestClient;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.db.DataBaseHelper;
import com.huawei.smarthome.common.db.dbtable.devicetable.DomainTableManager;
import com.huawei.smarthome.common.db.dbtable.othertable.InternalStorageTable;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.wisescenario.fragment.create.SceneCreateActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A scene saved on the create page goes to the scene cloud whose host the domain download gave, when
 * that download ends after the scene part of the app was set up (as on a new user's first start).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.PhoneWithAccountApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SceneCloudCreateTest {
    private StartTest.Start start;

    @After
    public void closeTheApp() throws ReflectiveOperationException {
        if (start != null) {
            start.close();
        }
        // the domains and the scene cloud's client go with the app's process
        DomainConfig.getInstance().clearDomainsInfoCache();
        HiScenarioInitializer.INSTANCE.serverInitialized = false;
        Field client = NetworkManager.class.getDeclaredField("restClient");
        client.setAccessible(true);
        client.set(NetworkManager.INSTANCE, new RestClient.Builder().build());
        if (DataBaseHelper.sInstance != null) {
            DataBaseHelper.sInstance.close();
            DataBaseHelper.sInstance = null;
        }
    }

    @Test
    public void aSavedSceneIsSentToTheSceneHost() throws Exception {
        try (ServerSocket host = new ServerSocket(0, 10, InetAddress.getLoopbackAddress())) {
            BlockingQueue<String> requests = new LinkedBlockingQueue<>();
            Thread serving = new Thread(() -> serve(host, requests));
            serving.setDaemon(true);
            serving.start();

            start = StartTest.Start.asNewUser("CN", MainActivity.class);
            start.signIn(new AuthHuaweiId("4130086000123", "Li Lei", null, null, "at-1", "code-1", "CN"));
            // the cloud's domain download ends after the start: the domain table as it leaves it, and its end
            InternalStorageTable domain = new InternalStorageTable();
            domain.setKey("domain_duola_commercial_cloud");
            domain.setValue("http://127.0.0.1:" + host.getLocalPort());
            DomainTableManager.delete();
            DomainTableManager.batchInsert(Collections.singletonList(domain));
            DomainConfig.getInstance().putDomainCache(Collections.singletonList(domain));
            new AilifeDownloadCallback().onResult(0, "download domains success", null);
            // the main page hears it on the app's event worker, which may still be busy with earlier events
            for (int wait = 0; wait < 300 && !HiScenarioInitializer.INSTANCE.serverInitialized; wait++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // the scene cloud's action capabilities, as its sync keeps them: the voice skill
            DataStore.getInstance().putString("capability_action_brief", "[{\"id\":\"29\",\"label\":\"Voice skill\"}]");
            MainActivity main = (MainActivity) start.current();
            tap(main.bottomNavigation.getChildAt(3));
            tap(main.pagerAdapter.getFragment(3).requireView().findViewById(R.id.frameLayoutAdd));
            start.open(shadowOf(main).getNextStartedActivity());
            SceneCreateActivity page = (SceneCreateActivity) start.current();
            RecyclerView rows = page.findViewById(R.id.rcv_create);
            ((TextView) rows.getChildAt(0).findViewById(R.id.create_scene_name)).setText("Evening");
            tap(rows.getChildAt(1).findViewById(R.id.ll_create_add_trigger_item));
            tap(shown(page, R.id.create_add_trigger_item_click));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_create_next));
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
            tap(rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.ll_create_add_action_item));
            tap(shown(page, R.id.create_add_action_item_skill));
            ((TextView) page.findViewById(R.id.edit_skill)).setText("Good evening");
            tap(page.findViewById(R.id.btn_create_yi_skill_next));

            requests.clear();
            tap(page.findViewById(R.id.hiscenario_ib_confirm));
            String request = "";
            StringBuilder seen = new StringBuilder();
            while (request != null && !request.startsWith("POST /scenario-manager/v1/scenarios ")) {
                request = requests.poll(30, TimeUnit.SECONDS);
                seen.append(request == null ? "" : request.split("\r\n", 2)[0]).append('\n');
            }
            assertTrue(seen.toString(), request != null && request.contains("\"title\":\"Evening\"")
                && request.contains("Good evening"));
        }
    }

    /**
     * Takes each request that arrives at the host, each on its own thread, and closes its
     * connection without an answer. A loaded machine may be slow to send a request, so its head
     * is awaited without a time limit.
     */
    private static void serve(ServerSocket host, BlockingQueue<String> requests) {
        while (!host.isClosed()) {
            try {
                Socket connection = host.accept();
                Thread reading = new Thread(() -> read(connection, requests));
                reading.setDaemon(true);
                reading.start();
            } catch (IOException e) {
                // the host closed
            }
        }
    }

    private static void read(Socket connection, BlockingQueue<String> requests) {
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        try (Socket open = connection) {
            InputStream in = open.getInputStream();
            int length = -1;
            for (int next = in.read(); next >= 0; next = received.size() == length ? -1 : in.read()) {
                received.write(next);
                String text = received.toString(StandardCharsets.UTF_8.name());
                if (length < 0 && text.endsWith("\r\n\r\n")) {
                    Matcher contentLength = Pattern.compile("(?i)content-length: *(\\d+)").matcher(text);
                    length = received.size() + (contentLength.find() ? Integer.parseInt(contentLength.group(1)) : 0);
                    // a body of no given length ends when the client stops sending
                    open.setSoTimeout(2000);
                }
            }
        } catch (IOException e) {
            // the client gave up, or sent a body of no given length and stopped
        }
        requests.add(new String(received.toByteArray(), StandardCharsets.UTF_8));
    }

    /**
     * The view once the page shows it: the page may wait for the host's answer first.
     */
    private static View shown(SceneCreateActivity page, int id) throws InterruptedException {
        for (int wait = 0; wait < 100 && page.findViewById(id) == null; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return page.findViewById(id);
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
