/*
 * Starts the scene and content features at app launch once the user's region is known. init starts
 * scene setup at once when a region is set; otherwise it leaves a SecurityCheckCallback on the
 * launch page. onViewInit and initRegionDependentTasks run content setup and scene setup together.
 * Both steps stop unless the region is "ZH" and this is the main process. initHiScenario has a
 * base step and a server step, each guarded by its own flag, so a repeated call only redoes the
 * step that has not finished yet.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.hiscenario.FGCUtils;
import com.huawei.hiscenario.HiScenario;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.lib.base.App;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.login.LauncherActivity;

import java.util.HashMap;

/**
 * HiScenario初始化
 *
 */
public class HiScenarioInitializer {
    public static final HiScenarioInitializer instance = new HiScenarioInitializer();

    /**
     * The same object as instance, under a second name.
     */
    public static final HiScenarioInitializer INSTANCE = instance;

    /**
     * contentInitialized guards the base HiScenario setup in initHiScenario, not initContent;
     * serverInitialized guards the server step. Both only ever go from false to true.
     */
    public boolean contentInitialized = false;
    public boolean serverInitialized = false;

    /**
     * getTag
     *
     * @return tag
     */
    public static String getTag() {
        return "ys5";
    }

    /**
     * init
     */
    public void init() {
        if (!TextUtils.isEmpty(CustCommUtil.getRegion())) {
            initHiScenario();
        } else {
            // With no region yet, scene setup is postponed: a callback holding this initializer is
            // stored on the launch page instead.
            LauncherActivity.mSecurityCallback = new SecurityCheckCallback(this);
        }
    }

    /**
     * The launch page is ready: work that waited for the region runs once the region is known.
     */
    public void onViewInit() {
        // Nothing runs while the region is still empty.
        if (!TextUtils.isEmpty(CustCommUtil.getRegion())) {
            initRegionDependentTasks();
        }
    }

    /**
     * The parts that need no region, run at every app start: the scene context, the image loader
     * that the scene pages load their pictures with, and the scene service callback, as the main
     * page sets them again after a domain refresh.
     */
    public void initCommonTasks() {
        ScenarioContextHolder.INSTANCE.init(App.getInstance());
        DeviceImageLoader.initPicasso();
        // The scene service callback is built with this initializer.
        ScenarioServiceRegistry.sInstance.config.callback = new ScenarioCallbackImpl(this);
    }

    /**
     * The parts that need the region: content and scenes.
     */
    public void initRegionDependentTasks() {
        initContent();
        initHiScenario();
    }

    /**
     * initContent
     */
    public final void initContent() {
        // Content only starts for region "ZH"; any other region, including an empty one, is logged
        // and skipped.
        if (!TextUtils.equals(CustCommUtil.getRegion(), "ZH")) {
            AppLogger.info(true, getTag(), new Object[] {
                "do not support content becauseof region = ", CustCommUtil.getRegion()
            });
            return;
        }
        AppContextHelper.getInstance();
        if (!AppContextHelper.isMainProcess) {
            return;
        }
        AarApp.init(AppContextHelper.getAppContext());
    }

    public final void initHiScenario() {
        AppLogger.info(true, getTag(), new Object[] {"initHiScenario : start"});
        if (!TextUtils.equals(CustCommUtil.getRegion(), "ZH")) {
            AppLogger.info(true, getTag(), new Object[] {
                "initHiScenario : do not support because region = ", CustCommUtil.getRegion()
            });
            return;
        }

        if (!AppContextHelper.isMainProcess) {
            AppLogger.info(true, getTag(), new Object[] {"initHiScenario : not main process"});
            return;
        }

        // The base step runs once. initInMainThread runs on the caller's thread, initInSubThread
        // is posted to the background pool, and the scenario manager is registered before the flag
        // is set.
        if (!contentInitialized) {
            HiScenario.INSTANCE.setApplication(App.getInstance())
                    .setAuthRefresher(new AuthRefresherImpl())
                    .setPushTokenRefresher(new PushTokenRefresherImpl())
                    .setQueryDevice(new QueryDeviceImpl())
                    .setContextHelper(new ContextHelperImpl())
                    .setAppVersion(AppVersionProvider.getInstance().getAppVersionName(App.getInstance()))
                    .setPhoneId(DeviceInfoUtil.getPhoneId())
                    .setRegion("ZH")
                    .setLocale(LanguageUtil.getLocale())
                    .setTaskNotify(new TaskNotifyImpl())
                    .initInMainThread();
            FGCUtils.INSTANCE.bindService(App.getInstance());

            // This part runs asynchronously, so it may still be running when the server step below
            // starts.
            ThreadHelper.getInstance().executeInBackground(() -> HiScenario.INSTANCE.initInSubThread());

            ServiceContainer.InstanceHolder.INSTANCE.manager = new ScenarioManagerImpl();
            // The flag is set only after every base call above has returned, so an exception
            // before this point leaves the base step to run again on the next call.
            contentInitialized = true;
            AppLogger.info(true, getTag(), new Object[] {"initHiScenario : base init finished"});
        }

        if (!serverInitialized) {
            // The stored value picks the scene server: "1" and "2" select the two developer
            // domains, and anything else, including null, selects the commercial one.
            String isDeveloper = DataBaseApi.getInternalStorage("key_is_duola_host_check");
            String server;

            if (TextUtils.equals(isDeveloper, "1")) {
                // 开发者准入环境
                server = DomainConfig.getInstance().getProperty("domain_duola_develop_cloud");
            } else if (TextUtils.equals(isDeveloper, "2")) {
                server = DomainConfig.getInstance().getProperty("domain_duola_4developer_cloud");
            } else {
                // 商用环境
                server = DomainConfig.getInstance().getProperty("domain_duola_commercial_cloud");
            }
            // An empty domain returns before serverInitialized is set, so a later call retries
            // only the server step; the finished base step is not repeated.
            if (TextUtils.isEmpty(server)) {
                AppLogger.error(true, getTag(), new Object[] {"initHiScenario : server is empty"});
                return;
            }
            HashMap serverMap = SharedHelpers.newSizedMap(2, "URL_SCENE", server);
            String biServerUrl = HaDomainState.getInstance().getBiServerUrl(AppContextHelper.getAppContext());
            serverMap.put("URL_BI", biServerUrl);
            // The server map is handed over before the network manager is initialised and before
            // initEnd ends the setup.
            HiScenario.INSTANCE.setServer(serverMap);
            HiScenario.INSTANCE.initNetworkManager();
            HiScenario.INSTANCE.initEnd();
            serverInitialized = true;
            AppLogger.info(true, getTag(), new Object[] {"initHiScenario : server init finished"});
        }
    }
}
