/*
 * Connects the home login page view to app-wide events and to the login action.
 * HomeLoginEventCallback maps event names to view work: account events refresh the page, network
 * and ping events re-check network visibility, and style or task events redraw it. Ping events
 * record IoT network availability before the view is re-checked. startLogin checks connectivity
 * before starting the account login.
 */
package cafebabe;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;

/**
 * 首页登录接口实现类
 */
public class HomeLoginPresenter implements LoginPresenter {
    /**
     * Dereferenced without a null check in refreshLoginView and updateNetworkVisibility, so it
     * must be non-null when they run.
     */
    public HomeLoginPageView view;

    /**
     * One listener per presenter; its onEvent dispatches on event.name.
     */
    public EventDispatcher.EventListener eventCallback = new HomeLoginEventCallback();

    public HomeLoginPresenter(HomeLoginPageView view) {
        this.view = view;
    }

    public class HomeLoginEventCallback implements EventDispatcher.EventListener {
        @Override
        public void onEvent(EventDispatcher.Event event) {
            // Events without a name are logged and ignored.
            if (event == null || TextUtils.isEmpty(event.name)) {
                AppLogger.error(true, "sw3", new Object[] {"onEvent event is null"});
                return;
            }
            String act = event.name;
            AppLogger.warn(true, "sw3", new Object[] {"HomeLoginPresenterCallback: act = ", act});
            switch (act) {
                case "hms_get_sign_in_result_suc":
                case "hw_account_state_changed":
                case "hw_account_info_changed":
                    refreshLoginView();
                    break;
                case "network_changed":
                    updateNetworkVisibility();
                    break;
                case "credit_task_changed":
                    if (view != null) {
                        AppLogger.warn(true, "sw3", new Object[] {"updateLotteryStatus"});
                        // The login page has no lottery entry of its own; it is refreshed as a whole.
                        view.refresh();
                    }
                    break;
                case "set_home_text_color":
                    HomeLoginPageView homeLoginView = view;
                    if (homeLoginView != null) {
                        homeLoginView.onStyleChanged();
                        // The view is restyled first, then invalidated and refreshed, so the
                        // redraw uses the new style.
                        view.invalidate();
                        view.refresh();
                    }
                    break;
                case "action_ping_success":
                    // The flag is stored before the update so that updateNetworkAndLocation sees
                    // the new ping result.
                    NetworkUtil.setIsIotNetworkAvailable(true);
                    updateNetworkVisibility();
                    break;
                case "action_ping_failed":
                    NetworkUtil.setIsIotNetworkAvailable(false);
                    updateNetworkVisibility();
                    break;
                case "hms_error_backgroud_control":
                    HomeLoginPageView view2 = view;
                    if (view2 != null) {
                        view2.setHmsErrorVisible(0);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void refreshLoginView() {
        // Refreshes on the calling thread, then refreshes again on the host activity's UI thread;
        // with no host activity only the first refresh happens.
        view.refresh();

        Activity activity = view.getHostActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.refresh();
            }
        });
    }

    /**
     * 更新网络状态是否可见
     */
    public void updateNetworkVisibility() {
        // updateNetworkAndLocation runs on the background executor, not on the UI thread; the task
        // is labelled by the string getIdentify returns.
        BackgroundTaskExecutor.execute(new BaseTask2() {
            @Override
            public void doRun() {
                view.updateNetworkAndLocation();
            }

            @Override
            public String getIdentify() {
                return "homeLogin_setNetworkViewVisiable";
            }
        });
    }

    @Override
    public void startLogin() {
        AppLogger.warn(true, "sw3", new Object[] {" startLogin()"});
        Context context = AppContextHelper.getAppContext();
        // With no network a toast is shown and login is not attempted.
        if (!NetworkUtils.isNetworkConnected(context)) {
            // 当前无网络
            ToastUtil.showToast(context, context.getString(R.string.feedback_no_network_connection_prompt));
            return;
        }
        AccountLoginHelper.login(null, true);
    }
}
