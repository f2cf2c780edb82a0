package com.huawei.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cafebabe.AccountLoginHelper;
import cafebabe.LiveActivityStack;
import cafebabe.AiLifeCoreServiceAdapter;
import cafebabe.AiLifeDeviceStore;
import cafebabe.AiLifeServiceManager;
import cafebabe.DeviceStateHelper;
import cafebabe.DeviceEntityConverter;
import cafebabe.HmsLoginManager;
import cafebabe.BaseResultCallback;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.ailife.service.aidl.AiLifeOpenService;
import com.huawei.app.devicecontrol.activity.devices.light.DeviceSmartLightActivity;
import com.huawei.perrier.goer.CompGoerApi;
import com.huawei.hilink.framework.aidl.AiLifeCoreService;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hiscenario.ScenarioFragment;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hiscenario.ui.fragment.discovery.DiscoveryFragment;
import com.huawei.hiscenario.web.H5PreloadService;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.smarthome.about.AgreementActivity;
import com.huawei.smarthome.about.PermissionNoticeActivity;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.family.activity.ShowMyQrActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.DataBaseCacheUtil;
import com.huawei.smarthome.common.db.DataBaseHelper;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.commoversea.ui.OverseaMainActivity;
import com.huawei.smarthome.commoversea.ui.fragment.GlobalHomeFragment;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homeservice.service.DeviceControlService;
import com.huawei.smarthome.homeskill.security.activity.SecuritySkillActivity;
import com.huawei.smarthome.login.LauncherActivity;
import com.huawei.smarthome.mine.CountrySelectActivity;
import com.huawei.smarthome.mine.adapter.MineListAdapter;
import com.huawei.smarthome.view.SignInEnterView;
import com.huawei.wisescenario.fragment.create.SceneCreateActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

/**
 * The program's start: the launcher intent starts LauncherActivity, a new user picks a country,
 * agrees to the agreement and the permission notice, and the app goes on to its main page (in
 * China MainActivity, in Germany OverseaMainActivity); then what a new user does first from there.
 * Run alone (-Dtest=StartTest) it prints the screens it went through with the texts of the last one
 * and writes target/start-screen.png (and start-screen-de.png).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    private Start start;

    @After
    public void closeTheApp() {
        if (start != null) {
            start.close();
        }
        // the next test is a new phone: the app's database helper, kept across tests by the class
        // loader, is closed, so that the next start opens that phone's own store
        if (DataBaseHelper.sInstance != null) {
            DataBaseHelper.sInstance.close();
            DataBaseHelper.sInstance = null;
        }
    }

    @Test
    public void theLauncherLeadsANewUserToTheMainPage() throws Exception {
        start = Start.asNewUser("CN", MainActivity.class);
        start.print(new File("target/start-screen.png"));
        assertEquals(MainActivity.class, start.current().getClass());
        // then through each bottom tab, as a touch on it
        MainActivity main = (MainActivity) start.current();
        start.focus(main);
        for (int tab = 1; tab < 5; tab++) {
            Start.touch(main.bottomNavigation.getChildAt(tab));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            System.out.println("tab " + tab + ": " + main.pagerAdapter.getFragment(tab).getClass().getSimpleName()
                + " " + Start.texts(main.pagerAdapter.getFragment(tab).getView(), new ArrayList<>()));
            assertEquals(tab, main.viewPager.getCurrentItem());
            assertTrue(main.pagerAdapter.getFragment(tab).getView().isShown());
        }
        Start.touch(main.bottomNavigation.getChildAt(0));
        assertEquals(0, main.viewPager.getCurrentItem());
        assertTrue(main.pagerAdapter.getFragment(0).getView().isShown());
    }

    @Test
    public void theMineTabShowsItsRowsAndOpensTheTappedOne() throws Exception {
        start = Start.asNewUser("CN", MainActivity.class);
        MainActivity main = (MainActivity) start.current();
        main.bottomNavigation.getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ListView rows = main.findViewById(R.id.item_list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            TextView title = rows.getAdapter().getView(i, null, rows).findViewById(R.id.title);
            titles.add(title == null ? "" : title.getText().toString());
        }
        assertTrue(titles.toString(), titles.contains(main.getString(R.string.smarthome_mine_setting)));
        int qrCode = titles.indexOf(main.getString(R.string.my_qrcode));
        assertTrue(titles.toString(), qrCode >= 0);
        shadowOf(main).clearNextStartedActivities();
        rows.performItemClick(rows.getAdapter().getView(qrCode, null, rows), qrCode, qrCode);
        start.open(shadowOf(main).getNextStartedActivity());
        assertEquals(ShowMyQrActivity.class, start.current().getClass());
        assertFalse(start.current().isFinishing());
    }

    @Test
    public void aNewUserInGermanyReachesTheOverseaHomePage() throws Exception {
        start = Start.asNewUser("DE", OverseaMainActivity.class);
        start.print(new File("target/start-screen-de.png"));
        OverseaMainActivity main = (OverseaMainActivity) start.current();
        GlobalHomeFragment home = null;
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GlobalHomeFragment) {
                home = (GlobalHomeFragment) fragment;
            }
        }
        assertNotNull(home);
        assertNotNull(home.getView());
    }

    @Test
    @Config(application = PhoneWithAccountApp.class)
    public void signingInOnTheHomePageKeepsTheUser() throws Exception {
        start = Start.asNewUser("CN", MainActivity.class);
        start.signIn(new AuthHuaweiId("4130086000123", "Li Lei", null, null, "at-1", "code-1", "CN"));
        assertEquals("4130086000123", DataBaseApi.getInternalStorage(DataBaseApi.LAST_HWID));
        assertEquals("Li Lei", DataBaseApi.getHwNickName());
        assertEquals("4130086000123", DataBaseApi.getHmsLoginInfo().getUid());
        assertTrue(AccountLoginHelper.isLoggedIn());
    }

    @Test
    public void anNfcSmartPlayLinkAfterTheFirstStartKeepsTheCountry() throws Exception {
        start = Start.asNewUser("CN", MainActivity.class);
        start.close();
        // the next start of the app's process reads the stored region and country
        CustCommUtil.initCustComm(start.app);
        start.open(new Intent(Intent.ACTION_VIEW,
            Uri.parse("hilink://smarthome.huawei.com?action=smartplay&deviceId=0a1b2c3d"))
            .setClassName(start.app, LauncherActivity.class.getName()));
        start.until(MainActivity.class, 8);
        assertFalse(start.screens.contains(CountrySelectActivity.class.getSimpleName()));
        assertEquals(MainActivity.class, start.current().getClass());
        assertEquals("CN", CustCommUtil.getCountryCode());
    }

    @Test
    public void theSceneTabOpensItsDiscoveryPage() throws Exception {
        start = Start.asNewUser("CN", MainActivity.class);
        MainActivity main = (MainActivity) start.current();
        main.bottomNavigation.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ScenarioFragment scenes = (ScenarioFragment) main.pagerAdapter.getFragment(3);
        scenes.requireView().findViewById(R.id.tabItem1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DiscoveryFragment discovery = null;
        for (androidx.fragment.app.Fragment page : scenes.getChildFragmentManager().getFragments()) {
            if (page instanceof DiscoveryFragment) {
                discovery = (DiscoveryFragment) page;
            }
        }
        assertNotNull(discovery);
        assertTrue(discovery.isResumed());
        assertTrue(discovery.requireView().isShown());
    }

    @Test
    @Config(application = PhoneWithAccountApp.class)
    public void aSceneBuiltOnTheCreatePageIsHandedToTheSceneCloud() throws Exception {
        start = Start.asNewUser("CN", MainActivity.class);
        start.signIn(new AuthHuaweiId("4130086000123", "Li Lei", null, null, "at-1", "code-1", "CN"));
        // the scene cloud's action capabilities, as its sync keeps them: the voice skill
        DataStore.getInstance().putString("capability_action_brief", "[{\"id\":\"29\",\"label\":\"Voice skill\"}]");
        MainActivity main = (MainActivity) start.current();
        main.bottomNavigation.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.pagerAdapter.getFragment(3).requireView().findViewById(R.id.frameLayoutAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        start.open(shadowOf(main).getNextStartedActivity());
        SceneCreateActivity page = (SceneCreateActivity) start.current();
        RecyclerView rows = page.findViewById(R.id.rcv_create);
        ((TextView) rows.getChildAt(0).findViewById(R.id.create_scene_name)).setText("Evening");
        // the condition: run by a tap on the card
        rows.getChildAt(1).findViewById(R.id.ll_create_add_trigger_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.create_add_trigger_item_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        Start.touch(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_create_next));
        // the action: the voice assistant says a phrase
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.ll_create_add_action_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.create_add_action_item_skill).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) page.findViewById(R.id.edit_skill)).setText("Good evening");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        Start.touch(page.findViewById(R.id.btn_create_yi_skill_next));
        ScenarioDetail scene = SceneCreateActivity.getScenarioDetail(page);
        assertEquals("Evening", scene.getScenarioCard().getTitle());
        assertEquals("huawei.events.manualEvent", scene.getFlow().get(0).getTrigger().getEvents().get(0).getEventType());
        assertEquals("Good evening", scene.getFlow().get(0).getActions().get(0).getInput().get(0).get("text").getAsString());
        // saved: the scene cloud, not reachable here, answers the failure the page shows
        ShadowToast.reset();
        page.findViewById(R.id.hiscenario_ib_confirm).performClick();
        for (int wait = 0; wait < 100 && ShadowToast.getLatestToast() == null; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(page.getString(R.string.hiscenario_network_not_ready),
            ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_text)).getText().toString());
        assertFalse(page.isFinishing());
    }

    @Test
    @Config(application = PhoneWithAccountApp.class)
    public void aLightsCommandsFromItsHomeCardGoToTheCloudChannel() throws Exception {
        start = Start.asNewUser("CN", MainActivity.class);
        start.signIn(new AuthHuaweiId("4130086000123", "Li Lei", null, null, "at-1", "code-1", "CN"));
        // the light and its product as a cloud sync stores them
        String user = DataBaseApi.getInternalStorage("last_id");
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.setProductId("L001");
        info.setDeviceType("01B");
        info.setProtType("1");
        AiLifeDeviceEntity light = new AiLifeDeviceEntity();
        light.setDeviceId("light-1");
        light.setDeviceName("Desk light");
        light.setStatus("online");
        light.setRole("owner");
        light.setHomeId("home-1");
        light.setDeviceInfo(info);
        DeviceListManager.insert(List.of(new MainHelpEntity().setDeviceId("L001").setDeviceTypeId("01B")));
        DataBaseApi.setDeviceInfo(user, "home-1", List.of(DeviceEntityConverter.toDeviceInfoTable(user, "home-1", light, false)));
        // its home card is tapped
        AiLifeDeviceStore.INSTANCE.onDeviceClick(DeviceEntityConverter.toEntity(DataBaseApiBase.getSingleDevice("light-1")),
            new View(start.app));
        shadowOf(Looper.getMainLooper()).idle();
        start.open(shadowOf(start.app).getNextStartedActivity());
        DeviceSmartLightActivity page = (DeviceSmartLightActivity) start.current();
        // what each command comes back with to the page
        DeviceStateHelper control = (DeviceStateHelper) page.deviceController;
        BaseResultCallback shown = control.controlCallback;
        List<String> answers = new ArrayList<>();
        control.controlCallback = (code, msg, data) -> {
            answers.add(code + " " + data);
            shown.onResult(code, msg, data);
        };
        ShadowToast.reset();
        // the user scrolls the page to its switch and touches it
        start.opened.get(start.opened.size() - 1).windowFocusChanged(true);
        page.closeButton.requestRectangleOnScreen(new Rect(0, 0, page.closeButton.getWidth(), page.closeButton.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        Start.touch(page.closeButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the brightness bar, scrolled back into view, dragged to 80 of 255 and let go
        page.lampBackgroundView.requestRectangleOnScreen(
            new Rect(0, 0, page.lampBackgroundView.getWidth(), page.lampBackgroundView.getHeight()), true);
        float at = page.lampBackgroundView.getHeight() * (255 - 80) / 255f;
        page.lampBackgroundView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, at, 0));
        page.lampBackgroundView.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, 10, at, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the cloud channel, not connected here, answers each with its message
        assertEquals(List.of("-1 {\"devId\":\"light-1\",\"sid\":\"light\",\"data\":{\"on\":0}}",
            "-1 {\"devId\":\"light-1\",\"sid\":\"light\",\"data\":{\"brightness\":80}}"), answers);
        assertEquals(page.getString(R.string.device_control_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(application = PhoneWithAccountApp.class)
    public void theSecuritySkillOpensFromTheMineTab() throws Exception {
        start = Start.asNewUser("CN", MainActivity.class);
        start.signIn(new AuthHuaweiId("4130086000123", "Li Lei", null, null, "at-1", "code-1", "CN"));
        MainActivity main = (MainActivity) start.current();
        main.bottomNavigation.getChildAt(4).performClick();
        // the tab connects to the app's open service in the background
        for (int wait = 0; wait < 50 && AiLifeServiceManager.deviceManager == null; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ListView rows = main.findViewById(R.id.item_list);
        int skill = 0;
        while (((MineListAdapter.MenuItem) rows.getAdapter().getItem(skill)).type != MineListAdapter.MineEnum.SECURITY_SKILL) {
            skill++;
        }
        shadowOf(main).clearNextStartedActivities();
        rows.performItemClick(rows.getAdapter().getView(skill, null, rows), skill, skill);
        start.open(shadowOf(main).getNextStartedActivity());
        assertEquals(SecuritySkillActivity.class, start.current().getClass());
        assertFalse(start.current().isFinishing());
        // its defence record list takes the page's width
        SecuritySkillActivity page = (SecuritySkillActivity) start.current();
        assertEquals(page.getWindow().getDecorView().getWidth(), page.recordView.getWidth());
    }

    /**
     * The app on a phone where the account app is installed before the app starts.
     */
    public static class PhoneWithAccountApp extends SmartHomeApp {
        @Override
        public void onCreate() {
            PackageInfo accountApp = new PackageInfo();
            accountApp.packageName = "com.huawei.hwid";
            accountApp.applicationInfo = new ApplicationInfo();
            accountApp.applicationInfo.packageName = accountApp.packageName;
            shadowOf(getPackageManager()).installPackage(accountApp);
            super.onCreate();
        }
    }

    /**
     * The start as a new user who picks the given country: the pages it went through, and the
     * requests that opened them.
     */
    public static final class Start {
        final SmartHomeApp app = (SmartHomeApp) RuntimeEnvironment.getApplication();
        final Deque<Activity> shown = new ArrayDeque<>();
        final Deque<Intent> requests = new ArrayDeque<>();
        final List<String> screens = new ArrayList<>();
        final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
        final String country;
        /** What is done with each page before the new user answers it. */
        java.util.function.Consumer<Activity> beforeAnswer = page -> { };

        private Start(String country) {
            this.country = country;
        }

        static Start asNewUser(String country, Class<? extends Activity> mainPage) throws Exception {
            Start start = onNewPhone(country);
            start.open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(start.app, LauncherActivity.class.getName()));
            start.until(mainPage, 14);
            return start;
        }

        /**
         * A phone where the app was never started, with the app's own services bindable; nothing
         * is open yet.
         */
        static Start onNewPhone(String country) {
            // a started app has none of the pages that earlier tests left on its static page stack
            LiveActivityStack.getInstance().finishAllActivities();
            // nor the receivers that the earbud part registered in an earlier process
            CompGoerApi.getInstance().registered = false;
            // nor the sign-in view that an earlier process's main page showed
            SignInEnterView.instanceRef = null;
            // nor the devices that an earlier process read into memory
            DeviceInfoManager.sDeviceInfoMap = null;
            // nor a core service proxy that an earlier process's language switch bound
            AiLifeCoreServiceAdapter.releaseProxy(AiLifeCoreServiceAdapter.INSTANCE);
            Start start = new Start(country);
            SmartHomeApp app = start.app;
            // nor the store of an earlier phone, which a late task of its process opened again
            // after that test had closed it (a signed-in account there skipped the country choice)
            if (DataBaseHelper.sInstance != null) {
                DataBaseHelper.sInstance.close();
                DataBaseHelper.sInstance = null;
            }
            DataBaseCacheUtil.release();
            DataBaseCacheUtil.sHmsLoginInfoTable = null;
            DataBaseHelper.getInstance(app);
            // the platform creates the app's own services that the app binds to
            bindable(app, H5PreloadService.class);
            bindable(app, AiLifeCoreService.class);
            bindable(app, AiLifeOpenService.class);
            bindable(app, DeviceControlService.class);
            // and finds no service of a plugin that is not installed
            shadowOf(app).declareActionUnbindable("com.xiaotun.plugin.remote.SecurityControlService");
            return start;
        }

        /**
         * Lets a bind to the app's own service reach the real service, as the platform does: the
         * app binds each by its class name in its own package.
         */
        private static void bindable(SmartHomeApp app, Class<? extends Service> service) {
            Intent bind = new Intent().setClassName(app.getPackageName(), service.getName());
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                Robolectric.setupService(service).onBind(bind));
        }

        Activity current() {
            return shown.peek();
        }

        void open(Intent request) throws ClassNotFoundException {
            Class<? extends Activity> page = Class.forName(request.getComponent().getClassName())
                .asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(page, request).setup();
            opened.add(controller);
            shown.push(controller.get());
            requests.push(request);
            screens.add(page.getSimpleName());
        }

        /**
         * Goes on page by page, answering as a new user, until the given page is on top.
         */
        void until(Class<? extends Activity> target, int steps) throws ClassNotFoundException {
            for (int step = 0; step < steps && !target.isInstance(shown.peek()); step++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Activity top = shown.peek();
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next == null) {
                    next = shadowOf(top).getNextStartedActivity();
                }
                if (next != null && next.getComponent() == null) {
                    // the platform's permission dialog, where the user allows what the page asks
                    ShadowActivity.PermissionsRequest asked = shadowOf(top).getLastRequestedPermission();
                    shadowOf(app).grantPermissions(asked.requestedPermissions);
                    top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                        new int[asked.requestedPermissions.length]);
                } else if (next != null) {
                    open(next);
                } else if (top.isFinishing() && shown.size() > 1) {
                    shown.pop();
                    shadowOf(shown.peek()).receiveResult(requests.pop(), shadowOf(top).getResultCode(),
                        shadowOf(top).getResultIntent());
                } else {
                    beforeAnswer.accept(top);
                    answer(top);
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }

        private void answer(Activity page) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.findViewById(R.id.positive_btn).performClick();
            } else if (page instanceof CountrySelectActivity) {
                // the user scrolls the list to the country and touches its row
                int index = ((CountrySelectActivity) page).countryList
                    .indexOf(new Locale("", country).getDisplayCountry());
                ListView list = page.findViewById(R.id.country_list_view);
                list.setSelection(index);
                shadowOf(Looper.getMainLooper()).idle();
                focus(page);
                touch(list.getChildAt(index - list.getFirstVisiblePosition()));
            } else if (page instanceof AgreementActivity || page instanceof PermissionNoticeActivity) {
                // the page's own agree button, or the one of its overseas branch
                View agree = page.findViewById(page instanceof AgreementActivity ? R.id.useragreement_start
                    : R.id.permission_start);
                focus(page);
                touch(agree != null ? agree : page.findViewById(R.id.oversea_useragreement_start));
            }
        }

        /**
         * Touches the home page's sign-in, and the account app's sign-in page answers with the
         * account.
         */
        void signIn(AuthHuaweiId account) {
            MainActivity main = (MainActivity) current();
            focus(main);
            // only the request that the touch starts is answered (the start left its own)
            shadowOf(main).clearNextStartedActivities();
            touch(main.findViewById(R.id.tv_login));
            Intent signInPage;
            do {
                ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
                assertNotNull("the touch on the sign-in button started no sign-in", request);
                signInPage = request.intent;
            } while (!HuaweiIdAuthManager.ACTION_SIGN_IN.equals(signInPage.getAction()));
            shadowOf(main).receiveResult(signInPage, Activity.RESULT_OK,
                new Intent().putExtra(HuaweiIdAuthManager.SIGN_IN_RESULT, account));
            shadowOf(Looper.getMainLooper()).idle();
        }

        /**
         * Closes the app as its process would end: every page it opened is destroyed, so that the
         * app's lists of pages and listeners are empty again for the next start, and what it keeps in
         * memory (the copies of its store, the sign-in's page) goes.
         */
        void close() {
            for (int i = opened.size() - 1; i >= 0; i--) {
                Activity page = opened.get(i).get();
                if (!page.isDestroyed()) {
                    opened.get(i).pause().stop().destroy();
                }
            }
            opened.clear();
            shown.clear();
            requests.clear();
            screens.clear();
            shadowOf(Looper.getMainLooper()).idle();
            DataBaseCacheUtil.release();
            DataBaseCacheUtil.sHmsLoginInfoTable = null;
            HmsLoginManager.getInstance().releaseActivity();
            HmsLoginManager.getInstance().initialized = false;
            // and the core service's proxy, which the next start binds again
            AiLifeCoreServiceAdapter.releaseProxy(AiLifeCoreServiceAdapter.INSTANCE);
        }

        void print(File picture) throws IOException {
            View root = current().getWindow().getDecorView();
            System.out.println("start: " + String.join(" -> ", screens));
            System.out.println("texts: " + texts(root, new ArrayList<>()));
            int width = root.getWidth() > 0 ? root.getWidth() : 320;
            int height = root.getHeight() > 0 ? root.getHeight() : 470;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            picture.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(picture)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }

        /**
         * Gives the page the window focus that a phone gives the page on top (taps check it).
         */
        void focus(Activity page) {
            opened.stream().filter(controller -> controller.get() == page).forEach(controller -> controller.windowFocusChanged(true));
        }

        /**
         * A finger's tap on the view as a user makes it, a while after the last one (the app drops
         * a second tap within 600 ms): a down and an up at the view's centre on the screen,
         * dispatched to the decor view of the window that shows it, so that a view laid out 0 px or
         * covered by another is not reached.
         */
        public static void touch(View view) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
            int[] at = new int[2];
            view.getLocationInWindow(at);
            float x = at[0] + view.getWidth() / 2f;
            float y = at[1] + view.getHeight() / 2f;
            // the window's decor view is the top of the view's parents (a view such as the
            // language list's row may override getRootView)
            View window = view;
            while (window.getParent() instanceof View) {
                window = (View) window.getParent();
            }
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, x, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }

        static List<String> texts(View view, List<String> out) {
            if (view.getVisibility() != View.VISIBLE) {
                return out;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts(((ViewGroup) view).getChildAt(i), out);
                }
            }
            return out;
        }
    }
}
